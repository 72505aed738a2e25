/*
 * Bus event carrying an error code as a String, routed under its companion key.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

class ErrorCodeEvent(val code: String): ChannelEvent<ErrorCodeEvent> {

    companion object ErrorCodeEventKey: ChannelEvent.Key<ErrorCodeEvent>(ErrorCodeEvent::class)

    override val key: ErrorCodeEventKey
        get() = ErrorCodeEventKey
}
