/*
 * Builds an editing screen for per-good quantity differences on an order, using Voyager navigation
 * and Compose. The JSON screen parameters go to the view model once, on first composition. Each
 * scanned code from the event bus replaces the view model's keywords and refreshes the entries.
 * Two dialogs are driven by view-model flags (staticItemsLoaded and confirmVisible), and their
 * callbacks clear those flags to close them. The bottom buttons either push a new copy of this
 * screen with isOriginal set to 1, or check that goods with a difference have reasons before
 * confirming.
 */
package com.rt.b2b.delivery.presentation.screens.manager.screen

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
import androidx.compose.ui.platform.LocalFocusManager
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.data.remote.dto.manager.OrderGood
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DifferentEditViewModel
import managerdialog.showChooseDifferReasonDialog
import app.ui.core.ErrorCodeEvent
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import delivery.manager.model.DifferentEditParam
import app.strings.Res
import app.strings.differ_complete_fail
import app.strings.differenceAddCountLimit
import app.strings.differenceAddTitle
import theme.pageBackground
import widgets.DifferentBottomButtons
import differedit.EditContentCompose
import differedit.EditHeadCompose
import differedit.EditDifferCountDialog

/**
 * screenParams is a JSON string for DifferentEditParam. It is handed to the view model unchanged
 * and decoded again when the screen is reopened.
 */
class DifferentEditScreen(private val screenParams:String) : BDAppScreen() {
    /**
     * uniqueScreenKey gives every instance its own key, so a pushed copy of this screen does not
     * share a stack key with the one below it.
     */
    override val key: String = uniqueScreenKey

    /**
     * 差异原因选择弹窗
     */
    @Composable
    private fun DifferentEditViewModel.showDifferReasonDialog() {
        if (staticItemsLoaded.not()) return

        // Preselects the selected good's current selectPayItem; with no selected good, the first
        // static item is highlighted instead.
        val itemSelected = if (this.selectedGood != null) this.selectedGood?.selectPayItem else staticItems[0]
        showChooseDifferReasonDialog(
            staticItems, itemSelected, {
                staticItemsLoaded = false
            },
            { itemData ->
                staticItemsLoaded = false
                updateReason(itemData)
            }
        )
    }

    /**
     * 底部两个按钮
     */
    @Composable
    private fun DifferentEditViewModel.DifferentBottomView(navigator: Navigator) {
        // Resolved here in composable scope, because the button lambdas below are not composable.
        val completeFailText = stringResource(Res.string.differ_complete_fail)
        DifferentBottomButtons(
            model = this,
            repatleAction = {
                val param = getJson().decodeFromString<DifferentEditParam>(screenParams)
                param.let {
                    // Only the decoded copy is changed, so this screen's own screenParams keep
                    // their original isOriginal value.
                    it.isOriginal = 1
                }
                navigator.push(DifferentEditScreen(getJson().encodeToString(param)))
            },
            completeAction = {
                val differComplete = buildCompleteRequest()

                if (differComplete.orderGoods.isNotEmpty() && differComplete.orderGoods.size > 0) {
                    // A good blocks completion when its reason is null or empty and
                    // differenceCount is not 0.0. For example, count 2 with no reason shows the
                    // snackbar and returns without confirming, while count 0 with no reason
                    // passes. A null count also blocks, since null != 0.0.
                    differComplete.orderGoods.forEach { goodItem ->
                        if (goodItem.reason.isNullOrEmpty() && goodItem.differenceCount?.toDouble() != 0.0) {
                            SnackbarMessenger.showMessage(completeFailText)
                            return@DifferentBottomButtons
                        }
                    }
                }
                confirmDifferComplete(differComplete, navigator)
            },
        )
    }

    /**
     * 差异操作弹窗
     */
    @Composable
    private fun DifferentEditViewModel.showDifferCountDialog() {
        // Shown only while confirmVisible is set. Both callbacks clear it before acting.
        if (confirmVisible.not()) return

        // Falls back to an empty OrderGood, so the dialog still composes when no good is selected.
        val good = this.selectedGood ?: OrderGood()
        EditDifferCountDialog(good,
            {
                confirmVisible = false
            },
            { result ->
                confirmVisible = false
                updateDifferCount(result)
            })
    }

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)

        mainContent()
    }

    @Composable
    fun mainContent(
        eventBus: ChannelEventBus = koinInject(),
        vm: DifferentEditViewModel = koinScreenModel(),
        navigator: Navigator = LocalNavigator.currentOrThrow
    ) {
        //软键盘管理器
        val focusManager = LocalFocusManager.current

        // Resolved here because stringResource is composable and loadFromArgs runs in a coroutine.
        val addCountLimit = stringResource(Res.string.differenceAddCountLimit)

        // Keyed on Unit, so the arguments load once per entry into composition, not on
        // recomposition.
        LaunchedEffect(Unit) {
            vm.loadFromArgs(screenParams, navigator, addCountLimit)
        }

        // 监听扫码事件，更新关键字并刷新
        LaunchedEffect("EventDifferentScan") {
            // Collection lasts as long as this effect stays in composition, and every received
            // code triggers a fresh refresh.
            eventBus.receiveAsFlow(ErrorCodeEvent).collect {
                vm.keywords = it.code
                vm.refreshEntry()
            }
        }

        // Tapping empty page space clears focus, which hides the soft keyboard.
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.pageBackground).clickableNoIndication { focusManager.clearFocus() }) {
            TitleBarContent(
                title = stringResource(Res.string.differenceAddTitle)
            )

            // weight(1f) gives the scrolling list the leftover height, keeping the bottom buttons
            // pinned below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(state = rememberScrollState())
            ) {

                EditHeadCompose(vm)

                vm.orderGoods.forEachIndexed { index, good ->
                    EditContentCompose(vm, good, index)
                }
            }

            vm.DifferentBottomView(navigator = navigator)
        }

        // The dialogs are composed after the Column so they draw above the page, and LoadingView
        // comes last so it covers everything while loading.
        vm.showDifferReasonDialog()

        vm.showDifferCountDialog()

        if (vm.loading){
            LoadingView()
        }
        
    }
}
