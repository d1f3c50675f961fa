/*
 * Draws driver, arrival, pickup and end-point markers on a map through MapHelper, using positions
 * from LocationState and UserSession. The constructor registers the presenter on the default
 * EventBus. From then on each RouteLineEvent overwrites distanceText and estimatedMinutes, and
 * showEndPoint reads them to build its label. showByStatus picks which drawing method to run from
 * an order status code. The arrival and pickup marker views are inflated once and reused.
 * unregister detaches the presenter from the bus.
 */
package app.map.driver;

import android.content.Context;
import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.calling.wait.LocationState;

import cn.dorrenor.ldcx.xpassenger.R;
import cn.dorrenor.ldcx.app.presenters.MapHelper;

import com.dorrenor.module.basecommon.entity.CarCalling;
import com.dorrenor.module.basecommon.entity.event.RouteLineEvent;
import com.dorrenor.module.ui.location.LatLon;
import com.dorrenor.module.ui.location.LocationWrapper;
import com.bralevex.library.location.common.entity.VenusLocation;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import app.session.UserSession;
import app.ui.extens.CommonExtensionsKt;
import app.util.DistanceFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class DriverMapPresenter {

    public final MapHelper mapHelper;
    public final Context context;
    /**
     * Inflated on the first showArrived call and reused afterwards, so only its text is set again
     * on later calls.
     */
    public View arriveView;
    /**
     * Built on the first showCalling call; the address written then stays on later calls.
     */
    public View callingView;
    /**
     * Disposed in finishRoute when set.
     */
    public Disposable disposable;
    /**
     * Keeps this plain placeholder until a route event arrives; after that it holds HTML markup
     * from highlight plus a unit.
     */
    public String distanceText = "-公里";
    /**
     * Whole minutes, truncated by integer division in onRoutePlanSuccess.
     */
    public int estimatedMinutes;


    public DriverMapPresenter(Context ctx, MapHelper mMapHelper) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        Intrinsics.checkParameterIsNotNull(mMapHelper, "mMapHelper");
        context = ctx;
        mapHelper = mMapHelper;
        // The guard skips a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void showDriver() {

        LatLon driverPoint = LocationState.Companion.getInstance().getPosition();

        // When LocationState has no current position, no driver marker is placed.
        if (driverPoint != null) {
            // mask 24: the last two marker arguments take their defaults
            mapHelper.replaceMarker("driver", new LatLon(driverPoint.getLatitude(), driverPoint.getLongitude()), Integer.valueOf(R.drawable.ic_driver_marker), null, null);
        }
    }

    /**
     * "01", "04", "05" and any unmatched code such as "03" re-center on the user. "02" draws the
     * end point at the destination with the address hidden. "06" draws it at the origin with the
     * distance label. "07" finishes the route.
     */
    public final void showByStatus(String status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        switch (status) {
            case "01": {
                moveToCurrentLocation();
                break;
            }
            case "02": {
                // If no destination is set, nothing is drawn and the overlays are left as they
                // were.
                LocationWrapper it = LocationState.Companion.getInstance().getDestination();
                if (it != null) {
                    double lat = it.getLatLon().getLatitude();
                    double lng = it.getLatLon().getLongitude();
                    showEndPoint(new LatLon(lat, lng), true);
                }
                break;
            }
            case "04": {
                moveToCurrentLocation();
                break;
            }

            case "05": {
                moveToCurrentLocation();
                break;
            }
            case "06": {
                LatLon latLng;
                // A missing origin leaves latLng null, so the case draws nothing.
                LocationWrapper it = LocationState.Companion.getInstance().getOrigin();
                if (it != null) {
                    latLng = it.getLatLon();
                } else {
                    latLng = null;
                }

                if (latLng != null) {
                    double lat = latLng.getLatitude();
                    double lng = latLng.getLongitude();
                    showEndPoint(new LatLon(lat, lng), false);
                }
                break;
            }
            case "07": {
                finishRoute();
                break;
            }
            default: {
                moveToCurrentLocation();
                break;
            }
        }
    }

    /**
     * Overlays are cleared before the location lookup, so markers disappear even when no location
     * is known and the map is not moved.
     */
    public final void moveToCurrentLocation() {
        mapHelper.clearOverlays();
        VenusLocation location = UserSession.getInstance().getLocation();
        if (location != null) {
            mapHelper.setMapCenter(location.getLatitude(), location.getLongitude());
        }
    }


    /**
     * The disposable is released even when no origin is set. The arrival marker, driver marker and
     * refresh run only when the origin exists.
     */
    public final void finishRoute() {
        if (disposable != null) {
            disposable.dispose();
        }
        LocationWrapper it = LocationState.Companion.getInstance().getOrigin();
        if (it != null) {
            double lat = it.getLatLon().getLatitude();
            double lng = it.getLatLon().getLongitude();
            showArrived(new LatLon(lat, lng));
            showDriver();
            mapHelper.refresh();
        }
    }

    /**
     * Delivered on the posting thread, the EventBus default. getDuration() is divided by 60 with
     * truncation, so 150 gives 2. Distances of 500 and above go through DistanceFormatter with a
     * 公里 suffix. Below 500 the raw number is used with 米, so 320 gives highlight("320") + "米".
     */
    @Subscribe
    public final void onRoutePlanSuccess(RouteLineEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.estimatedMinutes = event.getDuration() / 60;
        this.distanceText = event.getDistance() >= 500 ? (highlight(DistanceFormatter.INSTANCE.format(
                BigDecimal.valueOf(event.getDistance())).toString()) + "公里") : (highlight(String.valueOf(event.getDistance())) + "米");

    }

    /**
     * Until this runs, the bus keeps delivering route events to this presenter.
     */
    public final void unregister() {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * The view is prepared even when latLon is null; only the marker placement is skipped then.
     */
    public final void showArrived(LatLon latLon) {


        if (arriveView == null) {
            arriveView = View.inflate(context, R.layout.custom_marker_view, null);
            View arrive = arriveView;

            if (arrive != null) {
                CommonExtensionsKt.setChildImage(arrive, R.id.icon_marker, R.drawable.ic_arrived_end);
            }
            View arriveRoot = arriveView;
            if (arriveRoot != null) {
                View view = arriveRoot.findViewById(R.id.iv_next);
                if (view != null) {
                    CommonExtensionsKt.setGone(view);
                }
            }
        }

        View arriveText = arriveView;
        if (arriveText != null) {
            TextView view = arriveText.findViewById(R.id.textCurAddress);
            if (view != null) {
                view.setText("司机已到达");
            }
        }

        if (latLon != null) {
            mapHelper.replaceMarker("driverArrive", latLon, arriveView, null, null);
        }

    }

    /**
     * Later calls reuse the first address text and only move the "calling" marker to the new start
     * coordinates.
     */
    public final void showCalling(CarCalling calling) {
        Intrinsics.checkParameterIsNotNull(calling, "calling");
        if (callingView == null) {
            callingView = View.inflate(context, R.layout.custom_marker_view, null);
            View root = callingView;
            if (root != null) {
                CommonExtensionsKt.setChildText(root, R.id.textCurAddress, calling.getStartAddr());
            }
            View rootNext = callingView;
            if (rootNext != null) {
                View view = rootNext.findViewById(R.id.iv_next);
                if (view != null) {
                    CommonExtensionsKt.setGone(view);
                }
            }
            View rootImage = callingView;
            if (rootImage != null) {
                CommonExtensionsKt.setChildImage(rootImage, R.id.icon_marker, R.drawable.ic_arrived_end);
            }
            View rootIcon = callingView;
            if (rootIcon != null) {
                // This sets an image on iv_next, which was already set to gone a few lines above.
                CommonExtensionsKt.setChildImage(rootIcon, R.id.iv_next, R.drawable.ic_marker_destination);
            }
        }
        View calls = callingView;
        if (calls != null) {
            mapHelper.replaceMarker("calling", new LatLon(calling.getStartLat(), calling.getStartLon()), calls, null, null);
        }

    }

    /**
     * Unlike the arrival and pickup views, a new view is inflated on every call. Nothing is drawn
     * if the driver position is unknown.
     */
    public final void showEndPoint(LatLon latLngPoint, boolean hideAddress) {
        View endPoint = View.inflate(context, R.layout.custom_marker_view, null);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_end_point);
        View nextView = endPoint.findViewById(R.id.iv_next);
        Intrinsics.checkExpressionValueIsNotNull(nextView, "endPoint.findViewById<View>(R.id.iv_next)");
        CommonExtensionsKt.setGone(nextView);
        Intrinsics.checkExpressionValueIsNotNull(endPoint, "endPoint");
        CommonExtensionsKt.setChildImage(endPoint, R.id.icon_marker, R.drawable.ic_driver_marker);


        LatLon latLng = LocationState.Companion.getInstance().getPosition();
        // With hideAddress false, distanceText "<font…>320</font>米" and 2 minutes, the label reads
        // "距您320米， 2分钟" with both numbers coloured.
        if (hideAddress) {
            View addressView = endPoint.findViewById(R.id.textCurAddress);
            Intrinsics.checkExpressionValueIsNotNull(addressView, "endPoint.findViewById<View>(R.id.textCurAddress)");
            CommonExtensionsKt.setGone(addressView);
        } else if (this.distanceText != null) {
            TextView addressText = (TextView) endPoint.findViewById(R.id.textCurAddress);
            Intrinsics.checkExpressionValueIsNotNull(addressText, "endPoint.findViewById<Te…iew>(R.id.textCurAddress)");
            addressText.setText(Html.fromHtml("距您" + this.distanceText + "， " + highlight(String.valueOf(this.estimatedMinutes)) + "分钟"));
        }

        if (latLng != null) {
            // The route transition runs from the driver's current position to latLngPoint, with
            // the label view and the ic_end_point image as a pair.
            mapHelper.showRouteTransition(new Pair<>(endPoint, imageView), new LatLon(latLng.getLatitude(), latLng.getLongitude()), latLngPoint);
        }


    }

    /**
     * The colour shows only where the string is passed through Html.fromHtml, as in showEndPoint's
     * label.
     */
    public final String highlight(String text) {
        return "<font color=#115AF7>" + text + "</font>";
    }
}
