/*
 * Turns string maps and JSON objects into OkHttp request bodies. A map is copied entry by entry
 * into a JSONObject, which is then serialized with toString and wrapped with a media type. The
 * default media type is the JSON type held in a static field. The factory keeps no state, so the
 * shared instance can serve every caller.
 */
package app.http;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class JsonBodies {

    /**
     * JSON content type that declares UTF-8, so the body text is encoded as UTF-8 when it is sent.
     */
    public static final MediaType jsonMediaType = MediaType.get("application/json;charset=UTF-8");
    private static final MediaType formMediaType = MediaType.get("application/x-www-form-urlencoded;charset=UTF-8");

    /**
     * A single shared factory; it has no fields, so sharing it across threads needs no locking.
     */
    public static final JsonBodyFactory factory = new JsonBodyFactory();

    public static final class JsonBodyFactory {
        public JsonBodyFactory() {

        }

        public final MediaType getJsonMediaType() {
            return JsonBodies.getJsonMediaType();
        }

        /**
         * Any Throwable raised while the object is built, such as the NullPointerException from a
         * null map, is rethrown unchanged through rethrow rather than wrapped.
         */
        public final RequestBody toMapRequestBody(Map<String, String> map, MediaType mediaType) {
            try {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
                return toJsonRequestBody(jsonObject, mediaType);
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /**
         * Uses the JSON media type, so callers that send plain JSON maps need not pass one.
         */
        public final RequestBody toMapRequestBody(Map<String, String> map) {
            return toMapRequestBody(map, getJsonMediaType());
        }

        public final RequestBody toJsonRequestBody(JSONObject jsonObject, MediaType mediaType) {
            // The body is the compact single-line JSON text produced by toString.
            return RequestBody.Companion.create(jsonObject.toString(), mediaType);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original throwable propagates as is; the
            // RuntimeException return type only lets callers write throw rethrow(th) where a value
            // is expected.
            throw (T) thrown;
        }
    }

    public static final MediaType getJsonMediaType() {
        return jsonMediaType;
    }
}
