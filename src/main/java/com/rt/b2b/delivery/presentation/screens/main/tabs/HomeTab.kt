/*
 * Provides the Voyager tab for HomeScreen at index 0u. Content calls contentView, which gets a
 * HomeScreenViewModel scoped to this screen from Koin and renders HomeScreen with it, while
 * options describes the tab for the tab bar.
 */
package com.rt.b2b.delivery.presentation.screens.main.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

import com.rt.b2b.delivery.presentation.screens.home.HomeScreen
import com.rt.b2b.delivery.presentation.screens.home.HomeScreenViewModel

import app.strings.Res
import app.strings.homeN
import app.strings.mainNoPermission

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

object HomeTab : Tab {

    @Composable
    override fun Content() {
        contentView()

    }

    @Composable
    fun contentView(
        model: HomeScreenViewModel = koinScreenModel()
    ) {
        HomeScreen(vm = model)
    }

    override val options: TabOptions
        @Composable
        get() {
            val icon = painterResource(Res.drawable.homeN)
            // The tab title comes from the mainNoPermission string resource.
            val title = stringResource(Res.string.mainNoPermission)

            // remember has no keys, so the TabOptions built on the first composition, with that
            // icon and title, are kept for as long as this call site stays in the composition.
            return remember {
                TabOptions(
                    index = 0u,
                    title = title,
                    icon = icon
                )
            }
        }
}
