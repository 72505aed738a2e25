/*
 * Shows the return-order list with pull-to-refresh, paging at the list end, and per-order actions.
 * It drives a ReturnGoodsManageViewModel through getList with a type. Entry calls vm.refresh, a
 * pull calls type 2, reaching the list end calls type 1, and confirming the upload dialog calls
 * type 0. Each card keeps its own ChooseOrderDialog state and upload dialog view model. The dialog
 * writes the chosen orders back into the RefundOrder, and the detail and upload actions then read
 * them. Click handling outside composition lives in the top-level private functions, which dial,
 * report a location, open a dialog or push the detail screen.
 */
package com.rt.b2b.delivery.presentation.screens.sendback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.rt.b2b.delivery.data.remote.dto.sendback.RefundOrder
import com.rt.b2b.delivery.domain.usecase.common.LocationReporter
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.common.PhoneDialer
import com.rt.b2b.delivery.domain.usecase.sendback.GetUploadRefundStateSource
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.EmptyStateContent
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialog
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogState
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialogOrderItem
import com.rt.b2b.delivery.presentation.screens.dialog.UploadRefundStateDialog
import com.rt.b2b.delivery.presentation.screens.dialog.UploadRefundStateDialogViewModel
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.ListFooterLoadingView

import app.strings.Res
import app.strings.arrowDown
import app.strings.phone
import app.strings.returnGoods
import app.strings.return_manage_address
import app.strings.return_manage_distance
import app.strings.return_manage_order_count_end
import app.strings.return_manage_order_count_start
import app.strings.return_manage_phone_empty_toast
import app.strings.return_manage_return_success
import app.strings.return_manage_title
import app.strings.return_manage_view_detail
import app.strings.return_order_no
import app.strings.shopHead

import theme.accent
import theme.brandPrimary
import theme.cardBackground
import theme.divider
import theme.pageBackground
import theme.textHint
import theme.textPrimary
import theme.textColor
import theme.textSecondary

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import org.koin.compose.koinInject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** 退货订单管理页 */
class ReturnGoodsManageScreen : BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)
        mainContent()
    }

    /**
     * The view model comes from koinScreenModel by default, so it is tied to this screen and
     * shared by every composable below that receives it.
     */
    @Composable
    fun mainContent(vm: ReturnGoodsManageViewModel = koinScreenModel()) {
        // The Unit key runs this once each time the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            refreshOnEntry(vm)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.pageBackground)
        ) {
            TitleBarContent(
                title = stringResource(Res.string.return_manage_title),
            )

            listOrEmptyView(vm)
        }

        // Drawn outside the Column, so the loading view is not part of the title-and-list layout
        // and appears only while isLoadingMore is true.
        if (vm.isLoadingMore) {
            LoadingView()
        }
    }

    // ── 列表 ──────────────────────────────────────────────────────

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun listOrEmptyView(vm: ReturnGoodsManageViewModel) {
        // Pull-to-refresh calls getList(2), while the first load and the post-upload reload call
        // getList(0).
        val pullState = rememberPullRefreshState(vm.isRefreshing, { vm.getList(2) })

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullState)
        ) {
            // isEmpty wins over the list. When the list is neither empty-flagged nor filled, for
            // example before the first load returns, only the refresh indicator is drawn.
            if (vm.isEmpty) {
                EmptyStateContent()
            } else if (vm.returnGoodsList.size > 0) {
                returnOrderListView(vm)
            }

            PullRefreshIndicator(
                refreshing = vm.isRefreshing,
                state = pullState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    @Composable
    fun returnOrderListView(vm: ReturnGoodsManageViewModel) {
        val listState = rememberLazyListState()

        // The end-of-list watcher runs only while hasNextPage is true. When it turns false, the
        // effect leaves composition and its collection is cancelled. Keying on listState keeps the
        // watcher from restarting on each recomposition.
        if (vm.hasNextPage) {
            LaunchedEffect(listState) {
                listState.watchListEnd(vm)
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // Items are added by position without keys, and the index tells each card whether it
            // is first, which sets its top padding.
            vm.returnGoodsList.forEachIndexed { index, order ->
                item(content = returnOrderItem(vm, order, index))
            }
            // The footer is always the last item, so totalItemsCount is the order count plus one.
            // With 10 orders the end check fires once index 10, the footer, is visible.
            item(content = returnOrderListFooter(vm))
        }
    }

    // ── 单项 ────────────────────────────────────────────────────

    @Composable
    fun returnOrderItemView(vm: ReturnGoodsManageViewModel, order: RefundOrder, isFirst: Boolean) {
        // Remembered per card, so each order has its own dialog state that survives recomposition
        // of this item.
        val chooseOrderDialogState = remember { ChooseOrderDialogState() }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = if (isFirst) 10.dp else 0.dp, end = 10.dp, bottom = 10.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(MaterialTheme.colors.cardBackground)
                .padding(horizontal = 10.dp)
        ) {
            // 头像 + 店铺名
            avatarAndNameView(order.stationName, order.orderCounts)
            // 订单号 + 电话
            val selectedOrderNos = order.selectedOrderNosForShow
            // Only the size of this list matters to the row: it decides whether the drop-down
            // arrow is shown.
            val chooseOrderList = order.chooseOrderList
            val phone = order.telphone
            // Tapping the order-number area calls openChooseOrderDialog, which fills the dialog
            // only when the order has more than one choice.
            orderNoAndPhoneView(selectedOrderNos, chooseOrderList, phone) {
                openChooseOrderDialog(order, chooseOrderDialogState)
            }
            // 收货地址 + 定位
            addressAndLocationView(order)
            // 距离信息
            distanceView(stringResource(Res.string.return_manage_distance, order.distance.orEmpty()))
            // 底部分割线 + 按钮
            bottomDivider()
            bottomButtons(vm, order)
        }

        // Confirming writes the chosen lists straight into this RefundOrder. The detail and upload
        // buttons then read the new selectedOrderNos.
        ChooseOrderDialog(
            state = chooseOrderDialogState,
            onConfirm = { result ->
                order.chooseOrderList = result.chooseOrderList
                order.selectedOrderNos = result.selectedOrderNos
                order.selectedOrderNosForShow = result.selectedOrderNosForShow
            },
        )
    }

    // ── 行内各区块 ────────────────────────────────────────────────

    @Composable
    fun avatarAndNameView(shopName: String?, orderCount: Int) {
        // The 40 dp avatar sits at the start and the name and order-count texts follow it, spread
        // by SpaceBetween.
        Row(
            modifier = Modifier
                .padding(top = 11.dp)
                .fillMaxWidth()
                .height(40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Surface(
                modifier = Modifier.size(40.dp),
                shape = CircleShape,
            ) {
                Image(
                    painter = painterResource(Res.drawable.shopHead),
                    contentDescription = null
                )
            }
            // avatarAndNameContent returns a composable lambda, and the trailing () invokes it
            // here inside the Row.
            avatarAndNameContent(shopName, orderCount)()
        }
    }

    @Composable
    fun orderNoAndPhoneView(
        orderNo: String?,
        ordersForDialog: List<ChooseOrderDialogOrderItem<String>>?,
        phone: String?,
        showOrderDialog: () -> Unit
    ) {
        // The order-number part takes the remaining width through weight, which keeps the phone
        // icon at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickableNoIndication(showOrderDialog),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.return_order_no),
                    color = MaterialTheme.colors.textPrimary,
                    fontSize = 18.sp
                )
                Text(
                    text = orderNo.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.textSecondary,
                    fontSize = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The arrow appears only for more than one order, the same threshold
                // openChooseOrderDialog uses. A null list counts as 0.
                if ((ordersForDialog?.size ?: 0) > 1) {
                    Image(
                        modifier = Modifier.padding(start = 4.dp, end = 13.dp),
                        painter = painterResource(Res.drawable.arrowDown),
                        contentDescription = null
                    )
                }
            }
            // onPhoneClick dials only a non-empty number and otherwise shows the empty-phone
            // message.
            Image(
                painter = painterResource(Res.drawable.phone),
                contentDescription = null,
                modifier = Modifier.clickableNoIndication { onPhoneClick(phone) }
            )
        }
    }

    @Composable
    fun addressAndLocationView(order: RefundOrder) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier,
                text = stringResource(Res.string.return_manage_address),
                color = MaterialTheme.colors.textPrimary,
                fontSize = 18.sp
            )
            // The address takes the free width and may wrap over several lines. The row aligns to
            // Top, so the label and icon stay on the first line.
            Text(
                modifier = Modifier.weight(1f).padding(end = 13.dp),
                text = order.address.orEmpty(),
                color = MaterialTheme.colors.textSecondary,
                fontSize = 18.sp
            )
            // Tapping the icon passes the order's latitude and longitude to openMap.
            Image(
                painter = painterResource(Res.drawable.returnGoods),
                contentDescription = null,
                modifier = Modifier.padding(top = 7.dp).clickableNoIndication { openMap(order) }
            )
        }
    }

    @Composable
    fun distanceView(distance: String?) {
        // A null distance shows as empty text. The caller already formats the distance string from
        // order.distance.orEmpty().
        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 15.dp),
            text = distance ?: "",
            color = MaterialTheme.colors.textHint,
            fontSize = 12.sp,
            textAlign = TextAlign.End
        )
    }

    @Composable
    fun bottomDivider() {
        // A Spacer 0.5 dp high with a background colour serves as the divider line.
        Spacer(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .height(0.5.dp)
                .background(MaterialTheme.colors.divider)
        )
    }

    @Composable
    fun getOrderCount(count: String): AnnotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colors.textSecondary, fontSize = 16.sp)) {
            append(stringResource(Res.string.return_manage_order_count_start))
        }
        withStyle(SpanStyle(color = MaterialTheme.colors.accent, fontSize = 20.sp)) {
            append(count)
        }
        withStyle(SpanStyle(color = MaterialTheme.colors.textSecondary, fontSize = 16.sp)) {
            append(stringResource(Res.string.return_manage_order_count_end))
        }
    }

    @Composable
    fun bottomButtons(
        vm: ReturnGoodsManageViewModel,
        order: RefundOrder,
        navigator: Navigator = LocalNavigator.currentOrThrow,
    ) {
        // The dialog view model is remembered per card and runs in vm.screenModelScope. Its work
        // therefore lasts as long as the screen model, not just this item.
        val sourceKey = koinInject<GetUploadRefundStateSource>()
        val dialogViewModel = remember { UploadRefundStateDialogViewModel(sourceKey, vm.screenModelScope) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 15.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // 查看详情
            Box(
                modifier = Modifier
                    .size(100.dp, 44.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colors.divider,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable {
                        // Opens the detail screen with the order's station number and currently
                        // selected order numbers.
                        openReturnGoodsDetail(navigator, order)
                    }
            ) {
                Text(
                    text = stringResource(Res.string.return_manage_view_detail),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.textSecondary,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
            // 已退货回传
            Box(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(100.dp, 44.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colors.brandPrimary,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable {
                        // Hands the order's currently selected order numbers to the upload dialog
                        // view model.
                        submitRefund(dialogViewModel, order)
                    }
            ) {
                Text(
                    text = stringResource(Res.string.return_manage_return_success),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colors.brandPrimary,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Confirming the upload reloads the list from the start with getList(0), the same call
        // as the first load.
        UploadRefundStateDialog(
            vm = dialogViewModel,
            onConfirmCallback = {
                dismissRefundDialog(vm)
            }
        )
    }


    /**
     * Called from the entry LaunchedEffect, so it runs once per entry into composition.
     */
    private fun refreshOnEntry(vm: ReturnGoodsManageViewModel) {
        vm.refresh()
    }

    /**
     * Emits when no scroll is in progress and the last item of the list is visible, including at
     * collection start. distinctUntilChanged drops repeats, so one stop at the end gives one load.
     */
    private suspend fun LazyListState.watchListEnd(vm: ReturnGoodsManageViewModel) {
        // snapshotFlow re-reads layoutInfo and isScrollInProgress on each snapshot change, so the
        // flow follows scrolling without polling.
        snapshotFlow {
            // With no visible items the index is -1. An empty layout with totalItemsCount 0 then
            // gives -1 >= -1, which is true.
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // With 11 items the value is true only when scrolling has stopped and index 10 is
            // visible. A fling that passes the end emits nothing until it settles.
            !isScrollInProgress && lastVisible >= layoutInfo.totalItemsCount - 1
        }
            .distinctUntilChanged()
            .filter { it }
            .collect(ListStateCollector(vm))
    }

    /**
     * Holds the view model so every true value from watchListEnd turns into a next-page request.
     */
    private class ListStateCollector(
        private val vm: ReturnGoodsManageViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            loadNextPage(value)
        }

        /**
         * After the filter, value is always true and unused. Every scroll stop at the list end asks
         * getList for type 1, the page after the last one loaded.
         */
        private suspend fun loadNextPage(value: Boolean) {
            vm.getList(1)
        }
    }

    /**
     * Returns the item body as a lambda. Index 0 maps to isFirst, which gives the first card a 10
     * dp top padding and the others 0.
     */
    private fun returnOrderItem(
        model: ReturnGoodsManageViewModel,
        order: RefundOrder,
        index: Int
    ): @Composable LazyItemScope.() -> Unit = {
        returnOrderItemView(
            model,
            order,
            index == 0
        )
    }

    /**
     * The footer item always exists but draws ListFooterLoadingView only while more pages are
     * expected.
     */
    private fun returnOrderListFooter(
        model: ReturnGoodsManageViewModel,
    ): @Composable LazyItemScope.() -> Unit = {
        if (model.hasNextPage) ListFooterLoadingView()
    }

    /**
     * A null name shows as empty text, kept to one ellipsized line. The second Text passes the
     * station's order count, as a string, to getOrderCount.
     */
    private fun avatarAndNameContent(
        name: String?,
        orderCount: Int
    ): @Composable () -> Unit = {
        Text(
            text = name ?: "",
            modifier = Modifier.padding(start = 15.dp),
            color = MaterialTheme.colors.textColor,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Text(
            text = getOrderCount(
                orderCount.toString()
            ),
            modifier = Modifier.padding(start = 12.dp, end = 2.dp),
            color = MaterialTheme.colors.textColor,
            fontSize = 16.sp
        )
    }
}

/**
 * With zero or one choice nothing happens, so a single-order card does not open the dialog. A null
 * list counts as 0.
 */
private fun openChooseOrderDialog(order: RefundOrder, state: ChooseOrderDialogState) {
    if ((order.chooseOrderList?.size ?: 0) > 1) {
        state.updateItems(order.chooseOrderList ?: arrayListOf())
    }
}

/**
 * Sends the order's coordinates to the shared LocationReporter instance.
 */
private fun openMap(order: RefundOrder) {
    LocationReporter.INSTANCE.reportLocation(order.latitude, order.longitude)
}

/**
 * Passes selectedOrderNos, which ChooseOrderDialog's confirm may already have replaced, to
 * showError on the dialog view model.
 */
private fun submitRefund(vm: UploadRefundStateDialogViewModel, order: RefundOrder) {
    vm.showError(order.selectedOrderNos)
}

/**
 * Runs as the upload dialog's confirm callback and reloads from the first page.
 */
private fun dismissRefundDialog(vm: ReturnGoodsManageViewModel) {
    vm.getList(0)
}

private fun openReturnGoodsDetail(
    navigator: Navigator,
    order: RefundOrder
) {
    // Null station and order numbers become empty strings, so the detail screen always gets two
    // non-null values.
    navigator.push(ReturnGoodsDetailScreen(order.stationNo.orEmpty(), order.selectedOrderNos.orEmpty()))
}

private fun onPhoneClick(phone: String?) {
    // Both null and "" take the message branch, so the dialer only ever gets a non-empty number.
    if (!phone.isNullOrEmpty()) {
        PhoneDialer.dialPhone(phone)
    } else {
        SnackbarMessenger.showResource(Res.string.return_manage_phone_empty_toast)
    }
}
