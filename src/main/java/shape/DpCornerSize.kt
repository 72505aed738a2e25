/*
 * A fixed corner size in Dp, converted to pixels by density alone; equality and hash use only the
 * Dp value.
 */
package shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Corner size defined by an absolute value measured in [Dp].
 *
 * @param size corner size.
 */
internal class DpCornerSize(
    private val size: Dp,
) : CornerSize {
    /**
     * The shape size is ignored: 4.dp at density 2 always gives 8px.
     */
    override fun toPx(shapeSize: Size, density: Density): Float = density.run { size.toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = ${size.value}.dp)"
    }
}
