/*
 * Builds the StatusOperation-based states for status ids 1, 7, 8 and 9: a ReadyToServeView for 1,
 * a PayView for 7 and an OrderDetailView for 8 and 9, the only state that is passed the id.
 * queryStateIds lists the ids this control supports, and createState builds a new state object on
 * every call.
 */
package app.calling.wait;

import android.app.Activity;

import com.dorrenor.module.uicomponent.custom.StatusView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class OrderStateFactory extends StatusViewControl<StatusOperation> {
    public final StatusOperation operation;
    /**
     * Returned as is by queryStateIds; every id here has a case in createState.
     */
    public final List<Integer> statuses;

    public OrderStateFactory(@NotNull Activity ctx,@NotNull StatusView statusView,@NotNull StatusOperation operation) {
        super(ctx, statusView);
        this.operation = operation;
        statuses = new ArrayList<>();
        statuses.add(1);
        statuses.add(7);
        statuses.add(8);
        statuses.add(9);
    }

    @Override
    public OrderState<StatusOperation> createState(final int state) {
        OrderState<StatusOperation> newState;
        switch (state) {
            case 1: {
                newState = new ReadyToServeView(getActivity(), operation);
                break;
            }
            case 7: {
                newState = new PayView(getActivity(), operation);
                break;
            }
            case 8:{
                newState = new OrderDetailView(getActivity(), operation, state);
                break;
            }
            case 9: {
                newState = new OrderDetailView(getActivity(), operation, state);
                break;
            }
            // Any id outside the four listed ones throws IllegalStateException.
            default: {
                throw new IllegalStateException("未知状态...");
            }
        }

        return newState;
    }

    @Override
    @NotNull
    public List<Integer> queryStateIds() {
        return statuses;
    }
}
