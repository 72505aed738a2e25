/*
 * Shows a signing result page driven by a Koin-provided SignSuccessViewModel. The model is
 * initialized once with the screen parameters and navigator. The page then draws a title bar,
 * scrollable order, price and signature views, an optional bottom button, a loading view and
 * several dialogs, each shown according to model state. The title bar's back action only sets the
 * pay-type-refreshed flag, which opens a confirm dialog that may call performSecondaryAction. A
 * system back press posts a ProgressEvent carrying the screen's hashCode, the same value passed to
 * setPageIndex.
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

import app.ui.core.ProgressEvent

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.rt.b2b.delivery.data.remote.dto.payment.StaticItemData
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.dialog.ChoosePayTypeDialog
import com.rt.b2b.delivery.presentation.screens.dialog.showCommonDialog
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterDialog

import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.cancel
import app.strings.confirm
import app.strings.sign_back_dialog
import app.strings.sign_success

import theme.pageBackground

import app.payment.ui.SignBottomButtonView
import app.payment.ui.SignOrderView
import app.payment.ui.DrawSignPay
import app.payment.ui.SignPriceView

/**
 * screenParams is not read here except to be forwarded unchanged to model.initialize.
 */
class SignSuccessScreen(
    private val screenParams: String,
) : BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)
        mainContent()
    }

    @Composable
    fun mainContent(
        model: SignSuccessViewModel = koinScreenModel(),
        navigator: Navigator = LocalNavigator.currentOrThrow,
    ) {
        // LaunchedEffect keyed on Unit runs initialize only when this composable first enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            model.initialize(screenParams, navigator)
        }
        // Unlike the effect above, this call repeats on every recomposition, always with this
        // screen instance's hashCode, matching the id that onBackPress sends.
        model.setPageIndex(hashCode())

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.pageBackground),
        ) {
            // Back here does not navigate; setting the flag makes showIsPayingDialog render on the
            // next recomposition.
            TitleBarContent(
                title = stringResource(Res.string.sign_success), onBack = {
                    model.setPayTypeRefreshed(true)
                })
            // Until getSignUpData returns non-null, only the title bar is drawn, though the
            // loading view and dialogs below are still evaluated.
            if (model.getSignUpData() != null) {
                // weight(1f, true) gives the scrolling area the height left over, so the bottom
                // button stays below it.
                Column(
                    modifier =
                        Modifier.fillMaxSize().weight(1f, true).verticalScroll(rememberScrollState())
                ) {
                    SignOrderView(vm = model)
                    SignPriceView(vm = model)
                    DrawSignPay(vm = model)
                }
                val data: StaticItemData? = model.getDomainModel().selectedPayType
                // A null selectedPayType gives a null key, which is neither 2 nor 3, so the button
                // is shown.
                val key = data?.key
                // no bottom button for item keys 2 and 3
                if (key != 3 && key != 2) {
                    SignBottomButtonView(
                        buttonText = stringResource(Res.string.sign_success),
                        onClick = { model.performPrimaryAction(navigator) },
                    )
                }
            }
        }
        // This check sits outside the getSignUpData branch, so loading can show before sign-up
        // data exists.
        if (model.getDomainModel().isLoading) {
            LoadingView()
        }

        // Each helper checks its own model state, so several dialogs may be emitted in one pass,
        // in this call order.
        showOrderDialog(model)
        // show choose pay type
        showChoosePayTypeDialog(model)
        /// 账期
        payLaterDialog(model)
        // show paying dialog
        showIsPayingDialog(model)
    }

    @Composable
    private fun showOrderDialog(model: SignSuccessViewModel) {
        // Dismissing and pressing confirm both clear the processing flag, which hides the dialog
        // on the next recomposition.
        if (model.isProcessing()) {
            showCommonDialog(title = model.getDomainModel().selectedOrderNos, onDismissRequest = {
                model.setProcessing(false)
            }, firstText = stringResource(Res.string.confirm), firstAction = { model.setProcessing(false) })
        }
    }

    @Composable
    private fun showChoosePayTypeDialog(model: SignSuccessViewModel) {
        // No visibility check is made here; the dialog receives getQrState() on every
        // recomposition.
        ChoosePayTypeDialog(model.getQrState())
    }

    @Composable
    private fun payLaterDialog(model: SignSuccessViewModel) {
        // The pay-later dialog is composed only while hasAuditStatus is true.
        if (model.getDomainModel().payLaterDialog.hasAuditStatus()) {
            PayLaterDialog(model.getDomainModel().payLaterDialog)
        }
    }

    /**
     * The default navigator uses currentOrThrow, so this composable throws when no navigator is
     * provided.
     */
    @Composable
    private fun showIsPayingDialog(
        model: SignSuccessViewModel,
        navigator: Navigator = LocalNavigator.currentOrThrow,
    ) {
        // Cancel only closes the dialog. Confirm also hands control to performSecondaryAction
        // with the navigator.
        if (!model.isPayTypeRefreshed()) return
        showCommonDialog(
            title = stringResource(Res.string.sign_back_dialog),
            onDismissRequest = { model.setPayTypeRefreshed(false) },
            firstText = stringResource(Res.string.cancel), firstAction = {
                model.setPayTypeRefreshed(false)
            }, secondText = stringResource(Res.string.confirm), secondAction = {
                model.setPayTypeRefreshed(false)
                model.performSecondaryAction(navigator)
            })
    }

    override fun onBackPress(): Boolean {
        // The event is sent before returning, tagged with the same hashCode given to setPageIndex.
        getEventBus().send(ProgressEvent(hashCode()))
        return false
    }
}
