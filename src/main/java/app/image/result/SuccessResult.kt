package app.image.result

import app.memory.CacheContract
import coil3.Image
import coil3.decode.DataSource

/** The result of an image request when it is successful. */
data class SuccessResult(
    override val image: Image,

    /** The request that created this result. */
    override val request: ImageRequest,

    /** The source of the image. */
    val dataSource: DataSource,

    /**
     * The memory cache key of the result, or null if there is none.
     */
    val memoryCacheKey: CacheContract.Key?,

    /**
     * The disk cache key of the result, or null if there is none.
     */
    val diskCacheKey: String?,

    val isSampled: Boolean,

    /**
     * True if the placeholder was cached, otherwise false.
     */
    val isPlaceholderCached: Boolean,
) : ResultImage
