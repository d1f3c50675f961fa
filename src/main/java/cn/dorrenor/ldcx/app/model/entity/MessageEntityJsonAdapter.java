/*
 * Converts MessageEntity to and from a JSON object with keys id, type, title, content, time and
 * _id, sharing one delegate adapter per value type. The long adapter serves id and time, the int
 * adapter serves type and _id, and the string adapter serves title and content. Reading collects
 * each value into a nullable local and skips unknown keys. It then builds the entity from the five
 * required fields and applies _id afterwards only if it was present. Writing always emits all six
 * keys, and JSON nulls and missing required keys both fail with JsonDataException.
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

public final class MessageEntityJsonAdapter extends JsonAdapter<MessageEntity> {
    /**
     * Index order matters: selectName yields 0 to 5 matching the cases in fromJson, so reordering
     * these names requires reordering the switch.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public MessageEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("id", "type", "title", "content", "time", "_id");
        Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"i\u2026\"content\", \"time\", \"_id\")");
        this.options = readerOptions;
        // Each adapter is fetched once and reused for every field of that type, so id and time
        // share this one.
        JsonAdapter adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Long>(Long\u2026ections.emptySet(), \"id\")");
        this.longAdapter = adapter;
        adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "type");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Int>(Int::\u2026tions.emptySet(), \"type\")");
        this.intAdapter = adapter;
        adapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St\u2026ions.emptySet(), \"title\")");
        this.stringAdapter = adapter;
    }

    @Override
    public MessageEntity fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        // Nullable locals tell an absent key from a present value; the primitives are unboxed only
        // after the presence checks.
        Long id = null;
        Integer type = null;
        String title = null;
        String content = null;
        Long time = null;
        Integer _id = null;

        while(true) {
            while(reader.hasNext()) {
                // Example: {"id":7,"type":2,"title":"t","content":"c","time":100} hits cases 0 to
                // 4 in turn and leaves _id null; any other key goes to case -1.
                switch(reader.selectName(this.options)) {
                    case -1:
                        // The name and its complete value are skipped, so extra fields in the
                        // input do not stop parsing.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A later duplicate key overwrites this value; an explicit null fails
                        // instead of falling back to a default.
                        Long idValue = this.longAdapter.fromJson(reader);
                        if (idValue == null) {
                            String message = "Non-null value 'id' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }

                        id = idValue.longValue();
                        break;
                    case 1:
                        Integer typeValue = this.intAdapter.fromJson(reader);
                        if (typeValue == null) {
                            String message = "Non-null value 'type' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }

                        type = typeValue.intValue();
                        break;
                    case 2:
                        String titleValue = this.stringAdapter.fromJson(reader);
                        if (titleValue == null) {
                            String message = "Non-null value 'title' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }
                        title = titleValue ;
                        break;
                    case 3:
                        String contentValue = this.stringAdapter.fromJson(reader);
                        if (contentValue == null) {
                            String message = "Non-null value 'content' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }
                        content = contentValue;
                        break;
                    case 4:
                        Long timeValue = this.longAdapter.fromJson(reader);
                        if (timeValue == null) {
                            String message = "Non-null value 'time' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }

                        time = timeValue.longValue();
                        break;
                    case 5:
                        // _id is the one optional key, but when it is present it still may not be
                        // JSON null.
                        Integer _idValue = this.intAdapter.fromJson(reader);
                        if (_idValue == null) {
                            String message = "Non-null value '_id' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }

                        _id = _idValue.intValue();
                }
            }

            // Closes the object first, then checks the required keys in the order id, type, title,
            // content, time; the first missing one is the one reported.
            reader.endObject();
            if (id == null) {
                String message = "Required property 'id' missing at " + reader.getPath();
                throw new JsonDataException(message);
            } else {
                long idLong = id.longValue();
                if (type == null) {
                    String message = "Required property 'type' missing at " + reader.getPath();
                    throw new JsonDataException(message);
                } else {
                    int typeInt = type.intValue();
                    if (title == null) {
                        String message = "Required property 'title' missing at " + reader.getPath();
                        throw new JsonDataException(message);
                    } else if (content == null) {
                        String message = "Required property 'content' missing at " + reader.getPath();
                        throw new JsonDataException(message);
                    } else if (time == null) {
                        String message = "Required property 'time' missing at " + reader.getPath();
                        throw new JsonDataException(message);
                    } else {
                        long timeLong = time.longValue();
                        // _id is not a constructor argument, so it is applied after construction.
                        MessageEntity result = new MessageEntity(idLong, typeInt, title, content, timeLong);
                        // If _id was absent, the value the constructor left is read back and set
                        // again, so the entity keeps its own default; with the example above it
                        // stays whatever MessageEntity assigns.
                        result.set_id(_id != null ? _id.intValue() : result.get_id());
                        return result;
                    }
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, MessageEntity value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // A null entity throws NullPointerException rather than writing JSON null; wrap the
        // adapter with nullSafe() to get that.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            this.longAdapter.toJson(writer, Long.valueOf(value.getId()));
            writer.name("type");
            this.intAdapter.toJson(writer, Integer.valueOf(value.getType()));
            writer.name("title");
            this.stringAdapter.toJson(writer, value.getTitle());
            writer.name("content");
            this.stringAdapter.toJson(writer, value.getContent());
            writer.name("time");
            this.longAdapter.toJson(writer, Long.valueOf(value.getTime()));
            // _id is always written, so a round trip through toJson and fromJson restores it even
            // though reading treats it as optional.
            writer.name("_id");
            this.intAdapter.toJson(writer, Integer.valueOf(value.get_id()));
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // Label for debugging output only; it has no effect on parsing.
        return "GeneratedJsonAdapter(MessageEntity)";
    }
}
