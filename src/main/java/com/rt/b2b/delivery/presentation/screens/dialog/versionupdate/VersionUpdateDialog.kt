/*
 * Shows an update prompt in a modal dialog driven by VersionUpdateDialogViewModel state.
 * VersionUpdateDialog checks latestMessage and picks the forced or optional variant, createDialog
 * wraps the content in a Dialog, dialogContent lays out the title, version and optional progress
 * bar, and bottomButtons adds the action row. Every level reads the same view model, so
 * latestMessage, progress and visible decide what appears, and clearLatestMessage is how both the
 * later button and the dismiss callback close the prompt.
 */
package com.rt.b2b.delivery.presentation.screens.dialog.versionupdate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.rt.b2b.delivery.presentation.components.clickableNoIndication
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.version_update_find_new
import app.strings.version_update_update_later
import theme.dialogBackground
import theme.disabledText
import theme.progress
import theme.subtitle
import theme.title

/**
 * 升级提示对话框。
 *
 * 按返回键 / 点击外部都不会关闭。仅当 path 非空且
 * forceUpdate=1（强制）/ 2（可选）时显示对应变体。
 */
@Composable
fun VersionUpdateDialog(vm: VersionUpdateDialogViewModel) {
    // With no message, nothing is composed at all.
    val message = vm.latestMessage ?: return
    if (message.path.isNullOrEmpty()) return

    // This reads vm.latestMessage again rather than the local message; any forceUpdate value other
    // than 1 or 2, including null, composes no dialog.
    when (vm.latestMessage?.forceUpdate) {
        1 -> createDialog(vm, isForceUpdate = true)
        2 -> createDialog(vm, isForceUpdate = false)
    }
}

/**
 * Holds no state of its own; the Dialog exists only while VersionUpdateDialog keeps calling this,
 * so clearing latestMessage is what removes it.
 */
@Composable
private fun createDialog(vm: VersionUpdateDialogViewModel, isForceUpdate: Boolean) {
    // Back press and outside clicks are turned off, so only the buttons decide when the prompt
    // goes away.
    Dialog(
        onDismissRequest = { vm.clearLatestMessage() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true,
        ),
    ) {
        dialogContent(vm, isForceUpdate = isForceUpdate)
    }
}

/**
 * Content is stacked top to bottom in a full-width, 20dp-padded column; the progress bar sits
 * between the version text and the buttons.
 */
@Composable
private fun dialogContent(vm: VersionUpdateDialogViewModel, isForceUpdate: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(2.dp))
            .background(MaterialTheme.colors.dialogBackground)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.version_update_find_new),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 14.dp),
            color = MaterialTheme.colors.title,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )

        // A missing version shows as empty text rather than hiding the line.
        Text(
            text = vm.latestMessage?.version ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            color = MaterialTheme.colors.subtitle,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )

        // The bar appears only while progress is non-null.
        if (vm.progress != null) {
            LinearProgressIndicator(
                progress = { vm.progress ?: 0f },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp),
                color = MaterialTheme.colors.progress,
            )
        }

        bottomButtons(vm, isForceUpdate = isForceUpdate)
    }
}

@Composable
private fun bottomButtons(vm: VersionUpdateDialogViewModel, isForceUpdate: Boolean) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the optional variant (forceUpdate 2) offers a way to postpone; the forced variant
        // shows the now button alone.
        if (!isForceUpdate) {
            button(
                text = stringResource(Res.string.version_update_update_later),
                enabled = !vm.visible,
                onClick = { vm.clearLatestMessage() },
            )
        }
        // The now button appears in both variants.
        VersionUpdateNowButton(vm, DialogButtonLambda)
    }
}

/**
 * A disabled button still receives clicks but ignores them, and only its text colour changes, to
 * disabledText; the tap area is at least 72dp wide and 48dp tall.
 */
@Composable
internal fun button(text: String, enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .defaultMinSize(minWidth = 72.dp)
            .height(48.dp)
            .padding(horizontal = 1.dp)
            .clickableNoIndication { if (enabled) onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // Long labels are cut to one line with an ellipsis so the row height stays fixed.
        Text(
            text = text,
            color = if (enabled) MaterialTheme.colors.progress else MaterialTheme.colors.disabledText,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
