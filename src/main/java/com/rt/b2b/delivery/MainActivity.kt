/*
 * Hosts the Compose app and keeps a text watermark in step with a flag sent over the event bus.
 * When the composition starts, the watermark is turned on at once with the user's real name and
 * user name. After that, each FlagEvent received, such as one sent by AppUtils.postStatusEvent,
 * turns the watermark on for true or removes it for false, then applies the result to the activity
 * again.
 */
package com.rt.b2b.delivery

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.push.PushCallback
import app.ui.core.FlagEvent
import app.watermark.overlay.TextWatermark
import app.watermark.overlay.WatermarkManager
import com.hoc081098.channeleventbus.ChannelEventBus
import kotlinx.coroutines.flow.FlowCollector
import app.di2.DeliveryModules
import org.koin.compose.koinInject
import unnamed.composeApp

class MainActivity : androidx.activity.ComponentActivity() {
    companion object {
        // Set by WelcomeActivity once it has started this activity, so that it starts no second one.
        @JvmField
        var mainLaunched = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            composeApp()
            RegisterEvenBus()
            // This is called during composition, so it runs again whenever this root content
            // recomposes.
            PushCallback.register(application)
        }
    }

    @Composable
    private fun RegisterEvenBus() {
        val bus = koinInject<ChannelEventBus>()
        // Keyed on Unit, the effect starts once when it enters the composition and is cancelled
        // when it leaves, which also stops the collection.
        LaunchedEffect(Unit) {
            applyPushAlias(true)
            bus.receiveAsFlow(FlagEvent).collect(PushEventCollector(this@MainActivity))
        }
    }

    private class PushEventCollector(private val activity: MainActivity) :
        FlowCollector<FlagEvent> {
        override suspend fun emit(value: FlagEvent) {
            activity.applyPushAlias(value.flag)
        }
    }

    /**
     * A new TextWatermark is built for each true flag; a null real name falls back to an empty
     * string.
     */
    private fun applyPushAlias(flag: Boolean) {
        if (flag) {
            val tm = TextWatermark(this)
            tm.setTexts(
                arrayOf(
                    DeliveryModules.getUserUseCases().getRealName() ?: "",
                    DeliveryModules.getUserUseCases().getUname(),
                )
            )
            WatermarkManager.getInstance().setPainter(tm)
        } else {
            WatermarkManager.getInstance().setPainter(null)
        }
        // Applied in both branches, so a null painter clears the watermark on this activity.
        WatermarkManager.getInstance().applyDefaultToActivity(this)
    }
}
