/*
 * Holds one TCP message as five public fields, which Moshi maps to short JSON keys: k is msgId, c
 * is confirm, t is type, b is the payload of type T, and s is time. The second constructor lets a
 * caller fill msgId and confirm with defaults chosen by a bit mask.
 */
package cn.dorrenor.ldcx.app.tcp;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Tcp消息 实体
 */

@JsonClass(generateAdapter = true)
public final class TcpMsgEntity<T> {

	 public String msgId;
	 public boolean confirm;
	 public int type;
	 public T data;
	 public long time;

	 public TcpMsgEntity(
	 		@Json(name = "k") String msgId,
	 		@Json(name = "c") boolean confirm,
	 		@Json(name = "t") int type,
	 		@Json(name = "b") T data,
			@Json(name = "s") long time
	 ) {
	 	this.msgId = msgId;
	 	this.confirm = confirm;
	 	this.type = type;
	 	this.data = data;
	 	this.time = time;
	 }

	 public final boolean getConfirm() {
		return confirm;
	}

	 public final T getData() {
		return data;
	}

	 public final String getMsgId() {
		return msgId;
	}

	 public final long getTime() {
		 return time;
	 }

	 public final int getType() {
		return type;
	}

	 /**
	  * Uses the default msgId (bit 1) and confirm (bit 2) where the mask bit is set.
	  */
	 public TcpMsgEntity(String msgId, boolean confirm, int type, Object data, long time, int mask,
	 		DefaultConstructorMarker marker) {
	 	// Example: mask 3 sets both bits, so msgId becomes null and confirm becomes false,
	 	// whatever was passed in; the JSON adapter relies on this.
	 	this((mask & 1) != 0 ? null : msgId, (mask & 2) != 0 ? false : confirm, type, (T) data, time);
	 }
}
