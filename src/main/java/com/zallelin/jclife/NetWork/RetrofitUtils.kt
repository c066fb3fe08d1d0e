/*
 * Holds one process-wide Retrofit API instance and the OkHttp client behind it, built once when
 * the companion is first used. Every request first passes an application interceptor that can
 * redirect it to the server named by the system property, logs it and adds fixed headers. A
 * network interceptor then sets the User-Agent. TLS uses the platform default trust manager.
 * setBaseUrl rebuilds Retrofit and the api on the same client, so the interceptors and TLS
 * settings carry over to the new base URL.
 */
package com.zallelin.jclife.NetWork

import android.os.Build
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zallelin.jclife.NetWork.api.Api
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getAppVersion
import com.cynolix.smart.utils.info
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitUtils {
    private val TAG = "RetrofitUtils"

    companion object {
        //BaseUrl地址
        private var TEST_BASE_URL = "http://test-api.vendor.example:7800/"

        // Setting: the system property cynolix.api.url points every API call at that server.
        private val apiUrlSetting: String? = System.getProperty("cynolix.api.url")

        /**
         * Used for the first Retrofit instance; the system property, when set, wins over the
         * default.
         */
        private var BaseApiUrl = apiUrlSetting ?: "https://api.vendor.example/"

        /**
         * Replaced by setBaseUrl; code that holds an earlier reference keeps calling the old base
         * URL.
         */
        var api: Api
            private set
        /**
         * JvmName avoids a JVM signature clash with the property's generated getApi, so Java
         * callers use api().
         */
        @JvmName("api") fun getApi() = api

        private lateinit var retrofit: Retrofit

        /**
         * Level NONE makes this interceptor log nothing.
         */
        private val httpLoggingInterceptor =
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        private val okHttpClient: OkHttpClient

        private lateinit var sslContext: SSLContext

        /**
         * Order matters: the SSL context feeds the client builder, and the client must exist
         * before Retrofit is built.
         */
        init {
            // getSSLContext returns null on failure, so !! turns that into an exception during
            // class initialization and the api is never created.
            sslContext = getSSLContext()!!

            // 创建OkHttpClient.Builder并设置SSLContext
            val builder = OkHttpClient.Builder()
                .sslSocketFactory(sslContext.socketFactory, getDefaultTrustManager())

            okHttpClient =
                builder.addInterceptor(
                    httpLoggingInterceptor
                )
                    .addInterceptor {
                        val original = it.request()
                        val requestBuilder = original.newBuilder()
                        // Only the scheme, host and port are swapped, so a request to path /a
                        // keeps /a and its query on the property's server. A malformed property
                        // value makes toHttpUrl throw inside the request.
                        apiUrlSetting?.toHttpUrl()?.let { api ->
                            requestBuilder.url(original.url.newBuilder().scheme(api.scheme).host(api.host).port(api.port).build())
                        }
                        info("RetrofitUtils", ": ${original}")
                        // The logged request is the original, before the URL rewrite and the added
                        // headers.
                        ScreenUtils.saveLogData(original.toString())
                        // addHeader appends, so a header that the call already carries is kept
                        // alongside these.
                        requestBuilder.addHeader("Referer", "vendor-app")
                            .addHeader("Tenant-Code", "XQI")
                        it.proceed(requestBuilder.build())
                    }.addNetworkInterceptor {
                        val original = it.request()
                        val requestBuilder =
                            original.newBuilder().header(
                                "User-Agent",
                                "VendorSmart/${getAppVersion(CommonApp.intance)} (${Build.MODEL}; Android ${Build.VERSION.RELEASE})"
                            ).build()
                        it.proceed(requestBuilder)
                    }
                    .build()
            // Scalars is registered before Gson so that String and primitive bodies are converted
            // as plain text; Retrofit uses the first converter that accepts a type, and Gson takes
            // the rest.
            retrofit = Retrofit.Builder()
                .baseUrl(BaseApiUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create()) //支持转换
                .addConverterFactory(GsonConverterFactory.create()) //支持json 转换
                .build()

            api = retrofit.create(Api::class.java)
        }

        // Platform default trust manager backed by the system CA store
        private fun getDefaultTrustManager(): X509TrustManager {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default CA certificates.
            trustManagerFactory.init(null as KeyStore?)
            // Takes the first trust manager; the cast throws if it is not an X509TrustManager.
            return trustManagerFactory.trustManagers[0] as X509TrustManager
        }

        /**
         * Returns null when TLS is unavailable or initialization fails, and the exception is only
         * printed. No key managers are given, so no client certificate is offered.
         */
        fun getSSLContext(): SSLContext? {
            try {
                val sslContext = SSLContext.getInstance("TLS")
                val trustManagers = arrayOf<TrustManager>(getDefaultTrustManager())
                val secureRandom = SecureRandom()
                sslContext.init(null, trustManagers, secureRandom)
                return sslContext
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * The system property, when set, overrides the given URL. Retrofit rejects a base URL whose
     * path does not end in '/', so an argument with a path must carry its own trailing slash.
     */
    fun setBaseUrl(baseUrl: String) {
        val url = apiUrlSetting ?: baseUrl
        info(TAG, "setBaseUrl: $url")
        BaseApiUrl = "$url/"
        retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create()) //支持转换
            .addConverterFactory(GsonConverterFactory.create()) //支持json 转换
            .build()
        api = retrofit.create(Api::class.java)
    }
}
