// Stand-in for the Baidu map SDK (not served by any registry here): a plain view that holds a
// BaiduMap, draws its lines, markers and own position on a flat background (no tiles), moves the
// map under a drag and hands marker taps to the map's listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
    }

    public BaiduMap getMap() { return map; }

    /**
     * This is empty because no zoom buttons exist here, whereas the SDK shows or hides them.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * This is empty, as is onPause, whereas the SDK resumes and pauses its rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("map_lat", map.getMapStatus().target.latitude);
        outState.putDouble("map_lon", map.getMapStatus().target.longitude);
        outState.putFloat("map_zoom", map.getMapStatus().zoom);
    }

    private double metersPerPixel() {
        MapStatus s = map.getMapStatus();
        return 156543.03392 * Math.cos(Math.toRadians(s.target.latitude)) / Math.pow(2, s.zoom);
    }

    /** Where a point falls in the view, the map's target at the centre. */
    public PointF toScreen(LatLng p) {
        MapStatus s = map.getMapStatus();
        double mpp = metersPerPixel();
        // This uses a flat approximation around the target rather than the SDK's Mercator
        // projection, so far points drift.
        double dx = (p.longitude - s.target.longitude) * 111320 * Math.cos(Math.toRadians(s.target.latitude)) / mpp;
        double dy = (p.latitude - s.target.latitude) * 110540 / mpp;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 - dy));
    }

    private LatLng fromScreenOffset(LatLng from, float dx, float dy) {
        double mpp = metersPerPixel();
        double lat = from.latitude + dy * mpp / 110540;
        double lon = from.longitude - dx * mpp / (111320 * Math.cos(Math.toRadians(from.latitude)));
        return new LatLng(lat, lon);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Polyline) {
                paint.setColor(Color.rgb(0x2F, 0x7C, 0xF6));
                paint.setStrokeWidth(Math.max(4, ((Polyline) overlay).width / 2f));
                PointF prev = null;
                for (LatLng p : ((Polyline) overlay).points) {
                    PointF cur = toScreen(p);
                    if (prev != null) canvas.drawLine(prev.x, prev.y, cur.x, cur.y, paint);
                    prev = cur;
                }
            }
        }
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                Marker m = (Marker) overlay;
                Bitmap b = m.icon == null ? null : m.icon.getBitmap();
                if (b == null) continue;
                PointF at = toScreen(m.position);
                canvas.drawBitmap(b, at.x - b.getWidth() / 2f, at.y - b.getHeight(), null);
            }
        }
        MyLocationData own = map.getLocationData();
        // Only a dot or the custom icon is drawn, and the configuration's circle colours go
        // unused, unlike in the SDK.
        if (map.isMyLocationEnabled() && own != null) {
            PointF at = toScreen(new LatLng(own.latitude, own.longitude));
            MyLocationConfiguration conf = map.getLocationConfiguration();
            Bitmap b = conf == null || conf.customMarker == null ? null : conf.customMarker.getBitmap();
            if (b != null) {
                canvas.drawBitmap(b, at.x - b.getWidth() / 2f, at.y - b.getHeight() / 2f, null);
            } else {
                paint.setColor(Color.rgb(0x2F, 0x7C, 0xF6));
                canvas.drawCircle(at.x, at.y, 12, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger drag pans, with no pinch zoom, rotation or overlook whatever
        // UiSettings holds, unlike in the SDK.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > 8) {
                    dragging = true;
                    map.gestureStart();
                }
                if (dragging) {
                    MapStatus s = map.getMapStatus();
                    LatLng target = fromScreenOffset(s.target, event.getX() - lastX, event.getY() - lastY);
                    map.gestureMove(new MapStatus.Builder(s).target(target).build());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.gestureEnd();
                } else {
                    tapAt(event.getX(), event.getY());
                    performClick();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tapAt(float x, float y) {
        for (Overlay overlay : map.getOverlays()) {
            if (!(overlay instanceof Marker)) continue;
            Marker m = (Marker) overlay;
            Bitmap b = m.icon == null ? null : m.icon.getBitmap();
            if (!m.clickable || b == null) continue;
            PointF at = toScreen(m.position);
            if (x >= at.x - b.getWidth() / 2f && x <= at.x + b.getWidth() / 2f && y >= at.y - b.getHeight() && y <= at.y) {
                map.clickMarker(m);
                return;
            }
        }
    }
}
