/*
 * Describes a named element with a descriptor string and a value test.
 */
package reflect.model;

public interface Declaration extends Element, Annotated, Classifier {
    String getName();

    String getDescriptor();

    boolean matches(Object value);

    @Override
    int hashCode();
}
