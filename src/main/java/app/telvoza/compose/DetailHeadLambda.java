/*
 * Renders the shop head drawable through ImageKt.Image with no content description. When the flags
 * and composer allow it, the body is skipped. Otherwise the drawing runs, guarded by trace calls
 * when ComposerKt.H() holds.
 */
package app.telvoza.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import cb.Function2;

import app.strings.DrawableResourcesKt;
import app.strings.Res;

import oa.Unit;

import org.jetbrains.compose.resources.ImageResourcesKt;

final class DetailHeadLambda implements Function2 {
  public static final DetailHeadLambda INSTANCE = new DetailHeadLambda();

  /**
   * Only the low two bits of changed are tested: changed = 2 gives 2 & 3 = 2, so skipping depends
   * on composer.s(); changed = 0 gives 0 and always draws.
   */
  public void content(Composer composer, final int changed) {
    // Skip when nothing changed and the composer allows skipping
    if ((changed & 3) == 2 && composer.s()) {
      composer.A();
    } else {
      if (ComposerKt.H()) {
        ComposerKt.traceEventStart(-1089657694, changed, -1, "com.example.b2b.delivery.presentation.screens.manager.compose.telvoza.ComposableSingletons$DetailHeadComposeKt.lambda$-1089657694.<anonymous> (DetailHeadCompose.kt:114)");
      }

      Painter painter = ImageResourcesKt.r(DrawableResourcesKt.getShopHead(Res.drawable.INSTANCE), composer, 0);
      ContentScale contentScale = ContentScale.a.b();

      ImageKt.Image(painter, null, SizeKt.f(Modifier.a, 0.0f, 1, null), null, contentScale, 0.0f, null, composer, 25008, 104);
      if (ComposerKt.H()) {
        ComposerKt.O();
      }
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // The casts require a Composer and a Number; other argument types throw ClassCastException.
    content((Composer) composer, ((Number) changed).intValue());
    return Unit.a;
  }
}
