package app.http.api;

import com.dorrenor.module.basecommon.entity.CallResult;
import com.dorrenor.module.basecommon.entity.CancelReason;
import com.dorrenor.module.basecommon.entity.CarCalling;
import com.dorrenor.module.basecommon.entity.InquiryEntity;
import com.dorrenor.module.basecommon.entity.OrderDetailEntity;
import com.dorrenor.module.basecommon.entity.OrderFeeEntity;
import com.dorrenor.module.basecommon.entity.OrderInService;
import com.dorrenor.module.basecommon.entity.OrderInTimeFeeEntity;
import com.dorrenor.module.basecommon.entity.OrderLocationEntity;
import com.dorrenor.module.basecommon.entity.OrderStatusEntity;
import com.dorrenor.module.basecommon.entity.PayResult;
import com.dorrenor.module.basecommon.entity.PayResultCheck;
import com.dorrenor.module.basecommon.http.HttpResult;
import com.dorrenor.module.rpc.response.order.OrderListResponse;
import com.dorrenor.module.rpc.response.order.OrderLocusEntity;

import i.a.q;

import java.util.List;

import l.d0;

import o.y.e_2;
import o.y.l_2;
import o.y.p;

/**
 * <pre>
 *     desc   : 订单、叫车与支付相关api
 * </pre>
 */
public interface OrderApi {

    /**
     * Paths are relative, with no leading slash; each {name} placeholder is filled from the
     * parameter annotated with the same name, so renaming only one side breaks the call.
     */
    public static final String API_GET_ORDER = "v1/orders";
    public static final String API_GET_ORDER_DETAILS = "v1/orders/{orderNo}/details";
    /**
     * This placeholder is order_no, not orderNo as elsewhere; cancelOrder binds it under that
     * exact name.
     */
    public static final String API_CANCEL_ORDER = "v1/orders/{order_no}/cancel";
    public static final String API_GET_ORDER_TIME_FEE = "v1/orders/{orderNo}/time_fee";
    public static final String API_GET_ORDER_FARE = "v1/orders/{orderNo}/fare";
    public static final String API_GET_ORDER_LOCATION = "v1/orders/{orderNo}/location";
    public static final String API_GET_ORDER_LOCUS = "v1/orders/{orderNo}/locus";
    public static final String API_GET_ORDER_STATUS = "v1/orders/{orderNo}/status";

    /**
     * Creating and reading the current car call share one path; the two calls differ only in their
     * method annotation.
     */
    public static final String API_CREATE_CAR_CALL = "v1/car_call";
    public static final String API_GET_CAR_CALL = "v1/car_call";
    /**
     * Car-call paths are keyed by the inquiry order number, not by the order number used under
     * v1/orders.
     */
    public static final String API_GET_CAR_CALL_RESULT = "v1/car_call/{inquiryOrderNo}/result";
    public static final String API_CANCEL_CAR_CALL = "v1/car_call/{inquiryOrderNo}/cancel";

    public static final String API_GET_ORDER_EVALUATE = "v1/orders/{orderNo}/evaluate";
    public static final String API_GET_CURRENT_ORDER = "v1/orders/current";

    /**
     * Uses the singular v1/order prefix, unlike every other order path here.
     */
    public static final String API_GET_CANCEL_REASON = "v1/order/cancel_reason";

    /**
     * 询价
     */
    public static final String API_ESTIMATE_INQUIRY = "v1/estimate/inquiry";

    //预支付参数
    public static final String API_GET_PAY_PARAMS = "v1/pay/params";

    //支付宝支付，获取AliPayOrderStr
    public static final String API_GET_ALI_PAY_ORDER_STR = "v1/pay/getAliPayOrderStr";

    //查询订单支付状态
    public static final String API_QUERY_PAY_BY_ORDER_NO = "v1/pay/queryByOrderNo";

    /**
     * Pay endpoints take orderNo as a query parameter, not a path segment; queryPayByOrderNo
     * answers with a bare Integer, this one with a PayResultCheck.
     */
    public static final String API_QUERY_PAY_RESULT = "v1/pay/query/result";

    /**
     * 获取订单列表
     */
    @e_2(API_GET_ORDER)
    q<HttpResult<OrderListResponse>> getOrders(@o.y.q("pageNo") Integer pageNo,
                                               @o.y.q("pageSize") Integer pageSize);

    /**
     * 获取订单详情
     */
    @e_2(API_GET_ORDER_DETAILS)
    q<HttpResult<OrderDetailEntity>> getOrderDetails(@p("orderNo") String orderNo);

    /**
     * 取消订单
     */
    @l_2(API_CANCEL_ORDER)
    q<HttpResult<String>> cancelOrder(@p("order_no") String order_no);

    /**
     * 获取订单消费金额
     */
    @e_2(API_GET_ORDER_TIME_FEE)
    q<HttpResult<OrderInTimeFeeEntity>> getOrderTimeFee(@p("orderNo") String orderNo);

    /**
     * 获取订单费用
     */
    @e_2(API_GET_ORDER_FARE)
    q<HttpResult<OrderFeeEntity>> getOrderFee(@p("orderNo") String orderNo);

    /**
     * 获取订单运行轨迹
     */
    @e_2(API_GET_ORDER_LOCUS)
    q<HttpResult<OrderLocusEntity>> getOrderLocus(@p("orderNo") String orderNo);

    /**
     * 获取当前执行中的订单
     */
    @e_2(API_GET_CURRENT_ORDER)
    q<HttpResult<OrderInService>> getCurrentOrder();

    /**
     * 获取订单状态
     */
    @e_2(API_GET_ORDER_STATUS)
    q<HttpResult<OrderStatusEntity>> getOrderStatus(@p("orderNo") String orderNo);

    /**
     * 订单评价
     */
    @l_2(API_GET_ORDER_EVALUATE)
    q<HttpResult<String>> evaluateOrder(@p("orderNo") String no, @o.y.a d0 requestBody);

    /**
     * 获取取消订单原因列表
     */
    @e_2(API_GET_CANCEL_REASON)
    q<HttpResult<List<CancelReason>>> getCancelReasons();

    /**
     * 询价
     */
    @l_2(API_ESTIMATE_INQUIRY)
    q<HttpResult<InquiryEntity>> estimateInquiry(@o.y.a d0 requestBody);

    /**
     * 下（当前）叫车单
     */
    @l_2(API_CREATE_CAR_CALL)
    q<HttpResult<String>> createCarCall(@o.y.a d0 requestBody);

    /**
     * 获取当前叫车单
     */
    @e_2(API_GET_CAR_CALL)
    q<HttpResult<CarCalling>> getCarCall();

    /**
     * 获取叫车结果
     */
    @e_2(API_GET_CAR_CALL_RESULT)
    q<HttpResult<CallResult>> getCallResult(@p("inquiryOrderNo") String inquiryOrderNo);

    /**
     * 取消呼叫车辆
     */
    @e_2(API_CANCEL_CAR_CALL)
    q<HttpResult<String>> cancelCarCall(@p("inquiryOrderNo") String inquiryOrderNo);

    /**
     * 获取当前生效的订单位置
     */
    @e_2(API_GET_ORDER_LOCATION)
    q<HttpResult<OrderLocationEntity>> getOrderLocation(@p("orderNo") String orderNo);

    /**
     * 获取预支付参数
     */
    @e_2(API_GET_PAY_PARAMS)
    q<HttpResult<PayResult>> getPayParams(@o.y.q("orderNo") String orderNo, @o.y.q("payType") int payType);

    /**
     * 支付宝支付，获取AliPayOrderStr
     */
    @e_2(API_GET_ALI_PAY_ORDER_STR)
    q<HttpResult<String>> getAliPayOrderStr(@o.y.q("orderNo") String orderNo);

    /**
     * 通过订单号查询订单支付状态
     */
    @e_2(API_QUERY_PAY_BY_ORDER_NO)
    q<HttpResult<Integer>> queryPayByOrderNo(@o.y.q("orderNo") String orderNo);

    /**
     * 通过订单号查询支付结果
     */
    @e_2(API_QUERY_PAY_RESULT)
    q<HttpResult<PayResultCheck>> queryPayResult(@o.y.q("orderNo") String orderNo);
}
