/*
 * Builds a Compose screen that loads page data through CalriTraViewModel, then shows order, price
 * and pay-type views and a sign button that opens the scan flow only after the storage permission
 * is granted. Content picks one of two start paths from pageDM.isParsed(): the first entry calls
 * onScreenEntered with screenParams, and a later composition subscribes to ChannelEventBus events
 * instead. The flag vm.initialized is shared between a delayed fallback reload and the event
 * collectors, so an event that arrives first replaces the generic reload. Dialogs and the loading
 * view are each shown only while their model state asks for them.
 */
package com.rt.b2b.delivery.presentation.screens.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.common.requestPermission
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialog
import com.rt.b2b.delivery.presentation.screens.dialog.showCommonDialog
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterDialog

import dev.icerock.moko.permissions.Permission

import app.ui.core.ClearSessionEvent
import app.ui.core.RefreshEvent
import app.ui.core.SignUpCompleteEvent
import app.ui.core.VisibilityEvent

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import dev.icerock.moko.permissions.storage.STORAGE

import app.strings.Res
import app.strings.confirm_sign
import app.strings.difference_dialog_cancel
import app.strings.difference_dialog_confirm
import app.strings.permission_no_storage
import app.strings.sign_for_receipt_title
import app.strings.sign_must_single_submit

import theme.pageBackground

import app.payment.ui.SignBottomButtonView
import app.payment.ui.SignOrderView
import app.payment.ui.SignPayTypeView
import app.payment.ui.SignPriceView

/**
 * screenParams is passed unchanged to onScreenEntered on the first load only.
 */
class CalriTraScreen(private val screenParams: String) : BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)
        // Voyager's koinScreenModel keeps the model for as long as this screen stays in the
        // navigator, so pageDM keeps its parsed state when the user comes back from another
        // screen.
        val model = koinScreenModel<CalriTraViewModel>()
        // A model whose page has not been parsed loads from screenParams; a parsed one waits for
        // bus events or the delayed reload.
        if (!model.pageDM.isParsed()) {
            initData(model)
        } else {
            restartFromOtherScreen(model)
        }
        mainContent(model)
    }

    /* 页面请求数据 */
    @Composable
    fun initData(vm: CalriTraViewModel, navigator: Navigator = LocalNavigator.currentOrThrow) {
        // Keying on Unit runs the load once when this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            vm.onScreenEntered(screenParams, navigator = navigator)
        }
    }

    @Composable
    fun restartFromOtherScreen(
        vm: CalriTraViewModel,
        bus: ChannelEventBus = koinInject(),
        navigator: Navigator = LocalNavigator.currentOrThrow
    ) {
        LaunchedEffect(Unit) {
            // Setting the flag true before the delay lets any collector below clear it; for
            // example, a SignUpCompleteEvent at 200 ms sets it false, so the check at 500 ms skips
            // the generic reload.
            vm.initialized = true;
            delay(500);
            // 延迟后若未收到事件则重新加载页面数据
            if (vm.initialized) { vm.reloadPageData(navigator); };

        }
        LaunchedEffect(Unit) {
            // Each collector clears initialized first, so its own handler replaces the fallback
            // reload in the first effect.
            bus.receiveAsFlow(SignUpCompleteEvent).collect { event ->
                vm.initialized = false;
                vm.onDifferentEdited(event, navigator);
            }
        }
        LaunchedEffect(Unit) {
            bus.receiveAsFlow(ClearSessionEvent).collect {
                vm.initialized = false;
                // Unlike the other events, a session clear calls the forced reload.
                vm.reloadPageDataForced(navigator);
            }
        }
        LaunchedEffect(Unit) {
            bus.receiveAsFlow(RefreshEvent).collect {
                vm.initialized = false;
                // The page is marked parsed before reloading, so a later composition takes the
                // event path again rather than onScreenEntered.
                vm.pageDM.setParsed(true);
                vm.reloadPageData(navigator);
            }
        }
        LaunchedEffect(Unit) {
            bus.receiveAsFlow(VisibilityEvent).collect { event ->
                if (event.visible)
                    // Only a visible event pops the screen; an event with visible false is
                    // ignored.
                    navigator.pop();
            }
        }
    }

    @Composable
    fun mainContent(
        model: CalriTraViewModel = koinScreenModel(),
        navigator: Navigator = LocalNavigator.currentOrThrow
    ) {
        Column(Modifier.fillMaxSize().background(MaterialTheme.colors.pageBackground)) {
            TitleBarContent(stringResource(Res.string.sign_for_receipt_title));

            // Until the sign-up data is set, only the title bar is shown.
            if (model.getSignUpData() != null) {
                val scrollableState = rememberScrollState()
                // The weighted column takes the height left after the title bar and button, so
                // only the order, price and pay-type views scroll.
                Column(Modifier.fillMaxWidth().weight(1f, true).verticalScroll(scrollableState)) {
                    SignOrderView(model)
                    SignPriceView(model)
                    SignPayTypeView(model)
                }
                // The button calls onSignClicked and hands it the request action; the scan screen
                // opens only once the permission is granted.
                requestPermission(permission = Permission.STORAGE,
                    onGrant = { model.openWechatScan(navigator) },
                    onDenied = { SnackbarMessenger.showResource(Res.string.permission_no_storage) }){requestPermissionAction ->

                    SignBottomButtonView(buttonText = stringResource(Res.string.confirm_sign),
                        onClick = { model.onSignClicked(navigator, requestPermissionAction) })
                }
            }
        }

        // LoadingView is composed after the page column while model.loading is true.
        if (model.loading) {
            LoadingView()
        }
        chooseOrderDialog(model)
        hasDifferenceDialog(model)
        payLaterDialog(model);
    }

    @Composable
    private fun chooseOrderDialog(model: CalriTraViewModel, navigator: Navigator = LocalNavigator.currentOrThrow) {
        // The dialog stays out of composition until checkedItems reports loaded; the chosen result
        // goes to onCashReceiptSelected.
        if(! model.checkedItems.isLoaded()) return
        ChooseOrderDialog(model.checkedItems,
            onConfirm = { result -> model.onCashReceiptSelected(result, navigator) }
        )
    }

    @Composable
    private fun hasDifferenceDialog(model: CalriTraViewModel) {
        // Every button and dismissal only sets payLaterRequired to false, which removes the dialog
        // on the next recomposition and starts no other action.
        if (model.payLaterRequired) {
            showCommonDialog(
                message = stringResource(Res.string.sign_must_single_submit),
                secondText = stringResource(Res.string.difference_dialog_confirm), firstText = stringResource(Res.string.difference_dialog_cancel),
                onDismissRequest = { model.payLaterRequired = false },
                secondAction = { model.payLaterRequired = false },
                firstAction = { model.payLaterRequired = false }
            )
        }
    }

    @Composable
    private fun payLaterDialog(model: CalriTraViewModel ){
        // The pay-later dialog is driven by its own view model and is composed only while that
        // model has an audit status.
        if (model.payLaterDialogVM.hasAuditStatus()) {
            PayLaterDialog(model.payLaterDialogVM)
        }
    }
}
