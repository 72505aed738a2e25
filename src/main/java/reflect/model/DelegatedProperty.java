/*
 * Describes a property whose delegate is fetched without a receiver, with a matching getter type.
 */
package reflect.model;

import callback.Reflective;

public interface DelegatedProperty extends PropertyDescriptor, Reflective {
    Object getDelegate();

    DelegatedProperty.DelegatedGetter getGetter();

    interface DelegatedGetter extends PropertyDescriptor.PropertyAccessor, Reflective {
    }
}
