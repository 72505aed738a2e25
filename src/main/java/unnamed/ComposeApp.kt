/*
 * Builds the app's root composable: it installs the image loader, listens on the shared event bus
 * and hosts the screen navigator inside a Scaffold. Two effects collect from the bus for as long
 * as the root stays composed. Toast events become snackbars on the Scaffold's host, and a message
 * event stores its text in logoutMessage, which puts the dialog over the current screen until the
 * user confirms.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.core.MessageEvent
import app.ui.core.ShowToastEvent
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import coil3.compose.setSingletonImageLoaderFactory
import com.hoc081098.channeleventbus.ChannelEventBus
import com.rt.b2b.delivery.presentation.components.createImageLoader
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.account.LoginScreen
import com.rt.b2b.delivery.presentation.screens.dialog.LoginOutDialog
import com.rt.b2b.delivery.presentation.screens.splash.WelcomeScreen
import org.jetbrains.compose.resources.getString
import org.koin.compose.koinInject

/**
 * The app's root: the theme, the navigator that starts at the splash screen, the snackbar that
 * shows every ShowToastEvent, and the forced-logout dialog that a MessageEvent opens.
 */
@Composable
fun composeApp() {
    setSingletonImageLoaderFactory { context -> createImageLoader(context) }
    val bus = koinInject<ChannelEventBus>()
    // The Scaffold and the toast collector share this state, so snackbars appear on the host that
    // the Scaffold draws.
    val scaffoldState = rememberScaffoldState()
    var logoutMessage by remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, the effect starts once when the root enters composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) {
        bus.receiveAsFlow(ShowToastEvent).collect { event ->
            val text = event.message ?: event.messageResource?.let { getString(it) }
            // The text comes from message first and from the string resource second, and nothing
            // shows when neither gives any text. showSnackbar suspends until the snackbar goes
            // away, so later toasts wait their turn in the collector.
            if (!text.isNullOrEmpty()) scaffoldState.snackbarHostState.showSnackbar(text, duration = event.duration)
        }
    }
    LaunchedEffect(Unit) {
        // Each event replaces any message still pending, so only the latest one is shown.
        bus.receiveAsFlow(MessageEvent).collect { logoutMessage = it.msg }
    }
    MaterialTheme {
        // The Boolean tells the navigator whether to handle back: a BDAppScreen answers through
        // onBackPress, and any other screen, or a null answer, gives true.
        Navigator(
            WelcomeScreen(),
            onBackPressed = { screen -> (screen as? BDAppScreen)?.onBackPress() ?: true },
        ) { navigator ->
            Scaffold(scaffoldState = scaffoldState) { padding ->
                Box(Modifier.padding(padding)) { CurrentScreen() }
            }
            // onDismissRequest does nothing, so only the confirm button closes the dialog.
            // Confirming clears the message and replaces the whole back stack with the login
            // screen, so back cannot return to screens from before the logout.
            logoutMessage?.let { message ->
                LoginOutDialog(
                    mText = message,
                    onDismissRequest = {},
                    onConfirmation = {
                        logoutMessage = null
                        navigator.replaceAll(LoginScreen())
                    },
                )
            }
        }
    }
}
