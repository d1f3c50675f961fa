/*
 * Each showRouteTransition call starts one asynchronous driving search with a fresh
 * RoutePlanSearch and does all drawing in its result callback, which destroys the search as soon
 * as a result arrives. mapLayerEnabled is read only inside that callback, so a change made while a
 * search is pending still decides whether the camera moves. The single shared instance holds that
 * one flag for every caller.
 */
package app.shared.core.map.location

import android.util.Pair
import android.view.View
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.core.SearchResult
import com.dorrenor.module.basecommon.entity.event.RouteLineEvent
import org.greenrobot.eventbus.EventBus

/**
 * Plans a driving route between two points and draws it: the line, the start and end views as
 * markers, and the camera on the whole route while the map layer is on (a user's drag turns it
 * off). The route's length goes out as a RouteLineEvent.
 */
class LocationService private constructor() {

    private var mapLayerEnabled = true

    fun setMapLayerEnabled(enabled: Boolean) {
        mapLayerEnabled = enabled
    }

    fun showRouteTransition(pair: Pair<View, View>?, map: BaiduMap?, from: PlanNode, to: PlanNode) {
        val search = RoutePlanSearch.newInstance()
        search.setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
            override fun onGetDrivingRouteResult(result: DrivingRouteResult) {
                search.destroy()
                val line = result.routeLines?.firstOrNull()
                // A failed search or one without a route draws nothing and posts no event. When
                // several routes come back, only the first is used.
                if (result.error != SearchResult.ERRORNO.NO_ERROR || line == null) return
                // The way points of every step are joined in step order; the first and last of
                // them anchor the start and end markers.
                val points = line.allStep.flatMap { it.wayPoints }
                // A null map skips all drawing, but the event below is still posted.
                if (map != null) {
                    map.addOverlay(PolylineOptions().width(12).points(points))
                    pair?.first?.let { map.addOverlay(MarkerOptions().position(points.first()).icon(BitmapDescriptorFactory.fromView(it))) }
                    pair?.second?.let { map.addOverlay(MarkerOptions().position(points.last()).icon(BitmapDescriptorFactory.fromView(it))) }
                    if (mapLayerEnabled) {
                        val bounds = LatLngBounds.Builder()
                        points.forEach { bounds.include(it) }
                        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()))
                    }
                }
                EventBus.getDefault().post(RouteLineEvent(line.duration, line.distance))
            }
        })
        search.drivingSearch(DrivingRoutePlanOption().from(from).to(to))
    }

    companion object {
        private val instance = LocationService()

        @JvmStatic
        fun getInstance(): LocationService = instance
    }
}
