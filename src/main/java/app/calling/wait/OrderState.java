package app.calling.wait;

import android.view.View;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for one status view: layout id, view binding, data binding and a state id; T is the
 * callback interface.
 */
public abstract class OrderState<T> {
    @NotNull
    public final T operation;

    public abstract void bindData(@Nullable Object arg);
    public abstract void bindView(@NonNull View root);

    public abstract int getLayoutId();

    public abstract int getState();

    public OrderState(T operation) {
        this.operation = operation;
    }

    @NotNull
    public final T getOperation() {
        return operation;
    }

    /**
     * Default no-op; OrderStatusController calls it on the outgoing state.
     */
    public void release(){}

}
