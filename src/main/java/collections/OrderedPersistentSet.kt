/*
 * Keeps a set that remembers insertion order, with each element mapped to a node of links and
 * firstElement and lastElement marking the two ends, so add can append at the tail and iteration
 * can start at the head. The three fields are read-only, so an add or remove that changes the
 * contents returns a new OrderedPersistentSet built from the resulting map instead of altering the
 * receiver.
 */
package collections

import pa.j_2
import r0.g_2
import s0.d_2
import collections.a_2
import collections.c_2

// Insertion-ordered set: each element maps to the links to its neighbours
class OrderedPersistentSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val map: d_2<E, a_2>
) : j_2<E>(), g_2<E> {

    companion object {
        /**
         * One shared empty instance serves every element type and is handed out for any T through
         * an unchecked cast.
         */
        private val EMPTY = OrderedPersistentSet<Nothing>(u0.c_2.a, u0.c_2.a, d_2.g.a())

        fun <T> empty(): g_2<T> {
            return EMPTY as g_2<T>
        }
    }

    override fun add(element: E): g_2<E> {
        if (map.containsKey(element)) {
            return this
        }

        return if (isEmpty()) {
            OrderedPersistentSet(element, element, map.v(element, a_2()))
        } else {
            val newLast = element
            // The !! relies on every element, including the current tail, having an entry in map
            // whenever the set is non-empty.
            val oldLastNode = map.get(lastElement as E)!!
            // The old tail's node is updated with the new element, then the new element is stored
            // with a node built from the old tail, so the two are linked and newLast becomes
            // lastElement.
            val newMap = map
                .v(lastElement as E, oldLastNode.e(newLast))
                .v(newLast, a_2(lastElement))

            OrderedPersistentSet(firstElement, newLast, newMap)
        }
    }

    override fun contains(element: E): Boolean {
        return element in map
    }

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<E> {
        return c_2(firstElement, map)
    }

    override fun remove(element: E): g_2<E> {
        val node = map.get(element) ?: return this

        // The element's entry is dropped first and its neighbours are then patched in newMap, so
        // the second lookup sees the result of the first update.
        var newMap = map.w(element)
        if (node.b()) {
            val prevNode = newMap.get(node.d() as E)!!
            newMap = newMap.v(node.d() as E, prevNode.e(node.c()))
        }
        if (node.a()) {
            val nextNode = newMap.get(node.c() as E)!!
            newMap = newMap.v(node.c() as E, nextNode.f(node.d()))
        }

        // When the removed node has no b() link its c() becomes the head, and when it has no a()
        // link its d() becomes the tail; removing a middle element keeps both ends.
        return OrderedPersistentSet(
            firstElement = if (!node.b()) node.c() else firstElement,
            lastElement = if (!node.a()) node.d() else lastElement,
            map = newMap
        )
    }
}
