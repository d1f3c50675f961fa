/*
 * Binds LocationWrapper items to the poi_item row, showing the street, the distance in km rounded
 * to two places, and the address. LoadMoreModule adds load-more paging to the list.
 */
package app.map.poi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrenor.module.mapmodule.R;
import com.dorrenor.module.ui.location.LocationWrapper;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.math.BigDecimal;

public final class PoiListAdapter  extends BaseQuickAdapter<LocationWrapper,BaseViewHolder> implements LoadMoreModule {
    public PoiListAdapter() {
        super(R.layout.poi_item,null);
    }
    @Override
    public void convert( BaseViewHolder helper,  LocationWrapper item) {
        helper.setText(R.id.tv_title, item.getStreet());
        // Distance is divided by 1000 and then rounded; for example, 1534.0 becomes 1.534 and
        // shows as "1.53km".
        helper.setText(R.id.tv_distance,round(item.getDistanceFromCurrent()/1000, 2)+ "km");
        helper.setText(R.id.tv_snipet, item.getAddress());
    }

    /**
     * Rounds half-up to scale decimal places by dividing by one at that scale; for example,
     * round(0.125, 2) gives 0.13. Scale 0 yields a whole number, and a negative scale throws.
     */
    public double round( double value, int scale) {
        if(scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            BigDecimal b1 = new BigDecimal(value);
            BigDecimal b2 = new BigDecimal("1");
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }
}
