/*
 * Abstract event type; subclasses must implement key for bus routing.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

abstract class AbstractEvent: ChannelEvent<AbstractEvent> {

    companion object AbstractEventKey: ChannelEvent.Key<AbstractEvent>(AbstractEvent::class)
}
