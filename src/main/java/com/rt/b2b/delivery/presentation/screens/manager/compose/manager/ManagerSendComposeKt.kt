/*
 * Renders the manager's delivery list screen: a pull-to-refresh column that shows either an empty
 * state or a paged LazyColumn with one card per SendDetail. Each card shows the order's fields and
 * routes its two bottom actions, details and sign, to other screens. The list, page number and
 * flags live in ManagerScreenViewModel, which these composables read on each composition while
 * calling loadPage, fetchSignUpList or signOrder. A failed sign-up check comes back through the
 * view model's searchKeywords and refreshing flag, which showSignUpError turns into a dialog until
 * one of its callbacks clears the flag.
 */
package com.rt.b2b.delivery.presentation.screens.manager.compose.manager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.data.remote.dto.manager.SendDetail
import com.rt.b2b.delivery.domain.usecase.payment.GetUploadStateSource
import com.rt.b2b.delivery.presentation.components.EmptyStateContent
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.screens.dialog.DirectSignDialogViewModel
import com.rt.b2b.delivery.presentation.screens.dialog.showCommonDialog
import com.rt.b2b.delivery.presentation.screens.dialog.DirectSignDialog
import com.rt.b2b.delivery.presentation.screens.manager.screen.DeliveryDetailsScreen
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.ManagerScreenViewModel
import com.rt.b2b.delivery.presentation.screens.payment.CalriTraScreen
import calritra.CalriTraScreenParams
import app.strings.Res
import app.strings.deliveryManageSearchEmptyDialogConfirm
import theme.cardBackground
import theme.pageBackground
import app.delivery.search.SearchCount
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Top-level list screen; on each recomposition the size of the view model's delivery list decides
 * between EmptyStateContent and orderListView.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManagerSendCompose(modifier: Modifier = Modifier, vm: ManagerScreenViewModel) {

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.pageBackground)
    ) {
        // refreshing is fixed at false, so the indicator follows only the pull gesture and does
        // not stay visible while loadPage(1) runs. A release past the threshold reloads from the
        // first page.
        val state = rememberPullRefreshState(
            refreshing = false,
            onRefresh = {
                vm.loadPage(1)

            },
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(state),
        ) {

            // The empty state sits inside the same pullRefresh Box, so the user can still pull to
            // reload when there are no orders.
            if (vm.getDeliveryList().size == 0) {
                EmptyStateContent()
            } else {
                orderListView(vm)
            }

            // Placed after the content so it draws on top of the list at the top center.
            PullRefreshIndicator(
                refreshing = false,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }


}

/**
 * Draws one card for a SendDetail. orderCounts and the nullable ids fall back to empty strings
 * before they are passed on.
 */
@Composable
fun  managerSendCompose(vm: ManagerScreenViewModel, sendDetail: SendDetail) {
    val navigator = LocalNavigator.currentOrThrow
    val uploadSource = koinInject<GetUploadStateSource>()
    // remember has no keys, so each card keeps one dialog view model across recompositions, built
    // with the uploadSource from its first composition.
    val directSignDialogViewModel = remember {
        DirectSignDialogViewModel(uploadSource)
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
        shape = RoundedCornerShape(4.dp),
        color = MaterialTheme.colors.cardBackground,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 11.dp, end = 10.dp, bottom = 15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            managerStationNameCountView(sendDetail.stationName, sendDetail.orderCounts ?: "")
            managerDistanceView(sendDetail)
            managerOrderNoAndPhoneView(sendDetail)
            managerAddressView(sendDetail)
            managerReceivableView(sendDetail)
            managerSendSpacerView()
            // The first lambda handles the details action and the trailing lambda handles sign.
            // pageFrom "2" is passed as given to DeliveryDetailsScreen.
            managerBottomView({
                // 配送详情
                navigator.push(
                    DeliveryDetailsScreen(
                        pageFrom = "2",
                        stationNo = sendDetail.stationNo ?: "",
                        orderNo = sendDetail.allSelectedOrderString ?:""
                    )
                )
            }) {
                // 签收submit
                if (sendDetail.isNeedCheck == null || sendDetail.isNeedCheck != 0) {
                    // When isNeedCheck is null or any value other than 0, the server check runs
                    // first. onFailed stores the returned text in searchKeywords and sets the
                    // refreshing flag, which makes showSignUpError show that text in a dialog.
                    // onSuccess goes straight to the sign screen.
                    vm.fetchSignUpList(
                        sendDetail.stationNo ?: "",
                        sendDetail.allSelectedOrderString ?: "",
                        onFailed = {
                            vm.setSearchKeywords(it)
                            vm.setDeliveryRefreshing(true)
                        },
                        onSuccess = {
                            val params = CalriTraScreenParams(
                                sendDetail.stationNo,
                                sendDetail.allSelectedOrderString,
                                null
                            )
                            navigator.push(
                                CalriTraScreen(
                                    getJson().encodeToString(
                                        serializer = CalriTraScreenParams.serializer(),
                                        value = params
                                    )
                                )
                            )
                        }
                    )
                } else {
                    // When isNeedCheck is exactly 0, the check is skipped. signOrder works through
                    // directSignDialogViewModel, and its trailing lambda opens the same CalriTra
                    // screen, with a null third param, after a successful sign.
                    vm.signOrder(
                        directSignDialogViewModel,
                        sendDetail.allSelectedOrderString ?: ""
                    ) {
                        // 签收成功
                        val params = CalriTraScreenParams(
                            sendDetail.stationNo,
                            sendDetail.allSelectedOrderString,
                            null
                        )
                        // The params go to the next screen as a JSON string, so they must stay
                        // serializable with CalriTraScreenParams.serializer().
                        navigator.push(
                            CalriTraScreen(
                                getJson().encodeToString(
                                    serializer = CalriTraScreenParams.serializer(),
                                    value = params
                                )
                            )
                        )
                    }
                }
            }
        }
    }
    // Both dialogs are composed outside the Surface, so they show from their own state and not
    // inside the card layout. DirectSignDialog is given the same view model that signOrder uses.
    DirectSignDialog(directSignDialogViewModel)
    showSignUpError(vm)
}

/**
 * Builds the paged list: a header with the total count, one card per detail and a loading footer.
 * Scroll-stop events drive the next page load.
 */
@Composable
private fun orderListView(model: ManagerScreenViewModel) {
    // Repeats the caller's check, so the list state and paging effect are never created for an
    // empty list.
    if (model.getDeliveryList().size <=0) return
    val listState = rememberLazyListState()
    // The paging effect exists only while isEmpty() returns true. When it turns false the effect
    // leaves composition and is cancelled, and it launches again if it turns true.
    if(model.isEmpty()){
        // listState comes from rememberLazyListState and keeps its identity, so recomposition does
        // not restart the collector.
        LaunchedEffect(listState) {
            // distinctUntilChanged lets the initial false through, and it passes the filter, so a
            // load runs as soon as the effect starts and then once each time a scroll ends. For
            // example, on page 2 the launch asks for page 3, and the next scroll stop asks for
            // getPageNo() + 1, read at that moment.
            snapshotFlow {
                listState.isScrollInProgress
            }.distinctUntilChanged()
                .filter { !it }
                .collect { isScrollInProgress->
                    model.loadPage(model.getPageNo() + 1)

                }

        }
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        // The header shows deliveryOrdCount, or an empty string when the page data or the count is
        // null.
        item {
            SearchCount(model.getPageData()?.deliveryOrdCount?:"")
        }
        val list = model.getDeliveryList()
        // The lambda parameter is an index, not an element. With 3 details the column has 5 rows:
        // the header, indices 0 to 2, and the footer.
        items(list.size) { item ->
            managerSendCompose(model, list.get(item))
        }
        item {//footer
            // The footer spinner uses the same condition that turns on scroll paging.
            if (model.isEmpty()) ListFooterLoadingView()
        }
    }
}

/**
 * Shows the sign-up check failure as a single-button dialog.
 */
@Composable
private fun showSignUpError(model: ManagerScreenViewModel) {

    // Nothing is drawn unless the refreshing flag is set. Clearing it in either callback removes
    // the dialog on the next recomposition.
    if (!model.isDeliveryRefreshing()) return
    // The message is the text that the onFailed callback in managerSendCompose stores with
    // setSearchKeywords.
    val flag = model.getSearchKeywords()
    showCommonDialog(
        onDismissRequest = {
            model.setDeliveryRefreshing(false)
        },
        firstAction = {
            model.setDeliveryRefreshing(false)
        },
        message = flag,
        firstText = stringResource(Res.string.deliveryManageSearchEmptyDialogConfirm),
    )

}
