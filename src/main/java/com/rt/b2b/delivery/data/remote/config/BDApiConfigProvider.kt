/*
 * Loads the environment's API config in the background: it fetches the config through
 * ConfigService, passes the body to the consumer as JSON, then stores any non-empty configValue in
 * the user use cases. Thrown errors go to LoggingExceptionHandler, which logs them only at Debug
 * level.
 */
package com.rt.b2b.delivery.data.remote.config

import apiconfig.ApiConfigProvider

import co.touchlab.kermit.Severity

import com.rt.b2b.delivery.presentation.di.getAppLogger
import com.rt.b2b.delivery.presentation.di.getJson

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable

import app.di2.DeliveryModules

class BDApiConfigProvider constructor(envType: String, private val configService: ConfigService) :
    ApiConfigProvider(envType) {

    class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            getAppLogger().run {
                // Logs only when Debug output is enabled.
                if (config.minSeverity <= Severity.Debug) {
                    processLog(Severity.Debug, tag, null, e.message ?: "initConfig Unkown Error")
                }
            }
        }
    }

    override fun loadAPIConfig(consumer: (String) -> Unit) {
        // The scope is not kept, so this returns at once and the work runs later on an IO thread.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(LoggingExceptionHandler(CoroutineExceptionHandler.Key)) {
            val bdResponse = configService.getConfigData(envType)
            // A null body reaches the consumer as the JSON literal null.
            consumer(getJson().run { encodeToString(BDNetConfigDTO.serializer().nullable, bdResponse.body) })
            (bdResponse.body as BDNetConfigDTO?)?.run {
                configValue?.run {
                    // An empty configValue leaves the stored value unchanged.
                    if (isNotEmpty()) {
                        DeliveryModules.getUserUseCases().setConfigValue(this)
                    }
                }
            }
        }
    }
}
