/*
 * Holds one composable lambda that draws the news drawable scaled to fill the available width,
 * with no content description. It is kept as a property of a singleton object, so every caller
 * reuses the same lambda instance.
 */
package com.rt.b2b.delivery.presentation.screens.home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.painterResource
import app.strings.Res
import app.strings.news

@Suppress("ObjectPropertyName")
internal object HomeHeadComposableSingletons {
  // BadgedBox 的徽标内容
  val `lambda-1`: @Composable BoxScope.() -> Unit = {
    Image(
      painter = painterResource(Res.drawable.news),
      contentDescription = null,
      contentScale = ContentScale.FillWidth,
    )
  }
}
