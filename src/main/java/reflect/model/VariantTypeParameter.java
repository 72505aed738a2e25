/*
 * Describes a named classifier that carries a KVariance value.
 */
package reflect.model;

import kotlin.reflect.KVariance;

public interface VariantTypeParameter extends Classifier {
    KVariance getVariance();

    String getName();
}
