/*
 * Converts PayResultEvent to and from a JSON object made of a string orderNo and an integer
 * result. The name table and both adapters are built once in the constructor and shared by
 * fromJson and toJson. The table order fixes the indices that fromJson tests: 0 for orderNo and 1
 * for result. Reading skips unknown members and fails on a null or missing value. Writing emits
 * both members and refuses a null event.
 */
package cn.dorrenor.ldcx.app.model.entity.event;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class PayResultEventJsonAdapter extends JsonAdapter<PayResultEvent> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public PayResultEventJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("orderNo", "result");
        Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"orderNo\", \"result\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "orderNo");
        Intrinsics.checkExpressionValueIsNotNull(stringAdapter, "moshi.adapter<String>(St…ns.emptySet(), \"orderNo\")");
        this.stringAdapter = stringAdapter;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "result");
        Intrinsics.checkExpressionValueIsNotNull(intAdapter, "moshi.adapter<Int>(Int::…ons.emptySet(), \"result\")");
        this.intAdapter = intAdapter;
    }

    @Override
    public PayResultEvent fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String orderNo = null;
        // Boxed so that absence can be told apart: {"orderNo":"A","result":0} yields result 0,
        // while {"orderNo":"A"} leaves this null and fails after the loop.
        Integer result = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 marks a name that is not in the table. Its name and value are skipped so that the
            // next member can be read.
            if (index != -1) {
                if (index == 0) {
                    orderNo = this.stringAdapter.fromJson(reader);
                    if (orderNo == null) {
                        throw new JsonDataException("Non-null value 'orderNo' was null at " + reader.getPath());
                    }
                } else if (index == 1) {
                    Integer value = this.intAdapter.fromJson(reader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'result' was null at " + reader.getPath());
                    }
                    // If result appears more than once, the last occurrence wins.
                    result = Integer.valueOf(value.intValue());
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Required members are checked in table order, so a payload missing both reports only
        // orderNo.
        if (orderNo == null) {
            throw new JsonDataException("Required property 'orderNo' missing at " + reader.getPath());
        } else if (result != null) {
            return new PayResultEvent(orderNo, result.intValue());
        } else {
            throw new JsonDataException("Required property 'result' missing at " + reader.getPath());
        }
    }

    @Override
    public void toJson(JsonWriter writer, PayResultEvent payResultEvent) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (payResultEvent != null) {
            writer.beginObject();
            writer.name("orderNo");
            this.stringAdapter.toJson(writer, payResultEvent.getOrderNo());
            writer.name("result");
            this.intAdapter.toJson(writer, Integer.valueOf(payResultEvent.getResult()));
            writer.endObject();
            return;
        }
        // Null events are refused; wrapping the adapter with nullSafe() writes them as a JSON null
        // instead.
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PayResultEvent)";
    }
}
