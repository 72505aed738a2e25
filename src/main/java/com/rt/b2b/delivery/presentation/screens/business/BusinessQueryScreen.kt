/*
 * Renders the business query screen from one screen-scoped view model, supplied by Koin when no
 * argument is passed. The status bar is first set to white. A full-size column then shows a title
 * bar, a top view and a menu over the page background. A load with type "1" is started on first
 * composition.
 */
package com.rt.b2b.delivery.presentation.screens.business

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.strings.ResourceScope
import app.strings.businessQueryPerformance
import cafe.adriel.voyager.koin.koinScreenModel
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.business.compose.business.BusinessQueryMenuCompose
import com.rt.b2b.delivery.presentation.screens.business.compose.business.BusinessQueryTopViewCompose
import org.jetbrains.compose.resources.stringResource
import theme.pageBackground

class BusinessQueryScreen : BDAppScreen() {
    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)
        mainContent()
    }

    @Composable
    fun mainContent(vm: BusinessQueryViewModel = koinScreenModel()) {

        // Keyed on Unit, so the effect runs once per entry into composition; loadOnce also ignores
        // calls after its first query completes, so returning to the screen does not refetch.
        LaunchedEffect(Unit) { vm.loadOnce(type = "1") }

        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.pageBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //标题
            TitleBarContent(stringResource(ResourceScope.businessQueryPerformance))

            BusinessQueryTopViewCompose(vm)
            BusinessQueryMenuCompose(vm = vm)
        }
        // isLoading is snapshot state, so when the view model flips it, this part recomposes and
        // LoadingView is added or removed.
        if (vm.isLoading) {
            LoadingView()
        }
    }

}
