// Stand-in for the Baidu search SDK (not served by any registry here): the places that search,
// reverse geocoding and the location stand-in answer from (places.csv beside this file).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceData {
    private static List<PoiInfo> places;

    public static synchronized List<PoiInfo> all() {
        if (places == null) {
            List<PoiInfo> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PlaceData.class.getResourceAsStream("/com/baidu/mapapi/search/places.csv"), StandardCharsets.UTF_8))) {
                in.readLine();
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split(",");
                    if (f.length < 10) continue;
                    PoiInfo p = new PoiInfo();
                    p.name = f[0]; p.address = f[1]; p.province = f[2]; p.city = f[3]; p.cityCode = f[4];
                    p.district = f[5]; p.street = f[6]; p.streetNumber = f[7];
                    p.location = new LatLng(Double.parseDouble(f[8]), Double.parseDouble(f[9]));
                    list.add(p);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The places nearest a point, nearest first. */
    public static List<PoiInfo> nearest(LatLng point, int count) {
        List<PoiInfo> sorted = new ArrayList<>(all());
        sorted.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(point, p.location)));
        return sorted.subList(0, Math.min(count, sorted.size()));
    }

    /** Places whose name or address holds the keyword, in the city when one is given. */
    public static List<PoiInfo> search(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return found;
        for (PoiInfo p : all()) {
            boolean inCity = city == null || city.isEmpty() || p.city.startsWith(city) || city.startsWith(p.city);
            if (inCity && (p.name.contains(keyword) || p.address.contains(keyword))) found.add(p);
        }
        return found;
    }
}
