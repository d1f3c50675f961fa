// Stand-in for the Baidu search SDK (not served by any registry here): a driving route is the
// straight line between the ends, driven at 30 km/h; the answer arrives on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoutePlanSearch {
    /** Metres a second at 30 km/h. */
    static final double SPEED = 30000.0 / 3600;

    private OnGetRoutePlanResultListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        if (option.from == null || option.to == null || option.from.getLocation() == null || option.to.getLocation() == null) {
            result.error = SearchResult.ERRORNO.SEARCH_OPTION_ERROR;
        } else {
            // The answer always holds one route line with one step whose way points are just the
            // two ends, where the SDK's driving results give steps that follow the roads.
            DrivingRouteResult.DrivingStep step = new DrivingRouteResult.DrivingStep();
            step.wayPoints = Arrays.asList(option.from.getLocation(), option.to.getLocation());
            DrivingRouteResult.DrivingRouteLine line = new DrivingRouteResult.DrivingRouteLine();
            line.distance = (int) Math.round(DistanceUtil.getDistance(option.from.getLocation(), option.to.getLocation()));
            line.duration = (int) Math.round(line.distance / SPEED);
            line.steps = new ArrayList<>();
            line.steps.add(step);
            result.routeLines = new ArrayList<>();
            result.routeLines.add(line);
        }
        main.post(() -> { if (listener != null) listener.onGetDrivingRouteResult(result); });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
