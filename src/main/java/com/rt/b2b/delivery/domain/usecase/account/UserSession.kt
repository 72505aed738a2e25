/*
 * Caches the signed-in user's LoginDTO and uid in memory and restores them from the repository on
 * demand. Every getter goes through loadLoginDto, and every setter writes the whole DTO back with
 * saveUser. Login and logout are announced through AppUtils.postStatusEvent, with true when a
 * token is restored or set and false on logout.
 */
package com.rt.b2b.delivery.domain.usecase.account

import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.remote.dto.account.LoginDTO
import api.facade.DeliveryRepository
import com.rt.b2b.delivery.presentation.di.getPrefs

class UserSession(private val repository: DeliveryRepository) {

    /**
     * Stays null until the first load or after logout. A DTO whose token is empty counts as
     * absent, so it is fetched from the repository again on the next access.
     */
    private var loginDto: LoginDTO? = null
    private var uid: String? = null

    // Lazily restores the cached login info and uid from the repository
    private fun loadLoginDto(): LoginDTO? {
        var dto = loginDto
        if (dto == null || dto.token.isNullOrEmpty()) {
            dto = repository.loadUser()
            loginDto = dto
            if (dto != null) {
                if (!dto.token.isNullOrEmpty()) {
                    AppUtils.postStatusEvent(true)
                }
            }
        }
        // Restores the stored cid once and copies it onto the DTO so both hold the same uid.
        if (uid.isNullOrEmpty()) {
            uid = repository.getCid()
            dto?.uid = uid
        }
        return dto
    }

    private fun persistLoginDto() {
        repository.saveUser(loginDto)
    }


    fun isLoggedIn(): Boolean {
        val token = getToken()
        return !token.isNullOrEmpty()
    }

    fun getUid(): String? {
        // A cid waiting in the identity provider wins over the stored one. It is saved through
        // setUid and then cleared, so it is applied only once.
        if (AppUtils.getIdentityProvider().getCid().isNotEmpty()) {
            setUid(AppUtils.getIdentityProvider().getCid())
            AppUtils.getIdentityProvider().setCid("")
        }
        loadLoginDto()
        return uid
    }

    fun getLoginDto(): LoginDTO? {
        return loadLoginDto()
    }

    fun getRealName(): String? {
        return loadLoginDto()?.realName
    }

    fun getStoreNo(): String? {
        return loadLoginDto()?.storeNo
    }

    fun getToken(): String? {
        return loadLoginDto()?.token
    }

    fun getUname(): String {
        return loadLoginDto()?.uname ?: ""
    }

    fun getPicLink(): String? {
        return loadLoginDto()?.picLink
    }

    /**
     * Persists null in place of the DTO. The in-memory uid is kept.
     */
    fun logout() {
        loginDto = null
        persistLoginDto()
        AppUtils.postStatusEvent(false)
    }

    /**
     * Saves the uid both inside the DTO and separately through saveCid. When no DTO exists, only
     * the cid copy is saved.
     */
    fun setUid(cid: String) {
        this.uid = cid
        loadLoginDto()?.uid = cid
        persistLoginDto()
        repository.saveCid(uid)
    }

    fun setLoginDto(loginDTO: LoginDTO) {
        this.loginDto = loginDTO
        persistLoginDto()
        AppUtils.postStatusEvent(true)
    }

    fun setStoreNo(storeNo: String) {
        // This does nothing when no DTO is loaded, but the persist call still runs.
        loadLoginDto()?.storeNo = storeNo
        persistLoginDto()
    }

    fun setPicLink(img: String) {
        loadLoginDto()?.picLink = img
        persistLoginDto()
    }

    /** Keeps the config value that the remote config delivers. */
    fun setConfigValue(value: String) {
        // This goes to prefs under its own key rather than through the repository.
        getPrefs().putString("KV_CONFIG_VALUE", value)
    }

    companion object
}
