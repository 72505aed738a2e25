/*
 * Bus event carrying an integer progress value; no range is enforced here.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

class ProgressEvent(val progress: Int): ChannelEvent<ProgressEvent> {

    companion object ProgressEventKey: ChannelEvent.Key<ProgressEvent>(ProgressEvent::class)

    override val key: ProgressEventKey
        get() = ProgressEventKey
}
