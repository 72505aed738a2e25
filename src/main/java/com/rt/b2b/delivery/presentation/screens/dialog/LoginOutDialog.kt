/*
 * Shows a modal message dialog with the given text above a single centered button. Tapping the
 * button calls onConfirmation. Whether the dialog is on screen is left to the caller, which
 * decides whether to compose it.
 */
package com.rt.b2b.delivery.presentation.screens.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import theme.textColor

@Composable
fun LoginOutDialog(
    mText: String = "",
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit
) {
    // Both dismiss flags are false, so back presses and taps outside the dialog do not trigger
    // onDismissRequest. To close it, the caller must stop composing it.
    Dialog(
        onDismissRequest = onDismissRequest,
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The height is fixed at 120.dp and the 15.dp padding is applied after it, so the text and
        // button share 120 - 30 = 90.dp of height.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .width(300.dp)
                .padding(15.dp),
            shape = RoundedCornerShape(6.dp),

            ) {
            Column(modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // With the default empty mText, the text still keeps its 10.dp padding, so the
                // button sits below a blank gap.
                Text(
                    text = mText,
                    modifier = Modifier.padding(10.dp),
                    color = MaterialTheme.colors.textColor,
                    fontSize = 16.sp

                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Only onConfirmation is called here. The dialog stays on screen until the
                    // caller removes it.
                    Button(
                        onClick = {
                            onConfirmation.invoke()
                        },
                        content = LoginOutDialogComposables.textButtonContent
                    )
                }

            }


        }
    }
}
