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
import com.rt.b2b.delivery.presentation.screens.dialog.showConfirmDialog
import com.rt.b2b.delivery.presentation.screens.dialog.showDualDialog
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterDialog

import org.jetbrains.compose.resources.stringResource

import resources.Res
import resources.signAddDifference
import resources.signSuccess

import theme.pageBackground

import app.payment.ui.SignBottomButtonView
import app.payment.ui.SignOrderView
import sign.drawSignPay
import sign.signPriceView

class SignSuccessScreen(
    private val screenParams: String,
) : BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(statusBarColor = Color.Companion.h())
        mainContent()
    }

    @Composable
    fun mainContent(
        model: SignSuccessViewModel = koinScreenModel(),
        navigator: Navigator = LocalNavigator.currentOrThrow,
    ) {
        // The Unit key runs initialize once when this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            model.initialize(screenParams, navigator)
        }
        // This runs on every recomposition with the screen's hashCode(), which onBackPress also
        // sends.
        model.bindView(hashCode())

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.pageBackground),
        ) {
            // Back from the title bar asks for confirmation through the paying dialog rather than
            // leaving directly.
            TitleBarContent(
                title = stringResource(Res.string.signSuccess), onBack = {
                    model.setShowPayingDialog(true)
                })
            // Until page data exists, only the title bar is shown.
            if (model.pageData() != null) {
                Column(
                    modifier =
                        Modifier.fillMaxSize().weight(1f, true).verticalScroll(rememberScrollState())
                ) {
                    SignOrderView(signSuccessViewModel = model)
                    signPriceView(signSuccessViewModel = model)
                    drawSignPay(signSuccessViewModel = model)
                }
                val data: StaticItemData? = model.uiState().staticItem()
                val key = data?.key
                // no bottom button for item keys 2 and 3
                if (key != 3 && key != 2) {
                    SignBottomButtonView(
                        title = stringResource(Res.string.signSuccess),
                        onClick = { model.confirmPayment(navigator) },
                    )
                }
            }
        }
        if (model.uiState().isLoading()) {
            LoadingView()
        }

        // Each dialog checks its own state, so several may be composed at once.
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
        if (model.isShowOrderDialog()) {
            // Both confirm and dismiss only hide the dialog.
            showConfirmDialog(true, true, title = model.uiState().orderDialogText(), onDismissRequest = {
                model.setShowOrderDialog(false)
            }, onConfirm = { model.setShowOrderDialog(false) })
        }
    }

    @Composable
    private fun showChoosePayTypeDialog(model: SignSuccessViewModel) {
        // Unlike the other dialogs, this one is composed without a visibility check here.
        ChoosePayTypeDialog(model.payTypeState())
    }

    @Composable
    private fun payLaterDialog(model: SignSuccessViewModel) {
        if (model.uiState().payLaterState().isVisible()) {
            PayLaterDialog(model.uiState().payLaterState())
        }
    }

    @Composable
    private fun showIsPayingDialog(
        model: SignSuccessViewModel,
        navigator: Navigator = LocalNavigator.currentOrThrow,
    ) {
        // Confirming only closes the dialog. Dismissing also hands control to
        // onPayingDialogDismiss with the navigator.
        if (!model.isShowPayingDialog()) return
        showDualDialog(
            true, true,
            title = stringResource(Res.string.signAddDifference), onConfirm = {
                model.setShowPayingDialog(false)
            }, onDismiss = {
                model.setShowPayingDialog(false)
                model.onPayingDialogDismiss(navigator)
            })
    }

    override fun onBackPress(): Boolean {
        // This uses the same hashCode() that was passed to bindView, so the event refers to this
        // screen instance.
        getEventBus().send(ProgressEvent(hashCode()))
        return false
    }
}
