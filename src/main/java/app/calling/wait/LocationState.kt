/*
 * Holds one process-wide origin, destination and current position, reached through a lazily
 * created instance; clear resets all three to null.
 */
package app.calling.wait

import com.dorrenor.module.ui.location.LatLon
import com.dorrenor.module.ui.location.LocationWrapper

class LocationState private constructor(){

    var origin : LocationWrapper? = null
    var destination : LocationWrapper? = null

    var position: LatLon? = null

    fun clear() {
        origin = null
        destination = null
        position = null
    }

    companion object {

        @JvmStatic
        val instance: LocationState by lazy {
            LocationState()
        }

    }
}
