/*
 * Turns one Baidu location result into a VenusLocation tagged with the Baidu map type. First it
 * derives a location type from the result's locType, and for locType 161 also from its network
 * location type. It then parses the result's time string and picks a POI name. Last, it copies
 * coordinates, accuracy status and address parts into the builder. The single instance has no
 * fields, so every caller can share it.
 */
package app.location;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.bralevex.library.location.common.data.MapType;
import com.bralevex.library.location.common.entity.VenusLocation;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * 百度定位结果转换
 */
public final class BDLocationConverter {

  /**
   * The only instance; the private constructor stops any other from being made.
   */
  static public final BDLocationConverter instance = new BDLocationConverter();

  private BDLocationConverter() {
  }

  public final VenusLocation convert(BDLocation bdLocation) {
    float accuracyKm = 0.0F;
    float bearing = 0.0F;
    double altitude = 0.0D;
    float speed = 0.0F;
    int locationType = 0;
    String poiName = null;
    // locationType stays 0 for any locType other than 61, 66 and 161, and for 161 with a network
    // type other than the three listed. In those cases radius, direction, altitude and speed also
    // stay at zero.
    switch(bdLocation.getLocType()) {
      case 61:
        locationType = 1;
        accuracyKm = bdLocation.getRadius();
        bearing = bdLocation.getDirection();
        altitude = bdLocation.getAltitude();
        speed = bdLocation.getSpeed();
        break;
      case 66:
        locationType = 4;
        break;
      case 161: {
        // 按网络定位类型区分
        String networkLocationType = bdLocation.getNetworkLocationType();
        // Only this network type and locType 61 fill radius, direction, altitude and speed. The
        // "wf" and "cl" cases set type 2 or 3 and leave those values at zero.
        if ("11".equals(networkLocationType)) {
          locationType = 1;
          accuracyKm = bdLocation.getRadius();
          bearing = bdLocation.getDirection();
          altitude = bdLocation.getAltitude();
          speed = bdLocation.getSpeed();
        } else if ("wf".equals(networkLocationType)) {
          locationType = 2;
        } else if ("cl".equals(networkLocationType)) {
          locationType = 3;
        }
        break;
      }
      default:
        break;
    }

    long timestamp = 0L;

    try {
      // The pattern has no zone, so the string is read in the device's default time zone. A null,
      // empty or malformed time throws, and the catch falls back to the current clock, so the
      // timestamp never stays at 0.
      Date date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).parse(bdLocation.getTime());
      timestamp = date != null ? date.getTime() : System.currentTimeMillis();
    } catch (Exception e) {
      timestamp = System.currentTimeMillis();
    }

    PoiRegion poiRegion = bdLocation.getPoiRegion();
    // The POI region's name wins. The POI list is read only when the region is missing or has no
    // name.
    poiName = poiRegion == null ? null : poiRegion.getName();
    if (poiName == null) {
      Collection poiList = bdLocation.getPoiList();
      boolean poiListEmpty;
      if (poiList != null && !poiList.isEmpty()) {
        poiListEmpty = false;
      } else {
        poiListEmpty = true;
      }

      if (!poiListEmpty) {
        // Element 0 supplies the name; for example, a list of three POIs yields the first one's
        // name.
        Object firstPoi = bdLocation.getPoiList().get(0);
        poiName = ((Poi)firstPoi).getName();
      }
    }

    VenusLocation.Builder builder = (new VenusLocation.Builder()).mapType(MapType.BAIDU.getType()).locationTime(timestamp).locationType(locationType).provider(bdLocation.getLocTypeDescription()).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).accuracy(accuracyKm).bearing(bearing).altitude(altitude).speed(speed);
    boolean gpsAccuracyBad;
    // Only status 3 marks GPS accuracy as bad; any other value gives false.
    if (bdLocation.getGpsAccuracyStatus() == 3) {
      gpsAccuracyBad = true;
    } else {
      gpsAccuracyBad = false;
    }

    builder = builder.gpsAccuracyBad(gpsAccuracyBad).country(bdLocation.getCountry()).province(bdLocation.getProvince()).city(bdLocation.getCity()).cityCode(bdLocation.getCityCode()).district(bdLocation.getDistrict()).town(bdLocation.getTown()).street(bdLocation.getStreet()).streetNum(bdLocation.getStreetNumber()).address(bdLocation.getLocationDescribe());
    // aoiName is set only when some name was found, otherwise the builder keeps its own default.
    if (poiName != null) {
      builder.aoiName(poiName);
    }

    return builder.build();
  }
}
