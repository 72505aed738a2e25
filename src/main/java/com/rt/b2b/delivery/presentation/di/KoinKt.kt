/*
 * Builds the app's shared singletons and its Koin module list from top-level values, which are
 * created once when the file is first used. The config from AppUtils feeds the signer and serves
 * as the settings store. The same instances are registered in Koin and returned by the get
 * functions, so injected and directly fetched objects match. startAppKoin starts Koin with the
 * network, app, imported and view-model modules. The network module builds one Ktor client with
 * validation, timeouts, retries, JSON negotiation and optional logging.
 */
package com.rt.b2b.delivery.presentation.di

import co.touchlab.kermit.Logger
import co.touchlab.kermit.koin.KermitKoinLogger
import com.hoc081098.channeleventbus.ChannelEventBus
import com.russhwolf.settings.Settings
import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.utils.BDSign
import com.rt.b2b.delivery.domain.usecase.common.SnackbarMessenger
import app.di2.deliveryModule
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module
import app.di.createModule
import kotlin.time.Duration.Companion.seconds
import io.ktor.client.plugins.logging.Logger as KtorLogger

/**
 * Declared before sign because top-level initializers run in declaration order and BDSign is built
 * from this config.
 */
private val appConfig = AppUtils.getIdentityProvider().getNetworkConfig()
private val json = createJson()

private val appLogger: Logger = Logger.withTag("B2bDelivery")
private val sign = BDSign(appConfig)

private val eventBus: ChannelEventBus = ChannelEventBus()

/** The one settings store of the app. */
fun getPrefs(): Settings = appConfig
/**
 * These getters return the same instances Koin registers, for callers that cannot use injection.
 */
fun getJson(): Json = json
fun getAppLogger(): Logger = appLogger
fun getSign(): BDSign = sign
fun getEventBus(): ChannelEventBus = eventBus

/**
 * 启动应用Koin的入口函数
 */
fun startAppKoin(
    isNetLogEnable: Boolean,
    baseUrl: String,
    appDeclaration: KoinAppDeclaration,
): KoinApplication = startKoin {
    // Runs first so the caller's own setup is applied before the logger and the module list are
    // registered.
    appDeclaration()
    logger(KermitKoinLogger(Logger.withTag("koin")))
    modules(createModules(isNetLogEnable, baseUrl))
}

/**
 * 创建应用所需的各个模块
 */
fun createModules(isNetLogEnable: Boolean, baseUrl: String): List<Module> {
    // Joins every module list into the one list Koin loads; only the network module takes the two
    // arguments.
    return createNetworkModule(isNetLogEnable, baseUrl) +
        createAppModule() +
        createModule() +
        deliveryModule() +
        viewModelModule()
}

/**
 * 创建应用程序级别的依赖注入模块
 * 包含应用程序配置和事件总线的单例定义.
 */
fun createAppModule(): Module = module {
    // Although declared as a factory, every lookup returns the same appLogger instance.
    factory<Logger> {
        appLogger
    }

    // app config
    single {
        appConfig
    }
    single<ChannelEventBus> {
        eventBus
    }
}

/**
 * 创建网络请求相关的依赖注入模块
 */
fun createNetworkModule(
    isNetLogEnable: Boolean,
    baseUrl: String,
): Module = module {
    // http-client
    single<Json> { json }
    single {
        // get() resolves the Json single declared just above, so the client shares one Json
        // configuration with other users of Json.
        createHttpClient(get(), isNetLogEnable)
    }

    // sign
    single {
        sign
    }
}

/**
 * 创建HTTP客户端
 */
fun createHttpClient(json: Json, isNetLogEnable: Boolean) =
    HttpClient {
        install(HttpCallValidator) {
            // 验证HTTP响应
            validateResponse { response ->
                appLogger.i { "HttpCallValidator validateResponse" }
                // Any status of 300 or more fails the call; for example, a 404 throws an Exception
                // with the text "404 Not Found".
                if (response.status.value in 300..Int.MAX_VALUE) throw Exception(response.status.toString())
                // A reply below 300 whose content type is missing or is not JSON is not rejected;
                // it only shows a snackbar message.
                if (response.contentType()?.match(
                        ContentType
                            .Application
                            .Json
                    ) != true
                ) {
                    SnackbarMessenger.showMessage("服务器异常")
                }
            }
            // 处理HTTP响应异常
            handleResponseExceptionWithRequest { cause, _ ->
                appLogger.e { "HttpCallValidator-handleResponseExceptionWithRequest- $cause" }
            }
        }

        install(HttpTimeout) {
            // Each phase is capped at 10 seconds; going past the request limit throws
            // HttpRequestTimeoutException, which retryOnExceptionIf below retries.
            requestTimeoutMillis = 10_000L
            connectTimeoutMillis = 10_000L
            socketTimeoutMillis = 10_000L
        }
        install(HttpRequestRetry) {
            // The later retryIf replaces this server-error condition and maxRetries = 2 replaces
            // its limit, so only 408, 504 and request timeouts are retried, up to twice and one
            // second apart.
            retryOnServerErrors(maxRetries = 1)
            // Runs before each retry attempt, so the user sees one message per retry.
            modifyRequest {
                appLogger.e { "HttpRequestRetry-modifyRequest-${it.url}" }
                SnackbarMessenger.showMessage("请求重试")
            }
            retryIf { _, response ->
                appLogger.e { "HttpRequestRetry-retryIf-${response.status}" }
                if (response.status == HttpStatusCode.RequestTimeout ||
                    response.status ==
                    HttpStatusCode.GatewayTimeout
                ) {
                    SnackbarMessenger.showMessage("请求超时")
                    true
                } else {
                    false
                }
            }
            retryOnExceptionIf { _, cause ->
                appLogger.e { "HttpRequestRetry-retryOnExceptionIf-$cause" }
                if (cause is HttpRequestTimeoutException) {
                    SnackbarMessenger.showMessage("请求超时")
                    true
                } else {
                    false
                }
            }
            delayMillis { 1.seconds.inWholeMilliseconds }
            maxRetries = 2
        }

        install(ContentNegotiation) {
            // Response bodies are decoded with the shared lenient Json from createJson.
            json(json)
        }
        if (isNetLogEnable) {
            install(Logging) {
                logger =
                    KtorLogger.ANDROID
                level =
                    LogLevel.ALL
                // Because it is assigned last, NetRequestLogger replaces the ANDROID logger set
                // above.
                logger =
                    NetRequestLogger()
            }
        }
    }

@OptIn(ExperimentalSerializationApi::class)
fun createJson() =
    Json {
        ignoreUnknownKeys = true
        isLenient = true
        // For example, a null sent for a non-null field that has a default decodes to that
        // default.
        coerceInputValues = true // 类型不匹配时使用默认值
        encodeDefaults =
            true // 包含默认值
    }
