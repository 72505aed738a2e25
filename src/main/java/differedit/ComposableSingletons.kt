/*
 * Holds three composable lambdas, each built once by composableLambdaInstance under a fixed
 * integer key: a title and two button labels. Each lambda first uses its changed flags and the
 * composer's skipping state to decide whether to run or skip its group. When it runs, it looks up
 * one string resource and passes that string to TextKt.b with a ThemeColors color. The work is
 * wrapped in trace events only while tracing is active. The button lambdas receive a RowScope but
 * do not use it.
 */
package differedit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.material.a0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.text.font.FontWeight
import app.strings.Res
import app.strings.cancel
import app.strings.confirm
import app.strings.differenceAddDifferCount
import org.jetbrains.compose.resources.StringResourcesKt
import p1.v_2
import theme.ThemeColors

/**
 * Holds the composable lambdas of the dialog that edits a difference count.
 */
internal object ComposableSingletons {
    /**
     * The lambda for the title composable.
     */
    val titleText: (Composer, Int) -> Any? = ComposableLambdaKt.composableLambdaInstance(
        -1679494480,
        false
    ) { composer: Composer, changed: Int ->
        if (((changed and 0x3) != 0x2) || !composer.skipping) {
            // Tracing is checked separately at start and end, so traceEventStart and traceEventEnd
            // always come in pairs.
            if (ComposerKt.isTraceInProgress()) {
                // The first argument repeats the key given to composableLambdaInstance, and the
                // string is the label shown in the trace.
                ComposerKt.traceEventStart(
                    -1679494480,
                    changed,
                    -1,
                    "com.rt.b2b.delivery.presentation.screens.manager.compose.edit.ComposableSingletons\$EditDifferCountDialogKt.lambda\$-1679494480.<anonymous> (EditDifferCountDialog.kt:76)"
                )
            }
            // The title text is resolved inside the composition through the composer, with no
            // extra change flags.
            val dialogTitle = StringResourcesKt.stringResource(
                Res.string.differenceAddDifferCount,
                composer,
                0
            )
            // The string, a dialog text color and size 20 are passed positionally. The integer
            // constants at the end are kept exactly as given, because their order matches the call
            // signature.
            TextKt.b(
                dialogTitle,
                null,
                ThemeColors.dialogTextColor(
                    a0_2.a.a(
                        composer,
                        a0_2.b
                    )
                ),
                v_2.f(20),
                null,
                FontWeight.Companion.a(),
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0x30C00,
                0x0,
                131026
            )
            // This closes the trace section opened above and runs only when tracing was started.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }

    /**
     * The lambda for the confirm button composable.
     */
    val confirmButtonText: (RowScope, Composer, Int) -> Any? = ComposableLambdaKt.composableLambdaInstance(
        1991845039,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // For example, changed = 16 gives 16 and 0x11 = 16, so the group is skipped while the
            // composer is skipping. changed = 17 gives 17, which is not 16, so the body runs.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1991845039,
                    changed,
                    -1,
                    "com.rt.b2b.delivery.presentation.screens.manager.compose.edit.ComposableSingletons\$EditDifferCountDialogKt.lambda\$1991845039.<anonymous> (EditDifferCountDialog.kt:111)"
                )
            }
            // This resolves the confirm label from the shared Res.string bundle.
            val confirmText = StringResourcesKt.stringResource(
                Res.string.confirm,
                composer,
                0
            )
            // Same argument layout as the cancel label, and both use
            // ThemeColors.dialogButtonColor, so the two buttons match. Change them together.
            TextKt.b(
                confirmText,
                null,
                ThemeColors.dialogButtonColor(a0_2.a.a(composer, a0_2.b)),
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131066
            )
            // This closes the confirm label's trace section.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }

    /**
     * The lambda for the cancel button composable.
     */
    val cancelButtonText: (RowScope, Composer, Int) -> Any? = ComposableLambdaKt.composableLambdaInstance(
        723174960,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // Same skip rule as the confirm lambda: the body is skipped only when changed and 0x11
            // equals 16 and the composer is skipping.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    723174960,
                    changed,
                    -1,
                    "com.rt.b2b.delivery.presentation.screens.manager.compose.edit.ComposableSingletons\$EditDifferCountDialogKt.lambda\$723174960.<anonymous> (EditDifferCountDialog.kt:120)"
                )
            }
            // This resolves the cancel label from the shared Res.string bundle.
            val cancelText = StringResourcesKt.stringResource(
                Res.string.cancel,
                composer,
                0
            )
            // This call uses the same color and trailing constants as the confirm call. Only the
            // string differs.
            TextKt.b(
                cancelText,
                null,
                ThemeColors.dialogButtonColor(a0_2.a.a(composer, a0_2.b)),
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131066
            )
            // This ends the trace for the cancel label. Without it, a started trace section would
            // stay open.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
