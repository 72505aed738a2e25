/*
 * Asks for camera access before opening the WeChat signing scan for a difference confirmation. If
 * the first callback runs, it packs the view model's difference number, page, order, item data and
 * completion map into a SignWechatParam, encodes it as JSON and pushes SignWechatScanScreen. If
 * the second runs, it shows the permission_unavailable text. Both paths set isSubmitEnabled to
 * false first.
 */
package com.rt.b2b.delivery.presentation.screens.manager.screen

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.rt.b2b.delivery.domain.usecase.common.requestPermission
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.di.getJson
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DifferentConfirmViewModel

import dev.icerock.moko.permissions.Permission

import kotlinx.serialization.encodeToString

import delivery.manager.model.SignWechatParam

import org.jetbrains.compose.resources.stringResource

import dev.icerock.moko.permissions.camera.CAMERA

import app.strings.Res
import app.strings.permission_unavailable

@Composable
fun openWechatScanScreen(
    vm: DifferentConfirmViewModel,
    navigator: Navigator = LocalNavigator.currentOrThrow,
) {
    // The string is read during composition because stringResource is composable, so the callbacks
    // can use it later.
    val snackbarMsg = stringResource(Res.string.permission_unavailable)

    requestPermission(
        Permission.CAMERA,
        {
            vm.isSubmitEnabled = false
            // toMutableMap builds a new map, so later changes to vm.completeMap do not reach the
            // encoded arguments.
            val args = SignWechatParam(
                vm.differenceNo,
                vm.pageNo,
                vm.orderNo,
                vm.itemData,
                vm.completeMap.toMutableMap()
            )

            // The target screen takes a String, so the arguments go as JSON. The positional order
            // must match SignWechatParam.
            navigator.push(SignWechatScanScreen(getJson().encodeToString(args)))
        },
        {
            vm.isSubmitEnabled = false
            SnackbarMessenger.showMessage(snackbarMsg)
        },
    )
}
