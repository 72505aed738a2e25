/*
 * Checks that tapping Home's "待配送" counter switches the bottom bar to the second tab only while
 * the stored menu functions include 20. With "30,40" stored, a tap on tab 1 is expected to leave
 * tab 0 selected. After "20,30,40" is stored, tapping the counter selects tab 1, and its text is
 * expected to show driver1's two taken orders.
 */
package com.rt.b2b.delivery.presentation.screens.main

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.rt.b2b.delivery.presentation.di.getPrefs
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
class TabSwitchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The bottom bar's items: tabs that carry their title as the icon's description. */
    private fun bottomTab(index: Int) = compose.onAllNodes(
        SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and
            SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)
    )[index]

    @Test
    fun theHomeCounterOpensTheManagerTabOnlyWhileFunction20IsGranted() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            // This is set after sign-in, so it replaces the functions Home stored on load and
            // withholds 20 for the next tap.
            getPrefs().putString("KV_MENU_FUNCTIONS", "30,40")
            bottomTab(1).performClick()
            Host.settle(compose)
            // Tab 0 still being selected shows that the tap on tab 1 was refused while 20 was
            // missing.
            bottomTab(0).assertIsSelected()
            // Home stored the server's functions "20,30,40" when it loaded.
            getPrefs().putString("KV_MENU_FUNCTIONS", "20,30,40")
            compose.onNode(hasText("待配送")).performClick()
            Host.settle(compose)
            bottomTab(1).assertIsSelected()
            bottomTab(0).assertIsNotSelected()
            // The counter also picks the manager's own "taken" list: driver1's two orders.
            assertTrue(Host.texts(compose).contains("待配送(2)"))
        } finally {
            Host.stop(server)
        }
    }
}
