/*
 * Drives a StatusView through order states that a subclass defines: the subclass gives the valid
 * state ids through queryStateIds and builds each state in createState. collectStateIds should run
 * before switchState, or switchState logs a mismatch. switchState builds the new state, takes its
 * layout view from the cache or inflates it, shows it in the StatusView, then binds the state to
 * that view. dispatchData passes data only to the state currently shown. The intercept, loading,
 * error and reset calls go straight to the StatusView.
 */
package app.calling.wait;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.dorrenor.module.basecommon.entity.CallResult;
import com.dorrenor.module.basecommon.entity.OrderDetailEntity;
import com.dorrenor.module.uicomponent.custom.StatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows the view of the current order state inside a {@link StatusView}.
 */
abstract public class StatusViewControl<T> {
    public final Activity activity;
    public final StatusView statusView;
    /**
     * Stays null until the first successful switchState; while null, dispatchData drops all data.
     */
    public OrderState<T> currentState;
    public final Logger logger = LoggerFactory.getLogger("StatusViewControl");
    /**
     * Inflated views keyed by layout id, so returning to a state reuses the same View instance
     * with whatever it last showed.
     */
    public final SparseArray<View> stateViews = new SparseArray<>();
    /**
     * Filled only by collectStateIds and read only by the check in switchState.
     */
    public final List<Integer> stateIds = new ArrayList<>();

    public StatusViewControl(Activity activity, StatusView statusView) {
        this.activity = activity;
        this.statusView = statusView;
    }


    public final void enableIntercept() {
        statusView.setIntercept(true);
    }

    public final void resetView() {
        statusView.resetVisibility();
    }

    public final void disableIntercept() {
        statusView.setIntercept(false);
    }


    public abstract List<Integer> queryStateIds();

    /**
     * Appends without clearing, so a second call duplicates ids; contains still gives the same
     * answer.
     */
    public final void collectStateIds() {
        stateIds.addAll(queryStateIds());
    }

    public final void clearStatus() {
        statusView.showLoading();
    }

    /**
     * Data reaches the state only when stateId equals the current state's id; for example, if
     * state 2 is shown, dispatchData(3, x) is logged and dropped.
     */
    public final void dispatchData(int stateId, Object object) {

        if (currentState != null && currentState.getState() == stateId) {
            OrderState<T> orderState = this.currentState;
            if (orderState != null) {
                orderState.bindData(object);
            }
        } else {
            logger.error("订单状态不匹配 - " + stateId);

        }

    }


    /**
     * An id missing from stateIds only logs an error; the switch still goes ahead.
     */
    public final void switchState(int stateId) {
        if (!stateIds.contains(stateId)) {
            logger.error("未匹配的View状态,确认是否调用了init");
        }

        // Switching to the state already shown does nothing, so the state is neither rebuilt nor
        // rebound.
        if (currentState != null && currentState.getState() == stateId) {
            return;
        }

        OrderState<T> newState = null;
        // An IllegalStateException is logged and the shown state stays.
        try {
            newState = createState(stateId);
        } catch (IllegalStateException e) {
            logger.error(e.getMessage());
            return;
        }
        int layoutId = (newState != null) ? newState.getLayoutId() : -1;
        // Inflated views are cached per layout id and reused
        View stateView = stateViews.indexOfKey(layoutId) >= 0
                ? stateViews.get(layoutId)
                : View.inflate(activity, layoutId, null);
        // This runs again when the view came from the cache, which just stores the same entry
        // again.
        stateViews.put(layoutId, stateView);
        statusView.setView(stateView);

        // The state is replaced only after its view is in the StatusView, and bindView receives
        // that same view instance.
        currentState = newState;
        OrderState<T> state = this.currentState;
        if (state != null) {
            state.bindView(stateView);
        }
    }

    public final void showError(String message, Function1<? super View, Unit> reloadListener) {
        statusView.showError(message, reloadListener);
    }

    public abstract OrderState<T> createState(int stateId);

    public final Activity getActivity() {
        return activity;
    }

    /**
     * Every field except getOverOrderCount must be non-null, or requireNonNull throws
     * NullPointerException before any CallResult is built.
     */
    public final CallResult toCallResult(OrderDetailEntity orderDetailEntity) {
        return new CallResult(Objects.requireNonNull(orderDetailEntity.getCarNo()),
                Objects.requireNonNull(orderDetailEntity.getDriverAvatar()),
                Objects.requireNonNull(orderDetailEntity.getDriverPhoneNumber()),
                Objects.requireNonNull(orderDetailEntity.getDriverName()),
                Objects.requireNonNull(orderDetailEntity.getDriverStarLevel()),
                Objects.requireNonNull(orderDetailEntity.getEndAddr()),
                Objects.requireNonNull(orderDetailEntity.getOrderNo()),
                Objects.requireNonNull(orderDetailEntity.getStartAddr()),
                Objects.requireNonNull(orderDetailEntity.getCarTypeName()),
                Objects.requireNonNull(orderDetailEntity.getCarColor()),
                orderDetailEntity.getOverOrderCount());
    }

}
