/*
 * Appends a bound type to a definition and registers its provider under a key built from class
 * name, qualifier and scope qualifier.
 */
package app.registry

import definition.DefinitionBinding
import naming.fullClassName
import kotlin.reflect.KClass

/** 将 [clazz] 追加为绑定类型，并以 "类名:限定符:作用域限定符" 为 key 在模块中登记，返回自身。 */
internal fun DefinitionBinding.registerScope(clazz: KClass<*>): DefinitionBinding {
    // 将传递过来的类型写入
    provider.definition.boundTypes = provider.definition.boundTypes + clazz
    val scopeKey = provider.definition.qualifier
    val scopeKey2 = provider.definition.scopeQualifier
    // A null qualifier leaves an empty middle segment, giving two adjacent colons.
    val finalScopeKey = "${clazz.fullClassName()}:${scopeKey?.value ?: ""}:${scopeKey2}"
    module.register(finalScopeKey, provider)
    return this
}
