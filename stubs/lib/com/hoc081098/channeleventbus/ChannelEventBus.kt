// Stand-in for io.github.hoc081098:channel-event-bus (not served by Maven Central): the members the app calls.
// One buffered channel per event key; events sent before anyone collects wait in the channel.
package com.hoc081098.channeleventbus

import kotlin.reflect.KClass
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

interface ChannelEvent<E : ChannelEvent<E>> {
    val key: Key<E>

    open class Key<E : ChannelEvent<E>>(val eventClass: KClass<E>) {
        override fun toString(): String = "ChannelEvent.Key(${eventClass.simpleName})"
    }
}

typealias ChannelEventKey<E> = ChannelEvent.Key<E>

interface ChannelEventBus {
    /** Sends [event] to the channel of its key, creating the channel if needed. */
    fun <E : ChannelEvent<E>> send(event: E)

    /** The events sent under [key], in order. */
    fun <E : ChannelEvent<E>> receiveAsFlow(key: ChannelEvent.Key<E>): Flow<E>
}

fun ChannelEventBus(): ChannelEventBus = DefaultChannelEventBus()

private class DefaultChannelEventBus : ChannelEventBus {
    private val channels = HashMap<ChannelEvent.Key<*>, Channel<Any>>()

    private fun channelOf(key: ChannelEvent.Key<*>): Channel<Any> =
        synchronized(channels) { channels.getOrPut(key) { Channel(Channel.UNLIMITED) } }

    override fun <E : ChannelEvent<E>> send(event: E) {
        channelOf(event.key).trySend(event)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : ChannelEvent<E>> receiveAsFlow(key: ChannelEvent.Key<E>): Flow<E> =
        channelOf(key).receiveAsFlow() as Flow<E>
}
