/*
 * Sends a phone change with name, phone and code through the repository and emits the response
 * body; a separate local check validates the phone format.
 */
package com.rt.b2b.delivery.domain.usecase.account

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.account.UpdatePhoneParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NewPhoneUseCase(private val repository: DeliveryRepository) {

    operator fun invoke(name: String, phone: String, code: String):Flow<Any?> =flow{
        val param = UpdatePhoneParam(name,phone,code)
        val data = repository.updatePhone(param)
        emit(data.body)
    }

    /**
     * 校验手机号合法性
     *
     * @param phone 手机号
     * @return true合法false非法
     */
    fun isValidPhone(phone: String): Boolean {
        if (phone.isEmpty()) return false
        // Accepts exactly 11 digits starting with 1, so "13800000000" passes, while a 10-digit
        // number or a "+86" prefix fails.
        return phone.matches("^1\\d{10}$".toRegex())
    }


}
