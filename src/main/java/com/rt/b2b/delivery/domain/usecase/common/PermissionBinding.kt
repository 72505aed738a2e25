/*
 * Binds a PermissionsController to the hosting ComponentActivity so it can show permission
 * requests. The composition's LocalLifecycleOwner is tried first, then LocalContext; if neither is
 * a ComponentActivity, nothing is bound.
 */
package com.rt.b2b.delivery.domain.usecase.common

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

import co.touchlab.kermit.Logger

import dev.icerock.moko.permissions.PermissionsController

// 将权限控制器绑定到宿主 ComponentActivity
@Composable
fun BindPermissionController(controller: PermissionsController) {
    val lifecycleOwner = LocalLifecycleOwner.current
    Logger.e("LocalLifecycleOwner $lifecycleOwner")

    val context = LocalContext.current
    Logger.e("LocalContext $context")

    when {
        lifecycleOwner is ComponentActivity -> {
            controller.bind(lifecycleOwner)
        }

        context is ComponentActivity -> {
            controller.bind(context)
        }
    }
}
