/*
 * Shows the verification-code step for the account given by name. The screen has a code field, a
 * tappable label that either requests a code or shows a countdown, and a Next button. Content
 * takes VerifyCodeViewModel from Koin and collects its state. It feeds ComposeBody the resend
 * flag, the label text and two callbacks, which call verify or getCode on the model. Model states
 * then drive the screen: countdown ticks lock resending and unlock sending, TimeEnd restores the
 * label, success swaps this screen for NewPwdScreen, and errors go to a snackbar.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import co.touchlab.kermit.Logger

import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.platform.BDAppScreen

import ui.textfield.CleanTextField

import theme.accentColor
import theme.dividerColor
import theme.textColor

import app.strings.Res
import app.strings.verify_code_error
import app.strings.verify_code_get
import app.strings.verify_code_hint
import app.strings.verify_code_next
import app.strings.verify_code_placeholder
import app.strings.verify_code_send
import app.strings.verify_code_title

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * The same name is handed to getCode, verify and NewPwdScreen.
 */
class VerifyCodeScreen(private val name: String): BDAppScreen() {

    @Composable
    fun ComposeBody(enabled: Boolean, getCodeBtnText: String, onClickNext: (String) -> Unit, onClickBtn: () -> Unit) {

        // Remembered, so the typed code survives recompositions for as long as ComposeBody stays
        // composed.
        val codeState = remember { mutableStateOf("") }

        val focusManager = LocalFocusManager.current
        // Tapping the background outside the field clears focus from the code field.
        val onBackgroundTap = {
            focusManager.clearFocus()
        }

        Column(modifier = Modifier
            .clickableNoIndication(onBackgroundTap),
            horizontalAlignment = Alignment.CenterHorizontally) {

            TitleBarContent(stringResource(Res.string.verify_code_title), height = 50.dp)

            Column(modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Row(modifier = Modifier
                    .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = stringResource(Res.string.verify_code_hint),
                        color = MaterialTheme.colors.textColor,
                        fontSize = 16.sp
                    )

                    // No value is passed in, so codeState only mirrors what onValueChange reports.
                    // weight(1f) gives the field the width left over by the two labels.
                    CleanTextField(hint = stringResource(Res.string.verify_code_placeholder),
                        modifier = Modifier.weight(1f),
                        onValueChange = {
                            codeState.value = it
                        })

                    // Acts as a vertical separator: 21dp wide minus 10dp of padding on each side
                    // leaves a 1dp line, 20dp tall.
                    Divider(modifier = Modifier.height(20.dp).width(21.dp).padding(horizontal = 10.dp), color = MaterialTheme.colors.dividerColor)

                    // Acts as a button. When enabled is false, taps do nothing, but the countdown
                    // text still updates.
                    Text(text = getCodeBtnText,
                        modifier = Modifier.clickable {
                            if (enabled) {onClickBtn()}
                        },
                        color = MaterialTheme.colors.accentColor,
                        fontSize = 16.sp
                    )
                }

                Divider(color = MaterialTheme.colors.dividerColor,
                    thickness = 0.5.dp)

                // enabled once four characters are entered
                val buttonEnabled = codeState.value.length == 4
                // Example: with "1234" typed, the button is enabled and onClickNext receives
                // "1234". With "123" or "12345" it stays disabled.
                val onClickButton = { onClickNext(codeState.value) }
                Button(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(vertical = 6.dp),
                    onClick = onClickButton,
                    enabled = buttonEnabled,
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.accentColor)) {

                    Text(stringResource(Res.string.verify_code_next))
                }
            }
        }

    }

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)
        val model = koinScreenModel<VerifyCodeViewModel>()
        val state by model.state.collectAsState()

        val navigator = LocalNavigator.currentOrThrow
        val snackBar = SnackbarMessenger

        // Starts false, so pressing Next before any countdown tick shows verify_code_error instead
        // of calling verify. It becomes true on the first TimeText and is never set back to false
        // here.
        val sendEnabledState = remember { mutableStateOf(false) }
        // Starts true, so the first tap on the label requests a code.
        val resendEnabledState = remember { mutableStateOf(true) }
        // The same resolved string is both the starting label and the label restored on TimeEnd.
        val getCodeText = stringResource(Res.string.verify_code_get)
        val getTimeTextState = remember { mutableStateOf(getCodeText) }

        val logger = koinInject<Logger>()

        // The arguments after the named one are positional, in this order: label text, the Next
        // handler that receives the typed code, and the label-tap handler that requests a code.
        ComposeBody(enabled = resendEnabledState.value,
            getTimeTextState.value,
            {
                if (sendEnabledState.value) {
                    model.verify(name, it)
                }else {
                    snackBar.showResource(Res.string.verify_code_error)
                }
            },
            { model.getCode(name) })

        // Writing to the remembered states inside these branches schedules another recomposition,
        // and that recomposition reads the new values.
        when(state) {

            is VerifyCodeViewModel.ViewState.SuccessVerify -> {
                // These calls run during composition, so they repeat on any recomposition while
                // the state is still SuccessVerify; model.reset() follows them.
                navigator.pop()
                navigator.push(NewPwdScreen(name))
                model.reset()
            }

            // ComposeBody was already emitted above, so LoadingView is added after the form rather
            // than replacing it.
            VerifyCodeViewModel.ViewState.Loading -> {
                LoadingView()
            }

            is VerifyCodeViewModel.ViewState.TimeEnd -> {
                // Only the label is reset here. sendEnabledState stays true, so a code that was
                // already received can still be submitted after the countdown ends.
                resendEnabledState.value = true
                getTimeTextState.value = getCodeText
            }

            is VerifyCodeViewModel.ViewState.TimeText ->
            {
                // TimeText arrives on every countdown tick, so this guard runs only on the first
                // tick: it unlocks Send, shows the notice once and locks the resend link until
                // TimeEnd sets resendEnabledState back to true.
                if (resendEnabledState.value){
                    sendEnabledState.value = true
                    snackBar.showResource(Res.string.verify_code_send)
                    resendEnabledState.value = false
                }

                // Runs on every tick, so the label shows the latest time text. An explicit cast is
                // needed because state is a delegated property, which Kotlin cannot smart-cast.
                getTimeTextState.value = (state as VerifyCodeViewModel.ViewState.TimeText).time
            }

            is VerifyCodeViewModel.ViewState.Error -> {
                // Cast for the same reason as in the TimeText branch.
                val error = (state as VerifyCodeViewModel.ViewState.Error).error
                // Keyed on state, so the message is shown once for each distinct Error value, not
                // on every recomposition.
                LaunchedEffect(state) { snackBar.showMessage(error) }
            }

            else -> logger.e { state.toString() }
        }
    }
}
