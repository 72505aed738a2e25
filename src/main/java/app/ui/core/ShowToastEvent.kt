/*
 * Snackbar request with an optional literal message, an optional string resource and a duration;
 * being a data class, instances compare by value.
 */
package app.ui.core

import androidx.compose.material.SnackbarDuration
import com.hoc081098.channeleventbus.ChannelEvent
import org.jetbrains.compose.resources.StringResource

data class ShowToastEvent(val message: String?, val messageResource: StringResource?, val duration: SnackbarDuration): ChannelEvent<ShowToastEvent> {

    companion object ShowToastEventKey: ChannelEvent.Key<ShowToastEvent>(ShowToastEvent::class)

    override val key: ShowToastEventKey
        get() = ShowToastEventKey
}
