/*
 * Converts HttpResult values to and from a JSON object with the keys code, msg and data, using
 * three Moshi adapters built once in the constructor. Reading requires code to be present and
 * non-null, lets msg and data be absent or null, and skips unknown keys. Writing names the three
 * keys in that order.
 */
package com.dorrenor.module.basecommon.http;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Type;

public final class HttpResultJsonAdapter<T> extends JsonAdapter<HttpResult<T>> {
    /**
     * Key order here fixes the indices selectName returns: 0 for code, 1 for msg, 2 for data.
     */
    public final JsonReader.Options options;
    
    public final JsonAdapter<Integer> intAdapter;
    
    public final JsonAdapter<String> nullableStringAdapter;
    
    public final JsonAdapter<T> nullableTNullableAnyAdapter;
    
    public HttpResultJsonAdapter(Moshi moshi, Type[] types) {
        super();
        JsonReader.Options readerOptions = JsonReader.Options.of("code", "msg", "data");
        this.options = readerOptions;
        JsonAdapter<Integer> codeAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "code");
        this.intAdapter = codeAdapter;
        JsonAdapter<String> msgAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "msg");
        this.nullableStringAdapter = msgAdapter;
        // types[0] is the type argument standing for T, so an HttpResult of a list type gets a
        // data adapter for that list; an empty array throws.
        JsonAdapter<T> dataAdapter = moshi.adapter(types[0], SetsKt.emptySet(), "data");
        this.nullableTNullableAnyAdapter = dataAdapter;
    }
    
    @Override
    public void toJson(JsonWriter writer, HttpResult<T> httpResult) throws IOException {
        // A null result is rejected rather than written as JSON null; callers wanting null output
        // wrap this adapter with nullSafe().
        if (httpResult == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        else {
            writer.beginObject();
            writer.name("code");
            this.intAdapter.toJson(writer, httpResult.getCode());
            writer.name("msg");
            this.nullableStringAdapter.toJson(writer, httpResult.getMsg());
            writer.name("data");
            this.nullableTNullableAnyAdapter.toJson(writer, httpResult.getData());
            writer.endObject();
        }
    }
    
    @Override
    public HttpResult<T> fromJson(JsonReader jsonReader) throws IOException {
        // codeSet records whether the key appeared at all, apart from its value, so a missing code
        // and a null code raise different errors.
        boolean codeSet = false;
        jsonReader.beginObject();
        Integer code = null;
        String msg = null;
        T data = null;
        
        while(true) {
            while(jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // -1 means the name matched no option and was not consumed, so both the name
                    // and its whole value are skipped to stay aligned.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        code = this.intAdapter.fromJson(jsonReader);
                        codeSet = true;
                        if (code == null) {
                            throw new JsonDataException("Non-null value 'code' was null at " + jsonReader.getPath());
                        }
                        break;
                    case 1:
                        msg = this.nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 2:
                        data = this.nullableTNullableAnyAdapter.fromJson(jsonReader);
                }
            }
            
            jsonReader.endObject();
            // The outer loop body runs once, since it either returns or throws. For {"code":0} the
            // result has code 0 and null msg and data.
            if (codeSet) {
                return new HttpResult<T>(code != null ? code.intValue() : 0, msg, data);
            }
            
            JsonDataException exception = new JsonDataException("Required property 'code' missing at " + jsonReader.getPath());
            throw exception;
        }
    }
    
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(HttpResult)";
    }
}
