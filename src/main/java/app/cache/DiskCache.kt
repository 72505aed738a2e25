package app.cache

import app.config.AssetFileReader

/**
 * The config text shipped with the app for [environment], read through [read].
 */
class DiskCache(
    private val environment: String,
    private val read: (String) -> ByteArray? = AssetFileReader::readAsset
) {
    fun load(consumer: (String) -> Boolean): Boolean =
        consumer(read("$environment.json")?.decodeToString().orEmpty())
}
