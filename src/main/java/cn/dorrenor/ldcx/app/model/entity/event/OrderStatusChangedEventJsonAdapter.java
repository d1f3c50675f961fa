/*
 * Converts OrderStatusChangedEvent to and from a JSON object with a string orderNo and an integer
 * currentOrderStatus. The constructor builds the name table, a String adapter and an adapter for
 * primitive int, and fromJson and toJson share all three. Reading skips unknown members, rejects
 * null values and requires both members. Writing emits orderNo and then currentOrderStatus, and
 * refuses a null event.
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

public final class OrderStatusChangedEventJsonAdapter extends JsonAdapter<OrderStatusChangedEvent> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public OrderStatusChangedEventJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("orderNo", "currentOrderStatus");
        Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"o…o\", \"currentOrderStatus\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "orderNo");
        Intrinsics.checkExpressionValueIsNotNull(stringAdapter, "moshi.adapter<String>(St…ns.emptySet(), \"orderNo\")");
        this.stringAdapter = stringAdapter;
        // The adapter is requested for primitive int, yet fromJson reads into a boxed Integer so
        // that it can tell a missing member from a value of 0.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "currentOrderStatus");
        Intrinsics.checkExpressionValueIsNotNull(intAdapter, "moshi.adapter<Int>(Int::…(), \"currentOrderStatus\")");
        this.intAdapter = intAdapter;
    }

    @Override
    public OrderStatusChangedEvent fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String orderNo = null;
        // Stays null until the member is read. Null after the loop means the member was absent,
        // because 0 is a valid value.
        Integer currentOrderStatus = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    orderNo = this.stringAdapter.fromJson(reader);
                    if (orderNo == null) {
                        throw new JsonDataException("Non-null value 'orderNo' was null at " + reader.getPath());
                    }
                } else if (index == 1) {
                    // A null from the adapter is rejected with the member's path instead of being
                    // treated as absent.
                    Integer value = this.intAdapter.fromJson(reader);
                    if (value == null) {
                        throw new JsonDataException("Non-null value 'currentOrderStatus' was null at " + reader.getPath());
                    }
                    // Duplicate members overwrite one another, so
                    // {"currentOrderStatus":1,"currentOrderStatus":3} gives 3.
                    currentOrderStatus = Integer.valueOf(value.intValue());
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the path reported is the object's. When both members are
        // missing, orderNo is the one reported.
        if (orderNo == null) {
            throw new JsonDataException("Required property 'orderNo' missing at " + reader.getPath());
        } else if (currentOrderStatus != null) {
            return new OrderStatusChangedEvent(orderNo, currentOrderStatus.intValue());
        } else {
            throw new JsonDataException("Required property 'currentOrderStatus' missing at " + reader.getPath());
        }
    }

    @Override
    public void toJson(JsonWriter writer, OrderStatusChangedEvent orderStatusChangedEvent) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (orderStatusChangedEvent != null) {
            writer.beginObject();
            writer.name("orderNo");
            this.stringAdapter.toJson(writer, orderStatusChangedEvent.getOrderNo());
            writer.name("currentOrderStatus");
            // The getter's int is boxed for the adapter. Because the field is a primitive, this
            // member is always written with a number.
            this.intAdapter.toJson(writer, Integer.valueOf(orderStatusChangedEvent.getCurrentOrderStatus()));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(OrderStatusChangedEvent)";
    }
}
