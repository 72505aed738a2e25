/*
 * Renders delivery search results as a scrolling list of cards, each with a view action and a sign
 * action, plus a dialog for sign-up errors. SearchDeliveryListCompose picks the empty state or the
 * list, and draws one card per entry through searchSendCompose. A card's sign action either runs a
 * sign-up check in the view model or opens a direct-sign dialog, and both paths can end by pushing
 * the upload screen. The view model's isSelectAll and allSelectedOrder properties hold the error
 * dialog's state: the card's local helper sets them, the private showSignUpError reads them, and
 * the two dismiss functions clear the flag.
 */
package app.delivery.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.data.remote.dto.manager.SendDetail
import com.rt.b2b.delivery.domain.usecase.payment.GetUploadStateSource
import com.rt.b2b.delivery.presentation.components.EmptyStateContent
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.screens.dialog.DirectSignDialog
import com.rt.b2b.delivery.presentation.screens.dialog.DirectSignDialogViewModel
import com.rt.b2b.delivery.presentation.screens.dialog.showCommonDialog
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerAddressView
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerBottomView
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerDistanceView
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerOrderNoAndPhoneView
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerReceivableView
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerSendSpacerView
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.managerStationNameCountView
import com.rt.b2b.delivery.presentation.screens.manager.screen.DeliveryDetailsScreen
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DeliverySearchViewModel
import com.rt.b2b.delivery.presentation.screens.payment.CalriTraScreen
import app.telvoza.compose.DetailFooterCompose
import app.strings.Res
import app.strings.deliveryManageSearchEmptyDialogConfirm
import calritra.CalriTraScreenParams
import theme.B_F5F7F8
import theme.B_FFFFFF
import kotlinx.serialization.encodeToString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * The empty check reads vm.deliveryList, but the count, cards and footer come from vm.response, so
 * the two must agree for the list to match the empty state.
 */
@Composable
fun SearchDeliveryListCompose(modifier: Modifier = Modifier, vm: DeliverySearchViewModel) {
    Column(
        modifier = modifier
            .fillMaxWidth(fraction = 1.0f)
            .fillMaxHeight(fraction = 1.0f)
            .background(color = MaterialTheme.colors.B_F5F7F8)
    ) {
        // The empty state replaces the scroll column entirely, so no count or footer is drawn.
        if (vm.deliveryList.size == 0)
            EmptyStateContent()
        else
            Column(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1.0f)
                    .fillMaxHeight(fraction = 1.0f)
                    .verticalScroll(rememberScrollState())
            ) {
                val send = vm.response
                // A null response or a null count both show as an empty count string.
                val sendCount = send?.deliveryOrdCount ?: ""
                SearchCount(count = sendCount)
                val deliveryList = vm.response?.deliveryList
                // A null list draws no cards but still gets the footer below. A list of three
                // entries draws three cards and then the footer.
                deliveryList?.forEach {
                    searchSendCompose(vm, it)
                }
                // footer is shown unless the loaded list is known to be empty
                val footerList = vm.response?.deliveryList
                if (footerList == null || footerList.size != 0)
                    DetailFooterCompose()

            }
    }
}

/**
 * Draws one card for sendDetail and builds its view and sign callbacks. It also hosts this card's
 * direct-sign dialog and the shared sign-up error dialog.
 */
@Composable
fun searchSendCompose(vm: DeliverySearchViewModel, sendDetail: SendDetail) {
    fun toDelivery(navigatorPar: Navigator, send: SendDetail) {
        // Null station number or order string become empty strings before the screen is built.
        navigatorPar.push(DeliveryDetailsScreen("2", send.stationNo.orEmpty(), send.allSelectedOrderString.orEmpty()))
    }

    fun toUpload(send: SendDetail, navigatorPar: Navigator) {
        // Unlike toDelivery, null stationNo or order string are passed into the params unchanged.
        // The params are then serialised to JSON, because the upload screen takes a string.
        val params = CalriTraScreenParams(
            stationNo = send.stationNo,
            orderNo = send.allSelectedOrderString
        )
        val paramsJson = getJson().encodeToString(params)

        navigatorPar.push(
            CalriTraScreen(
                screenParams = paramsJson
            )
        )
    }

    fun showSignUpError(viewModel: DeliverySearchViewModel, signUpErrorOrders: String?) {
        // A null order list is stored as an empty string. Setting isSelectAll to true is what makes
        // the private showSignUpError put the dialog on screen at the next recomposition.
        viewModel.allSelectedOrder = signUpErrorOrders ?: ""
        viewModel.isSelectAll = true
    }

    // currentOrThrow throws if no Voyager navigator is provided above this composable.
    val navigatorPar = LocalNavigator.currentOrThrow

    val uploadStateSource = koinInject<GetUploadStateSource>()
    // The remember has no keys, so each card keeps one dialog view model for as long as it stays
    // in composition. A later change to the injected source is not picked up.
    val directUpload = remember {
        DirectSignDialogViewModel(uploadStateSource)
    }

    Surface(
        shape = RoundedCornerShape(4.dp),//矩形圆角
        color = MaterialTheme.colors.B_FFFFFF,
        modifier = Modifier.fillMaxWidth(fraction = 1.0f)
            .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(fraction = 1.0f)
                .padding(start = 10.dp, top = 11.dp, end = 10.dp, bottom = 15.dp)
        ) {
            managerStationNameCountView(
                stationName = sendDetail.stationName,
                count = sendDetail.orderCounts ?: ""
            )
            managerDistanceView(sendDetail = sendDetail)
            managerOrderNoAndPhoneView(sendDetail = sendDetail)
            managerAddressView(sendDetail = sendDetail)
            managerReceivableView(sendDetail = sendDetail)
            managerSendSpacerView()
            // Keyed remembers give managerBottomView a stable lambda. A new one is built only when the
            // card's detail, the view model or the navigator changes.
            val index = remember(navigatorPar, sendDetail) {
                { toDelivery(navigatorPar, sendDetail) }
            }
            val upload = remember(sendDetail, vm, directUpload, navigatorPar) {
                {
                    val needCheck = sendDetail.isNeedCheck
                    // Only an explicit 0 skips the check. For example, isNeedCheck = 1 or null
                    // calls loadSignUpList, while 0 opens the direct-sign dialog.
                    if (needCheck == null || needCheck != 0) {
                        // The first lambda turns whatever error value it receives into a string
                        // and hands it to the local showSignUpError for the dialog. The trailing
                        // lambda opens the upload screen.
                        vm.loadSignUpList(
                            sendDetail.stationNo,
                            sendDetail.allSelectedOrderString,
                            { showSignUpError(vm, it?.toString()) }
                        ) {
                            toUpload(sendDetail, navigatorPar)
                        }
                    } else    //不验证
                        vm.showDirectSign(directUpload, selectedOrder = sendDetail.allSelectedOrderString.orEmpty()) {
                            //跳转进行上传
                            toUpload(sendDetail, navigatorPar)
                        }
                }
            }
            managerBottomView(onLookAction = index, onSignAction = upload)
        }
    }

    // It is bound to the same directUpload instance that vm.showDirectSign receives in the sign
    // callback, so that call drives this dialog.
    DirectSignDialog(vm = directUpload)
    showSignUpError(viewModel = vm)
}

@Composable
private fun showSignUpError(viewModel: DeliverySearchViewModel) {
    // The dialog exists only while isSelectAll is true. Both confirm and dismiss clear the flag,
    // which removes the dialog.
    if (!viewModel.isSelectAll) return

    val signUpErrorOrders = viewModel.allSelectedOrder
    // Both callbacks are remembered per view model, so they stay stable across recompositions
    // while the dialog is shown.
    showCommonDialog(
        firstText = stringResource(Res.string.deliveryManageSearchEmptyDialogConfirm),
        message = signUpErrorOrders,
        firstAction = remember(viewModel) {
            { dismissSignUpError(viewModel) }
        },
        onDismissRequest = remember(viewModel) {
            { dismissSignUpErrorOnClose(viewModel) }
        },
    )
}

/**
 * Runs when the dialog is dismissed without pressing its button. Like the confirm handler, it only
 * clears the flag.
 */
private fun dismissSignUpErrorOnClose(viewModel: DeliverySearchViewModel) {
    viewModel.isSelectAll = false
}

/**
 * Runs from the dialog's confirm button. Clearing isSelectAll stops showSignUpError from composing
 * the dialog on the next recomposition.
 */
private fun dismissSignUpError(viewModel: DeliverySearchViewModel) {
    viewModel.isSelectAll = false
}
