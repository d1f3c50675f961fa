/*
 * Builds the JSON reply for a web page with code, data and msg fields. toJsonString writes code 0
 * for success and -1 otherwise. A String data value goes in as given; any other value is
 * serialised with Moshi and nested as an object when that text parses as one.
 */
package com.bralevex.library.webview.response;

import androidx.annotation.Keep;

import com.squareup.moshi.Moshi;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class WebViewResponse<T> {
    public T data;
    public String msg;
    public boolean success;


    public final String toJsonString() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(CODE, success ? 0 : -1);
            // A String is stored raw even if it holds JSON text, so it reaches the page as a
            // string, not an object.
            if(data instanceof String){
                jsonObject.put(DATA, data);
            }  else  {
                // Null data becomes "", which fails to parse, so the catch below stores it as a
                // string.
                String dataVal = "";
                if (data != null) {
                    String jsonString = new Moshi.Builder().build().adapter(Object.class).toJson(data);
                    if (jsonString != null) {
                        dataVal = jsonString;
                    }
                }
                // A serialised list or number is not a JSON object, so the catch stores its text
                // instead. For example, a list of 1 and 2 is stored as the string "[1,2]".
                try {
                    jsonObject.put(DATA, new JSONObject(dataVal));
                } catch (Exception e) {
                   jsonObject.put(DATA, dataVal);
                }
            }
            // Putting a null msg removes the key, so msg is then absent from the output.
            jsonObject.put(MSG, msg);
            String jsonStrWillBeReturned = jsonObject.toString();
            return jsonStrWillBeReturned;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }


    public static final String CODE = "code";
    public static final String DATA = "data";
    public static final String MSG = "msg";
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
