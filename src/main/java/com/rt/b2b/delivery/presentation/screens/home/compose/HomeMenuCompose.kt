/*
 * Renders the home menu as a two-column grid of tiles, built from a comma-separated code string
 * supplied by the view model. The grid appears only when the main page has a non-empty functions
 * list. Each tile turns its code into an icon, a title and a click action. Codes "20", "30" and
 * "40" have their own entries, "99" draws a blank cell, and any other code falls back to the
 * default icon with an empty title. Taps either send bus events ("20") or push a screen onto the
 * Voyager navigator taken from composition ("30", "40").
 */
package com.rt.b2b.delivery.presentation.screens.home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.core.CountEvent
import app.ui.core.IndexEvent

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.screens.business.BusinessQueryScreen
import com.rt.b2b.delivery.presentation.screens.home.HomeScreenViewModel
import com.rt.b2b.delivery.presentation.screens.sendback.ReturnGoodsManageScreen

import app.strings.Res
import app.strings.businessQueryPerformance
import app.strings.deliver
import app.strings.deliveryMangeTitle
import app.strings.returnGoods
import app.strings.return_manage_title
import app.strings.search

import theme.dividerColor
import theme.pageBackground
import theme.textColor

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun HomeMenuCompose(
    modifier: Modifier = Modifier,
    vm: HomeScreenViewModel
) {

    Column(
        modifier = modifier.fillMaxWidth()
            .background(color = MaterialTheme.colors.pageBackground)
    ) {
        // Both mainPage and functions must be non-null and non-empty, but functions only gates the
        // grid; the tile codes themselves come from getMenuFunctions().
        vm.mainPage?.functions?.let {
            if (it.isNotEmpty()) {
                // One tile per split entry, e.g. "20,30,40,99" gives four tiles in two rows. An
                // empty string still yields a single "" tile, and duplicate codes yield duplicate
                // tiles.
                val list = vm.getMenuFunctions().split(",").toList()
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2)
                ) {
                    addMenuItems(list, vm)
                }
            }
        }
    }
}

private fun LazyGridScope.addMenuItems(
    list: List<String>,
    vm: HomeScreenViewModel
) {
    // No keys are given, so cells are identified by their position in the list.
    items(list) { item ->
        MenuItem(item, vm)
    }
}


@Composable
fun MenuItem(type: String, vm: HomeScreenViewModel) {
    // currentOrThrow throws when no Navigator is provided above this composable, and it is read
    // even for codes that never navigate.
    val navigator = LocalNavigator.currentOrThrow
    Row(
        modifier = Modifier.clickableNoIndication {
            onMenuItemClick(type, navigator)
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the tile the row width left after the 0.5dp divider, and the fixed
        // 140dp height keeps every tile the same height so the divider lines meet.
        Column(
            modifier = Modifier.weight(1f).height(140f.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // "99" renders an empty cell
                if (type != "99") {
                    Image(
                        painter = getImagePainter(type),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )

                    Text(
                        text = getMenuName(type),
                        modifier = Modifier.padding(
                            top = 20f.dp
                        ),
                        color = MaterialTheme.colors.textColor,
                        fontSize = 16.sp
                    )
                }
            }

            // This bottom line, together with the right-hand spacer, draws the grid lines,
            // including around "99" cells.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5f.dp)
                    .background(
                        color = MaterialTheme.colors.dividerColor
                    )
            )
        }
        // Drawn on every tile, so the right-hand column also gets an outer right border.
        Spacer(
            modifier = Modifier
                .height(140f.dp)
                .width(0.5f.dp)
                .background(color = MaterialTheme.colors.dividerColor)
        )
    }
}

/**
 * Codes with no branch, including "99", do nothing, so blank cells are clickable but inert.
 */
private fun onMenuItemClick(type: String, navigator: Navigator) {
    when (type) {
        "20" -> {
            // The index event is sent before the count event on each tap; this tile pushes no
            // screen.
            getEventBus().send(IndexEvent(1))
            getEventBus().send(CountEvent(1))
        }

        "30" -> {
            // Each tap pushes a new instance, so repeated taps can stack several copies.
            navigator.push(BusinessQueryScreen())
        }

        "40" -> {
            navigator.push(ReturnGoodsManageScreen())
        }
    }
}


@Composable
fun getImagePainter(type: String): Painter {
    // "20" and any unknown code share the deliver icon.
    return when (type) {
        "30" -> painterResource(
            Res.drawable.search
        )

        "40" -> painterResource(
            Res.drawable.returnGoods
        )

        else -> painterResource(
            Res.drawable.deliver
        )
    }
}

@Composable
fun getMenuName(type: String): String {
    // Unknown codes get an empty title while still showing the deliver icon; "99" never reaches
    // here because its cell skips the icon and the title.
    return when (type) {
        "20" -> stringResource(
            Res.string.deliveryMangeTitle
        )

        "30" -> stringResource(
            Res.string.businessQueryPerformance
        )

        "40" -> stringResource(Res.string.return_manage_title)
        else -> ""
    }
}
