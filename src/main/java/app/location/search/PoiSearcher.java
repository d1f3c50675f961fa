/*
 * Runs keyword POI searches within a city through the map SDK's PoiSearch and hands results back
 * as lists of LocationWrapper. initSearch must be called first. It creates the PoiSearch and
 * registers the listener that filters, converts and delivers results. search then issues requests,
 * and release destroys the search object. Results arrive asynchronously through that listener,
 * which converts each located POI with toLocationWrapper.
 */
package app.location.search;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dorrenor.module.ui.location.LatLon;
import com.dorrenor.module.ui.location.LocationWrapper;

import app.util.ListUtils;
import app.location.listener.OnPoiResultListener;
import app.location.PoiQuery;

import java.util.List;

/**
 * @Description POI搜索
 */
public class PoiSearcher {

    /**
     * Stays null until initSearch runs, and search and release use it without a check.
     */
    public PoiSearch poiSearch;

    /**
     * Static bridge for the result lambda, which only forwards to the instance's
     * toLocationWrapper.
     */
    public static LocationWrapper convertPoi(PoiSearcher searcher, PoiInfo info) {
        return searcher.toLocationWrapper(info);
    }

    public void initSearch(final ResultCallback<LocationWrapper> callback) {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnPoiResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Any code other than NO_ERROR sends null to the callback. Callers must therefore
                // handle null as well as an empty list, which they get when every POI lacks a
                // location.
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // A POI without coordinates can't be a trip's point, so it is left out.
                    List<PoiInfo> located = new java.util.ArrayList<>();
                    for (PoiInfo info : poiResult.getAllPoi()) {
                        if (info.location != null) located.add(info);
                    }
                    List list = ListUtils.map(
                            located,
                            info -> convertPoi(PoiSearcher.this, info));
                    callback.onResult(list);
                } else {
                    callback.onResult(null);
                }
            }
        });
    }

    public void release() {
        poiSearch.destroy();
    }

    public void search(PoiQuery query) {
        // A null query is ignored and no callback fires for it.
        if (query == null) {
            return;
        }
        // Only the city, keyword and page number are sent, so every other search setting keeps the
        // SDK's default.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(query.getCity()).keyword(query.getKeyword()).pageNum(query.getPageNum()));
    }

    /**
     * Maps the POI's city to district and its name to street, and keeps the address as it is.
     */
    public final LocationWrapper toLocationWrapper(PoiInfo poiInfo) {
        LocationWrapper wrapper = new LocationWrapper();
        wrapper.setDistrict(poiInfo.city);
        wrapper.setAddress(poiInfo.getAddress());
        wrapper.setStreet(poiInfo.getName());

        // The search passes only POIs with coordinates.
        LatLng latLng = poiInfo.location;
        wrapper.setLatLon(new LatLon(latLng.latitude, latLng.longitude));
        return wrapper;
    }

    public interface ResultCallback<T> {
        void onResult(List<T> list);
    }
}
