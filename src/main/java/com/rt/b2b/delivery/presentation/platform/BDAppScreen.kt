package com.rt.b2b.delivery.presentation.platform

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen

abstract class BDAppScreen : Screen {

    /**
     * Swiping is on for every screen until swipeEnabled is set to false.
     */
    open var swipeEnabled: Boolean = true

    /**
     * Stays null until backHandler is set.
     */
    var backHandler: (() -> Unit)? = null

    @Composable
    abstract override fun Content()

    /**
     * By default every screen accepts a back press.
     */
    open fun onBackPress(): Boolean {
        return true
    }
}
