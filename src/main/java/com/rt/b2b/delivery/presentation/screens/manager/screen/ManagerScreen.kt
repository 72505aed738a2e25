/*
 * Builds the delivery manager page: a header, a search box and the tab area stacked in a full-size
 * column, with the empty-search dialog and a loading view placed after it. ManagerScreenViewModel
 * holds the shared state. The screen reads showSearchDialog and the audit-loading check from it
 * and drives it through selectTab, searchOrders and loadPage. The selected tab is set from two
 * places: the view model's own stored tab on first composition, and each CountEvent received from
 * the event bus.
 */
package com.rt.b2b.delivery.presentation.screens.manager.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.ManagerHeadCompose
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.ManagerSearchCompose
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.ManagerTabCompose
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.ManagerScreenViewModel

import managerdialog.showSearchEmptyDialog

import app.ui.core.CountEvent

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import app.strings.Res
import app.strings.deliveryManageSearchHint
import app.strings.search_500orders

@Composable
fun ManagerScreen(
    modifier: Modifier = Modifier,
    vm: ManagerScreenViewModel,
) {
    val eventBus = koinInject<ChannelEventBus>()
    val focusManager = LocalFocusManager.current

    // The constant key starts this collector once when ManagerScreen enters composition and keeps
    // it across recompositions. It is cancelled when the screen leaves. Each CountEvent
    // switches the tab to its count.
    LaunchedEffect("EventManagerTab") {
        eventBus.receiveAsFlow(CountEvent).collect { e ->
            vm.selectTab(e.count)
        }
    }

    LaunchedEffect(Unit) {
        // Runs once on entry and re-selects the tab the view model already reports, so selectTab
        // runs even when no CountEvent arrives.
        vm.selectTab(vm.getSelectedTab())
    }


    Column(
        modifier.fillMaxWidth(1f).fillMaxHeight(1f).padding(bottom = 50.dp).clickableNoIndication {
            // Tapping any empty part of the column takes focus away from the search field, and
            // clickableNoIndication means no ripple is shown.
            focusManager.clearFocus()
        },
    ) {
        ManagerHeadCompose()
        ManagerSearchView(vm)
        ManagerTabCompose(vm = vm)
    }
    ManagerSearchDialog(vm)
    // loading 弹框
    if (vm.isNeedAuditLoading()) {
        LoadingView()
    }
}

@Composable
fun ManagerSearchDialog(vm: ManagerScreenViewModel) {
    if (vm.showSearchDialog) showSearchEmptyDialog {
        // Dismissing the dialog clears the flag first, so it is not shown again on the next
        // recomposition, then reloads the list from page 1.
        vm.showSearchDialog = false
        vm.loadPage(1)
    }
}

@Composable
fun ManagerSearchView(vm: ManagerScreenViewModel) {
    val navigator = LocalNavigator.currentOrThrow

    ManagerSearchCompose(
        hint = stringResource(Res.string.deliveryManageSearchHint),
        toastMessage = stringResource(Res.string.search_500orders),
        onSearchAction = { inputValue ->
            vm.searchOrders(inputValue) { s ->
                if (s) {
                    // A true result keeps the user on this screen and raises the empty-search
                    // dialog. A false result opens DeliverySearchScreen with the current tab type
                    // and the text that was typed.
                    vm.showSearchDialog = true
                } else {
                    navigator.push(DeliverySearchScreen( vm.getTabType(), inputValue))
                }
            }
        },
    )
}
