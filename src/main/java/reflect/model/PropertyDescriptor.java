/*
 * Describes a member with const and lateinit flags; its accessors are function descriptors.
 */
package reflect.model;

public interface PropertyDescriptor extends Member {
    boolean isConst();

    boolean isLateinit();

    interface PropertyAccessor extends FunctionDescriptor {
    }
}
