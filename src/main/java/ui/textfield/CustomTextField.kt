/*
 * Draws a single-line editable field with BasicTextField and builds the caller's background,
 * padding and icons around the editable text in its decoration box. The caller owns the value:
 * each keystroke goes to onValueChange, and the field shows whatever value comes back on the next
 * recomposition.
 */
package ui.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A one-line text field: the background comes from [modifierFactory], [hint] shows while the
 * value is empty, and the optional icons sit before and after the text.
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: HintContent? = null,
    fontSize: TextUnit = 14.sp,
    textColor: Color = Color.Black,
    modifierFactory: ModifierFactory = ModifierFactory.defaultBackground,
    contentPadding: Dp = 0.dp,
    cursorBrush: Brush = SolidColor(Color.Black),
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The outer modifier sizes the field itself, while modifierFactory styles the Row that fills
    // it inside the decoration box.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        textStyle = TextStyle(color = textColor, fontSize = fontSize),
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Row(
                modifier = modifierFactory.create(Modifier.fillMaxSize()).padding(horizontal = contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leadingIcon?.invoke()
                // The text box is the only weighted child, so it takes all the width the icons
                // leave and the text starts at its left edge.
                Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // The hint is drawn first in the same Box, so it sits under the editable text
                    // and disappears as soon as value has one character.
                    if (value.isEmpty()) hint?.drawHint(fontSize)
                    // innerTextField is the editable text and cursor, and the decoration box must
                    // call it exactly once.
                    innerTextField()
                }
                trailingIcon?.invoke()
            }
        },
    )
}
