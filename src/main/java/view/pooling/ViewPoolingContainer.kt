@file:JvmName("ViewPoolingContainer")

package view.pooling

import android.view.View
import androidx.core.view.ancestors
import androidx.customview.poolingcontainer.R

/*
 * Utilities for inspecting and modifying the pooling container state of a [View].
 */

private val listenerHolderTag =
    R.id.pooling_container_listener_holder_tag

private val isPoolingContainerTag =
    R.id.is_pooling_container_tag

/**
 * Returns whether any parent of this [View] has the [R.id.is_pooling_container_tag] set.
 */
fun View.hasPoolingContainerParent(): Boolean {
    // Checks every ancestor, not only the direct parent. Ancestors that are not Views are skipped.
    return ancestors.any {
        it is View && it.isPoolingContainer()
    }
}

/**
 * Returns whether this [View] has been marked as a pooling container
 * through its [R.id.is_pooling_container_tag] tag.
 */
fun View.isPoolingContainer(): Boolean {
    // A missing tag or a non-Boolean tag counts as false.
    return getTag(isPoolingContainerTag) as? Boolean == true
}

/**
 * Adds a [PoolingContainerListener] to the listeners kept for [view].
 * The listener is tracked in a strong reference.
 *
 * @param listener the [PoolingContainerListener] to add
 */
fun addListener(view: View, listener: PoolingContainerListener) =
    getListenerHolder(view).addListener(listener)

/**
 * Removes a [PoolingContainerListener] if it has been added.
 *
 * @param listener the [PoolingContainerListener] to remove
 */
fun removeListener(view: View, listener: PoolingContainerListener) =
    getListenerHolder(view).removeListener(listener)

private fun getListenerHolder(view: View): ListenerHolder {
    // The holder is created on first access and stored as a tag, so later calls share one list.
    // removeListener also creates one if none exists.
    var listenerHolder: ListenerHolder? = view.getTag(listenerHolderTag) as ListenerHolder?
    if (listenerHolder == null) {
        listenerHolder = ListenerHolder()
        view.setTag(listenerHolderTag, listenerHolder)
    }
    return listenerHolder
}
