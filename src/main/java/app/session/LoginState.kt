/*
 * Wraps one LoginDTO in a holder with a read-only property.
 */
package app.session

import com.rt.b2b.delivery.data.remote.dto.account.LoginDTO

class LoginState(val loginDTO: LoginDTO)
