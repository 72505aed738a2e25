package com.rt.b2b.delivery.presentation.screens.sendback

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rt.b2b.delivery.data.remote.dto.sendback.RefundOrder
import com.rt.b2b.delivery.presentation.components.ListFooterView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import theme.textColor

class ReturnGoodsManageScreen {

    private fun refreshOnEntry(vm: ReturnGoodsManageViewModel) {
        vm.refresh()
    }

    /**
     * Emits once when collection starts, because isScrollInProgress begins false, and then each
     * time a scroll ends. distinctUntilChanged drops repeats, so one stop gives one load.
     */
    private suspend fun LazyListState.watchListEnd(vm: ReturnGoodsManageViewModel) {
        snapshotFlow { isScrollInProgress }
            .distinctUntilChanged()
            .filter { !it }
            .collect(ListStateCollector(vm))
    }

    private class ListStateCollector(
        private val vm: ReturnGoodsManageViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            loadFirstPage(value)
        }

        /**
         * After the filter, value is always false and unused. Every scroll stop fetches page 1,
         * not the next page.
         */
        private suspend fun loadFirstPage(value: Boolean) {
            vm.fetchPage(1)
        }
    }

    /**
     * The third argument is true only for the first row, index 0.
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

    private fun returnOrderListFooter(
        model: ReturnGoodsManageViewModel,
    ): @Composable LazyItemScope.() -> Unit = {
        ListFooterView(model.hasNextPage)
    }

    /**
     * A null name shows as empty text, kept to one ellipsized line. The second Text passes the raw
     * row index, as a string, to getOrderCount.
     */
    private fun avatarAndNameContent(
        name: String?,
        index: Int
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
                index.toString()
            ),
            modifier = Modifier.padding(start = 12.dp, end = 2.dp),
            color = MaterialTheme.colors.textColor,
            fontSize = 16.sp
        )
    }

}
