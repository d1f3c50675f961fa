/*
 * Converts TcpMsgEntity to and from its compact JSON object with Moshi. The constructor builds one
 * delegate adapter per field and takes the payload adapter from the first type argument, so the
 * concrete type of T must be known when the adapter is created. toJson always writes all five keys
 * in a fixed order. fromJson accepts keys in any order and skips unknown ones; it requires type,
 * payload and time, and fills msgId and confirm with defaults when they are absent.
 */
package cn.dorrenor.ldcx.app.tcp;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;

public final class TcpMsgEntityJsonAdapter<T> extends JsonAdapter<TcpMsgEntity<T>> {
  /**
   * The order of these keys fixes the indexes that selectName returns: 0 is k, 1 is c, 2 is t, 3
   * is b and 4 is s. Reordering the strings without changing the switch would put values into the
   * wrong fields.
   */
  public final JsonReader.Options options = JsonReader.Options.of("k", "c", "t", "b", "s");

  public final JsonAdapter<String> nullableStringAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<T> tNullableAnyAdapter;

  public final JsonAdapter<Long> longAdapter;

  public TcpMsgEntityJsonAdapter(Moshi moshi, Type[] types) {
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    Intrinsics.checkParameterIsNotNull(types, "types");
    JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "msgId");
    Intrinsics.checkExpressionValueIsNotNull(nullableStringAdapter, "moshi.adapter<String?>(S…ions.emptySet(), \"msgId\")");
    this.nullableStringAdapter = nullableStringAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "confirm");
    Intrinsics.checkExpressionValueIsNotNull(booleanAdapter, "moshi.adapter<Boolean>(B…ns.emptySet(), \"confirm\")");
    this.booleanAdapter = booleanAdapter;
    JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "type");
    Intrinsics.checkExpressionValueIsNotNull(intAdapter, "moshi.adapter<Int>(Int::…tions.emptySet(), \"type\")");
    this.intAdapter = intAdapter;
    // types[0] is the concrete type of T for this adapter instance; an empty array throws here
    // before any adapter is built.
    JsonAdapter<T> tNullableAnyAdapter = moshi.adapter(types[0], SetsKt.emptySet(), "data");
    Intrinsics.checkExpressionValueIsNotNull(tNullableAnyAdapter, "moshi.adapter<T>(types[0…tions.emptySet(), \"data\")");
    this.tNullableAnyAdapter = tNullableAnyAdapter;
    JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "time");
    Intrinsics.checkExpressionValueIsNotNull(longAdapter, "moshi.adapter<Long>(Long…tions.emptySet(), \"time\")");
    this.longAdapter = longAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, TcpMsgEntity<T> value_) throws IOException {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.beginObject();
    writer.name("k");
    nullableStringAdapter.toJson(writer, value_.getMsgId());
    writer.name("c");
    booleanAdapter.toJson(writer, value_.getConfirm());
    writer.name("t");
    intAdapter.toJson(writer, value_.getType());
    writer.name("b");
    tNullableAnyAdapter.toJson(writer, value_.getData());
    writer.name("s");
    longAdapter.toJson(writer, value_.getTime());
    writer.endObject();
  }

  @Override
  public TcpMsgEntity<T> fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkParameterIsNotNull(reader, "reader");

    reader.beginObject();
    String msgId = null;
    // A separate flag tells an explicit JSON null for k apart from a missing k, because msgId
    // itself may hold null.
    boolean msgId_set = false;
    Boolean confirm = null;
    Integer type = null;
    T data = null;
    Long time = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          msgId = nullableStringAdapter.fromJson(reader);
          msgId_set = true;
          break;
        // Unknown name, skip it.
        case -1:
          // Skipping both the name and the value drops the whole unknown pair, which keeps the
          // reader positioned on the next name.
          reader.skipName();
          reader.skipValue();
          break;
        case 1:
          // A JSON null for c, t, b or s fails at once and reports the reader path; only k may
          // carry null.
          confirm = booleanAdapter.fromJson(reader);
          if (confirm == null) {
            throw new JsonDataException("Non-null value 'confirm' was null at " + reader.getPath());
          }
          break;
        case 2:
          type = intAdapter.fromJson(reader);
          if (type == null) {
            throw new JsonDataException("Non-null value 'type' was null at " + reader.getPath());
          }
          break;
        case 3:
          data = tNullableAnyAdapter.fromJson(reader);
          if (data == null) {
            throw new JsonDataException("Non-null value 'data' was null at " + reader.getPath());
          }
          break;
        case 4:
          time = longAdapter.fromJson(reader);
          if (time == null) {
            throw new JsonDataException("Non-null value 'time' was null at " + reader.getPath());
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Missing keys are found only after the whole object has been read, so an object without t
    // fails here and not inside the loop. msgId and confirm have no such check because they have
    // defaults.
    if (type == null) {
      throw new JsonDataException("Required property 'type' missing at " + reader.getPath());
    }
    if (data == null) {
      throw new JsonDataException("Required property 'data' missing at " + reader.getPath());
    }
    if (time == null) {
      throw new JsonDataException("Required property 'time' missing at " + reader.getPath());
    }
    // Instance carrying the default values of msgId and confirm
    TcpMsgEntity<T> defaults = new TcpMsgEntity<T>(null, false, type, data, time, 3, null);
    return new TcpMsgEntity<T>(
        msgId_set ? msgId : defaults.getMsgId(),
        confirm != null ? confirm : defaults.getConfirm(),
        type,
        data,
        time
    );
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(TcpMsgEntity)";
  }
}
