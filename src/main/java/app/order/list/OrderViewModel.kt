/*
 * Wraps order, payment, rating and car-call requests to OrderRepository and exposes each result as
 * LiveData for the UI to observe. Every method passes three lambdas: success, HTTP failure
 * (VenusHttpError) and API failure (VenusApiException). Each lambda posts with postValue, so it
 * may run on a background thread, and the value reaches observers later on the main thread.
 * Failures go to the shared httpErrorLiveData and apiErrorLiveData inherited from ErrorViewModel,
 * to a dedicated field, or nowhere. No call order is enforced, and the LiveData fields are the
 * only state.
 */
package app.order.list

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.common.vm.ErrorViewModel
import app.order.repository.OrderRepository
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
import com.dorrenor.module.rpc.response.order.OrderLocusEntity
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError

/**
 * The repository is supplied through the constructor. httpErrorLiveData and apiErrorLiveData come
 * from ErrorViewModel, so many requests share those two error streams.
 */
class OrderViewModel(private val orderRepository: OrderRepository) : ErrorViewModel() {
    /**
     * Each field is a var, so observers must attach to the instance currently assigned. Several
     * quick posts to one field may reach observers as only the last value.
     */
    var orderDetail = MutableLiveData<OrderDetailEntity>()
    var orderLocus = MutableLiveData<OrderLocusEntity>()
    var orderStatus = MutableLiveData<OrderStatusEntity>()
    var orderLocation = MutableLiveData<OrderLocationEntity>()
    var orderInTimeFee = MutableLiveData<OrderInTimeFeeEntity>()
    var orderFee = MutableLiveData<OrderFeeEntity>()
    var aliPayOrderStr = MutableLiveData<String>()
    var payState = MutableLiveData<Int>()
    var rateResult = MutableLiveData<String>()

    /**
     * Inquiry results have their own error channels, so their failures never reach the shared
     * error observers.
     */
    var inquiry = MutableLiveData<InquiryEntity>()
    var inquiryHttpError = MutableLiveData<VenusHttpError>()
    var inquiryApiError = MutableLiveData<VenusApiException>()

    /**
     * Only loadPayResultCheck and loadPayResult post HTTP failures here. Their API failures still
     * go to the shared apiErrorLiveData.
     */
    var payHttpError = MutableLiveData<VenusHttpError>()
    var payApiError = MutableLiveData<VenusApiException>()

    /**
     * callingErrorMsg and codeErrorMsg receive only the msg of either failure type, so observers
     * cannot tell an HTTP failure from an API failure.
     */
    var carCalling = MutableLiveData<CarCalling>()
    var callingErrorMsg = MutableLiveData<String>()
    var dispatchCode = MutableLiveData<String>()
    var codeErrorMsg = MutableLiveData<String>()
    var callCancelMsg = MutableLiveData<String>()
    var cancelReasons = MutableLiveData<List<CancelReason>>()
    var orderCancelMsg = MutableLiveData<String>()

    var callResult = MutableLiveData<CallResult>()
    var orderInService = MutableLiveData<OrderInService>()
    var payResult = MutableLiveData<PayResult>()
    var payResultCheck = MutableLiveData<PayResultCheck>()

    /**
     * Posts the returned order string to aliPayOrderStr. Both failure kinds go to the shared error
     * streams.
     */
    fun loadAliPayOrderStr(type: Int, orderNo: String) {
        orderRepository.getAliPayOrderStr(orderNo, {
            aliPayOrderStr.postValue(it)
        }, {
            httpErrorLiveData.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }

    /**
     * Sends the rating with rateOrder and posts the returned string to rateResult.
     */
    fun rateOrder(orderNo: String, rating: Int) {
        orderRepository.rateOrder(orderNo, rating, {
            rateResult.postValue(it)
        }, {
            httpErrorLiveData.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }

    fun loadCancelReasons() {
        orderRepository.getCancelReasons({
            cancelReasons.postValue(it)
        }, {
            httpErrorLiveData.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }

    /**
     * Both failure lambdas post it.msg to callingErrorMsg rather than to the shared streams.
     */
    fun loadCarCalling() {
        orderRepository.getCarCalling({
            carCalling.postValue(it)
        }, {
            callingErrorMsg.postValue(it.msg)
        }, {
            callingErrorMsg.postValue(it.msg)
        })
    }

    fun loadPayState(orderNo: String) {
        orderRepository.getPayState(orderNo, {
            payState.postValue(it)
        }, {
            httpErrorLiveData.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }

    /**
     * Failures are discarded, so orderLocation simply keeps its previous value and no error is
     * shown.
     */
    fun loadOrderLocation(orderNo: String) {
        orderRepository.getOrderLocation(orderNo, {
            orderLocation.postValue(it)
        }, { }, { })
    }

    /**
     * As with the location, failures are ignored and orderInTimeFee keeps its previous value.
     */
    fun loadInTimeFee(orderNo: String) {
        orderRepository.getOrderTimeFee(orderNo, {
            orderInTimeFee.postValue(it)
        }, { }, { })
    }

    fun loadOrderDetail(orderNo: String) {
        orderRepository.getOrderDetail(orderNo, {
            orderDetail.postValue(it)
        }, {
            httpErrorLiveData.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }

    fun loadOrderFee(orderNo: String) {
        orderRepository.getOrderFee(orderNo, {
            orderFee.postValue(it)
        }, {
            httpErrorLiveData.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }

    fun loadOrderLocus(orderNo: String) {
        orderRepository.getOrderLocus(orderNo, {
            orderLocus.postValue(it)
        }, {
            httpErrorLiveData.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }

    /**
     * Status failures post nothing anywhere.
     */
    fun loadOrderStatus(orderNo: String) {
        orderRepository.getOrderStatus(orderNo, {
            orderStatus.postValue(it)
        }, {}, {})
    }

    /**
     * Splits failures: HTTP goes to payHttpError and API goes to the shared apiErrorLiveData.
     */
    fun loadPayResultCheck(orderNo: String) {
        orderRepository.checkPayResult(orderNo, {
            payResultCheck.postValue(it)
        }, {
            payHttpError.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }

    /**
     * The ArrayMap is handed to the repository unchanged. Results and both failure kinds use the
     * inquiry-specific fields.
     */
    fun loadInquiry(param: ArrayMap<String, String>) {
        orderRepository.getInquiry(param, {
            inquiry.postValue(it)
        }, {
            inquiryHttpError.postValue(it)
        }, {
            inquiryApiError.postValue(it)
        })
    }

    /**
     * Cancels by inquiry order number, not by order number, and posts the returned message to
     * callCancelMsg.
     */
    fun cancelCarCall(inquiryOrderNo: String) {
        orderRepository.cancelCarCall(inquiryOrderNo, {
            callCancelMsg.postValue(it)
        }, {
            httpErrorLiveData.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }

    /**
     * Takes no order number, and failures post nothing.
     */
    fun loadOrderInService() {
        orderRepository.getOrderInService({
            orderInService.postValue(it)
        }, {}, {})
    }

    fun cancelOrder(orderNo: String) {
        orderRepository.cancelOrder(orderNo, {
            orderCancelMsg.postValue(it)
        }, {
            httpErrorLiveData.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }

    /**
     * The code is sent through createCarCall, and the returned string becomes dispatchCode.
     * Failure messages go to codeErrorMsg.
     */
    fun loadDispatchCode(code: String) {
        orderRepository.createCarCall(code, {
            dispatchCode.postValue(it)
        }, {
            codeErrorMsg.postValue(it.msg)
        }, {
            codeErrorMsg.postValue(it.msg)
        })
    }

    /**
     * Failures are ignored, so callResult changes only on success.
     */
    fun loadCallResult(inquiryOrderNo: String) {
        orderRepository.getInquiryCallResult(inquiryOrderNo, {
            callResult.postValue(it)
        }, {}, {})
    }

    /**
     * payType is passed through unchanged. Failures are split like loadPayResultCheck: HTTP to
     * payHttpError and API to the shared stream.
     */
    fun loadPayResult(orderNo: String, payType: Int) {
        orderRepository.payOrder(orderNo, payType, {
            payResult.postValue(it)
        }, {
            payHttpError.postValue(it)
        }, {
            apiErrorLiveData.postValue(it)
        })
    }
}
