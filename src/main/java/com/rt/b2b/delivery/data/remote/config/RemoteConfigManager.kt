/*
 * Caches the network configuration in a singleton loader and refreshes it when no usable one is
 * held. applyConfig parses JSON into the cache, and validConfig hands the cache out only when its
 * base URL is set. refreshConfig registers a builder that pairs a base URL with the ConfigService,
 * then starts a load.
 */
package com.rt.b2b.delivery.data.remote.config

import com.rt.b2b.delivery.presentation.di.getAppLogger
import com.rt.b2b.delivery.presentation.di.getJson
import app.config.ConfigLoader
import app.config.ConfigManager
import kotlinx.serialization.decodeFromString
import provider.ConfigProvider

object RemoteConfigManager  : ConfigLoader(){

    private lateinit var configService: ConfigService
    private var cachedConfig: BDNetConfigDTO? = null
    val validConfig: BDNetConfigDTO?
        get() {
            return if (cachedConfig != null && cachedConfig!!.payload != null && !cachedConfig!!.payload!!.baseUrl.isNullOrEmpty()
            ) {
                cachedConfig
            } else {
                refreshConfig()
                null
            }
        }

    override val isReady: Boolean
        get() = true

    override fun canUseFallback(): Boolean {
        // This goes through validConfig, so a false answer also triggers a refresh.
        return validConfig?.payload?.baseUrl?.isNotEmpty() == true
    }

    override fun applyConfig(json: String?): Boolean {
        if (json.isNullOrEmpty()) return false
        try {
            val networkCfg: BDNetConfigDTO = getJson().decodeFromString(json)
            // A config that parses but has no payload is rejected and leaves the cache unchanged.
            if (networkCfg.payload == null) return false
            setCachedConfig(networkCfg)
            getAppLogger().e { "解析配置成功" }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    // 注册ApiProvider
    fun refreshConfig(callback: (() -> Unit)? = null) {
        ConfigManager.registerApiProviderBuilder { createApiProvider(it) }
        load { invokeCallback(callback,it) }
    }

    /**
     * configService is lateinit, so setConfigService must run before this builder is invoked, or
     * the access throws.
     */
    private fun createApiProvider(baseUrl:String):ConfigProvider{
        return BDApiConfigProvider(baseUrl, configService)
    }

    fun setConfigService(configService: ConfigService) {
        RemoteConfigManager.configService = configService
    }

    fun setCachedConfig(config: BDNetConfigDTO?) {
        cachedConfig = config
    }

    /**
     * The Boolean load result is ignored, so the callback gets no success flag.
     */
    private fun invokeCallback(callback: (() -> Unit)?, json: Boolean) {
        callback?.invoke()
    }
}
