/*
 * Bus event carrying one Boolean flag, routed under its shared companion key.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

class FlagEvent(val flag: Boolean): ChannelEvent<FlagEvent> {

    companion object FlagEventKey: ChannelEvent.Key<FlagEvent>(FlagEvent::class)

    override val key: FlagEventKey
        get() = FlagEventKey
}
