/*
 * Renders a date-range header made of an optional tip bar, a start-day row, an end-day row, a
 * reset button, a query button and a date picker dialog. DateHeadCompose stacks DateTipCompose
 * above DateStartEndDayCompose, and each one keeps its own remembered state. Days are held as
 * hyphen-separated year-month-day strings. Tapping a row opens the picker with values parsed from
 * that row's string, and confirming writes back a zero-padded string in the same form. Only the
 * query button passes the two strings out, through onQueryAction.
 */
package datehead

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.differquery.DateHeadButtonLabels
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.business.compose.business.BusinessMenuType
import com.rt.b2b.delivery.presentation.screens.dialog.CustomDateDialog

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.strings.Res
import app.strings.nextpage2
import app.strings.performance_end
import app.strings.performance_start
import app.strings.signOrder

import theme.buttonBackground
import theme.divider
import theme.itemBackground
import theme.textPrimary
import theme.textSecondary
import theme.tipBackground

/**
 * Shows the tip in a 33dp bar until it is dismissed. The visibility flag is remembered, so once
 * hidden the bar stays hidden while this composable remains in the composition. Only SIGN_ORDER
 * and RETURN_GOODS get the dismiss icon, so the bar cannot be closed for any other type.
 */
@Composable
fun DateTipCompose(
    type: BusinessMenuType,
    tip: String,
) {
    val tipVisible = remember { mutableStateOf(true) }

    if (tipVisible.value) {
        // The Box overlays its children: the text spans the full width, while CenterEnd pins the
        // icon to the right edge on top of it.
        Box(Modifier.run {
            fillMaxWidth().height(33.dp).background(MaterialTheme.colors.tipBackground)
        }, contentAlignment = Alignment.CenterEnd) {
            Text(
                text = tip, modifier = Modifier.run {
                    fillMaxWidth().padding(start = 12.dp)
                }, color = MaterialTheme.colors.textPrimary, fontSize = 12.sp
            )
            when {
                BusinessMenuType.SIGN_ORDER == type || BusinessMenuType.RETURN_GOODS == type -> {
                    // Tapping the icon hides the tip bar
                    Image(
                        painter = painterResource(Res.drawable.signOrder),
                        contentDescription = null,
                        modifier = Modifier.run {
                            // Size is applied before padding, so the 10dp end padding is taken
                            // inside the 33dp square. This leaves the icon 23dp wide, and
                            // FillWidth scales it to that width.
                            size(33.dp, 33.dp).padding(end = 10.dp)
                                .clickableNoIndication {
                                    tipVisible.value = false
                                }
                        },
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
    }
}

/**
 * Emits two siblings without a wrapping layout, so the caller's layout decides how they are
 * arranged. The default titles are resolved from string resources during composition.
 */
@Composable
fun DateHeadCompose(
    type: BusinessMenuType,
    tip: String,
    startDay: String,
    endDay: String,
    startDayTitle: String = stringResource(Res.string.performance_start),
    endDayTitle: String = stringResource(Res.string.performance_end),
    onQueryAction: (String, String) -> Unit
) {
    DateTipCompose(type, tip)
    DateStartEndDayCompose(
        startDayTitle = startDayTitle,
        endDayTitle = endDayTitle,
        startDay = startDay,
        endDay = endDay,
        onQueryAction = onQueryAction
    )
}

@Composable
fun DateStartEndDayCompose(
    startDayTitle: String,
    endDayTitle: String,
    startDay: String,
    endDay: String,
    onQueryAction: (String, String) -> Unit
) {
    // Read again on every recomposition in the system time zone. The reset lambda captures the
    // value from the latest recomposition, not the moment of the tap.
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    // remember has no key, so startDay and endDay are read only on first composition. Later
    // changes to these parameters do not replace the days already shown.
    val startDayState = remember { mutableStateOf(startDay) }
    val endDayState = remember { mutableStateOf(endDay) }
    // pickerVisible gates the dialog at the end of this function. selectedDayIndex decides which
    // string seeds the dialog and which state receives the confirmed value.
    val pickerVisible = remember { mutableStateOf(false) }
    // 0 = picking the start day, 1 = picking the end day
    val selectedDayIndex = remember { mutableStateOf(0) }

    Row(
        modifier = Modifier.run {
            // The whole row is the tap target. Setting index 0 makes the dialog parse and update
            // the start day.
            fillMaxWidth().height(55f.dp)
                .background(MaterialTheme.colors.itemBackground)
                .clickableNoIndication {
                    selectedDayIndex.value = 0
                    pickerVisible.value = true
                }
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = startDayTitle,
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colors.textSecondary,
            fontSize = 16.sp
        )
        // weight(1f) gives the value text whatever width remains after the title and arrow, which
        // pushes the arrow to the row's end. Text that does not fit is clipped to a single line.
        Text(
            text = startDayState.value,
            modifier = Modifier.weight(1f).padding(start = 25.dp),
            color = MaterialTheme.colors.textPrimary,
            fontSize = 18.sp,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )

        Image(
            painter = painterResource(Res.drawable.nextpage2),
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp),
            contentScale = ContentScale.FillWidth
        )
    }

    // A 0.5dp full-width divider between the two day rows.
    Spacer(
        modifier = Modifier.fillMaxWidth().height(0.5f.dp)
            .background(MaterialTheme.colors.divider)
    )

    Row(
        modifier = Modifier.run {
            fillMaxWidth().height(55f.dp)
                .background(MaterialTheme.colors.itemBackground)
                .clickableNoIndication {
                    // Index 1 routes both the picker's initial values and its result to the end
                    // day.
                    selectedDayIndex.value = 1
                    pickerVisible.value = true
                }
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = endDayTitle,
            modifier = Modifier.padding(start = 12.dp),
            fontSize = 16.sp,
            color = MaterialTheme.colors.textSecondary
        )
        Text(
            text = endDayState.value, modifier = Modifier.weight(1f).padding(start = 25.dp),
            color = MaterialTheme.colors.textPrimary,
            fontSize = 18.sp,
            overflow = TextOverflow.Clip,
            maxLines = 1,
        )
        Image(
            painter = painterResource(Res.drawable.nextpage2),
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp),
            contentScale = ContentScale.FillWidth
        )
    }
    Spacer(
        modifier = Modifier.fillMaxWidth().height(0.5f.dp)
            .background(MaterialTheme.colors.divider)
    )
    Row(
        modifier = Modifier.run {
            fillMaxWidth().height(60f.dp)
                .background(MaterialTheme.colors.itemBackground)
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Resets both days to today
        Surface(
            modifier = Modifier.run {
                // Both buttons use weight 1f, so they split the width left after the 25dp spacer
                // equally. This one draws only a rounded border and keeps the Surface's default
                // background.
                weight(1f).height(44f.dp)
                    .padding(start = 12.dp)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colors.divider,
                        shape = RoundedCornerShape(4f.dp)
                    )
                    .clickableNoIndication {
                        // LocalDate.toString gives the zero-padded year-month-day form, which is
                        // the same form the picker parsing below expects. Reset does not call
                        // onQueryAction, so the caller sees the new days only on the next query
                        // tap.
                        startDayState.value = today.toString()
                        endDayState.value = today.toString()
                    }
            },
        ) {
            DateHeadButtonLabels.resetLabel()
        }

        Spacer(Modifier.fillMaxHeight().width(25f.dp))

        Surface(
            modifier = Modifier.run {
                weight(1f).height(44f.dp)
                    .padding(end = 12.dp)
                    .clickableNoIndication {
                        // Hands out the strings exactly as currently shown, start day first,
                        // without parsing them.
                        onQueryAction(startDayState.value, endDayState.value)
                    }
            },
            shape = RoundedCornerShape(4f.dp),
            color = MaterialTheme.colors.buttonBackground,
        ) {
            DateHeadButtonLabels.queryLabel()
        }
    }

    if (pickerVisible.value) {
        // Precondition: the chosen string must split on hyphens into at least three parts, and
        // each part must be an integer. Otherwise the destructuring or toInt throws during
        // composition.
        val (year, month, day) = if (selectedDayIndex.value == 0) {
            startDayState.value.split("-")
        } else {
            endDayState.value.split("-")
        }

        // The year, month and day parameters of onConfirm shadow the parsed values above. Every
        // exit path sets pickerVisible to false, which removes the dialog on the next
        // recomposition.
        CustomDateDialog(
            initialYear = year.toInt(),
            initialMonth = month.toInt(),
            initialDay = day.toInt(),
            onDismiss = { pickerVisible.value = false },
            onCancel = { pickerVisible.value = false },
            onConfirm = { year, month, day ->
                pickerVisible.value = false
                val mt = if (month.toInt() < 10) "0$month" else month
                val dy = if (day.toInt() < 10) "0$day" else day
                if (selectedDayIndex.value == 0) {
                    // Values below 10 get a leading zero: month 3 and day 9 become "03" and "09",
                    // while 12 stays unchanged. The stored string therefore splits back into the
                    // same three numbers the next time the picker opens.
                    startDayState.value = "$year-$mt-$dy"
                } else {
                    endDayState.value = "$year-$mt-$dy"
                }
            }
        )
    }
}
