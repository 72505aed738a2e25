/*
 * Collects named environments, each holding a string config map, through a fluent builder and
 * hands them out as a map from environment value to its configs. The builder keeps one open
 * environment at a time. Calling beta() or online() moves the previous open environment into the
 * collection, put() writes into the open one, and build() moves the last one in.
 */
package app.env

import model.EnvBean

/**
 * 多个[EnvBean]的集合工具类，用于集中构建一堆[EnvBean]
 */
class EnvConfigs private constructor() {

    companion object {
        fun builder() = EnvConfigs().Builder()
    }

    private val envBeans = mutableListOf<EnvBean>()

    fun add(envBean: EnvBean) {
        envBeans.add(envBean)
    }

    fun toMap(): Map<String, Map<String, String>> {
        val map = envBeans.associate { it.envValue to it.configs }
        // Clearing makes toMap a one-shot call, so a second call returns an empty map. When two
        // environments share a value, associate keeps the configs of the later one.
        envBeans.clear()
        return map
    }

    inner class Builder internal constructor() {
        private var current: EnvBean? = null
        private val configs: EnvConfigs = EnvConfigs()

        private fun startEnv(envName: String): Builder {
            current?.let { configs.add(it) }
            current = EnvBean(envName, envName)
            return this
        }

        fun put(key: String, value: String): Builder {
            // Before beta() or online() is called no environment is open, so the pair is silently
            // dropped.
            current?.configs?.put(key, value)
            return this
        }

        fun beta(): Builder = startEnv("Beta")

        fun online(): Builder = startEnv("Online")

        fun build(): EnvConfigs {
            current?.let { configs.add(it) }
            current = null
            return configs
        }

        fun configUrl(value: String): Builder = put("KEY_CONFIG_URL", value)
    }
}
