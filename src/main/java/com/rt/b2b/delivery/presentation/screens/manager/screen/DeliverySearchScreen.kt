/*
 * Shows a delivery search page. On first composition it asks the screen's view model to search
 * with the tab type and keywords given to the screen. It lays out a title bar above a search tab
 * bound to that same model, and shows a loading view while the model reports loading.
 */
package com.rt.b2b.delivery.presentation.screens.manager.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.koin.koinScreenModel
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DeliverySearchViewModel
import app.delivery.search.SearchTab
import app.strings.Res
import app.strings.deliverySearchTitle
import org.jetbrains.compose.resources.stringResource
import theme.pageBackground

class DeliverySearchScreen(private val tabType: String, private val keywords: String) : BDAppScreen() {
    @Composable
    override fun Content() {
        //sync status bar colors
        ChangeStatusBarColors(Color.White)

        // Voyager scopes this model to the screen, so the search call and SearchTab share one
        // instance.
        val screenModel = koinScreenModel<DeliverySearchViewModel>()

        // Keyed on Unit, so recompositions do not repeat the search.
        LaunchedEffect(Unit) {
            screenModel.search(tabType, keywords)
        }

        Column(
            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.pageBackground),
            verticalArrangement = Arrangement.Top
        ) {

            TitleBarContent(stringResource(Res.string.deliverySearchTitle))

            SearchTab(vm = screenModel)
        }

        // Emitted after the column rather than inside it, and only while the model reports
        // loading.
        if (screenModel.isLoading) {
            LoadingView()
        }
    }
}
