// Stand-in for the Baidu search SDK (not served by any registry here): searches the place data
// by keyword within a city, a page at a time; answers on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiResult result = new PoiResult();
        List<PoiInfo> found = PlaceData.search(option.city, option.keyword);
        int from = option.pageNum * option.pageCapacity;
        result.currentPageNum = option.pageNum;
        result.totalPageNum = (found.size() + option.pageCapacity - 1) / option.pageCapacity;
        if (from >= found.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.pois = found.subList(from, Math.min(found.size(), from + option.pageCapacity));
        }
        main.post(() -> { if (listener != null) listener.onGetPoiResult(result); });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
