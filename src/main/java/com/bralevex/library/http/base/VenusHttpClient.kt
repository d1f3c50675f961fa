/*
 * Builds a Retrofit instance backed by a freshly configured OkHttpClient. Callers set options on
 * the nested Builder, whose build() copies the three feature flags into a new VenusHttpClient and
 * passes every other setting to getRetrofit. getRetrofit first creates the OkHttpClient (cache,
 * interceptors, timeouts, dispatcher and proxy, then DNS and trust manager) and then wraps it in a
 * Retrofit with an RxJava2 call adapter and Moshi JSON conversion. The flags must be set on the
 * instance before getRetrofit runs, because createOkHttpClientBuilder reads them while it
 * assembles the client.
 */
package com.bralevex.library.http.base

import android.content.Context
import com.squareup.moshi.Moshi
import com.bralevex.library.http.interceptor.ServerTimeInterceptor
import com.bralevex.library.http.ssl.SslUtils
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class VenusHttpClient {
    /**
     * These three flags are read only by createOkHttpClientBuilder and are set by Builder.build()
     * before any client is created.
     */
    internal var timeCalibrationEnable: Boolean = false
    internal var showLog: Boolean = false
    internal var proxyable: Boolean = false

    /**
     * Holds the settings with their defaults, and each setter returns the builder so calls can be
     * chained; values are not checked here but are passed on to OkHttp and Retrofit in build().
     */
    class Builder constructor(private var context: Context, private var url: String){
        companion object {
            /**
             * Timeouts are in seconds, because createOkHttpClientBuilder applies them with
             * TimeUnit.SECONDS.
             */
            const val CONNECT_TIMEOUT: Long = 10
            const val READ_TIMEOUT: Long = 10
            const val WRITE_TIMEOUT: Long = 10
            const val DISPATCHER_MAX_REQUESTS = 10
            const val DISPATCHER_MAX_REQUESTS_PER_HOST = 10
        }
        /**
         * Interceptors keep the order they were added in, and duplicates are not removed.
         */
        private var mInterceptors: MutableList<Interceptor> = mutableListOf()
        private var mDns: Dns? = null
        private var mMoshi: Moshi = Moshi.Builder().build()
        private var mConnectTimeout = CONNECT_TIMEOUT
        private var mReadTimeout = READ_TIMEOUT
        private var mWriteTimeout = WRITE_TIMEOUT
        private var mMaxRequests = DISPATCHER_MAX_REQUESTS
        private var mMaxRequestsPerHost = DISPATCHER_MAX_REQUESTS_PER_HOST
        private var mX509TrustManager: X509TrustManager? = null
        private var mTimeCalibration = false
        private var mShowLog = false
        private var mProxyable = false
        /**
         * A null interceptor is ignored, so callers can pass an optional one without checking it
         * first.
         */
        fun addInterceptor(interceptor: Interceptor?): Builder {
            if (interceptor != null) {
                mInterceptors.add(interceptor)
            }
            return this
        }

        fun addInterceptor(interceptor: Array<Interceptor>?): Builder {
            if (interceptor != null) mInterceptors.addAll(interceptor)
            return this
        }

        fun timeCalibrationEnable(timeCalibrationEnable: Boolean) : Builder {
            mTimeCalibration = timeCalibrationEnable
            return this
        }

        fun showLog(showLog: Boolean) : Builder {
            mShowLog = showLog
            return this
        }

        fun proxyable(proxyable: Boolean) : Builder {
            mProxyable = proxyable
            return this
        }

        fun setHttpTimeout(connectTimeout: Long, readTimeout: Long, writeTimeout: Long) : Builder {
            mConnectTimeout = connectTimeout
            mReadTimeout = readTimeout
            mWriteTimeout = writeTimeout
            return this
        }

        /**
         * These limits go to a new Dispatcher for each built client, so clients from separate
         * build() calls do not share a request queue.
         */
        fun setDispatcherRequests(maxRequests: Int, maxHostRequests: Int) : Builder {
            mMaxRequests = maxRequests
            mMaxRequestsPerHost = maxHostRequests
            return this
        }

        /**
         * When this stays null, the OkHttp builder is used without any trust manager step.
         */
        fun setX509TrustManager(x509TrustManager: X509TrustManager?) : Builder {
            mX509TrustManager = x509TrustManager
            return this
        }

        fun setMoshi(moshi: Moshi) : Builder {
            mMoshi = moshi
            return this
        }

        fun setDns(dns: Dns) : Builder {
            mDns = dns
            return this
        }

        /**
         * Each call creates a new VenusHttpClient and a new OkHttpClient, so the builder can be
         * reused; the interceptor list is copied into an array at this point.
         */
        fun build() : Retrofit {
            val venusHttpClient = VenusHttpClient()
            venusHttpClient.timeCalibrationEnable = mTimeCalibration
            venusHttpClient.showLog = mShowLog
            venusHttpClient.proxyable = mProxyable
            return venusHttpClient.getRetrofit(context, url, mMoshi, mDns, mX509TrustManager, mConnectTimeout, mReadTimeout, mWriteTimeout, mMaxRequests, mMaxRequestsPerHost, *mInterceptors.toTypedArray())
        }
    }

    private fun createOkHttpClient(context: Context, dns: Dns? = null, x509TrustManager: X509TrustManager?=null, connectTimeoutSecs: Long, readTimeoutSecs: Long, writeTimeoutSecs: Long, maxRequests: Int, maxRequestsPerHost: Int, vararg interceptors: Interceptor):  OkHttpClient {
        val builder = createOkHttpClientBuilder(context, connectTimeoutSecs, readTimeoutSecs, writeTimeoutSecs, maxRequests, maxRequestsPerHost, *interceptors)
        // DNS is set only when one was given; otherwise OkHttp keeps its default resolver.
        dns?.let {
            builder.dns(it)
        }
        // With a trust manager, the builder is handed to SslUtils.helper.applyTrustManager;
        // without one, or if that call returns null, the unchanged builder is built.
        val okHttpClient = x509TrustManager?.let {
            SslUtils.helper.applyTrustManager(
                builder,
                it
            )
        } ?: builder
        return okHttpClient.build()
    }

    private fun createOkHttpClientBuilder(context: Context, connectTimeoutSecs: Long, readTimeoutSecs: Long, writeTimeoutSecs: Long, maxRequests: Int, maxRequestsPerHost: Int, vararg interceptors: Interceptor):  OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // externalCacheDir can be null when external storage is unavailable, so the internal
        // cacheDir is the fallback; for example, a cache dir of /x/cache gives
        // /x/cache/data/networkCache.
        val path = (context.externalCacheDir ?: context.cacheDir).absolutePath + File.separator + "data/networkCache"
        val cacheFile = File(path)
        // 50 MB response cache
        builder.cache(Cache(cacheFile, (50 * 1024 * 1024).toLong()))
        // Caller interceptors are added first, then ServerTimeInterceptor, then the logger. OkHttp
        // runs application interceptors in the order they were added, so the logger sees the
        // request after every earlier interceptor has changed it.
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        if (timeCalibrationEnable) {
            builder.addInterceptor(ServerTimeInterceptor())
        }
        if (showLog) {
            val interceptor = HttpLoggingInterceptor()
            // BODY logs the headers and full bodies of both requests and responses.
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
        builder.connectTimeout(connectTimeoutSecs, TimeUnit.SECONDS)
        builder.readTimeout(readTimeoutSecs, TimeUnit.SECONDS)
        builder.writeTimeout(writeTimeoutSecs, TimeUnit.SECONDS)
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = maxRequests
        dispatcher.maxRequestsPerHost = maxRequestsPerHost
        builder.dispatcher(dispatcher)
        builder.retryOnConnectionFailure(true)
        // Proxy.NO_PROXY makes connections go direct even when the device has a proxy configured.
        if (!proxyable) {
            builder.proxy(Proxy.NO_PROXY)
        }
        return builder
    }

    private fun createRetrofit(url: String, okHttpClient:  OkHttpClient, moshi: Moshi):  Retrofit{
        val builder = Retrofit.Builder()
        // Retrofit throws IllegalArgumentException if the base URL's path does not end in '/', so
        // a bad url fails here when the client is built.
        builder.baseUrl(url)
        builder.client(okHttpClient)
        // The RxJava2 adapter lets service methods return RxJava types, and the Moshi converter
        // parses bodies with the given Moshi instance.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        val retrofit = builder.build()
        return retrofit
    }

    /**
     * Builder.build() calls this, and the vararg interceptors are passed on unchanged with the
     * spread operator.
     */
    internal fun getRetrofit(context: Context, url: String, moshi: Moshi, dns: Dns?, x509TrustManager: X509TrustManager?, connectTimeoutSecs: Long, readTimeoutSecs: Long, writeTimeoutSecs: Long, maxRequests: Int, maxRequestsPerHost: Int,
                             vararg interceptors: Interceptor):  Retrofit {
        val okHttpClient =
            createOkHttpClient(context, dns, x509TrustManager, connectTimeoutSecs, readTimeoutSecs, writeTimeoutSecs, maxRequests, maxRequestsPerHost, *interceptors)
        return createRetrofit(url, okHttpClient, moshi)
    }

}
