/*
 * Forwards Ktor network log lines to Kermit at info level under the NetRequest tag.
 */
package com.rt.b2b.delivery.presentation.di

import co.touchlab.kermit.Logger
import io.ktor.client.plugins.logging.Logger as KtorLogger

class NetRequestLogger : KtorLogger {
    private val logger: Logger = Logger.withTag("NetRequest")

    override fun log(message: String) {
        logger.i { message }
    }
}
