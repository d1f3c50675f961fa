/*
 * Moshi adapter that converts TimeFeeBean to and from a JSON object with the nullable string
 * properties spendDetail, price and typeShow. The constructor builds the Options lookup table and
 * one String adapter reused for all three. fromJson gathers each recognised key by its table index
 * and passes the values to the TimeFeeBean constructor in its spendDetail, price, typeShow order.
 * toJson writes the same three keys in that order.
 */
package com.dorrenor.module.basecommon.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class TimeFeeBeanJsonAdapter extends JsonAdapter<TimeFeeBean> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> nullableStringAdapter;

    public TimeFeeBeanJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index order is 0 spendDetail, 1 price, 2 typeShow; the nested branches in fromJson
        // depend on it.
        JsonReader.Options of = ((JsonReader.Options) null).of("spendDetail", "price", "typeShow");
        Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"s\u2026il\", \"price\", \"typeShow\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "spendDetail");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String?>(S\u2026mptySet(), \"spendDetail\")");
        this.nullableStringAdapter = adapter;
    }

    @Override
    public TimeFeeBean fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String spendDetail = null;
        String price = null;
        String typeShow = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 marks a key outside the table, which is skipped together with its value. A
            // repeated key overwrites the earlier value, and a key that never appears leaves its
            // local at null.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            typeShow = this.nullableStringAdapter.fromJson(reader);
                        }
                    } else {
                        price = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    spendDetail = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Arguments go in constructor order, not field order, so swapping them would put the price
        // into spendDetail.
        return new TimeFeeBean(spendDetail, price, typeShow);
    }

    @Override
    public void toJson(JsonWriter writer, TimeFeeBean timeFeeBean) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null bean is refused instead of being written as JSON null.
        if (timeFeeBean != null) {
            writer.beginObject();
            writer.name("spendDetail");
            this.nullableStringAdapter.toJson(writer, timeFeeBean.getSpendDetail());
            writer.name("price");
            this.nullableStringAdapter.toJson(writer, timeFeeBean.getPrice());
            writer.name("typeShow");
            this.nullableStringAdapter.toJson(writer, timeFeeBean.getTypeShow());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TimeFeeBean)";
    }
}
