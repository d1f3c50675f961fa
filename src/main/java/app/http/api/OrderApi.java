/*
 * Declares the Retrofit endpoints for orders, car calls, price inquiry and payment. Each method
 * pairs an HTTP verb annotation with one of the path constants. Its @Path arguments fill the
 * matching {placeholders}, and its @Query arguments become URL parameters. Request bodies arrive
 * as prebuilt RequestBody objects. Each response is an Observable of HttpResult around the typed
 * payload. The constants must stay compile-time strings, because annotations can only take
 * constant values.
 */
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * <pre>
 *     desc   : 订单、叫车与支付相关api
 * </pre>
 */
public interface OrderApi {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's own path.
     * getOrders pages with nullable Integer pageNo and pageSize, and Retrofit omits a query
     * parameter whose value is null.
     */
    public static final String API_GET_ORDER = "v1/orders";
    public static final String API_GET_ORDER_DETAILS = "v1/orders/{orderNo}/details";
    public static final String API_CANCEL_ORDER = "v1/orders/{order_no}/cancel";
    /**
     * Read by getOrderTimeFee, which returns an OrderInTimeFeeEntity.
     */
    public static final String API_GET_ORDER_TIME_FEE = "v1/orders/{orderNo}/time_fee";
    /**
     * Read by getOrderFee, which maps the fare response to an OrderFeeEntity.
     */
    public static final String API_GET_ORDER_FARE = "v1/orders/{orderNo}/fare";
    /**
     * Read by getOrderLocation, which is declared near the end of the interface.
     */
    public static final String API_GET_ORDER_LOCATION = "v1/orders/{orderNo}/location";
    /**
     * Read by getOrderLocus for the order's route track.
     */
    public static final String API_GET_ORDER_LOCUS = "v1/orders/{orderNo}/locus";
    /**
     * Read by getOrderStatus, which returns an OrderStatusEntity.
     */
    public static final String API_GET_ORDER_STATUS = "v1/orders/{orderNo}/status";

    /**
     * The create and fetch constants hold the same path, so only the verb tells them apart:
     * createCarCall sends POST with a body, and getCarCall sends GET.
     */
    public static final String API_CREATE_CAR_CALL = "v1/car_call";
    public static final String API_GET_CAR_CALL = "v1/car_call";
    /**
     * Car-call paths are keyed by inquiryOrderNo, not by orderNo.
     */
    public static final String API_GET_CAR_CALL_RESULT = "v1/car_call/{inquiryOrderNo}/result";
    /**
     * cancelCarCall sends this path as GET, while cancelOrder uses POST.
     */
    public static final String API_CANCEL_CAR_CALL = "v1/car_call/{inquiryOrderNo}/cancel";

    /**
     * evaluateOrder sends this path with POST and a JSON body, whatever the constant's name says.
     */
    public static final String API_GET_ORDER_EVALUATE = "v1/orders/{orderNo}/evaluate";
    /**
     * Has no placeholder; getCurrentOrder takes no arguments.
     */
    public static final String API_GET_CURRENT_ORDER = "v1/orders/current";

    /**
     * Uses the singular "order" segment, unlike the "orders" paths above.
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
     * queryPayResult returns a PayResultCheck, while queryPayByOrderNo returns only an Integer
     * status.
     */
    public static final String API_QUERY_PAY_RESULT = "v1/pay/query/result";

    /**
     * 获取订单列表
     */
    @GET(API_GET_ORDER)
    Observable<HttpResult<OrderListResponse>> getOrders(@Query("pageNo") Integer pageNo,
                                               @Query("pageSize") Integer pageSize);

    /**
     * 获取订单详情
     */
    @GET(API_GET_ORDER_DETAILS)
    Observable<HttpResult<OrderDetailEntity>> getOrderDetails(@Path("orderNo") String orderNo);

    /**
     * 取消订单
     */
    @POST(API_CANCEL_ORDER)
    Observable<HttpResult<String>> cancelOrder(@Path("order_no") String order_no);

    /**
     * 获取订单消费金额
     */
    @GET(API_GET_ORDER_TIME_FEE)
    Observable<HttpResult<OrderInTimeFeeEntity>> getOrderTimeFee(@Path("orderNo") String orderNo);

    /**
     * 获取订单费用
     */
    @GET(API_GET_ORDER_FARE)
    Observable<HttpResult<OrderFeeEntity>> getOrderFee(@Path("orderNo") String orderNo);

    /**
     * 获取订单运行轨迹
     */
    @GET(API_GET_ORDER_LOCUS)
    Observable<HttpResult<OrderLocusEntity>> getOrderLocus(@Path("orderNo") String orderNo);

    /**
     * 获取当前执行中的订单
     */
    @GET(API_GET_CURRENT_ORDER)
    Observable<HttpResult<OrderInService>> getCurrentOrder();

    /**
     * 获取订单状态
     */
    @GET(API_GET_ORDER_STATUS)
    Observable<HttpResult<OrderStatusEntity>> getOrderStatus(@Path("orderNo") String orderNo);

    /**
     * 订单评价
     */
    @POST(API_GET_ORDER_EVALUATE)
    Observable<HttpResult<String>> evaluateOrder(@Path("orderNo") String no, @Body RequestBody requestBody);

    /**
     * 获取取消订单原因列表
     */
    @GET(API_GET_CANCEL_REASON)
    Observable<HttpResult<List<CancelReason>>> getCancelReasons();

    /**
     * 询价
     */
    @POST(API_ESTIMATE_INQUIRY)
    Observable<HttpResult<InquiryEntity>> estimateInquiry(@Body RequestBody requestBody);

    /**
     * 下（当前）叫车单
     */
    @POST(API_CREATE_CAR_CALL)
    Observable<HttpResult<String>> createCarCall(@Body RequestBody requestBody);

    /**
     * 获取当前叫车单
     */
    @GET(API_GET_CAR_CALL)
    Observable<HttpResult<CarCalling>> getCarCall();

    /**
     * 获取叫车结果
     */
    @GET(API_GET_CAR_CALL_RESULT)
    Observable<HttpResult<CallResult>> getCallResult(@Path("inquiryOrderNo") String inquiryOrderNo);

    /**
     * 取消呼叫车辆
     */
    @GET(API_CANCEL_CAR_CALL)
    Observable<HttpResult<String>> cancelCarCall(@Path("inquiryOrderNo") String inquiryOrderNo);

    /**
     * 获取当前生效的订单位置
     */
    @GET(API_GET_ORDER_LOCATION)
    Observable<HttpResult<OrderLocationEntity>> getOrderLocation(@Path("orderNo") String orderNo);

    /**
     * 获取预支付参数
     */
    @GET(API_GET_PAY_PARAMS)
    Observable<HttpResult<PayResult>> getPayParams(@Query("orderNo") String orderNo, @Query("payType") int payType);

    /**
     * 支付宝支付，获取AliPayOrderStr
     */
    @GET(API_GET_ALI_PAY_ORDER_STR)
    Observable<HttpResult<String>> getAliPayOrderStr(@Query("orderNo") String orderNo);

    /**
     * 通过订单号查询订单支付状态
     */
    @GET(API_QUERY_PAY_BY_ORDER_NO)
    Observable<HttpResult<Integer>> queryPayByOrderNo(@Query("orderNo") String orderNo);

    /**
     * 通过订单号查询支付结果
     */
    @GET(API_QUERY_PAY_RESULT)
    Observable<HttpResult<PayResultCheck>> queryPayResult(@Query("orderNo") String orderNo);
}
