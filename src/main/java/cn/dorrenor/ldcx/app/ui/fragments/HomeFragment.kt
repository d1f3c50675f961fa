/*
 * Drives the passenger home screen: a map with a centre pin and address bar, and a bottom status
 * panel whose numeric state follows the user's current order. On view creation it builds the map
 * helper, the status controller and the polling manager. It then asks for location permission and
 * subscribes to the view-model streams. On the first resume, and on each resume after a stop, it
 * requests both the in-service order and the pending car call. Results flow through
 * handleOrderStatus into applyOrderState, which picks the panel state, starts or stops named
 * polling jobs, and toggles the pin, address, overlays and fee views. Shared fields such as
 * orderId, lastStatus and suspendClick are read by the nested listeners and observers, which hold
 * a reference back to this fragment.
 */
package cn.dorrenor.ldcx.app.ui.fragments

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import app.map.driver.DriverMapPresenter
import app.calling.wait.InitOperation
import app.calling.wait.LocationState
import app.calling.wait.OrderPollingManager
import app.calling.wait.OrderStatusController
import app.order.list.OrderViewModel
import app.ext.toast
import app.session.UserSession
import app.util.AmountFormatter
import core.module.common.base.util.LoginNavigator
import app.util.ToastUtil
import h.i.a.b.util.permission.PermissionCallback
import h.i.a.b.util.permission.PermissionRequest
import app.location.LocationHolder
import app.ui.extens.getColorCompat
import app.ui.extens.setGone
import app.ui.extens.setVisible
import app.util.DistanceFormatter
import app.ui.statusbar.StatusBarUtil

import cn.dorrenor.ldcx.app.presenters.MapHelper
import cn.dorrenor.ldcx.app.ui.HomeActivity
import cn.dorrenor.ldcx.app.ui.SearchActivity
import cn.dorrenor.ldcx.app.ui.order.OrderDetailActivity
import cn.dorrenor.ldcx.xpassenger.R

import com.blankj.utilcode.util.SPUtils
import com.dorrenor.module.basecommon.base.BaseFragment
import com.dorrenor.module.basecommon.entity.CallResult
import com.dorrenor.module.basecommon.entity.CarCalling
import com.dorrenor.module.basecommon.entity.OrderInService
import com.dorrenor.module.basecommon.entity.OrderLocationEntity
import com.dorrenor.module.basecommon.entity.event.RouteLineEvent
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.ui.location.LatLon
import com.dorrenor.module.ui.location.LocationWrapper
import com.dorrenor.module.uicomponent.custom.StatusView
import com.bralevex.library.location.common.entity.VenusLocation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The overridden panel and map callbacks are reached through OrderStatusController and MapHelper,
 * which both receive this fragment in their constructors.
 */
class HomeFragment : BaseFragment(), InitOperation, MapHelper.MapStatusCallback {

    /**
     * Koin-provided view model; every LiveData observed in observeViewModel comes from it, and the
     * nested observers reach it through their fragment reference.
     */
    private val viewModel: OrderViewModel by viewModel()

    // 当前地图中心对应的地址信息（由地图选址回调填充）
    private var currentLocation: LocationWrapper? = null

    /**
     * Null until initPresenter runs, so every use goes through a safe call and is silently skipped
     * before then.
     */
    private var statusPresenter: OrderStatusController? = null

    private var pinView: View? = null

    // 订单价格详情按钮
    private var orderPriceView: View? = null

    /**
     * Order number taken from the in-service result or the call result; it keys the LOCATION,
     * STATUS and REAL_FEE polling and the detail page, with an empty string used when it is still
     * null.
     */
    private var orderId: String? = null

    private var orderOverlay: DriverMapPresenter? = null

    // 底部面板容器
    private var bottomContainer: View? = null

    private var orderDailyContainer: View? = null

    // 0x01：存在呼叫中的订单；0x10：存在服务中的订单
    private var stateFlags = 0x00

    /**
     * Starts true so the first onResume loads order state; onStop sets it back to true, so a
     * resume without a prior stop does not reload.
     */
    private var needRefresh = true

    /**
     * Polling manager whose jobs are addressed by the names "CAR_CALL", "REAL_FEE", "LOCATION" and
     * "STATUS" throughout this class.
     */
    private var sessionStore: OrderPollingManager? = null

    /**
     * Filled from route events by dividing the event duration by 60, and shown in the
     * remaining-time text.
     */
    private var durationMinutes = 0

    /**
     * Formatted route distance; updateFeeView draws nothing while this is empty, so fee polling
     * alone cannot fill the fee row.
     */
    private var distanceText: String? = null

    /**
     * Formatted real-time fee, drawn only once distanceText is also set.
     */
    private var orderCharge: String? = null

    /**
     * Panel code from the previous handleOrderStatus; null after resetState, which forces the next
     * status to clear overlays. The search click listener and the permission callback also read
     * it.
     */
    private var lastStatus: Int? = null

    /**
     * Set when the detail page is opened automatically; while true, a status-7 result will not
     * schedule another jump. Any status other than "03" clears it.
     */
    private var androidRefresh = false

    private lateinit var mMapHelper: MapHelper

    /**
     * Inquiry number used to load the dispatch code and to poll "CAR_CALL"; empty when the intent
     * carries none.
     */
    private var inquiryOrderNo = ""

    /**
     * True while the map helper reports a status change in progress; it blocks the price-button
     * click and the automatic jump to order detail until 200 ms after onStatusFinish.
     */
    private var suspendClick = true

    /**
     * Reset on every resume so that the next location fix recentres the map and refills the idle
     * panel once.
     */
    private var locationFirst = false

    // 地址显示
    private var addressTV: TextView? = null

    /**
     * Clears the "un_pay" preference, drops the EventBus registration, unregisters the overlay
     * presenter and releases the controller's current state. Removing the handler callbacks
     * cancels a pending delayed openOrderDetail.
     */
    override fun onDestroy() {
        SPUtils.getInstance().remove("un_pay")
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        orderOverlay?.unregister()
        handler.removeCallbacksAndMessages(null)
        statusPresenter?.currentState?.release()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, null)
    }

    /**
     * A logged-out user gets the idle state and no order queries.
     */
    override fun onResume() {
        super.onResume()
        locationFirst = false
        val userManager = UserSession.getInstance()
        if (!userManager.isLoggedIn()) {
            resetState()
            return
        }

        // Queries order state only when needRefresh is true, then clears the flag, so pausing
        // without stopping does not repeat the network calls.
        if (needRefresh) {
            loadOrderState()
        }
        needRefresh = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoutePlanSuccess(event: RouteLineEvent) {
        // Route events only arrive between onStart and onStop, because registration happens there.
        durationMinutes = (event.duration / 60)
        distanceText = DistanceFormatter.format(event.distance.toBigDecimal())
        // Either this event or a fee result may arrive second; each calls updateFeeView, so the
        // row is completed by whichever comes last.
        updateFeeView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Map state goes into the bundle that initView later passes back to the MapHelper
        // constructor.
        mMapHelper.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Marking needRefresh here makes the next onResume reload both order queries.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        needRefresh = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must run first: it creates mMapHelper, and initPresenter's applyOrderState(0)
        // uses that lateinit field.
        initView(view, savedInstanceState)
        initPresenter()
        requestLocationPermission()
        observeViewModel()
        super.onViewCreated(view, savedInstanceState)
    }

    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    fun tokenExpired(event: TokenExpiredEvent) {
        // A token-expired event drops all order state as if the user had logged out.
        resetState()
    }

    // 处理进行中的订单
    private fun handleOrderInService(orderInService: OrderInService) {
        logger.debug("存在服务中的订单")
        loadOrderDetail(orderInService)
    }

    override fun onOrderContact(orderNo: String) {
        // The driver panels (4, 5) send an order number, the waiting panel an inquiry number.
        val state = statusPresenter?.getCurrentStateCode()
        if (state == 4 || state == 5) viewModel.cancelOrder(orderNo) else viewModel.cancelCarCall(orderNo)
    }

    override fun onOrderDetail(inquiryOrderNo: String) {
        // Loading the dispatch code leads to the dispatchCode observer, which reloads the car
        // call.
        viewModel.loadDispatchCode(inquiryOrderNo)
    }

    override fun onLocationAction(state: Int, location: LocationWrapper?, initFocus: Int) {
        // A logged-out user is sent to login before any state check.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginNavigator.startLogin(requireActivity())
            return
        }
        // Panel state 7 blocks address search and shows the unpaid-order message instead.
        if (7 == state) {
            toast(getString(R.string.str_exist_order_unpaid))
            return
        }
        openSearch(location, initFocus)
    }

    override fun onStatusFinish() {
        logger.debug("onMapChangeFinish")
        // Clicks stay suspended for another 200 ms after the map reports completion; only then is
        // interception turned off.
        bottomContainer?.postDelayed({
            suspendClick = false
            statusPresenter?.disableIntercept()
        }, 200)
    }

    // 处理在叫车中的订单
    private fun showCarCalling(carCalling: CarCalling) {
        logger.debug("存在呼叫中的订单")
        // Shows the calling overlay, then switches the panel to state 2 before handing it the call
        // data, so the data lands in the calling panel.
        orderOverlay?.showCalling(carCalling)
        applyOrderState(2)
        statusPresenter?.dispatchData(2, carCalling)
    }

    // 加载订单详情
    fun loadOrderDetail(orderInService: OrderInService) {
        logger.debug("加载订单详情")
        // The reply arrives through the orderDetail observer, which starts polling and applies the
        // status.
        viewModel.loadOrderDetail(orderInService.orderNo)
    }

    fun initView(view: View, savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucent(this.requireActivity(), false)
        // Restores map state from savedInstanceState; registering it as a lifecycle observer lets
        // the helper follow the fragment's lifecycle events.
        mMapHelper = MapHelper(this.requireContext(), savedInstanceState, this)

        lifecycle.addObserver(mMapHelper)
        orderOverlay = DriverMapPresenter(requireContext(), mMapHelper)

        orderPriceView = view.findViewById(R.id.detail_price_btn)
        remainingTime = view.findViewById(R.id.remaining_time)
        orderPrice = view.findViewById(R.id.order_price)
        orderDailyContainer = view.findViewById(R.id.order_daily_container)
        bottomContainer = view.findViewById(R.id.bottom_container)
        orderPriceView?.setOnClickListener(
            OrderDetailClickListener(
                this
            )
        )
        this.addressTV = view.findViewById(R.id.address)
        this.addressTV?.setOnClickListener(SearchClickListener(this))
        pinView = view.findViewById(R.id.pin)
        mMapHelper.bindMapView(view.findViewById(R.id.mapview))
        // 记录当前地址到currentLocation字段中
        mMapHelper.addressListener = object : MapHelper.AddressCallback {
            // Reverse-geocode result for the map centre: it updates the address bar and
            // currentLocation, and forwards the address to the panel only in states 0 and 7, where
            // the pin is shown.
            override fun onAddressResolved(addressName: String, address: String, location: LatLon) {
                addressTV?.text = addressName
                // 更新当前定位信息（用于搜索打开与位置回填）
                val locationWrapper = LocationWrapper()
                locationWrapper.address = address
                locationWrapper.street = addressName
                locationWrapper.latLon = location

                this@HomeFragment.currentLocation = locationWrapper
                val state = statusPresenter?.getCurrentStateCode()
                if (state != null && (state == 0 || state == 7)) statusPresenter?.dispatchData(
                    state, locationWrapper
                )
            }
        }
        // Avatar icon reflects login state only when the view is created; it is not refreshed on
        // login changes.
        requireView().findViewById<ImageView>(R.id.user_avatar)?.apply {
            val loggedIn = UserSession.getInstance().isLoggedIn()
            val resId = if (loggedIn) R.drawable.ic_user2 else R.drawable.user1
            setImageResource(resId)
        }
        requireView().findViewById<ImageView>(R.id.user_avatar)
            .setOnClickListener(AvatarClickListener(this))
        requireView().findViewById<ImageView>(R.id.iv_loc)
            .setOnClickListener(LocateClickListener(this))
    }

    private fun openSearch(currentWrapper: LocationWrapper?, initFocus: Int) {
        val bundle = Bundle()
        // SearchActivity receives the start location under "search_start" and the field to focus
        // under "init_focus"; the location may be null.
        bundle.putParcelable("search_start", currentWrapper)
        bundle.putInt("init_focus", initFocus)
        SearchActivity.startLocationSearch(context, bundle)
    }

    fun handleInquiryIntent(intent: Intent?) {
        // A missing intent or extra leaves inquiryOrderNo empty, and the dispatch-code load still
        // runs with it.
        this.inquiryOrderNo = intent?.getStringExtra("inquiryOrderNo") ?: ""
        refreshInquiry()
    }

    fun showRemainingTime(remainingTime: TextView?) {
        if (remainingTime != null) {
            // Both values go through boldHtml; updateFeeView only calls this once distanceText is
            // non-empty.
            remainingTime.text =
                Html.fromHtml("还剩 ${boldHtml(distanceText)} ,预计 ${boldHtml(durationMinutes.toString())} 分钟")
        }
    }

    fun showPrice(orderPrice: TextView?, price: String) {
        if (orderPrice != null) {
            // The span range is the first occurrence of price inside the formatted string. For
            // example, if the formatted text placed "12.5" at offset 2, colour and size would
            // cover offsets 2 to 6.
            val priceText = getString(R.string.str_price_format, price)
            val spannableString = SpannableString(priceText)
            val color = getColorCompat(R.color.bg_red0)
            val index = priceText.indexOf(price)
            // 设置自定义颜色
            val foregroundColorSpan = ForegroundColorSpan(color)
            // INCLUSIVE_EXCLUSIVE means text inserted at the start of the range takes the style
            // and text at the end does not.
            spannableString.setSpan(
                foregroundColorSpan, index, index + price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // 设置自定义字体大小，以 dip 为单位
            val absoluteSizeSpan = AbsoluteSizeSpan(20, true)
            spannableString.setSpan(
                absoluteSizeSpan, index, index + price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            orderPrice.text = spannableString
        }
    }


    override fun onStatusStart() {
        // Clicks are suspended and the panel intercepts touches while the map changes status;
        // onStatusFinish undoes both.
        suspendClick = true
        statusPresenter?.enableIntercept()
    }

    /**
     * Handler for the delayed jump to order detail; onDestroy and openOrderDetail clear its queue.
     */
    private val handler = Handler()

    fun boldHtml(entryName: String?): String {
        // Wraps the value in a font tag for Html.fromHtml; a null value is inserted by the string
        // template as the text "null".
        return "<font size=\"32\" color ='black' style=\"font-weight: bold;\">${entryName}</font>"
    }

    fun observeViewModel() {
        // 观察定位数据
        LocationHolder.getInstance().locationData.observe(viewLifecycleOwner, Observer { data: VenusLocation ->
            logger.debug(data.address)
            // Every fix moves the map's location marker, but only the first fix after a resume
            // also recentres and refills the idle panel.
            mMapHelper.updateLocation(data)
            if (!locationFirst) {
                locationFirst = true
                val locationWrapper = LocationWrapper().apply {
                    address = data.address
                    // 使用 aoiName 作为显示地址
                    street = data.aoiName
                    latLon = LatLon(data.latitude, data.longitude)
                }
                // Uses aoiName as the display street and hands the wrapper to state 0, the idle
                // panel.
                statusPresenter?.dispatchData(0, locationWrapper)
                mMapHelper.setMapCenter(data.latitude, data.longitude)
                addressTV?.text = data.aoiName
            }
        })

        viewModel.orderDetail.observe(viewLifecycleOwner) {
            dismissLoading()
            // orderId is set by the in-service observer before the detail load, so LOCATION and
            // STATUS polling start for that order.
            saveStatus(orderId ?: "")
            UserSession.getInstance().orderDetail = it
            val startLocationWrapper = LocationWrapper()
            startLocationWrapper.latLon = LatLon(it.startLat, it.startLon)
            startLocationWrapper.address = it.startAddr
            LocationState.instance.origin = startLocationWrapper

            val endLocationWrapper = LocationWrapper()
            endLocationWrapper.latLon = LatLon(it.endLat, it.endLon)
            endLocationWrapper.address = it.endAddr
            LocationState.instance.destination = endLocationWrapper

            val userManager = UserSession.getInstance()
            // Converts the detail into a call result stored in the session; applyOrderState later
            // replays it into panels 4, 5 and 6.
            userManager.callResult = statusPresenter?.toCallResult(it)
            handleOrderStatus(it.orderStatus ?: "")
        }
        viewModel.orderLocation.observe(viewLifecycleOwner, OrderLocationObserver())
        viewModel.callingErrorMsg.observe(viewLifecycleOwner, CityChangeObserver(this))

        viewModel.carCalling.observe(viewLifecycleOwner) { data: CarCalling? ->
            if (data == null) {
                // A null car call resets the screen only if no in-service order was flagged, so an
                // active trip is not wiped by an empty calling reply.
                if ((stateFlags and 0x10) != 0x10) resetState()
                return@observe
            }
            // For example, if the in-service reply arrived first, stateFlags is 0x10; this makes
            // it 0x11, and the next check returns, so the in-service order wins over the call.
            stateFlags = stateFlags or 0x01
            if ((stateFlags and 0x10) == 0x10) return@observe
            showCarCalling(data)
            val startLocationWrapper = LocationWrapper()
            val endLocationWrapper = LocationWrapper()
            startLocationWrapper.latLon = LatLon(data.startLat, data.startLon)
            startLocationWrapper.address = data.startAddr
            endLocationWrapper.latLon = LatLon(data.endLat, data.endLon)
            endLocationWrapper.address = data.endAddr

            LocationState.instance.origin = startLocationWrapper
            LocationState.instance.destination = endLocationWrapper

            inquiryOrderNo = data.inquiryOrderNo
            // Polls the call under "CAR_CALL" until the callResult or callCancelMsg observer stops
            // it.
            sessionStore?.startPolling("CAR_CALL", inquiryOrderNo)
        }
        viewModel.orderInService.observe(viewLifecycleOwner) { data: OrderInService? ->
            dismissLoading()
            // Mirrors the car-call check: a null reply resets only when no calling order was
            // flagged.
            if (data == null) {
                if ((stateFlags and 0x01) != 0x01) resetState()
                return@observe
            }
            // Setting bit 0x10 makes any later car-call result ignored until loadOrderState clears
            // the flags.
            stateFlags = stateFlags or 0x10
            orderId = data.orderNo
            handleOrderInService(data)
        }
        // A successful dispatch clears the panel and reloads the car call, which re-enters the
        // calling path and starts "CAR_CALL" polling.
        viewModel.dispatchCode.observe(viewLifecycleOwner) {
            dismissLoading()
            statusPresenter?.resetView()
            logger.debug("叫车成功 等待结果")
            viewModel.loadCarCalling()
        }
        viewModel.codeErrorMsg.observe(viewLifecycleOwner, ReloadObserver(this))
        viewModel.callResult.observe(viewLifecycleOwner) { result: CallResult? ->
            synchronized(HomeActivity::class.java) {
                result?.let { callResult ->
                    orderId = callResult.orderNo
                    // Once a call is answered, the wait-time preference and "CAR_CALL" polling are
                    // dropped and order polling starts under the new order number.
                    SPUtils.getInstance().remove("WAIT_TIME")
                    sessionStore?.stopPolling("CAR_CALL")
                    UserSession.getInstance().callResult = callResult
                    saveStatus(callResult.orderNo)
                }
            }
        }
        // Cancelling an order returns the screen to idle and stops all polling through resetState.
        viewModel.orderCancelMsg.observe(viewLifecycleOwner) {
            resetState()
        }
        // 订单状态
        viewModel.orderStatus.observe(viewLifecycleOwner) {

            // Status updates take the same path as the status inside a loaded order detail.
            if (it != null) {
                handleOrderStatus(it.status ?: "")
            }

        }
        viewModel.orderInTimeFee.observe(viewLifecycleOwner) {
            if (it != null) {
                // Each fee result replaces the stored amount; it is shown only if a route distance
                // is already known.
                orderCharge = AmountFormatter.formatAmount(it.totalFee)
                updateFeeView()
            }
        } // 错误回调
        // API and HTTP errors only hide the loading indicator and toast the message, and they
        // leave order state unchanged.
        viewModel.apiErrorLiveData.observe(viewLifecycleOwner) {
            dismissLoading()
            it.msg?.let { msg ->
                activity?.toast(msg)
            }
        }
        viewModel.httpErrorLiveData.observe(viewLifecycleOwner) {
            dismissLoading()
            it.msg?.let { msg ->
                activity?.toast(msg)
            }
        }
        viewModel.callCancelMsg.observe(viewLifecycleOwner) {
            dismissLoading()
            // Cancelling a pending call stops its polling before resetting, then returns to idle.
            sessionStore?.stopPolling("CAR_CALL")
            resetState()
        }
    }

    private fun updateFeeView() {
        // Without a distance neither row is drawn; the price is skipped separately while
        // orderCharge is null.
        if (TextUtils.isEmpty(distanceText)) {
            return
        }
        showRemainingTime(remainingTime)
        orderCharge?.let { showPrice(orderPrice, it) }
    }

    fun loadOrderState() {
        val userManager = UserSession.getInstance()
        if (userManager.isLoggedIn()) {
            // Clears both flags before the two queries, so their replies are judged against each
            // other from a clean start.
            stateFlags = 0x00
            viewModel.loadOrderInService()
            viewModel.loadCarCalling()
        }
    }

    fun initPresenter() {
        // The polling manager is built around the same view model, so polled results reach the
        // observers registered in observeViewModel.
        sessionStore = OrderPollingManager(viewModel)
        val statusView: StatusView = requireView().findViewById(R.id.statusView)
        statusPresenter = OrderStatusController(this.requireActivity(), statusView, this)
        statusPresenter?.collectStateIds()
        // Starts the panel in idle state 0 until order queries say otherwise.
        applyOrderState(0)
    }

    private fun refreshInquiry() {
        // Also serves as the retry action for dispatch-code errors.
        statusPresenter?.clearStatus()
        viewModel.loadDispatchCode(inquiryOrderNo)
    }

    private fun handleOrderStatus(status: String) {
        // An empty status is ignored completely, and polling is left as it was.
        if (TextUtils.isEmpty(status)) return
        sessionStore?.stopPollingIfNotFinal(status)
        // Real-time fee polling runs only while the status string is "02" and stops for any other
        // status.
        val enableRealFee = status == "02"
        if (enableRealFee) {
            sessionStore?.startPolling("REAL_FEE", orderId ?: "")
        } else sessionStore?.stopPolling("REAL_FEE")

        // Status "03" clears the stored order detail; any other status clears androidRefresh.
        if (status == "03") {
            UserSession.getInstance().orderDetail = null
        } else {
            androidRefresh = false
        }

        // An unmapped status, or a missing controller, becomes -1, which applyOrderState treats
        // like any non-idle code.
        val statusCode = statusPresenter?.mapStatusToCode(status) ?: -1

        // For state 7 with clicks enabled and no earlier automatic jump, the detail page opens
        // after 300 ms and the overlay and panel updates are skipped.
        if (statusCode == 7 && !suspendClick && !androidRefresh) {
            handler.postDelayed({
                openOrderDetail()
            }, 300)
            return
        }

        // 交给订单覆盖物管理器处理
        orderOverlay?.showByStatus(status)

        // Overlays are cleared only on a change: 4 to 5 clears them, while 5 followed by 5 keeps
        // them.
        if (lastStatus == null || statusCode != lastStatus) {
            // 状态发生变化时清除覆盖物
            mMapHelper.clearOverlays()
        }
        lastStatus = statusCode
        applyOrderState(statusCode)
    }

    private fun openOrderDetail() {
        // Does nothing while orderId is null; otherwise it marks the jump as done and drops other
        // queued callbacks before starting the activity.
        orderId?.let {
            androidRefresh = true
            handler.removeCallbacksAndMessages(null)
            OrderDetailActivity.startWithOrderNo(this.requireActivity(), it)
        }
    }

    fun applyOrderState(statusCode: Int) {
        statusPresenter?.switchState(statusCode)
        // 本地业务：根据状态展示/隐藏中心针与地址栏；
        if (0 == statusCode || 7 == statusCode) {
            // State 7 keeps the pin and address but makes the panel background transparent and
            // shows the price-detail button; state 0 restores the white background and hides the
            // button.
            if (statusCode == 7) {
                orderPriceView?.setVisible()
                bottomContainer?.setBackgroundColor(getColorCompat(R.color.transparent))
            } else {
                bottomContainer?.setBackgroundColor(getColorCompat(R.color.bg_fff))
                orderPriceView?.setGone()
            }
            addressTV?.setVisible()
            pinView?.setVisible()
            // Entering 0 or 7 clears overlays, restarts reverse geocoding and recentres on the
            // session location when one is stored.
            mMapHelper.clearOverlays()
            mMapHelper.resumeGeoSearch()
            // 重新定位到中心点
            val userManager = UserSession.getInstance()
            userManager.location?.let {
                mMapHelper.setMapCenter(it.latitude, it.longitude)
            }
        } else {
            addressTV?.setGone()
            pinView?.setGone()
            // In all other states the pin and address are hidden and reverse geocoding is paused,
            // so map moves no longer change the address.
            mMapHelper.pauseGeoSearch()
        }

        // 本地业务：切换地图定位图层
        when (statusCode) {
            // The my-location layer is on only in states 2 and 5.
            2, 5 -> mMapHelper.enableMyLocation()
            else -> mMapHelper.disableMyLocation()
        }

        if (statusCode == 6) {
            orderDailyContainer?.setVisible()
        } else {
            orderDailyContainer?.setGone()
        }

        // States 4, 5 and 6 are refilled from the session's call result; with none stored, the
        // panel keeps whatever data it had.
        if (statusCode == 4 || statusCode == 6 || statusCode == 5) {
            val calling = UserSession.getInstance().callResult
            if (calling != null) {
                statusPresenter?.dispatchData(statusCode, calling)
            }
        }
    }

    private fun resetState() {
        // Applies idle state 0 first, then clears the session order data, stops every polling job
        // and clears the shared locations.
        applyOrderState(0)

        UserSession.getInstance().callResult = null
        UserSession.getInstance().orderDetail = null
        sessionStore?.stopAllPolling()
        // A null lastStatus makes the next handleOrderStatus clear overlays even if the code
        // matches the previous one.
        lastStatus = null
        LocationState.instance.clear()
    }


    private fun saveStatus(orderId: String) {
        // 启动订单位置与状态轮询
        sessionStore?.startPolling("LOCATION", orderId)
        sessionStore?.startPolling("STATUS", orderId)
    }


    // 价格相关
    private var remainingTime  : TextView ? = null
    /**
     * Both price views are assigned in initView and stay null if the layout lacks those ids;
     * showRemainingTime and showPrice skip null views.
     */
    private var orderPrice: TextView?= null


    /**
     * Stores each polled vehicle position in the shared LocationState.
     */
    private class OrderLocationObserver : Observer<OrderLocationEntity> {
        override fun onChanged(value: OrderLocationEntity) {
            if (value != null) {
                LocationState.instance.position =
                    LatLon(value.lat, value.lon)
            }
        }
    }

    /**
     * Shows the calling error in the panel, and its retry action reloads the car call.
     */
    private class CityChangeObserver(private val fragment: HomeFragment) : Observer<String> {
        override fun onChanged(value: String) {
            fragment.statusPresenter?.showError(value) {
                fragment.viewModel.loadCarCalling()
            }
        }
    }

    /**
     * Shows the dispatch-code error, and its retry action repeats refreshInquiry with the stored
     * inquiry number.
     */
    private class ReloadObserver(private val fragment: HomeFragment) : Observer<String> {
        override fun onChanged(value: String) {
            fragment.statusPresenter?.showError(value) {
                fragment.refreshInquiry()
            }
        }
    }

    /**
     * Ignored while a status change is in progress; otherwise opens the detail page, using an
     * empty order number if none is set.
     */
    private class OrderDetailClickListener(private val fragment: HomeFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!fragment.suspendClick) {
                OrderDetailActivity.startWithOrderNo(
                    fragment.requireActivity(),
                    fragment.orderId ?: ""
                )
            }
        }
    }

    private class SearchClickListener(private val fragment: HomeFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            val userManager = UserSession.getInstance()
            if (!userManager.isLoggedIn()) {
                val activity = fragment.requireActivity()
                LoginNavigator.startLogin(activity)
                return
            }

            // Search is blocked only when the last applied state is 7. This checks lastStatus,
            // whereas onLocationAction checks the state passed by the panel.
            if (fragment.lastStatus == null || 7 != fragment.lastStatus) {
                fragment.openSearch(fragment.currentLocation, 1)
            } else {
                fragment.toast(fragment.getString(R.string.str_exist_order_unpaid))
            }
        }
    }

    private class AvatarClickListener(private val fragment: HomeFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            (fragment.activity as HomeActivity).openDrawer()
        }
    }

    private class LocateClickListener(private val fragment: HomeFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            // Pauses reverse geocoding before re-requesting permission; the granted path recentres
            // and geocodes again after a delay.
            fragment.mMapHelper.pauseGeoSearch()
            fragment.requestLocationPermission()
        }
    }

    /**
     * Asks for both fine and coarse location; the callback gets true on grant and false on either
     * kind of denial.
     */
    fun requestLocationPermission(callback: (Boolean) -> Unit = {}) {
        val permissionCallbackClass = LocationPermissionCallback(
            this@HomeFragment,
            callback,
        )
        val context = this
        val forFragment = PermissionRequest.forFragment(context)
        val android = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        forFragment.permissions(*android)
        forFragment.callback(permissionCallbackClass)
        forFragment.request()
    }

    // 定位权限回调
    private class LocationPermissionCallback(
        val fragment: HomeFragment,
        private val callback: (Boolean) -> Unit,
    ) : PermissionCallback {

        /**
         * The callback is invoked before any map work, and it runs even when no session location
         * exists yet.
         */
        override fun onGranted() {
            callback(true)

            // 权限授予成功后定位并更新
            val result = UserSession.getInstance().location
            if (result != null) {
                // The map animates to the stored location first, then the reverse geocode is
                // posted 300 ms later on the locate button's queue.
                fragment.mMapHelper.animateToLatLng(result.latitude, result.longitude)
                fragment.requireView().findViewById<ImageView>(R.id.iv_loc)
                    .postDelayed(MoveMapRunnable(result, this), 300)
            }
            // States 4 and 6 also turn the map layer back on after permission is granted.
            if (fragment.lastStatus == 6 || fragment.lastStatus == 4) {
                fragment.mMapHelper.enableMapLayer()
            }
        }

        override fun onPermanentlyDenied() {
            callback(false)
            val activity = fragment.activity
            // The dialog is shown only when the host is HomeActivity and cannot be dismissed: one
            // button opens app settings, the other finishes the activity.
            if (activity is HomeActivity) {

                AlertDialog.Builder(activity).setMessage("请开启定位权限，否则功能无法正常使用")
                    .setPositiveButton(
                        "确定",
                        OpenSettingsClickListener(activity)
                    ).setNegativeButton("关闭",
                        // 关闭页面
                        FinishActivityClickListener(
                            activity
                        )
                    ).setCancelable(false).create().show()

            }
        }

        /**
         * A simple denial only shows a short toast, with no dialog.
         */
        override fun onDenied() {
            callback(false)
            ToastUtil.showToastShort(fragment.activity, "请开启定位权限，否则功能无法正常使用")
        }
    }

    /**
     * Opens the app's system settings through LoginNavigator so the user can grant location
     * manually.
     */
    private class OpenSettingsClickListener(private val activity: FragmentActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            LoginNavigator.openAppSettings(activity)

        }
    }

    /**
     * Finishing the host activity is the only way out of the permission dialog besides opening
     * settings.
     */
    private class FinishActivityClickListener(private val activity: FragmentActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // 关闭页面
            activity.finish()
        }
    }


    /**
     * Posted after the map animation; it reverse-geocodes the granted location through the
     * fragment reached via the permission callback.
     */
    private class MoveMapRunnable(
        private val location: VenusLocation,
        private val permissionCallback: LocationPermissionCallback,
    ) : Runnable {
        override fun run() {
            permissionCallback.fragment.mMapHelper.reverseGeocode(
                location.latitude,
                location.longitude
            )
        }
    }

    companion object {

    }

    /**
     * Named logger used for the order-flow debug messages.
     */
    private val logger: Logger = LoggerFactory.getLogger("HomeFragment")

}
