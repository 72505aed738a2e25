package com.rt.b2b.delivery.data.remote.net.account;

import com.rt.b2b.delivery.data.remote.dto.account.GetCodeParam;
import com.rt.b2b.delivery.data.remote.dto.account.LoginParam;
import com.rt.b2b.delivery.data.remote.dto.account.MessageParam;
import com.rt.b2b.delivery.data.remote.dto.account.UpdatePhoneParam;
import com.rt.b2b.delivery.data.remote.dto.account.UpdatePwdParam;
import com.rt.b2b.delivery.data.remote.dto.account.UploadImageParam;
import com.rt.b2b.delivery.data.remote.dto.account.UserInfoParam;
import com.rt.b2b.delivery.data.remote.dto.account.ValidateInfoParam;

import com.rt.b2b.delivery.data.remote.dto.BDResponse;
import com.rt.b2b.delivery.data.remote.dto.account.GetCodeDTO;
import com.rt.b2b.delivery.data.remote.dto.account.LoginDTO;
import com.rt.b2b.delivery.data.remote.dto.account.MessageDTO;
import com.rt.b2b.delivery.data.remote.dto.account.UpdatePwdDTO;
import com.rt.b2b.delivery.data.remote.dto.account.UploadImageDTO;
import com.rt.b2b.delivery.data.remote.dto.account.UserInfoDTO;
import com.rt.b2b.delivery.data.remote.dto.account.ValidateInfoDTO;

import kotlin.coroutines.Continuation;

/**
 * Every method ends with a Continuation typed with its result, so Kotlin sees each as a suspend
 * function returning that BDResponse.
 */
public interface AccountApi {
    
    /**
     * 发送消息
     */
    Object sendMessage(MessageParam param, Continuation<? super BDResponse<MessageDTO>> continuation);

    /**
     * 登录
     */
    Object login(LoginParam param, Continuation<? super BDResponse<LoginDTO>> continuation);

    /**
     * 验证信息
     */
    Object validateInfo(ValidateInfoParam param, Continuation<? super BDResponse<ValidateInfoDTO>> continuation);

    /**
     * 退出登录
     */
    Object logout(Continuation<? super BDResponse<String>> continuation);

    /**
     * 修改密码
     */
    Object updatePassword(UpdatePwdParam param, Continuation<? super BDResponse<UpdatePwdDTO>> continuation);

    /**
     * 获取验证码
     */
    Object getCode(GetCodeParam param, Continuation<? super BDResponse<GetCodeDTO>> continuation);

    /**
     * 上传图片
     */
    Object uploadImage(byte[] imageBytes, UploadImageParam param, Continuation<? super BDResponse<UploadImageDTO>> continuation);

    /**
     * 修改手机号
     */
    Object updatePhone(UpdatePhoneParam param, Continuation<? super BDResponse<UpdatePhoneParam>> continuation);

    /**
     * 修改用户信息
     */
    Object updateUserInfo(UserInfoParam param, Continuation<? super BDResponse<UserInfoDTO>> continuation);
}
