/*
 * Builds the OkHttp client builder the app uses. Its trust manager accepts a server only when the
 * leaf certificate equals one bundled in raw resources, and a hostname check limits TLS to one
 * host. Application interceptors run first: one points the URL at the SERVER_SETTING base when
 * that property is set, then one logs. The network cache interceptor runs after the response
 * arrives, maps the final URL to a request class and sets a Cache-Control max-age for four
 * endpoints. shouldRequestBeCached uses the same URL-to-class mapping; createCacheInstance makes a
 * disk cache that this builder does not attach itself.
 */
package com.alvador.fibank.network

import android.util.Log
import com.alvador.fibank.BuildConfig
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.rest.request.app.AtmFullInfoRequest
import com.alvador.fibank.rest.request.app.NewsRequest
import com.alvador.fibank.rest.request.app.OfficeFullInfoRequest
import com.alvador.fibank.rest.request.app.RateRequest
import java.io.File
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object UnsafeOkHttpClient {
    /**
     * Counted in seconds and applied to the connect, read and write timeouts alike, so each phase
     * may take up to five minutes.
     */
    private const val REQUEST_TIMEOUT = 300L
    /**
     * Bare counts whose units are chosen in createCacheInterceptor: news 1 minute, ATM 1 day,
     * office 10 minutes, rate 5 hours.
     */
    private const val CACHE_DURATION_NEWS = 1
    private const val CACHE_DURATION_ATM = 1
    private const val CACHE_DURATION_OFFICE = 10
    private const val CACHE_DURATION_RATE = 5

    private const val BUILD_TYPE_DEBUG = "debug"

    /**
     * System property with a base URL (e.g. http://127.0.0.1:8080) that every request's scheme,
     * host and port are pointed at; its path, if any, goes before the request's path. Unset, the
     * code's own hosts stay. It is read on each request.
     */
    const val SERVER_SETTING = "fibank.server"
    private const val BUILD_TYPE_STAGE = "stage"

    fun getUnsafeOkHttpClient(): OkHttpClient.Builder {
        try {
            val trustAllCerts: Array<TrustManager> = arrayOf(
                object : X509TrustManager {
                    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}

                    // Only chain[0], the server's leaf certificate, is compared with a bundled
                    // certificate; the rest of the chain is not examined.
                    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                        var newCertificateAccepted = false
                        try {
                            var cf = CertificateFactory.getInstance("X.509")
                            // The resource is read and parsed on every check; use closes the
                            // stream even if parsing throws.
                            var ca = FibApplication.getAppContext().resources.openRawResource(R.raw.new_fibank).use { cf.generateCertificate(it) }
                            // Certificate equality compares encoded forms, so this is a
                            // byte-for-byte match.
                            newCertificateAccepted = ca == chain[0]
                            if (!newCertificateAccepted) {
                                // Outside debug and stage builds the old certificate is still accepted
                                if (BuildConfig.BUILD_TYPE != BUILD_TYPE_DEBUG && BuildConfig.BUILD_TYPE != BUILD_TYPE_STAGE) {
                                    cf = CertificateFactory.getInstance("X.509")
                                    ca = FibApplication.getAppContext().resources.openRawResource(R.raw.my_fibank_bg).use { cf.generateCertificate(it) }
                                    newCertificateAccepted = (ca == chain[0])
                                }
                            }
                        } catch (e: Exception) {
                            throw CertificateException()
                        }

                        if (!newCertificateAccepted) {
                            throw CertificateException()
                        }
                    }

                    override fun getAcceptedIssuers(): Array<X509Certificate> {
                        return arrayOf()
                    }
                }
            )
            // Null key managers leave key selection to the installed providers' defaults.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())

            val sslSocketFactory = sslContext.socketFactory

            val builder = OkHttpClient.Builder()
            // OkHttp needs the trust manager alongside the factory; the cast holds because the
            // array's only element is an X509TrustManager.
            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            // Any TLS host name other than app.example fails verification, whatever certificate it
            // presents.
            builder.hostnameVerifier { hostname, _ -> hostname == "app.example" }
            // The server rewrite runs before logging, so logs show the rewritten URL. The cache
            // interceptor is a network interceptor, so it also sees the rewritten URL.
            builder.addInterceptor(createServerInterceptor())
            builder.addInterceptor(createLogInterceptor())
            builder.addNetworkInterceptor(createCacheInterceptor())
            // Only a MODERN_TLS spec is given, so cleartext HTTP connections are not allowed,
            // unless the server setting points the app at a plain http base URL.
            builder.connectionSpecs(
                listOf(
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .allEnabledTlsVersions()
                        .allEnabledCipherSuites()
                        .build()
                ) + if (System.getProperty(SERVER_SETTING) != null) listOf(ConnectionSpec.CLEARTEXT) else listOf()
            )

            builder.connectTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            builder.readTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            builder.writeTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)

            // Returned unbuilt, so callers can add more settings, such as the cache, before
            // build().
            return builder
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

    // Define on which requests the cache should be used
    fun shouldRequestBeCached(request: Request): Boolean {
        // Membership is by class identity. A URL not in the table maps to the request's own
        // runtime class, which is not listed, so the result is false.
        val cachableRequests = arrayOf(
            NewsRequest::class.java,
            AtmFullInfoRequest::class.java,
            OfficeFullInfoRequest::class.java,
            RateRequest::class.java
        )

        val requestType = getRequestTypeByUrl(request)

        return cachableRequests.contains(requestType)
    }


    /**
     * Matches the whole URL string exactly, query included. A query such as ?x=1, a trailing slash
     * or a rewritten host therefore falls to the else branch.
     */
    fun getRequestTypeByUrl(request: Request): Class<*> {
        val url = request.url.toString()

        return when (url) {
            "https://app.example/EMobile/api/v1/sywsquery/sywsquery/getOffices" -> OfficeFullInfoRequest::class.java
            "https://app.example/EMobile/api/v1/sywsquery/sywsquery/getAtms" -> AtmFullInfoRequest::class.java
            "https://app.example/EMobile/api/v1/sywsquery/sywsquery/getrate" -> RateRequest::class.java
            "https://app.example/EMobile/api/v1/sywsquery/sywsquery/getMobileNews" -> NewsRequest::class.java
            else -> request::class.java
        }
    }

    fun createCacheInstance(): Cache {
        val httpCacheDirectory = File(FibApplication.getAppContext().cacheDir, "okHttpCache")
        // 10 MiB
        return Cache(httpCacheDirectory, 10485760L)
    }

    private fun createCacheInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // Runs after the network call, so the rewritten headers are what OkHttp's cache
                // sees when it decides whether to store the response.
                val response = chain.proceed(request)

                val newBuilder = response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")

                // For example, the getrate URL yields max-age=18000, which is 5 hours in seconds.
                val cacheConfig: CacheControl? = when (getRequestTypeByUrl(request)) {
                    RateRequest::class.java -> createCacheControlInstance(
                        CACHE_DURATION_RATE,
                        TimeUnit.HOURS
                    )
                    OfficeFullInfoRequest::class.java -> createCacheControlInstance(
                        CACHE_DURATION_OFFICE,
                        TimeUnit.MINUTES
                    )
                    AtmFullInfoRequest::class.java -> createCacheControlInstance(
                        CACHE_DURATION_ATM,
                        TimeUnit.DAYS
                    )
                    NewsRequest::class.java -> createCacheControlInstance(
                        CACHE_DURATION_NEWS,
                        TimeUnit.MINUTES
                    )
                    else -> null
                }

                if (cacheConfig != null) {
                    newBuilder.header("Cache-Control", cacheConfig.toString())
                }

                return newBuilder.build()
            }
        }
    }

    private fun createServerInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            // An unset property, or one that HttpUrl cannot parse, leaves the request untouched.
            val server = System.getProperty(SERVER_SETTING)?.toHttpUrlOrNull()
            if (server == null) {
                chain.proceed(request)
            } else {
                val url = request.url.newBuilder()
                    .scheme(server.scheme)
                    .host(server.host)
                    .port(server.port)
                    .encodedPath(server.encodedPath.trimEnd('/') + request.url.encodedPath)
                    .build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
    }

    private fun createLogInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Log.d("OkHttp", message) })
        // At level NONE nothing is logged. Raising the level sends traffic to Log.d under the
        // OkHttp tag.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    /**
     * CacheControl.toString renders max-age in seconds; for example, 10 minutes gives max-age=600.
     */
    fun createCacheControlInstance(duration: Int, timeUnit: TimeUnit) = CacheControl.Builder()
        .maxAge(duration, timeUnit)
        .build()
}
