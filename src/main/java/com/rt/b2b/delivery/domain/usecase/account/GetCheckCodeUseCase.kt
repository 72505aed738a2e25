/*
 * Wraps the verification-code request in a cold flow that emits the repository response body; the
 * two helpers set type to "1" (name only, empty phone) or "0" (name and phone).
 */
package com.rt.b2b.delivery.domain.usecase.account

import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.dto.account.GetCodeParam
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCheckCodeUseCase(private val repository: DeliveryRepository) {

    /**
     * For time=3 it emits 2, 1, 0, one per second; a zero or negative time emits nothing.
     */
    fun countDown(time: Int): Flow<Int> = flow {
        for (i in 0 until time) {
            delay(1000)
            emit(time - i - 1)
        }
    }

    fun requestCodeByName(name:String) = invoke(name,"","1")
    fun requestCodeByNameAndPhone(name: String,phone:String) = invoke(name,phone,"0")


    /**
     * 请求验证码
     * type=0 表示用手机号请求验证码，需要携带name和phone
     * type=1 表示只携带name请求验证码，phone为空
     */
    operator fun invoke(name: String, phone: String, type:String) = flow {
        val param = GetCodeParam(name, phone, type)
        val data = repository.getCode(param)
        emit(data.body)
    }
}
