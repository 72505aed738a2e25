/*
 * Keeps a map in a volatile field so each get reads whichever map was last stored there, without
 * locking; it starts empty.
 */
package app.concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class CopyOnWriteMap {
    @Volatile
    private var current: Any = emptyMap<Any, Any>()

    fun get(key: Any): Any? = (current as Map<Any, Any>)[key]

    companion object {
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            CopyOnWriteMap::class.java, Any::class.java, "current"
        )
    }
}
