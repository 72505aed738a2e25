/*
 * Stores the logged-in user as JSON and a cid string in a Settings key-value store under two fixed
 * keys. Reads and writes are synchronous, and each save overwrites the previous value.
 */
package account

import com.rt.b2b.delivery.data.remote.dto.account.LoginDTO
import com.russhwolf.settings.Settings
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * 同步键值对实现
 */
internal class SettingsAccountStorage(
    private val settings: Settings,
    private val json: Json
) : AccountStorage {

    override fun loadUser(): LoginDTO? {
        val jsonStr = settings.getStringOrNull("KV_KEY_ACCOUNT_USER")
        return if (jsonStr.isNullOrEmpty()) {
            null
        } else {
            json.decodeFromString(LoginDTO.serializer().nullable, jsonStr)
        }
    }

    override fun saveUser(dto: LoginDTO?) {
        settings.putString(
            "KV_KEY_ACCOUNT_USER",
            dto?.let { json.encodeToString(LoginDTO.serializer(), it) }.orEmpty()
        )
    }

    /**
     * saveCid(null) stores an empty string, so getCid then returns "" rather than null, unlike
     * loadUser, which maps an empty value to null.
     */
    override fun saveCid(cid: String?) {
        settings.putString("KV_KEY_CID", cid.orEmpty())
    }

    override fun getCid() = settings.getStringOrNull("KV_KEY_CID")
}
