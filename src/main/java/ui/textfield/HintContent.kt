/*
 * Defines a composable callback that draws a text field hint at a font size chosen by the caller.
 * The factory renders a plain string in the theme's hint colour at that size.
 */
package ui.textfield

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import theme.hintTextColor

/* Compose: Hint content for HintComposeWithTextField */
fun interface HintContent {
  @Composable
  fun drawHint(fontSize: TextUnit)

  companion object {
    // Each call returns a new object that captures the hint string.
    fun createTextHintCompose(
      hint: String,
    ): HintContent {
      return object : HintContent {
        @Composable
        override fun drawHint(fontSize: TextUnit) {
          Text(
            text = hint,
            color = MaterialTheme.colors.hintTextColor,
            fontSize = fontSize
          )
        }
      }
    }
  }
}
