/*
 * Draws the home screen header from the current user's real name and the nullable vm.mainPage, and
 * starts a page load through RefreshEffect when the header enters composition. Taps take two
 * paths. The audit-code, message and return counters push screens on the Voyager navigator
 * captured at the top. The pickup and delivery counters send an IndexEvent and a CountEvent on the
 * shared event bus. Each counter and the refresh time fall back to a default when its field is
 * null or empty, so the layout stays stable before loadMainPage fills mainPage.
 */
package com.rt.b2b.delivery.presentation.screens.home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.core.CountEvent
import app.ui.core.IndexEvent

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.screens.account.MessageScreen
import com.rt.b2b.delivery.presentation.screens.home.AuditCodeScreen
import com.rt.b2b.delivery.presentation.screens.home.HomeScreenViewModel
import com.rt.b2b.delivery.presentation.screens.sendback.ReturnGoodsManageScreen

import app.di2.DeliveryModules

import app.strings.Res
import app.strings.barCode
import app.strings.mainHomeReturn
import app.strings.mainHomeSend
import app.strings.mainHomeTake
import app.strings.refresh_time

import theme.headBackground
import theme.headContent

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Home header: user name, audit-code and message shortcuts, three order counters and the refresh
 * time. Every value comes from vm.mainPage, so the header still renders while that is null.
 */
@Composable
fun HomeHeadCompose(basePath:Modifier = Modifier, vm: HomeScreenViewModel,){
    // currentOrThrow throws if no Voyager Navigator is provided above this composable. The click
    // lambdas below all reuse this one nav instance.
    val nav = LocalNavigator.currentOrThrow

    // The effect is keyed on Unit, so recompositions caused by mainPage changing do not call
    // loadMainPage again.
    RefreshEffect {
        vm.loadMainPage()
    }

    Column(
        modifier = basePath.fillMaxWidth()
            .background(MaterialTheme.colors.headBackground)
    ){
        // Both icons align to the end of this Box and are offset by end padding. The barcode icon
        // occupies 70 to 100dp from the right edge, and the bell occupies 25 to 55dp. The name's
        // 100dp end padding therefore keeps it clear of both icons. The matching start padding
        // keeps it centred.
        Box(modifier = Modifier.fillMaxWidth().height(45.dp), contentAlignment = Alignment.CenterEnd){

            // A null real name shows as an empty string. Long names are cut to one ellipsized line
            // instead of running under the icons.
            Text(
                DeliveryModules.getUserUseCases().getRealName() ?: "",
                modifier = Modifier.fillMaxWidth().padding(start = 100.dp, end = 100.dp),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.headContent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Image(
                painterResource(Res.drawable.barCode),
                modifier = Modifier.padding(end = 70.dp)
                    .size(30.dp)
                    .clickableNoIndication {
                        nav.push(AuditCodeScreen())
                    },
                contentScale = ContentScale.FillWidth,
                contentDescription = null
            )

            // The badge is drawn only when formatBadgeCount returns a non-empty string for
            // messageCount. The same formatting call is repeated for the badge text.
            BadgedBox(
                modifier = Modifier.padding(end = 25.dp)
                    .size(30.dp)
                    .clickableNoIndication {
                        nav.push(MessageScreen())
                    },
                badge = {
                    if(vm.formatBadgeCount(vm.mainPage?.messageCount).isNotEmpty()){
                        // The badge background and content colours are both headContent. The inner
                        // Text sets its own colour to headBackground so the count contrasts with
                        // the badge.
                        Badge(
                            modifier = Modifier.padding(top = 2.dp),
                            backgroundColor = MaterialTheme.colors.headContent,
                            contentColor = MaterialTheme.colors.headContent
                        ) {
                            Text(
                                vm.formatBadgeCount(vm.mainPage?.messageCount),
                                color = MaterialTheme.colors.headBackground,
                                fontSize = 10.sp
                            )
                        }
                    }
                }
                ) {
                // fillMaxSize makes the bell fill the 30dp BadgedBox, which is also the tap
                // target.
                Icon(
                    Icons.Outlined.Notifications,
                    modifier = Modifier.fillMaxSize(),
                    tint = MaterialTheme.colors.headContent,
                    contentDescription = ""
                )

            }
        }

        // Each of the three columns has weight 1f, so they split the row width equally whatever
        // their text lengths.
        Row(
            modifier = Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){

            Column(
                modifier = Modifier.weight(1f)
                    .clickableNoIndication {
                        // IndexEvent(1) is sent first, then CountEvent(0). The delivery column
                        // sends the same IndexEvent followed by CountEvent(1), so the two counters
                        // differ only in the CountEvent argument.
                        getEventBus().send(IndexEvent(1))
                        getEventBus().send(CountEvent(0))
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ){
                (if (!vm.mainPage?.waitPickup.isNullOrEmpty()){
                    vm.mainPage?.waitPickup
                }else{
                    "0"
                })?.let {
                    Text(
                        it,
                        color = MaterialTheme.colors.headContent,
                        fontSize = 32.sp,
                        style = TextStyle(fontWeight = FontWeight.Bold)
                    )
                }


                Text(
                    stringResource(Res.string.mainHomeTake),
                    modifier = Modifier.padding(top = 15.dp),
                    color = MaterialTheme.colors.headContent,
                    fontSize = 14.sp
                )


            }



            // This column follows the pickup column's pattern. Its click sends CountEvent(1) after
            // IndexEvent(1).
            Column(
                modifier = Modifier.weight(1f)
                    .clickableNoIndication {
                        getEventBus().send(IndexEvent(1))
                        getEventBus().send(CountEvent(1))
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ){
                (if (!vm.mainPage?.waitDelivery.isNullOrEmpty()){
                    vm.mainPage?.waitDelivery
                }else{
                    "0"
                })?.let {
                    Text(
                        it,
                        color = MaterialTheme.colors.headContent,
                        fontSize = 32.sp,
                        style = TextStyle(fontWeight = FontWeight.Bold)
                    )
                }


                Text(
                    stringResource(Res.string.mainHomeSend),
                    modifier = Modifier.padding(top = 15.dp),
                    color = MaterialTheme.colors.headContent,
                    fontSize = 14.sp
                )


            }


            // Unlike the other two counters, tapping the refund counter pushes
            // ReturnGoodsManageScreen instead of sending bus events.
            Column(
                modifier = Modifier.weight(1f)
                    .clickableNoIndication {
                        nav.push(ReturnGoodsManageScreen())
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ){
                (if (!vm.mainPage?.waitRefund.isNullOrEmpty()){
                    vm.mainPage?.waitRefund
                }else{
                    "0"
                })?.let {
                    Text(
                        it,
                        color = MaterialTheme.colors.headContent,
                        fontSize = 32.sp,
                        style = TextStyle(fontWeight = FontWeight.Bold)
                    )
                }


                Text(
                    stringResource(Res.string.mainHomeReturn),
                    modifier = Modifier.padding(top = 15.dp),
                    color = MaterialTheme.colors.headContent,
                    fontSize = 14.sp
                )


            }

        }


        Row (modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // The refresh_time resource is formatted with refreshTime, or with "" when it is null
            // or empty. The resource's fixed text still shows before data arrives.
            Text(
                stringResource(Res.string.refresh_time, if (!vm.mainPage?.refreshTime.isNullOrEmpty()){
                    vm.mainPage?.refreshTime.toString()
                }else{
                    ""
                }),
                modifier = Modifier.padding(20.dp),
                color = MaterialTheme.colors.headContent,
                fontSize = 11.sp,
                maxLines = 1,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )

        }
    }
}

/**
 * Runs onRefresh each time the header enters composition, not on every recomposition.
 */
@Composable
private fun RefreshEffect(onRefresh: () -> Unit) {
    // The block runs in a coroutine tied to the composition and is cancelled when the header
    // leaves it. onRefresh itself is a plain function, so whatever work it starts continues
    // independently.
    LaunchedEffect(Unit) {
        onRefresh()
    }
}
