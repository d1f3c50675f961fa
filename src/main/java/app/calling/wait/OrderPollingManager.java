/*
 * Runs repeating order queries on RxJava interval timers, one Disposable per kind: status,
 * location and car-call every 3 seconds, real-time fee every 5 and pay result every 2. Each start
 * method ignores an empty id, disposes its own previous timer and subscribes a new one whose ticks
 * call the matching OrderViewModel loader with that id, so one start call leaves at most one timer
 * of that kind live. startPolling and stopPolling dispatch on a string tag. stopAllPolling stops
 * only the status, location and car-call timers.
 */
package app.calling.wait;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

import app.ext.CommonExtKt;
import app.order.list.OrderViewModel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPollingManager {

    /**
     * Each timer is null until its first start; after a stop it keeps the disposed Disposable,
     * since nothing here sets it back to null.
     */
    public Disposable locationTimer;
    public Disposable carCallTimer;
    public Disposable statusTimer;
    public Disposable realFeeTimer;
    public Disposable payResultTimer;

    @NotNull
    public final OrderViewModel orderDetailViewModel;

    static {
        // Companion has no members; the static block only builds one instance and discards it.
        new Companion();
    }

    public OrderPollingManager(@NotNull OrderViewModel orderDetailViewModel) {
        this.orderDetailViewModel = orderDetailViewModel;
    }

    /**
     * Tags must match exactly, case included; an unknown tag does nothing. Example:
     * startPolling("REAL_FEE", "A1") starts a 5-second timer that calls loadInTimeFee("A1").
     */
    public final void startPolling(@NotNull String tag, @NotNull String arg) {
        switch (tag) {
            case "STATUS":
                startStatusPolling(arg);
                break;
            case "LOCATION":
                startLocationPolling(arg);
                break;
            case "REAL_FEE":
                startRealFeePolling(arg);
                break;
            case "CAR_CALL":
                startCarCallPolling(arg);
                break;
            case "PAY_RESULT_CHECK":
                startPayResultPolling(arg);
                break;
            default: {

            }
        }
    }

    public final void stopPolling(@NotNull String tag) {
        switch (tag) {
            case "STATUS":
                stopStatusPolling();
                break;
            case "LOCATION":
                stopLocationPolling();
                break;
            case "REAL_FEE":
                stopRealFeePolling();
                break;
            case "CAR_CALL":
                stopCarCallPolling();
                break;
            case "PAY_RESULT_CHECK":
                stopPayResultPolling();
                break;
            default: {

            }
        }
    }
    /**
     * Statuses "02", "06" and "07" keep polling running; any other value, for example "03", stops
     * the status, location and car-call timers. The fee and pay-result timers are not touched.
     */
    public final void stopPollingIfNotFinal(@NotNull String status){

        if (!Intrinsics.areEqual(status,"07")
                && !Intrinsics.areEqual(status,"06")
                && !Intrinsics.areEqual(status,"02")
        ){
            stopAllPolling();
        }
    }
    /**
     * Real-fee and pay-result timers keep running; stop them through their own methods or
     * stopPolling.
     */
    public final void stopAllPolling(){
        stopStatusPolling();
        stopLocationPolling();
        stopCarCallPolling();
    }

    public final void startStatusPolling(@NotNull String orderNo) {
        // A null or empty id returns without touching the running timer, so any earlier timer
        // keeps polling its old id.
        if (TextUtils.isEmpty(orderNo)) {

        } else {
            // Disposing first means a second start swaps the id instead of stacking a second
            // 3-second timer.
            stopStatusPolling();
            // An initial delay of 0 fires the first query at once, then every 3 seconds.
            Observable<Long> interval = Observable.interval(0L, 3L, TimeUnit.SECONDS);
            statusTimer = CommonExtKt.async(interval).subscribe(new Consumer<Long>() {
                @Override
                public final void accept(Long tick) {
                    // The consumer captures orderNo, so every tick queries the id given when
                    // polling started.
                    orderDetailViewModel.loadOrderStatus(orderNo);
                }
            });
        }
    }

    /**
     * Disposes only a timer that exists and is not yet disposed, so a repeated call, or a call
     * before any start, has no effect.
     */
    public final void stopStatusPolling() {
        if (statusTimer != null) {
            if (!statusTimer.isDisposed()) {
                if (statusTimer != null) {
                    statusTimer.dispose();
                    return;
                }
                return;
            }
        }

    }

    public final void startLocationPolling(@NotNull String orderNo) {

        if (TextUtils.isEmpty(orderNo)) {

        } else {
            // Same order as status polling: the old timer is disposed, then a new one is
            // subscribed; its ticks call loadOrderLocation.
            stopLocationPolling();
            Observable<Long> interval = Observable.interval(0L, 3L, TimeUnit.SECONDS);
            locationTimer = CommonExtKt.async(interval).subscribe(new Consumer<Long>() {

                public final void accept(Long tick) {
                    orderDetailViewModel.loadOrderLocation(orderNo);
                }
            });
        }
    }

    public final void stopLocationPolling() {
        if (locationTimer != null) {
            if (!locationTimer.isDisposed()) {
                if (locationTimer != null) {
                    locationTimer.dispose();
                    return;
                }
                return;
            }
        }

    }

    public final void startCarCallPolling(@NotNull String orderNo) {

        if (TextUtils.isEmpty(orderNo)) {

        } else {
            // Replaces any running car-call timer before subscribing a new one, so ticks always
            // use the latest orderNo.
            stopCarCallPolling();
            Observable<Long> interval = Observable.interval(0L, 3L, TimeUnit.SECONDS);
            carCallTimer = CommonExtKt.async(interval).subscribe(new Consumer<Long>() {

                public final void accept(Long tick) {
                    orderDetailViewModel.loadCallResult(orderNo);
                }
            });
        }
    }

    public final void stopCarCallPolling() {
        if (carCallTimer != null) {
            if (!carCallTimer.isDisposed()) {
                if (carCallTimer != null) {
                    carCallTimer.dispose();
                    return;
                }
                return;
            }
        }

    }

    public final void startRealFeePolling(@NotNull String inquiryOrderNo) {

        if (TextUtils.isEmpty(inquiryOrderNo)) {

        } else {
            stopRealFeePolling();
            // Fee ticks come every 5 seconds, with the first one at once.
            Observable<Long> interval = Observable.interval(0L, 5L, TimeUnit.SECONDS);
            realFeeTimer = CommonExtKt.async(interval).subscribe(new Consumer<Long>() {

                public final void accept(Long tick) {
                    orderDetailViewModel.loadInTimeFee(inquiryOrderNo);
                }
            });
        }
    }

    public final void stopRealFeePolling() {
        if (realFeeTimer != null) {
            if (!realFeeTimer.isDisposed()) {
                if (realFeeTimer != null) {
                    realFeeTimer.dispose();
                    return;
                }
                return;
            }
        }

    }

    public final void startPayResultPolling(@NotNull String inquiryOrderNo) {
        if (TextUtils.isEmpty(inquiryOrderNo)) {

        } else {
            stopPayResultPolling();
            // Pay result is checked every 2 seconds, the shortest interval here, starting at once.
            Observable<Long> interval = Observable.interval(0L, 2L, TimeUnit.SECONDS);
            payResultTimer = CommonExtKt.async(interval).subscribe(new Consumer<Long>() {

                public final void accept(Long tick) {
                    orderDetailViewModel.loadPayResultCheck(inquiryOrderNo);
                }
            });
        }
    }

    public final void stopPayResultPolling() {
        if (payResultTimer != null) {
            if (!payResultTimer.isDisposed()) {
                if (payResultTimer != null) {
                    payResultTimer.dispose();
                    return;
                }
                return;
            }
        }

    }

    @NotNull
    public final OrderViewModel getOrderDetailViewModel() {
        return orderDetailViewModel;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
