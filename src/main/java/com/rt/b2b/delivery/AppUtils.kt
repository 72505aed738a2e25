/*
 * Process-wide helper object for platform services. It holds the SharedPreferences that App
 * assigns at startup, one DeviceIdManager returned as the identity provider, and a fresh
 * DeviceInfoSnapshot per call. Other helpers read the screen density bucket, take saved login
 * fields out of PrefsStore, check connectivity, open links, log, exit, and post FlagEvent on the
 * event bus that MainActivity listens to.
 */
package com.rt.b2b.delivery

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.DisplayMetrics
import app.ui.core.FlagEvent
import app.util.AppContext
import app.util.DeviceInfo as DeviceUtils
import app.util.PrefsStore
import androidx.core.content.ContextCompat
import com.rt.b2b.delivery.data.remote.dto.account.LoginDTO
import com.rt.b2b.delivery.presentation.di.getAppLogger
import com.rt.b2b.delivery.presentation.di.getEventBus
import kotlin.system.exitProcess

object AppUtils {
    /**
     * Reading this before App.initialize assigns it throws UninitializedPropertyAccessException;
     * DeviceIdManager.getNetworkConfig wraps it.
     */
    lateinit var sharedPrefsForPlatformDependencies: SharedPreferences
    /**
     * A single instance per process, so a cid set through it is still there on later
     * getIdentityProvider calls.
     */
    private val cidProvider: IdentityProvider = DeviceIdManager()

    /**
     * 屏幕密度分档
     */
    fun getDensityBucket(): String {
        return computeDensityBucket(
        )
    }

    /**
     * 强制退出进程
     */
    fun forceExit(): Nothing =
        exitProcess(-1)

    /**
     * 按屏幕密度计算分档
     */
    private fun computeDensityBucket(): String {
        // densityDpi divided by DENSITY_DEFAULT (160) gives the scale factor; for example, 480 dpi
        // gives 3.0.
        val density: Float =
            AppContext.getContext().resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        // Each bound is an inclusive upper limit: 420 dpi gives 2.625, which is above 2.0 and not
        // above 3.0, so "3"; anything over 3.0 becomes "4".
        val densityBucket: String = when {
            density <= 1.0f -> "1"
            density <= 1.5f -> "1.5"
            density <= 2.0f -> "2"
            density <= 3.0f -> "3"
            else -> "4"
        }
        return densityBucket
    }

    /**
     * 获取 CID 提供器
     */
    fun getIdentityProvider(): IdentityProvider {
        return cidProvider
    }

    /**
     * 创建设备信息快照
     */
    fun createDeviceInfo(): DeviceInfo {
        // A new snapshot on every call, so its values reflect the device and user token at the
        // moment of the call.
        return DeviceInfoSnapshot()
    }

    /**
     * 从 PrefsStore 读取已保存的登录数据生成 LoginDTO，并清空这些存储项。
     */
    fun getLoginDto(): LoginDTO {
        val dto = LoginDTO()
        // A missing key yields an empty string rather than null.
        dto.token = PrefsStore.getInstance().getString("APP_SHARE_PRE_TOKEN") ?: ""
        dto.uname = PrefsStore.getInstance().getString("APP_SHARE_PRE_UNAME") ?: ""
        dto.realName =
            PrefsStore.getInstance().getString("APP_SHARE_PRE_REALNAME") ?: ""
        dto.picLink = PrefsStore.getInstance().getString("APP_SHARE_PRE_PICLINK") ?: ""

        // 清空已读取的登录数据
        PrefsStore.getInstance().putString("APP_SHARE_PRE_TOKEN", "")
        PrefsStore.getInstance().putString("APP_SHARE_PRE_UNAME", "")
        PrefsStore.getInstance().putString("APP_SHARE_PRE_REALNAME", "")
        PrefsStore.getInstance().putString("APP_SHARE_PRE_PICLINK", "")
        return dto
    }

    /**
     * 网络是否连接
     */
    fun isNetworkConnected(): Boolean {
        return DeviceUtils.isNetworkConnected()
    }

    /**
     * 输出平台应用初始化日志
     */
    fun logPlatformInitError() {
        getAppLogger().e { "onPlatformApplicationInit" }
    }

    /**
     * 用系统默认方式打开外部链接
     */
    fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setData(Uri.parse(url))
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity;
            // if no activity can handle the link, the exception is caught and only printed.
            ContextCompat.startActivity(AppContext.getContext(), intent, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通过事件总线发送 FlagEvent
     * @param value 事件携带的开关值
     */
    fun postStatusEvent(value: Boolean) {
        // MainActivity collects this event and turns the watermark on for true and off for false.
        getEventBus().send(FlagEvent(value))
    }
}
