/*
 * Bus event carrying a message string, with every instance sharing one companion key.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

class MessageEvent(val msg: String): ChannelEvent<MessageEvent> {

    companion object MessageEventKey: ChannelEvent.Key<MessageEvent>(MessageEvent::class)

    override val key: MessageEventKey
        get() = MessageEventKey
}
