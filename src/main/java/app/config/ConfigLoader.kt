/*
 * Base loader that runs a load through ConfigManager.loadConfig. It passes a save callback that
 * records and forwards the final result, and a parser that defers to the subclass hooks isReady,
 * canUseFallback and applyConfig.
 */
package app.config

import app.debug.EnvLogger

abstract class ConfigLoader protected constructor() {

    /**
     * 回调用于判断本次操作结果。
     * */
    fun load(callback: ((Boolean) -> Unit)?) {
        var isLoadOk = false
        val saveFunc: (Boolean) -> Unit = { isLoadOk = deliverResult(callback, it) }
        // The parser lambda reads isLoadOk when it is called, not when it is created, so once
        // saveFunc has delivered true, later parses skip the fallback shortcut.
        ConfigManager.loadConfig(saveFunc) { input -> parseConfig(isLoadOk, input) }
    }

    private fun deliverResult(callback: ((Boolean) -> Unit)?, isOk: Boolean): Boolean {
        EnvLogger.logEnv("【配置加载最终回调结果】：$isOk")
        callback?.invoke(isOk)
        return isOk
    }

    /**
     * 尝试解析本次新加载到的配置。成功后返回true
     * @param isLoadOk: 最终回调是否已返回加载成功
     * */
    private fun parseConfig(isLoadOk: Boolean, input: String): Boolean {
        EnvLogger.logEnv("尝试解析配置："
                + ";isLoadOk:" + isLoadOk
                + ";input:" + input)
        // The shortcut applies when not ready, fallback is allowed and no success has been
        // delivered yet. In that case the input is accepted unparsed, so loadConfig's empty-string
        // probe ends the load as a success.
        if ((!this.isReady && canUseFallback()) && !isLoadOk) {
            return true
        }
        if (input.isNotEmpty()) {
            EnvLogger.logEnv("准备解析配置")
            return applyConfig(input)
        }
        //源本身就是空 -> 不会有解析结果，走到底。
        return false
    }

    protected abstract val isReady: Boolean
    protected abstract fun canUseFallback(): Boolean

    /**
     * @param input 外部传入的配置数据
     * @return 配置解析是否成功
     * */
    protected abstract fun applyConfig(input: String?): Boolean
}
