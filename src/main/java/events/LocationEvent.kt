package events

import com.hoc081098.channeleventbus.ChannelEvent

/**
 * Carries no data; the key alone asks MainScreen to start locating again.
 */
class LocationEvent : ChannelEvent<LocationEvent> {
    companion object LocationEventKey : ChannelEvent.Key<LocationEvent>(LocationEvent::class)

    override val key: LocationEventKey
        get() = LocationEventKey
}
