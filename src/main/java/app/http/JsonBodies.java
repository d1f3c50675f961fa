package app.http;

import java.util.Map;

import l.d0;
import l.y;

import org.json.JSONObject;

public final class JsonBodies {

    public static final y jsonMediaType = y.f.b("application/json;charset=UTF-8");
    private static final y formMediaType = y.f.b("application/x-www-form-urlencoded;charset=UTF-8");

    public static final JsonBodyFactory factory = new JsonBodyFactory();

    public static final class JsonBodyFactory {
        public JsonBodyFactory() {

        }

        public final y getJsonMediaType() {
            return JsonBodies.getJsonMediaType();
        }

        /**
         * Each entry becomes a string field of one JSON object; an empty map gives {}.
         */
        public final d0 toMapRequestBody(Map<String, String> map, y mediaType) {
            try {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
                return toJsonRequestBody(jsonObject, mediaType);
            } catch (Throwable th) {
                // JSONObject.put declares the checked JSONException; rethrow lets it escape
                // unchanged with no throws clause.
                throw rethrow(th);
            }
        }

        public static /* synthetic */ d0 toMapRequestBody$default(JsonBodyFactory jsonBodyFactory, Map map, y mediaType, int mask, Object handler) {
            // Bit 1 of mask marks mediaType as omitted; it then falls back to the JSON media type.
            if ((mask & 1) != 0) {
                mediaType = jsonBodyFactory.getJsonMediaType();
            }
            return jsonBodyFactory.toMapRequestBody(map, mediaType);
        }

        public final d0 toJsonRequestBody(JSONObject jsonObject, y mediaType) {
            d0.a creator = d0.a_4;
            String text = jsonObject.toString();
            return creator.a(text, mediaType);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased, so the original throwable is thrown as is; the return type only
            // allows writing throw rethrow(th).
            throw (T) thrown;
        }
    }

    public static final y getJsonMediaType() {
        return jsonMediaType;
    }
}
