/*
 * Converts PushMsgEntity to and from a JSON object with keys type, data and time, using int,
 * string and long adapters fetched once from Moshi in the constructor. fromJson reads the keys in
 * any order into nullable locals and skips unknown keys. After the closing brace it demands all
 * three, so an absent or JSON-null field fails with JsonDataException. toJson writes the three
 * keys in a fixed order and rejects a null entity.
 */
package cn.dorrenor.ldcx.app.model.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class PushMsgEntityJsonAdapter extends JsonAdapter<PushMsgEntity> {
    /**
     * selectName returns the position of a key in this table: type 0, data 1, time 2, anything
     * else -1.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> longAdapter;

    public PushMsgEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("type", "data", "time");
        Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"type\", \"data\", \"time\")");
        this.options = readerOptions;
        // One adapter per value type; the raw JsonAdapter local is reassigned for each lookup
        // before being stored in its typed field.
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "type");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Int>(Int::\u2026tions.emptySet(), \"type\")");
        this.intAdapter = adapter;
        adapter = moshi.adapter(String.class, SetsKt.emptySet(), "data");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St\u2026tions.emptySet(), \"data\")");
        this.stringAdapter = adapter;
        adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "time");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Long>(Long\u2026tions.emptySet(), \"time\")");
        this.longAdapter = adapter;
    }

    @Override
    public PushMsgEntity fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        // Boxed so that null marks a key that never appeared; the checks after the loop rely on
        // this.
        Integer type = null;
        String data = null;
        Long time = null;
        while(true) {

            // Shared scratch variable: it first holds the key index and later the unboxed type
            // value passed to the constructor.
            int value;
            while (reader.hasNext()) {
                value = reader.selectName(this.options);
                switch(value) {
                    // Unknown key, e.g. "id" in {"type":1,"data":"d","time":9,"id":3}: both name
                    // and value are skipped, and the other three keys still produce
                    // PushMsgEntity(1, "d", 9).
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // If type appears twice, the later value wins; an explicit null throws
                        // with the reader path.
                        Integer typeValue = this.intAdapter.fromJson(reader);
                        if (typeValue == null) {
                            String message = "Non-null value 'type' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }

                        type = typeValue.intValue();
                        break;
                    case 1:
                        String dataValue = this.stringAdapter.fromJson(reader);
                        if (dataValue == null) {
                            String message = "Non-null value 'data' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }

                        data = dataValue;
                        break;
                    case 2:
                        Long timeValue = this.longAdapter.fromJson(reader);
                        if (timeValue == null) {
                            String message = "Non-null value 'time' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }

                        time = timeValue.longValue();
                }
            }

            // The closing brace is consumed before validation, and missing keys are then reported
            // in the order type, data, time.
            reader.endObject();
            if (type == null) {
                String message = "Required property 'type' missing at " + reader.getPath();
                throw new JsonDataException(message);
            } else {
                // Unboxing happens only after the null check; doing it earlier would throw
                // NullPointerException for a missing type instead of the descriptive error.
                value = type.intValue();
                if (data == null) {
                    String message = "Required property 'data' missing at " + reader.getPath();
                    throw new JsonDataException(message);
                } else if (time == null) {
                    String message = "Required property 'time' missing at " + reader.getPath();
                    throw new JsonDataException(message);
                } else {
                    long timeLong = time.longValue();
                    return new PushMsgEntity(value, data, timeLong);
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, PushMsgEntity value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // Null entities are refused with NullPointerException; wrap the adapter with nullSafe() to
        // write JSON null.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("type");
            this.intAdapter.toJson(writer, Integer.valueOf(value.getType()));
            writer.name("data");
            this.stringAdapter.toJson(writer, value.getData());
            writer.name("time");
            this.longAdapter.toJson(writer, Long.valueOf(value.getTime()));
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PushMsgEntity)";
    }
}
