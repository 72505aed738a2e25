/*
 * Shows a remote image through Coil's SubcomposeAsyncImage and builds an ImageLoader with memory
 * and disk caches. BDAsyncImage makes one request per url with crossfade. If no transform is
 * given, the loading state draws the current painter over a placeholder color. createImageLoader
 * gets its memory cache from createMemoryCache and its disk cache from createDiskCache, which
 * hands off to createImageDiskCache.
 */
package com.rt.b2b.delivery.presentation.components

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.util.DebugLogger

import okio.FileSystem

import theme.LoadingPlaceholderColor

/**
 * The same modifier is applied to the outer image and to the inner loading Image.
 */
@Composable
fun BDAsyncImage(
    url: String,
    contentScale: ContentScale = ContentScale.Crop,
    modifier: Modifier,
    transform: (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State) -> Unit)? = null
) {
    val context = LocalContext.current

    // No imageLoader is passed here, so Coil's default loader serves the request, not one built by
    // createImageLoader.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(context).data(url).crossfade(true).build(),
        contentDescription = null,
        modifier = modifier,
        // Without a custom slot, show the painter with the loading effect
        loading = transform ?: {
            // painter comes from the subcompose scope; loading is passed as true, so the
            // placeholder color is always drawn behind it.
            Image(
                painter = painter, contentDescription = null,
                contentScale = contentScale, modifier = modifier
                    .ifApplyLoading(LoadingPlaceholderColor, true)
            )
        },
        error = transform,
        contentScale = contentScale
    )
}

/**
 * The cache lambdas run only when the loader first needs each cache.
 */
fun createImageLoader(context: Context): ImageLoader {
    return ImageLoader.Builder(context)
        .diskCachePolicy(CachePolicy.DISABLED)
        .memoryCache {
            createMemoryCache(context)
        }
        .networkCachePolicy(CachePolicy.ENABLED)
        .diskCache {
            createDiskCache()
        }
        .crossfade(true)
        .logger(DebugLogger())
        .build()
}

/**
 * 0.3 caps the cache at 30% of the memory Coil computes as available to the app.
 */
private fun createMemoryCache(context: Context): MemoryCache {
    return MemoryCache.Builder()
        .maxSizePercent(context, 0.3)
        .weakReferencesEnabled(true)
        .build()
}

private fun createDiskCache(): DiskCache {
    return createImageDiskCache()
}

/**
 * The limit is 512 × 1024 × 1024 = 536,870,912 bytes, stored in an image_cache folder under the
 * system temporary directory.
 */
fun createImageDiskCache(): DiskCache {
    return DiskCache.Builder()
        .directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "image_cache")
        .maxSizeBytes(512L * 1024 * 1024) // 512MB
        .build()
}

/** While [loading], the image's area is filled with [color] behind the painter. */
fun Modifier.ifApplyLoading(color: Color, loading: Boolean): Modifier =
    if (loading) background(color) else this
