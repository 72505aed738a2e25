/*
 * Renders a QR-code scan page for WeChat sign-off and sends each scanned result to
 * SignWechatViewModel. mainContent initialises the view model once with wechatParams and the
 * navigator. It then draws the title bar and scan area, overlays the loading view and dialogs, and
 * requests camera permission. Granting permission clears isActive, which lets SignScanView show a
 * scanner; denying it sets isActive and shows a snackbar. The scanner used depends on the app
 * channel, and both scanner callbacks end in vm.onQrCodeScanned.
 */
package com.rt.b2b.delivery.presentation.screens.manager.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.koin.koinScreenModel

import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.common.requestPermission
import com.rt.b2b.delivery.AppBootstrap
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.SignWechatViewModel
import com.rt.b2b.delivery.scanner.ScannerWithPermissionMessage

import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CAMERA

import managerdialog.ManagerDialog

import scan.ScanDefBorderCompose
import scan.SignWechatCompose

import app.strings.Res
import app.strings.permission_no_camera
import app.strings.sign_wechat_scan_title

import theme.pageBackground
import theme.scanAreaBackground

import org.jetbrains.compose.resources.stringResource

import qrscanner.QrScanner

/**
 * 微信签收扫描父页面
 */
class SignWechatScanScreen(private val wechatParams: String) : BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)
        mainContent()
    }


    @Composable
    fun SignScanView(vm: SignWechatViewModel) {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(MaterialTheme.colors.scanAreaBackground)
        ) {

            // The scanner is composed only while isActive is false and isButtonEnabled is true.
            // Permission denial sets isActive, and the first QrScanner result clears
            // isButtonEnabled, so either one removes the scanner from the screen.
            if (!vm.isActive && vm.isButtonEnabled) {
                scanAndroidIosView(vm)
            }

            // Box draws later children above earlier ones, so this sign-off UI sits on top of the
            // camera view.
            SignWechatCompose(vm)

        }
    }

    /**
     * 获取相机权限
     */
    @Composable
    fun checkPermission(vm: SignWechatViewModel) {

        //获取权限提示文案
        val permissionText = stringResource(Res.string.permission_no_camera)

        //相机权限请求
        val cameraPermission = Permission.CAMERA

        // This runs from mainContent, so it is reached again whenever mainContent recomposes, not
        // only on first display.
        requestPermission(
            cameraPermission,
            onGrant = {
                //获取权限成功，显示扫描二维码控件
                vm.setActive(false)
            },
            onDenied = { onPermissionDenied(vm, permissionText) })


    }


    /**
     * Default arguments are resolved during composition: the view model comes from Koin for this
     * screen, and currentOrThrow throws when no navigator is provided.
     */
    @Composable
    fun mainContent(
        vm: SignWechatViewModel = koinScreenModel<SignWechatViewModel>(),
        navigator: Navigator = LocalNavigator.currentOrThrow,
    ) {
        // The Unit key makes initialize run once when this content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            vm.initialize(
                wechatParams = wechatParams,
                navigator = navigator
            )
        }

        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.pageBackground)
        ) {
            TitleBarContent(stringResource(Res.string.sign_wechat_scan_title))

            //微信签收界面布局
            SignScanView(vm = vm)
        }

        //全屏loading
        if (vm.isLoading) {
            // LoadingView comes after the Column, so it draws over the title bar and scan area
            // while isLoading is true.
            LoadingView()
        }

        //弹框处理
        ManagerDialog(vm)

        //权限校验
        checkPermission(vm)
    }

    @Composable
    private fun scanAndroidIosView(mViewModel: SignWechatViewModel) {

        // The special channel uses ScannerWithPermissionMessage with a separate default border
        // overlay. Other channels use QrScanner with the torch and the finder overlay turned off.
        if (AppBootstrap.isSpecialChannel()) {
            ScannerWithPermissionMessage(
                modifier = Modifier.fillMaxSize(),
                onScanned = { result -> onQrScanned(mViewModel, result) },
            )
            ScanDefBorderCompose()
        } else {
            QrScanner(
                modifier = Modifier.fillMaxSize(),
                flashlightOn = false,
                finderOn = false,
                onCompletion = { result -> onQrCodeChanged(mViewModel, result) },
                onFlashlightChanged = { on -> onTorchChanged(on) },
                onFailure = { error -> showScanError(error) }
            )
        }
    }


    private fun onPermissionDenied(mViewModel: SignWechatViewModel, permissionText: String) {
        // Setting isActive hides the scanner through the condition in SignScanView.
        mViewModel.setActive(true)
        SnackbarMessenger.showMessage(permissionText)
    }


    /**
     * Returns true for every result. Unlike onQrCodeChanged, it does not check isButtonEnabled, so
     * each callback reaches the view model.
     */
    private fun onQrScanned(mViewModel: SignWechatViewModel, result: String): Boolean {
        mViewModel.onQrCodeScanned(result)
        return true
    }

    private fun onQrCodeChanged(mViewModel: SignWechatViewModel, result: String) {
        // The first result clears isButtonEnabled. Later results are dropped until something sets
        // the flag back to true.
        if (mViewModel.isButtonEnabled) {
            // onCompletion扫码回调多次的保护标识，防止快速多次触发扫码
            mViewModel.setButtonEnabled(false)
            mViewModel.onQrCodeScanned(result)
        }
    }

    private fun onTorchChanged(on: Boolean) {
        // 闪光灯状态变化，无需处理
    }


    /**
     * The scanner's failure text is shown unchanged as a snackbar message.
     */
    private fun showScanError(error: String) {
        SnackbarMessenger.showMessage(error)
    }

}
