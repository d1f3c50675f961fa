/*
 * Holds the outcome of a point-of-interest search: a list of PoiItem entries plus a poiTag and key
 * string describing the search. Each PoiItem carries an id, title, city code and name, a snippet,
 * a distance kept as text, and three coordinate pairs for the entrance, the exit and the main
 * position. Items can be assembled with the nested Builder, which writes into one PoiItem in place
 * and returns that same instance from builder(). Item equality and hashing both rest on the main
 * lat/lng and the title, so equal items collapse to one entry in hash-based collections.
 */
package com.dorrenor.module.basecommon.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * poi搜索出来的结果封装
 */
public class SearchPoi implements Serializable {
    /**
     * Never initialised here, so it stays null until setItems or a direct assignment; callers must
     * handle a null list.
     */
    public List<PoiItem> items;
    public String poiTag;
    /**
     * Writable through setKey but with no getter, so readers use the public field directly.
     */
    public String key;

    public List<PoiItem> getItems() {
        return items;
    }

    public void setItems(List<PoiItem> items) {
        this.items = items;
    }

    public String getPoiTag() {
        return poiTag;
    }

    public void setPoiTag(String poiTag) {
        this.poiTag = poiTag;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static class PoiItem implements Serializable {
        public String poiId;
        public String title;
        public String cityCode;
        public String cityName;
        public String snippet;
        /**
         * Stored as a String, not a number, so any numeric comparison or sorting must parse it
         * first.
         */
        public String distance;
        public double enterLat;
        public double enterLng;
        public double exitLat;
        public double exitLng;
        public double lat;
        public double lng;

        public String getPoiId() {
            return poiId;
        }

        public void setPoiId(String poiId) {
            this.poiId = poiId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Returns enterLat; this accessor pair is spelled getEnterLag/setEnterLag, while the field
         * and the Builder method use enterLat.
         */
        public double getEnterLag() {
            return enterLat;
        }

        public void setEnterLag(double enterLat) {
            this.enterLat = enterLat;
        }

        public double getEnterLng() {
            return enterLng;
        }

        public void setEnterLng(double enterLng) {
            this.enterLng = enterLng;
        }

        public double getExitLat() {
            return exitLat;
        }

        public void setExitLat(double exitLat) {
            this.exitLat = exitLat;
        }

        public double getExitLng() {
            return exitLng;
        }

        public void setExitLng(double exitLng) {
            this.exitLng = exitLng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * Reads and writes the snippet field despite the getSnipet/setSnipet spelling.
         */
        public String getSnipet() {
            return snippet;
        }

        public void setSnipet(String snipet) {
            this.snippet = snipet;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof PoiItem) {
                PoiItem item = (PoiItem) obj;
                // Two items match only when lat and lng are exactly equal (plain ==, no tolerance)
                // and the other item's title is non-empty and equals this title. For example, two
                // items at 31.2, 121.5 titled "Station" are equal. The same pair with a null or
                // empty title never matches, and 31.2000001 against 31.2 does not match either.
                if (item.lat == lat && item.lng == lng && !TextUtils.isEmpty(item.title) && item.title.equals(title)) {
                    return true;
                }
            }
            return false;
        }

        /** Built from the fields equals compares, so equal items hash alike. */
        @Override
        public int hashCode() {
            return java.util.Objects.hash(lat, lng, title);
        }


        /**
         * Fluent builder that fills one PoiItem created in its constructor; each setter returns
         * this so that calls can be chained.
         */
        public static class Builder {
            public PoiItem item;

            public Builder() {
                item = new PoiItem();
            }

            public Builder poiId(String id) {
                item.poiId = id;
                return this;
            }

            public Builder title(String title) {
                item.title = title;
                return this;
            }

            public Builder cityCode(String code) {
                item.cityCode = code;
                return this;
            }

            public Builder cityName(String name) {
                item.cityName = name;
                return this;
            }

            public Builder snippet(String snippet) {
                item.snippet = snippet;
                return this;
            }

            public Builder distance(String distance) {
                item.distance = distance;
                return this;
            }

            public Builder enterLat(double lat) {
                item.enterLat = lat;
                return this;
            }

            public Builder enterLng(double lng) {
                item.enterLng = lng;
                return this;
            }

            public Builder exitLat(double lat) {
                item.exitLat = lat;
                return this;
            }

            public Builder exitLng(double lng) {
                item.exitLng = lng;
                return this;
            }

            public Builder lat(double lat) {
                item.lat = lat;
                return this;
            }

            public Builder lng(double lng) {
                item.lng = lng;
                return this;
            }

            /**
             * Returns the builder's own item, not a copy, so any builder calls made after this
             * still change the returned object; use a new Builder for each item.
             */
            public PoiItem builder() {
                return item;
            }
        }
    }
}
