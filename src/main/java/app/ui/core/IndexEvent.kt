/*
 * Bus event carrying an integer index, routed under its shared companion key.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

class IndexEvent(val index: Int): ChannelEvent<IndexEvent> {

    companion object IndexEventKey: ChannelEvent.Key<IndexEvent>(IndexEvent::class)

    override val key: IndexEventKey
        get() = IndexEventKey
}
