/*
 * Offers two composable ways to request one permission through a PermissionsController that is
 * remembered per factory and bound to the host activity. The first asks on entering composition;
 * the second gives content a callback that asks when invoked. Both use the private suspend
 * requestPermission. It skips asking if the permission is already granted; otherwise it picks
 * onGrant or onDenied by re-reading the state after providePermission, so exceptions never reach
 * the caller.
 */
package com.rt.b2b.delivery.domain.usecase.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionState
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.compose.rememberPermissionsControllerFactory

import kotlinx.coroutines.launch

// 请求权限，并按最终授权状态回调 onGrant 或 onDenied。
private suspend fun requestPermission(
    controller: PermissionsController,
    permission: Permission,
    onGrant: () -> Unit,
    onDenied: () -> Unit,
) {
    // 已经授权时不再重复申请
    if (controller.getPermissionState(permission) == PermissionState.Granted) {
        onGrant()
        return
    }

    try {
        controller.providePermission(permission)
    } catch (e: Exception) {
        // 拒绝或请求失败时，以下面重新读取的授权状态为准
    }

    if (controller.getPermissionState(permission) == PermissionState.Granted) {
        onGrant()
    } else {
        onDenied()
    }
}

@Composable
fun requestPermission(
    permission: Permission,
    onGrant: () -> Unit,
    onDenied: () -> Unit,
) {
    val factory = rememberPermissionsControllerFactory()
    // Keyed on the factory, remember keeps one controller across recompositions.
    val controller = remember(factory) { factory.createPermissionsController() }
    BindPermissionController(controller)

    // 自动执行权限请求
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the call enters composition, not on each
        // recomposition.
        requestPermission(controller, permission, onGrant, onDenied)
    }
}

/**
 * 请求权限并通过回调返回授权结果。
 *
 * - invoke：调用该方法主动请求权限。
 * - onGrant：权限被授予时执行。
 * - onDenied：权限未授予或请求失败时执行。
 */
@Composable
fun requestPermission(
    permission: Permission,
    onGrant: () -> Unit,
    onDenied: () -> Unit,
    content: @Composable (() -> Unit) -> Unit,
) {
    val factory = rememberPermissionsControllerFactory()
    val controller = remember(factory) { factory.createPermissionsController() }
    val scope = rememberCoroutineScope()
    BindPermissionController(controller)

    // Each call launches a separate request in the composition's scope, which is cancelled when
    // the composable leaves composition.
    val permissionRequest: () -> Unit = {
        scope.launch {
            requestPermission(controller, permission, onGrant, onDenied)
        }
    }

    content(permissionRequest)
}
