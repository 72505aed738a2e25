package app.screen

import java.util.UUID

/**
 * 生成随机的 UUID 字符串
 */
internal fun randomUuid(): String = UUID.randomUUID().toString()
