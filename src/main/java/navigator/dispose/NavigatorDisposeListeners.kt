package navigator.dispose

import app.concurrent2.ConcurrentMap
import cafe.adriel.voyager.navigator.Navigator
import reflect.model.TypeParameter

/**
 * A map of navigator `key` to disposeListeners.
 * The entry is removed when a navigator is disposed.
 */
internal object NavigatorDisposeListeners {

    /**
     * Keyed by navigator key, then by listener type, so a navigator has at most one listener per
     * type. On a new navigator the listener is pre-created, so the inner getOrPut finds it and the
     * factory runs only once.
     */
    private val listenersByNavigator = ConcurrentMap<String, ConcurrentMap<TypeParameter<*>, DisposeListener>>()

    /**
     * Get a [DisposeListener] instance if available. Otherwise this method creates one
     * by executing [factory].
     *
     * @param navigator The navigator instance.
     * @param screenDisposeListenerType The type of the screen dispose listener.
     * @param factory Functor called to create a [DisposeListener] instance.
     */
    fun getDisposeListener(
        navigator: Navigator,
        screenDisposeListenerType: TypeParameter<*>,
        factory: (navigatorKey: String) -> DisposeListener
    ): DisposeListener =
        listenersByNavigator.getOrPut(navigator.i(), {
            // create the map of the navigator
            ConcurrentMap<TypeParameter<*>, DisposeListener>().apply {
                // pre-create listener
                this[screenDisposeListenerType] = factory(navigator.i())
            }
        })
            .getOrPut(screenDisposeListenerType) {
                // call lambda to create the instance
                factory(navigator.i())
            }

    /**
     * Removes all cached listeners of the navigator instance
     * and calls DisposeListener.dispose on each of them.
     *
     * @param navigator The navigator instance.
     */
    fun onNavigatorDisposed(navigator: Navigator) {
        // remove the listeners and call dispose callback
        listenersByNavigator.remove(navigator.i())?.forEach {
            // The entry is removed before dispose runs, so a later lookup for the same key builds
            // fresh listeners.
            it.value.dispose(navigator)
        }
    }
}
