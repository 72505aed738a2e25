package app.cache

import app.config.ConfigManager
import app.env.EnvironmentManager

/**
 * Loads through the provider registered with ConfigManager, from the KEY_CONFIG_URL of [environment].
 */
class DefaultApiCache(private val environment: String) : ApiCache {
    override fun fetch(consumer: (String) -> Boolean): Boolean {
        val url = EnvironmentManager.getClassifyList()?.firstOrNull { it.envValue == environment }?.configs?.get("KEY_CONFIG_URL")
        val builder = ConfigManager.apiProviderBuilder
        if (url.isNullOrEmpty() || builder == null) return false
        builder(url).loadAPIConfig { consumer(it) }
        return true
    }
}
