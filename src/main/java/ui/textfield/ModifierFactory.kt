/*
 * Wraps a Modifier-decorating step behind an interface whose composable create returns the given
 * modifier with extra styling. The companion builds implementations that add a background of one
 * color clipped to one shape, and keeps a ready-made 4dp rounded light-grey instance.
 */
package ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

interface ModifierFactory {
    @Composable
    fun create(modifier: Modifier): Modifier

    companion object {
        val defaultBackground = create(RoundedCornerShape(4.dp), Color(0xFFF0F0F0))

        /**
         * Shape and color are captured once, so every call on the returned factory applies the
         * same background.
         */
        fun create(
            shape: Shape,
            color: Color,
        ) = object : ModifierFactory {
            @Composable
            override fun create(modifier: Modifier): Modifier =
                modifier.background(
                    color = color,
                    shape = shape,
                )
        }
    }
}
