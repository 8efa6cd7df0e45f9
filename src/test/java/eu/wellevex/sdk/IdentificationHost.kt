package eu.wellevex.sdk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import eu.wellevex.sdk.base.model.Environment
import eu.wellevex.cameradevice.PhoneCamera
import eu.wellevex.videoidserver.Session
import eu.wellevex.videoidserver.VideoIdServer
import java.net.URL
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the identity SDK's activities need around them in a test: the identification server (stand-in on loopback,
 * reached through the fibank.videoid.url setting), the phone's cameras, the permissions the user grants, and the
 * SDK's Koin modules as the bank's application loads them.
 */
class IdentificationHost {
    val server = VideoIdServer()

    fun start() {
        System.setProperty("fibank.videoid.url", server.start())
        PhoneCamera.install()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // every phone has one
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1f0c3e9b2d4e71")
        ExtraModulesProvider.loadEidKoinModules(app, false)
    }

    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("fibank.videoid.url")
    }

    /** The Intent the bank builds: the environment with the session's token, the language, the document. */
    fun <T : Activity> intent(activity: Class<T>, session: Session, document: Int? = null): Intent =
        Intent(RuntimeEnvironment.getApplication(), activity)
            .putExtra("environment", Environment(URL(System.getProperty("fibank.videoid.url")), session.token))
            .putExtra("language", "bg")
            .apply { document?.let { putExtra("id.document", it) } }

    fun <T : Activity> launch(activity: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(activity, intent).setup()

    /** Runs the main looper until [done] or the time is up. */
    fun await(seconds: Int = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
