/*
 * Creates, once at class load, a composable lambda that wraps MineTabRowContentLambda.INSTANCE
 * under key 756585758, and getTabRowComposable hands out that same instance.
 */
package com.rt.b2b.delivery.presentation.screens.center.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import cb.p_2;

public final class MineTabComposableSingletons {
    public static final MineTabComposableSingletons INSTANCE = new MineTabComposableSingletons();
    private static p_2 tabRowComposable = ComposableLambdaKt.composableLambdaInstance(756585758, false, MineTabRowContentLambda.INSTANCE);

    public final p_2 getTabRowComposable() {
        return tabRowComposable;
    }
}
