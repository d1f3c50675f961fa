// Stand-in for the Baidu search SDK (not served by any registry here): the routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {
    List<DrivingRouteLine> routeLines;

    public List<DrivingRouteLine> getRouteLines() { return routeLines; }

    public static class DrivingRouteLine {
        int distance;
        int duration;
        List<DrivingStep> steps;

        /** Metres. */
        public int getDistance() { return distance; }
        /** Seconds. */
        public int getDuration() { return duration; }
        public List<DrivingStep> getAllStep() { return steps; }
    }

    public static class DrivingStep {
        List<LatLng> wayPoints;

        public List<LatLng> getWayPoints() { return wayPoints; }
    }
}
