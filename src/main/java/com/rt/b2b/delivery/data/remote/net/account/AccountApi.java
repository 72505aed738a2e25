package com.rt.b2b.delivery.data.remote.net.account;

import com.rt.b2b.delivery.data.remote.dto.account.GetCodeParam;
import com.rt.b2b.delivery.data.remote.dto.account.LoginParam;
import com.rt.b2b.delivery.data.remote.dto.account.MessageParam;
import com.rt.b2b.delivery.data.remote.dto.account.UpdatePhoneParam;
import com.rt.b2b.delivery.data.remote.dto.account.UpdatePwdParam;
import com.rt.b2b.delivery.data.remote.dto.account.UploadImageParam;
import com.rt.b2b.delivery.data.remote.dto.account.UserInfoParam;
import com.rt.b2b.delivery.data.remote.dto.account.ValidateInfoParam;

import async.AsyncContinuation;

/**
 * Every method ends with an AsyncContinuation and returns a plain Object, so these signatures do
 * not fix a result type. Callers must know what each call yields.
 */
public interface AccountApi {
    
    /**
     * 发送消息
     */
    Object sendMessage(MessageParam param, AsyncContinuation continuation);

    /**
     * 登录
     */
    Object login(LoginParam param, AsyncContinuation continuation);

    /**
     * 验证信息
     */
    Object validateInfo(ValidateInfoParam param, AsyncContinuation continuation);

    /**
     * 退出登录
     */
    Object logout(AsyncContinuation continuation);

    /**
     * 修改密码
     */
    Object updatePassword(UpdatePwdParam param, AsyncContinuation continuation);

    /**
     * 获取验证码
     */
    Object getCode(GetCodeParam param, AsyncContinuation continuation);

    /**
     * 上传图片
     */
    Object uploadImage(byte[] imageBytes, UploadImageParam param, AsyncContinuation continuation);

    /**
     * 修改手机号
     */
    Object updatePhone(UpdatePhoneParam param, AsyncContinuation continuation);

    /**
     * 修改用户信息
     */
    Object updateUserInfo(UserInfoParam param, AsyncContinuation continuation);
}
