/*
 * Event with no payload; every instance returns the one companion key the bus routes by.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

class ClearSessionEvent(): ChannelEvent<ClearSessionEvent> {

    companion object ClearSessionEventKey: ChannelEvent.Key<ClearSessionEvent>(ClearSessionEvent::class)

    override val key: ClearSessionEventKey
        get() = ClearSessionEventKey
}
