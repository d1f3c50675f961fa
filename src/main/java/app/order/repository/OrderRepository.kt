/*
 * Turns each OrderApi endpoint into a callback method so callers never handle the Observable. A
 * method builds the arguments, calls the matching api method and hands the resulting stream to
 * exec with three lambdas that only forward to the caller's callbacks. Every method returns Unit,
 * so results arrive only through those callbacks. The class holds no state besides api and keeps
 * no results. Request bodies start as string maps that JsonBodies.factory.toMapRequestBody turns
 * into bodies.
 */
package app.order.repository

import android.util.ArrayMap
import app.http.JsonBodies
import app.http.api.OrderApi
import app.http.exec
import com.dorrenor.module.basecommon.entity.CallResult
import com.dorrenor.module.basecommon.entity.CancelReason
import com.dorrenor.module.basecommon.entity.CarCalling
import com.dorrenor.module.basecommon.entity.InquiryEntity
import com.dorrenor.module.basecommon.entity.OrderDetailEntity
import com.dorrenor.module.basecommon.entity.OrderFeeEntity
import com.dorrenor.module.basecommon.entity.OrderInService
import com.dorrenor.module.basecommon.entity.OrderInTimeFeeEntity
import com.dorrenor.module.basecommon.entity.OrderLocationEntity
import com.dorrenor.module.basecommon.entity.OrderStatusEntity
import com.dorrenor.module.basecommon.entity.PayResult
import com.dorrenor.module.basecommon.entity.PayResultCheck
import com.dorrenor.module.rpc.response.order.OrderListResponse
import com.dorrenor.module.rpc.response.order.OrderLocusEntity
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError

/**
 * Callback adapter over OrderApi. Each method issues one request and routes exec's three outcomes
 * to onSuccess, onError (VenusHttpError) or onApiException (VenusApiException); exactly which
 * outcome fires is decided inside exec.
 */
class OrderRepository(orderApi: OrderApi) {
    /**
     * Being a var, the api can be replaced after construction. Each method reads it at call time,
     * so a swap affects only later requests.
     */
    var api: OrderApi = orderApi

    /**
     * 获取订单列表
     *
     * @param page Int
     * @param pageSize Int
     * @param onSuccess Function1<OrderListResponse, Unit>
     * @param onError Function1<VenusHttpError, Unit>
     * @param onApiException Function1<VenusApiException, Unit>
     */
    fun loadOrderList(
        page: Int,
        pageSize: Int,
        onSuccess: (orderListResponse: OrderListResponse) -> Unit,
        onError: (e: VenusHttpError) -> Unit,
        onApiException: (e: VenusApiException) -> Unit
    ) {
        // page and pageSize are forwarded to getOrders without checks, so zero or negative values
        // are not rejected here.
        this.api.getOrders(
            page,
            pageSize
        ).exec({ onSuccess(it);
        },{
            onError(it);
        },{
            onApiException(it)
        })
    }

    /**
     * Rates orderNo through evaluateOrder. onSuccess gets the String that call yields, unchanged.
     */
    fun rateOrder(
        orderNo: String,
        starLevel: Int,
        onSuccess:(str:String)->Unit,
        onError:(e: VenusHttpError)->Unit,
        onApiException: (e: VenusApiException) -> Unit
    ){
        // The order number goes to evaluateOrder as its own argument, while the star level goes in
        // a map body as a string. For example, starLevel 5 becomes the entry starLevel -> "5". The
        // value is not range-checked here.
        val param = ArrayMap<String, String>()
        param.put("starLevel", starLevel.toString())
        // The same helper builds the bodies for getInquiry and createCarCall; only the map
        // contents differ.
        val requestBody = JsonBodies.factory.toMapRequestBody(param)
        this.api.evaluateOrder(orderNo,
            requestBody).exec({ onSuccess(it);
        },{onError(it)},{ onApiException(it) })
    }

    /**
     * Cancels the car call for inquiryOrderNo. onSuccess receives the String that call yields.
     */
    fun cancelCarCall(inquiryOrderNo: String,
                       onSuccess:(str:String)->Unit,
                       onError:(e: VenusHttpError)->Unit,
                       onApiException: (e: VenusApiException) -> Unit
    ){

        // This call takes an inquiry number, while cancelOrder takes an order number; the two go
        // to separate api methods.
        this.api.cancelCarCall(inquiryOrderNo)
            .exec({ onSuccess(it);
            },{onError(it)},{ onApiException(it) })
    }

    /**
     * Cancels orderNo. onSuccess gets the String result of that cancel request.
     */
    fun cancelOrder(orderNo: String,
                     onSuccess:(str:String)->Unit,
                     onError:(e: VenusHttpError)->Unit,
                     onApiException: (e: VenusApiException) -> Unit
    ){
        this.api.cancelOrder(orderNo)
            .exec({ onSuccess(it) },{
                onError(it)
            },{
                onApiException(it)
            })
    }

    /**
     * Queries the pay state of orderNo through queryPayByOrderNo. The Int handed to onSuccess is
     * that call's result as it stands.
     */
    fun getPayState(orderNo: String,
                     onSuccess:(code:Int)->Unit,
                     onError:(e: VenusHttpError)->Unit,
                     onApiException: (e: VenusApiException) -> Unit
    ){
        this.api.queryPayByOrderNo(orderNo).exec({onSuccess(it)},{ onError(it)}, {onApiException(it) })
    }

    /**
     * Requests the Alipay order string for orderNo and passes it to onSuccess unchanged.
     */
    fun getAliPayOrderStr(orderNo: String,
                     onSuccess: (String) -> Unit,
                     onError: (e: VenusHttpError) -> Unit,
                     onApiException: (e: VenusApiException) -> Unit
    ) {
        this.api.getAliPayOrderStr(orderNo).exec({ onSuccess(it) },{ onError(it)}, { onApiException(it) })
    }

    /**
     * Fetches the OrderLocationEntity for orderNo from the api method of the same name. The
     * repository keeps no copy, so each value reaches only this call's onSuccess, and a fresh
     * location needs a fresh call.
     */
    fun getOrderLocation(orderNo: String,
                         onSuccess: (entity: OrderLocationEntity) -> Unit,
                         onError: (e: VenusHttpError) -> Unit,
                         onApiException: (e: VenusApiException) -> Unit
    ) {
        this.api.getOrderLocation(orderNo).exec({ onSuccess(it) },{ onError(it)}, { onApiException(it) })
    }

    /**
     * Gets an OrderInTimeFeeEntity for orderNo from getOrderTimeFee and passes it on as received.
     */
    fun getOrderTimeFee(orderNo: String,
                        onSuccess: (entity: OrderInTimeFeeEntity) -> Unit,
                        onError: (e: VenusHttpError) -> Unit,
                        onApiException: (e: VenusApiException) -> Unit
    ){
        this.api.getOrderTimeFee(orderNo).exec({ onSuccess(it) },{ onError(it)}, { onApiException(it) })
    }

    /**
     * The api method called here is the plural getOrderDetails. The OrderDetailEntity goes to
     * onSuccess unchanged.
     */
    fun getOrderDetail(orderNo: String,
                       onSuccess: (OrderDetailEntity) -> Unit,
                       onError: (VenusHttpError) -> Unit,
                       onApiException: (e: VenusApiException) -> Unit
    ) {
        this.api.getOrderDetails(orderNo).exec({ onSuccess(it) },{onError(it)},{onApiException(it)})
    }

    /**
     * Yields an OrderFeeEntity, the type FeeDetailBinder.bind takes, so a successful result can be
     * handed straight to that binder.
     */
    fun getOrderFee(orderNo: String,
                    onSuccess: (OrderFeeEntity) -> Unit,
                    onError: (VenusHttpError) -> Unit,
                    onApiException: (e: VenusApiException) -> Unit
    ){
        this.api.getOrderFee(orderNo).exec({ onSuccess(it) },{onError(it)},{onApiException(it)})
    }

    /**
     * Fetches the locus for orderNo through getOrderLocus. Unlike the other entities here,
     * OrderLocusEntity is imported from the rpc response package rather than the common entity
     * package.
     */
    fun getOrderLocus(orderNo: String,
                      onSuccess:(entity: OrderLocusEntity)->Unit,
                      onError: (VenusHttpError) -> Unit,
                      onApiException: (e: VenusApiException) -> Unit
    ){
        this.api.getOrderLocus(orderNo).exec({ onSuccess(it) },{onError(it)},{onApiException(it)})
    }

    /**
     * Fetches the OrderStatusEntity for orderNo. The status is not interpreted here, only
     * forwarded.
     */
    fun getOrderStatus(orderNo: String,
                       onSuccess: (OrderStatusEntity) -> Unit,
                       onError: (VenusHttpError) -> Unit,
                       onApiException: (e: VenusApiException) -> Unit
    ) {
        this.api.getOrderStatus(orderNo).exec({ onSuccess(it) },{onError(it)},{onApiException(it)})
    }

    /**
     * Calls queryPayResult and yields a PayResultCheck. getPayState calls queryPayByOrderNo
     * instead and yields a bare Int; the two are separate endpoints.
     */
    fun checkPayResult(orderNo: String,
                       onSuccess: (PayResultCheck) -> Unit,
                       onError: (VenusHttpError) -> Unit,
                       onApiException: (e: VenusApiException) -> Unit
    ) {
        this.api.queryPayResult(orderNo).exec({ onSuccess(it) },{ onError(it)}, {onApiException(it) })
    }

    /**
     * Forwards inquiryOrderNo to getCallResult. onSuccess is typed to take null, so callers must
     * handle a null CallResult.
     */
    fun getInquiryCallResult(inquiryOrderNo: String,
                             onSuccess: (requestId: CallResult?) -> Unit,
                             onError: (VenusHttpError) -> Unit,
                             onApiException: (e: VenusApiException) -> Unit
    ) {
        this.api.getCallResult(inquiryOrderNo).exec({onSuccess(it)},{onError(it)}, {onApiException(it)})
    }

    fun getInquiry(param: ArrayMap<String, String>,
                   onSuccess: (entity:InquiryEntity) -> Unit,
                   onError: (VenusHttpError) -> Unit,
                   onApiException: (e: VenusApiException) -> Unit
    ) {
        // The caller's map is turned into the request body as given. No keys are added or checked
        // here, so an empty map still sends a request.
        this.api.estimateInquiry(JsonBodies.factory.toMapRequestBody(param)).exec({ onSuccess(it) },{onError(it)},{ onApiException(it)})
    }

    fun createCarCall(inquiryOrderNo: String,
                       onSuccess: (str: String) -> Unit,
                       onError: (VenusHttpError) -> Unit,
                       onApiException: (e: VenusApiException) -> Unit
    ) {
        // The body holds one entry keyed by inquiryOrderNo, which is the same number
        // getInquiryCallResult sends to getCallResult.
        val param: MutableMap<String, String> = ArrayMap()
        param["inquiryOrderNo"] = inquiryOrderNo
        // Unlike getInquiry, this method builds the map itself, so callers pass only the number.
        this.api.createCarCall(JsonBodies.factory.toMapRequestBody(param)).exec({onSuccess(it)},{onError(it)},{onApiException(it)})
    }

    /**
     * Sends no order number, so which order is reported depends only on getCurrentOrder. onSuccess
     * accepts null, so callers must allow for having no OrderInService.
     */
    fun getOrderInService(onSuccess:(orderInService: OrderInService?)->Unit,
                          onError: (VenusHttpError) -> Unit,
                          onApiException: (e: VenusApiException) -> Unit
    ) {
        this.api.getCurrentOrder().exec({ onSuccess(it) },{onError(it)},{ onApiException(it) })
    }

    /**
     * Takes no arguments and calls getCarCall. onSuccess is typed to take null, so a null
     * CarCalling must be handled.
     */
    fun getCarCalling(onSuccess: (obj: CarCalling?) -> Unit,
                      onError: (VenusHttpError) -> Unit,
                      onApiException: (e: VenusApiException) -> Unit
    ) {
        this.api.getCarCall().exec({onSuccess(it)},{onError(it)},{onApiException(it)})
    }

    /**
     * Takes no arguments and calls getCancelReasons. The list type is non-null, and this method
     * passes the list on without filtering or sorting it.
     */
    fun getCancelReasons(onSuccess: (obj: List<CancelReason>) -> Unit,
                         onError: (VenusHttpError) -> Unit,
                         onApiException: (e: VenusApiException) -> Unit) {
        this.api.getCancelReasons().exec({onSuccess(it)},{onError(it)},{onApiException(it)})
    }

    /**
     * Only fetches pay parameters for orderNo and payType through getPayParams. The PayResult goes
     * to onSuccess as received.
     */
    fun payOrder(orderNo: String,
                 payType: Int,
                 onSuccess: (obj: PayResult) -> Unit,
                 onError: (VenusHttpError) -> Unit,
                 onApiException: (VenusApiException) -> Unit
    ){
        // payType goes to getPayParams unchanged and is not checked here.
        this.api.getPayParams(orderNo, payType).exec({ onSuccess(it) },{onError(it)}, { onApiException(it)})
    }

}
