/*
 * Event with no payload; every instance returns the one companion key the bus routes by.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

class RefreshEvent: ChannelEvent<RefreshEvent> {

    companion object RefreshEventKey: ChannelEvent.Key<RefreshEvent>(RefreshEvent::class)

    override val key: RefreshEventKey
        get() = RefreshEventKey
}
