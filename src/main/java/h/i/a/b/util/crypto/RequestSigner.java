/*
 * Produces a signature for a request parameter map that does not depend on the map's iteration
 * order.
 */
package h.i.a.b.util.crypto;

import app.util.Md5Digest;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public final class RequestSigner {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    // joins all params except "sign" sorted by key as k=v&..., appends the salt and digests the result
    public final String sign(Map<String, String> params) throws IOException {
      Intrinsics.checkParameterIsNotNull(params, "params");
      // The TreeSet sorts keys in natural String order, so {b=2, a=1} becomes "a=1&b=2" before the
      // salt is added.
      TreeSet<String> keys = new TreeSet<>(params.keySet());
      StringBuilder sb = new StringBuilder();
      Iterator<String> iterator = keys.iterator();

      while(iterator.hasNext()) {
        String k = iterator.next();
        // The "sign" key is skipped, so a map that already carries its signature signs to the same
        // value.
        if (!Intrinsics.areEqual("sign", k)) {
          // A null value is appended as the text "null".
          sb.append(k + "=" + params.get(k) + "&");
        }
      }

      if (sb.length() > 0) {
        // Drops the trailing "&". With no keys besides "sign", the signed text is only the salt.
        sb.setLength(sb.length() - 1);
      }
      sb.append("<sign-salt>");
      String signSource = sb.toString();
      Intrinsics.checkExpressionValueIsNotNull(signSource, "sb.toString()");
      return Md5Digest.Companion.hash(signSource);
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
