/*
 * Shows a full-screen welcome image and then replaces itself with the main screen or the login
 * screen. Flags on WelcomeViewModel drive the flow: isRefreshing is set when the remote config
 * refresh calls back, privacyAccepted shows the privacy dialog, and showDialog and showWebPage
 * show the two follow-up dialogs. Each dialog function composes nothing unless its flag is set,
 * and its callbacks flip flags to move to the next step. The automatic route runs only after the
 * refresh has called back and privacyAccepted is false.
 */
package com.rt.b2b.delivery.presentation.screens.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.remote.config.RemoteConfigManager
import com.rt.b2b.delivery.domain.usecase.account.UserSession
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.account.LoginScreen
import com.rt.b2b.delivery.presentation.screens.main.MainScreen

import app.strings.Res
import app.strings.welcomeWithoutMenu

import theme.quaternaryBackground

import com.rt.b2b.delivery.presentation.screens.splash.compose.LookAgainDialog
import com.rt.b2b.delivery.presentation.screens.splash.compose.LookAgreementDialog
import com.rt.b2b.delivery.presentation.screens.splash.compose.privacyDialog

import org.jetbrains.compose.resources.painterResource

import org.koin.compose.koinInject

class WelcomeScreen : BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(MaterialTheme.colors.quaternaryBackground)
        contentView()
    }

    /**
     * The view model comes from Koin, scoped to this screen, and the navigator comes from the
     * composition local; currentOrThrow throws when no Navigator is provided.
     */
    @Composable
    fun contentView(
        vm : WelcomeViewModel = koinScreenModel(),
        navigator: Navigator = LocalNavigator.currentOrThrow
    ) {

        val mBDUserUseCase = koinInject<UserSession>()

        // 刷新远程配置，完成后标记刷新状态
        LaunchedEffect("config"){
            // The key is constant, so the refresh starts when this composable enters composition
            // and is not restarted on recomposition. isRefreshing stays false until the callback
            // runs, so navigation waits for the refresh.
            RemoteConfigManager.refreshConfig {
                vm.isRefreshing = true
            }
        }

        LaunchedEffect(Unit){
            vm.initialize()
        }

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            Image(
                painter = painterResource(Res.drawable.welcomeWithoutMenu),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // For example, with privacyAccepted false and isRefreshing true the effect launches
            // and routes by login state. With privacyAccepted true the privacy dialog is shown,
            // and navigation waits for its confirm.
            if (!vm.privacyAccepted && vm.isRefreshing) {
                LaunchedEffect(Unit) {
                    // If another screen is already on top, for example after the privacy confirm
                    // has replaced this one, the effect returns without navigating again.
                    if (navigator.lastItem != this@WelcomeScreen) return@LaunchedEffect
                    if (mBDUserUseCase.isLoggedIn()) {
                        navigator.replace(MainScreen())
                    } else {
                        navigator.replace(LoginScreen())
                    }
                }
            }
        }

        showPrivacyDialog(
            mBDUserUseCase,
            vm, navigator
        )

        showLookAgreementDialog(vm)
        showLookAgainDialog(vm)
    }
    @Composable
    fun showLookAgainDialog(vm: WelcomeViewModel)
    {
        // Refusing here calls AppUtils.forceExit, the last step of the chain.
        if(!vm.showWebPage) return
        LookAgainDialog(
            onRefuse = {
                vm.showWebPage = false
                AppUtils.forceExit()
            },
            onAgree = {
                vm.showWebPage = false
                vm.privacyAccepted = true
            }
        )
    }

    @Composable
    fun showLookAgreementDialog(vm: WelcomeViewModel)
    {
        // Refusing clears showDialog before setting showWebPage, so the look-again dialog takes
        // this dialog's place.
        if (!vm.showDialog) return
        LookAgreementDialog(
            onRefuse = {
                vm.showDialog = false
                vm.showWebPage = true
            },
            onAgree = {
                vm.showDialog = false
                vm.privacyAccepted = true
            }
        )

    }

    /**
     * The dialogs form a chain. Dismissing privacy opens agreement, refusing agreement opens
     * look-again, and refusing look-again exits the app. Agreeing in agreement or look-again sets
     * privacyAccepted back to true, which reopens the privacy dialog.
     */
    @Composable
    fun showPrivacyDialog(
        mBDUserUseCase: UserSession,
        vm: WelcomeViewModel,
        navigator: Navigator
    )
    {
        // Here privacyAccepted true is what shows the privacy dialog, not a record that consent
        // was given.
        if (vm.privacyAccepted) {
            privacyDialog(
                vm =vm,
                onDismiss = {
                    vm.privacyAccepted= false
                    vm.showDialog = true
                },
                onConfirm = {
                    vm.privacyAccepted = false
                    vm.savePrivacyAccepted(false)
                    // 跳转到主页或登录页
                    if (mBDUserUseCase.isLoggedIn()) {
                        // Replace removes WelcomeScreen from the stack. The login check matches
                        // the automatic route above.
                        navigator.replace(MainScreen())
                    }else{
                        navigator.replace(LoginScreen())
                    }
                }
            )
        }

    }
}
