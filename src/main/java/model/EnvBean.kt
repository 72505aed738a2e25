package model

/**
 * One selectable environment (for example "Beta" or "Online") and its config values.
 */
class EnvBean(val envTitleText: String, val envValue: String) {
    val configs = mutableMapOf<String, String>()
    var isDefault = false
    var isSelected = false
    var classify: EnvClassify? = null

    fun addConfigs(map: Map<String, String>) {
        configs.putAll(map)
    }
}
