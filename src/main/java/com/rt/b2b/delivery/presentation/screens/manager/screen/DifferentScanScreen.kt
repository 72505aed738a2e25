/*
 * A Voyager screen that shows a code scanner and hands the scanned text back to the previous
 * screen. mainContent picks between two scanner layouts using AppBootstrap.isSpecialChannel(); the
 * other branch shows QrScanner with a border overlay and asks for the camera permission. Two state
 * fields decide whether any scanner is drawn: it shows only while no code has been captured and
 * showCameraDisable is true. On a scan, the text is stored, sent on the event bus as an
 * ErrorCodeEvent, and the navigator pops this screen.
 */
package com.rt.b2b.delivery.presentation.screens.manager.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.strings.Res
import app.strings.codeScanPermission
import app.strings.codeScanTitle
import app.ui.core.ErrorCodeEvent

import scan.ScanDefBorderCompose

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.rt.b2b.delivery.AppBootstrap
import com.rt.b2b.delivery.domain.usecase.common.requestPermission
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.scanner.ScannerWithPermissionMessage

import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CAMERA

import theme.pageBackground
import theme.scanBackground

import org.jetbrains.compose.resources.stringResource

import qrscanner.QrScanner

/**
 * 针对不同系统的Scan界面
 */
class DifferentScanScreen: BDAppScreen() {

    /**
     * Starts true, so the scanner is drawn before the permission result arrives; only a denial
     * sets it false, which removes either scanner from composition.
     */
    private var showCameraDisable by mutableStateOf(true)
    /**
     * Empty means nothing has been scanned yet; any non-empty value hides the scanner.
     */
    private var qrCodeURL by mutableStateOf("")

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.Transparent)
        mainContent()
    }

    @Composable
    fun mainContent(
        navigator: Navigator = LocalNavigator.currentOrThrow
    ) {
        Column (
            modifier = Modifier.fillMaxSize(1f).background(color = MaterialTheme.colors.pageBackground)
        ) {
            TitleBarContent(
                stringResource(Res.string.codeScanTitle)
            )
            // In this branch ScannerWithPermissionMessage is used and checkPermission is not
            // called, so showCameraDisable stays true here.
            if(AppBootstrap.isSpecialChannel()) initIosScanView(navigator)
            else{
                DifferentScanView(navigator)
                // Runs after the scanner is placed, so a denial switches the already drawn scanner
                // off.
                checkPermission()
            }
        }
    }

    /**
     * 用于Android的扫码组建
     */
    @Composable
    fun DifferentScanView(navigator: Navigator) {
        Box(modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colors.scanBackground)){
            ScannerView(navigator)
            ScanDefBorderCompose()
        }
    }

    /**
     * 相机组建
     */
    @Composable
    fun ScannerView(navigator: Navigator) {
        // Both views use this same gate, so a denial or a completed scan leaves only the
        // background and title bar.
        if (
            qrCodeURL.isEmpty()
            && showCameraDisable
        ){
            QrScanner(
                Modifier.fillMaxWidth().fillMaxHeight(),
                false,
                false,
                {
                    // Storing the text first makes the gate above false, so the scanner is dropped
                    // on the next recomposition while the pop completes.
                    qrCodeURL = it
                    getEventBus().send(ErrorCodeEvent(qrCodeURL))
                    navigator.pop()
                },
                {},
                {
                    // The third callback's value is shown as a snackbar; the second callback does
                    // nothing.
                    SnackbarMessenger.showMessage(it)
                }
            )
        }
    }

    /**
     * 检测相机权限
     */
    @Composable
    fun checkPermission(){
        // Read here, during composition, because the denied callback below uses the text outside
        // composition.
        val permissionText = stringResource(Res.string.codeScanPermission)
        requestPermission(
            permission = Permission.CAMERA,
            onGrant = {
                showCameraDisable = true
            },
            onDenied = {
                showCameraDisable = false
                SnackbarMessenger.showMessage(permissionText)
            }
        )
    }

    /**
     * IOS的扫码组建
     */
    @Composable
    fun initIosScanView(navigator: Navigator) {
        // Same gate as ScannerView; unlike the other branch, the background box is also skipped
        // when it fails.
        if (
            qrCodeURL.isEmpty()
            && showCameraDisable
        ) {
            Box(modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colors.scanBackground)) {
                ScannerWithPermissionMessage(
                    modifier = Modifier.fillMaxSize(),
                    onScanned = {
                        qrCodeURL = it
                        getEventBus().send(ErrorCodeEvent(qrCodeURL))
                        navigator.pop()
                        true
                    }
                )
                ScanDefBorderCompose()
            }
        }
    }
}
