package app.cache

import app.debug.AppPrefs

/**
 * The last good config text of [environment], kept in the settings store so that it outlives the
 * process.
 */
class MemoryCache(environment: String) {
    private val key = "SP_CONFIG_CACHE_$environment"

    fun load(consumer: (String) -> Boolean): Boolean = consumer(AppPrefs.getString(key))

    fun store(value: String) {
        AppPrefs.putString(key, value)
    }
}
