/*
 * Shows a confirmation page built from a serialized parameter string and starts signing from it.
 * The view model loads those parameters once and supplies the order number, totals and goods list,
 * drawn in a scrollable column with cancel and confirm buttons beneath it. Confirming either
 * raises the view model's isSubmitEnabled flag, so recomposition calls openWechatScanScreen, or
 * encodes sign parameters and pushes SignSuccessScreen. A visible event on the shared event bus
 * then lets the view model pop navigation.
 */
package com.rt.b2b.delivery.presentation.screens.manager.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.rt.b2b.delivery.presentation.screens.dialog.cancelAndConfirmButtons
import app.ui.confirm.ConfirmContent
import app.ui.confirm.ConfirmHead

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.domain.model.payment.signsuccess.SignSuccessScreenParams
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DifferentConfirmViewModel
import com.rt.b2b.delivery.presentation.screens.payment.SignSuccessScreen

import app.ui.core.VisibilityEvent

import app.strings.Res
import app.strings.differConfirmTitle

import theme.pageBackground

import kotlinx.serialization.encodeToString

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * screenParams stays an encoded string here and is only handed to the view model for parsing.
 */
class DifferentConfirmScreen(private val screenParams: String) : BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)
        mainContent()
    }

    /**
     * The defaults come from Koin and the current Voyager navigator, and currentOrThrow throws
     * when no navigator is provided.
     */
    @Composable
    fun mainContent(
        eventBus: ChannelEventBus = koinInject(),
        model: DifferentConfirmViewModel = koinScreenModel(),
        navigator: Navigator = LocalNavigator.currentOrThrow
        ) {

        // The Unit key makes the load run once while the screen stays composed, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            model.loadScreenParams(screenParams, navigator)
        }

        // 微信扫码签名结果
        LaunchedEffect("SignWechatScan") {
            // This collection suspends for as long as the composable stays composed, so it keeps
            // listening after the first event.
            eventBus.receiveAsFlow(VisibilityEvent).collect {
                // Events with visible false are ignored, and only visible ones trigger the return
                // after signing.
                if (it.visible) {
                    model.popToScreenAfterSign(navigator)
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.pageBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleBarContent(stringResource(Res.string.differConfirmTitle))

            //内容区
            Column(
                modifier = Modifier.fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //头布局
                ConfirmHead(model.completeOrderNo, model.totalCount.toString(), model.totalAmount)
                //商品数据区
                model.goodItems.forEach {
                    ConfirmContent(it)
                }
            }

            //确认按钮布局
            cancelAndConfirmButtons({ navigateBack(navigator) }, { confirmSign(model, navigator) })

        }

        // The flag is view-model state read on every recomposition, so openWechatScanScreen keeps
        // being called for as long as the flag stays true.
        if (model.isSubmitEnabled) {
            openWechatScanScreen(model, navigator)
        }

        // The loading view is emitted only while the model reports loading and disappears on the
        // next recomposition after it clears.
        if (model.isLoading)
            LoadingView()
    }

    private fun navigateBack(navigator: Navigator) {
        navigator.pop()
    }

    /**
     * Picks one of two signing paths from itemData.key, and only the second path navigates
     * directly.
     */
    private fun confirmSign(
        model: DifferentConfirmViewModel,
        navigator: Navigator){
        // A key of 3 only flips the flag, so the scan step is reached through recomposition of
        // mainContent rather than through the navigator.
        if (model.itemData.key == 3) {
            // 扫码支付
            model.isSubmitEnabled = true

        } else {
            // 支付单签名确认
            val param = SignSuccessScreenParams(
                stationNo = model.differenceNo,
                orderNos = model.pageNo,
                selectedOrderNos = model.orderNo,
                payItem = model.itemData,
                differenceMap = model.completeMap,
                isReviewFail = model.isConfirmed,
            )
            // The target screen takes its arguments as one JSON string, so the params object is
            // encoded with the shared Json instance first, which requires SignSuccessScreenParams
            // to be serializable.
            val paramsInString = getJson().encodeToString(param)
            navigator.push(SignSuccessScreen(paramsInString))
        }
    }

}
