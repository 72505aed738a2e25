package com.rt.b2b.delivery.presentation.screens.manager.screen

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.rt.b2b.delivery.domain.usecase.common.PermissionBox
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.di.json
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DifferentConfirmViewModel

import dev.icerock.moko.permissions.Permission

import kotlinx.serialization.encodeToString

import model.SignWechatScanArgs

import org.jetbrains.compose.resources.stringResource

import permissions.CAMERA

import resources.Res
import resources.permission_unavailable

@Composable
fun openWechatScanScreen(
    vm: DifferentConfirmViewModel,
    navigator: Navigator = LocalNavigator.currentOrThrow,
) {
    // stringResource is composable, so the text is read here. The permission callbacks below can
    // then use it.
    val snackbarMsg = stringResource(Res.string.permission_unavailable)

    PermissionBox(
        Permission.CAMERA,
        {
            // Submit is disabled in both the granted and the denied branch.
            vm.changeSubmitEnabled(false)
            val args = SignWechatScanArgs(
                vm.differenceNo,
                vm.pageNo,
                vm.orderNo,
                vm.itemData,
                vm.completeMap
            )

            // The target screen takes a String, so the arguments go as JSON. The positional order
            // must match SignWechatScanArgs.
            navigator.push(SignWechatScanScreen(json.encodeToString(args)))
        },
        {
            vm.changeSubmitEnabled(false)
            SnackbarMessenger.showMessage(snackbarMsg)
        },
    )
}
