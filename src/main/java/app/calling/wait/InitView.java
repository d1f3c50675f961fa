/*
 * Order state that shows a location field and a remark field. bindView must run before bindData:
 * it looks up both TextViews and attaches the three click listeners, and bindData then writes a
 * LocationWrapper's street into the location field. The listeners read remarkView, location and
 * stateCode back, so these fields are state shared with them.
 */
package app.calling.wait;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorrenor.module.ui.location.LocationWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.dorrenor.ldcx.xpassenger.R;

public final class InitView extends OrderState<InitOperation> {
    public TextView locationView;
    public TextView remarkView;
    public final int stateCode;
    /**
     * Null until bindData receives a LocationWrapper; the action listeners send it as it is.
     */
    public com.dorrenor.module.ui.location.LocationWrapper location;

    public InitView(@NotNull Activity context, @NotNull InitOperation operation, int stateCode) {
        super(operation);
        this.stateCode = stateCode;
    }

    public static final TextView getRemarkView(InitView initView) {
        return initView.remarkView;
    }

    public static final LocationWrapper getLocation(InitView initView) {
        return initView.location;
    }

    @Override
    public int getState() {
        return stateCode;
    }

    public final int getStateCode() {
        return this.stateCode;
    }

    @Override
    public void bindView(@NotNull View root) {
        locationView = root.findViewById(R.id.location_view);
        remarkView = root.findViewById(R.id.remark_view);

        // Unlike the two fields below, addressClose is not null-checked, so a layout without it
        // throws here.
        root.findViewById(R.id.addressClose).setOnClickListener(new ClearRemarkClickListener(this));

        if (locationView != null) {
            locationView.setOnClickListener(new FirstActionClickListener(this));
        }
        if (remarkView != null) {
            remarkView.setOnClickListener(new SecondActionClickListener(this));
        }
    }

    @Override
    public void bindData(@Nullable Object arg) {
        // Any other argument, null included, leaves location and the shown text unchanged.
        if (arg instanceof LocationWrapper){
            location = (LocationWrapper)arg;
            if (locationView != null) {
                locationView.setText(location.getStreet());
            }
        }
    }

    @Override
    public int getLayoutId() {
       return R.layout.inflater_est_view;
    }
}
