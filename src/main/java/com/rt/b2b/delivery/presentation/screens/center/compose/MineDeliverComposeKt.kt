/*
 * Renders a full-width card of delivery counts: a 44dp title bar, a 0.5dp divider, a 78dp row of
 * three equal columns for today's, this month's and last month's counts, and a 10dp coloured band
 * at the bottom. Each count is read from CenterScreenViewModel.getMyReport() during composition,
 * so the card shows whatever report the view model returns on that pass. A missing report or a
 * blank count is shown as the text "0".
 */
package com.rt.b2b.delivery.presentation.screens.center.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rt.b2b.delivery.presentation.screens.center.CenterScreenViewModel

import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.mineDeliverLastMonth
import app.strings.mineDeliverThisMonth
import app.strings.mineDeliverTitle
import app.strings.mineDeliverToday

import theme.divider
import theme.fonts_secondary
import theme.fonts_title
import theme.line

/**
 * The caller's modifier is applied only to the outer Column, with fillMaxWidth added after it. The
 * inner sections build their own modifiers from a fresh Modifier.
 */
@Composable
fun MineDeliverCompose(
    modifier: Modifier = Modifier,
    vm: CenterScreenViewModel,
) {
    // 卡片容器
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {

        // The fixed 44dp height with centred arrangement places the title in the vertical middle
        // of the bar. Alignment.Start keeps it at the left edge.
        Column(
            modifier = Modifier.height(44.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // TextAlign.Center only aligns lines within the Text's own wrapped width, so the title
            // still sits at the left, inset by 12dp.
            Text(
                text = stringResource(Res.string.mineDeliverTitle),
                modifier = Modifier.padding(start = 12.dp),
                color = MaterialTheme.colors.fonts_title,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
        // 分割线
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(0.5f.dp)
                .background(MaterialTheme.colors.divider)
        )
        // 三列数据网格
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(78.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // 第一列：今日数量
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // getMyReport() is called twice per column, once to test the count and once to
                // read it. A null report or a todayCount of "" gives "0", while "12" is shown as
                // is. The ?.let draws the number 14dp below the label only when the chosen value
                // is not null.
                Text(
                    text = stringResource(Res.string.mineDeliverToday),
                    color = MaterialTheme.colors.fonts_secondary,
                    fontSize = 14.sp
                )
                // Empty or missing counts are shown as "0"
                (if (vm.getMyReport()?.todayCount.isNullOrEmpty()) "0" else vm.getMyReport()?.todayCount)
                    ?.let { todayCount ->
                        Text(
                            text = todayCount,
                            modifier = Modifier
                                .padding(top = 14.dp),
                            color = MaterialTheme.colors.fonts_title,
                            fontSize = 20.sp
                        )
                    }
            }
            // Each column has weight 1f, so the three columns share the row width equally, for
            // example 120dp each on a 360dp-wide card, and each fills the row's 78dp height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This column uses the same null-or-empty check, here on thisMonthCount, so an
                // absent monthly figure also shows as "0".
                Text(
                    text = stringResource(Res.string.mineDeliverThisMonth),
                    color = MaterialTheme.colors.fonts_secondary,
                    fontSize = 14.sp
                )

                (if (vm.getMyReport()?.thisMonthCount.isNullOrEmpty()) "0" else vm.getMyReport()?.thisMonthCount)
                    ?.let { thisMonth ->
                        Text(
                            text = thisMonth,
                            modifier = Modifier
                                .padding(top = 14.dp),
                            color = MaterialTheme.colors.fonts_title,
                            fontSize = 20.sp
                        )
                    }
            }
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The last-month label and value use the same sizes and colours as the other two
                // columns, so all three read as one grid.
                Text(
                    text = stringResource(Res.string.mineDeliverLastMonth),
                    color = MaterialTheme.colors.fonts_secondary,
                    fontSize = 14.sp
                )
                (if (vm.getMyReport()?.lastMonthCount.isNullOrEmpty()) "0" else vm.getMyReport()?.lastMonthCount)
                    ?.let { lastMonth ->
                        Text(
                            text = lastMonth,
                            modifier = Modifier
                                .padding(top = 14.dp),
                            color = MaterialTheme.colors.fonts_title,
                            fontSize = 20.sp
                        )
                    }
            }
        }

        // This 10dp band in the theme's line colour closes the card and sets it apart from
        // whatever is composed below it.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .requiredHeight(10.dp)
                    .background(MaterialTheme.colors.line)
        )

    }

}
