/*
 * Lets Moshi write a BigDecimal as its toString text, for example 1E+3, and parse such a string
 * back; unparseable text throws NumberFormatException.
 */
package com.dorrenor.module.basecommon.utils.json;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.math.BigDecimal;

public final class BigDecimalAdapter {
    
    public static final BigDecimalAdapter INSTANCE = new BigDecimalAdapter();
    
    @ToJson
    public final String toJson(BigDecimal value) {
        String text = value.toString();
        return text;
    }
    
    @FromJson
    public final BigDecimal fromJson(String string) {
        return new BigDecimal(string);
    }
}
