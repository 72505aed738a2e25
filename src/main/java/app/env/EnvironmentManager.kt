/*
 * Turns the environment map from an EnvConfigs into one EnvClassify and installs it in
 * EnvironmentStore, which decides the selected environment. Once init has run, the query methods
 * read that selection back by the fixed classify value. Online must be registered, and defaultEnv
 * picks which bean is marked default.
 */
package app.env

import app.debug.EnvLogger
import model.EnvBean
import model.EnvClassify

/**
 * 环境配置信息类，对传送过来的环境配置进行校验和初始化
 * 对外层来说只需要传入配置列表，不需要考虑预置环境配置即可
 */
object EnvironmentManager {

    /**
     * Marks default beans as follows. With keys Beta and Online and defaultEnv "Beta", only Beta
     * is marked. With defaultEnv "" or "Dev", Online is marked, and defaultEnvError is handed to
     * EnvLogger.whenEnabled because no key matched defaultEnv.
     */
    private fun classify(
        defaultEnv: String,
        environmentConfigsMap: Map<String, Map<String, String>>
    ): EnvClassify {
        val environmentClassify =
            EnvClassify(groupName = "AppEnvironment", classifyValue = "CLASSIFY_ENVIRONMENT")
        var hasSetDefaultEnv = false
        var hasSetOnlineEnv = false
        var onlineEnvBean: EnvBean? = null
        environmentConfigsMap.forEach { (key, configMap) ->
            if (key.isEmpty())
                // The empty check comes before the defaultEnv comparison, so an empty key never
                // matches an empty defaultEnv.
                EnvLogger.throwEnvLog("初始化的配置不能为空")
            val envBean = EnvBean(envTitleText = key, envValue = key)
            if (configMap.isNotEmpty())
                envBean.addConfigs(configMap)
            environmentClassify.envBeans.add(envBean)
            if (key == "Online") {
                if (defaultEnv.isEmpty())
                    envBean.isDefault = true
                hasSetOnlineEnv = true
                onlineEnvBean = envBean
            }
            if (key == defaultEnv) {
                envBean.isDefault = true
                hasSetDefaultEnv = true
            }
        }
        // Without an Online entry, no bean is marked default by the Online fallback.
        if (!hasSetOnlineEnv) {
            EnvLogger.logEnv("必须配置Online环境！！！")
            EnvLogger.whenEnabled {
                onlineRequiredError()
            }
        } else {
            if (!hasSetDefaultEnv) {
                onlineEnvBean?.isDefault = true
                EnvLogger.whenEnabled {
                    defaultEnvError()
                }
            }
        }
        return environmentClassify
    }

    private fun defaultEnvError() {
        EnvLogger.throwMessage("默认环境不能为空或不匹配注册的环境值")
    }

    private fun onlineRequiredError() {
        EnvLogger.throwMessage("必须注册Online环境")
    }

    /**
     * 获取所有的环境集合
     */
    fun getClassifyList(): MutableList<EnvBean>? {
        // Returns null before init has installed the environment classify.
        return EnvironmentStore.getClassifyList().firstOrNull {
            it.classifyValue == "CLASSIFY_ENVIRONMENT"
        }?.envBeans
    }

    fun getClassifyBean(): EnvBean? {
        return EnvironmentStore.getSelectedBeans()["CLASSIFY_ENVIRONMENT"]
    }

    fun getClassifyValue(): String {
        return getClassifyBean()?.envValue.orEmpty()
    }

    fun init(
        defaultEnv: String,
        useConfigBuild: EnvConfigs,
    ) {
        // toMap empties the given EnvConfigs, so passing the same instance to init again builds a
        // classify with no environments.
        val envClassify = classify(defaultEnv, useConfigBuild.toMap())
        EnvironmentStore.setClassifyList(listOf(envClassify))
    }

    fun isBeta(): Boolean {
        return isEnv("Beta")
    }

    fun isOnline(): Boolean {
        return isEnv("Online")
    }

    /**
     * 判断外层注册的envBeanValue 和当前环境已经选择的环境值是否相同
     */
    fun isEnv(envBeanValue: String): Boolean =
        EnvironmentStore.isSelected("CLASSIFY_ENVIRONMENT", envBeanValue)
}
