/*
 * Describes an annotated type parameter with a reified flag, upper bounds and a classifier.
 */
package reflect.model;

import java.util.List;

public interface TypeParameter extends Annotated {
    boolean isReified();

    List getUpperBounds();

    Classifier getType();
}
