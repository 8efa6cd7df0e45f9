/*
 * Measures network speed against a server by repeatedly downloading a sample and uploading the
 * same payload back, summing per-round speeds until a timer stops the loop. speedTest starts two
 * coroutines on a shared job: one runs rounds through simpleTestSpeed, and the other ticks
 * progress once per second and clears the run flag after nine ticks. Averages are then posted on
 * the main thread and the job is cancelled. speedTest must run before cancel, because it creates
 * the job and the API.
 */
package eu.wellevex.sdk.discriminator

import eu.wellevex.sdk.discriminator.api.DiscriminatorApi
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BandwidthUtil : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() {
            return job + Dispatchers.Default
        }

    /**
     * Counts attempted rounds, failed ones included, and is the divisor for both averages.
     */
    var nTest = 0

    var totalDownload = 0L
    var totalUpload = 0L

    private lateinit var api: DiscriminatorApi

    /**
     * Assigned only in speedTest, so calling cancel before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job

    @Volatile
    private var isTesRun = true


    fun speedTest(
        url: URL,
        progress: (progress: Int) -> Unit, result: (download: Float, upload: Float) -> Unit
    ) {
        progress(0)
        job = SupervisorJob()
        createApi(url)
        launch {
            while (isTesRun) {
                // A round that throws, including the timeout, is swallowed by catch and adds
                // nothing to the totals, yet still increments nTest.
                simpleTestSpeed(calculateSize(nTest))
                    .catch {}
                    .collect { pair ->
                        totalDownload += pair.first
                        totalUpload += pair.second
                    }
                nTest++
            }
            withContext(Dispatchers.Main) {
                // Summed round speeds are divided by rounds and 1000; for example, totals 12000
                // and 6000 over 3 rounds give 4.0 and 2.0.
                result(
                    totalDownload / nTest / 1000f,
                    totalUpload / nTest / 1000f
                )
            }
            // Cancels the shared job, which also stops the progress coroutine if it is still
            // ticking.
            cancel()
        }

        // Reports progress once per second and ends the test loop after nine ticks
        launch {

            for (i in 0..8) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    progress(i + 1)
                }
            }

            // The loop checks this only between rounds, so the round in flight completes first.
            isTesRun = false
        }
    }

    private fun simpleTestSpeed(sampleSize: Float): Flow<Pair<Long, Long>> = flow {


        var start = System.currentTimeMillis()
        val bandwidth = api.testDownload(sampleSize)
        val downloadTime = System.currentTimeMillis() - start

        start = System.currentTimeMillis()
        val payloadFormData = MultipartBody.Part.createFormData(
            "payload"
            , ""
            , RequestBody.create(null, bandwidth.payload)
        )
        api.testUpload(payloadFormData)
        val uploadTime = System.currentTimeMillis() - start

        // Rounds whose download and upload together exceed four seconds are rejected.
        if (uploadTime + downloadTime > 4000L)
            throw IllegalStateException("timeout")

        // Characters times eight, divided by milliseconds; for example, 300000 characters in 600
        // ms gives 4000.
        val downloadSpeed = bandwidth.payload.length * 8 / downloadTime
        val uploadSpeed = bandwidth.payload.length * 8 / uploadTime

        emit(Pair(downloadSpeed, uploadSpeed))
    }

    private fun createApi(url: URL) {
        api = Retrofit.Builder()
            .baseUrl(url)
            .client(
                OkHttpClient().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build()
            )
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .build().create(DiscriminatorApi::class.java)
    }

    fun cancel() {
        job.cancel()
    }

    private fun calculateSize(nTest: Int): Float {
        // Sample size steps up every three rounds and stays at 1.2 from round nine onward.
        return when (nTest) {
            in 0..2 -> .3f
            in 3..5 -> .6f
            in 6..8 -> .9f
            else -> 1.2f
        }
    }

}
