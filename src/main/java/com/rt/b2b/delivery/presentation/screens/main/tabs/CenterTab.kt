/*
 * Provides a Voyager tab that shows CenterScreen. Content hands off to contentView, which gets a
 * CenterScreenViewModel from Koin, scoped to this screen, and passes it down, while options gives
 * the tab bar this tab's index, icon and title.
 */
package com.rt.b2b.delivery.presentation.screens.main.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

import com.rt.b2b.delivery.presentation.screens.center.CenterScreen
import com.rt.b2b.delivery.presentation.screens.center.CenterScreenViewModel

import app.strings.Res
import app.strings.mineTitle
import app.strings.myN

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

object CenterTab : Tab {

    @Composable
    override fun Content() {
        contentView()
    }

    @Composable
    fun contentView(
        model: CenterScreenViewModel = koinScreenModel()
    ) {
        CenterScreen(vm = model)
    }

    override val options: TabOptions
        @Composable
        get() {
            // The icon and title are read here, outside remember, because remember's calculation
            // lambda cannot call composable functions.
            val icon = painterResource(Res.drawable.myN)
            val title = stringResource(Res.string.mineTitle)

            return remember {
                TabOptions(
                    index = 2u,
                    title = title,
                    icon = icon
                )
            }
        }
}
