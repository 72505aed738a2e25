/*
 * Holds the installed environment classifies and, for each classify value, the bean currently
 * selected. setClassifyList replaces the list and runs applyClassify on each entry. That step
 * restores the choice saved in AppPrefs under a key built from the classify value, falls back to
 * the default-marked bean, and binds each bean to its classify. The getters return copies, so
 * callers cannot change the store's collections.
 */
package app.env

import app.debug.AppPrefs
import app.debug.EnvLogger
import model.EnvBean
import model.EnvClassify

/**
 * 多环境状态存储：管理环境分类集合、分类列表缓存与各分类下已选环境。
 */
internal object EnvironmentStore {

    private val classifyKeys = mutableSetOf<String>()

    private val classifyList = mutableListOf<EnvClassify>()

    private var selectedBeans = mutableMapOf<String, EnvBean>()

    fun getSelectedBeans(): Map<String, EnvBean> {
        return selectedBeans.toMap()
    }

    fun getClassifyList(): List<EnvClassify> {
        return classifyList.toList()
    }

    fun setClassifyList(environmentClassifyList: List<EnvClassify>) {
        this.classifyList.clear()
        this.classifyList.addAll(environmentClassifyList)
        this.classifyList.forEach {
            applyClassify(envClassify = it)
        }
    }

    /**
     * @param envClassifyValue [EnvClassify.classifyValue]，具备唯一性且不可重复
     * @param envBeanValue 通过环境列表的[EnvBean]可以知道 每个环境的唯一实体
     */
    fun isSelected(envClassifyValue: String, envBeanValue: String): Boolean {
        return selectedBeans[envClassifyValue]?.envValue == envBeanValue
    }

    /**
     * 这里做的事情分别是，在环境套件完成初始化逻辑的过程中，
     * 提前将该环境套件中环境值选择的结果告诉他，之后
     * 可以根据这次选择的结果来进行环境切换的逻辑
     */
    private fun applyClassify(envClassify: EnvClassify) {
        // An empty result means no choice has been saved for this classify.
        val selectedValue = AppPrefs.getString(
            key = "SP_APP_ENV_CHECK_" + envClassify.classifyValue,
            default = ""
        )
        var matchedSelected = false
        var hasDefaultMarkedBean = false
        // Saved "Beta" with beans Online (default) and Beta selects Beta. Saved "Gamma" matches no
        // bean, so matchedSelected stays false and the fallback below selects Online.
        envClassify.envBeans.forEach { envBean ->
            if (selectedValue.isEmpty()) {
                // 默认只作用在初始化时只执行一次的情况
                envBean.isSelected = envBean.isDefault
            } else {
                if (envBean.envValue == selectedValue) {
                    envBean.isSelected = true
                    matchedSelected = true
                }
            }
            if (envBean.isSelected) {
                // If several beans end up selected, the later one overwrites the map entry.
                selectedBeans.put(envClassify.classifyValue, envBean)
            }
            envBean.classify = envClassify//绑定该环境
            if (envBean.isDefault) {
                hasDefaultMarkedBean = true
            }
        }
        // 若缓存值不存在于当前列表中 → 回退到 default 标记的项
        if (!matchedSelected) {
            envClassify.envBeans.firstOrNull { it.isDefault }?.let { defaultBean ->
                defaultBean.isSelected = defaultBean.isDefault
                if (defaultBean.isSelected) {
                    selectedBeans.put(envClassify.classifyValue, defaultBean)
                }
            }
        }

        // 唯一性校验
        val valueIds = envClassify.envBeans.map { it.envValue }
        // The uniqueness and default checks run after selection, so the selection is already
        // stored when they report.
        if (valueIds.size != valueIds.distinct().size) {
            EnvLogger.throwMessage("每个环境分类内环境变量的唯一值（value）不能重复")
        }
        if (!hasDefaultMarkedBean) {
            EnvLogger.throwMessage("每个环境分类必须配置一个默认的环境参数")
        }
    }
}
