/*
 * Draws the bottom bar of the difference edit screen and sends taps to the caller's two actions.
 * The model is read only through isEditMode, and each recomposition checks it again to decide
 * whether one or two buttons share the 49dp row.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.Res
import app.strings.differEditComplete
import app.strings.differEditOriginal
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DifferentEditViewModel
import org.jetbrains.compose.resources.stringResource
import theme.buttonColor
import theme.cardBackground
import theme.surfaceColor
import theme.textPrimary

/**
 * Bottom bar of the difference edit screen. The original-order button is offered only outside edit
 * mode, so the screen it opens cannot open another copy of itself; the complete button fills the
 * rest of the bar.
 */
@Composable
fun DifferentBottomButtons(
    model: DifferentEditViewModel,
    repatleAction: () -> Unit,
    completeAction: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().height(49.dp)) {
        // Both boxes have weight 1f. Outside edit mode each button takes half the width. In edit
        // mode the complete button is the only weighted child and fills the whole row.
        if (!model.isEditMode()) {
            // The cardBackground colour sets the original-order button apart from the buttonColor
            // of the complete button beside it.
            Box(
                modifier = Modifier.weight(1f).fillMaxHeight()
                    .background(MaterialTheme.colors.cardBackground)
                    .clickableNoIndication { repatleAction() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(Res.string.differEditOriginal),
                    color = MaterialTheme.colors.textPrimary,
                    fontSize = 18.sp
                )
            }
        }
        // The complete button is always present, whatever the mode, so completeAction can be
        // reached from either state of the screen.
        Box(
            modifier = Modifier.weight(1f).fillMaxHeight()
                .background(MaterialTheme.colors.buttonColor)
                .clickableNoIndication { completeAction() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(Res.string.differEditComplete),
                color = MaterialTheme.colors.surfaceColor,
                fontSize = 18.sp
            )
        }
    }
}
