package com.rt.b2b.delivery.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.google.accompanist.systemuicontroller.SystemUiControllerKt;
import com.google.accompanist.systemuicontroller.b_2;

import oa.s_2;

/**
 * Sets the status bar color from a composable; it is skipped when the color is unchanged.
 */
public abstract class ChangeStatusBarColorKt {
    public static final void ChangeStatusBarColors(long color, Composer composer, int $changed) {
        int $dirty;
        Composer restartComposer = composer.startRestartGroup(-331526872);
        // Bits 6 clear means the caller did not say whether color changed, so compare it with the
        // value the composer remembers: 4 means changed, 2 means same.
        if (($changed & 6) == 0) {
            $dirty = (restartComposer.changed(color) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skip only when the color is known to be the same and the composer allows skipping.
        if (($dirty & 3) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-331526872, $dirty, -1, "com.rt.b2b.delivery.presentation.components.ChangeStatusBarColors (ChangeStatusBarColor.android.kt:13)");
            }
            b_2.b(SystemUiControllerKt.e(null, restartComposer, 0, 1), color, false, null, 6, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // On restart, re-run with the same color and bit 1 set, so the body is not skipped.
            scope.updateScope((composer0, changed) -> recomposeStatusBarColors(color, $changed, (Composer) composer0, (Integer) changed));
        }
    }

    private static final s_2 recomposeStatusBarColors(long color, int $changed, Composer composer, int changed) {
        ChangeStatusBarColors(color, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return s_2.a;
    }
}
