/*
 * Describes a property read through a receiver, exposing its value and its delegate for that
 * receiver, plus a nested getter type.
 */
package reflect.model;

import callback.ConfirmCallback;

public interface DelegatedMutableProperty extends PropertyDescriptor, ConfirmCallback {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    DelegatedMutableProperty.DelegatedMutableGetter getGetter();

    interface DelegatedMutableGetter extends PropertyDescriptor.PropertyAccessor, ConfirmCallback {
    }
}
