package com.rt.b2b.delivery.presentation.screens.center.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Message
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.rt.b2b.delivery.presentation.components.BDAsyncImage
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.account.MessageScreen
import com.rt.b2b.delivery.presentation.screens.account.PersonInfoScreen
import com.rt.b2b.delivery.presentation.screens.center.CenterScreenViewModel
import app.di2.DeliveryModules
import app.strings.Res
import app.strings.mineTitle
import theme.ThemeColors
import org.jetbrains.compose.resources.stringResource

@Composable
fun MineUserCompose(
    modifier: Modifier = Modifier,
    vm: CenterScreenViewModel
) {
    // currentOrThrow throws when this composable is shown outside a Voyager Navigator, so it must
    // be hosted inside one.
    val navigator = LocalNavigator.currentOrThrow
    val colorScheme = MaterialTheme.colors

    // The fixed 124dp is the 44dp title bar plus the 62dp user row (106dp), leaving 18dp of empty
    // space at the bottom. requiredHeight keeps it even if the parent offers less.
    Column(modifier = modifier
        .fillMaxWidth()
        .requiredHeight(124.dp)
        .background(ThemeColors.cardBackground(colorScheme)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){

        //标题和消息栏
        Box(modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(44.dp), contentAlignment = Alignment.CenterEnd){
            // The title fills the whole width so it is centered on the card. The message icon is
            // aligned to the end of the same Box and drawn over it.
            Text(text = stringResource(Res.string.mineTitle),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.titleText(colorScheme),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            //消息栏
            BadgedBox(
                modifier = Modifier
                    .padding(end = 25.dp)
                    .requiredSize(30.dp)
                    .clickableNoIndication { openMessageScreen(navigator) },
                badge = {
                    if (vm.formatBadgeCount(vm.getMyReport()?.messageCount).isNotEmpty()) {
                        // The badge is drawn only when the formatted count is non-empty. Its
                        // background and content colors are both the title color, so the count
                        // Text sets its own cardBackground color to stay readable.
                        Badge(
                            modifier = Modifier.padding(top = 2.dp),
                            backgroundColor = ThemeColors.titleText(colorScheme),
                            contentColor = ThemeColors.titleText(colorScheme)
                        ) {
                            Text(
                                text = vm.formatBadgeCount(vm.getMyReport()?.messageCount),
                                color = ThemeColors.cardBackground(colorScheme),
                                fontSize = 10.sp
                            )
                        }
                    }
                }
            ) {
                Icon(
                    modifier = Modifier.size(30.dp),
                    imageVector = Icons.Default.Message,
                    tint = ThemeColors.subtitleText(colorScheme),
                    contentDescription = ""
                )
            }
        }

        //用户信息
        Row(
            modifier = Modifier.fillMaxWidth().height(62.dp).padding(start = 16.dp, end = 15.dp).clickableNoIndication {
                // The whole row, avatar and name, opens the person info screen.
                openPersonInfoScreen(navigator) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // At 62dp the avatar matches the row height. It is clipped after sizing, so Crop fills
            // the whole circle.
            BDAsyncImage(
                modifier = Modifier
                    .size(62.dp)
                    .clip(CircleShape),
                url = DeliveryModules.getUserUseCases().getPicLink() ?: "",
                contentScale = ContentScale.Crop,
                transform = {
                    Image(rememberVectorPainter(Icons.Default.Person), null)
                }
            )

            // A null user name shows as blank text. Long names are cut to one line with an
            // ellipsis.
            Text(text = DeliveryModules.getUserUseCases().getUname() ?: "",
                modifier = Modifier.fillMaxWidth().padding(start = 15.dp),
                color = ThemeColors.titleText(colorScheme),
                fontSize = 18.sp,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,)
        }

    }

}

/**
 * Every tap pushes a new screen instance onto the navigator stack.
 */
private fun openMessageScreen(navigator: Navigator) {
    navigator.push(MessageScreen())
}

private fun openPersonInfoScreen(navigator: Navigator) {
    navigator.push(PersonInfoScreen())
}
