package com.rt.b2b.delivery.data.remote.net.payment;

import com.rt.b2b.delivery.data.remote.dto.payment.OrderIsCheckParams;
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayParams;
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayResultParams;
import com.rt.b2b.delivery.data.remote.dto.payment.PayLaterAuditParams;
import com.rt.b2b.delivery.data.remote.dto.payment.PayLaterSigningParams;
import com.rt.b2b.delivery.data.remote.dto.payment.PayScanParams;
import com.rt.b2b.delivery.data.remote.dto.payment.PayStateParams;
import com.rt.b2b.delivery.data.remote.dto.payment.PayWipeTailParams;
import com.rt.b2b.delivery.data.remote.dto.payment.QueryPayLaterAuditResultParams;
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListParams;
import com.rt.b2b.delivery.data.remote.dto.payment.StaticDataConfigParams;
import com.rt.b2b.delivery.data.remote.dto.payment.UploadPayParams;
import com.rt.b2b.delivery.data.remote.dto.payment.UploadStateParams;

import com.rt.b2b.delivery.data.remote.dto.BDResponse;
import com.rt.b2b.delivery.data.remote.dto.payment.OrderIsCheckDTO;
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayResultDTO;
import com.rt.b2b.delivery.data.remote.dto.payment.OrderPayWechatDTO;
import com.rt.b2b.delivery.data.remote.dto.payment.PayLaterAuditDTO;
import com.rt.b2b.delivery.data.remote.dto.payment.PayStateDTO;
import com.rt.b2b.delivery.data.remote.dto.payment.PayWipeTailDTO;
import com.rt.b2b.delivery.data.remote.dto.payment.QueryPayLaterAuditResultDTO;
import com.rt.b2b.delivery.data.remote.dto.payment.SignUpListDTO;
import com.rt.b2b.delivery.data.remote.dto.payment.StaticDataConfigDTO;
import com.rt.b2b.delivery.data.remote.dto.payment.UploadPayDTO;
import kotlinx.serialization.json.JsonObject;

import kotlin.coroutines.Continuation;

/**
 * 收款
 */
public interface PaymentApi {

    /**
     * 订单收款
     */
    Object payOrder(OrderPayParams params, Continuation<? super BDResponse<OrderPayWechatDTO>> continuation);

    /**
     * 签订延后支付协议书
     */
    Object signPayLater(PayLaterSigningParams params, Continuation<? super BDResponse<JsonObject>> continuation);

    /**
     * 上传支付凭据
     */
    Object uploadPay(UploadPayParams params, Continuation<? super BDResponse<UploadPayDTO>> continuation);

    /**
     * 上传状态
     */
    Object uploadPayState(UploadStateParams params, Continuation<? super BDResponse<UploadPayDTO>> continuation);

    /**
     * 查询订单支付最新结果
     */
    Object fetchOrderPayResult(OrderPayResultParams params, Continuation<? super BDResponse<OrderPayResultDTO>> continuation);

    /**
     * 获取静态配置文件
     */
    Object fetchStaticDataConfig(StaticDataConfigParams params, Continuation<? super BDResponse<StaticDataConfigDTO>> continuation);

    /**
     * 查询支付状态
     */
    Object queryPayState(PayStateParams params, Continuation<? super BDResponse<PayStateDTO>> continuation);

    /**
     * 抹尾差
     */
    Object wipePayTail(PayWipeTailParams payWipeTailParams, Continuation<? super BDResponse<PayWipeTailDTO>> continuation);

    /**
     * 判断订单是否需要审核
     */
    Object checkOrder(OrderIsCheckParams orderIsCheckParams, Continuation<? super BDResponse<OrderIsCheckDTO>> continuation);

    /**
     * 查询延后支付审核结果
     */
    Object queryPayLaterAuditResult(QueryPayLaterAuditResultParams queryPayLaterAuditResultParams, Continuation<? super BDResponse<QueryPayLaterAuditResultDTO>> continuation);

    /**
     * 延后支付申请审核
     */
    Object payLaterAudit(PayLaterAuditParams payLaterAuditParams, Continuation<? super BDResponse<PayLaterAuditDTO>> continuation);

    /**
     * 扫码支付
     */
    Object scanPay(PayScanParams params, Continuation<? super BDResponse<SignUpListDTO>> continuation);

    /**
     * 查询是否在签约列表
     */
    Object fetchSignUpList(SignUpListParams signUpListParams, Continuation<? super BDResponse<SignUpListDTO>> continuation);
}
