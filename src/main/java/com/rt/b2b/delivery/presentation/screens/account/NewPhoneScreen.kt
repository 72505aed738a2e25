/*
 * Runs the screen for changing the account phone number: the user types a new phone, asks for a
 * verification code, types the code and confirms. Content gets NewPhoneViewModel from Koin and
 * renders ComposeBody, whose callbacks pass the typed phone and code, together with the screen's
 * name, to the view model. It then reacts to each uiState emission. Countdown ticks relabel and
 * lock the get-code text, and TimeEnd restores it. Success pushes MainScreen once, while Message
 * and Error show snackbars. ComposeBody owns only the typed text, and Content owns the resend lock
 * and its label.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import co.touchlab.kermit.Logger

import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import com.rt.b2b.delivery.presentation.screens.main.MainScreen

import ui.textfield.CleanTextField

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import app.strings.Res
import app.strings.newPhone
import app.strings.newPhoneCode
import app.strings.newPhoneGet
import app.strings.newPhoneHint
import app.strings.newPhoneHintCode
import app.strings.newPhoneHintPhone
import app.strings.newPhoneSend
import app.strings.new_phone_title

import theme.accent
import theme.divider
import theme.textPrimary
import theme.textSecondary

/**
 * The name given here is sent with every getCode and changePhone call, so one instance serves one
 * account name.
 */
class NewPhoneScreen(private val name: String) : BDAppScreen() {

    /**
     * Draws the form and reports input upward; it never changes the resend lock itself, it only
     * reads isEnableResendCode and shows getCodeBtnText, which is either the default label or the
     * current countdown text.
     */
    @Composable
    fun ComposeBody(
        isEnableResendCode: Boolean,
        getCodeBtnText: String,
        onClickBtn: (String) -> Unit,
        onClickNext: (String, String) -> Unit
    ) {

        // These copies change only through the fields' onValueChange and are what both callbacks
        // send; they also feed the enableNextBtn check on every recomposition.
        var phone by remember { mutableStateOf("") }
        var code by remember { mutableStateOf("") }

        val focusManager = LocalFocusManager.current

        // A tap on the column that no child consumes clears focus from the text fields.
        Column(
            modifier = Modifier.clickableNoIndication {
                focusManager.clearFocus()
            },
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            TitleBarContent(stringResource(Res.string.new_phone_title), height = 50.dp)

            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Res.string.newPhoneHint),
                    fontSize = 15.sp,
                    color = MaterialTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(Res.string.newPhone),
                        fontSize = 15.sp,
                        color = MaterialTheme.colors.textSecondary
                    )

                    // weight(1f) gives the field all width left over after the label, the divider
                    // and the get-code text.
                    CleanTextField(
                        modifier = Modifier.weight(1f),
                        hint = stringResource(Res.string.newPhoneHintPhone),
                        onValueChange = { phone = it }
                    )

                    // A 21dp width minus 10dp padding on each side leaves a 1dp visible vertical
                    // line between the field and the get-code text.
                    Divider(
                        modifier = Modifier.height(20.dp).width(21.dp).padding(horizontal = 10.dp),
                        color = MaterialTheme.colors.divider
                    )

                    // The phone is forwarded exactly as typed; the 11-character rule below applies
                    // only to the confirm button.
                    Text(
                        modifier = Modifier.clickable {
                            // A new code can only be requested while no countdown is running
                            if (isEnableResendCode) {
                                onClickBtn.invoke(phone)
                            }
                        },
                        text = getCodeBtnText,
                        color = MaterialTheme.colors.accent,
                        fontSize = 14.sp
                    )
                }

                Divider(
                    color = MaterialTheme.colors.divider,
                    thickness = 0.5.dp
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(Res.string.newPhoneCode),
                        fontSize = 15.sp,
                        color = MaterialTheme.colors.textSecondary
                    )

                    CleanTextField(
                        modifier = Modifier.weight(1f),
                        hint = stringResource(Res.string.newPhoneHintCode),
                        onValueChange = { code = it }
                    )
                }

                Divider(
                    color = MaterialTheme.colors.divider,
                    thickness = 0.5.dp
                )

                // Both lengths must match exactly. For example, a 10-character phone or a
                // 5-character code keeps the button disabled, and so does an empty field.
                val enableNextBtn: Boolean = phone.length == 11 && code.length == 4

                // The label reuses the screen title string, and a tap sends the current phone and
                // code to onClickNext.
                Button(
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 15.dp),
                    onClick = {
                        onClickNext.invoke(phone, code)
                    },
                    enabled = enableNextBtn,
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.accent),
                    content = {
                        Text(text = stringResource(Res.string.new_phone_title))
                    }
                )
            }
        }
    }

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)

        // collectAsState recomposes Content on each uiState emission, so the when below is
        // re-evaluated for every new state.
        val viewModel: NewPhoneViewModel = koinScreenModel()
        val pageState by viewModel.uiState.collectAsState()
        val logger: Logger = koinInject()
        // currentOrThrow throws when no Navigator is present in the composition, so this screen
        // must be shown inside a Voyager navigator.
        val navigator: Navigator = LocalNavigator.currentOrThrow

        // These seed remember on first composition only. initialResendCodeTimeText is re-read on
        // each composition, so the reset in the TimeEnd branch uses the current resource
        // string.
        val initialIsEnableResendCode = true
        val initialResendCodeTimeText = stringResource(Res.string.newPhoneGet)

        var isEnableResendCode by remember { mutableStateOf(initialIsEnableResendCode) }
        var resendCodeTimeText by remember { mutableStateOf(initialResendCodeTimeText) }
        // This flag is rememberSaveable, unlike the resend flags, so it survives recreation; a
        // Success state that is still held does not push MainScreen a second time.
        var successHandled by rememberSaveable { mutableStateOf(false) }

        // Both helpers only add this screen's name before calling the view model; any result
        // arrives later through uiState.
        fun requestCode(phone: String) {
            viewModel.getCode(name, phone)
        }

        fun confirmChangePhone(phoneNumber: String, code: String) {
            viewModel.changePhone(name, phoneNumber, code)
        }

        ComposeBody(
            isEnableResendCode = isEnableResendCode,
            getCodeBtnText = resendCodeTimeText,
            onClickBtn = { requestCode(it) },
            onClickNext = { phone, code -> confirmChangePhone(phone, code) }
        )

        // ComposeBody is composed in every state; this branch only adds the loading view or runs
        // one-off effects on top of it.
        when (val uiState = pageState) {
            is NewPhoneViewModel.UiState.TimeText -> {
                // TimeText arrives on every countdown tick. Only the first tick after a request
                // finds the flag still true, so the success snackbar shows once per countdown, and
                // clearing the flag locks the get-code button until TimeEnd.
                if (isEnableResendCode) {
                    SnackbarMessenger.showResource(Res.string.newPhoneSend)
                    isEnableResendCode = false
                }
                // Replacing the label on each tick shows the countdown text in place of the
                // get-code prompt.
                resendCodeTimeText = uiState.time
            }
            is NewPhoneViewModel.UiState.TimeEnd -> {
                isEnableResendCode = true
                // This restores the default label read on this composition, so the get-code text
                // reads as a prompt again while taps are re-enabled.
                resendCodeTimeText = initialResendCodeTimeText
            }
            NewPhoneViewModel.UiState.Loading -> {
                // Clearing the flag on each Loading means a Success that follows a fresh request
                // can navigate again. Keying on Unit runs this once each time the Loading branch
                // is entered.
                LaunchedEffect(Unit) { successHandled = false }
                LoadingView()
            }
            is NewPhoneViewModel.UiState.Success -> {
                // The flag check inside the effect, not the Unit key, makes sure navigation
                // happens at most once per Success after a Loading.
                LaunchedEffect(Unit) {
                    if (!successHandled) {
                        successHandled = true
                        navigator.push(MainScreen())
                    }
                }
            }
            is NewPhoneViewModel.UiState.Message -> {
                // The resource is resolved during composition because stringResource is
                // composable. Keying the effect on uiState shows the snackbar once per distinct
                // Message value, not on every recomposition.
                val message = stringResource(uiState.message)
                LaunchedEffect(uiState) { SnackbarMessenger.showMessage(message) }
            }
            is NewPhoneViewModel.UiState.Error -> {
                // Like Message, this is keyed on the state object, so an equal Error on later
                // recompositions does not repeat the snackbar.
                LaunchedEffect(uiState) { SnackbarMessenger.showMessage(uiState.error) }
            }
            else -> {
                // Any other state is logged at error level with its toString and causes no UI
                // change.
                logger.e { pageState.toString() }
            }
        }
    }
}
