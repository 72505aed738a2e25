/*
 * Renders a payment-type picker: a title row with a bottom divider, one row per entry in
 * vm.pageDM.payTypes, and bottom spacing. Each row shows an image built from the entry's ext, its
 * value as a one-line label, and a select or unselected mark. The selection lives in
 * vm.pageDM.selectedPayType and is compared by key. A tap on a row writes that entry back into
 * selectedPayType.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rt.b2b.delivery.presentation.components.BDAsyncImage
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.payment.CalriTraViewModel
import app.strings.Res
import app.strings.select
import app.strings.sign_check_price
import app.strings.unselected
import theme.dividerColor
import theme.primaryTextColor
import theme.surfaceColor
import theme.titleTextColor
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun SignPayTypeItemView(
    icon: String?,
    name: String?,
    select: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is extended, not replaced. Horizontal padding comes before
    // clickableNoIndication, so the tappable area leaves out the 12 dp side margins.
    Row(
        modifier.fillMaxWidth().height(45.dp).padding(horizontal = 12.dp).clickableNoIndication(onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon is passed on as an empty string, and the image is held to a 25 dp square.
        BDAsyncImage(icon ?: "", ContentScale.FillHeight, Modifier.size(25.dp))

        // weight(1f) gives the label all the width left between the icon and the mark. A long name
        // is cut to one line with an ellipsis and does not push the mark off the row.
        androidx.compose.material.Text(
            name ?: "",
            Modifier.weight(1f).padding(start = 15.dp),
            MaterialTheme.colors.primaryTextColor,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The select flag picks one of two drawables. The content description is null, so the mark
        // has no accessibility label of its own.
        Image(
            if (select) painterResource(Res.drawable.select) else painterResource(
                Res.drawable.unselected
            ),
            null,
            Modifier.size(20.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
private fun SignPayTypeTitleView() {
    Box(Modifier.fillMaxWidth().height(49.dp)) {
        androidx.compose.material.Text(
            stringResource(Res.string.sign_check_price),
            Modifier.align(Alignment.CenterStart).padding(start = 12.dp),
            MaterialTheme.colors.titleTextColor,
            fontSize = 16.sp
        )

        // A 0.5 dp spacer aligned to the bottom of the box serves as the divider under the title.
        Spacer(
            Modifier.fillMaxWidth().height(0.5.dp).align(Alignment.BottomStart)
                .background(MaterialTheme.colors.dividerColor)
        )
    }
}

@Composable
internal fun SignPayTypeView(
    vm: CalriTraViewModel
) {
    // The top padding is applied before the background, so the 10 dp gap above the card is left
    // unpainted.
    Column(
        Modifier.padding(top = 10.dp).fillMaxWidth().background(MaterialTheme.colors.surfaceColor)
    ) {
        SignPayTypeTitleView()
        Spacer(Modifier.fillMaxWidth().height(5.dp))

        // The loop walks a copy made by toMutableList, so it sees the list as it stood when this
        // composition started.
        vm.pageDM.payTypes.toMutableList().forEach {
            // Each occurrence of "https" in ext becomes "http". A null ext stays null and reaches
            // the row as a null icon.
            val image = it.ext?.replace("https", "http")
            // A row shows as selected when its key equals the key of selectedPayType. Tapping a
            // row makes that entry the selectedPayType.
            SignPayTypeItemView(
                image,
                it.value,
                vm.pageDM.selectedPayType?.key == it.key,
                Modifier,
                onClick = {
                    vm.pageDM.selectedPayType = it
                }
            )
        }

        // This 12 dp spacer closes the card below the last row, and it is still shown when
        // payTypes is empty.
        Spacer(Modifier.fillMaxWidth().height(12.dp))
    }
}
