/*
 * Collects a user name, sends it to VerifyNameViewModel for verification and reacts to the
 * resulting state. ComposeBody owns the typed text and hands it up through onClickBtn. Content
 * calls viewModel.verify and remembers the name in userName, then renders by uiState: a loading
 * view while Loading, a snackbar on Error, or on Success a swap to VerifyCodeScreen carrying that
 * name. Any other state is only logged as an error.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.platform.BDAppScreen

import app.strings.Res
import app.strings.verify_name_hint
import app.strings.verify_name_input
import app.strings.verify_name_title

import theme.buttonBackground
import theme.dividerColor
import theme.textPrimary

import ui.textfield.CleanTextField

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

class VerifyNameScreen : BDAppScreen() {

    /**
     * This is a plain field, not Compose state, so writing it triggers no recomposition. It only
     * carries the submitted name forward to VerifyCodeScreen when Success arrives.
     */
    private var userName = ""

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.Transparent)
        // koinScreenModel ties the view model to this screen, so its state flow persists across
        // recompositions.
        val viewModel = koinScreenModel<VerifyNameViewModel>()
        val uiState by viewModel.stateFlow.collectAsState()
        val logger = koinInject<Logger>()
        val navigator = LocalNavigator.currentOrThrow

        // userName is set in the same click handler that starts verification, so it already holds
        // the name when a later recomposition reads Success.
        ComposeBody(onClickBtn = { username ->
            viewModel.verify(username)
            userName = username
        })

        when (uiState) {
            VerifyNameViewModel.UiState.Loading -> {
                LoadingView()
            }
            is VerifyNameViewModel.UiState.Success -> {
                // Popping before pushing makes VerifyCodeScreen take this screen's place rather
                // than sit on top of it, so going back skips the name entry.
                navigator.pop()
                navigator.push(VerifyCodeScreen(name = userName))
                viewModel.reset()
            }
            is VerifyNameViewModel.UiState.Error -> {
                val error = (uiState as VerifyNameViewModel.UiState.Error).error
                // Keying the effect on uiState makes the snackbar show once for each distinct
                // Error state rather than on every recomposition.
                LaunchedEffect(uiState) { SnackbarMessenger.showMessage(error) }
            }
            else -> logger.e { uiState.toString() }
        }
    }

    @Composable
    fun ComposeBody(
        onClickBtn: ((String) -> Unit)
    ) {
        // The typed text lives only in this remembered state and survives recomposition. It
        // reaches the view model solely through onClickBtn.
        var name by remember { mutableStateOf("") }

        val focusManager = LocalFocusManager.current
        // Tapping anywhere on the screen clears the input focus
        val modifier = Modifier
            .clickableNoIndication {
                // Clearing focus lets a tap outside the text field close the keyboard.
                focusManager.clearFocus()
            }

        // Any non-empty text enables the button, whitespace included: a single space " " is
        // enough.
        val isButtonEnabled: Boolean = name.isNotEmpty()

        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            TitleBarContent(stringResource(Res.string.verify_name_title), height = 50.dp)
            Column(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(Res.string.verify_name_input),
                        color = MaterialTheme.colors.textPrimary,
                        fontSize = 16.sp
                    )
                    CleanTextField(
                        hint = stringResource(Res.string.verify_name_hint),
                        onValueChange = { name = it }
                    )
                }

                Divider(color = MaterialTheme.colors.dividerColor, thickness = 0.5.dp)
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 6.dp),
                    onClick = { onClickBtn.invoke(name) },
                    enabled = isButtonEnabled,
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.buttonBackground),
                ) {
                    // The button label reuses the title string resource.
                    Text(
                        text = stringResource(Res.string.verify_name_title)
                    )
                }
            }
        }
    }
}
