/*
 * Binds each order to a list row: addresses, a paid amount, a day label with clock time, and a
 * status label. BaseQuickAdapter calls convert once per row, and convert asks formatOrderDay for
 * the day label. formatOrderDay measures the timestamp against todayStartMillis to choose today,
 * yesterday, a month-day date or, for future times, a full date-time. Status is applied in two
 * ordered passes: the first sets the text and a first style, and the second settles color and font
 * for every code except 06 and 07.
 */
package app.order.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dorrenor.ldcx.xpassenger.R;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrenor.module.rpc.response.order.OrderEntity;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implementing LoadMoreModule opts this adapter in to the list library's load-more support for
 * OrderEntity rows.
 */
public final class OrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Month-and-day pattern with no year, in the default locale; formatOrderDay uses it only for
     * times before the start of yesterday.
     */
    public DateFormat dayFormat = new SimpleDateFormat("MM月dd日");

    public OrderAdapter() {
        // Every row is inflated from item_order.
        super(R.layout.item_order, null);
    }

    /**
     * Each view lookup is null-checked, so a row layout lacking one of these ids just skips that
     * field instead of failing.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, OrderEntity orderEntity) {
        // Both arguments must be non-null; a null one throws before any view is touched.
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(orderEntity, "item");
        View view = baseViewHolder.itemView;
        TextView startAddressView = (TextView) view.findViewById(R.id.tv_starting_address);
        if (startAddressView != null) {
            startAddressView.setText(orderEntity.getStartAddr());
        }
        TextView endAddressView = (TextView) view.findViewById(R.id.tv_ending_address);
        if (endAddressView != null) {
            endAddressView.setText(orderEntity.getEndAddr());
        }
        TextView priceView = (TextView) view.findViewById(R.id.tv_order_price);
        if (priceView != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("已支付");
            sb.append(orderEntity.getTotalAmount());
            // The cast to char appends one character for that code, not the digits of the number.
            sb.append((char) 20803);
            priceView.setText(sb.toString());
        }
        // With no publish time, neither the day view nor the clock view is written.
        Number publishOrderTime = orderEntity.getPublishOrderTime();
        if (publishOrderTime != null) {
            long longValue = publishOrderTime.longValue();
            TextView dayView = (TextView) view.findViewById(R.id.tv_order_day);
            if (dayView != null) {
                dayView.setText(formatOrderDay(longValue));
            }
            TextView dayTimeView = (TextView) view.findViewById(R.id.tv_order_day_time);
            if (dayTimeView != null) {
                // 24-hour clock time of the same instant, such as 14:05, formatted in the default
                // locale.
                dayTimeView.setText(TimeUtils.date2String(new Date(longValue), new SimpleDateFormat("HH:mm", Locale.getDefault())));
            }
        }
        // areEqual tolerates a null status, which falls through to the last branch and shows
        // getOrderStatusShow.
        if (Intrinsics.areEqual(orderEntity.getOrderStatus(), "06") || Intrinsics.areEqual(orderEntity.getOrderStatus(), "07")) {
            TextView statusTextView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusTextView != null) {
                statusTextView.setText("行程中");
            }
            TextView statusColorView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusColorView != null) {
                statusColorView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.order_status_in_trip));
            }
            TextView statusFontView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusFontView != null) {
                statusFontView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else if (Intrinsics.areEqual(orderEntity.getOrderStatus(), "05")) {
            TextView statusTextView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusTextView != null) {
                statusTextView.setText("已完成");
            }
        } else {
            // For 03 this plain style is replaced below, so a 03 row ends with the show text but
            // the in-trip color and bold font.
            TextView statusTextView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusTextView != null) {
                statusTextView.setText(orderEntity.getOrderStatusShow());
            }
            TextView statusColorView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusColorView != null) {
                statusColorView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.order_status_normal));
            }
            TextView statusFontView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusFontView != null) {
                statusFontView.setTypeface(Typeface.DEFAULT);
            }
        }
        // 03 gets the in-trip color and bold font too; 06 and 07 keep theirs, the rest the plain style.
        if (Intrinsics.areEqual(orderEntity.getOrderStatus(), "03")) {
            TextView statusColorView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusColorView != null) {
                statusColorView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.order_status_in_trip));
            }
            TextView statusFontView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusFontView != null) {
                statusFontView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else if (!"06".equals(orderEntity.getOrderStatus()) && !"07".equals(orderEntity.getOrderStatus())) {
            TextView statusColorView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusColorView != null) {
                statusColorView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.order_status_normal));
            }
            TextView statusFontView = (TextView) view.findViewById(R.id.tv_order_status);
            if (statusFontView != null) {
                statusFontView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    // Midnight at the start of the current local day, in milliseconds.
    public final long todayStartMillis() {
        // Calendar fields 11, 13, 12 and 14 are hour of day, second, minute and millisecond;
        // zeroing all four in the default time zone gives the day's start.
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(14, 0);
        Intrinsics.checkExpressionValueIsNotNull(instance, "cal");
        return instance.getTimeInMillis();
    }

    public final String formatOrderDay(long millis) {
        String str;
        // Times in the future are shown as a full date and time.
        if (System.currentTimeMillis() - millis < 0) {
            Object[] formatArgs = {Long.valueOf(millis)};
            String format = String.format("%tc", formatArgs);
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            return format;
        }
        long todayStartMillis = todayStartMillis();
        if (millis >= todayStartMillis) {
            Object[] formatArgs = {Long.valueOf(millis)};
            // With no conversions in the pattern, the result is exactly the today label.
            str = String.format("今天", formatArgs);
            Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(format, *args)");
        } else if (millis >= todayStartMillis - 86400000) {
            Object[] formatArgs = {Long.valueOf(millis)};
            str = String.format("昨天", formatArgs);
            Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(format, *args)");
        } else {
            // DateFormat.format accepts a Number as epoch milliseconds, so older times print as
            // month and day only.
            str = this.dayFormat.format(Long.valueOf(millis));
            Intrinsics.checkExpressionValueIsNotNull(str, "DAY_FORMAT.format(millis)");
        }
        return str;
    }
}
