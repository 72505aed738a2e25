/*
 * Adds a setter accessor, returned by getSetter, to a receiver-free delegated property.
 */
package reflect.model;

import callback.ConfirmCallback;

public interface PropertyWithSetter extends DelegatedProperty, PropertyDescriptor {
    PropertyWithSetter.Setter getSetter();

    interface Setter extends Accessible, ConfirmCallback {
    }
}
