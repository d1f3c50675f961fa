/*
 * Converts OrderAcceptedEvent to and from a JSON object with three string members: orderNo,
 * inquiryOrderNo and driverMobile. The constructor builds a name table and one String adapter from
 * the given Moshi instance, and fromJson and toJson both use them. The order of the table must
 * match the index cases in fromJson. Reading takes the members in any order and ignores unknown
 * ones, but rejects a null or absent value for any of the three. Writing emits the three names in
 * table order and refuses a null event.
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

public final class OrderAcceptedEventJsonAdapter extends JsonAdapter<OrderAcceptedEvent> {
    /**
     * Each name's position in this list is the index that fromJson tests: 0 is orderNo, 1 is
     * inquiryOrderNo and 2 is driverMobile.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public OrderAcceptedEventJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("orderNo", "inquiryOrderNo", "driverMobile");
        Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"o…OrderNo\", \"driverMobile\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "orderNo");
        Intrinsics.checkExpressionValueIsNotNull(stringAdapter, "moshi.adapter<String>(St…ns.emptySet(), \"orderNo\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public OrderAcceptedEvent fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        String orderNo = null;
        String inquiryOrderNo = null;
        String driverMobile = null;
        // Members may come in any order, and a repeated key keeps its last value; for example, two
        // orderNo entries, A then B, give B.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Unknown names return -1, and both the name and its value are skipped so that the
            // reader lands on the next member.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                orderNo = this.stringAdapter.fromJson(reader);
                // An explicit null fails at once and reports the member's own path, rather than
                // counting as absent.
                if (orderNo == null) {
                    throw new JsonDataException("Non-null value 'orderNo' was null at " + reader.getPath());
                }
            } else if (index == 1) {
                inquiryOrderNo = this.stringAdapter.fromJson(reader);
                if (inquiryOrderNo == null) {
                    throw new JsonDataException("Non-null value 'inquiryOrderNo' was null at " + reader.getPath());
                }
            } else if (index == 2) {
                driverMobile = this.stringAdapter.fromJson(reader);
                if (driverMobile == null) {
                    throw new JsonDataException("Non-null value 'driverMobile' was null at " + reader.getPath());
                }
            }
        }
        reader.endObject();
        // These checks run after endObject, so the path reported is the object's own. When several
        // members are missing, only the first of orderNo, inquiryOrderNo and driverMobile is
        // reported.
        if (orderNo == null) {
            throw new JsonDataException("Required property 'orderNo' missing at " + reader.getPath());
        } else if (inquiryOrderNo == null) {
            throw new JsonDataException("Required property 'inquiryOrderNo' missing at " + reader.getPath());
        } else if (driverMobile != null) {
            return new OrderAcceptedEvent(orderNo, inquiryOrderNo, driverMobile);
        } else {
            throw new JsonDataException("Required property 'driverMobile' missing at " + reader.getPath());
        }
    }

    @Override
    public void toJson(JsonWriter writer, OrderAcceptedEvent orderAcceptedEvent) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (orderAcceptedEvent != null) {
            writer.beginObject();
            writer.name("orderNo");
            this.stringAdapter.toJson(writer, orderAcceptedEvent.getOrderNo());
            writer.name("inquiryOrderNo");
            this.stringAdapter.toJson(writer, orderAcceptedEvent.getInquiryOrderNo());
            writer.name("driverMobile");
            this.stringAdapter.toJson(writer, orderAcceptedEvent.getDriverMobile());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(OrderAcceptedEvent)";
    }
}
