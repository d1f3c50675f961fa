/*
 * Observes the location LiveData and hands each posted pair to a LocationCallback. Code 0 with a
 * non-null location goes to onLocationChanged; anything else goes to onFail with the code.
 * VenusLocationPlatform keeps one of these per tag for interval requests.
 */
package app.location;

import androidx.lifecycle.Observer;

import com.bralevex.library.location.common.LocationCallback;
import com.bralevex.library.location.common.entity.VenusLocation;

import kotlin.Pair;

/**
 * 将定位结果转发给回调
 */
public final class LocationChangeObserver<T> implements Observer<Pair<Integer, VenusLocation>> {

  private final LocationCallback locationCallback;

  public LocationChangeObserver( LocationCallback locationCallback) {
    super();
    this.locationCallback = locationCallback;
  }

  @Override
  public final void onChanged(Pair<Integer, VenusLocation> data) {
    // Code 0 with a null location still counts as a failure, so the callback receives onFail(0).
    if ((Integer)data.getFirst() == 0 && data.getSecond() != null) {
      LocationCallback callback = this.locationCallback;
      VenusLocation location = data.getSecond();
      callback.onLocationChanged(location);
    } else {
      this.locationCallback.onFail((Integer)data.getFirst());
    }

  }
}
