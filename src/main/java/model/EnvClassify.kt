package model

/**
 * A group of environments of which one is selected.
 */
class EnvClassify(val groupName: String, val classifyValue: String) {
    val envBeans = mutableListOf<EnvBean>()
}
