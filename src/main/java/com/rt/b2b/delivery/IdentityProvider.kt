package com.rt.b2b.delivery

import com.russhwolf.settings.Settings

/**
 * Device identity: ids, the push cid, MD5 digests and the settings store.
 */
interface IdentityProvider {
    suspend fun md5Digest(str: String): ByteArray?
    fun getNetworkConfig(): Settings
    fun getCid(): String
    fun setCid(value: String)
    fun bindCid(cid: String, iOSPhoneModel: String)
    fun generateUuid(): String
}
