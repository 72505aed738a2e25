/*
 * Adds writing to a receiver-based delegated property: set stores a value, and getSetter returns
 * the setter accessor.
 */
package reflect.model;

import callback.BiCallback;

public interface MutableProperty extends DelegatedMutableProperty, PropertyDescriptor {
    SetterAccessor getSetter();

    void set(Object receiver, Object value);

    interface SetterAccessor extends Accessible, BiCallback {
    }
}
