/*
 * Draws a full-width footer on the themed footer background: the localized footer text, centered,
 * with a short themed line on each side. DetailFooterCompose builds the row and calls
 * LeftRightDivider before and after the text, so both lines always share the same size and color.
 * All colors come from MaterialTheme color extensions.
 */
package app.telvoza.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.Res
import app.strings.detailFooterText
import theme.footerBackground
import theme.footerDividerColor
import theme.footerTextColor
import org.jetbrains.compose.resources.stringResource

@Composable
fun DetailFooterCompose(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so anything it sets applies outside the
    // full-width background and the 25dp top and 35dp bottom padding added here.
    Row(
        modifier = modifier.fillMaxWidth()
            .background(MaterialTheme.colors.footerBackground)
            .padding(top = 25.dp, bottom = 35.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With Center arrangement, divider, text and divider stay grouped in the middle, and
        // leftover width is split evenly on both outer sides.
        LeftRightDivider()
        Text(
            text = stringResource(Res.string.detailFooterText),
            modifier = Modifier.padding(start = 14.dp, end = 14.dp),
            color = MaterialTheme.colors.footerTextColor,
            fontSize = 14.sp
        )
        LeftRightDivider()
    }
}

// Short horizontal line placed on each side of the footer text.
@Composable
fun LeftRightDivider() {
    // A 40dp by 1dp Spacer filled with the divider color acts as the line, since it has no content
    // of its own.
    Spacer(
        modifier = Modifier.width(40.dp)
            .height(1.dp)
            .background(MaterialTheme.colors.footerDividerColor)
    )
}
