/*
 * Exposes a CopyOnWriteArraySet as a MutableSet of nullable elements and passes every call
 * straight to it. Each write copies the backing array, so reads never lock and iteration sees a
 * fixed snapshot.
 */
package app.concurrent

import java.util.concurrent.CopyOnWriteArraySet

class CopyOnWriteSet : MutableSet<Any?> {
    private val items = CopyOnWriteArraySet<Any?>()

    override val size: Int get() = items.size

    override fun add(element: Any?): Boolean = items.add(element)

    override fun addAll(elements: Collection<Any?>): Boolean = items.addAll(elements)

    override fun clear() = items.clear()

    override fun contains(element: Any?): Boolean = items.contains(element)

    override fun containsAll(elements: Collection<Any?>): Boolean = items.containsAll(elements)

    override fun isEmpty(): Boolean = items.isEmpty()

    /**
     * The iterator walks a snapshot and its remove throws UnsupportedOperationException, so
     * removal must go through remove, removeAll or retainAll.
     */
    override fun iterator(): MutableIterator<Any?> = items.iterator()

    override fun remove(element: Any?): Boolean = items.remove(element)

    override fun removeAll(elements: Collection<Any?>): Boolean = items.removeAll(elements)

    override fun retainAll(elements: Collection<Any?>): Boolean = items.retainAll(elements)
}
