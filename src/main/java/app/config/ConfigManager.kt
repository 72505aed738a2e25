/*
 * Builds a memory cache, a disk cache and an API cache for the current environment value and runs
 * a tiered config load through them. loadConfig tries memory, then disk, then API, and stops at
 * the first non-empty string the caller's parser accepts. A cache hit also triggers an API refetch
 * that refreshes the memory cache.
 */
package app.config

import app.cache.ApiCache
import app.cache.DefaultApiCache
import app.cache.DiskCache
import app.cache.MemoryCache
import app.debug.EnvLogger
import app.env.EnvironmentManager
import model.EnvBean
import provider.ConfigProvider

object ConfigManager {
    private var environment = EnvironmentManager.getClassifyValue()
    private var cache = MemoryCache(environment)
    private var diskCache = DiskCache(environment)
    private var apiCache: ApiCache = DefaultApiCache(environment)
    var apiProviderBuilder: ((String) -> ConfigProvider)? = null
        private set


    init {
        if (this.environment.isEmpty()) {
            EnvLogger.throwMessage("请在环境切换准备好之后再初始化配置下发功能！")
        }
    }

    fun registerApiProviderBuilder(builder: (String) -> ConfigProvider) {
        apiProviderBuilder = builder
    }

    fun configure(func: ((String) -> ByteArray?)? = null, apiFunc: ((String) -> ApiCache)? = null) {
        this.environment = EnvironmentManager.getClassifyValue()
        this.diskCache = if (func != null) DiskCache(this.environment, func) else DiskCache(this.environment)
        // The API cache is replaced only when apiFunc is given. Otherwise the existing instance,
        // built for the earlier environment value, is kept.
        apiFunc?.run { apiCache = this(this@ConfigManager.environment) }
        this.cache = MemoryCache(this.environment)
        val envList: List<EnvBean>? = EnvironmentManager.getClassifyList()
        if (envList != null) {
            for (env in envList) {
                // Every environment needs a non-empty KEY_CONFIG_URL entry, and each one lacking
                // it gets its own throwMessage call.
                val urlConfigKey: String? = env.configs["KEY_CONFIG_URL"]
                if (!urlConfigKey.isNullOrEmpty()) {
                    continue
                }
                EnvLogger.throwMessage("所有切换环境的配置下发链接不能为空！")
            }
        } else {
            EnvLogger.throwMessage("没获取到可以切换的环境，请在环境切换准备好之后再初始化配置下发功能！")
        }
    }

    fun loadConfig(saveFunction: ((Boolean) -> Unit)?, processFunction: (String) -> Boolean) {
        // The empty-string probe lets the parser report that config is already usable, which skips
        // all three tiers.
        if (processFunction("")) {
            saveFunction?.run { this(true) }
            EnvLogger.logEnv("loadConfigJson-回调给返回参数表示：配置已有，不会再重新加载")
            return
        }
        var isDiskLoadOk = false
        // These hold whatever the disk load and the API fetch return. They stay null when that
        // tier is never reached, and the end log uses this to say whether the API was called.
        var isAssetsLoadOk: Any? = null
        var isFallbackedUrl: Any? = null
        fun refreshCache() {
            EnvLogger.logEnv("[SaveFunction]-Success-配置加载成功，准备刷新下缓存")
            // Success is reported before the refetch, so a parser that checks for delivered
            // success, as ConfigLoader does, applies the refreshed string instead of
            // short-circuiting.
            saveFunction?.run {
                this(true)
            }
            val refreshState = apiCache.fetch { apiString ->
                if (apiString.isNotEmpty()) {
                    cache.store(apiString)
                    EnvLogger.logEnv("[SaveFunction]-重新刷新内存数据")
                    processFunction(apiString)
                }
                apiString.isNotEmpty()
            }
            EnvLogger.logEnv("[SaveFunction]-缓存刷新状态：$refreshState")
        }
        isDiskLoadOk = cache.load { diskString ->
            EnvLogger.logEnv("loadConfigJson-Disk-配置数据：$diskString")
            // Empty strings never reach the parser, and a string the parser rejects falls through
            // to the next tier just like an empty one.
            val result = if (diskString.isNotEmpty() && processFunction(diskString)) {
                refreshCache()
                true
            } else {
                EnvLogger.logEnv("loadConfigJson-Disk-获取状态：${false}")
                isAssetsLoadOk = diskCache.load { assetsString ->
                    EnvLogger.logEnv("loadConfigJson-Assets-配置数据：$assetsString")
                    if (assetsString.isNotEmpty() && processFunction(assetsString)) {
                        refreshCache()
                        true
                    } else {
                        EnvLogger.logEnv("loadConfigJson-Assets获取状态：$isAssetsLoadOk")
                        isFallbackedUrl = apiCache.fetch { apiString ->
                            EnvLogger.logEnv("loadConfigJson-API-配置数据：$apiString")
                            if (apiString.isNotEmpty() && processFunction(apiString)) {
                                saveFunction?.run { this(true) }
                                cache.store(apiString)
                                true
                            } else {
                                EnvLogger.throwEnvLog("配置获取失败！三级数据都取失败，或配置数据解析异常。尝试检查兜底的assets数据。")
                                // This is the only path that reports false, reached when all three
                                // tiers were empty or unparseable.
                                saveFunction?.run { this(false) }
                                false
                            }
                        }
                        false
                    }
                }; false
            }
            result
        }
        var apiResultLogHint = "已调用接口"
        if (isFallbackedUrl == null) {
            apiResultLogHint = "没启用"
        }
        EnvLogger.logEnv("""
            loadConfigJson-End-本次配置数据获取结果：
            Disk状态=$isDiskLoadOk
            Assets状态=$isAssetsLoadOk
            API状态=${apiResultLogHint}
            
        """.trimIndent())
    }
}
