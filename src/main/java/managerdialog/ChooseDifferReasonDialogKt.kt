/*
 * Builds a dialog for picking a reason. showChooseDifferReasonDialog keeps the selected key and
 * the selected item in remembered state and wraps titleCompose and reasonCompose in
 * CustomCommonDialog. It passes a row-click callback down, so a tap updates both state values.
 * reasonCompose draws one reasonItemView per reason in a fixed-height scrolling column. Each row
 * compares its key with the selected key to choose the checked or unchecked icon. Confirm hands
 * the held item to the caller, while cancel and dismiss share one callback.
 */
package managerdialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.strings.Res
import app.strings.cancel
import app.strings.confirm
import app.strings.differEditReason
import app.strings.select
import app.strings.unselected

import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.dialog.CustomCommonDialog

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import theme.textColor

/**
 * Rows follow the list order, and because the column is fixed at 207 dp tall, a longer list
 * scrolls inside the dialog instead of making it grow.
 */
@Composable
fun reasonCompose(
    reasons: List<StaticItemData>,
    selectedKey: Int,
    onClick: (StaticItemData) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .height(207.dp)
            .verticalScroll(rememberScrollState())
    ) {
        reasons.forEach {
            reasonItemView(it, selectedKey) { itemData -> onClick(itemData) }
        }
    }
}


/**
 * The whole row, icon and text together, is the click target, and it passes its own item back
 * unchanged.
 */
@Composable
fun reasonItemView(reason: StaticItemData, selectedKey: Int, onClick: (StaticItemData) -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .padding(start = 25.dp, end = 20.dp, bottom = 20.dp)
            .clickableNoIndication { onClick(reason) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection is matched by key equality, not by identity, so two reasons that share a key
        // would both show as checked.
        if (reason.key == selectedKey) {
            Image(
                painter = painterResource(Res.drawable.select),
                modifier = Modifier
                    .size(20.dp),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
        } else {
            Image(
                painter = painterResource(Res.drawable.unselected),
                modifier = Modifier
                    .size(20.dp),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
        }
        // A null value shows as an empty label, and a long label is cut to one line with an
        // ellipsis.
        Text(
            reason.value ?: "",
            Modifier.fillMaxWidth().padding(start = 15.dp),
            color = MaterialTheme.colors.textColor,
            fontSize = 20.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}


/**
 * When reasonData is null, reasons must not be empty, because both initial values read reasons[0],
 * and indexing an empty list throws IndexOutOfBoundsException. The state is remembered without
 * keys, so a different reasonData or reasons list passed on a later recomposition does not reset
 * the selection.
 */
@Composable
fun showChooseDifferReasonDialog(
    reasons: List<StaticItemData>,
    reasonData:StaticItemData? =null,
    onDismissRequest: () -> Unit,
    onConfirmAction: (StaticItemData) -> Unit,
) {
    // The selection survives recompositions of the dialog itself; the when below gives its
    // initial key.
    var selectedKey by remember { mutableStateOf(
    when {
        // A preset reasonData wins even if its key matches none of the reasons, and in that case
        // no row shows as checked until the user taps one.
        null != reasonData -> {
            reasonData.key
        }
        else -> {
            reasons[0].key
        }
    }) }
    // The confirm lambda reads this state, so it sends whichever reason was tapped last, or the
    // initial one.
    var selectStaticItemData by remember { mutableStateOf(reasonData?:reasons[0]) }
    // Cancel and outside dismissal both run onDismissRequest, while the confirm lambda only
    // forwards the held item.
    CustomCommonDialog(
        modifier = Modifier.padding(start = 25.dp,end =25.dp),
        onDismissRequest = onDismissRequest,
        firstAction = onDismissRequest,
        secondText = stringResource(Res.string.confirm),
        firstText = stringResource(Res.string.cancel),
        secondAction = {
            onConfirmAction(selectStaticItemData)
        },
        content = {
            titleCompose()
            reasonCompose(
                reasons,
                selectedKey
            ) {
                // Both values change together, so the checked icon and the item sent on confirm
                // stay in step.
                selectedKey = it.key
                selectStaticItemData = it
            }
        },
    )
}



/**
 * Centred heading shown above the reason list.
 */
@Composable
fun titleCompose() {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 25.dp, bottom = 13.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(Res.string.differEditReason),
            color = MaterialTheme.colors.textColor,
            fontSize = 20.sp,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
