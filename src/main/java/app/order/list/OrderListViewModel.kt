/*
 * Pages through the order list ten at a time. A reload is sent to refreshOrders and each further
 * page to moreOrders. pageNo holds the page last asked for, and a failed next page rolls it back
 * by one.
 */
package app.order.list

import androidx.lifecycle.MutableLiveData
import app.common.vm.ErrorViewModel
import app.order.repository.OrderRepository
import com.dorrenor.module.rpc.response.order.OrderEntity

class OrderListViewModel constructor(orderListRepository: OrderRepository) : ErrorViewModel() {

    private val repository = orderListRepository

    val moreOrders = MutableLiveData<List<OrderEntity>>()

    val refreshOrders = MutableLiveData<List<OrderEntity>>()

    private var pageNo = 1

    private var pageSize = 10

    fun loadOrders(refresh: Boolean) {
        repository.loadOrderList(pageNo, pageSize, {
            // postValue lets the repository callback run on any thread; a null result posts a null
            // list.
            if (refresh) {
                refreshOrders.postValue(it?.list)
            } else {
                moreOrders.postValue(it?.list)
            }
        }, {
            // A failed next page is asked for again by the next load-more.
            if (!refresh) pageNo--
            this@OrderListViewModel.httpErrorLiveData.postValue(it)
        }, {
            // For example, pageNo 2 becomes 3 for the request and goes back to 2 on failure.
            if (!refresh) pageNo--
            this@OrderListViewModel.apiErrorLiveData.postValue(it)
        })
    }

    fun loadNextPage() {
        pageNo++
        loadOrders(false)
    }

    fun reload() {
        pageNo = 1
        loadOrders(true)
    }
}
