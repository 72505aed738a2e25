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

import async.AsyncContinuation;

/**
 * 收款
 */
public interface PaymentApi {

    /**
     * 订单收款
     */
    Object payOrder(OrderPayParams params, AsyncContinuation continuation);

    /**
     * 签订延后支付协议书
     */
    Object signPayLater(PayLaterSigningParams params, AsyncContinuation continuation);

    /**
     * 上传支付凭据
     */
    Object uploadPay(UploadPayParams params, AsyncContinuation continuation);

    /**
     * 上传状态
     */
    Object uploadPayState(UploadStateParams params, AsyncContinuation continuation);

    /**
     * 查询订单支付最新结果
     */
    Object fetchOrderPayResult(OrderPayResultParams params, AsyncContinuation continuation);

    /**
     * 获取静态配置文件
     */
    Object fetchStaticDataConfig(StaticDataConfigParams params, AsyncContinuation continuation);

    /**
     * 查询支付状态
     */
    Object queryPayState(PayStateParams params, AsyncContinuation continuation);

    /**
     * 抹尾差
     */
    Object wipePayTail(PayWipeTailParams payWipeTailParams, AsyncContinuation continuation);

    /**
     * 判断订单是否需要审核
     */
    Object checkOrder(OrderIsCheckParams orderIsCheckParams, AsyncContinuation continuation);

    /**
     * 查询延后支付审核结果
     */
    Object queryPayLaterAuditResult(QueryPayLaterAuditResultParams queryPayLaterAuditResultParams, AsyncContinuation continuation);

    /**
     * 延后支付申请审核
     */
    Object payLaterAudit(PayLaterAuditParams payLaterAuditParams, AsyncContinuation continuation);

    /**
     * 扫码支付
     */
    Object scanPay(PayScanParams params, AsyncContinuation continuation);

    /**
     * 查询是否在签约列表
     */
    Object fetchSignUpList(SignUpListParams signUpListParams, AsyncContinuation continuation);
}
