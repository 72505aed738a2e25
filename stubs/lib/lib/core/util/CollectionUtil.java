package lib.core.util;

import java.util.Collection;

/**
 * Stand-in for the emptiness checks of the in-house {@code lib.core} library, which is not in the
 * tree and no registry serves; only the overloads the old-generation beans call.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
