/*
 * Wraps a Baidu MapView that is bound after construction. Binding sets gestures and the
 * my-location icon, reports map status changes to a MapStatusCallback, and reverse-geocodes the
 * map center after a user drag, passing the resolved address to addressListener. Markers are built
 * from a drawable resource id or a View. Those made through replaceMarker are kept by tag, and one
 * shared forwarder sends taps to per-marker callbacks. Owner lifecycle events reach the MapView,
 * and most map calls do nothing until bindMapView has set mBaiduMap.
 */
package cn.dorrenor.ldcx.app.presenters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.ListUtils
import app.shared.core.map.location.LocationService
import app.shared.core.map.location.MapStatusChangeListener
import cn.dorrenor.ldcx.xpassenger.R
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.route.PlanNode
import com.blankj.utilcode.util.SizeUtils
import com.dorrenor.module.ui.location.LatLon
import com.bralevex.library.location.common.entity.VenusLocation

/**
 * The geocoder and its result listener are set up at construction, so reverseGeocode works even
 * before bindMapView; the view is bound later and can be missing.
 */
class MapHelper(
    private val context: Context,
    bundle: Bundle?,
    val statusListener: MapStatusCallback
) : DefaultLifecycleObserver {

    /**
     * Receives reverse-geocode results; while it is null, resolved addresses are dropped.
     */
    var addressListener: AddressCallback? = null

    /**
     * Jumps straight to zoom 18 with no animation. Being a non-gesture change, it pauses reverse
     * geocoding for that move.
     */
    fun setMapCenter(latitude: Double, longitude: Double) {
        val latLng = LatLng(latitude, longitude)
        val update: MapStatusUpdate =
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder()
                    .target(latLng)
                    .zoom(18f)
                    .build()
            )
        mBaiduMap?.setMapStatus(update)
    }

    /**
     * geoEnabled is only read when a status change finishes, and bindMapView's listener rewrites
     * it at every change start, so a manual setting lasts only until the next map move.
     */
    fun resumeGeoSearch() {
        geoEnabled = true
    }

    fun pauseGeoSearch() {
        geoEnabled = false
    }

    fun buildPlanNode(latitude: Double, longitude: Double): PlanNode {
        return PlanNode.withLocation(LatLng(latitude, longitude))
    }

    /**
     * Flips a flag on the shared LocationService; a user gesture turns it off and bindMapView
     * turns it on.
     */
    fun enableMapLayer(){
        LocationService.getInstance().setMapLayerEnabled(true)
    }

    fun disableMapLayer(){
        LocationService.getInstance().setMapLayerEnabled(false)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * The MapView must follow the host's resume, pause and destroy, so these callbacks forward to
     * it when a view is bound.
     */
    override fun onResume(owner: LifecycleOwner) {
        mMapLView?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        mMapLView?.onPause()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Destroys the view first, then frees the geocoder, markers and icon bitmaps through release.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mMapLView?.onDestroy()
        release()
    }

    /**
     * A null list draws nothing. Each call adds another 20 px textured line without removing older
     * ones; only clearOverlays removes them.
     */
    fun drawPolyline(points: List<LatLng>?, resId: Int) {
        if (points != null) {
            // 添加路线（轨迹）
            val mCustomTexture = BitmapDescriptorFactory.fromResource(resId)
            val mPolyline = PolylineOptions().width(20).customTexture(mCustomTexture).points(points)
            mBaiduMap?.addOverlay(mPolyline)
        }
    }

    fun saveState(outState: Bundle){
        mMapLView?.onSaveInstanceState(outState)
    }

    /**
     * The cast throws ClassCastException for any view that is not a MapView. Only zoom gestures
     * stay on; overlook and rotate are turned off.
     */
    fun bindMapView(view: View) {
        mMapLView = view as MapView
        mBaiduMap = mMapLView?.map
        val settings: UiSettings? = mBaiduMap?.uiSettings
        settings?.isZoomGesturesEnabled = true
        //隐藏缩放按钮
        mMapLView?.showZoomControls(false)
        //禁止俯视手势
        settings?.isOverlookingGesturesEnabled = false
        //禁止旋转手势
        settings?.isRotateGesturesEnabled = false

        val overlayImageResource: Int =
            R.drawable.ic_navigation

        // The navigation icon is scaled to 15 by 20 dp; on a 3x screen that is 45 by 60 px.
        val bitmap = BitmapFactory.decodeResource(context.resources, overlayImageResource)
        val image = BitmapDescriptorFactory.fromBitmap(
            Bitmap.createScaledBitmap(
                bitmap,
                SizeUtils.dp2px(15F),
                SizeUtils.dp2px(20F),
                true
            )
        )

        // NORMAL mode with direction enabled rotates the icon by the fix's bearing; both
        // accuracy-circle colors have alpha 0, so no circle shows.
        val myLocationConfiguration = MyLocationConfiguration(
            MyLocationConfiguration.LocationMode.NORMAL, true,
            image, Color.argb(0, 0, 0, 0),
            Color.argb(0, 0, 0, 0)
        )

        mBaiduMap?.setMyLocationConfiguration(myLocationConfiguration)

        // The first load is reported as a finish with no matching start.
        mBaiduMap?.setOnMapLoadedCallback(object : BaiduMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                statusListener.onStatusFinish()
            }
        })
        mBaiduMap?.setOnMapStatusChangeListener(object : MapStatusChangeListener() {
            // A drag turns geocoding on and the map layer off. Programmatic moves (setMapCenter,
            // animateToLatLng, fitBounds) turn geocoding off, so they trigger no lookup.
            override fun onMapStatusChangeStart(mapStatus: MapStatus, reason: Int) {
                statusListener.onStatusStart()
                // 用户手势触摸移动地图
                if (reason == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE) {
                    resumeGeoSearch()
                    disableMapLayer()
                } else {
                    //非手势触发的地图状态变化
                    pauseGeoSearch()
                }
            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                statusListener.onStatusFinish()
                // Throws NullPointerException if the SDK passes a null status.
                val target = mapStatus?.target!!
                if (geoEnabled) {
                    reverseGeocode(target.latitude, target.longitude)
                }
            }
        })
        // After binding, the layer is on and geocoding is enabled.
        enableMapLayer()
        resumeGeoSearch()
    }

    /**
     * Redraws the map with its current overlays.
     */
    fun refresh() {
        mMapLView?.invalidate()
    }

    /**
     * Removes every overlay, including markers and route lines drawn by this class.
     */
    fun clearOverlays(){
        mBaiduMap?.clear()
    }

    /**
     * The created marker is not kept by tag, so it cannot be replaced later. data must be an Int
     * resource id or a View; anything else adds nothing.
     */
    fun <T> showMarker(
        position: LatLon,
        data: T,
        srcArgs: Bundle? = null,
        callback: ExtraInfoCallback? = null
    ) {
        createMarker(position, data, srcArgs, callback)
    }

    /**
     * The bounds span exactly the two points; the update adds no padding.
     */
    fun fitBounds(start: LatLon, end: LatLon){
        val builder = LatLngBounds.Builder()
        builder.include(LatLng(start.latitude, start.longitude))
        builder.include(LatLng(end.latitude, end.longitude))
        mBaiduMap?.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()))
    }

    /**
     * Clearing markers drops every tag, and clearing markerCallbacks stops taps from reaching any
     * callback; each descriptor from createMarker has its bitmap recycled.
     */
    fun release() {
        geocoder.destroy()
        mBaiduMap?.hideInfoWindow()
        if (mMarker == null || mMarker?.isRemoved == false) {
            mMarker?.remove()
        }

        markers.clear()
        markerCallbacks.clear()

        icons.forEach {
            it?.recycle()
        }
    }

    fun disableMyLocation() {
        mBaiduMap?.isMyLocationEnabled = false
    }

    fun enableMyLocation() {
        mBaiduMap?.isMyLocationEnabled = true
    }

    /**
     * A null location resends the last stored fix, and before any fix it sends null. The bearing
     * becomes the direction that turns the icon.
     */
    fun updateLocation(location: VenusLocation?) {
        if (location != null) {
            this.locationData = MyLocationData.Builder()
                .accuracy(location.accuracy)
                .direction(location.bearing)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()
        }

        mBaiduMap?.setMyLocationData(locationData)
    }

    /**
     * Animates to zoom 18; this counts as a non-gesture move, so it pauses geocoding.
     */
    fun animateToLatLng(latitude: Double, longitude: Double) {
        mBaiduMap?.animateMapStatus(
            MapStatusUpdateFactory.newLatLngZoom(
                LatLng(
                    latitude,
                    longitude
                ), 18f
            )
        )
    }

    /**
     * Both endpoints are turned into PlanNodes, and the pair is passed on unchanged along with the
     * bound map.
     */
    fun showRouteTransition(pair: Pair<View, View>?, start: LatLon, end: LatLon){
        LocationService.getInstance().showRouteTransition(pair, mBaiduMap, buildPlanNode(start.latitude, start.longitude), buildPlanNode(end.latitude, end.longitude))
    }

    /**
     * Each tag keeps at most one marker on the map. A second replaceMarker("car", …) removes the
     * first marker and its callback before adding the new one. If creation fails, the tag maps to
     * null.
     */
    fun <T> replaceMarker(
        tag: String,
        position: LatLon,
        data: T,
        args: Bundle? = null,
        callback: ExtraInfoCallback? = null
    ) {
        val marker = markers[tag]
        if (marker != null && !marker.isRemoved) {
            marker.remove()
        }
        marker?.let { markerCallbacks.remove(it) }

        val newMarker = createMarker(position, data, args, callback)
        markers[tag] = newMarker
    }

    /**
     * The icon kind is chosen by data's runtime type: an Int is read as a drawable resource, and a
     * View is drawn into a bitmap at this moment.
     */
    private fun <T> createMarker(
        position: LatLon,
        data: T,
        srcArgs: Bundle?,
        callback: ExtraInfoCallback?
    ): Marker? {
        val icon: BitmapDescriptor?
        if (data is Int) {
            icon = BitmapDescriptorFactory.fromResource(data)
        } else if (data is View) {
            icon = BitmapDescriptorFactory.fromView(data)
        } else {
            return null
        }

        // The descriptor is tracked before the overlay is added, so release recycles it even when
        // no map is bound.
        icons.add(icon)

        val targetPos = LatLng(
            position.latitude,
            position.longitude
        )
        val options: MarkerOptions = MarkerOptions()
            .position(targetPos)
            .icon(icon)
            .zIndex(9)
            .draggable(false)

        // The bundle is what the callback receives on a tap; markers without a callback are not
        // clickable.
        options.extraInfo(srcArgs)
        options.clickable(callback != null)

        // One forwarder is created on first use and reads markerCallbacks live. Removing it before
        // setting it again keeps it from being registered twice.
        val listener = markerClickListener
        if (listener == null) {
            markerClickListener = MarkerClickForwarder(markerCallbacks)
        } else {
            mBaiduMap?.removeMarkerClickListener(listener)
        }
        mBaiduMap?.setOnMarkerClickListener(markerClickListener)
        // Without a bound map there is no marker.
        val marker = mBaiduMap?.addOverlay(options) as Marker?
        // A tap goes to the callback its own marker was made with.
        if (marker != null && callback != null) markerCallbacks[marker] = callback
        return marker
    }

    /**
     * The lookup is asynchronous, and the result arrives in the listener set in init. A direct
     * call ignores geoEnabled.
     */
    fun reverseGeocode(latitude: Double, longitude: Double) {
        geocoder.reverseGeoCode(
            ReverseGeoCodeOption()
                .location(LatLng(latitude, longitude))
                .pageNum(0)
                .pageSize(10)
        )
    }

    /**
     * Starts true, so the first drag end already resolves an address.
     */
    private var geoEnabled: Boolean = true

    private var mMapLView: MapView? = null

    private var mBaiduMap: BaiduMap? = null

    private var markerClickListener: BaiduMap.OnMarkerClickListener? = null
    /**
     * Keyed by the Marker instance the map returned, and shared with the click forwarder.
     */
    private val markerCallbacks = HashMap<Marker, ExtraInfoCallback>()

    /**
     * Keeps the last non-null fix for updateLocation to resend.
     */
    private var locationData: MyLocationData? = null

    private var mMarker: Marker? = null

    /**
     * Tag to marker; a null value means the last creation for that tag failed.
     */
    private val markers: HashMap<String, Marker?> = HashMap()

    private val icons: ArrayList<BitmapDescriptor?> = ArrayList()

    /**
     * Created once and destroyed in release.
     */
    private var geocoder: GeoCoder = GeoCoder.newInstance()

    init {

        geocoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            // Forward geocoding is never requested here, so its results are ignored.
            override fun onGetGeoCodeResult(result: GeoCodeResult?) {

            }

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                // Null or failed lookups are dropped silently, and the listener is not told.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return
                }
                val details = result.address

                // For "North Gate,200 m east" the main address is "North Gate"; without a comma it
                // is the whole text.
                val mark = result.sematicDescription
                // 取语义描述中的第一段作为主地址
                val main = mark.split(",")[0]

                // The resolved coordinates become the center passed to the listener.
                val lt = result.location.let {
                    LatLon(it.latitude, it.longitude)
                }
                addressListener?.onAddressResolved(main, details, lt)
            }
        })
    }

    /**
     * A null point converts to (0.0, 0.0).
     */
    object LatLonConverter : ListUtils.Converter<LatLon?, LatLng> {
        override fun convert(point: LatLon?): LatLng {
            return toLatLng(point)
        }

        fun toLatLng(point: LatLon?): LatLng {
            return LatLng(point?.latitude ?: 0.0, point?.longitude ?: 0.0)
        }
    }
    /**
     * Clears all overlays first, tagged markers included, then adds start and end markers without
     * callbacks. The line is drawn only when there are at least two middle points, so a single
     * point gives markers only.
     */
    fun drawRoute(startPT: LatLon, endPT: LatLon, middlePTS: List<LatLon?>?, resId: Int){
        clearOverlays()
        showMarker(startPT, R.drawable.mappoint_start)
        showMarker(endPT, R.drawable.mappoint_end)
        if(middlePTS != null && middlePTS.size >= 2) {
            drawPolyline(ListUtils.map(middlePTS, LatLonConverter), resId)
        }
    }

    /**
     * onStatusStart fires at every change start; onStatusFinish fires at every change end and once
     * at map load.
     */
    interface MapStatusCallback {
        fun onStatusStart()
        fun onStatusFinish()
    }

    interface AddressCallback {
        fun onAddressResolved(main: String, details: String, center: LatLon)
    }

    /**
     * Receives the extra-info bundle given when the marker was created.
     */
    interface ExtraInfoCallback {
        fun onExtraInfo(data: Bundle)
    }

    /**
     * Returns true for every tap, so a click is consumed even when the marker has no callback.
     */
    private class MarkerClickForwarder(private val callbacks: Map<Marker, ExtraInfoCallback>) :
        BaiduMap.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker?): Boolean {
            if (marker != null) {
                callbacks[marker]?.onExtraInfo(marker.extraInfo)
            }
            return true
        }
    }
}
