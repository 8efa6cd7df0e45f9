package com.alvador.fibank

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.bankserver.BankServer
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.ui.expandablemenu.MenuElement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Drives the app as a user does, for the jobs' tests and the start command: the stand-in bank server on
 * loopback (fibank.server), the launcher started as the system starts it, each started activity followed,
 * views found by their ids' names, and the main looper run while the app's requests come back.
 */
class AppDriver {
    companion object {
        /** The mobile PIN the driver sets when it activates the device. */
        const val PIN = "2468"
    }

    val server = BankServer()
    val app: FibApplication = ApplicationProvider.getApplicationContext()

    init {
        // A phone the app was just installed on: TokenPreferences is an object that keeps the store of the first
        // application it saw, which outlives each test's application in this JVM, so it is emptied here.
        TokenPreferences.javaClass.getDeclaredField("sharedPreferences").apply { isAccessible = true }
            .let { (it.get(TokenPreferences) as SharedPreferences).edit().clear().commit() }
        // Likewise the forgotten-password flow's recovery token, which a flow left half-way keeps, and the file
        // provider's folders, which it keeps from the first phone it saw.
        com.alvador.fibank.ui.registration.steps.ForgottenPassword.token = ""
        // The Accounts tab's last switch (accounts or deposits) is process-wide too: a new process starts on accounts.
        com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities.setIsAccountTabSelected(true)
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // The phone's shared storage is mounted, as on a phone in use.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        // Play services' location service, which the map screens' location client connects to.
        com.google.android.gms.playservicesdevice.LocationService.install(app)
    }
    /** The started activities, the one on top last. */
    val stack = mutableListOf<Activity>()
    val current: Activity get() = stack.last()

    fun startServer() = apply { System.setProperty("fibank.server", server.start()) }

    /** Runs the main looper until the app's requests have come back (the bank's log stops growing). */
    fun quiet(seconds: Int = 5) {
        var seen = -1
        settle(seconds) { (seen == server.log.size).also { seen = server.log.size; Thread.sleep(200) } }
    }

    /** Stops the server once the app's requests have come back (their answers run on this test's looper, not the next's). */
    fun stop() {
        quiet()
        server.stop()
        System.clearProperty("fibank.server")
    }

    /** Starts the launcher activity from the package's launch intent. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return current
    }

    /**
     * Starts the activities that the app started, in turn, drops the finished ones, and returns the one now on top
     * (an intent for another app, such as a browser's, stays unstarted: see [outside]).
     */
    fun follow(): Activity {
        while (true) {
            stack.removeAll { it.isFinishing }
            val next = stack.asReversed().firstNotNullOfOrNull { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity ?: return current
            if (next.component == null || next.component!!.packageName != app.packageName) outside += next else start(next)
        }
    }

    /**
     * Logs [user] in from the launcher as a person does on a new phone: device activation, the what's-new tutorial,
     * user name, password and the terms box; returns the screen on top. [seenIntro]: the new design's intro was shown
     * on an earlier log-in (the app shows it once).
     */
    fun login(user: String, password: String = Bank.DEMO_PASSWORD, seenIntro: Boolean = true): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        FibPrefsManager.putBoolean(app, "is_on_boarding_shown_to_user", seenIntro)
        launch()
        click("device_activation_button")
        click("migration_btn")
        type("et_username", user)
        type("et_password", password)
        view<CheckBox>("terms_check_box_in_login").isChecked = true
        click("btn_login_bg")
        val refused = { (server.bank.users.firstOrNull { it.username == user }?.failedLogins ?: 0) > 0 }
        settle(30) { follow().javaClass.simpleName != "LoginActivity" || refused() }
        if (current.javaClass.simpleName == "ClientMigrationActivity") {
            settle(30) { "OtpCodeSmsFragment" in fragments() && server.lastSmsCode != null }
            type("activationCodeOTPEditTextView", server.lastSmsCode ?: throw AssertionError("no SMS code sent: ${server.log.takeLast(3)}"))
            settle(30) { "PinRegistrationFragment" in fragments() }
            keys(PIN + PIN)
            settle(30) { "MigrateSuccessFragment" in fragments() }
            click("myfibank")
            settle(30) { "PinLoginFragment" in fragments() }
            keys(PIN)
            settle(30) { follow().javaClass.simpleName != "LoginActivity" }
        }
        return current
    }

    /**
     * The old design's payment step 2, on its new beneficiary's tab: [iban] and [name]; the first tap looks the IBAN up,
     * the second, once the bank's BIC ([bic]) is in, goes on.
     */
    fun oldDesignBeneficiary(iban: String, name: String, bic: String) {
        settle { "PmtStep2TabhostFragment" in fragments() }
        clickText(app.getString(R.string.pmt_step2_new_ben_title))
        type("acc_num", iban)
        type("name", name)
        click("btn_next")
        settle(30) { view<com.alvador.fibank.ui.widget.FloatLabelEditText>("bank_bic_code").text == bic }
        click("btn_next")
    }

    /** Presses the app's own number keys (the PIN keyboard's button_0..button_9), once the keyboard shows. */
    fun keys(digits: String) {
        settle(30) { runCatching { view<View>("button_0").isShown }.getOrDefault(false) }
        digits.forEach { click("button_$it") }
    }

    /** Signs with the PIN once the PIN screen shows, then waits until [done] holds, and asserts it. */
    fun signWithPin(done: () -> Boolean) {
        settle(30) { "PintFragment" in fragments() }
        keys(PIN)
        settle(30) { done() }
        org.junit.Assert.assertTrue("${server.log.takeLast(8)} ${texts()}", done())
    }

    /** Intents the app sent to other apps. */
    val outside = mutableListOf<Intent>()

    /** Presses back on the top activity, then follows. */
    fun back(): Activity {
        current.onBackPressed()
        settle()
        return follow()
    }

    /** Runs the main looper until [done] holds (the app's requests answer on OkHttp's threads), within [seconds]. */
    fun settle(seconds: Int = 10, done: () -> Boolean = { true }) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The app's own delays (a message shown for two seconds, a countdown) pass too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The windows on screen: the open dialogs' first (the last opened first), then the activity's. */
    fun roots(): List<View> {
        fun dialogs(fm: FragmentManager): List<View> = fm.fragments.flatMap { f ->
            dialogs(f.childFragmentManager) + listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView)
        }
        val open = (current as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it) } ?: listOf()
        // Dialogs shown without a fragment (bottom sheets) too, in the order shown.
        fun owner(c: Context?): Context? = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c
        val plain = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) == current }.map { it.window!!.decorView }
        return (plain + open.filter { it !in plain }).reversed() + current.window.decorView
    }

    fun <V : View> view(name: String, root: View? = null): V {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val found = (if (root != null) findAll(root) else roots().flatMap { findAll(it) }).filter { it.id == id }
        @Suppress("UNCHECKED_CAST")
        return (found.firstOrNull { it.isShown } ?: found.firstOrNull()) as V? ?: throw AssertionError("no view $name on ${current.javaClass.simpleName}")
    }

    fun click(name: String): Activity {
        val v = view<View>(name)
        if (!v.isEnabled) throw AssertionError("$name is disabled on ${current.javaClass.simpleName}")
        v.performClick()
        settle()
        return follow()
    }

    /**
     * Opens the screen's drawer as a user's tap does: on [button] (a view's id name), or else on the action bar's
     * home toggle; the window is drawn between looper steps, as a phone's frames are, so the drawer slides open.
     */
    fun openDrawer(button: String? = null): DrawerLayout {
        if (button != null) click(button) else shadowOf(current).clickMenuItem(android.R.id.home)
        val drawer = findAll(current.window.decorView).filterIsInstance<DrawerLayout>().first()
        val open = { drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.END) }
        frames(done = open)
        if (!open()) throw AssertionError("the drawer of ${current.javaClass.simpleName} didn't open")
        return drawer
    }

    /**
     * Chooses rows of the old design's drawer menu by their menu ids (a group, then its item), as a user does: the
     * drawer opens, the list scrolls to each row and it is tapped; then the drawer slides shut.
     */
    fun menu(vararg ids: String): Activity {
        val screen = current
        val drawer = openDrawer()
        val list = findAll(drawer).filterIsInstance<ExpandableListView>().first { it.isShown }
        for (id in ids) {
            val menu = list.expandableListAdapter
            val (group, child) = (0 until menu.groupCount).firstNotNullOfOrNull { g ->
                if ((menu.getGroup(g) as MenuElement).stringId == id) g to -1
                else (0 until menu.getChildrenCount(g)).firstOrNull { (menu.getChild(g, it) as MenuElement).stringId == id }?.let { g to it }
            } ?: throw AssertionError("no $id in the drawer's menu")
            if (child == -1 && list.isGroupExpanded(group) && id != ids.last()) continue
            val flat = list.getFlatListPosition(
                if (child == -1) ExpandableListView.getPackedPositionForGroup(group) else ExpandableListView.getPackedPositionForChild(group, child))
            list.setSelection(flat)
            frames { flat in list.firstVisiblePosition..list.lastVisiblePosition }
            list.performItemClick(list.getChildAt(flat - list.firstVisiblePosition), flat, list.getItemIdAtPosition(flat))
            frames { true }
        }
        if (follow() === screen) frames { !drawer.isDrawerVisible(GravityCompat.START) && !drawer.isDrawerVisible(GravityCompat.END) }
        return current
    }

    /** Runs the main looper as [settle] does, drawing the window between its steps as a phone's frames do. */
    fun frames(seconds: Int = 10, done: () -> Boolean) {
        val root = current.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        settle(seconds) { root.draw(canvas); done() }
    }

    /** Touches [v] as a finger does (down, then up): for views that act on the touch rather than the click. */
    fun touch(v: View): Activity {
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            android.view.MotionEvent.obtain(t, t, action, 1f, 1f, 0).also { v.dispatchTouchEvent(it) }.recycle()
        settle()
        return follow()
    }

    /** Clicks the shown view (under [root] if given) that reads [text], or its nearest clickable parent (a list's row: its list's item click). */
    fun clickText(text: String, root: View? = null): Activity {
        var v: View? = (if (root != null) findAll(root) else roots().flatMap { findAll(it) }).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
            ?: throw AssertionError("no \"$text\" on ${current.javaClass.simpleName}: ${texts()}")
        while (v != null && !v.isClickable && v.parent !is AdapterView<*>) v = v.parent as? View
        val list = v!!.parent as? AdapterView<*>
        if (list != null) list.getPositionForView(v).let { list.performItemClick(v, it, list.getItemIdAtPosition(it)) } else v.performClick()
        settle()
        return follow()
    }

    fun type(name: String, text: String) {
        val v = view<View>(name)
        val edit = v as? EditText ?: findAll(v).filterIsInstance<EditText>().first()
        edit.setText(text)
    }

    fun findAll(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) } else listOf(v)

    fun texts(): List<String> = roots().flatMap { findAll(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotEmpty() }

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
