/*
 * Shows a login form, hands the typed credentials to LoginScreenViewModel and reacts to the view
 * model's login state. Content resolves the view model, logger and navigator and builds stable
 * callbacks. It renders ComposeBody, then picks a loading view, a snackbar message or a switch to
 * MainScreen from the current LoginState. ComposeBody keeps the field text and password visibility
 * as local state and reports only the username and password through its callback. onUpdateVersion
 * can open a version-update dialog once per screen instance, and a remote-notification permission
 * request is issued on each composition.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import co.touchlab.kermit.Logger

import com.hoc081098.channeleventbus.ChannelEventBus

import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.domain.usecase.common.requestPermission
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.components.rememberDebouncedClick
import com.rt.b2b.delivery.presentation.di.getAppLogger
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.dialog.versionupdate.VersionUpdateDialog
import com.rt.b2b.delivery.presentation.screens.main.MainScreen

import app.di2.DeliveryModules

import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.notifications.REMOTE_NOTIFICATION

import app.strings.Res
import app.strings.loginError
import app.strings.loginTip
import app.strings.loginTipAccount
import app.strings.loginTipPassword
import app.strings.sign_order_query_title
import app.strings.verify_name_title

import theme.active
import theme.lineColor
import theme.textColor

import ui.textfield.CleanTextField

import org.jetbrains.compose.resources.stringResource

import org.koin.compose.koinInject

/**
 * Screen object whose isFirstLoad field lives as long as this instance, across recompositions.
 */
class LoginScreen : BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.Transparent)
        // koinScreenModel ties the view model to this screen, so recompositions reuse the same
        // instance and its state.
        val viewModel = koinScreenModel<LoginScreenViewModel>()
        // Each new state emission recomposes Content, and the when block below reads it through
        // uiState.value.
        val uiState = viewModel.state.collectAsState()
        val logger = koinInject<Logger>()
        val navigator = LocalNavigator.currentOrThrow
        // Keyed on viewModel so the lambda keeps its identity across recompositions; ComposeBody's
        // clickLoginAction is remembered on this lambda and is rebuilt only when it changes.
        val onLogin = remember(viewModel) {
            { username: String, password: String ->
                viewModel.login(
                    name = username,
                    password = password,
                )
            }
        }
        // push keeps this screen under VerifyNameScreen, so going back from it returns to the
        // form.
        val onForget = remember(navigator) { { navigator.push(VerifyNameScreen()) } }
        ComposeBody(onClickLogin = onLogin, onClickForget = onForget)
        // Called on every composition; the isFirstLoad flag inside decides whether the dialog is
        // ever shown.
        onUpdateVersion(viewModel)
        // This runs on every recomposition, but the message and navigation run once per state.
        // SuccessState uses replace rather than push, so MainScreen takes this screen's place in
        // the back stack instead of sitting above it.
        when (val state = uiState.value) {
            // ComposeBody is already composed above, so the loading view is drawn over the form.
            LoginScreenViewModel.LoginState.Loading -> LoadingView(true)
            is LoginScreenViewModel.LoginState.Message -> {
                // stringResource is composable, so the text is resolved here, because the
                // LaunchedEffect block cannot call it.
                val message = stringResource(state.message)
                // Keyed on the state object, so recomposing with the same Message does not show
                // the snackbar again, while a different Message restarts the effect.
                LaunchedEffect(state) { SnackbarMessenger.showMessage(message) }
            }
            is LoginScreenViewModel.LoginState.Success -> {
                //去主页
                LaunchedEffect(state) { navigator.replace(MainScreen()) }
            }

            else -> logger.e { uiState.value.toString() }
        }
        // Runs on every composition of Content; a grant only writes a log line and a denial does
        // nothing.
        requestPermission(
            permission = Permission.REMOTE_NOTIFICATION,
            onGrant =  { logNotificationPermission() },
            onDenied = { },
        )
    }

    /**
     * Plain field, not Compose state, so setting it does not trigger recomposition. It is not
     * reset when onUpdateVersion leaves composition, only when a new LoginScreen is created.
     */
    private var isFirstLoad = true

    @Composable
    private fun onUpdateVersion(
        viewModel: LoginScreenViewModel
    ) {
        // The version-update check passes at most once per screen instance, on the first
        // composition where isLoggedIn() is true, and the dialog then stays in composition.
        // Compositions before that leave the flag set.
        val showUpdate = remember { mutableStateOf(false) }
        // isLoggedIn() is queried on each composition until it first returns true, then never
        // again for this instance.
        if (isFirstLoad && DeliveryModules.getUserUseCases().isLoggedIn()) {
            isFirstLoad = false
            showUpdate.value = true
        }
        if (showUpdate.value) {
            // The event bus is injected only once the dialog branch is reached.
            val bus = koinInject<ChannelEventBus>()
            // Keyed on this screen instance, so bindEventBus runs once while this branch stays in
            // composition, not on every recomposition.
            LaunchedEffect(this) {
                viewModel.bindEventBus(bus)
            }
            VersionUpdateDialog(viewModel.versionUpdateDialogViewModel)
        }
    }

    @Composable
    fun ComposeBody(
        onClickLogin: (String, String) -> Unit,
        onClickForget: () -> Unit
    ) {
        // Field values live in this composable's remembered state, so they survive login state
        // changes because ComposeBody stays composed.
        var username by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        var passwordVisible by remember { mutableStateOf(false) }
        // The mask only changes what is drawn; password always holds the raw text that is passed
        // to onClickLogin.
        val visualTransformation = if (passwordVisible) VisualTransformation.None
        else PasswordVisualTransformation()
        val focusManager = LocalFocusManager.current
        // Remembered per focus manager so the same lambda is reused; tapping empty space in the
        // outer column drops focus from the text fields.
        val clearFocusAction = remember(focusManager) { { focusManager.clearFocus() } }

        Column(
            modifier = Modifier
                .clickableNoIndication(clearFocusAction),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleBarContent(
                title = stringResource(Res.string.sign_order_query_title),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(Res.string.loginError),
                        color = MaterialTheme.colors.textColor,
                        fontSize = 16.sp,
                    )
                    // Each edit writes username, which drives the button's enabled check and is
                    // read when the button is clicked.
                    CleanTextField(
                        hint = stringResource(Res.string.loginTip),
                        onValueChange = {
                            username = it
                        },
                    )
                }
                Divider(
                    color = MaterialTheme.colors.lineColor,
                    thickness = 0.5.dp
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(Res.string.loginTipAccount),
                        color = MaterialTheme.colors.textColor,
                        fontSize = 16.sp,
                    )
                    // weight(1f) gives this field the row width that remains after the label and
                    // the toggle icon.
                    CleanTextField(
                        text = password,
                        onValueChange = { password = it },
                        hint = stringResource(Res.string.loginTipPassword),
                        modifier = Modifier.weight(1f),
                        visualTransformation = visualTransformation

                    )

                    // Toggle button to hide or display password
                    val toggleAction = remember { { passwordVisible = !passwordVisible } }
                    // requiredSize fixes the button at 40 by 16 dp even if IconButton asks for
                    // more. The 24 dp start padding sits inside that box, leaving 40 − 24 = 16 dp
                    // of width for the icon.
                    val toggleModifier = Modifier
                        .requiredSize(width = 40.dp, height = 16.dp)
                        .padding(start = 24.dp)
                    // The branches differ only in icon and description, and each description names
                    // what a tap will do.
                    if (passwordVisible) {
                        IconButton(
                            onClick = toggleAction,
                            modifier = toggleModifier,
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Visibility,
                                contentDescription = "hide password"
                            )
                        }
                    } else {
                        IconButton(
                            onClick = toggleAction,
                            modifier = toggleModifier,
                        ) {
                            Icon(
                                imageVector = Icons.Filled.VisibilityOff,
                                contentDescription = "show password"
                            )
                        }
                    }
                }
                Divider(
                    color = MaterialTheme.colors.lineColor,
                    thickness = 0.5.dp
                )

                // username and password are delegated state, so the lambda reads their current
                // values at click time even though it is remembered only on onClickLogin.
                val clickLoginAction = remember(onClickLogin) {
                    {
                        onClickLogin(username, password)
                    }
                }
                // The Button gets the wrapper from rememberDebouncedClick instead of
                // clickLoginAction itself.
                val debouncedClickAction = rememberDebouncedClick(onClick = clickLoginAction)

                // Enabled only for a non-empty username and a password of at least 6 characters:
                // "abcde" (length 5) keeps it disabled, "abcdef" enables it.
                Button(
                    onClick = debouncedClickAction,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 6.dp),
                    enabled = username.isNotEmpty() && password.length > 5,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.active
                    )
                ) {
                    Text(text = "Login")
                }
                // clickable comes before padding in the chain, so the 30 dp top padding is part of
                // the tap area; align(Alignment.End) pushes the link to the right edge of the
                // column.
                Text(
                    text = stringResource(Res.string.verify_name_title),
                    modifier = Modifier
                        .then(
                            Modifier
                                .clickable(onClick = onClickForget)
                                .align(Alignment.End)
                                .padding(top = 30.dp)
                        ),
                    fontSize = 16.sp,
                    color = MaterialTheme.colors.textColor
                )
            }
        }
    }

    /**
     * Called only from the permission grant callback and writes at the logger's e level.
     */
    private fun logNotificationPermission() {
        getAppLogger().e { "Permission.REMOTE_NOTIFICATION Success" }
    }

    /**
     * Returns false for every back press, whatever state the screen is in.
     */
    override fun onBackPress(): Boolean {
        return false
    }
}
