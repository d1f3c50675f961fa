// Stand-in for the Baidu map SDK (not served by any registry here): an icon on the map.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        // Only the reference is dropped and Bitmap.recycle is not called, whereas the SDK recycles
        // the bitmap.
        bitmap = null;
    }
}
