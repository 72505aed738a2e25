/*
 * Builds the header of an order-difference editing screen from one DifferentEditViewModel: the
 * customer avatar, name and item count, the order number, optional original and non-original
 * counts, a keyword search bar and a column header row. Every composable reads its values straight
 * from the view model, so changes to those fields show on recomposition. The view model's editable
 * field works as a one-shot flag. The scan icon sets it to true, EditHeadCompose then calls
 * openDifferentScanScreen on its next composition, and both permission outcomes set it back to
 * false. Search goes through EditSearchView's add label, which checks that vm.keywords is not
 * empty, clears focus and then runs the caller's onSearchAction.
 */
package differedit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.common.requestPermission
import com.rt.b2b.delivery.presentation.components.BDAsyncImage
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.getOrderCount
import com.rt.b2b.delivery.presentation.screens.manager.screen.DifferentScanScreen
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DifferentEditViewModel
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CAMERA
import app.strings.Res
import app.strings.cleanButton
import app.strings.codeScanPermission
import app.strings.differEditAdd
import app.strings.differEditHintSearch
import app.strings.differEditNonOriginNum
import app.strings.differEditOrderNum
import app.strings.differEditOriginNum
import app.strings.differEditTipNum
import app.strings.differEditTipNumName
import app.strings.differEditTipSendNum
import app.strings.differenceAddKeywordEmpty
import app.strings.orderDetailPic
import app.strings.scan
import theme.backgroundPrimary
import theme.backgroundSecondary
import theme.cursorColor
import theme.divider
import theme.textPrimary
import theme.textSecondary
import theme.tipText
import ui.textfield.CustomTextField
import ui.textfield.HintContent
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Shows the customer's avatar and name on the left and the item count on the right. The inner row
 * takes weight 1f, so the count text keeps its own width and the name area takes whatever space is
 * left.
 */
@Composable
fun NameCountView(vm: DifferentEditViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Surface(
                modifier = Modifier.size(40.dp),
                shape = CircleShape
            ) {
                // A non-empty storeCode is passed as the image URL. An empty one falls back to the
                // bundled orderDetailPic drawable.
                if (vm.storeCode.isNotEmpty()) {
                    // requiredSize ignores the 40dp limit of the Surface, so the cropped image is
                    // laid out at 62dp and the circular Surface bounds what is visible.
                    BDAsyncImage(
                        url = vm.storeCode,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.requiredSize(62.dp).clip(CircleShape),
                    )
                } else {
                    Image(
                        painter = painterResource(Res.drawable.orderDetailPic),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Text(
                modifier = Modifier.padding(start = 15.dp),
                text = vm.customerName,
                fontSize = 16.sp,
                color = MaterialTheme.colors.textPrimary
            )
        }
        // The text is whatever getOrderCount returns for the view model's getItemCount().
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = getOrderCount(vm.getItemCount()),
            fontSize = 16.sp,
            color = MaterialTheme.colors.textPrimary
        )
    }
}

@Composable
fun OrderNoView(vm: DifferentEditViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp, start = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.differEditOrderNum),
            fontSize = 18.sp,
            color = MaterialTheme.colors.textSecondary
        )
        Text(
            text = vm.orderNo,
            fontSize = 18.sp,
            color = MaterialTheme.colors.textPrimary
        )
    }
}

@Composable
fun OriginNonNumView(vm: DifferentEditViewModel) {
    // The whole row is skipped only when neither count is above zero. With orderCount 0 and
    // goodCount 3 it still shows, and the original count reads "0".
    if (vm.orderCount > 0 || vm.goodCount > 0) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, start = 12.dp, end = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.differEditOriginNum),
                fontSize = 18.sp,
                color = MaterialTheme.colors.textSecondary
            )
            Text(
                text = vm.orderCount.toString(),
                fontSize = 18.sp,
                color = MaterialTheme.colors.textPrimary
            )
            Text(
                modifier = Modifier.padding(start = 10.dp),
                text = stringResource(Res.string.differEditNonOriginNum),
                fontSize = 18.sp,
                color = MaterialTheme.colors.textSecondary
            )
            Text(
                text = vm.goodCount.toString(),
                fontSize = 18.sp,
                color = MaterialTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Draws two full-width bands, 14dp in the primary background colour and then 10dp in the secondary
 * colour, for a 24dp gap in total.
 */
@Composable
fun SpacerTopBottom() {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(14.dp)
        .background(MaterialTheme.colors.backgroundPrimary)
    )
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(10.dp)
        .background(MaterialTheme.colors.backgroundSecondary)
    )
}

/**
 * This is a composable, so it runs requestPermission each time it is composed. EditHeadCompose
 * calls it only while vm.editable is true, which makes resetting that flag what stops repeat
 * requests.
 */
@Composable
fun openDifferentScanScreen(
    vm: DifferentEditViewModel,
    navigator: Navigator = LocalNavigator.currentOrThrow
) {
    // Read here in composable scope because the grant and deny callbacks are plain lambdas and
    // cannot call stringResource.
    val permissionText = stringResource(Res.string.codeScanPermission)

    // Only the granted and denied outcomes are handled here. Both reset vm.editable before
    // doing anything else.
    requestPermission(
        permission = Permission.CAMERA,
        onGrant = { openScanScreen(vm, navigator) },
        onDenied = { showPermissionDenied(vm, permissionText) }
    )
}

/**
 * Clearing the flag before the push keeps the next recomposition of EditHeadCompose from starting
 * another permission request and pushing a second scan screen.
 */
private fun openScanScreen(vm: DifferentEditViewModel, navigator: Navigator) {
    vm.editable = false
    navigator.push(DifferentScanScreen())
}

/**
 * Shows the permission text captured during composition as a snackbar.
 */
private fun showPermissionDenied(vm: DifferentEditViewModel, message: String) {
    vm.editable = false
    SnackbarMessenger.showMessage(message)
}

/**
 * Draws the list's column header: a 0.3dp divider, then a 44dp row. The name label is weighted to
 * fill the left side, and two right-aligned labels follow with 30dp and 12dp of end padding.
 */
@Composable
fun DifferEditTipNum() {
    //顶部分割线
    Spacer(modifier = Modifier.fillMaxWidth().height(0.3.dp).background(MaterialTheme.colors.divider))
    Row(
        modifier = Modifier.fillMaxWidth().height(44.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f).padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.differEditTipNumName),
                fontSize = 16.sp,
                color = MaterialTheme.colors.tipText
            )
        }
        Text(
            modifier = Modifier.padding(end = 30.dp),
            text = stringResource(Res.string.differEditTipNum),
            fontSize = 16.sp,
            color = MaterialTheme.colors.tipText,
            textAlign = TextAlign.End
        )
        Text(
            modifier = Modifier.padding(end = 12.dp),
            text = stringResource(Res.string.differEditTipSendNum),
            fontSize = 16.sp,
            color = MaterialTheme.colors.tipText,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Stacks the header parts in order and, below the column, starts the scan flow when the editable
 * flag is set.
 */
@Composable
fun EditHeadCompose(vm: DifferentEditViewModel) {
    // The navigator is taken once at the top and passed on explicitly, instead of relying on the
    // default parameter of openDifferentScanScreen.
    val navigator = LocalNavigator.currentOrThrow
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.backgroundPrimary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        NameCountView(vm)
        OrderNoView(vm)
        OriginNonNumView(vm)
        SpacerTopBottom()
        // The scan tap only raises vm.editable. The camera request happens in the check below on
        // the recomposition that follows, and a confirmed search reloads data through
        // vm.refreshEntry.
        EditSearchView(
            vm,
            onScanClick = { vm.editable = true },
            onSearchAction = { vm.refreshEntry() }
        )
        DifferEditTipNum()
    }
    // Stays true only until a permission callback runs. Both openScanScreen and
    // showPermissionDenied set it back to false.
    if (vm.editable) {
        openDifferentScanScreen(vm, navigator)
    }
}

/**
 * A search field bound two-way to vm.keywords, with a clear icon and a scan icon inside, and an
 * add label below it that confirms the search.
 */
@Composable
fun EditSearchView(
    vm: DifferentEditViewModel,
    onScanClick: () -> Unit = {},
    onSearchAction: () -> Unit,
) {
    // Resolved once here so the remember block below can build the hint from a plain string.
    val hint = stringResource(Res.string.differEditHintSearch)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.backgroundPrimary)
    ) {
        // Captured in composable scope so the add label's click handler can dismiss the keyboard.
        val focusManager = LocalFocusManager.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(49.dp)
                .padding(
                    start = 10.dp,
                    top = 7.dp,
                    end = 15.dp,
                    bottom = 7.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text field all of the row width that padding does not take.
            Box(modifier = Modifier.weight(1f).fillMaxHeight().padding(end = 15.dp)) {
                CustomTextField(
                    value = vm.keywords,
                    onValueChange = { vm.keywords = it },
                    modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                    hint = remember { HintContent.createTextHintCompose(hint) },
                    fontSize = 14.sp,
                    textColor = MaterialTheme.colors.textPrimary,
                    trailingIcon = {
                        Row {
                            // The clear icon shows only while there is text. Setting keywords to
                            // "" hides it again on the next recomposition.
                            if (vm.keywords.isNotEmpty()) {
                                Image(
                                    painter = painterResource(Res.drawable.cleanButton),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxHeight().clickableNoIndication {
                                        vm.keywords = ""
                                    },
                                    contentScale = ContentScale.FillWidth
                                )
                            }
                            // The scan icon is always shown. Its 43dp width minus 10dp and 12dp of
                            // padding leaves 21dp for the image.
                            Image(
                                painter = painterResource(Res.drawable.scan),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(43.dp)
                                    .fillMaxHeight()
                                    .padding(start = 10.dp, end = 12.dp)
                                    .clickableNoIndication { onScanClick() },
                                contentScale = ContentScale.FillWidth
                            )
                        }
                    },
                    cursorBrush = SolidColor(MaterialTheme.colors.cursorColor)
                )
            }
        }
        // Acts as the search confirm button. It is text with a no-indication click handler rather
        // than a Button.
        Text(
            text = stringResource(Res.string.differEditAdd),
            fontSize = 18.sp,
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.clickableNoIndication {
                // An empty keyword shows the differenceAddKeywordEmpty message and skips the
                // search entirely. A keyword of only spaces is not empty, so it goes through.
                if (vm.keywords.isEmpty()) {
                    SnackbarMessenger.showResource(Res.string.differenceAddKeywordEmpty)
                } else {
                    // Focus is cleared before the search action runs, so the keyboard closes even
                    // if the action changes the screen.
                    focusManager.clearFocus()
                    onSearchAction()
                }
            }
        )
    }
}
