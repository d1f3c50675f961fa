/*
 * Moshi adapter that reads and writes StartFareBean as a JSON object with two nullable string
 * properties, startFareShow and price. The constructor prepares a name-lookup Options table and
 * one String adapter shared by both properties. fromJson matches each key to its Options index and
 * passes the collected values to the StartFareBean constructor, and toJson always writes both
 * keys.
 */
package com.dorrenor.module.basecommon.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class StartFareBeanJsonAdapter extends JsonAdapter<StartFareBean> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> nullableStringAdapter;

    public StartFareBeanJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // of is static, so calling it through a null-typed reference dereferences nothing. The
        // argument order fixes the indices that fromJson branches on: 0 is startFareShow and 1 is
        // price.
        JsonReader.Options of = ((JsonReader.Options) null).of("startFareShow", "price");
        Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"startFareShow\", \"price\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "startFareShow");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String?>(S\u2026tySet(), \"startFareShow\")");
        this.nullableStringAdapter = adapter;
    }

    @Override
    public StartFareBean fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String startFareShow = null;
        String price = null;
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in the table, and such keys are skipped
            // together with their value. For example, {"price":"12","extra":1} yields price "12"
            // and a null startFareShow.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        price = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    startFareShow = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new StartFareBean(startFareShow, price);
    }

    @Override
    public void toJson(JsonWriter writer, StartFareBean startFareBean) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null bean is refused, so this adapter cannot write a JSON null on its own.
        if (startFareBean != null) {
            writer.beginObject();
            writer.name("startFareShow");
            this.nullableStringAdapter.toJson(writer, startFareBean.getStartFareShow());
            writer.name("price");
            this.nullableStringAdapter.toJson(writer, startFareBean.getPrice());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(StartFareBean)";
    }
}
