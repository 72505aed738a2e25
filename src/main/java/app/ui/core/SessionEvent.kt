/*
 * Abstract session event base; subclasses still have to supply key.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

abstract class SessionEvent(): ChannelEvent<SessionEvent> {

    companion object SessionEventKey: ChannelEvent.Key<SessionEvent>(SessionEvent::class)
}
