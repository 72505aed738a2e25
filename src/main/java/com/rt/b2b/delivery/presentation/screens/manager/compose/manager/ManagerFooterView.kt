/*
 * Renders the footer shown at the bottom of the manager list as either a loading row with a
 * spinning icon or a tappable bar that triggers a take-all action. ManagerFooterView chooses
 * between the two by the isLoading flag it is given. The only state is the rotation animation held
 * inside the loading row. A tap on the bar calls the caller's onAllTakeAction with no argument.
 */
package com.rt.b2b.delivery.presentation.screens.manager.compose.manager

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.presentation.components.clickableNoIndication

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.deliveryManageListItemTakeAllTake
import app.strings.listFooterLoading
import app.strings.loading

import theme.barBackground
import theme.barText
import theme.hintText

@Composable
fun ListFooterLoadingView()
{
    // Spins the loading icon endlessly, one full turn per second
    val transition = rememberInfiniteTransition()
    // Linear easing keeps the turning speed constant, so the jump from 360 back to 0 looks
    // seamless because both angles draw the same; for example, 250 ms into a cycle the value is
    // 90.
    val angle = transition.animateFloat(
        initialValue = 0f, targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing))
    )

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().height(50.dp)
    )
    {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // text beside it.
        Image(
            painter = painterResource(Res.drawable.loading), contentDescription = null,
            modifier = Modifier.size(20.dp).graphicsLayer(rotationZ = angle.value),
            contentScale = ContentScale.Fit
        )

        Text(
            text = stringResource(Res.string.listFooterLoading),
            modifier = Modifier.padding(start = 7.dp), fontSize = 14.sp,
            textAlign = TextAlign.Center, color = MaterialTheme.colors.hintText
        )

    }

}

@Composable
fun ListFooterNoMoreView(onAllTakeAction: () -> Unit)
{
    Column(
        modifier = Modifier.fillMaxWidth()
    )
    {
        // The two spacers put 5 dp above and 20 dp below the bar, so the footer takes 69 dp in
        // total.
        Spacer(Modifier.fillMaxWidth().height(5.dp))

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().height(44.dp).background(MaterialTheme.colors.barBackground).clickableNoIndication { onAllTakeAction() }
        )
        {

            Text(
                text = stringResource(Res.string.deliveryManageListItemTakeAllTake), fontSize = 18.sp,
                color = MaterialTheme.colors.barText
            )
            
        }

        Spacer(Modifier.fillMaxWidth().height(20.dp))
    }

}

@Composable
fun ManagerFooterView(isLoading : Boolean,onAllTakeAction: () -> Unit)
{
    // Only one footer is in composition at a time, so when loading ends the loading row and its
    // animation are dropped and the bar takes their place.
    if(isLoading)
    {
        ListFooterLoadingView()
    }
    else
    {
        ListFooterNoMoreView(onAllTakeAction)
    }

}
