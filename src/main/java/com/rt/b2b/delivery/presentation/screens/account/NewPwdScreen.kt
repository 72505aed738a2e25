/*
 * Collects a new password twice, submits it, and reacts to the outcome. ComposeBody keeps both
 * entries in remembered local state, derives whether the button is enabled from their lengths, and
 * hands both to a callback. Content connects that callback to the view model's changePwd together
 * with the screen's name, then renders from the collected state. Loading shows LoadingView;
 * success pops this screen and shows a snackbar; message and error states show a snackbar; any
 * other state is only logged.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import co.touchlab.kermit.Logger
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import ui.textfield.CleanTextField
import app.strings.Res
import app.strings.new_pwd_hint
import app.strings.new_pwd_hint_again
import app.strings.new_pwd_success
import app.strings.new_pwd_title
import theme.buttonBackground
import theme.dividerColor
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * name is passed unchanged as the first argument of changePwd on each submission.
 */
class NewPwdScreen(private val name: String) : BDAppScreen() {

    @Composable
    fun ComposeBody(
        onClickLogin: (String, String) -> Unit
    ) {
        // Both entries start empty and survive recomposition. Only the onValueChange callbacks
        // below write them, since the fields are not given these values back.
        val pwd = remember { mutableStateOf("") }
        val pwdAgain = remember { mutableStateOf("") }

        val focusManager = LocalFocusManager.current

        // Used by the outer column, so a tap outside the inputs removes focus from whichever field
        // holds it.
        fun clearFocus() = focusManager.clearFocus()

        fun onPasswordChanged(pws: String) {
            pwd.value = pws
        }
        fun onConfirmChanged(pws: String) {
            pwdAgain.value = pws
        }

        // Reads both values at click time, so the latest entries are submitted even if they
        // changed after the last recomposition.
        fun submitPasswords() = onClickLogin(pwd.value, pwdAgain.value)

        // Tapping anywhere outside the inputs dismisses the keyboard
        Column (
            modifier = Modifier
                .clickableNoIndication(::clearFocus),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleBarContent(stringResource(Res.string.new_pwd_title), height = 50.dp)
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    // The field reports its text only through onValueChange, and the entry is
                    // masked by PasswordVisualTransformation.
                    CleanTextField(
                        hint = stringResource(Res.string.new_pwd_hint),
                        modifier = Modifier.weight(weight = 1F),
                        visualTransformation = PasswordVisualTransformation(),
                        onValueChange = ::onPasswordChanged
                    )
                }
                Divider(
                    color = MaterialTheme.colors.dividerColor,
                    thickness = 0.5.dp
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    CleanTextField(
                        hint = stringResource(Res.string.new_pwd_hint_again),
                        modifier = Modifier.weight(weight = 1F),
                        visualTransformation = PasswordVisualTransformation(),
                        onValueChange = ::onConfirmChanged
                    )
                }
                Divider(
                    color = MaterialTheme.colors.dividerColor,
                    thickness = 0.5.dp
                )
                // Only lengths are compared. For example, lengths 6 and 6 enable the button, while
                // 5 and 5, or 6 and 7, leave it disabled. Two different six-character entries also
                // enable it.
                val enabled = pwd.value.length == pwdAgain.value.length && pwd.value.length > 5
                Button(
                    onClick = ::submitPasswords,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 6.dp),
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.buttonBackground)
                ) {
                    Text(
                        text = "Submit",
                        color = MaterialTheme.colors.onPrimary
                    )
                }
            }
        }
    }

    @Composable
    override fun Content() {
        // Sets the status bar to white while this screen is shown.
        ChangeStatusBarColors(Color.White)

        // The model comes from Koin through Voyager, tied to this screen rather than to each
        // recomposition, so its state persists while the screen stays on the navigator.
        val viewModel = koinScreenModel<NewPwdViewModel>()

        // Each new state emitted by the model recomposes Content and selects a branch of the when
        // below.
        val page = viewModel.state.collectAsState()
        val logger = koinInject<Logger>()
        val navigator = LocalNavigator.currentOrThrow

        // The body is composed in every state, so the typed passwords stay in its remembered state
        // while loading and after a message or error.
        ComposeBody { password1, password2 ->
            viewModel.changePwd(name, password1, password2)
        }

        when(val pageState = page.value) {
            // LoadingView is composed alongside the body, not instead of it.
            NewPwdViewModel.UiState.LoadingState -> {
                LoadingView()
            }
            is NewPwdViewModel.UiState.SuccessState -> {
                // Leaves this screen once per success state, and the success snackbar is shown
                // right after.
                LaunchedEffect(pageState) {
                    navigator.pop()
                    SnackbarMessenger.showResource(Res.string.new_pwd_success)
                }
            }
            is NewPwdViewModel.UiState.MessageState -> {
                // stringResource is composable, so the text is resolved here and captured by the
                // effect rather than looked up inside the coroutine.
                val message = stringResource(pageState.message)
                // Keyed on the state, so recomposition with the same state does not show the
                // snackbar again. A state equal to the previous one does not relaunch it either.
                LaunchedEffect(pageState) {
                    SnackbarMessenger.showMessage(message)
                }
            }
            is NewPwdViewModel.UiState.ErrorState -> {
                LaunchedEffect(pageState) {
                    // The error is shown as given, with no resource lookup.
                    SnackbarMessenger.showMessage(pageState.error)
                }
            }
            else -> {
                // Any unhandled state is only logged at error level, and nothing extra is drawn.
                logger.e { "${page.value}" }
            }
        }

    }
}
