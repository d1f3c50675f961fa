/*
 * Order state for status id 1 that shows an inquiry's planned total fee and a detail button.
 * bindView finds the fee TextView and wires the button to ReadyToServeClickListener. bindData
 * takes an InquiryEntity, keeps its order number for that listener and writes the fee converted
 * from cents to yuan, with the amount colored and enlarged.
 */
package app.calling.wait;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenor.module.basecommon.entity.InquiryEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.dorrenor.ldcx.xpassenger.R;
import app.util.AmountFormatter;
import kotlin.text.StringsKt;

public final class ReadyToServeView extends OrderState<StatusOperation> {
    public final Activity context;
    public TextView feeView;
    /**
     * Set by bindData and read by the click listener through getOrderNo.
     */
    public String orderNo;

    public ReadyToServeView(@NotNull Activity context,@NotNull StatusOperation operation) {
        super(operation);
        this.context = context;
        orderNo = "";
    }

    public static final String getOrderNo(ReadyToServeView readyToServeView) {
        return readyToServeView.orderNo;
    }

    @Override
    public int getState() {
        return 1;
    }

    @Override
    public void bindView(@NotNull View root) {
        feeView = (TextView) root.findViewById(R.id.fee_view);

        root.findViewById(R.id.detailBtn).setOnClickListener(new ReadyToServeClickListener(this));
    }

    @Override
    public void bindData(@Nullable Object arg) {
        if (arg instanceof InquiryEntity){
            // With no fee view the order number is not stored either, so a later click sends the
            // previous value.
            if (feeView!=null){
                final TextView  view = feeView;
                InquiryEntity inquiry = (InquiryEntity) arg;
                orderNo = inquiry.getInquiryOrderNo();
                String price;
                // If conversion throws, the method returns after orderNo was already updated, and
                // the previous fee text stays on screen.
                try {
                    price = AmountFormatter.centsToYuan(inquiry.getPlanTotalAmount());
                } catch (Exception e) {
                    return;
                }
                setFeeText(view, price);
            }
        }
    }

    // Shows the total fee text with the price part colored and enlarged.
    public final void setFeeText(TextView view, String price) {


        String text;
        text = context.getString(R.string.order_ready_fee_total_format, price);

        SpannableString spanString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_price_span));
        // A case-sensitive search from index 0; the first occurrence of price marks where both
        // spans begin and end.
        int start = StringsKt.indexOf(text, price, 0, false);
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start is covered by it, while text
        // added at its end is not.
        spanString.setSpan(colorSpan, start, start + price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The true flag makes 28 a density-independent size, not raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(28, true);
        spanString.setSpan(sizeSpan, start, start + price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spanString);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_status_useridle;
    }
}
