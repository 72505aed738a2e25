package app.telvoza.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.greySearch
import app.strings.shopHead
import org.jetbrains.compose.resources.painterResource

// Shared trailing content of the search field: a 30dp search icon.
internal object ComposableSingletons2 {
    /**
     * Held as one lambda in an object so every use shares the same instance. contentDescription is
     * null, so accessibility services treat the icon as decorative.
     */
    val detailSearchLambda: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(Res.drawable.greySearch),
            contentDescription = null,
            modifier = Modifier.size(30.dp, 30.dp),
            contentScale = ContentScale.FillWidth
        )
    }

    /**
     * The shop head image that fills the station circle of the detail head. No content description
     * is passed, so accessibility services get no label for this image.
     */
    val detailHeadLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(Res.drawable.shopHead),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}
