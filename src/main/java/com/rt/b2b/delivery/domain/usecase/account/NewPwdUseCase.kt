/*
 * Updates the password through the repository and emits the response body, and grades a password
 * pair locally as 2 for a mismatch, 1 for rejected or 0 for accepted.
 */
package com.rt.b2b.delivery.domain.usecase.account

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.account.UpdatePwdParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NewPwdUseCase(private val repository: DeliveryRepository) {

    fun invoke(name: String, pwd: String):Flow<Any?> = flow{
        val param = UpdatePwdParam(name, pwd)
        val data = repository.updatePassword(param)
        emit(data.body)
    }

    // 检查密码合不合法
    //   2 两次密码不一致，1 不合法，0 合法
    fun validatePassword(password: String, password2: String): Int {
        if (password != password2) return 2 // 校验两个密码情况
        if (password.isEmpty() || password.length < 6) return 1
        // Rejects a password made entirely of one repeated word character, such as "aaaaaa".
        if (password.matches("(\\w)\\1{5,}".toRegex())) return 1
        // 以字符编码的顺序校验密码字符的连续性，全部连续视为不合法
        val sourceChars = password.toCharArray()
        // The direction comes from the first two characters; length is at least 6 here, so index 1
        // exists.
        val maybeAscll = sourceChars[0] < sourceChars[1]
        for (i in 0 until sourceChars.size - 1) {
            val expected = if (maybeAscll) sourceChars[i].code + 1 else sourceChars[i].code - 1
            if (sourceChars[i + 1].code != expected) {
                return 0
            }
        }
        // Reached only when every step is +1 or -1 in the chosen direction, as in "123456" or
        // "fedcba".
        return 1
    }

}
