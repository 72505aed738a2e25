/*
 * Provides a single-line Material text field with a trailing clear button, keeping its own copy of
 * the text in remembered state and reporting every edit through onValueChange. Typing and clearing
 * both write that state first, then notify the caller, so the field and caller see the same value.
 * The clear icon only appears while the state holds text, and the Next and Done keyboard actions
 * hide the soft keyboard.
 */
package ui.textfield

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CleanTextField(
    text: String = "",
    hint: String,
    modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    imeAction: ImeAction = ImeAction.Done,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit = {},
) {
    // Seeded from text only on first composition; later changes to the text argument do not
    // replace what this state holds.
    val textState = remember { mutableStateOf(text) }
    // Can be null, so both keyboard actions use a safe call and then do nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Only Next and Done are handled, and both just hide the keyboard, so focus does not move to
    // another field.
    val keyboardActions =
        KeyboardActions(
            onNext = { keyboardController?.hide() },
            onDone = { keyboardController?.hide() },
        )

    Row(
        modifier = modifier.wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1 makes the field take all row width left after the clear button, so the
        // button stays at the end.
        TextField(
            value = textState.value,
            onValueChange = {
                textState.value = it
                onValueChange(it)
            },
            modifier = Modifier.weight(1f),
            textStyle =
                MaterialTheme.typography.body1.copy(
                    fontSize = 15.sp,
                ),
            placeholder = {
                Text(
                    text = hint,
                    fontSize = 15.sp,
                )
            },
            visualTransformation = visualTransformation,
            keyboardOptions =
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                ),
            keyboardActions = keyboardActions,
            singleLine = true,
            colors =
                TextFieldDefaults.textFieldColors(
                    textColor = Color(0xFF333333),
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    placeholderColor = Color(0xFF999999),
                ),
        )

        // When the text is empty the button leaves the composition entirely, and the field keeps
        // the whole row.
        if (textState.value.isNotEmpty()) {
            // Clicking empties the state, sends the empty string to onValueChange, then calls
            // onClear. Because padding comes after size, the 10dp start padding sits inside the
            // 22dp box, leaving the icon 12dp of width.
            IconButton(
                modifier =
                    Modifier
                        .size(22.dp)
                        .padding(start = 10.dp),
                onClick = {
                    textState.value = ""
                    onValueChange(textState.value)
                    onClear()
                },
            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null,
                )
            }
        }
    }
}
