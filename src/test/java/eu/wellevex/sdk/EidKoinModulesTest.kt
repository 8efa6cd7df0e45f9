package eu.wellevex.sdk

import android.app.Application
import android.hardware.Camera
import android.media.CamcorderProfile
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import eu.wellevex.emrtd_reader_definition.IEmrtdReaderManager
import eu.wellevex.sdk.base.di.qualifiers.QAuthorization
import eu.wellevex.sdk.base.di.qualifiers.QDebugAdHocStreaming
import eu.wellevex.sdk.base.di.qualifiers.QEndPoint
import eu.wellevex.sdk.base.di.qualifiers.QIdDocument
import eu.wellevex.sdk.base.di.qualifiers.QIdDocuments
import eu.wellevex.sdk.base.di.qualifiers.QLanguage
import eu.wellevex.sdk.base.di.qualifiers.QVideoIdService
import eu.wellevex.sdk.domain.model.VideoIdService
import eu.wellevex.sdk.domain.module.debug.FrameCaptureListener
import eu.wellevex.sdk.domain.module.debug.PictureImageListener
import eu.wellevex.sdk.domain.module.debug.PreviewImageListener
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.videoid.di.QOtpMsg
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera

/**
 * J7: the SDK's Koin modules start as the bank starts them, and every definition of a session
 * resolves once the session has its parameters, given the way VideoIdServiceActivity gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EidKoinModulesTest {

    @After
    fun tearDown() = stopKoin()

    @Before
    fun device() {
        // A phone with an id, a back camera and its 480p camcorder profile.
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "3f2a9c1d7e5b4a60")
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamcorderProfile.addProfile(
            0, CamcorderProfile.QUALITY_480P,
            ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_480P, 2, 2, 2_500_000, 30, 720, 480, 3, 96_000, 48_000, 1)
        )
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everySessionDefinitionResolves() {
        ExtraModulesProvider.loadEidKoinModules(RuntimeEnvironment.getApplication())
        val koin = GlobalContext.get()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val session = koin.createScope("videoid.session", named("videoid.session"))

        session.get<() -> String>(QEndPoint) { parametersOf("http://127.0.0.1:1/v2/") }
        session.get<() -> String>(QAuthorization) { parametersOf("token") }
        session.get<() -> String>(QLanguage) { parametersOf("en") }
        session.get<() -> VideoIdService>(QVideoIdService) { parametersOf(VideoIdService.VIDEO_ID_SUBSTANTIAL) }
        session.get<() -> Int?>(QIdDocument) { parametersOf(19) }
        session.get<() -> IntArray>(QIdDocuments) { parametersOf(intArrayOf(19)) }
        session.get<Unit>(QOtpMsg) { parametersOf("Your code is **challengeCode**") }
        session.get<ILifecycleManager> { parametersOf(activity.lifecycle) }
        session.get<IEmrtdReaderManager> { parametersOf(activity) }
        koin.get<Unit>(QDebugAdHocStreaming) {
            parametersOf(
                object : PreviewImageListener { override fun onPreviewImage(imageRgba: ByteArray, width: Int, height: Int) {} },
                object : FrameCaptureListener { override fun onFrameCapture(jpegImage: ByteArray) {} },
                object : PictureImageListener { override fun onPictureImage(image: String) {} }
            )
        }

        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }
            .filter { it.scopeQualifier == named("videoid.session") }.distinct()
        val failures = definitions.mapNotNull { definition ->
            runCatching { session.get<Any?>(definition.primaryType, definition.qualifier) }
                .exceptionOrNull()?.let { e -> "$definition: ${generateSequence(e) { it.cause }.last()}" }
        }
        assertTrue(definitions.size > 30)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
