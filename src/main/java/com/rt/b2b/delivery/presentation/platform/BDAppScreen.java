package com.rt.b2b.delivery.presentation.platform;

import androidx.compose.runtime.Composer;

import cafe.adriel.voyager.core.screen.Screen;

public abstract class BDAppScreen implements Screen {
    public static final int $stable = 8;

    /**
     * Swiping is on for every screen until setSwipeEnabled(false) is called.
     */
    private boolean swipeEnabled = true;
    /**
     * Stays null until setBackHandler is called.
     */
    private cb.a_2 backHandler;

    public BDAppScreen(){
    }

    public final cb.a_2 getBackHandler() {
        return this.backHandler;
    }

    @Override
    public String getKey() {
        return Screen.DefaultImpls.getKey(this);
    }

    public boolean getSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public abstract void Content(Composer composer, int $changed);

    /**
     * By default every screen accepts a back press.
     */
    public boolean onBackPress() {
        return true;
    }

    public final void setBackHandler(cb.a_2 backHandler) {
        this.backHandler = backHandler;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
