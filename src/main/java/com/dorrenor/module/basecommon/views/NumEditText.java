/*
 * An EditText for decimal numbers whose filter chain first caps the digits typed after the decimal
 * point at decimalDigits, then caps total length at totalLength. Both setters rebuild that chain
 * so a new limit takes effect; a value they reject leaves the previous limit in place.
 */
package com.dorrenor.module.basecommon.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint(value = {"AppCompatCustomView"})
public class NumEditText extends EditText {
    public InputFilter filter;

    public int decimalDigits = 2;

    public int totalLength = Integer.MAX_VALUE;

    public NumEditText(Context context) {
        super(context);
        init(context);
    }

    public NumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Moving the caret is posted, so it runs after this focus change has been handled; empty
        // text needs no move.
        if (!TextUtils.isEmpty(getText().toString())) {
            post(new Runnable() {
                @Override
                public void run() {
                    setSelection(getText().toString().length());
                }
            });
        }

    }

    public void setDecimalDigits(int decimalDigits) {
        if (decimalDigits < 0) {
            return;
        }
        this.decimalDigits = decimalDigits;
        setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(totalLength)});
    }

    public void setTotalLength(int totalLength) {
        // totalLength must exceed decimalDigits; with 2 decimal digits, 2 is refused and 3 is
        // kept.
        if (totalLength <= 0 || totalLength <= decimalDigits) {
            return;
        }
        this.totalLength = totalLength;
        setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(totalLength)});

    }

    public final void init(Context context) {
        this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //判断为删除键时,不执行筛选

                if ("".equals(source.toString())) {
                    return null;
                }
                String temp = dest.toString();
                // split drops trailing empty parts, so for "5." the array has one element and
                // nothing after the point is limited yet.
                String[] strings = temp.split("\\.");
                // Only an insertion after the point is limited; the integer part stays editable.
                if (strings.length > 1 && dstart > temp.indexOf('.')) {
                    // Counts digits already after the point. With 2 digits and "5.12", the excess
                    // is 2 + 1 - 2 = 1, so a typed "3" is cut to "", never to less than nothing.
                    if (strings[1].length() + 1 - decimalDigits > 0) {
                        return source.subSequence(start, Math.max(start, end - (strings[1].length() + 1 - decimalDigits)));
                    }
                }
                // Returning null accepts the change unaltered.
                return null;
            }

        };
        // The decimal filter runs before LengthFilter, so the length cap applies to what it lets
        // through.
        setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(totalLength)});
    }
}
