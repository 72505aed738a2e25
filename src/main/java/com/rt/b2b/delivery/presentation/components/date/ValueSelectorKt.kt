/*
 * Draws a wheel-style picker: a LazyColumn of fixed-height rows in a box tall enough for the
 * selected row plus cacheSize rows above and below it. A keyed remember puts a new LazyListState
 * and the layout settings into the shared ValueSelectorState, so the caller and the column use the
 * same list state. A nested scroll connection turns each fling into a jump of whole items. Each
 * row takes its text size and color from its distance to the first visible index.
 */
package com.rt.b2b.delivery.presentation.components.date

import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

val smallSpacing = 14.sp

val mediumSpacing = 16.sp

val largeSpacing = 18.sp

val dimmedTextColor: Color = Color(0xFF999999)

val activeTextColor: Color = Color.Black

val itemHeight = 40.dp

@Composable
fun ValueSelector(
    values: ArrayList<String>,
    state : ValueSelectorState,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    listEnable: Boolean = false,
    cacheSize: Int = 2,
    textSizes: ArrayList<TextUnit> = remember { arrayListOf(mediumSpacing, smallSpacing) },
    selectedTextSize: TextUnit = largeSpacing,
    textColors: ArrayList<Color> = remember { arrayListOf(dimmedTextColor, dimmedTextColor) },
    selectedTextColor: Color = activeTextColor,
) {

    // Sets up the list state and checks that the style lists match the cache size
    remember(values, textSizes, textColors, listEnable, cacheSize, selectedIndex, state) {
        // On first setup the caller's selectedIndex is used; when a key changes later,
        // state.currentIndex is reused so the list keeps its position.
        val initIndex = if (state.listStateOrNull == null) selectedIndex
        else state.currentIndex
        // In endless mode the list starts mid-way, so the centered row shows values[initIndex];
        // e.g. 3 values, initIndex 1 and cacheSize 2 give first visible 14999 and centered row
        // 15001, and 15001 % 3 = 1.
        state.listStateOrNull = LazyListState(
            firstVisibleItemIndex = if (listEnable) values.size * 10000 / 2 + initIndex - cacheSize
            else initIndex
        )
        state.offset = cacheSize
        state.itemCount = values.size
        state.isInfinite = listEnable
        // The state is already updated when this throws, and the throw happens during composition.
        if (textSizes.size != cacheSize || textColors.size != cacheSize) {
            throw IllegalStateException("Size of [textSizes] and [textColors] must equals [cacheSize]")
        }
    }

    // A fling moves the list by a whole number of items
    val density = LocalDensity.current
    val flingOff = remember(density) { with(density) { 50.dp.toPx() } }
    val flingCoroutine = rememberCoroutineScope()
    val nestedConnection = remember {
        val flingDecay = splineBasedDecay<Float>(density)
        object : NestedScrollConnection {
            override suspend fun onPreFling(available: Velocity): Velocity {
                val target = flingDecay.calculateTargetValue(
                    state.listState.firstVisibleItemScrollOffset.toFloat(), available.y
                )
                // Turns the decayed distance into an item count; e.g. a 800 px target at density 2
                // (flingOff 100 px) gives 800 / 4 / 100 = 2 items.
                val judgeTarget = abs(target).div(4).div(flingOff)
                val judgeRint = round(judgeTarget).toInt()

                flingCoroutine.launch {
                    // Positive y velocity moves toward lower indices. Both directions are clamped
                    // to 0..size * 10000.
                    if (available.y > 0) {
                        val index = max(0, state.listState.firstVisibleItemIndex - judgeRint)
                        state.listState.scrollToItem(index)
                    } else {
                        val index = min(
                            values.size * 10000, state.listState.firstVisibleItemIndex + judgeRint
                        )
                        state.listState.scrollToItem(index)
                    }
                }
                // Returning all of the velocity consumes it, so the LazyColumn runs no fling of
                // its own and moves only through the scrollToItem jump, which does not animate.
                return available
            }
        }
    }

    // The height fits exactly 2 * cacheSize + 1 rows, so the row at firstVisibleItemIndex +
    // cacheSize sits in the middle.
    Box(
        modifier = modifier.height(itemHeight * (cacheSize * 2 + 1)).fillMaxWidth()
            .nestedScroll(nestedConnection)
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = state.listState) {
            // The last size and color are used for every row that is cacheSize or more rows away
            // from the selection.
            val defaultStyle = textSizes.last() to textColors.last()

            val itemFun: @Composable (Int, String) -> Unit = { index, value ->
                val firstVisibleIndex = state.listState.firstVisibleItemIndex
                val style by remember(firstVisibleIndex) {
                    val currentIndex = state.listState.firstVisibleItemIndex
                    val textStyle = if (currentIndex == index) {
                        selectedTextSize to selectedTextColor
                    } else {
                        val tempIndex = abs(currentIndex - index)
                        // With cacheSize 2, a row one step away uses textSizes[0] and
                        // textColors[0], and a row two or more steps away gets defaultStyle.
                        if (tempIndex < cacheSize) {
                            textSizes[tempIndex - 1] to textColors[tempIndex - 1]
                        } else {
                            defaultStyle
                        }
                    }
                    mutableStateOf(textStyle)
                }
                val testModifier = Modifier.fillMaxWidth().height(itemHeight)
                Box(
                    modifier = testModifier
                ) {
                    Text(
                        text = value,
                        modifier = Modifier.align(Alignment.Center),
                        color = style.second,
                        fontSize = style.first
                    )
                }
            }

            if (listEnable) {
                // Repeats the values so the list appears endless
                val size = values.size
                // Each position is its own key, and its value is values[index % size]. The style
                // index is shifted back by cacheSize, so the middle row matches
                // firstVisibleItemIndex.
                items(
                    count = size * 10000, key = { index -> index }, itemContent = { index ->
                        itemFun(index - cacheSize, remember(index, values) { values[index % size] })
                    }
                )
            } else {
                // cacheSize blank rows before and after the values let the first and last values
                // scroll to the middle row, where value i is centered when firstVisibleItemIndex
                // equals i.
                repeat(cacheSize) {
                    item {
                        Box(Modifier.fillMaxWidth().height(itemHeight))
                    }
                }
                // Each string is used as its key, so the entries in values must be distinct.
                itemsIndexed(values, key = { _, it -> it }) { index, value ->
                    itemFun(index, value)
                }
                repeat(cacheSize) {
                    item {
                        Box(Modifier.fillMaxWidth().height(itemHeight))
                    }
                }
            }
        }
    }
}
