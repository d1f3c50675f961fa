/*
 * Holds a message type code, a string payload and a long time value that PushMsgEntityJsonAdapter
 * reads from and writes to JSON.
 */
package cn.dorrenor.ldcx.app.model.entity;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PushMsgEntity {
    public int type;
    public String data;
    public long time;

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        // Null data is rejected here and in the constructor; type and time are primitives and
        // cannot be null.
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public PushMsgEntity(int type, String data, long time) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.type = type;
        this.data = data;
        this.time = time;
    }
}
