/*
 * Keeps two composable lambdas as properties of one object, so the same instances are reused
 * wherever they are passed as slots. The first draws the news drawable, scaled to fill the width,
 * inside a BoxScope.
 */
package com.rt.b2b.delivery.presentation.screens.center.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import org.jetbrains.compose.resources.painterResource
import app.strings.Res
import app.strings.myhead
import app.strings.news

/**
 * Composable slot lambdas used by MineUserCompose.
 */
object MineUserComposeSingletons {
    val `lambda-1525015`: @Composable BoxScope.() -> Unit = {
        Image(
            painterResource(Res.drawable.news),
            null,
            contentScale = ContentScale.FillWidth
        )
    }

    /**
     * Ignores the painter state argument and uses the scope's own contentScale, so the myhead
     * image scales the same way as the async image it stands in for.
     */
    val `lambda-1571895006`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State) -> Unit = {
        Image(painterResource(Res.drawable.myhead),null,
            contentScale = contentScale)
    }
}
