// Stand-in for the Baidu search SDK (not served by any registry here): reverse geocoding from the
// place data: the address of the nearest place, and the two nearest names as the description.
// Answers arrive on the main thread, as the SDK's do.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option == null || option.location == null) {
            result.error = SearchResult.ERRORNO.SEARCH_OPTION_ERROR;
        } else {
            List<PoiInfo> near = PlaceData.nearest(option.location, 2);
            result.location = option.location;
            result.address = near.get(0).address;
            result.sematicDescription = near.get(0).name + "附近" + (near.size() > 1 ? "," + near.get(1).name + "附近" : "");
        }
        main.post(() -> { if (listener != null) listener.onGetReverseGeoCodeResult(result); });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
