/*
 * Renders the loading footer on its own in a bare ComponentActivity, with no app navigation or
 * server, and checks its text. The resources provider is set up first so that the composable can
 * load its strings. With the clock paused, one frame is advanced so that the text is composed
 * before the check.
 */
package com.rt.b2b.delivery.presentation.screens.manager.compose.manager

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListFooterTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theLoadingFooterSaysMoreIsLoading() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java) // the app's resources
        // The spinner turns for ever, so the clock moves only when told to.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ListFooterLoadingView() }
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("正在加载更多").assertExists()
    }
}
