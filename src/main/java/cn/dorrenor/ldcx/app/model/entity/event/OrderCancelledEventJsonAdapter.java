/*
 * Converts OrderCancelledEvent to and from a JSON object that holds a required string orderNo and
 * an optional string msg. The constructor prepares the name table and two String adapters, and
 * both conversion methods reuse them. Reading ignores unknown members and fails only when orderNo
 * is null or absent. msg may be null or missing, and in either case it stays null. Writing emits
 * orderNo and then msg, and refuses a null event.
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

public final class OrderCancelledEventJsonAdapter extends JsonAdapter<OrderCancelledEvent> {
    public final JsonReader.Options options;
    /**
     * Used for msg, whose value is passed through without any null check.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<String> stringAdapter;

    public OrderCancelledEventJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("orderNo", "msg");
        Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"orderNo\", \"msg\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "orderNo");
        Intrinsics.checkExpressionValueIsNotNull(stringAdapter, "moshi.adapter<String>(St…ns.emptySet(), \"orderNo\")");
        this.stringAdapter = stringAdapter;
        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "msg");
        Intrinsics.checkExpressionValueIsNotNull(nullableStringAdapter, "moshi.adapter<String?>(S…ctions.emptySet(), \"msg\")");
        this.nullableStringAdapter = nullableStringAdapter;
    }

    @Override
    public OrderCancelledEvent fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String orderNo = null;
        String msg = null;
        while (reader.hasNext()) {
            // Index 0 is orderNo and 1 is msg; -1 is an unknown name, whose name and value are
            // both skipped.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    orderNo = this.stringAdapter.fromJson(reader);
                    if (orderNo == null) {
                        throw new JsonDataException("Non-null value 'orderNo' was null at " + reader.getPath());
                    }
                } else if (index == 1) {
                    // There is no null check here: a JSON null and a missing msg both leave msg
                    // null, so the event cannot tell them apart.
                    msg = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only orderNo is required; for example, {"orderNo":"A"} yields an event with orderNo "A"
        // and msg null.
        if (orderNo != null) {
            return new OrderCancelledEvent(orderNo, msg);
        }
        throw new JsonDataException("Required property 'orderNo' missing at " + reader.getPath());
    }

    @Override
    public void toJson(JsonWriter writer, OrderCancelledEvent orderCancelledEvent) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (orderCancelledEvent != null) {
            writer.beginObject();
            writer.name("orderNo");
            this.stringAdapter.toJson(writer, orderCancelledEvent.getOrderNo());
            writer.name("msg");
            // msg may be null at this point, and it is written through the nullable adapter, not
            // the one used for orderNo.
            this.nullableStringAdapter.toJson(writer, orderCancelledEvent.getMsg());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(OrderCancelledEvent)";
    }
}
