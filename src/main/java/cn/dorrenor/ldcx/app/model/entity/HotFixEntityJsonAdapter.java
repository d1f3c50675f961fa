/*
 * Converts HotFixEntity to and from a JSON object with keys versionCode and url, using int and
 * string adapters fetched once from Moshi in the constructor. Reading matches keys against a
 * prebuilt table and skips unknown ones. It builds the entity only after the object is closed and
 * both keys were seen, and a JSON null or a missing key fails with JsonDataException. Writing
 * emits both keys in a fixed order.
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

public final class HotFixEntityJsonAdapter extends JsonAdapter<HotFixEntity> {
    /**
     * Key table in index order: selectName returns 0 for versionCode, 1 for url and -1 for
     * anything else.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public HotFixEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("versionCode", "url");
        Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"versionCode\", \"url\")");
        this.options = readerOptions;
        // Delegate adapters are looked up once here and reused for every read and write; the empty
        // set means no qualifier annotations.
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "versionCode");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Int>(Int::\u2026mptySet(), \"versionCode\")");
        this.intAdapter = adapter;
        adapter = moshi.adapter(String.class, SetsKt.emptySet(), "url");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St\u2026ctions.emptySet(), \"url\")");
        this.stringAdapter = adapter;
    }

    @Override
    public HotFixEntity fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        reader.beginObject();
        Integer versionCode = null;
        String url = null;

        while(true) {
            while(reader.hasNext()) {
                int index = reader.selectName(this.options);
                switch(index) {
                    // Unknown key, e.g. "extra" in {"versionCode":5,"url":"a","extra":1}: the name
                    // and its whole value, even a nested object, are skipped so the next key can
                    // be read, and the result is HotFixEntity(5, "a").
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A repeated key overwrites the earlier value; an explicit JSON null is
                        // rejected here, with the current path in the message.
                        Integer versionCodeValue = this.intAdapter.fromJson(reader);
                        if (versionCodeValue == null) {
                            String message = "Non-null value 'versionCode' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }

                        versionCode = versionCodeValue.intValue();
                        break;
                    case 1:
                        String urlValue = this.stringAdapter.fromJson(reader);
                        if (urlValue == null) {
                            String message = "Non-null value 'url' was null at " + reader.getPath();
                            throw new JsonDataException(message);
                        }

                        url = urlValue;
                }
            }

            // Consumes the closing brace, and only then are missing keys known; versionCode is
            // checked before url, so an object lacking both reports versionCode.
            reader.endObject();
            if (versionCode == null) {
                String message = "Required property 'versionCode' missing at " + reader.getPath();
                throw new JsonDataException(message);
            } else {
                int versionCodeInt = versionCode.intValue();
                if (url == null) {
                    String message = "Required property 'url' missing at " + reader.getPath();
                    throw new JsonDataException(message);
                } else {
                    return new HotFixEntity(versionCodeInt, url);
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, HotFixEntity value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // Null entities are refused, so callers that need JSON null output must wrap this adapter
        // with nullSafe(), as the message says.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("versionCode");
            this.intAdapter.toJson(writer, Integer.valueOf(value.getVersionCode()));
            writer.name("url");
            this.stringAdapter.toJson(writer, value.getUrl());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(HotFixEntity)";
    }
}
