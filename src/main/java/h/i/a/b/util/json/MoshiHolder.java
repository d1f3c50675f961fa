/*
 * Supplies Moshi instances with BigDecimalAdapter registered. newBuilder lets callers add more
 * adapters before building, and createMoshi builds one at once. Every call starts a fresh builder.
 */
package h.i.a.b.util.json;

import com.dorrenor.module.basecommon.utils.json.BigDecimalAdapter;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

public final class MoshiHolder {
  public static final MoshiHolder INSTANCE;

  public final Moshi createMoshi() {
    Moshi moshi = this.newBuilder().build();
    Intrinsics.checkExpressionValueIsNotNull(moshi, "builder().build()");
    return moshi;
  }

  public final Moshi.Builder newBuilder() {
    Moshi.Builder moshiBuilder = new Moshi.Builder();
    moshiBuilder.add(BigDecimalAdapter.INSTANCE);

    return moshiBuilder;
  }

  static {
    INSTANCE = new MoshiHolder();
  }
}
