/*
 * Draws a one-line search bar whose text lives only in this composable's own state, with a text
 * field on the left and a tappable label on the right that submits. Typing changes only that local
 * state; the caller hears about the query only on submit through onSearchAction, and on the clear
 * icon through onQueryChanged.
 */
package com.rt.b2b.delivery.presentation.screens.manager.compose.manager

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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.deliveryManageSearch
import app.strings.search
import app.strings.textClose
import ui.textfield.CustomTextField
import ui.textfield.HintContent
import theme.backgroundWhite
import theme.cursorColor
import theme.textBlack

/**
 * Champ de recherche suivi d'un bouton texte : la saisie est transmise à [onSearchAction]
 * puis effacée, ou [toastMessage] est affiché si la saisie est vide.
 */
@Composable
fun ManagerSearchCompose(
    toastMessage: String = "",
    modifier: Modifier = Modifier,
    hint: String? = "",
    onQueryChanged: (String) -> Unit = { },
    onSearchAction: (String) -> Unit,
) {
    // Held with remember rather than rememberSaveable, so the text survives recomposition but not
    // recreation of the host Activity, and no parameter lets the caller set it.
    var query by remember { mutableStateOf("") }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.backgroundWhite)
    ) {
        // A 44dp height minus 7dp top and 7dp bottom padding leaves 30dp for content, the same
        // size the clear icon is given.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(
                    start = 10.dp,
                    top = 7.dp,
                    end = 18.dp,
                    bottom = 7.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the field all the width left once the label is measured, and the
            // 15dp end padding keeps a gap before the label.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(end = 15.dp),
            ) {
                // The hint is remembered without a key, so it is built from the first hint value
                // only, with null turned into an empty string. onValueChange updates query but
                // does not call onQueryChanged.
                CustomTextField(
                    fontSize = 14.sp,
                    contentPadding = 4.dp,
                    textColor = MaterialTheme.colors.textBlack,
                    value = query,
                    hint = remember { HintContent.createTextHintCompose(hint ?: "") },
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    cursorBrush = SolidColor(MaterialTheme.colors.cursorColor),
                    onValueChange = { query = it },
                    leadingIcon = {
                        Image(
                            painter = painterResource(Res.drawable.search),
                            contentDescription = null,
                        )
                    },
                    trailingIcon = {
                        if (query.isNotEmpty()) {
                            // Efface la saisie et notifie le changement
                            Image(
                                painter = painterResource(Res.drawable.textClose),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(30.dp, 30.dp)
                                    .clickableNoIndication {
                                        query = ""
                                        // By this point query has already been reset, so
                                        // onQueryChanged always receives an empty string here,
                                        // never the text that was cleared.
                                        onQueryChanged(query)
                                    },
                                contentScale = ContentScale.FillWidth,
                            )
                        }
                    },
                )
            }
            // This label is the only submit control; there is no keyboard action wired here.
            Text(
                color = MaterialTheme.colors.textBlack,
                text = stringResource(Res.string.deliveryManageSearch),
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier.clickableNoIndication {
                    // query is a non-null String, so this check is the same as isNotEmpty: a query
                    // of "  " counts as non-empty and is submitted with its spaces untouched.
                    if (!query.isNullOrEmpty()) {
                        // The callback gets the text before it is cleared; clearing it afterwards
                        // does not trigger onQueryChanged.
                        onSearchAction(query)
                        query = ""
                    } else {
                        // On an empty query the caller's toastMessage is shown and the field stays
                        // empty.
                        SnackbarMessenger.showMessage(toastMessage)
                    }
                },
            )
        }
    }
}
