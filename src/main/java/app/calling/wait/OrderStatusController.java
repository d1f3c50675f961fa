/*
 * Maps order status codes to view states for InitOperation screens and keeps the one built last.
 * mapStatusToCode turns a two-digit status string into a state id. createState releases the
 * previous state, builds the new one and stores it in currentState, which getCurrentStateCode
 * reads back. Ids 0 and 7 build InitView, 2 builds CallWaitPresenter, and 4, 5 and 6 build
 * CallStatusView; InitView and CallStatusView are given the id they were built for.
 */
package app.calling.wait;

import android.app.Activity;

import com.dorrenor.module.uicomponent.custom.StatusView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class OrderStatusController extends StatusViewControl<InitOperation> {
    public final InitOperation operation;
    /**
     * Returned as is by queryStateIds.
     */
    public final List<Integer> statuses;

    public OrderStatusController(@NotNull Activity ctx,@NotNull StatusView statusView,@NotNull InitOperation operation) {
        super(ctx, statusView);
        this.operation = operation;
        statuses = new ArrayList<>();
        statuses.add(0);
        statuses.add(1);
        statuses.add(2);
        statuses.add(4);
        statuses.add(6);
        statuses.add(5);
        statuses.add(7);
    }

    /**
     * Null before the first createState; afterwards the last state built, released when the next
     * one is built.
     */
    public OrderState<InitOperation> currentState;

    // Maps the order status code to a view state id; unknown codes give 0.
    public final int mapStatusToCode(@NotNull String status) {
        int state;
        // Switches on hashCode, then confirms with equals, since different strings can share a
        // hash. Example: "02" hashes to 48*31+50 = 1538, equals matches, so the result is 6; "03"
        // gives 7, "06" gives 4, "07" gives 5, and "01", "04" and unmatched codes give 0.
        switch (status.hashCode()) {
            case 1537:
                if (!status.equals("01")) {
                   state = 0;
                   break;
                } else {
                   state = 0;
                   break;
                }
            case 1538:
                if (status.equals("02")) {
                    state = 6;
                    break;
                } else {
                    state = 0;
                    break;
                }
            case 1539:
                if (status.equals("03")) {
                    state = 7;
                    break;
                } else {
                    state = 0;
                    break;
                }
            case 1540:
                if (!status.equals("04")) {
                    state = 0;
                    break;
                } else {
                    state = 0;
                    break;
                }
            case 1542:
                if (status.equals("06")) {
                    state = 4;
                    break;
                } else {
                    state = 0;
                    break;
                }
            case 1543:
                if (status.equals("07")) {
                    state = 5;
                    break;
                } else {
                    state = 0;
                    break;
                }
            default:
                state = 0;
                break;
        }
        return state;
    }

    @Override
    @NotNull
    public List<Integer> queryStateIds() {
        return statuses;
    }

    @Nullable
    public final Integer getCurrentStateCode() {
        OrderState<InitOperation> state = currentState;
        // Null when no state has been built yet.
        return state != null ? state.getState() : null;
    }

    @Override
    public OrderState<InitOperation> createState(final int state) {
        OrderState<InitOperation> newState;

        // Release happens before the switch, so it runs even when the requested id then throws.
        if (currentState!=null){
            currentState.release();
        }

        switch (state) {
            case 0: {
                newState = new InitView(getActivity(), operation, state);
                break;
            }
            // Ids 1 and 3 have no state here and throw like unknown ids.
            case 1: {
                throw new IllegalStateException("未知状态...");
            }
            case 2: {
                newState = new CallWaitPresenter(getActivity(), operation);
                break;
            }
            case 3: {
                throw new IllegalStateException("未知状态...");
            }
            // Ids 4, 5 and 6 share one class and each passes its own id.
            case 4:
            case 5:
            case 6: {
                newState = new CallStatusView(getActivity(), operation, state);
                break;
            }
            case 7: {
                newState = new InitView(getActivity(), operation, state);
                break;
            }
            default: {
                throw new IllegalStateException("未知状态...");
            }
        }

        // Kept so the next createState can release it and getCurrentStateCode can read its id.
        currentState = newState;

        return currentState;
    }
}
