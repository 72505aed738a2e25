/*
 * Holds two composable lambdas, titleContent and subtitleContent, each built by
 * composableLambdaInstance around a private Setter object whose invoke unpacks a Composer and an
 * Int change mask and forwards them to Content. Content either skips all of its work or sets up
 * one layout node from a modifier, a measure policy, the composer's locals and a composite key
 * hash, then passes a string resource, a theme color and a size of 18 to b. The two objects run
 * the same steps and differ only in string resource, color function and trace key. They keep no
 * state of their own; everything they use is read through the composer on each call.
 */
package app.ui.sign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.material.a0_2
import androidx.compose.material.b
import androidx.compose.runtime.Composer
import androidx.compose.runtime.H
import androidx.compose.runtime.O
import androidx.compose.runtime.g_2
import androidx.compose.runtime.q3_2
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.e
import androidx.compose.ui.e_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.i_2
import app.functions.Setter
import app.strings.Res
import app.strings.performance_date
import app.strings.performance_date_tips
import theme.ThemeColors
import app.units.TextUnits
import org.jetbrains.compose.resources.h

/** Composable lambdas of the sign head: a full-width column holding one centered text. */
object SignHeadComposables {
    /**
     * Stateless singleton, so titleContent wraps the same instance for the object's lifetime.
     */
    private object SignHeadTitleContent : Setter {
        /**
         * Returns Unit; all output goes through composer calls, and their order below must stay as
         * written.
         */
        fun Content(composer: Composer, changed: Int)
        {
            // Only the low two bits of changed are checked: changed = 6 gives 6 and 3 = 2, so the
            // body is skipped when composer.s() is also true; changed = 3 gives 3, so the body
            // always runs.
            if ((changed and 3) != 2 || !composer.s()) {
                // The trace start here and the O() call at the end sit behind the same H() check,
                // so they are only ever made together.
                if (H()) {
                    traceEventStart(
                        -139457177,
                        changed,
                        -1,
                        "com.example.b2b.delivery.presentation.screens.business.compose.sign.ComposableSingletons\$SignHeadComposeKt.lambda\$-139457177.<anonymous> (SignHeadCompose.kt:208)",
                    )
                }
                val modifier = d(Modifier.Companion, 0.0f, 1, null)
                val measurePolicy = h_2.a(Arrangement.b(), e_2.a.g(), composer, 54)
                val compositeKeyHash = g_2.a(composer, 0)
                val localMap = composer.F()
                val materializedModifier = e(composer, modifier)
                val nodeCompanion = ComposeUiNode.Companion
                val factory = nodeCompanion.a()
                // Emits the layout node, creating it when inserting and reusing it otherwise.
                if (composer.v() == null) {
                    g_2.c()
                }
                composer.r()
                if (composer.m()) {
                    composer.z(factory)
                } else {
                    composer.H()
                }
                // The updater writes measure policy, locals and modifier through separate
                // nodeCompanion members, with the modifier last.
                val updater = q3_2.a(composer)
                q3_2.b(updater, measurePolicy, nodeCompanion.c())
                q3_2.b(updater, localMap, nodeCompanion.e())
                val setCompositeKeyHash = nodeCompanion.b()
                // The hash is rewritten only when updater.m() is true or the stored value f()
                // differs, so a repeat with the same hash writes nothing.
                if (updater.m() || updater.f() != compositeKeyHash) {
                    updater.K(compositeKeyHash)
                    updater.t(compositeKeyHash, setCompositeKeyHash)
                }
                q3_2.b(updater, materializedModifier, nodeCompanion.d())
                val columnScope = j_2.a
                // The first argument is the performance_date_tips string read through h, colored
                // by tipsTextColor with the value read from a0_2.
                b(
                    h(Res.string.performance_date_tips, composer, 0),
                    null,
                    ThemeColors.tipsTextColor(a0_2.a.a(composer, a0_2.b)),
                    TextUnits.of(18),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    i_2.h(i_2.b.a()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    130546,
                )
                composer.Q()
                if (H()) {
                    O()
                }
            } else {
                // Skipped branch: none of the node or text calls above are made.
                composer.A()
            }
        }

        /**
         * Throws if p1 is null or not a Composer, or if p2 is not a Number; the Unit from Content
         * is returned as Any.
         */
        override fun invoke(p1: Any?, p2: Any?): Any {
            val composer = p1 as Composer
            // toInt truncates, so a Long or Double mask keeps only its integer low bits.
            val changed = (p2 as Number).toInt()
            return Content(composer, changed)
        }

    }

    /**
     * Same steps as SignHeadTitleContent; only the string, the color function and the trace key
     * differ, so a change to one object's layout steps must be made in both.
     */
    private object SignHeadSubtitleContent : Setter {
        fun Content(composer: Composer, changed: Int)
        {
            if ((changed and 3) != 2 || !composer.s()) {
               if (H()) {
                    traceEventStart(
                        -1839954224,
                        changed,
                        -1,
                        "com.example.b2b.delivery.presentation.screens.business.compose.sign.ComposableSingletons\$SignHeadComposeKt.lambda\$-1839954224.<anonymous> (SignHeadCompose.kt:236)",
                    )
                }
                val modifier = d(Modifier.Companion, 0.0f, 1, null)
                val measurePolicy = h_2.a(Arrangement.b(), e_2.a.g(), composer, 54)
                val compositeKeyHash = g_2.a(composer, 0)
                val localMap = composer.F()
                val materializedModifier = e(composer, modifier)
                val nodeCompanion = ComposeUiNode.Companion
                val factory = nodeCompanion.a()
                // Emits the layout node, creating it when inserting and reusing it otherwise.
                if (composer.v() == null) {
                    g_2.c()
                }
                composer.r()
                if (composer.m()) {
                    composer.z(factory)
                } else {
                    composer.H()
                }
                val updater = q3_2.a(composer)
                q3_2.b(updater, measurePolicy, nodeCompanion.c())
                q3_2.b(updater, localMap, nodeCompanion.e())
                val setCompositeKeyHash = nodeCompanion.b()
                if (updater.m() || updater.f() != compositeKeyHash) {
                    updater.K(compositeKeyHash)
                    updater.t(compositeKeyHash, setCompositeKeyHash)
                }
                q3_2.b(updater, materializedModifier, nodeCompanion.d())
                val columnScope = j_2.a
                // Uses the performance_date string and dateTextColor instead of the tips string
                // and color.
                b(
                    h(Res.string.performance_date, composer, 0),
                    null,
                    ThemeColors.dateTextColor(a0_2.a.a(composer, a0_2.b)),
                    TextUnits.of(18),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    i_2.h(i_2.b.a()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    130546,
                )
                composer.Q()
                if (H()) {
                    O()
                }
            } else {
                composer.A()
            }
        }

        /**
         * Same casts and failure cases as the title object's invoke.
         */
        override fun invoke(
            p1: Any?,
            p2: Any?
        ): Any
        {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            return Content(composer, changed)
        }
    }

    /**
     * The integer key matches the one SignHeadTitleContent passes to traceEventStart; changing one
     * without the other makes the two disagree.
     */
    val titleContent: Setter = composableLambdaInstance(
        -139457177, false,
        SignHeadTitleContent
    )

    /**
     * Keyed like titleContent, with the number used in SignHeadSubtitleContent's traceEventStart
     * call.
     */
    val subtitleContent: Setter = composableLambdaInstance(
        -1839954224, false,
        SignHeadSubtitleContent
    )
}
