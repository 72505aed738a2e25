package account

import com.rt.b2b.delivery.data.remote.dto.account.LoginDTO

/**
 * Stores the signed-in user and the push client id.
 */
interface AccountStorage {
    fun loadUser(): LoginDTO?
    fun saveUser(dto: LoginDTO?)
    fun saveCid(cid: String?)
    fun getCid(): String?
}
