package com.alvador.fibank

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alvador.fibank.bankserver.BankServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Drives the app as a user does, for the jobs' tests and the start command: the stand-in bank server on
 * loopback (fibank.server), the launcher started as the system starts it, each started activity followed,
 * views found by their ids' names, and the main looper run while the app's requests come back.
 */
class AppDriver {
    val server = BankServer()
    val app: FibApplication = ApplicationProvider.getApplicationContext()
    lateinit var current: Activity

    fun startServer() = apply { System.setProperty("fibank.server", server.start()) }

    fun stop() { server.stop(); System.clearProperty("fibank.server") }

    /** Starts the launcher activity from the package's launch intent. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        current = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return current
    }

    /** Follows the activities the current one started, last first, and returns the one now on top. */
    fun follow(): Activity {
        var next = shadowOf(current).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        while (next != null) {
            if (next.component == null) return current
            start(next)
            next = shadowOf(current).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        return current
    }

    /** Runs the main looper until [done] holds (the app's requests answer on OkHttp's threads), within [seconds]. */
    fun settle(seconds: Int = 10, done: () -> Boolean = { true }) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <V : View> view(name: String, root: View = current.window.decorView): V {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return root.findViewById<V>(id) ?: throw AssertionError("no view $name on ${current.javaClass.simpleName}")
    }

    fun click(name: String) { view<View>(name).performClick(); settle() }

    fun type(name: String, text: String) {
        val v = view<View>(name)
        val edit = v as? EditText ?: findAll(v).filterIsInstance<EditText>().first()
        edit.setText(text)
    }

    fun findAll(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) } else listOf(v)

    fun texts(): List<String> = findAll(current.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotEmpty() }

    fun fragments(): List<String> = (current as? FragmentActivity)?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName } ?: listOf()

    /** A picture of the current screen, in target/screenshots/[name].png. */
    fun snap(name: String) {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun dump(v: View = current.window.decorView, indent: String = "") {
        if (!v.isShown) return
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        println("$indent${v.javaClass.simpleName} $id ${(v as? TextView)?.text ?: ""}")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}
