/*
 * Shows one ride order on a map with a status panel below it, and runs the fare estimate and
 * payment for that order. The host calls onOrderStatusChangedInternal, which either requests an
 * estimate or stores the order, switches the OrderStateFactory panel and picks what MapHelper
 * draws. Results come back through OrderViewModel LiveData observers registered in
 * onActivityCreated; these dismiss the loading indicator and update the map or the panel. A pay
 * result opens VenusPay, and on success OrderPollingManager polls the payment check until a
 * non-zero status closes the activity. mapHelper is lateinit and is set only in onCreateView, so
 * no map call may run before it.
 */
package cn.dorrenor.ldcx.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import cn.dorrenor.ldcx.xpassenger.R
import cn.dorrenor.ldcx.app.presenters.MapHelper
import cn.dorrenor.ldcx.app.ui.HomeActivity
import cn.dorrenor.ldcx.app.ui.SearchActivity

import app.calling.wait.LocationState
import app.calling.wait.OrderPollingManager
import app.calling.wait.OrderStateFactory
import app.calling.wait.StatusOperation

import app.order.list.OrderViewModel

import app.session.UserSession
import app.ext.toast
import app.ui.statusbar.StatusBarUtil

import com.blankj.utilcode.util.ToastUtils
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.base.BaseFragment
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog
import com.dorrenor.module.basecommon.entity.OrderDetailEntity
import com.dorrenor.module.basecommon.entity.PayResult
import com.dorrenor.module.ui.location.LatLon
import com.dorrenor.module.ui.location.LocationWrapper
import com.dorrenor.module.uicomponent.custom.StatusView
import com.bralevex.library.pay.api.VenusPay
import com.bralevex.library.pay.payinfo.AliPayInfo

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.lang.ref.WeakReference

class OrderDetailFragment : BaseFragment(), StatusOperation, MapHelper.MapStatusCallback {
    /**
     * Null until onOrderStatusChangedInternal gets a status other than 1; every reader uses safe
     * calls, so locus, locate and payment-check actions skip the order or use an empty order
     * number until then.
     */
    private var orderDetail: OrderDetailEntity? = null
    private val viewModel: OrderViewModel by viewModel()
    private lateinit var mapHelper: MapHelper
    /**
     * Created in onCreateView around the status view; before that it is null and every call
     * through it is skipped.
     */
    private var statusPresenter: OrderStateFactory? = null
    /**
     * Created in onActivityCreated on the same view model; checkPayResult starts it and the
     * payResultCheck observer stops it, both with the PAY_RESULT_CHECK key.
     */
    private var payController: OrderPollingManager? = null

    /**
     * Dismisses loading first so the spinner does not stay behind the dialog; the dialog cannot be
     * cancelled and its single button calls requestEstimate again, so a failed inquiry is retried
     * only when the user taps.
     */
    private fun showInquiryError() {
        dismissLoading()
        val builder = SkioAlertDialog.Builder(activity)
        builder.setMessage("询价失败，请重试")
        builder.setCancelable(false)
        builder.setSingleButton()
        builder.setPositiveListener(object : SkioAlertDialog.PositiveListener{
            override fun onClick(text: String?, dialog: SkioAlertDialog?) {
                requestEstimate()
            }
        })
        builder.create().show()
    }

    /**
     * Centres on the user's last known location if there is one, then asks for the trip track; the
     * orderLocus observer draws it and clears the loading indicator.
     */
    private fun requestLocus() {
        val currentLocation = UserSession.getInstance().location
        currentLocation?.run {
            mapHelper.animateToLatLng(this.latitude, this.longitude)
        }
        orderDetail?.orderNo?.let {
            showLoading()
            viewModel.loadOrderLocus(it)
        }
    }

    /**
     * Places drawable markers at the order's start and end, moves to the start, then fitBounds
     * frames both points.
     */
    private fun showPickupRoute() {
        orderDetail?.run {
            val startPos = LatLon(this.startLat, this.startLon)
            val endPos = LatLon(this.endLat, this.endLon)
            mapHelper.showMarker(startPos, R.drawable.icon_route_start)
            mapHelper.showMarker(endPos, R.drawable.icon_route_end)
            mapHelper.animateToLatLng(this.startLat, this.startLon)
            mapHelper.fitBounds(startPos, endPos)
        }
    }

    /**
     * Unlike showPickupRoute, the markers are plain ImageViews passed to showRouteTransition as a
     * pair, together with the start and end positions.
     */
    private fun showMarkerViews() {
        orderDetail?.run {
            val startPos = LatLon(this.startLat, this.startLon)
            val endPos = LatLon(this.endLat, this.endLon)
            mapHelper.animateToLatLng(startPos.latitude, startPos.longitude)

            val markerOne = ImageView(requireContext())
            markerOne.setImageResource(R.drawable.icon_route_start)

            val markerTwo = ImageView(requireContext())
            markerTwo.setImageResource(R.drawable.icon_route_end)

            mapHelper.showRouteTransition(Pair(markerOne as View,markerTwo as View),startPos,endPos)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed with the view and registered
     * again for a new one.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        payController = OrderPollingManager(viewModel)
        viewModel.orderLocus.observe(viewLifecycleOwner, Observer {
            it.run {
                dismissLoading()
                val begin = LatLon(this.tripStartLat?.toDouble() ?: 0.0, this.tripStartLon?.toDouble()
                        ?: 0.0)
                val end = LatLon(this.tripEndLat?.toDouble() ?: 0.0, this.tripEndLon?.toDouble()
                        ?: 0.0)
                val polylines = ArrayList<LatLon>()
                // A null location list leaves polylines empty, so drawRoute receives only the
                // begin and end points.
                this.location?.run {
                    for (location in this) {
                        val latLon = LatLon(location.lat?.toDouble() ?: 0.0, location.lon?.toDouble()
                                ?: 0.0)
                        polylines.add(latLon)
                    }
                }
                mapHelper.drawRoute(begin, end, polylines, R.drawable.icon_route)
            }
        })
        // HTTP and API errors are handled the same way: loading stops and a toast appears only
        // when the message is non-null.
        viewModel.httpErrorLiveData.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            val message = it.msg
            if (null != message) {
                activity?.toast(message)
            }
        })
        viewModel.apiErrorLiveData.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            val message = it.msg
            if (null != message) {
                activity?.toast(message)
            }
        })
        viewModel.inquiryApiError.observe(viewLifecycleOwner, Observer {
            showInquiryError()
        })
        viewModel.inquiryHttpError.observe(viewLifecycleOwner, Observer {
            showInquiryError()
        })
        // The panel is reset on every inquiry result, even a null one; markers and the state 1
        // data are shown only for a non-null result.
        viewModel.inquiry.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            statusPresenter?.resetView()
            it?.run {
                showMarkers()
                statusPresenter?.dispatchData(1, it)
            }
        })
        viewModel.payResult.observe(viewLifecycleOwner, PayResultObserver(this))
        // The check message is always toasted; status 0 keeps the poll running, while any other
        // status stops the PAY_RESULT_CHECK poll and closes the activity.
        viewModel.payResultCheck.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            it?.run {
                ToastUtils.showShort(this.show)
                if (0 != it.status) {
                    payController?.stopPolling("PAY_RESULT_CHECK")
                    activity?.finish()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        val view = inflater.inflate(R.layout.fragment_order_detail, null)

        val ctx = requireActivity()

        val statusViewControl = view.findViewById<StatusView>(R.id.statusView)
        // The panel is put into state 1 and cleared before any order data arrives.
        statusPresenter = OrderStateFactory(ctx, statusViewControl, this)
        statusPresenter?.apply {
            this.collectStateIds()
            this.switchState(1)
            this.clearStatus()
        }

        // savedInstanceState is passed in so the map can restore what saveState wrote in
        // onSaveInstanceState.
        mapHelper = MapHelper(requireContext(), savedInstanceState, this)
        // As a lifecycle observer, the map receives the lifecycle events of this fragment's view,
        // so a recreated view leaves no old observer; its state is saved in onSaveInstanceState.
        viewLifecycleOwner.lifecycle.addObserver(mapHelper)

        val mapView = view.findViewById<View>(R.id.mapView)
        mapHelper.bindMapView(mapView)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Relies on onCreateView having set mapHelper first.
        mapHelper.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView(view: View) {
        val activity = requireActivity()
        StatusBarUtil.setTranslucent(activity, false)

        view.findViewById<View>(R.id.btn_locate).setOnClickListener(LocateClickListener(this))

        view.findViewById<View>(R.id.btn_back).setOnClickListener(BackClickListener(this))
    }

    /**
     * Hands payment of the inquiry to HomeActivity with TAG_HOME 2 and the inquiry number; it uses
     * the application instance as context when the fragment has no context.
     */
    override fun onPayOrder(inquiryOrderNo: String) {
        val bundle = Bundle()
        bundle.putInt("TAG_HOME", 2)
        bundle.putString("inquiryOrderNo", inquiryOrderNo)
        HomeActivity.startActivity(context ?:BaseApplication.getInstance(), bundle)
    }

    /**
     * Builds the inquiry from the session's city and the origin and destination in LocationState,
     * not from orderDetail.
     */
    private fun requestEstimate() {
        showLoading()
        val location = UserSession.getInstance().location
        val origin = LocationState.instance.origin
        val destination = LocationState.instance.destination

        val params = ArrayMap<String, String?>()
        params["cityCode"] = location?.cityCode
        params["cityName"] = location?.city
        params["endAddr"] = destination?.street
        // When any link in the chain is null, toString yields the text "null", so that text is
        // sent in place of the coordinate.
        params["endLat"] = destination?.latLon?.latitude.toString()
        params["endLon"] = destination?.latLon?.longitude.toString()
        params["startAddr"] = origin?.street
        params["startLat"] = origin?.latLon?.latitude.toString()
        params["startLon"] = origin?.latLon?.longitude.toString()

        // The cast is unchecked and converts no values, so null city or address entries reach
        // loadInquiry as null.
        @Suppress("UNCHECKED_CAST")
        viewModel.loadInquiry(params as ArrayMap<String, String>)
    }

    private fun checkPayResult() {
        showLoading()
        // With no order loaded, polling starts with an empty order number.
        payController?.startPolling("PAY_RESULT_CHECK", orderDetail?.orderNo
                ?: "")
    }

    /**
     * Called by the status panel; it passes the chosen status and the order number to
     * loadPayResult, whose answer reaches PayResultObserver.
     */
    override fun onStatusChange(status: Int) {
        showLoading()
        orderDetail?.orderNo?.let {
            viewModel.loadPayResult(it, status)
        }
    }

    /**
     * Reads LocationState rather than the order, so it shows the points used for the estimate;
     * each marker view is a map_info_window holding an icon and the street text.
     */
    private fun showMarkers() {
        val origin = LocationState.instance.origin
        val destination = LocationState.instance.destination

        origin?.latLon?.let {
            mapHelper.animateToLatLng(it.latitude, it.longitude)
        }

        val markerContent = View.inflate(requireContext(), R.layout.map_info_window, null)
        val markerDest = View.inflate(requireContext(), R.layout.map_info_window, null)

        markerContent.findViewById<ImageView>(R.id.img_marker).setImageResource(R.drawable.icon_route_start)
        markerContent.findViewById<TextView>(R.id.textCurAddress).text = origin?.street

        markerDest.findViewById<ImageView>(R.id.img_marker).setImageResource(R.drawable.icon_route_end)
        markerDest.findViewById<TextView>(R.id.textCurAddress).text = destination?.street

        if (origin != null) {
            val originLatLon = origin.latLon
            if (originLatLon != null) {
                val extraInfo = Bundle()
                extraInfo.putInt("click_tag", 1)
                // click_tag in the extras tells RouteClickCallback which marker was tapped, 1 for
                // start and 2 for end; destination!! requires a non-null destination whenever the
                // origin has coordinates.
                mapHelper.showMarker(LatLon(originLatLon.latitude, originLatLon.longitude), markerContent, extraInfo, RouteClickCallback(requireContext(),origin,destination!!))
                // The null pair draws the transition without marker views, because the markers are
                // added separately around it.
                mapHelper.showRouteTransition(null,LatLon(originLatLon.latitude,originLatLon.longitude),LatLon(destination.latLon.latitude,destination.latLon.longitude))

                val extraInfoDest = Bundle()
                extraInfoDest.putInt("click_tag", 2)
                mapHelper.showMarker(LatLon(destination.latLon.latitude,destination.latLon.longitude),markerDest,extraInfoDest,RouteClickCallback(requireContext(),origin,destination))
            }
        }
    }

    // Status 1 requests a new estimate; otherwise the order status selects the panel and the map content.
    fun onOrderStatusChangedInternal(status: Int, orderDetailEntity: OrderDetailEntity?) {
        if (1 == status) {
            requestEstimate()
        } else {
            orderDetail = orderDetailEntity
            orderDetail?.run {
                // Order status codes map to panel states: "04" to 8, "03" to 7 and "01" to 9; any
                // other code only logs and leaves the panel as it was.
                when (this.orderStatus) {
                    "04" -> {
                        statusPresenter?.switchState(8)
                        statusPresenter?.dispatchData(8, this)
                    }
                    "03" -> {
                        statusPresenter?.switchState(7)
                        statusPresenter?.dispatchData(7, this)
                    }
                    "01" -> {
                        statusPresenter?.switchState(9)
                        statusPresenter?.dispatchData(9, this)
                    }
                    else -> {
                        println("未知订单详情状态")
                    }
                }
            }
            // Map content is chosen separately: "01" draws the pickup markers, "04" loads the trip
            // track, and anything else, including a null order, falls to showMarkerViews, which
            // does nothing when the order is null.
            when (orderDetail?.orderStatus) {
                "01" -> showPickupRoute()
                "04" -> requestLocus()
                else -> showMarkerViews()
            }
        }
    }

    /**
     * StatusOperation callbacks with no work in this fragment.
     */
    override fun onStatusStart() {

    }

    override fun onStatusFinish() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class BackClickListener(private val fragment: OrderDetailFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.requireActivity().onBackPressed()
        }
    }

    class LocateClickListener(private val fragment: OrderDetailFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            // Recentres on the order's start only when an order is loaded; enableMapLayer runs in
            // either case.
            fragment.orderDetail?.run {
                fragment.mapHelper.animateToLatLng(this.startLat, this.startLon)
            }
            fragment.mapHelper.enableMapLayer()
        }
    }

    /**
     * Named observer for payResult; it reaches checkPayResult through the fragment reference.
     */
    class PayResultObserver(private val fragment: OrderDetailFragment) : Observer<PayResult> {
        override fun onChanged(it: PayResult) {
            fragment.dismissLoading()
            fragment.activity?.let { activity ->
                if (it != null) {
                    // Opens payment with the result's params; cancel and fail only toast, while
                    // success starts polling the payment check.
                    VenusPay.pay(activity, AliPayInfo(it.params)) {
                        cancel {
                            ToastUtils.showShort("支付取消")
                        }
                        fail { code, message ->
                            ToastUtils.showShort("支付失败，$code：$message")
                        }
                        success {
                            fragment.checkPayResult()
                        }
                    }
                }
            }
        }
    }

    // Opens the location search with the start (tag 1) or the end field focused.
    class RouteClickCallback(ctx: Context, private val startLocation: LocationWrapper, private val endLocation: LocationWrapper) : MapHelper.ExtraInfoCallback {
        /**
         * The context is held weakly, so the callback the map keeps does not keep it reachable;
         * once it is cleared, get() returns null and that null goes to startLocationSearch.
         */
        private val contextRef : WeakReference<Context> = WeakReference(ctx)
        override fun onExtraInfo(extraInfo: Bundle) {
            // getInt returns 0 when the key is absent, so any value other than 1, including a
            // missing tag, opens the search with focus 2.
            val tag = extraInfo.getInt("click_tag")
            if(1 == tag){
                val searchParams = Bundle()
                searchParams.putParcelable("search_start", startLocation)
                searchParams.putParcelable("search_end", endLocation)
                searchParams.putInt("init_focus", 1)
                SearchActivity.startLocationSearch(contextRef.get(), searchParams)
            }else{
                val searchParams = Bundle()
                searchParams.putParcelable("search_start", startLocation)
                searchParams.putParcelable("search_end", endLocation)
                searchParams.putInt("init_focus", 2)
                SearchActivity.startLocationSearch(contextRef.get(), searchParams)
            }
        }
    }
}
