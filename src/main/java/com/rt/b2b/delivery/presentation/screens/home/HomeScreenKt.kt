/*
 * Shows the home screen, loading the page data once when the screen enters composition. The header
 * and the menu get the same view model and share its state. The loading view is drawn while
 * vm.loading is true.
 */
package com.rt.b2b.delivery.presentation.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.screens.home.compose.HomeHeadCompose
import com.rt.b2b.delivery.presentation.screens.home.compose.HomeMenuCompose
import theme.screenBackground

@Composable
fun HomeScreen(modifier: Modifier = Modifier, vm: HomeScreenViewModel) {
    // The Unit key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        vm.loadMainPage()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(MaterialTheme.colors.screenBackground)
            .padding(bottom = 50.dp)
    ) {
        HomeHeadCompose(vm = vm)
        HomeMenuCompose(vm = vm)
    }
    // Loading overlay on top of the content
    if (vm.loading) {
        // This is declared after the Column, so it is drawn after the header and menu.
        LoadingView()
    }
}
