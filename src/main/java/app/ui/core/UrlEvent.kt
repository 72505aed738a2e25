/*
 * Bus event carrying a URL string; the string is not validated here.
 */
package app.ui.core

import com.hoc081098.channeleventbus.ChannelEvent

class UrlEvent(val url: String): ChannelEvent<UrlEvent> {

    companion object UrlEventKey: ChannelEvent.Key<UrlEvent>(UrlEvent::class)

    override val key: UrlEventKey
        get() = UrlEventKey
}
