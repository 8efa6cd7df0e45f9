package eu.wellevex.sdk.discriminator

import android.content.pm.PackageManager
import android.os.Looper
import eu.wellevex.sdk.domain.model.discriminator.CheckResult
import eu.wellevex.videoidserver.VideoIdServer
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J6: the device and bandwidth pre-check, against the identification server's speed test (stand-in on loopback).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckRequirementsTest {

    private val server = VideoIdServer()
    private lateinit var url: URL

    @Before
    fun setUp() {
        url = URL(server.start())
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        listOf(PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FRONT, PackageManager.FEATURE_MICROPHONE)
            .forEach { packageManager.setSystemFeature(it, true) }
    }

    @After
    fun tearDown() = server.stop()

    private var result: CheckResult? = null
    private val progress = mutableListOf<Int>()

    /** Runs the main looper (where the results arrive) until the check ends. */
    private fun awaitResult(): CheckResult {
        val end = System.currentTimeMillis() + 40_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun deviceAndBandwidthPreCheckForVideoId() {
        CheckRequirements.getInstance(RuntimeEnvironment.getApplication()).checkVideoID(url, { progress += it }) { result = it }
        val result = awaitResult()
        assertTrue(result.passed)
        assertTrue(result.result.bandwidth!!.passed)
        assertTrue(result.result.camera!!.passed && result.result.microphone!!.passed)
        assertEquals((0..9).toList(), progress)
        assertEquals(result, checkRequirementsResult)
    }

    @Test
    fun slowNetworkFailsTheBandwidthCheck() {
        server.bandwidthKbps = 400
        CheckRequirements.getInstance(RuntimeEnvironment.getApplication()).checkSmileID(url, {}) { result = it }
        val result = awaitResult()
        assertFalse(result.passed)
        assertFalse(result.result.bandwidth!!.passed)
    }
}
