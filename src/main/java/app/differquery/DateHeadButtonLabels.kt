/*
 * Supplies two composable labels for a pair of reset and query buttons. Each label centres one
 * 18sp string resource across the full width it is given. The label's colour is read from the
 * MaterialTheme palette while it is composed: the title colour for reset and the subtitle colour
 * for query.
 */
package app.differquery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.stringResource
import app.strings.ResourceScope
import app.strings.performance_qurey
import app.strings.performance_reset
import theme.subtitleColor
import theme.titleColor

object DateHeadButtonLabels {
    val resetLabel: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Horizontal alignment only centres the text box; TextAlign.Center also centres each
            // line when a long label wraps.
            Text(
                text = stringResource(ResourceScope.performance_reset),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.titleColor,
                fontSize = 18.sp,
            )
        }
    }

    /**
     * Matches resetLabel except for its string and its subtitle colour.
     */
    val queryLabel: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(ResourceScope.performance_qurey),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.subtitleColor,
                fontSize = 18.sp,
            )
        }
    }
}
