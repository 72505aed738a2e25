/*
 * Draws a one-row search bar that reads and writes the keywords property of a nullable
 * DeliveryDetailsViewModel. The text field shows the current keywords and writes each edit back to
 * the model, so the model is the only holder of the query text. A clear icon appears only while
 * keywords are non-empty; it resets them and reports through onClear. The search label checks the
 * keywords first: if they are empty it shows a snackbar tip, otherwise it passes them to
 * onSearchAction. With a null model the field stays empty and edits are dropped.
 */
package app.telvoza.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DeliveryDetailsViewModel
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.cleanButton
import app.strings.deliveryManageSearch
import app.strings.search_empty_tip
import app.strings.telvoZaSearchHint
import ui.textfield.CustomTextField
import ui.textfield.HintContent
import theme.cursorColor
import theme.pageBackground
import theme.primaryText

/**
 * 详情页面 - 搜索区域
 */
@Composable
fun detailSearch(
    model: DeliveryDetailsViewModel?,
    modifier: Modifier = Modifier,
    onClear: (String?) -> Unit = { },
    onSearchAction: (String?) -> Unit,
) {
    val hint = stringResource(Res.string.telvoZaSearchHint)
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the non-composable click lambdas below.
    val searchEmptyTip = stringResource(Res.string.search_empty_tip)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.pageBackground),
    ) {
        // The 44dp height minus 7dp top and bottom padding leaves 30dp of content height, which
        // matches the 30dp clear icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(start = 10.dp, top = 7.dp, end = 18.dp, bottom = 7.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the field take whatever width the search label does not use. The end
            // padding keeps a 15dp gap before the label.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(end = 15.dp),
            ) {
                // The value falls back to "" when the model or its keywords are null. The
                // onValueChange write is skipped when the model is null, so typing has no effect
                // then.
                CustomTextField(
                    value = model?.keywords ?: "",
                    onValueChange = { model?.keywords = it },
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    hint = remember { HintContent.createTextHintCompose(hint) },
                    fontSize = 14.sp,
                    textColor = MaterialTheme.colors.primaryText,
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null,
                        )
                    },
                    trailingIcon = {
                        if (model != null && model.keywords?.isNotEmpty() == true) {
                            // This icon is composed only when the model exists and its keywords
                            // are non-empty, so it disappears as soon as they are cleared.
                            Image(
                                modifier = Modifier
                                    .size(30.dp, 30.dp)
                                    .clickableNoIndication {
                                        // The keywords are reset before the callback runs, so
                                        // onClear receives the value read back after the reset
                                        // rather than the old text.
                                        model.keywords = ""
                                        onClear(model.keywords)
                                    },
                                painter = painterResource(Res.drawable.cleanButton),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                            )
                        }
                    },
                    cursorBrush = SolidColor(MaterialTheme.colors.cursorColor),
                )
            }

            // The label is clickable without an indication effect and acts as the submit button.
            // It is limited to one line and ellipsized, so long translations cannot push the row
            // taller.
            Text(
                text = stringResource(Res.string.deliveryManageSearch),
                modifier = Modifier
                    .clickableNoIndication {
                        // Null and "" are both treated as empty, so a null model also leads to the
                        // tip and never to a search.
                        if (model?.keywords.isNullOrEmpty()) {
                            // Warn: No keywords word to query
                            SnackbarMessenger.showMessage(searchEmptyTip)
                        } else {
                            // Here keywords are known to be non-empty, although the parameter type
                            // still allows null.
                            onSearchAction(model?.keywords)
                        }
                    },
                color = MaterialTheme.colors.primaryText,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
