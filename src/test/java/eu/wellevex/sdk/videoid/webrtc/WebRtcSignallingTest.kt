package eu.wellevex.sdk.videoid.webrtc

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import eu.wellevex.cameradevice.PhoneCamera
import eu.wellevex.sdk.ExtraModulesProvider
import eu.wellevex.sdk.base.di.qualifiers.QDebugAdHocStreaming
import eu.wellevex.sdk.base.di.streamingProtocol
import eu.wellevex.sdk.domain.model.Protocol
import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.model.camera.CameraSide
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.domain.module.debug.FrameCaptureListener
import eu.wellevex.sdk.domain.module.debug.PictureImageListener
import eu.wellevex.sdk.domain.module.debug.PreviewImageListener
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.videoid.IVideoIdSend
import eu.wellevex.sdk.domain.module.videoid.IVideoIdWebRTC
import eu.wellevex.sdk.videoid.IProtocolManager
import eu.wellevex.sdk.videoid.model.IceServerInfo
import eu.wellevex.sdk.videoid.model.VideoIdEvent
import eu.wellevex.sdk.videoid.model.compose.Offer
import eu.wellevex.sdk.videoid.webrtc.model.SdpAnswer
import eu.wellevex.webrtcdevice.NativeLibraryLoader
import eu.wellevex.webrtcdevice.NativePeerConnection
import eu.wellevex.webrtcdevice.NativePeerConnectionFactory
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J1's WebRTC transport: once the camera is on and the stream starts, the session's protocol manager
 * sends the client's SDP offer over the control channel and takes the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [PhoneCamera::class, NativeLibraryLoader::class, NativePeerConnectionFactory::class, NativePeerConnection::class],
    instrumentedPackages = ["org.webrtc"]
)
class WebRtcSignallingTest {

    private val sent = CopyOnWriteArrayList<VideoIdEvent>()

    /** Set when the connection is gone: each send fails as StompClient.send fails then, once it has been tried. */
    @Volatile private var offline = false
    private val failed = AtomicBoolean()

    private val control = object : IVideoIdSend {
        override fun sendFrameCapture(frames: ByteArray, elapsedTime: Int) = Completable.complete()
        override fun sendStreaming(h264Frame: ByteArray, elapsedTime: Int, close: Boolean) = Completable.complete()
        override fun sendControl(control: Any): Completable =
            if (offline) Completable.error(IllegalStateException("STOMP client not connected")).doFinally { failed.set(true) }
            else Completable.fromAction { sent.add(control as VideoIdEvent) }
    }

    @After
    fun tearDown() {
        streamingProtocol = Protocol.Adhoc
        RxJavaPlugins.reset()
        stopKoin()
    }

    @Test
    fun sendsTheOfferAndTakesTheAnswer() {
        val protocol = startStreaming()
        await { sent.isNotEmpty() }

        assertEquals("Sdp.Offer", sent.single().name)
        assertEquals(NativePeerConnection.OFFER_SDP, (sent.single().data as Offer).offer)
        protocol.managementExtraEvent(VideoIdEvent(2, "Sdp.Answer", 0L, false, SdpAnswer("v=0\r\n")))
    }

    /** The connection is gone as the offer goes out: the failed send stays with the protocol manager, away from
     * RxJava's global handler, which ends the app on a phone. */
    @Test
    fun aFailedOfferSendDoesNotEndTheApp() {
        val unhandled = CopyOnWriteArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled.add(it) }
        offline = true
        startStreaming()
        await { failed.get() }

        assertTrue(failed.get())
        assertEquals(emptyList<Throwable>(), unhandled)
    }

    /** A WebRTC session on the stand-in camera, its preview up and its streaming started: the offer goes out. */
    private fun startStreaming(): IProtocolManager {
        PhoneCamera.install()
        ExtraModulesProvider.loadEidKoinModules(RuntimeEnvironment.getApplication())
        streamingProtocol = Protocol.WebRTC
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val session = GlobalContext.get().createScope("videoid.session", named("videoid.session"))
        session.get<ILifecycleManager> { parametersOf(activity.lifecycle) }
        GlobalContext.get().get<Unit>(QDebugAdHocStreaming) {
            parametersOf(
                object : PreviewImageListener { override fun onPreviewImage(imageRgba: ByteArray, width: Int, height: Int) {} },
                object : FrameCaptureListener { override fun onFrameCapture(jpegImage: ByteArray) {} },
                object : PictureImageListener { override fun onPictureImage(image: String) {} }
            )
        }
        session.declare(control, secondaryTypes = listOf(IVideoIdSend::class))

        val protocol = session.get<IProtocolManager>()
        var previewReady = false
        (protocol as IVideoIdWebRTC).webRTCInitSurfaceView().subscribe { previewReady = true }
        protocol.managementExtraEvent(
            VideoIdEvent(1, "WebRTC.IceServers", 0L, false, listOf(IceServerInfo("stun:127.0.0.1:3478", null, null)))
        )
        protocol.mediaTurnOn(CameraConfig(0, CameraSide.BACK, Size(640, 480), Size(1280, 960), 90))
        await { previewReady }
        protocol.streamingStart(320, 15)
        return protocol
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
