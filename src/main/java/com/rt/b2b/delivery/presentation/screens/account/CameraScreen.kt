/*
 * Content wires CameraView's capture and back callbacks to the Voyager navigator: a capture
 * becomes an ImageBitmap, is held in remembered state and handed to navigationResult.setResult,
 * and back pops this screen.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap

import app.ui.core.navigationResult

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import camera.CameraView

import picture.model.toImageBitmap
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.platform.BDAppScreen

/**
 * A screen that shows a full-size camera view and hands the taken picture back as a navigation result.
 */
class CameraScreen : BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)
        // Starts as a 1×1 placeholder, so a capture with null bytes still sets a non-null result:
        // the placeholder, or the last picture taken on this screen.
        var pickedImage by remember { mutableStateOf(ImageBitmap(1, 1)) }
        // currentOrThrow throws when no Navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        val navigationResult = navigator.navigationResult
        val modifier = Modifier.fillMaxWidth().fillMaxHeight()

        CameraView(
            modifier = modifier,
            onCapture = { bytes ->
                if (bytes != null) {
                    pickedImage = bytes.toImageBitmap()
                }
                navigationResult.setResult(pickedImage)
            },
            onBack = { navigator.pop() }
        )
    }
}
