/*
 * Holds two composable content objects, each wrapped once by b_2.c under its own numeric key and
 * exposed through getLambda1 and getLambda2. When invoked, each checks the changed flags, builds a
 * node through ComposeUiNode's companion and an updater, and draws one line of 18 sp text from a
 * string resource inside it. The first shows performance_date_tips in the primary text color and
 * the second shows performance_date in the secondary one. Otherwise their steps match line for
 * line.
 */
package returnorder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.h_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.g_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.q3_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.e_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.i_2
import androidx.compose.runtime.internal.b_2
import app.strings.Res
import app.strings.performance_date
import app.strings.performance_date_tips
import cb.Setter
import theme.ThemeColors
import org.jetbrains.compose.resources.StringResourcesKt
import p1.Units

internal object ReturnHeadPreviews {

    /**
     * Built once when the object is first accessed. The key passed here is the same one
     * ReturnHeadContent1 hands to l_2.P.
     */
    private var lambda1: Setter = b_2.c(
        -1953083513,
        false,
        ReturnHeadContent1
    )

    private var lambda2: Setter = b_2.c(
        -743036738,
        false,
        ReturnHeadContent2
    )

    private object ReturnHeadContent1 : Setter {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            // p1 must be a j_2 and p2 a Number, or the casts throw ClassCastException. The value
            // returned is Content's Unit.
            return Content(p1 as j_2, (p2 as Number).toInt())
        }

        fun Content(composer: j_2, changed: Int) {
            // Only the low two bits of changed are tested. For changed = 6, 6 and 3 = 2, so the
            // body is skipped if composer.s() is also true, and composer.A() runs instead. For
            // changed = 0 or 1 the body always runs.
            if ((changed and 0x3) != 2 || !composer.s()) {
                // l_2.P here and l_2.O at the end each run only when l_2.H() returns true at that
                // point.
                if (l_2.H()) {
                    l_2.P(
                        -1953083513,
                        changed,
                        -1,
                        "com.rt.b2b.delivery.presentation.screens.business.compose.returnorder.ComposableSingletons\$ReturnHeadComposeKt.lambda\$-1953083513.<anonymous> (ReturnHeadCompose.kt:212)"
                    )
                }
                val modifier = SizeKt.d(
                    androidx.compose.ui.j_2.a,
                    0.0f,
                    1,
                    null
                )
                // 内联的行布局：创建节点，并设置测量策略、局部变量与修饰符
                val measurePolicy = h_2.a(Arrangement.a.b(), e_2.a.g(), composer, 54)
                // keyHash, localMap and materialized are read from composer before composer.r() is
                // called. They are written into the node through the updater afterwards.
                val keyHash = g_2.a(composer, 0)
                val localMap = composer.F()
                val materialized = ComposedModifierKt.e(composer, modifier)
                val nodeCompanion = ComposeUiNode.e0
                val factory = nodeCompanion.a()
                if (composer.v() == null) {
                    g_2.c()
                }
                composer.r()
                // The factory from nodeCompanion.a() is passed to composer.z only when
                // composer.m() is true. Otherwise composer.H() runs and the factory goes unused.
                if (composer.m()) {
                    composer.z(factory)
                } else {
                    composer.H()
                }
                val updater = q3_2.a(composer)
                q3_2.b(updater, measurePolicy, nodeCompanion.c())
                q3_2.b(updater, localMap, nodeCompanion.e())
                val setKeyHash = nodeCompanion.b()
                // The key hash is written only when updater.m() is true or the stored updater.f()
                // differs, so an unchanged hash skips both updater.K and updater.t.
                if (updater.m() || updater.f() != keyHash) {
                    updater.K(keyHash)
                    updater.t(keyHash, setKeyHash)
                }
                q3_2.b(updater, materialized, nodeCompanion.d())
                val rowScope = androidx.compose.foundation.layout.j_2.a
                // The text is Res.string.performance_date_tips, resolved through
                // StringResourcesKt.h, with the primary theme color and Units.sp(18). The other
                // arguments are literals shared with ReturnHeadContent2.
                TextKt.b(
                    StringResourcesKt.h(Res.string.performance_date_tips, composer, 0),
                    null,
                    ThemeColors.primaryTextColor(
                        androidx.compose.material.a0_2.a.a(composer, androidx.compose.material.a0_2.b)
                    ),
                    Units.sp(18),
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
                    130546
                )
                composer.Q()
                if (l_2.H()) {
                    l_2.O()
                }
            } else {
                composer.A()
            }
        }
    }

    /**
     * Same steps as ReturnHeadContent1, but under key -743036738, which lambda2 also uses.
     */
    private object ReturnHeadContent2 : Setter {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            return Content(p1 as j_2, (p2 as Number).toInt())
        }

        fun Content(composer: j_2, changed: Int) {
            if ((changed and 0x3) != 2 || !composer.s()) {
                if (l_2.H()) {
                    l_2.P(
                        -743036738,
                        changed,
                        -1,
                        "com.rt.b2b.delivery.presentation.screens.business.compose.returnorder.ComposableSingletons\$ReturnHeadComposeKt.lambda\$-743036738.<anonymous> (ReturnHeadCompose.kt:240)"
                    )
                }
                val modifier = SizeKt.d(
                    androidx.compose.ui.j_2.a,
                    0.0f,
                    1,
                    null
                )
                // 内联的行布局：创建节点，并设置测量策略、局部变量与修饰符
                val measurePolicy = h_2.a(Arrangement.a.b(), e_2.a.g(), composer, 54)
                val keyHash = g_2.a(composer, 0)
                val localMap = composer.F()
                val materialized = ComposedModifierKt.e(composer, modifier)
                val nodeCompanion = ComposeUiNode.e0
                val factory = nodeCompanion.a()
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
                val setKeyHash = nodeCompanion.b()
                if (updater.m() || updater.f() != keyHash) {
                    updater.K(keyHash)
                    updater.t(keyHash, setKeyHash)
                }
                q3_2.b(updater, materialized, nodeCompanion.d())
                val rowScope = androidx.compose.foundation.layout.j_2.a
                // Only this string resource and the secondary text color differ from the first
                // object's text call.
                TextKt.b(
                    StringResourcesKt.h(Res.string.performance_date, composer, 0),
                    null,
                    ThemeColors.secondaryTextColor(
                        androidx.compose.material.a0_2.a.a(composer, androidx.compose.material.a0_2.b)
                    ),
                    Units.sp(18),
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
                    130546
                )
                composer.Q()
                if (l_2.H()) {
                    l_2.O()
                }
            } else {
                composer.A()
            }
        }
    }

    /**
     * Both getters return the Setters built at initialization. The backing vars are private and
     * never reassigned here.
     */
    fun getLambda1(): Setter = lambda1

    fun getLambda2(): Setter = lambda2
}
