package app.base

import android.app.Application
import app.util.AppContext
import crash.CrashCallback
import crash.CrashHandler

/**
 * Sets up the application context and crash capture, then hands over to [initialize].
 */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.getInstance().init(this)
        CrashHandler.install(createExceptionHandler())
        initialize()
    }

    abstract fun createExceptionHandler(): CrashCallback

    abstract fun initialize()
}
