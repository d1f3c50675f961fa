/*
 * Builds a TLS SSLSocketFactory from a caller-supplied X509TrustManager and installs it, together
 * with that manager, on an OkHttpClient.Builder; one shared helper instance is exposed statically.
 */
package com.bralevex.library.http.ssl;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class SslUtils {

    /**
     * 构建Ssl相关
     */
    public static final SslFactoryHelper helper = new SslFactoryHelper();

    public static final class SslFactoryHelper {

        public final SSLSocketFactory createSocketFactory(X509TrustManager xTm) {
            SSLSocketFactory ssfFactory = null;
            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                // The given trust manager is the only one in the context, so it alone judges
                // server certificates.
                sc.init(null, new TrustManager[]{xTm}, new SecureRandom());
                Intrinsics.checkExpressionValueIsNotNull(sc, "sc");
                ssfFactory = sc.getSocketFactory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ssfFactory;
        }

        /**
         * 为builder设置TrustManager
         */
        public final OkHttpClient.Builder applyTrustManager(OkHttpClient.Builder builder, X509TrustManager x509TrustManager) {
            Intrinsics.checkParameterIsNotNull(builder, "builder");
            Intrinsics.checkParameterIsNotNull(x509TrustManager, "x509TrustManager");
            SSLSocketFactory ssfFactory = createSocketFactory(x509TrustManager);
            SSLSocketFactory factory = ssfFactory;
            X509TrustManager trustManager = x509TrustManager;
            // If factory creation failed, the builder is returned unchanged and the client keeps
            // its default TLS settings.
            if (factory != null) {
                builder.sslSocketFactory(factory, trustManager);
            }
            return builder;
        }
    }
}
