// Stand-in for the Baidu map SDK (not served by any registry here): the map's state behind a
// MapView: where it looks, its overlays, the own position and the listeners. No tiles are drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVICE_BEHAVIOR = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private boolean myLocationEnabled;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public MapStatus getMapStatus() { return status; }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { locationConfiguration = configuration; }

    public MyLocationConfiguration getLocationConfiguration() { return locationConfiguration; }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() { return locationData; }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        // The callback runs on the view's next queue pass because nothing loads, whereas the SDK
        // calls it once the map has loaded.
        view.post(() -> { if (loadedCallback != null) loadedCallback.onMapLoaded(); });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { statusListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) { markerClickListeners.remove(listener); }

    /** Moves at once: the listener hears a start (API), the change and the finish. */
    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.applyTo(status, view.getWidth(), view.getHeight()), OnMapStatusChangeListener.REASON_API_ANIMATION);
    }

    /** The stand-in does not animate: the move lands at once, as setMapStatus. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    void moveTo(MapStatus next, int reason) {
        if (statusListener != null) statusListener.onMapStatusChangeStart(status, reason);
        status = next;
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    void gestureStart() {
        if (statusListener != null) statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
    }

    void gestureMove(MapStatus next) {
        status = next;
        view.invalidate();
        if (statusListener != null) statusListener.onMapStatusChange(status);
    }

    void gestureEnd() {
        if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create(this);
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) overlay.removed = true;
        overlays.clear();
        view.invalidate();
    }

    /**
     * This is empty, whereas the SDK hides the info window it shows.
     */
    public void hideInfoWindow() {
    }

    /** A tap on a clickable marker goes to every marker listener. */
    boolean clickMarker(Marker marker) {
        boolean handled = false;
        for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) handled |= listener.onMarkerClick(marker);
        return handled;
    }
}
