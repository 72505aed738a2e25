/*
 * Application subclass that, on initialize, assigns the shared preferences used by platform
 * dependencies, starts Koin with the Android context, initializes the environment through
 * AppBootstrap and, only when that environment is online, starts Bugly crash reporting. The order
 * matters: the preferences must be set before anything reads
 * AppUtils.sharedPrefsForPlatformDependencies, and the environment must exist before
 * EnvironmentManager.isOnline() is asked in initCrashReport and in the crash handler.
 */
package com.rt.b2b.delivery

import android.content.Context
import app.base.BaseApplication
import app.env.EnvironmentManager
import app.util.ToastUtils
import com.rt.b2b.delivery.presentation.di.startAppKoin
import com.tencent.bugly.crashreport.CrashReport
import crash.CrashCallback
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

class App : BaseApplication() {

    /**
     * Returns a new CrashHandler on each call; BaseApplication routes crashes to it.
     */
    override fun createExceptionHandler(): CrashCallback {
        return CrashHandler()
    }

    override fun initialize() {
        // 初始化共享偏好存储：以包名为文件名
        AppUtils.sharedPrefsForPlatformDependencies = applicationContext.getSharedPreferences(
            applicationContext.packageName,
            Context.MODE_PRIVATE
        )

        // 启动 Koin 并绑定 Android Context
        startAppKoin(isNetLogEnable = true, baseUrl = "") {
            configureKoin(this@App, this)
        }

        // 触发环境初始化
        AppBootstrap.initPlatform("Online")

        // 线上环境初始化崩溃上报 SDK
        initCrashReport()
    }

    private fun initCrashReport() {
        if (EnvironmentManager.isOnline()) CrashReport.initCrashReport(
            applicationContext,
            "YOUR_BUGLY_APP_ID",
            false
        )
    }

    private class CrashHandler : CrashCallback() {
        /**
         * Outside the online environment the message is toasted and the stack trace printed, while
         * online nothing is shown; an exception from the toast itself is caught so the handler
         * never throws.
         */
        override fun onCrash(throwable: Throwable) {
            try {
                if (!EnvironmentManager.isOnline()) {
                    ToastUtils.showShortText(throwable.message)
                    throwable.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onUncaught(thread: Thread, throwable: Throwable) {
            try {
                if (!EnvironmentManager.isOnline()) {
                    ToastUtils.showShortText(throwable.message)
                    throwable.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * Binds the App instance as Koin's Android context so Android-aware definitions can resolve it.
 */
private fun configureKoin(app: App, initKoin: KoinApplication) {
    initKoin.androidContext(app)
}
