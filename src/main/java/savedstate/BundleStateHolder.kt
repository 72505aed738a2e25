/*
 * Keeps state in a map seeded from initialState, and putValue mirrors each write into any matching
 * flow. The provider first pulls current values from restoredFlows and providers, then turns every
 * map entry into a Bundle.
 */
package savedstate

import a3.BundleWriter
import a3.StateRegistry
import e2.Bundles
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 以键值对保存状态，并通过 [getSavedStateProvider] 提供的 provider 把全部状态写入 Bundle
 */
class BundleStateHolder(initialState: Map<String, Any?> = emptyMap()) {

    private val state = initialState.toMutableMap()

    private val providers: MutableMap<String, StateRegistry.StateProvider> = mutableMapOf()

    private val flows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    private val restoredFlows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    // 先把各个 flow 与 provider 的最新值写回状态，再把全部状态转换为 Bundle
    private val savedStateProvider = StateRegistry.StateProvider {
        for (entry in restoredFlows.toMap()) {
            putValue(entry.key, entry.value.value)
        }
        // Providers are read after restoredFlows, so for a shared key the value from saveState is
        // the one in the Bundle.
        for (entry in providers.toMap()) {
            putValue(entry.key, entry.value.saveState())
        }
        Bundles.of(*state.map { it.key to it.value }.toTypedArray()).also { BundleWriter.wrap(it) }
    }

    fun getSavedStateProvider(): StateRegistry.StateProvider = savedStateProvider

    // 写入状态，并同步到对应的 flow
    fun putValue(key: String, value: Any?) {
        state[key] = value
        flows[key]?.value = value
        restoredFlows[key]?.value = value
    }

}
