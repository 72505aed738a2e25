/*
 * Pairs a UserInfoDTO with an app version string, both read-only.
 */
package app.session

import com.rt.b2b.delivery.data.remote.dto.account.UserInfoDTO

class UserSession(
    val userInfoDTO: UserInfoDTO,
    val appVersionString: String,
)
