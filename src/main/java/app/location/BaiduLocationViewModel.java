/*
 * Runs Baidu location requests and posts each outcome to the inherited location LiveData as a pair
 * of a code and a VenusLocation. Success posts 0 with a converted location; anything else posts
 * error code 1 with null. A one-shot request builds its own throwaway LocationClient and moves the
 * mode from NONE to ONCE and back to NONE. An interval request reuses a lazily created shared
 * client and sets INTERVAL until stopIntervalLocation stops it, drops it and resets the mode to
 * NONE. The mode is what stops a new request from starting while another one runs. A companion
 * creates the single instance around the application context.
 */
package app.location;

import android.app.Notification;
import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bralevex.library.location.common.LocationViewModel;
import com.bralevex.library.location.common.data.LocationMode;
import com.bralevex.library.location.common.entity.VenusLocation;

import kotlin.Pair;

/**
 * 百度位置服务
 */
public final class BaiduLocationViewModel extends LocationViewModel {

  private Context context;

  private LocationClient client;

  /**
   * Builds the base options both request kinds share. Address, description and POI list are
   * requested so the converter has region, POI and address fields to read. Simulated GPS follows
   * getMockEnable at the moment of the call, so a change to the mock flag affects only later
   * requests.
   */
  private final LocationClientOption createLocationOption() {
    LocationClientOption option = new LocationClientOption();

    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

    option.coorType = "gcj02";

    option.openGps = true;
    option.setIsNeedAddress(true);
    option.setIsNeedLocationDescribe(true);

    option.setIsNeedLocationPoiList(true);

    option.enableSimulateGps = this.getMockEnable();

    option.setIgnoreKillProcess(false);
    option.isIgnoreCacheException = true;
    return option;
  }

  public BaiduLocationViewModel( Context context) {
    super();
    this.context = context;
  }

  /**
   * Lazily creates the interval client from the application context and keeps it until
   * stopIntervalLocation clears it. The next interval request then gets a fresh client.
   */
  private final LocationClient getClient() {
    LocationClient currentClient = this.client;
    if (currentClient == null) {

      currentClient = new LocationClient(context.getApplicationContext());
      this.client = currentClient;
    }

    return currentClient;
  }

  @Override
  public void requestLocationOnce() {
    LocationMode mode = this.getLocationMode();
    // Only NONE starts a request; in ONCE or INTERVAL the call does nothing and posts nothing.
    switch(mode) {
      case NONE:
        final LocationClientOption option = this.createLocationOption();
        // A scan span of 0 together with isOnceLocation makes this client report once. It is
        // separate from the shared client, so stopping it leaves a running interval client alone.
        option.isOnceLocation = true;
        option.scanSpan = 0;
        option.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        final LocationClient locationClient = new LocationClient(context.getApplicationContext());
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
          @Override
          public void onReceiveLocation(BDLocation location) {
            if (location != null) {
              int locType = location.getLocType();
              // Only loc types 61, 66 and 161 are converted. Every other type posts error code 1
              // with a null location, the same as a null result.
              if (locType != 61 && locType != 66 && locType != 161) {
                BaiduLocationViewModel.this.getLocationChangedLiveData().postValue(new Pair<>(BaiduLocationViewModel.this.getErrorCode(), (VenusLocation)null));
              } else {
                VenusLocation newLocation = BDLocationConverter.instance.convert(location);
                BaiduLocationViewModel.this.getLocationChangedLiveData().postValue(new Pair<>(0, newLocation));
              }
            } else {
              BaiduLocationViewModel.this.getLocationChangedLiveData().postValue(new Pair<>(BaiduLocationViewModel.this.getErrorCode(), (VenusLocation)null));
            }

            // Stops after the first result and returns to NONE, so the next one-shot can run; an
            // interval started meanwhile keeps its mode.
            locationClient.stop();
            if (BaiduLocationViewModel.this.getLocationMode() == LocationMode.ONCE) {
              BaiduLocationViewModel.this.setLocationMode(LocationMode.NONE);
            }
          }
        });
        locationClient.start();
        // Setting ONCE makes a repeated call before the result arrives fall into the switch's
        // default and be ignored.
        this.setLocationMode(LocationMode.ONCE);
        break;
      default:
        break;
    }
  }

  @Override
  public void requestLocationInterval(final long interval, int locType, Notification notification) {
    // Ignored while INTERVAL is active, so the first call's interval and notification stay in
    // force until stopIntervalLocation.
    if (this.getLocationMode() != LocationMode.INTERVAL) {
      LocationClientOption option = this.createLocationOption();
      // The long interval is narrowed to int for the option's scan span.
      option.scanSpan = (int)interval;

      LocationClient locationClient = this.getClient();
      locationClient.setLocOption(option);
      // Each accepted call registers a listener on the shared client. stopIntervalLocation
      // discards that client, so its listeners are not present on the next client getClient
      // builds.
      locationClient.registerLocationListener(new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
          if (location != null) {
            int receivedType = location.getLocType();
            if (receivedType != 61 && receivedType != 66 && receivedType != 161) {
              BaiduLocationViewModel.this.getLocationChangedLiveData().postValue(new Pair<>(BaiduLocationViewModel.this.getErrorCode(), (VenusLocation)null));
            } else {
              VenusLocation newLocation = BDLocationConverter.instance.convert(location);
              BaiduLocationViewModel.this.getLocationChangedLiveData().postValue(new Pair<>(0, newLocation));
            }
          } else {
            BaiduLocationViewModel.this.getLocationChangedLiveData().postValue(new Pair<>(BaiduLocationViewModel.this.getErrorCode(), (VenusLocation)null));
          }

        }
      });
      // Foreground mode is enabled only when a notification is given, passing locType and the
      // notification to the client.
      if (notification != null) {
        locationClient.enableLocInForeground(locType, notification);
      }

      locationClient.start();
      this.setLocationMode(LocationMode.INTERVAL);
    }

  }

  @Override
  public void stopIntervalLocation() {
    // Foreground mode is turned off before the client stops. Both steps are skipped when no
    // interval client exists, yet the mode is still reset to NONE.
    LocationClient currentClient = this.client;
    if (currentClient != null) {
      currentClient.disableLocInForeground(true);
    }

    currentClient = this.client;
    if (currentClient != null) {
      currentClient.stop();
    }

    // Clearing the reference makes the next getClient build a new client.
    this.client = (LocationClient)null;
    this.setLocationMode(LocationMode.NONE);
  }

   /**
    * volatile, so the companion's unlocked first read sees an instance that another thread has
    * fully published.
    */
   static private  volatile BaiduLocationViewModel instance;

  public static final BaiduLocationViewModel getInstance() {
    return instance;
  }

  public static final void setInstance( BaiduLocationViewModel viewModel) {
    instance = viewModel;
  }

  public static final BaiduViewModelCompanion companion = new BaiduViewModelCompanion();

  /**
   * The single failure code, posted both for a null result and for an unaccepted loc type.
   */
  private final int getErrorCode() {
    return 1;
  }

  public static final class BaiduViewModelCompanion {
    public BaiduViewModelCompanion() {
    }

    /**
     * Stores the application context rather than the one passed in, so the long-lived singleton
     * holds no Activity. The read outside the lock avoids locking once the instance exists.
     */
    public BaiduLocationViewModel getInstance( Context context) {
      BaiduLocationViewModel viewModel = BaiduLocationViewModel.getInstance();
      if (viewModel == null) {
        // 双重检查，保证只创建一个实例
        synchronized(this) {
          viewModel = BaiduLocationViewModel.getInstance();
          if (viewModel == null) {
            Context applicationContext = context.getApplicationContext();
            viewModel = new BaiduLocationViewModel(applicationContext);
            BaiduLocationViewModel.setInstance(viewModel);
          }
        }
      }

      return viewModel;
    }
  }

  /**
   * Accepts the key and ignores it; the Baidu client here is set up without one.
   */
  @Override
  public void setApiKey( String apiKey) {
  }
}
