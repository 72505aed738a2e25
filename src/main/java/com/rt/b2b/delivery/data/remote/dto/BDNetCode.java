/*
 * Integer status codes that a response can carry: zero means success, and codes from 2001 upward
 * mark business errors such as being logged out, bad parameters or signature failures.
 */
package com.rt.b2b.delivery.data.remote.dto;

/**
 * 业务状态码常量
 */
public final class BDNetCode {
    private BDNetCode() {
    }

    public static final BDNetCode INSTANCE = new BDNetCode();

    /** 成功 */
    public static final int SUCCESS = 0;

    //==========业务异常 2001.....=====================
    /** 未登录 */
    public static final int ERROR_CODE_LOGIN_OUT = 2001;
    /** 参数错误 */
    public static final int ERROR_CODE_PARAMS = 2002;
    /** 签名失败 */
    public static final int ERROR_CODE_SIGN = 2005;
    /** 签名未到请求时间 */
    public static final int ERROR_CODE_SIGN_FOR_EARLY = 2012;
}
