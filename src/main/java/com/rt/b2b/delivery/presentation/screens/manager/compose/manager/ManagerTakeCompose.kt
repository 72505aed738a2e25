/*
 * Builds the take tab of the delivery manager list from ManagerScreenViewModel. It is a
 * pull-to-refresh box holding either an empty state or a lazy list of take cards, each assembled
 * from the shared manager row composables. Page 1 is reloaded after a pull, after one card's
 * orders are submitted and after a take-all confirmation. Further pages load on scroll stops while
 * isEmpty() holds. The take-all dialog's visibility is local state set from the footer.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.delivery.search.SearchCount
import app.strings.Res
import app.strings.cancel
import app.strings.confirm
import app.strings.deliveryManageListDialogTakeAllTip
import app.strings.deliveryManageListToastTakeSuccess
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.data.remote.dto.manager.TakeDetail
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.EmptyStateContent
import com.rt.b2b.delivery.presentation.screens.dialog.showCommonDialog
import com.rt.b2b.delivery.presentation.screens.manager.screen.DeliveryDetailsScreen
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.ManagerScreenViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import org.jetbrains.compose.resources.stringResource
import theme.cardBackground
import theme.pageBackground

/**
 * Take tab of the delivery list: pull to reload page 1, one card per take, and a footer that loads
 * the next page or offers to take everything listed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManagerTakeCompose(modifier: Modifier = Modifier, vm: ManagerScreenViewModel) {
    Column(modifier = modifier.fillMaxSize().background(MaterialTheme.colors.pageBackground)) {
        // refreshing is passed as a constant false, so the indicator only follows the drag and
        // springs back on release; it does not stay visible while loadPage(1) runs.
        val state = rememberPullRefreshState(refreshing = false, onRefresh = { vm.loadPage(1) })
        Box(modifier = Modifier.fillMaxSize().pullRefresh(state)) {
            // The list size is read on each recomposition, and the empty state sits inside the
            // same pullRefresh Box as the list.
            if (vm.getTakeList().size == 0) {
                EmptyStateContent()
            } else {
                takeListView(vm)
            }
            // Drawn last in the Box so it sits above the list or the empty state.
            PullRefreshIndicator(refreshing = false, state = state, modifier = Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
fun managerTakeCompose(vm: ManagerScreenViewModel, takeDetail: TakeDetail) {
    // currentOrThrow requires this card to be composed under a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the submit callback.
    val toastTakeString = stringResource(Res.string.deliveryManageListToastTakeSuccess)
    Surface(
        modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
        shape = RoundedCornerShape(4.dp),
        color = MaterialTheme.colors.cardBackground,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 10.dp, top = 11.dp, end = 10.dp, bottom = 15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null order count is shown as an empty string.
            managerStationNameCount(takeDetail.stationName, takeDetail.orderCounts ?: "")
            // A new order selection asks again whether the take still needs an audit.
            managerOrderNoPhoneView(takeDetail) { vm.checkNeedAudit(it) }
            managerDistanceAndVerify(takeDetail)
            managerDistanceViews(takeDetail)
            managerAddressAndDistance(takeDetail)
            managerTaskSpacerView()
            // The first lambda opens the delivery details for this station and its selected
            // orders; the trailing lambda submits those same orders.
            managerTakeBottomView({
                navigator.push(
                    DeliveryDetailsScreen(
                        pageFrom = "1",
                        stationNo = takeDetail.stationNo ?: "",
                        orderNo = takeDetail.allSelectedOrderString ?: ""
                    )
                )
            }) {
                // Page 1 is reloaded whether or not the submit succeeded; only success shows the
                // toast.
                vm.submitSelectedOrders(takeDetail.allSelectedOrderString ?: "") { success ->
                    if (success) SnackbarMessenger.showMessage(toastTakeString)
                    vm.loadPage(1)
                }
            }
        }
    }
}

@Composable
private fun takeListView(model: ManagerScreenViewModel) {
    val listState = rememberLazyListState()
    // remember keeps the flag across recompositions, but it resets to false when this list leaves
    // composition.
    var showTakeAll by remember { mutableStateOf(false) }
    // isEmpty() is true while the last page came back full, so the next page is loaded each time a
    // scroll ends.
    if (model.isEmpty()) {
        // The effect is keyed on listState, so one collector runs while isEmpty() stays true and
        // is cancelled once that branch leaves composition. The first emission is the idle state,
        // so entering this branch loads the next page at once. After that, only a scroll ending
        // (true to false) triggers a load. Example: with getPageNo() at 2, each stopped scroll
        // calls loadPage(3).
        LaunchedEffect(listState) {
            snapshotFlow { listState.isScrollInProgress }
                .distinctUntilChanged()
                .filter { !it }
                .collect { model.loadPage(model.getPageNo() + 1) }
        }
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        // Header row with the take count; missing page data shows an empty string.
        item { SearchCount(model.getPageData()?.takeOrdCount ?: "") }
        val list = model.getTakeList()
        items(list.size) { index -> managerTakeCompose(model, list[index]) }
        // The footer's take-all action only opens the confirm dialog below; nothing is submitted
        // until confirm is tapped.
        item { ManagerFooterView(model.isEmpty()) { showTakeAll = true } }
    }
    if (showTakeAll) {
        // Read during composition, as in managerTakeCompose, so the confirm callback has the text
        // ready.
        val toastTakeString = stringResource(Res.string.deliveryManageListToastTakeSuccess)
        showCommonDialog(
            onDismissRequest = { showTakeAll = false },
            message = stringResource(Res.string.deliveryManageListDialogTakeAllTip),
            firstText = stringResource(Res.string.cancel),
            firstAction = { showTakeAll = false },
            secondText = stringResource(Res.string.confirm),
            secondAction = {
                showTakeAll = false
                model.submitTakeList { success ->
                    if (success) SnackbarMessenger.showMessage(toastTakeString)
                    // As with a single card, page 1 reloads after either outcome.
                    model.loadPage(1)
                }
            },
        )
    }
}
