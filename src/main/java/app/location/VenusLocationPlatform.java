/*
 * Fronts the Baidu view model for callers, turning each callback into an observer of that model's
 * location LiveData. Interval callbacks are kept in a map by tag so each can be detached on its
 * own. The underlying interval location is stopped only once the map is empty. One-shot callbacks
 * are attached with observeOnce and never enter the map. Mock and key settings pass straight
 * through to the view model, and a companion creates the single platform around the application
 * context.
 */
package app.location;

import android.app.Notification;
import android.content.Context;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.bralevex.library.location.common.LocationCallback;
import com.bralevex.library.location.common.LocationPlatform;
import com.bralevex.library.location.common.LocationViewModel;
import com.bralevex.library.location.common.entity.VenusLocation;
import com.bralevex.library.location.common.extens.CommonExtensKt;

import java.util.Iterator;

import kotlin.Pair;

/**
 * 定位封装
 */
public final class VenusLocationPlatform extends LocationPlatform {

  private LocationViewModel locationViewModel;

  /**
   * Maps each tag to the observer of a live interval callback. When it becomes empty,
   * stopIntervalLocation shuts the view model's interval down.
   */
  private ArrayMap<String, Observer<Pair<Integer, VenusLocation>>> observerMap;

  public VenusLocationPlatform( Context context) {
    super();
    this.locationViewModel = BaiduLocationViewModel.companion.getInstance(context);
    observerMap = new ArrayMap<>();
  }

  @Override
  public boolean getMockEnable() {
    return this.locationViewModel.getMockEnable();
  }

  @Override
  public void requestLocationInterval(long interval, int mode,  Notification notification, String tag,  LocationCallback locationCallback) {
    // A missing tag becomes a tag of its own, so two untagged calls never share one.
    if (tag == null || tag == null) {
      tag = java.util.UUID.randomUUID().toString();
    }

    // A repeated tag is ignored entirely: no new observer is added, and the running interval keeps
    // its settings.
    if (observerMap.containsKey(tag)) {
      return;
    }

    LocationChangeObserver<Object> observer = new LocationChangeObserver<>(locationCallback);
    // observeForever ties the observer to no lifecycle, so it stays until stopIntervalLocation
    // removes it. All requests post to this one LiveData, so the observer also receives one-shot
    // results.
    locationViewModel.getLocationChangedLiveData().observeForever(observer);

    observerMap.put(tag, observer);
    // Called for each new tag, but the view model ignores it while already INTERVAL. Later tags
    // therefore share the first call's interval and notification.
    locationViewModel.requestLocationInterval(interval, mode, notification);
  }

  @Override
  public void requestLocationOnce( LocationCallback locationCallback) {
    // The once observer is attached before the request starts, so an observer exists before the
    // listener can post a result.
    CommonExtensKt.observeOnce(locationViewModel.getLocationChangedLiveData(), new LocationOnceObserver<>(locationCallback));
    locationViewModel.requestLocationOnce();
  }

  @Override
  public void setApiKey( String apiKey) {
    locationViewModel.setApiKey(apiKey);
  }

  @Override
  public void setMockEnable(boolean enable) {
    this.locationViewModel.setMockEnable(enable);
  }

  @Override
  public void stopIntervalLocation( String tag) {
    // A null tag detaches every interval observer. A given tag detaches only its own, and an
    // unknown tag leaves the map unchanged.
    if (tag != null) {
      Observer<Pair<Integer, VenusLocation>> observer = observerMap.remove(tag);
      if (observer != null) {
        locationViewModel.getLocationChangedLiveData().removeObserver(observer);
      }
    } else {
      Iterable<Observer<Pair<Integer, VenusLocation>>> observers = observerMap.values();
      Iterator<Observer<Pair<Integer, VenusLocation>>> iterator = observers.iterator();

      while(iterator.hasNext()) {
        Observer<Pair<Integer, VenusLocation>> it = iterator.next();
        locationViewModel.getLocationChangedLiveData().removeObserver(it);
      }

      observerMap.clear();
    }

    // Interval location stops only when no tagged observer remains. For example, with two tags,
    // stopping one leaves location running for the other.
    if (observerMap.isEmpty()) {
      locationViewModel.stopIntervalLocation();
    }

  }

   static private  volatile VenusLocationPlatform instance;


  public static final VenusLocationPlatform getInstance() {
    return instance;
  }

  public static final void setInstance( VenusLocationPlatform platform) {
    instance = platform;
  }

  public static final VenusPlatformCompanion companion = new VenusPlatformCompanion();

  public static final class VenusPlatformCompanion{
    public VenusPlatformCompanion() {
    }

    /**
     * The new platform obtains the shared Baidu view model in its constructor, so every platform
     * call acts on one view model and one LiveData.
     */
    public VenusLocationPlatform getInstance( Context context) {
      VenusLocationPlatform platform = VenusLocationPlatform.getInstance();
      if (platform == null) {
        // 双重检查，保证只创建一个实例
        synchronized(this) {
          platform = VenusLocationPlatform.getInstance();
          if (platform == null) {
            Context applicationContext = context.getApplicationContext();
            platform = new VenusLocationPlatform(applicationContext);
            VenusLocationPlatform.setInstance(platform);
          }
        }
      }

      return platform;
    }
  }
}
