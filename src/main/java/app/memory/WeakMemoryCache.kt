/*
 * An in-memory image cache that holds images through weak references, so the garbage collector can
 * still reclaim them. Each key maps to a list of entries ordered from newest to oldest timestamp.
 * `get` returns the newest image that is still alive. Every `put`, and every `get` on a known key,
 * advances a shared counter; when it passes the limit, `trim` sweeps out collected entries and
 * keys left with no entries.
 */
package app.memory

import app.memory.CacheContract.Key
import app.memory.CacheContract.Value
import coil3.n_2
import java.lang.ref.WeakReference

class WeakMemoryCache : CacheStore {
    /**
     * `timestamp` only decides where the entry sits in its key's list, which `put` keeps in
     * descending order.
     */
    class CacheEntry(
        val reference: WeakReference<n_2>,
        val extras: Map<*, *>?,
        val timestamp: Long,
    )

    /**
     * Reset to 0 by both `trim` and `clear`.
     */
    private var accessCount = 0
    private val entriesByKey = mutableMapOf<Key, MutableList<CacheEntry>>()

    private fun maybeTrim() {
        // The comparison uses the old value, so the 11th call after a reset sees 10 and trims, and
        // `trim` then sets the counter back to 0.
        if (accessCount++ >= MAX_ACCESSES_COUNT) {
            trim()
        }
    }

    override fun get(key: Key): Value? {
        // A key with no list returns null without touching the counter. A list whose images have
        // all been collected also returns null, but it still counts.
        entriesByKey[key]
            ?.let { entries ->
                return entries
                    .firstNotNullOfOrNull { cacheEntry ->
                        val image = cacheEntry.reference.get()
                        // The list is ordered newest first, so the first live reference is the
                        // most recent image for the key.
                        if (image != null) {
                            Value(image, cacheEntry.extras)
                        } else {
                            null
                        }
                    }
                    .also {
                        maybeTrim()
                    }
            } ?: return null
    }

    fun trim() {
        accessCount = 0
        val iterator = entriesByKey.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val entries = entry.value
            if (entries.size <= 1) {
                // A single stored entry is kept only while its image is still referenced.
                val cachedImageRetained =
                    entries.firstOrNull()?.reference?.get() != null
                if (!cachedImageRetained) {
                    iterator.remove()
                }
            } else {
                // Each removal shifts later items left, so `index - offset` points at the next
                // unchecked entry. Example: for [dead, alive, dead], index 0 removes the first,
                // index 1 reads position 0 and keeps it, and index 2 reads position 1 and removes
                // it. `entries.indices` is computed once from the original size.
                var offset = 0
                for (index in entries.indices) {
                    val cacheEntry = entries[index - offset]
                    val image = cacheEntry.reference.get()
                    if (image == null) {
                        // Remove entries whose image has been collected.
                        entries.removeAt(index - offset)
                        offset += 1
                    }
                }
                // A key whose entries were all collected is dropped entirely.
                if (entries.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Returns true only if the key was present. The access counter is left unchanged.
     */
    override fun remove(key: Key): Boolean = entriesByKey.remove(key) != null

    override fun clear() {
        accessCount = 0
        entriesByKey.clear()
    }

    override fun put(key: Key, image: n_2, extras: Map<*, *>?, timestamp: Long) {
        val entries = entriesByKey.getOrPut(key) { mutableListOf() }
        val cacheEntry =
            CacheEntry(
                reference = WeakReference(image),
                extras = extras,
                timestamp = timestamp,
            )
        if (entries.isNotEmpty()) {
            // Try and insert the entry in its correct position.
            var insertAt = 0
            while (insertAt < entries.size) {
                val entry = entries[insertAt]
                if (timestamp < entry.timestamp) {
                    insertAt++
                    continue
                } else if (entry.reference.get() === image) {
                    // Replace the entry that already holds this image.
                    entries[insertAt] = cacheEntry
                } else {
                    // Insert before the first entry that is not newer.
                    entries.add(insertAt, cacheEntry)
                }
                break
            }
            // Reached only when every existing entry is newer, so the new entry is appended at the
            // end. After an insert or replace, `insertAt` is always below `size`.
            if (insertAt == entries.size) {
                entries.add(cacheEntry)
            }
        } else {
            entries.add(cacheEntry)
        }
        // Every `put` counts towards the next trim, whichever branch was taken.
        maybeTrim()
    }

    companion object {
        private const val MAX_ACCESSES_COUNT = 10
    }
}
