/*
 * Shows the avatar change sheet, with rows for taking a photo, picking from the album or
 * cancelling. A picked or captured bitmap is first saved through the dependency handle into a
 * PictureData. Setting readyUpload then starts an effect that reads the PictureData back, encodes
 * it as JPEG and passes the bytes to ImgCutViewModel.upload. The screen model's uiState shows a
 * loading view while uploading. On success with an image link, the screen sends a UrlEvent on the
 * event bus and hides the sheet.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator

import co.touchlab.kermit.Logger

import com.hoc081098.channeleventbus.ChannelEventBus
import com.preat.peekaboo.image.picker.SelectionMode
import com.preat.peekaboo.image.picker.rememberImagePickerLauncher
import picture.model.toImageBitmap

import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.common.requestPermission
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.date.dividerColor
import com.rt.b2b.delivery.presentation.di.getAppLogger
import com.rt.b2b.delivery.presentation.platform.BDAppScreen

import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CAMERA

import kotlinx.datetime.Clock

import org.jetbrains.compose.resources.stringResource

import org.koin.compose.koinInject

import picture.model.PictureData
import picture.model.createCamera
import picture.model.createFile

import app.strings.Res
import app.strings.addImageAlbum
import app.strings.addImageCamera
import app.strings.cancel

import theme.textColor

import app.ui.core.BitmapEncoder
import app.ui.core.UrlEvent
import app.ui.core.getDependencies
import app.ui.core.navigationResult
import app.ui.core.toImageHolder

/**
 * cameraScreenKey is a plain field rather than Compose state, so assigning it does not by itself
 * cause Content to recompose.
 */
class AvatarEditScreen : BDAppScreen() {

    // Key of the pushed camera screen, used to pick up its result when coming back
    private var cameraScreenKey: String = ""

    /**
     * Renders three centered rows that emit action codes 1 (camera), 2 (album) and 3 (cancel).
     * Content's callback maps these codes to the actual work.
     */
    @Composable
    fun ComposeBody(images:List<ImageBitmap>,onClickJump: (Int) -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(1.dp)
            )
            Text(
                text = stringResource(Res.string.addImageCamera),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable { onClickJump(1) }, // <-- 只负责发出通知
                color = MaterialTheme.colors.textColor,
                fontSize = 18.sp,
                style = TextStyle(textAlign = TextAlign.Center)
            )
            // A thin divider separates the two picture sources.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = dividerColor
            )
            Text(
                text = stringResource(Res.string.addImageAlbum),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable { onClickJump(2) }, // <-- 只负责发出通知
                color = MaterialTheme.colors.textColor,
                fontSize = 18.sp,
                style = TextStyle(textAlign = TextAlign.Center)
            )
            // A thicker 5dp divider sets the cancel row apart.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp),
                color = dividerColor
            )
            Text(
                text = stringResource(Res.string.cancel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable { onClickJump(3) }, // <-- 只负责发出通知
                color = MaterialTheme.colors.textColor,
                fontSize = 18.sp,
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }
    }

    @Composable
    override fun Content() {
        // Holds the latest picked or captured bitmap; only its first element is ever saved.
        var images by remember { mutableStateOf<List<ImageBitmap>>(emptyList()) }

        // While true, requestPermission is composed. Both the grant and deny callbacks reset it,
        // so the request is not issued again on the next recomposition.
        var permissionRequested by remember { mutableStateOf(false) }

        val scope = rememberCoroutineScope()

        val logger = koinInject<Logger>()

        val screenModel = koinScreenModel<ImgCutViewModel>()
        val uiState by screenModel.uiState.collectAsState()

        // Key of the upload effect. It becomes true only in a save callback, after
        // uploadPictureData has been assigned.
        var readyUpload by remember { mutableStateOf(false) }

        val bus = koinInject<ChannelEventBus>()

        val sheetNavigator = LocalBottomSheetNavigator.current

        // This initial value is always replaced in the save callback before readyUpload turns
        // true, so the upload effect never reads it.
        var uploadPictureData by remember { mutableStateOf<PictureData>(createCamera("null")) }

        //如果是上传状态，
        when (uiState) {
            // LoadingView is drawn, and the action rows further down are still composed as well.
            ImgCutViewModel.UploadState.Loading -> {
                LoadingView()
            }

            is ImgCutViewModel.UploadState.Success -> {
                // The cast is needed because uiState is a delegated property, so Kotlin cannot
                // smart-cast it after the is check.
                val imageFile = (uiState as ImgCutViewModel.UploadState.Success).result.imageFile
                logger.e("上传成功，链接是：$imageFile")
                // Keyed on uiState, so the send and hide run once per distinct Success value. If
                // imageFile is null, the sheet stays open.
                LaunchedEffect(uiState) {
                    if (imageFile != null) {
                        bus.send(UrlEvent(imageFile))
                        sheetNavigator.hide()
                    }
                }
            }

            else -> {
                // Idle or error states are only logged.
                logger.e(uiState.toString())
            }
        }

        // The handle is shared by both flows: handle.handle saves a bitmap, and handle.read loads
        // it back for encoding.
        val deps = getDependencies(rememberCoroutineScope())
        val handle = deps.target

        // 重点是这里要更新

        val rootNavigator = LocalNavigator.currentOrThrow
        getAppLogger().e("重组后看看执行：${uploadPictureData}")
        getAppLogger().e("重组后看看执行:${readyUpload}")

        // 回来后转码
        LaunchedEffect(readyUpload) {
            // The effect also restarts when the flag goes back to false; that run does nothing.
            if (readyUpload == true) {
                getAppLogger().e("上传")
                // Reads back the saved PictureData, encodes it as JPEG and hands the bytes to the
                // screen model, which then moves uiState through Loading to its result.
                val bytes = BitmapEncoder.encodeJpeg(handle.read(uploadPictureData))
                screenModel.upload(bytes)
                // Cleared once the upload is handed on (clearing it earlier changes the key and
                // cancels this effect mid-read), so that a later pick triggers another upload.
                readyUpload = false
                getAppLogger().e("上传结束")

            }

        }

        // Picker limited to a single image. Only the first returned byte array is used, and an
        // empty result shows a snackbar instead.
        val singleImagePicker = rememberImagePickerLauncher(
            selectionMode = SelectionMode.Single,
            scope = scope,
            onResult = { byteArrays ->
                val bytes = byteArrays.firstOrNull()
                if (bytes != null) {
                    images = listOf(bytes.toImageBitmap())
                    logger.e("选取成功")
                    // The album path saves to a file-type target. The callback sets
                    // uploadPictureData and readyUpload together, so the upload effect starts with
                    // the newly saved data.
                    val pictureData = createFile("file")
                    handle.handle(pictureData, images[0].toImageHolder()) {
                        getAppLogger().e("测试看看啥时间成功")
                        uploadPictureData = pictureData
                        readyUpload = true
                        getAppLogger().e("选择收到保存成功")
                    }
                } else {
                    SnackbarMessenger.showMessage("没有选择图片")
                }
            }
        )

        // Looks up the result stored for the pushed camera screen. While no camera screen has been
        // pushed, the key is empty.
        val result by rootNavigator.navigationResult.getResult(cameraScreenKey)

        // A non-empty key means a camera screen was pushed from onGrant.
        LaunchedEffect(cameraScreenKey, result) {
            // The key is cleared before processing so that a later rerun of this effect with the
            // same result is ignored by the isNotEmpty check.
            if (cameraScreenKey.isNotEmpty() && result != null) {
                cameraScreenKey = ""

                (result as ImageBitmap?)?.let { result ->
                    images = listOf(result)

                    getAppLogger().e("拍照收到保存成功1${Clock.System.now()}")
                    // The camera path saves to a camera-type target, then follows the same
                    // save-then-upload path as the album flow.
                    val pictureData = createCamera("camera")


                    handle.handle(pictureData, images[0].toImageHolder()) {
                        uploadPictureData = pictureData
                        readyUpload = true
                        getAppLogger().e("拍照收到保存成功")
                    }


                }
            }
        }

        // On grant, the CameraScreen's key is recorded before the push, so the later result lookup
        // uses that screen's key.
        if (permissionRequested) {
            requestPermission(
                permission = Permission.CAMERA,
                onGrant = {
                    permissionRequested = false
                    val cameraScreen = CameraScreen()
                    cameraScreenKey = cameraScreen.key
                    rootNavigator.push(cameraScreen)
                },
                onDenied = {
                    permissionRequested = false
                }
            )
        }
        // Action 1 only raises the permission flag, and the camera opens after the grant. Action 2
        // launches the album picker directly, and action 3 hides the sheet.
        ComposeBody(images) { action ->
            when (action) {
                1 -> permissionRequested = true
                2 -> singleImagePicker.launch()
                3 -> sheetNavigator.hide()
            }
        }



    }
}
