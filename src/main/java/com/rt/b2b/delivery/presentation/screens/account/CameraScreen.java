package com.rt.b2b.delivery.presentation.screens.account;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.b3_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.i3_2;

import app.ui.core.m_2;
import app.ui.core.u_2;

import cafe.adriel.voyager.navigator.Navigator;
import cafe.adriel.voyager.navigator.NavigatorKt;

import com.rt.b2b.delivery.presentation.components.ChangeStatusBarColorKt;
import com.rt.b2b.delivery.presentation.platform.BDAppScreen;

import oa.s_2;

/**
 * A screen that shows a full-size camera view and hands the taken picture back as a navigation result.
 */
public final class CameraScreen extends BDAppScreen {
    public static final int $stable = 8;

    public CameraScreen(){
    }

    @Override
    public void Content(Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-479373912);
        // Bit 1 is set by the restart lambda below and forces the body to run even when the
        // composer could skip.
        if (($changed & 1) != 0 || !$composer.getSkipping()) {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-479373912, $changed, -1, "com.rt.b2b.delivery.presentation.screens.account.CameraScreen.Content (CameraScreen.kt:30)");
            }
            final MutableState pickedImage$delegate;
            ChangeStatusBarColorKt.ChangeStatusBarColors(Color.Companion.h(), $composer, 6);
            $composer.T(1849434622);
            Object value = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Created only on first composition and reused afterwards, so an already picked image
            // survives recomposition.
            if (value == companion.getEmpty()) {
                value = b3_2.i(i3_2.b(1, 1, 0, false, null, 28, null), null, 2, null);
                $composer.updateRememberedValue(value);
            }

            $composer.J();
            pickedImage$delegate = (MutableState) value;
            Navigator navigator = (Navigator) NavigatorKt.e(NavigatorKt.f(), $composer, 0);
            final u_2 navigationResult = m_2.c(navigator, $composer, Navigator.j);
            Modifier modifier = SizeKt.d(SizeKt.h(Modifier.Companion, 0.0f, 1, null), 0.0f, 1, null);

            $composer.T(-1633490746);
            boolean resultChanged = $composer.k(navigationResult);
            Object value$1 = $composer.rememberedValue();
            // Rebuilt whenever navigationResult changes, so the callback never sends to an earlier
            // result holder.
            if (resultChanged || value$1 == companion.getEmpty()) {
                cb.l_2 function1 = bytes -> {
                    ImageBitmap decodingImg = null;
                    // Null bytes leave the state as it was, but the result is still sent, carrying
                    // whatever image the state already held.
                    if ((byte[]) bytes != null) {
                        decodingImg = com.preat.peekaboo.image.picker.a_2.a((byte[]) bytes);
                        pickedImage$delegate.setValue(decodingImg);
                    }

                    navigationResult.g((ImageBitmap) pickedImage$delegate.getValue());
                    return s_2.a;
                };
                $composer.updateRememberedValue(function1);
                value$1 = (Object) function1;
            }
            cb.l_2 onPicked = (cb.l_2) value$1;

            $composer.J();

            $composer.T(5004770);
            boolean navigatorChanged = $composer.k(navigator);
            Object value$2 = $composer.rememberedValue();
            // Rebuilt whenever the navigator changes, so closing always acts on the current
            // navigator.
            if (navigatorChanged || value$2 == companion.getEmpty()) {
                cb.a_2 closeAction = () -> {
                    navigator.n();
                    return s_2.a;
                };
                $composer.updateRememberedValue(closeAction);
                value$2 = (Object) closeAction;
            }
            cb.a_2 onClose = (cb.a_2) value$2;

            $composer.J();
            n8.p_2.i(modifier, onPicked, null, onClose, $composer, 6, 4);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope sc = $composer.endRestartGroup();
        if (sc != null) {
            // Restarts recompose this screen with the same flags plus bit 1, forcing the body to
            // run.
            sc.updateScope((composer$ex, changed) -> {
                Content((Composer) composer$ex, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return s_2.a;
            });
        }
    }
}
