package app.cache

/**
 * The server level of the config sources.
 */
interface ApiCache {
    /** Starts loading and hands the text to [consumer]; false when nothing could be started. */
    fun fetch(consumer: (String) -> Boolean): Boolean
}
