/*
 * Registers the manager screen as a navigation tab at index 1 with a localized title and icon. Its
 * content gets a ManagerScreenViewModel from Koin's screen-model scope and passes it to
 * ManagerScreen.
 */
package com.rt.b2b.delivery.presentation.screens.main.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

import com.rt.b2b.delivery.presentation.screens.manager.screen.ManagerScreen
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.ManagerScreenViewModel

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.deliverN
import app.strings.deliveryMangeTitle

object ManagerTab : Tab {

    override val options: TabOptions
        @Composable
        get() {
            val icon = painterResource(Res.drawable.deliverN)
            val title = stringResource(Res.string.deliveryMangeTitle)
            // Resources are read on every composition, but remember with no keys keeps the
            // TabOptions built on the first one.
            return remember {
                TabOptions(
                    index = 1.toUShort(),
                    title = title,
                    icon = icon
                )
            }
        }

    @Composable
    override fun Content() {
        contentView()
    }

    /**
     * The default argument lets a caller supply its own view model; otherwise Koin provides one
     * tied to this tab's screen scope.
     */
    @Composable
    fun contentView(
        viewModel : ManagerScreenViewModel = koinScreenModel<ManagerScreenViewModel>()
    ) {
        ManagerScreen(vm = viewModel)
    }
}
