/*
 * Renders the business query menu: a title bar, a thin divider and a three-column grid with one
 * cell per BusinessMenuType entry. Each cell is drawn by MyGridItem, which takes its icon and
 * label from GetBusinessMenuIcon and GetBusinessMenuLabel and, on tap, pushes the matching query
 * screen onto the Voyager navigator read from the composition. The NO entry gives a cell with no
 * icon or label that still draws its divider lines and ignores taps, so it takes up a grid slot
 * without content.
 */
package com.rt.b2b.delivery.presentation.screens.business.compose.business

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.rt.b2b.delivery.presentation.screens.business.BusinessQueryViewModel
import com.rt.b2b.delivery.presentation.screens.business.CollectionQueryScreen
import com.rt.b2b.delivery.presentation.screens.business.DifferQueryScreen
import com.rt.b2b.delivery.presentation.screens.business.PerformanceQueryScreen
import com.rt.b2b.delivery.presentation.screens.business.ReturnGoodsQueryScreen
import com.rt.b2b.delivery.presentation.screens.business.SignOrderQueryScreen

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.achievement
import app.strings.businessQueryTitle
import app.strings.business_differ_order
import app.strings.business_payment
import app.strings.business_perform
import app.strings.business_return_goods
import app.strings.business_sign_order
import app.strings.icondr
import app.strings.money
import app.strings.returnGoods
import app.strings.signOrder

import theme.appBackground
import theme.appOnBackground
import theme.inverseOnSurface
import theme.outline

/**
 * The spacer, header row, divider and grid column are emitted straight into the caller's layout
 * with no wrapping container here, so how they stack depends on the parent that calls this
 * function.
 */
@Composable
fun BusinessQueryMenuCompose(
    vm: BusinessQueryViewModel
) {

    Spacer(modifier = Modifier.height(10.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.appBackground),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Text(
            text = stringResource(Res.string.businessQueryTitle),
            color = MaterialTheme.colors.appOnBackground,
            fontSize = 16.sp,
            modifier = Modifier.padding(start = 12.dp, top = 14.dp, bottom = 14.dp),
        )

    }
    // Hairline of 0.3dp in the outline colour separating the title from the grid; requiredHeight
    // keeps it at that height even if the parent's constraints would size it otherwise.
    Spacer(
        modifier = Modifier
            .requiredHeight(0.3.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.outline)
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.appBackground)
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),  // 3列布局，相当于RecyclerView的spanCount=3
        ) {
            // Cells follow the declaration order of BusinessMenuType.entries and fill each row
            // left to right, so the fourth entry starts the second row.
            items(BusinessMenuType.entries) { type ->
                MyGridItem(type = type)
            }
        }
    }
}

@Composable
fun MyGridItem(type: BusinessMenuType){


    // currentOrThrow throws when no Voyager Navigator is provided above this composable, so the
    // menu must be shown inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    Row(
        modifier = Modifier
            .clickable {
                // Each tap pushes a new screen instance onto the navigator stack on top of this
                // menu; the when is exhaustive over the enum, so adding a BusinessMenuType entry
                // will not compile until it is handled here and in both lookup functions below.
                when (type) {
                    BusinessMenuType.PERFORM -> navigator.push(PerformanceQueryScreen())
                    BusinessMenuType.PAYMENT -> navigator.push(CollectionQueryScreen())
                    BusinessMenuType.DIFFER_ORDER -> navigator.push(DifferQueryScreen())
                    BusinessMenuType.SIGN_ORDER -> navigator.push(SignOrderQueryScreen())
                    BusinessMenuType.RETURN_GOODS -> navigator.push(ReturnGoodsQueryScreen())
                    BusinessMenuType.NO -> {

                    }
                }
            }
            .background(MaterialTheme.colors.appBackground),
       verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement =  Arrangement.Center
    )
    {


        // The fixed 119dp height gives every cell the same height whether or not it shows content,
        // so NO cells line up with the others in their row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(119.dp),
           ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // NO cells render nothing here, leaving only the bottom and right divider lines.
                if (type != BusinessMenuType.NO){
                    //业务菜单
                    Image(
                        painter = GetBusinessMenuIcon(type),
                        contentDescription = null,

                        )
                    Text(
                        text = GetBusinessMenuLabel(type),
                        color = MaterialTheme.colors.inverseOnSurface,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(top = 20.dp),
                    )

                }
            }
            // This bottom line and the vertical line below draw only each cell's bottom and right
            // edges; across neighbouring cells they form the grid, and the top edge of the first
            // row comes from the header divider above.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(0.5.dp)
                    .background(MaterialTheme.colors.outline)
            )
        }

        // Vertical 0.5dp outline line, the same 119dp tall as the cell, placed after the content
        // column in the row.
        Spacer(
            modifier = Modifier
                .requiredHeight(119.dp)
                .width(0.5.dp)
                .background(MaterialTheme.colors.outline)
        )
    }
}

@Composable
fun GetBusinessMenuLabel(type: BusinessMenuType) : String{
    // Resolves the localized label for a menu type; NO falls back to the return-goods string,
    // though MyGridItem never asks for a label when the type is NO.
    return when (type) {
        BusinessMenuType.PERFORM -> stringResource(Res.string.business_perform)
        BusinessMenuType.PAYMENT -> stringResource(Res.string.business_payment)
        BusinessMenuType.DIFFER_ORDER -> stringResource(Res.string.business_differ_order)
        BusinessMenuType.SIGN_ORDER -> stringResource(Res.string.business_sign_order)
        BusinessMenuType.RETURN_GOODS -> stringResource(Res.string.business_return_goods)
        BusinessMenuType.NO -> stringResource(Res.string.business_return_goods)
    }

}

@Composable
fun GetBusinessMenuIcon(type: BusinessMenuType) : Painter{
    // Same mapping for icons, where NO also falls back to the return-goods drawable;
    // painterResource loads through Compose Multiplatform resources, so this must be called during
    // composition.
    return when (type) {
        BusinessMenuType.PERFORM -> painterResource(Res.drawable.achievement)
        BusinessMenuType.PAYMENT -> painterResource(Res.drawable.money)
        BusinessMenuType.DIFFER_ORDER -> painterResource(Res.drawable.icondr)
        BusinessMenuType.SIGN_ORDER -> painterResource(Res.drawable.signOrder)
        BusinessMenuType.RETURN_GOODS -> painterResource(Res.drawable.returnGoods)
        BusinessMenuType.NO -> painterResource(Res.drawable.returnGoods)
    }

}
