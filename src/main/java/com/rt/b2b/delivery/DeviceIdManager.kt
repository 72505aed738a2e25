/*
 * Implements IdentityProvider for Android with MD5 hashing of UTF-8 text, random UUIDs, a settings
 * store backed by the shared preferences App assigns, and an in-memory cid. AppUtils keeps one
 * instance, so setCid and bindCid change the value that later getCid calls return. The cid is held
 * only in memory and starts empty in each new process.
 */
package com.rt.b2b.delivery

import com.rt.b2b.delivery.presentation.di.getAppLogger
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

/**
 * Android 平台实现：提供 UUID、MD5 摘要、CID 管理与配置存储
 */
class DeviceIdManager : IdentityProvider {
    private var cidCache: String = ""
    private var pushAlias = ""
    private var deviceToken = ""
    /**
     * Returns the 16-byte digest, or null after printing and logging when the algorithm lookup or
     * the hashing fails.
     */
    override suspend fun md5Digest(str: String): ByteArray? {
        val digest: MessageDigest
        try {
            digest = MessageDigest.getInstance("md5")
            digest.update(str.toByteArray(Charsets.UTF_8))
            return digest.digest()
        } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace()
            getAppLogger().e { ("MD5加密-算法异常") }
        } catch (unsupportedEncodingException: UnsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace()
            getAppLogger().e { ("MD5加密-编码异常") }
        } catch (e: Exception) {
            e.printStackTrace()
            getAppLogger().e { ("MD5加密-未知异常") }
        }
        return null
    }

    override fun getNetworkConfig(): Settings {
        // Builds a new wrapper on each call, but every wrapper reads and writes the same
        // SharedPreferences.
        return SharedPreferencesSettings(AppUtils.sharedPrefsForPlatformDependencies)
    }

    override fun getCid(): String {
        return cidCache
    }

    override fun setCid(value: String) {
        getAppLogger().e { "设置 cidCache:" + value + "=" + this }
        cidCache = value
    }

    /**
     * The phone model argument is ignored; binding only logs the cid and stores it through setCid.
     */
    override fun bindCid(cid: String, iOSPhoneModel: String) {
        getAppLogger().e { "Android cid:$cid" }
        setCid(cid)
    }

    override fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }
}
