/*
 * Base entry set that accepts only Map.Entry arguments in contains and remove. Any other value
 * yields false; entries are passed to the subclass hooks.
 */
package util.entry

import util.collections.AbstractEntrySet

public abstract class MapEntrySet : AbstractEntrySet() {

    public abstract fun removeEntry(element: Map.Entry<*, *>): Boolean
    public abstract fun containsEntryImpl(element: Map.Entry<*, *>): Boolean

    public fun containsEntry(element: Map.Entry<*, *>): Boolean = containsEntryImpl(element)

    /**
     * Marked final so no subclass can skip the type check; containsEntry is the only path to
     * containsEntryImpl.
     */
    final override fun contains(element: Any?): Boolean {
        return if (element !is Map.Entry<*, *>) false else containsEntry(element)
    }

    final override fun remove(element: Any?): Boolean {
        return if (element !is Map.Entry<*, *>) false else removeEntry(element)
    }
}
