/*
 * A composable body that reads a border colour from the theme and passes it to TabRowDefaults,
 * along with a modifier built from Modifier.Companion and a 0.5f value, while invoke adapts the
 * generic two-argument call to this body.
 */
package com.rt.b2b.delivery.presentation.screens.center.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TabRowDefaults;
import androidx.compose.material.a0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import cb.p_2;

import oa.s_2;

import p1.h_2;

final class MineTabRowContentLambda implements p_2 {
    public static final MineTabRowContentLambda INSTANCE = new MineTabRowContentLambda();

    MineTabRowContentLambda() {
    }

    public final void RenderTabRow(Composer composer, int $changed) {
        Composer $composer = composer;
        // This is the Compose skip check: when the low two bits of $changed equal 2 and the
        // composer may skip, nothing is redrawn, so a $changed of 2 skips while a $changed of 0
        // renders.
        if ((($changed & 3) != 2 || !$composer.getSkipping()) ) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(756585758, $changed, -1, "com.rt.b2b.delivery.presentation.screens.center.compose.ComposableSingletons$MineTabComposeKt.lambda$756585758.<anonymous> (MineTabCompose.kt:74)");
            }

            long borderColor = theme.ThemeColors.INSTANCE.borderColor(a0_2.a.a($composer, a0_2.b));
            TabRowDefaults.INSTANCE.a(SizeKt.i(Modifier.Companion, h_2.m(0.5f)), 0.0f, borderColor, $composer, TabRowDefaults.$stable << 9 | 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed value arrives boxed and is unboxed through Number before the call.
        this.RenderTabRow((Composer) composer, ((Number) changed).intValue());
        return s_2.a;
    }
}
