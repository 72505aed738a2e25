/*
 * Shows the goods of one or more return orders for a station, using a screen model obtained
 * through Koin that loads the data, exposes the empty, loading and paging flags, and fetches more
 * pages. Content sets the status bar colour and hands off to contentView, which starts the first
 * load and picks the empty view or the list. goodsListView turns the grouped details into one flat
 * lazy list of a header row, one item per good and a footer, and asks for the next page whenever
 * scrolling stops at the end. The header and each goods row split their width 2:1:1, so name,
 * specification and count line up as columns.
 */
package com.rt.b2b.delivery.presentation.screens.sendback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.koin.koinScreenModel
import com.rt.b2b.delivery.data.remote.dto.sendback.OrderGoods
import com.rt.b2b.delivery.presentation.components.EmptyStateContent
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.ListFooterLoadingView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.return_detail_cargo_id
import app.strings.return_detail_cargo_name
import app.strings.return_detail_title
import app.strings.return_detail_title_name
import app.strings.return_detail_title_num
import app.strings.return_detail_title_specification
import app.strings.return_order_no
import theme.cardBackground
import theme.contentText
import theme.headerText
import theme.labelText
import theme.pageBackground

/**
 * 页面：退货单详情，按单号分组展示商品列表。
 */
class ReturnGoodsDetailScreen(
    private val stationNo: String,
    private val orderNos: String,
) : BDAppScreen() {

    @Composable
    override fun Content() {

        ChangeStatusBarColors(Color.White)

        contentView()
    }

    @Composable
    fun contentView(vm: ReturnGoodsDetailViewModel = koinScreenModel()) {

        // Keyed on Unit, this runs once each time the screen enters composition, so recompositions
        // caused by the model's own state changes do not start the load again.
        LaunchedEffect(Unit) {
            vm.applyFilter(stationNo, orderNos)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.pageBackground),
        ) {
            TitleBarContent(
                title = stringResource(Res.string.return_detail_title),
            )
            // The empty flag is checked first; when it is false and no details have arrived yet,
            // nothing is drawn under the title bar.
            if (vm.empty) {
                EmptyStateContent()
            } else if (vm.details.size > 0) {
                goodsListView(vm)
            }
        }
        // The loading view is emitted after the Column as a sibling, so it is shown alongside the
        // title and list rather than replacing them.
        if (vm.loading) {
            LoadingView()
        }
    }

    @Composable
    fun dividerLine() {
        // Because the padding comes before the background, the colour fills only the area after
        // the 12dp start inset, giving a divider that does not reach the left edge.
        Spacer(
            modifier = Modifier.fillMaxWidth().height(0.5.dp)
                .padding(start = 12.dp)
                .background(MaterialTheme.colors.pageBackground),
        )
    }

    @Composable
    fun dividerSpace() {
        // A full-width 10dp gap placed between one order's goods and the next order's number row.
        Spacer(
            modifier = Modifier.fillMaxWidth().height(10.dp)
                .background(MaterialTheme.colors.pageBackground),
        )
    }

    @Composable
    fun goodsListView(vm: ReturnGoodsDetailViewModel) {

        // Remembered here so the scroll position survives recomposition and the same state drives
        // both the list and the load-more check.
        val listState = rememberLazyListState()

        // The effect exists only while hasMore is true; when it turns false the effect leaves
        // composition and its collection is cancelled.
        if (vm.hasMore) {
            LaunchedEffect(listState) {
                // Collecting only the change to "stopped with the last item visible" gives one
                // call per stop at the end, not one per frame. The item count is part of the key,
                // so a page that still leaves the end visible asks for the next one.
                snapshotFlow {
                    val info = listState.layoutInfo
                    // A value of -1 means no item is visible yet.
                    val lastVisible = info.visibleItemsInfo.lastOrNull()?.index ?: -1
                    // Example: a header, three goods and the footer make five items, so atEnd
                    // needs index 4, the footer, to be visible with no scroll in progress.
                    val atEnd = !listState.isScrollInProgress && lastVisible >= info.totalItemsCount - 1
                    atEnd to info.totalItemsCount
                }
                    .distinctUntilChanged()
                    .filter { (atEnd, _) -> atEnd }
                    .collect {
                        // Asks the model for more with next set to true; new goods appear when
                        // vm.details changes and the list recomposes.
                        vm.getDetail(next = true)
                    }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // The header scrolls with the list as item 0.
            item {
                listHeaderView()
            }
            val groups = vm.details
            // Example: orders A with two goods and B with one give items A0, A1, B0. A0 and B0
            // show their order number, and only B0 gets the gap above it, because group 0 passes
            // true for skipTopDivider.
            for ((groupIndex, detail) in groups.withIndex()) {
                for ((productIndex, good) in detail.orderGoods.withIndex()) {
                    item {
                        listItemView(detail.orderNo, groupIndex == 0, good, productIndex == 0)
                    }
                }
            }
            // The footer item is always added, even when it draws nothing, so the last index
            // always belongs to the footer.
            item {
                if (vm.hasMore) ListFooterLoadingView()
            }
        }
    }

    @Composable
    fun listHeaderView() {
        // The weights match productInfoView so the header labels sit above their columns.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(MaterialTheme.colors.cardBackground)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(Res.string.return_detail_title_name),
                modifier = Modifier.weight(2f, fill = true),
                color = MaterialTheme.colors.headerText,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
            )
            Text(
                text = stringResource(Res.string.return_detail_title_specification),
                modifier = Modifier.weight(1f, fill = true),
                color = MaterialTheme.colors.headerText,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(Res.string.return_detail_title_num),
                modifier = Modifier.weight(1f, fill = true),
                color = MaterialTheme.colors.headerText,
                fontSize = 16.sp,
                textAlign = TextAlign.End,
            )
        }
    }

    @Composable
    fun listItemView(orderNo: String?, skipTopDivider: Boolean, goodsInfo: OrderGoods, showOrderNo: Boolean) {

        // Every good starts with an inset line. Only the first good of an order adds the
        // order-number row, and that row is preceded by the 10dp gap unless it belongs to the
        // first order.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colors.cardBackground),
        ) {
            dividerLine()
            if (showOrderNo) {
                if (!skipTopDivider) {
                    dividerSpace()
                }
                simpleTitleAndContentView(stringResource(Res.string.return_order_no), orderNo)
            }
            simpleTitleAndContentView(stringResource(Res.string.return_detail_cargo_id), goodsInfo.goodItemNo)
            productInfoView(goodsInfo.goodName, goodsInfo.goodSpec, goodsInfo.goodCount)
        }
    }

    @Composable
    fun productInfoView(name: String?, spec: String?, num: String?) {

        // Top alignment keeps the specification and count level with the first line of a name that
        // wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 15.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The label and the name share the 2f column, so a long name wraps within that width
            // instead of pushing the other columns.
            Row(
                modifier = Modifier.weight(2f, fill = true),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(Res.string.return_detail_cargo_name),
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.labelText,
                )
                // Null fields here, and the spec, count and value texts, are shown as empty text
                // rather than as the word null.
                Text(
                    text = name ?: "",
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.contentText,
                )
            }
            Text(
                text = spec ?: "",
                modifier = Modifier.weight(1f, fill = true),
                fontSize = 20.sp,
                color = MaterialTheme.colors.contentText,
                textAlign = TextAlign.Center,
            )
            Text(
                text = num ?: "",
                modifier = Modifier.weight(1f, fill = true),
                fontSize = 20.sp,
                color = MaterialTheme.colors.contentText,
                textAlign = TextAlign.End,
            )
        }
    }

    @Composable
    fun simpleTitleAndContentView(title: String, value: String?) {
        // There is only top padding, so the spacing below each line comes from the next row's top
        // padding or from the vertical padding of productInfoView.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 15.dp, end = 12.dp),
        ) {
            Text(
                text = title,
                color = MaterialTheme.colors.labelText,
                fontSize = 18.sp,
            )
            Text(
                text = value ?: "",
                color = MaterialTheme.colors.contentText,
                fontSize = 18.sp,
            )
        }
    }
}
