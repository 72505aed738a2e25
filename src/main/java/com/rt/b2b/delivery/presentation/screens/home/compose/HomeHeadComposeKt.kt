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

import com.rt.b2b.delivery.presentation.components.nonRippleClickable
import com.rt.b2b.delivery.presentation.di.eventBus
import com.rt.b2b.delivery.presentation.screens.account.MessageScreen
import com.rt.b2b.delivery.presentation.screens.home.AuditCodeScreen
import com.rt.b2b.delivery.presentation.screens.home.HomeScreenViewModel
import com.rt.b2b.delivery.presentation.screens.sendback.ReturnGoodsManageScreen

import app.di2.DeliveryModules

import res.Res
import res.audit_code
import res.refresh_time
import res.wait_delivery
import res.wait_pickup
import res.wait_refund

import theme.headBackground
import theme.headContent

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Home header: user name, audit-code and message shortcuts, three order counters and the refresh
 * time. Every value comes from vm.homeBean, so the header still renders while that is null.
 */
@Composable
fun HomeHeadCompose(basePath:Modifier = Modifier, vm: HomeScreenViewModel,){
    // currentOrThrow throws if this composable is placed outside a Voyager Navigator.
    val nav = LocalNavigator.currentOrThrow

    // The load goes through RefreshEffect instead of the composable body, where a direct call
    // would run again on every recomposition.
    RefreshEffect {
        vm.loadHomeData()
    }

    Column(
        modifier = basePath.fillMaxWidth()
            .background(MaterialTheme.colors.headBackground)
    ){
        // The name and both icons share one Box aligned to the end. The audit icon spans 70–100dp
        // from the right edge and the bell spans 25–55dp, so they sit side by side. The name's
        // 100dp padding on each side keeps the centred text clear of both icons.
        Box(modifier = Modifier.fillMaxWidth().height(45.dp), contentAlignment = Alignment.CenterEnd){

            // A null display name becomes an empty title instead of failing; long names are cut to
            // one line with an ellipsis.
            Text(
                DeliveryModules.getUserUseCases().displayName() ?: "",
                modifier = Modifier.fillMaxWidth().padding(start = 100.dp, end = 100.dp),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.headContent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Image(
                painterResource(Res.drawable.audit_code),
                modifier = Modifier.padding(end = 70.dp)
                    .size(30.dp)
                    .nonRippleClickable {
                        nav.s(AuditCodeScreen())
                    },
                contentScale = ContentScale.d(),
                contentDescription = null
            )

            BadgedBox(
                modifier = Modifier.padding(end = 25.dp)
                    .size(30.dp)
                    .nonRippleClickable {
                        nav.s(MessageScreen())
                    },
                badge = {
                    if(vm.formatCount(vm.homeBean?.messageCount).isNotEmpty()){
                        // Background and content colour are both headContent, so the readable
                        // number relies on the Text below setting headBackground explicitly.
                        Badge(
                            modifier = Modifier.padding(top = 2.dp),
                            backgroundColor = MaterialTheme.colors.headContent,
                            contentColor = MaterialTheme.colors.headContent
                        ) {
                            Text(
                                vm.formatCount(vm.homeBean?.messageCount),
                                color = MaterialTheme.colors.headBackground,
                                fontSize = 10.sp
                            )
                        }
                    }
                }
                ) {
                Icon(
                    Icons.Outlined.Notifications,
                    modifier = Modifier.fillMaxSize(),
                    tint = MaterialTheme.colors.headBackground,
                    contentDescription = ""
                )

            }
        }

        // Each counter column has weight 1f, so the three share the row's width equally.
        Row(
            modifier = Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){

            // Both order columns send IndexEvent(1) and differ only in the CountEvent value: 0
            // here, 1 for the delivery column.
            Column(
                modifier = Modifier.weight(1f)
                    .nonRippleClickable {
                        eventBus.send(IndexEvent(1))
                        eventBus.send(CountEvent(0))
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ){
                (if (!vm.homeBean?.waitPickup.isNullOrEmpty()){
                    // A null or empty count shows "0", so each counter always keeps a number in
                    // its slot.
                    vm.homeBean?.waitPickup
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
                    stringResource(Res.string.wait_pickup),
                    modifier = Modifier.padding(top = 15.dp),
                    color = MaterialTheme.colors.headContent,
                    fontSize = 14.sp
                )


            }



            Column(
                modifier = Modifier.weight(1f)
                    .nonRippleClickable {
                        eventBus.send(IndexEvent(1))
                        eventBus.send(CountEvent(1))
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ){
                (if (!vm.homeBean?.waitDelivery.isNullOrEmpty()){
                    vm.homeBean?.waitDelivery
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
                    stringResource(Res.string.wait_delivery),
                    modifier = Modifier.padding(top = 15.dp),
                    color = MaterialTheme.colors.headContent,
                    fontSize = 14.sp
                )


            }


            Column(
                modifier = Modifier.weight(1f)
                    .nonRippleClickable {
                        // Unlike the two columns before it, the refund column opens its own screen
                        // instead of sending events.
                        nav.s(ReturnGoodsManageScreen())
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ){
                (if (!vm.homeBean?.waitRefund.isNullOrEmpty()){
                    vm.homeBean?.waitRefund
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
                    stringResource(Res.string.wait_refund),
                    modifier = Modifier.padding(top = 15.dp),
                    color = MaterialTheme.colors.headContent,
                    fontSize = 14.sp
                )


            }

        }


        Row (modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // refresh_time takes the time as a format argument; a null or empty refreshTime passes
            // an empty string, so the label still shows without a time.
            Text(
                stringResource(Res.string.refresh_time, if (!vm.homeBean?.refreshTime.isNullOrEmpty()){
                    vm.homeBean?.refreshTime.toString()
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
