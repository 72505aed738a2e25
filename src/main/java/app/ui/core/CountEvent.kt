/*
 * Bus event carrying an integer count, routed under its shared companion key.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

class CountEvent(val count: Int): ChannelEvent<CountEvent> {

    companion object CountEventKey: ChannelEvent.Key<CountEvent>(CountEvent::class)

    override val key: CountEventKey
        get() = CountEventKey
}
