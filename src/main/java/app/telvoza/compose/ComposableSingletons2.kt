/*
 * Holds one shared composable lambda with a RowScope receiver, so it can only be invoked inside a
 * Row. It draws the grey search drawable in a fixed 30 by 30 dp box and gives it no accessibility
 * description.
 */
package app.telvoza.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.greySearch
import org.jetbrains.compose.resources.painterResource

// Shared trailing content of the search field: a 30dp search icon.
internal object ComposableSingletons2 {
    /**
     * FillWidth keeps the drawable's aspect ratio while matching the 30dp width, so a non-square
     * drawable leaves vertical space or is cut off inside the fixed 30dp height.
     */
    val detailSearchLambda: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(Res.drawable.greySearch),
            contentDescription = null,
            modifier = Modifier.size(30.dp, 30.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}
