/*
 * Holds one shared composable lambda wrapping DetailHeadLambda, built once at class load and
 * returned by the getter.
 */
package app.telvoza.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import cb.Function2;

public final class ComposableSingletons {
  public static final ComposableSingletons INSTANCE = new ComposableSingletons();

  /**
   * Its key matches the one DetailHeadLambda passes to traceEventStart.
   */
  private static Function2 detailHeadLambda = ComposableLambdaKt.composableLambdaInstance(-1089657694, false, DetailHeadLambda.INSTANCE);

  public final Function2 getDetailHeadLambda() {
    return detailHeadLambda;
  }
}
