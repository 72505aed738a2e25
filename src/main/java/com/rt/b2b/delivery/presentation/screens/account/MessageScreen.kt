/*
 * Shows the account messages as a scrolling list of cards, each with an unread dot, a title, a
 * formatted time and the body, and marks a message read when its card is tapped. Content gets the
 * screen model from Koin, asks it once to load messages, then passes it to mainContent.
 * mainContent draws the title bar and one card per entry in model.messages, and adds a loading
 * view while model.isLoading is true. Read state lives both in the MessageInfo object and in state
 * remembered by each card, so a tapped card redraws at once.
 */
package com.rt.b2b.delivery.presentation.screens.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.koin.koinScreenModel
import com.rt.b2b.delivery.data.remote.dto.account.MessageInfo
import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors
import com.rt.b2b.delivery.presentation.components.LoadingView
import com.rt.b2b.delivery.presentation.components.TitleBarContent
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.platform.BDAppScreen
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.messageTitle
import theme.cardBackground
import theme.dividerColor
import theme.pageBackground
import theme.primaryTextColor
import theme.secondaryTextColor
import theme.unreadDotColor

class MessageScreen : BDAppScreen() {

    @Composable
    override fun Content() {
        ChangeStatusBarColors(Color.White)

        val screenModel = koinScreenModel<MessageScreenModel>()

        // Keyed on Unit, so getMessage runs when Content first enters composition and not again on
        // recomposition.
        LaunchedEffect(Unit) {
            screenModel.getMessage()
        }

        mainContent(screenModel)
    }

    @Composable
    private fun mainContent(model: MessageScreenModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.pageBackground)
        ) {
            TitleBarContent(title = stringResource(Res.string.messageTitle))

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Cards follow the order of model.messages, and no key is given, so each card's
                // remembered state is tied to its position in the list.
                for (info in model.messages) {
                    messageItemView(model, info)
                }
            }
        }

        // Emitted after the list column, so it is placed after the list in the caller's layout
        // rather than replacing it.
        if (model.isLoading) {
            LoadingView()
        }
    }

    @Composable
    private fun messageItemView(model: MessageScreenModel, info: MessageInfo) {
        // Seeded from info.status only the first time this card is composed; later changes to
        // info.status are not read back unless the card leaves composition.
        var status by remember { mutableStateOf(info.status) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(top = 10.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(MaterialTheme.colors.cardBackground)
                .clickableNoIndication {
                    // Both writes are needed: the field keeps the read state in the shared object
                    // for any later seeding, and the local state makes the card recompose. Only 1
                    // is ever written, so tapping a read card changes nothing.
                    info.status = 1
                    status = 1
                }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only 0 counts as unread and shows the dot; any other value is drawn as read.
                if (status == 0) {
                    Spacer(
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colors.unreadDotColor)
                    )
                }
                // A null title shows as empty text, and weight(1f) gives the title all leftover
                // width, which pushes the time to the right edge.
                Text(
                    text = info.msgTitle ?: "",
                    modifier = Modifier.weight(1f),
                    color = if (status == 0) MaterialTheme.colors.primaryTextColor else MaterialTheme.colors.secondaryTextColor,
                    fontSize = 16.sp
                )
                Text(
                    text = model.formatTimestamp(info.msgTime),
                    color = MaterialTheme.colors.secondaryTextColor,
                    fontSize = 14.sp
                )
            }

            // Dashed divider between the header row and the message body
            val lineColor = MaterialTheme.colors.dividerColor
            // The line is drawn along the vertical centre of a 0.5dp strip. A strokeWidth of 0
            // draws a hairline one pixel wide. The dash pattern is 3dp drawn, then a 1dp gap,
            // converted to pixels for the current density. lineColor is read above, outside
            // drawBehind, because MaterialTheme.colors can only be read during composition and not
            // in the draw scope.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5f.dp)
                    .drawBehind {
                        drawLine(
                            color = lineColor,
                            start = Offset(0f, size.height / 2),
                            end = Offset(size.width, size.height / 2),
                            strokeWidth = 0f,
                            pathEffect = PathEffect.dashPathEffect(
                                intervals = floatArrayOf(3.dp.toPx(), 1.dp.toPx()),
                                phase = 0f
                            )
                        )
                    }
            )

            // A null body shows as empty text, using the same unread and read colour rule as the
            // title.
            Text(
                text = info.msgContent ?: "",
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 20.dp)
                    .fillMaxWidth(),
                color = if (status == 0) MaterialTheme.colors.primaryTextColor else MaterialTheme.colors.secondaryTextColor,
                fontSize = 18.sp
            )
        }
    }
}
