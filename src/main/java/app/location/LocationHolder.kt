/*
 * One process-wide holder shares the newest location: code on any thread posts through
 * postLocation, and observers read locationData, a read-only view of it.
 */
package app.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralevex.library.location.common.entity.VenusLocation

/**
 * The latest location fix, for whoever observes it.
 */
class LocationHolder private constructor() {

    private val data = MutableLiveData<VenusLocation>()

    val locationData: LiveData<VenusLocation> get() = data

    fun postLocation(location: VenusLocation) {
        // If posts come faster than the main thread handles them, observers see only the last one.
        data.postValue(location)
    }

    companion object {
        private val instance = LocationHolder()

        @JvmStatic
        fun getInstance(): LocationHolder = instance
    }
}
