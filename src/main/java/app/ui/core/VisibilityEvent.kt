/*
 * Bus event carrying a visible flag; the getter returns the companion key shared by all instances.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

class VisibilityEvent(val visible: Boolean): ChannelEvent<VisibilityEvent> {

    companion object VisibilityEventKey: ChannelEvent.Key<VisibilityEvent>(VisibilityEvent::class)

    override val key: VisibilityEventKey
        get() = VisibilityEventKey
}
