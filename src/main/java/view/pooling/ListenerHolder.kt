package view.pooling

/**
 * Helper class which keeps a simple list of [PoolingContainerListener] objects.
 * It is attached to a view as a tag.
 */
internal class ListenerHolder {
    private val listeners = mutableListOf<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        // There is no duplicate check, so each add needs its own remove, which drops one entry.
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }

}
