/*
 * Places a draggable floating guard view over an activity's window and remembers where it last
 * sat. showAt adds a full-window drag layout to the decor view and a guard view as its child. The
 * child is positioned from the saved location or from a LocationProvider, and a side is chosen
 * before the first draw. Each layout change copies the view's window position into LocationStore
 * and restarts a 500 ms main-thread timer that writes it to preferences. The singleton is built
 * lazily through InstanceHolder.
 */
package app.guard.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;

import com.blankj.utilcode.util.ScreenUtils;
import com.torsavio.safetyguard.R;
import com.torsavio.safetyguard.api.FloatDragLayout;
import com.torsavio.safetyguard.ui.driver.DriverSafetyGuardView;
import com.dorrenor.module.basecommon.base.BaseApplication;

import app.util.AppHelper;
import app.util.PrefsStore;
import app.ui.statusbar.StatusBarUtil;
import app.guard.api.GuardLauncher;

public final class FloatGuardManager {
    /**
     * This is computed once at class load and used by show as the default y; for example, a 1920
     * px screen gives 1280.
     */
    public static final int maxHeight = ScreenUtils.getScreenHeight() * 2 / 3;

    /**
     * The listener writes into the same locationStore array that LocationStore.run persists.
     */
    public LayoutListener layoutListener = new LayoutListener();
    public LocationStore locationStore = new LocationStore();

    public FloatGuardManager() {
        Context context = BaseApplication.appContext;
        GuardLauncher.start(context, 1, AppHelper.getVersionName(context), null);
    }

    public static FloatGuardManager getInstance() {
        return FloatGuardManager.InstanceHolder.instance;
    }

    /**
     * By default x is 0 and y is maxHeight, inside a full-screen region; mode -1 lets a saved
     * location take precedence.
     */
    public void show(final Activity activity) {
        LocationProvider.Builder builder = new LocationProvider.Builder();
        builder.setPosition(0, maxHeight, -1);
        builder.useFullScreen();

        showAt(activity, builder.build());
    }

    /**
     * Adds at most one float per window, returning early if the drag layout id is already present.
     * The provider's region must be non-null, and its top is shifted in place by the status bar
     * height.
     */
    public void showAt(final Activity activity, LocationProvider provider) {
        final FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        if (null != decorView.findViewById(R.id.float_drag_layout_id)) {
            return;
        }
        Rect rect = provider.getActiveRegion();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        rect.top += statusBarHeight;
        int x, y;

        // Mode -1 uses the saved coordinates, and either one still at -1 falls back to the
        // provider. Example: saved (-1, 300) with provider (0, 1280) gives x 0 and y 300.
        if (provider.getMode() == -1) {
            x = locationStore.location[0];
            y = locationStore.location[1];
        } else {
            x = -1;
            y = -1;
        }
        if (x < 0) {
            x = provider.getX();
        }

        if (y < 0) {
            y = provider.getY();
        }

        // Converts to offsets inside the region, clamped at 0; for example, y 300 with a region
        // top of 0 plus a 60 px status bar gives 240.
        final int lastLocX = (x - rect.left) < 0 ? 0 : (x - rect.left);
        final int lastLocY = (y - rect.top) < 0 ? 0 : (y - rect.top);

        final FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootParams.topMargin = rect.top;
        rootParams.bottomMargin = StatusBarUtil.getNavigationBarHeight(activity);

        final FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        FloatDragLayout dragLayout = new FloatDragLayout(activity);
        dragLayout.setId(R.id.float_drag_layout_id);
        decorView.addView(dragLayout, rootParams);
        final DriverSafetyGuardView guardView = new DriverSafetyGuardView(activity);
        guardView.addOnLayoutChangeListener(layoutListener);
        // Runs once, before the first draw. An x offset left of half the screen width docks the
        // view left with state 1; any other offset docks it right with state 2. Returning false
        // skips that drawing pass.
        guardView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            @SuppressLint("RtlHardcoded")
            public boolean onPreDraw() {
                if (lastLocX < ScreenUtils.getScreenWidth() / 2f) {
                    childParams.gravity = Gravity.LEFT;
                    guardView.applyState(1);
                } else {
                    childParams.gravity = Gravity.RIGHT;
                    guardView.applyState(2);
                }
                guardView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        childParams.topMargin = lastLocY;

        dragLayout.addDragChild(guardView, childParams);
    }

    /**
     * Input for showAt with region, mode and start coordinates. Gravity is stored and printed but
     * not read by showAt.
     */
    public static final class LocationProvider {

        public Rect mActiveRegion;
        public int mMode;
        public int mGravity;
        public int mX;
        public int mY;

        public LocationProvider(int g, int x, int y, int mode, Rect activeRegion) {
            mGravity = g;
            mX = x;
            mY = y;
            mMode = mode;
            mActiveRegion = activeRegion;
        }

        public Rect getActiveRegion() {
            return mActiveRegion;
        }

        public int getMode() {
            return mMode;
        }

        public int getX() {
            return mX;
        }

        public int getY() {
            return mY;
        }

        @Override
        public String toString() {
            return "LocationProvider{" +
                    "mGravity=" + mGravity +
                    ", mX=" + mX +
                    ", mY=" + mY +
                    ", mMode=" + mMode +
                    ", mActiveRegion=" + mActiveRegion +
                    '}';
        }

        /**
         * The defaults are gravity bottom|end, zero coordinates, mode 0 and a null region. showAt
         * dereferences the region, so setActiveRegion or useFullScreen must be called before
         * build.
         */
        public static class Builder {
            public int gravity = Gravity.BOTTOM | Gravity.END;
            public int x;
            public int y;
            public int mode;
            public Rect region;

            public Builder() {
            }

            /**
             * set the position of float layout
             *
             * @param x    the position x which float layout occurs first, if mode is -1,
             *             this will be overwritten by cache location
             * @param y    the position y
             * @param mode -1 to use the cached location, any other value to use x and y
             * @return this
             */
            public Builder setPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int x, @IntRange(from = 0, to = Integer.MAX_VALUE) int y, int mode) {
                this.x = x;
                this.y = y;
                this.mode = mode;
                return this;
            }

            public LocationProvider build() {
                return new LocationProvider(gravity, x, y, mode, region);
            }

            public Builder setActiveRegion(Rect region) {
                this.region = region;
                return this;
            }

            public Builder useFullScreen() {
                final int w = 0;
                final int h = 0;
                setActiveRegion(new Rect(w, h, ScreenUtils.getScreenWidth() - w, (ScreenUtils.getScreenHeight())));
                return this;
            }
        }
    }

    public class LayoutListener implements View.OnLayoutChangeListener {
        public LayoutListener() {
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            v.getLocationInWindow(locationStore.location);
            resetSaveTimer();
        }
    }

    /**
     * Loads the saved x and y, with -1 for a key that was never written, and run writes the
     * current array back.
     */
    public class LocationStore implements Runnable {
        public final int[] location;

        public LocationStore() {
            location = new int[2];
            location[0] = PrefsStore.INSTANCE.getInt("latestLocX", -1);
            location[1] = PrefsStore.INSTANCE.getInt("latestLocY", -1);
        }

        @Override
        public void run() {
            PrefsStore.INSTANCE.putInt("latestLocX", location[0]);
            PrefsStore.INSTANCE.putInt("latestLocY", location[1]);
        }
    }

    public static final class InstanceHolder {
        public static final FloatGuardManager instance = new FloatGuardManager();
    }

    /**
     * Removing any pending save before posting collapses a burst of layout changes within 500 ms
     * into one write of the final location.
     */
    public final void resetSaveTimer() {
        MainHandler.removeCallbacks(locationStore);
        MainHandler.postDelayed(locationStore, 500);
    }


}
