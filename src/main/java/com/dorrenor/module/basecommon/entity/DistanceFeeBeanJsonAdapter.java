/*
 * Moshi adapter for DistanceFeeBean. The constructor builds a name table and fetches one String
 * adapter from the Moshi instance. fromJson streams the object, matches each key against that
 * table and builds the bean from whatever it found; toJson writes the three properties under their
 * JSON names. All three fields are nullable, so a missing key and an explicit null both leave the
 * field null.
 */
package com.dorrenor.module.basecommon.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class DistanceFeeBeanJsonAdapter extends JsonAdapter<DistanceFeeBean> {
    /**
     * The position of each name in this table is the case number that selectName returns in
     * fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> nullableStringAdapter;


    @Override
    public DistanceFeeBean fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String spendDetail = null;
        String price = null;
        String typeShow = null;

        while (reader.hasNext()) {
            // Returns 0, 1 or 2 for spendDetail, price and typeShow, by their order in options. A
            // repeated key overwrites the value read earlier.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    spendDetail = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    price = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    typeShow = this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }

        reader.endObject();
        return new DistanceFeeBean(spendDetail, price, typeShow);
    }

    @Override
    public void toJson(JsonWriter writer, DistanceFeeBean value) throws IOException {

        // A null bean is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe handles that case.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("spendDetail");
            this.nullableStringAdapter.toJson(writer, value.getSpendDetail());
            writer.name("price");
            this.nullableStringAdapter.toJson(writer, value.getPrice());
            writer.name("typeShow");
            this.nullableStringAdapter.toJson(writer, value.getTypeShow());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(38);
        builder.append("GeneratedJsonAdapter(").append("DistanceFeeBean").append(')');
        return builder.toString();
    }

    public DistanceFeeBeanJsonAdapter(Moshi moshi) {
        JsonReader.Options names = JsonReader.Options.of("spendDetail", "price", "typeShow");
        this.options = names;
        // One adapter serves all three fields; the empty set means no qualifier annotations.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "spendDetail");
        this.nullableStringAdapter = adapter;
    }
}
