/*
 * Builds the user's personal screen. On first composition it requests both statistics reports from
 * the view model, then lays out a full-size, vertically scrolling column of user, task, collection
 * and delivery sections that all share that view model. A loading view is added while the view
 * model reports loading.
 */
package com.rt.b2b.delivery.presentation.screens.center

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.screens.center.compose.MineCollectCompose
import com.rt.b2b.delivery.presentation.screens.center.compose.MineDeliverCompose
import com.rt.b2b.delivery.presentation.screens.center.compose.MineTaskCompose
import com.rt.b2b.delivery.presentation.screens.center.compose.MineUserCompose
import theme.screenBackground

/**
 * @Description: 我的模块
 */
@Composable
fun CenterScreen(
    modifier: Modifier = Modifier,
    vm: CenterScreenViewModel
) {

    // Keyed on Unit, so both requests run once while CenterScreen stays in composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        vm.getMyReportPage() // 获取统计数据
        vm.getPayReport() // 获取统计数据
    }

    // Background comes before padding in the chain, so the screen color also fills the 50 dp
    // bottom inset.
    Column(modifier = modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .verticalScroll(rememberScrollState())
        .background(MaterialTheme.colors.screenBackground)
        .padding(bottom = 50.dp)
    ) {
        MineUserCompose(vm = vm)

        // 我的业务
        MineTaskCompose(vm = vm)

        // 我的收藏
        MineCollectCompose(vm = vm)

        // 我已交付
        MineDeliverCompose(vm = vm)
    }

    // Emitted beside the column, not inside the scrolled content, and only while vm.isLoading() is
    // true.
    if (vm.isLoading())
        LoadingView()
}
