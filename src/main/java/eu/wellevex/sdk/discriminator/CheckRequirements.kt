package eu.wellevex.sdk.discriminator

import android.content.Context
import android.content.pm.PackageManager.FEATURE_CAMERA
import android.content.pm.PackageManager.FEATURE_CAMERA_FRONT
import android.content.pm.PackageManager.FEATURE_MICROPHONE
import android.nfc.NfcManager
import eu.wellevex.sdk.domain.SingletonHolder
import eu.wellevex.sdk.domain.model.discriminator.Bandwidth
import eu.wellevex.sdk.domain.model.discriminator.Camera
import eu.wellevex.sdk.domain.model.discriminator.CheckResult
import eu.wellevex.sdk.domain.model.discriminator.DataBandwidth
import eu.wellevex.sdk.domain.model.discriminator.DataNfc
import eu.wellevex.sdk.domain.model.discriminator.Microphone
import eu.wellevex.sdk.domain.model.discriminator.NfcResult
import eu.wellevex.sdk.domain.model.discriminator.Result
import eu.wellevex.sdk.domain.module.IDiscriminatorId
import java.net.URL

/**
 * Provides a range of functions to determine which of the elements required by the SDK are available
 * and whether the network bandwidth is sufficient to perform the different processes.
 */
class CheckRequirements private constructor(
    private val context: Context
) : SingletonHolder<CheckRequirements, Context>(::CheckRequirements), IDiscriminatorId {

    /**
     * It checks if the minimum requirements for videoID are met and the available bandwidth.
     *
     * @param [url] The connection used for the bandwidth test.
     * @param [progress] Receives the progress of the bandwidth test.
     * @param [result] It assumes that an object of the [CheckResult] class has been passed:
     * passed its value returns true if the minimum requirements for videoID are met and the
     * available bandwidth and false if any of them is not met. [result] contains the data with the test result.
     */
    override fun checkVideoID(url: URL, progress: (Int) -> Unit, result: (CheckResult) -> Unit) {
        // videoID needs both the rear camera and the front camera; one of them alone fails the
        // camera check.
        val camera = Camera(
            context.hasSystemFeature(FEATURE_CAMERA) &&
                    context.hasSystemFeature(FEATURE_CAMERA_FRONT)
        )
        val microphone = Microphone(context.hasSystemFeature(FEATURE_MICROPHONE))

        // The overall result is passed only when the camera, the microphone and the bandwidth test
        // all pass.
        check(camera, microphone, url, progress) { check ->
            result(check)
        }
    }

    /**
     * It checks if the minimum requirements for videoID are met.
     *
     * @param [result] It assumes that an object of the [CheckResult] class has been passed:
     * passed its value returns true if the minimum requirements for videoID Light are met and false if any of them is not met.
     * [result] contains the data with the test result.
     */
    override fun checkVideoIDLight(result: (CheckResult) -> Unit) {
        val camera = Camera(
            context.hasSystemFeature(FEATURE_CAMERA) &&
                    context.hasSystemFeature(FEATURE_CAMERA_FRONT)
        )
        val microphone = Microphone(context.hasSystemFeature(FEATURE_MICROPHONE))

        result(
            CheckResult(
                camera.passed && microphone.passed,
                Result(
                    camera = camera,
                    microphone = microphone
                )
            )
        )
    }

    /**
     * It checks if the minimum requirements for videoScan are met.
     *
     * @param [result] It assumes that an object of the [CheckResult] class has been passed:
     * passed its value returns true if the minimum requirements for videoScan are met and false if any of
     * them is not met. [result] contains the data with the test result.
     */
    override fun checkVideoScanLight(result: (CheckResult) -> Unit) {
        // Only the rear camera feature is checked here, so a device with only a front camera fails
        // videoScan.
        val camera = Camera(context.hasSystemFeature(FEATURE_CAMERA))

        result(
            CheckResult(
                camera.passed,
                Result(
                    camera = camera
                )
            )
        )
    }

    /**
     * It checks if the minimum requirements for videoScan are met and the available bandwidth.
     *
     * @param [url] The connection used for the bandwidth test.
     * @param [progress] Receives the progress of the bandwidth test.
     * @param [result] It assumes that an object of the [CheckResult] class has been passed:
     * passed its value returns true if the minimum requirements for videoScan are met and the available
     * bandwidth and false if any of them is not met. [result] contains the data with the test result.
     */
    override fun checkVideoScan(url: URL, progress: (Int) -> Unit, result: (CheckResult) -> Unit) {
        val camera = Camera(context.hasSystemFeature(FEATURE_CAMERA))

        // The microphone is left at its default, which always passes, so only the camera and the
        // bandwidth decide the result.
        check(camera, url = url, progress = progress) { check ->
            result(check)
        }
    }

    /**
     * It checks if the minimum requirements for smileID are met and the available bandwidth.
     *
     * @param [url] The connection used for the bandwidth test.
     * @param [progress] Receives the progress of the bandwidth test.
     * @param [result] It assumes that an object of the [CheckResult] class has been passed:
     * passed its value returns true if the minimum requirements for smileID are met and the available
     * bandwidth and false if any of them is not met. [result] contains the data with the test result.
     */
    override fun checkSmileID(url: URL, progress: (Int) -> Unit, result: (CheckResult) -> Unit) {
        // smileID needs only the front camera, unlike videoScan, which needs only the rear one.
        val camera = Camera(context.hasSystemFeature(FEATURE_CAMERA_FRONT))

        check(camera, url = url, progress = progress) { check ->
            result(check)
        }
    }

    /**
     * It checks if the minimum requirements for certID are met.
     *
     * @return passed: true if the minimum requirements for certID are met and false if any of them is not
     * met. [NfcResult] contains the data with the test result.
     */
    override fun checkCertID(): NfcResult {
        val nfcManager = context.getSystemService(Context.NFC_SERVICE) as NfcManager
        // The default adapter is null on devices without NFC hardware.
        val nfcAdapter = nfcManager.defaultAdapter
        val hasNfc = nfcAdapter != null
        // A missing adapter counts as not enabled, so both values are false and the check fails.
        val isEnabled = nfcAdapter?.isEnabled ?: false

        return NfcResult(
            hasNfc && isEnabled,
            DataNfc(hasNfc, isEnabled)
        )
    }

    /**
     * It allows to cancel the ongoing check.
     */
    override fun cancel() {
        // This does nothing if no bandwidth test has been started.
        bandwidthUtil?.cancel()
    }

    private var bandwidthUtil: BandwidthUtil? = null
    /**
     * Both speeds must be strictly above this value, so a reading of exactly 0.8 fails.
     */
    private val bandwidthThreshold = 0.8f

    private fun check(
        camera: Camera,
        microphone: Microphone = Microphone(true),
        url: URL,
        progress: (Int) -> Unit,
        result: (CheckResult) -> Unit
    ) {
        // Any running test is cancelled first, so only one bandwidth test is tracked at a time and
        // cancel() stops the latest.
        bandwidthUtil?.cancel()
        bandwidthUtil = BandwidthUtil()
        bandwidthUtil?.speedTest(url, progress) { download, upload ->
            val isBandwidthPassed = isBandwidthPassed(download, upload)
            val checkResult = CheckResult(
                isBandwidthPassed && camera.passed && microphone.passed,
                Result(
                    bandwidth = Bandwidth(
                        isBandwidthPassed,
                        DataBandwidth(download, upload)
                    ),
                    camera = camera,
                    microphone = microphone
                )
            )
            // Only the checks that include the bandwidth test store their result here; each new
            // one overwrites the last, and the light checks never update it.
            checkRequirementsResult = checkResult

            result(checkResult)
        }
    }

    private fun isBandwidthPassed(download: Float, upload: Float): Boolean {
        // For example, a download of 1.2 and an upload of 0.8 fail because the upload is not above
        // the threshold.
        return download > bandwidthThreshold && upload > bandwidthThreshold
    }

    companion object : SingletonHolder<CheckRequirements, Context>(::CheckRequirements)
}
