package app.registry

import module.Module

/**
 * 创建顶层模块的[DSL]声明方法
 */
internal fun buildModule(
    createOnStart: Boolean = false,
    moduleDeclaration: Module.() -> Unit
) = Module(createOnStart).apply(moduleDeclaration)
