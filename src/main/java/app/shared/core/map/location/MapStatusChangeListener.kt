/*
 * Both onMapStatusChangeStart overloads, with and without a reason code, are stubbed here.
 * onMapStatusChangeFinish alone is declared with a nullable status, so an override of it must
 * allow null.
 */
package app.shared.core.map.location

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus

/**
 * A map status listener that ignores what its subclass does not override.
 */
abstract class MapStatusChangeListener : BaiduMap.OnMapStatusChangeListener {
    override fun onMapStatusChangeStart(mapStatus: MapStatus) {}

    override fun onMapStatusChangeStart(mapStatus: MapStatus, reason: Int) {}

    override fun onMapStatusChange(mapStatus: MapStatus) {}

    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {}
}
