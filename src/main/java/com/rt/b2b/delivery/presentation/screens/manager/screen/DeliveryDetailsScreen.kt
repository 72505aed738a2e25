/*
 * Builds a delivery details page with a title bar, a paged order list that has a search header and
 * a sticky tab, and a bottom action button. Dialogs are layered over the page, and most of them
 * show or hide from flags on DeliveryDetailsViewModel. The view model is initialized once from the
 * constructor arguments. After that, the list asks it for the next page each time scrolling
 * reaches the end. The bottom button branches on isManagerView: the manager path submits an upload
 * and pops on success, and the other path either starts a direct sign or fetches a signer list,
 * and may open CalriTraScreen with JSON-encoded params.
 */
package com.rt.b2b.delivery.presentation.screens.manager.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.payment.GetUploadStateSource
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.screens.manager.compose.manager.ListFooterLoadingView
import com.rt.b2b.delivery.presentation.components.LoadingDialog
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.dialog.ChooseOrderDialog
import com.rt.b2b.delivery.presentation.screens.dialog.DirectSignDialog
import com.rt.b2b.delivery.presentation.screens.dialog.DirectSignDialogViewModel
import com.rt.b2b.delivery.presentation.screens.dialog.showCommonDialog
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DeliveryDetailsViewModel
import com.rt.b2b.delivery.presentation.screens.payment.CalriTraScreen
import managerdialog.showSearchEmptyDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import calritra.CalriTraScreenParams
import app.strings.Res
import app.strings.agree
import app.strings.deliveryManageListToastTakeSuccess
import app.strings.telvoZaTitle
import app.strings.telvoZaActionSign
import app.strings.telvoZaActionTake
import theme.bottomBackground
import theme.textPrimary
import app.telvoza.compose.DetailHeadCompose
import app.telvoza.compose.detailSearch
import app.telvoza.compose.DetailTabCompose
import app.telvoza.compose.DetailOrderCompose

/**
 * pageFrom, stationNo and orderNo are passed unchanged to the view model's initialize call, and
 * the screen itself reads none of them again.
 */
class DeliveryDetailsScreen(
    private val pageFrom:String,
    private val stationNo: String,
    private val orderNo:String,
) : BDAppScreen(){
    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)
        contentView()
    }

    @Composable
    fun contentView(
        eventBus: ChannelEventBus = koinInject(),
        vm: DeliveryDetailsViewModel = koinScreenModel(),
    ){
        // 收起键盘
        val focusManager = LocalFocusManager.current
        val uploadStateSource = koinInject<GetUploadStateSource>()
        // remember keeps one DirectSignDialogViewModel across recompositions, and that same
        // instance goes both to DirectSignDialog and, through the bottom button, to
        // startDirectSign.
        val mSignViewModel = remember { DirectSignDialogViewModel(uploadStateSource) }
        // 使用 Voyager 的 Navigator
        val navigator = LocalNavigator.currentOrThrow

        // Keyed on Unit, this effect runs once when the content enters composition, so
        // recomposition does not re-initialize the view model.
        LaunchedEffect(Unit) {
            vm.initialize(1,pageFrom,stationNo, orderNo)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .clickableNoIndication {
                    // 收起键盘
                    focusManager.clearFocus()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleBarContent(title = stringResource(Res.string.telvoZaTitle))

            // weight(1f) gives the list all the height the title bar and the bottom button leave,
            // so the button stays pinned at the bottom.
            Column(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)) {
                orderListView(vm)
            }
            BottomButtonCompose(vm, navigator, mSignViewModel)
        }

        // 显示签收loading框
        if(vm.isUploading){
            LoadingDialog()
        }
        showSearchEmptyDialog(vm)

        chooseOrderDialog(vm)

        DirectSignDialog(mSignViewModel)

        showSignUpError(vm)
    }

    @Composable
    private fun headSearchCompose(model: DeliveryDetailsViewModel) {
        DetailHeadCompose(vm = model)
        // Clearing empties the keyword and reloads from page 1, while a search action with null
        // text searches for an empty string.
        detailSearch(model,
            onClear = { text ->
                model.keywords = ""
                model.loadMoreItems(1)
            },
            onSearchAction = { text ->

                model.searchItems(text?: "")
            }
        )
    }

    // 底部操作按钮
    @Composable
    fun BottomButtonCompose(vm: DeliveryDetailsViewModel, navigator:Navigator, mSignViewModel: DirectSignDialogViewModel) {
        bottomButtonView(vm) {
            onSignClick(vm,mSignViewModel, navigator)
        }
    }

    @Composable
    private fun chooseOrderDialog(model: DeliveryDetailsViewModel){
        // The dialog stays on screen as long as the signer list is loaded. Confirming or cancelling
        // clears that state.
        if(model.signerList.isLoaded()){
            val selectedSigner = model.signerList
            ChooseOrderDialog(
                selectedSigner,
                { result ->
                    model.loadOrderDetails(1, result.selectedOrderNos)
                }
            )
        }
    }

    @Composable
    private fun showSearchEmptyDialog(model: DeliveryDetailsViewModel){
        if(model.isEmpty){
            showSearchEmptyDialog {
                // isEmpty is reset first so the dialog is gone on the next recomposition, then the
                // keyword is dropped and page 1 is reloaded.
                model.isEmpty = false
                model.keywords = ""
                model.loadMoreItems(1)
            }
        }
    }

    @Composable
    private fun showSignUpError(model: DeliveryDetailsViewModel){
        // isSubmitted is set by applySignInput, and both dismissing and confirming clear it, so
        // the dialog closes on either action.
        if(!model.isSubmitted){
            return
        }

        // The dialog message is whatever applySignInput stored in selectedSigner, which may be an
        // empty string.
        val text = model.selectedSigner
        showCommonDialog(
            onDismissRequest = {
                model.isSubmitted = false
            },
            firstAction = {
                model.isSubmitted = false
            },
            message = text,
            firstText = stringResource(Res.string.agree)
        )
    }

    @Composable
    private fun bottomButtonView(
        model: DeliveryDetailsViewModel,
        onSignClick: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(49.dp)
                .background(color = MaterialTheme.colors.bottomBackground)
                .clickableNoIndication {
                    onSignClick()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (model.isManagerView()) stringResource(Res.string.telvoZaActionTake) else stringResource(Res.string.telvoZaActionSign),
                color = MaterialTheme.colors.textPrimary,
                fontSize = 18.sp
            )
        }
    }

    @Composable
    private fun orderListView(model: DeliveryDetailsViewModel){
        val listState = rememberLazyListState()

        // 检查是否有下一页未加载的数据
        val hasMoreData = model.hasNextPage

        // 只有在有更多数据时才启用滚动监听
        if (hasMoreData) {
            // 监听滚动状态
            LaunchedEffect(listState) {
                // snapshotFlow emits the current value first, so a list too short to scroll (false
                // at once) loads the next page right away. After that, distinctUntilChanged allows
                // only one load per arrival at the bottom. For example, if getPageNo() returns 2,
                // reaching the end requests page 3.
                snapshotFlow { listState.canScrollForward }
                    .distinctUntilChanged()
                    .filter { !it } // 只在无法继续向下滚动时触发
                    .collect {
                        // 加载下一页
                        model.loadMoreItems(model.getPageNo() + 1)
                    }
            }
        }

        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            BuildOrderList(model,this)
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    private fun BuildOrderList(model: DeliveryDetailsViewModel, scope: LazyListScope) {
        // 1. 搜索
        scope.item { headSearchCompose(model) }

        // 2. 固定tab
        scope.stickyHeader { DetailTabCompose(vm = model) }

        // 3. 货物详情列表
        scope.items(model.detailItems) { item ->
            DetailOrderCompose(
                telvoZa = item
            )
        }

        // 4. 列表底部
        scope.item { if (model.hasNextPage) ListFooterLoadingView() }
    }

    private fun popBack(navigator: Navigator) {
        navigator.pop()
    }

    private fun applySignInput(model: DeliveryDetailsViewModel, input: String?) {
        // A null input becomes an empty string, and setting isSubmitted afterwards makes
        // showSignUpError display it.
        model.selectedSigner = input ?: ""
        model.isSubmitted = true
    }

    private fun openCalriTra(model: DeliveryDetailsViewModel, navigator: Navigator) {
        // The params take the view model's stationNo and orderNos and null as the third argument,
        // then are encoded with the shared Json instance into the string CalriTraScreen takes.
        val params = CalriTraScreenParams(
            stationNo = model.stationNo,
            orderNo = model.orderNos,
            null
        )
        val json = getJson()

        val argsJson = json.encodeToString(CalriTraScreenParams.serializer(), params)
        navigator.push(CalriTraScreen(argsJson))
    }

    /**
     * Pops this screen before pushing, so going back from the sign screen skips this one.
     * openCalriTra keeps it on the stack instead.
     */
    private fun popAndOpenCalriTra(navigator: Navigator, model: DeliveryDetailsViewModel) {
        // Popping first means CalriTraScreen replaces this screen on the stack instead of sitting
        // on top of it.
        navigator.pop()

        val params = CalriTraScreenParams(
            stationNo = model.stationNo,
            orderNo = model.orderNos,
            null
        )
        val json = getJson()

        val argsJson = json.encodeToString(CalriTraScreenParams.serializer(), params)
        navigator.push(CalriTraScreen(argsJson))
    }

    private fun onSignClick(model: DeliveryDetailsViewModel, mSignViewModel: DirectSignDialogViewModel, navigator: Navigator){
        // Manager view goes straight to an upload. Otherwise, the choice depends on whether every
        // item is checked.
        if (model.isManagerView()) {
            model.submitUpload { success ->
                onSignResult(navigator, success)
            }
        } else {
            if (model.isAllChecked()) {
                // When all items are checked, a direct sign starts. One callback opens
                // CalriTraScreen with this screen kept on the stack, and the other returns to the
                // previous screen.
                model.startDirectSign(mSignViewModel, {
                    openCalriTra(model, navigator)
                }, {
                    popBack(navigator)
                })
            }  else {
                // When not all items are checked, the signer list is requested. Its first callback
                // stores the received text and raises the error dialog, and its second replaces
                // this screen with CalriTraScreen.
                model.getSignUpList({ input ->
                    applySignInput(model, input)
                }, {
                    popAndOpenCalriTra(navigator, model)
                })
            }
        }
    }

    private fun onSignResult(navigator: Navigator, success: Boolean) {
        // Only success shows the snackbar and leaves the screen; on failure nothing is shown here
        // and the screen stays open.
        if (success) {
            SnackbarMessenger.showResource(Res.string.deliveryManageListToastTakeSuccess)
            navigator.pop()
        }
    }
}
