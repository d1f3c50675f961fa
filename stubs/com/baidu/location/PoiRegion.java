// Stand-in for the Baidu location SDK (not served by any registry here): the area a fix lies in.
package com.baidu.location;

public class PoiRegion {
    private final String name;

    public PoiRegion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
