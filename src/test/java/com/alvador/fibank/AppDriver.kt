package com.alvador.fibank

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageButton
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

    fun startServer() = apply {
        System.setProperty("fibank.server", server.start())
        // Ion (the bank package's form) has its own HTTP client: it reaches the stand-in server too, as OkHttp does.
        val ion = com.koushikdutta.ion.Ion.getDefault(app).httpClient
        if (ion.middleware.none { it is ToServer }) ion.insertMiddleware(ToServer(ion.server))
    }

    /** Connects each of Ion's requests to the stand-in bank server, in plain HTTP, whatever host and scheme it names. */
    private class ToServer(val async: com.koushikdutta.async.AsyncServer) : com.koushikdutta.async.http.SimpleMiddleware() {
        override fun getSocket(data: com.koushikdutta.async.http.AsyncHttpClientMiddleware.GetSocketData): com.koushikdutta.async.future.Cancellable {
            val server = java.net.URI(System.getProperty("fibank.server"))
            return async.connectSocket(server.host, server.port, data.connectCallback)
        }
    }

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
     * on an earlier log-in (the app shows it once). [atPin]: what a user does on the PIN screen after the activation,
     * before the PIN.
     */
    fun login(user: String, password: String = Bank.DEMO_PASSWORD, seenIntro: Boolean = true, atPin: () -> Unit = {}): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        FibPrefsManager.putBoolean(app, "is_on_boarding_shown_to_user", seenIntro)
        launch()
        click("device_activation_button")
        whatsNew()
        type("et_username", user)
        type("et_password", password)
        clickText(app.getString(R.string.terms_and_conditions_message))
        click("btn_login_bg")
        val refused = { (server.bank.users.firstOrNull { it.username == user }?.failedLogins ?: 0) > 0 }
        settle(30) { follow().javaClass.simpleName != "LoginActivity" || refused() }
        if (current.javaClass.simpleName == "ClientMigrationActivity") {
            settle(30) { "OtpCodeSmsFragment" in fragments() && server.lastSmsCode != null }
            type("activationCodeOTPEditTextView", server.lastSmsCode ?: throw AssertionError("no SMS code sent: ${server.log.takeLast(3)}"))
            settle(30) { "PinRegistrationFragment" in fragments() }
            keys(PIN + PIN)
            settle(30) { "MigrateSuccessFragment" in fragments() }
            clickText(app.getString(R.string.button_my_fibank))
            settle(30) { "PinLoginFragment" in fragments() }
            atPin()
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
        // As a user waits for the first tab (the customer's own accounts) to show them before going on to another tab.
        frames { "PmtStep2TabhostFragment" in fragments() && laidOut() &&
            findAll(current.window.decorView).filterIsInstance<com.alvador.fibank.ui.widget.ListViewWithSearch>().any { seen(it) && it.listView.count > 0 } }
        clickText(app.getString(R.string.pmt_step2_new_ben_title))
        type("acc_num", iban)
        type("name", name)
        // The typed fields drawn and laid out again, as a phone does before the finger reaches Next.
        frames { laidOut() }
        clickText(app.getString(R.string.button_next))
        settle(30) { view<com.alvador.fibank.ui.widget.FloatLabelEditText>("bank_bic_code").text == bic }
        clickText(app.getString(R.string.button_next))
    }

    /** The what's-new tutorial's pages swiped through to the last one, whose button goes on. */
    fun whatsNew(): Activity {
        repeat(8) { if (!seen(view("migration_btn"))) swipe(view("what_is_new_horizontal_scroll"), -0.8f) }
        return click("migration_btn")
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

    /** The phone turned: Android recreates the top activity, its fragments made anew by the fragment manager. */
    fun turn() {
        val old = current
        old.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        stack[stack.indexOf(old)] = controller(old).get()
        settle()
    }

    /** The Robolectric controller that runs [activity]'s lifecycle (after a recreate, its new instance's). */
    fun controller(activity: Activity) = org.robolectric.shadows.ShadowActivity::class.java.getDeclaredField("controller")
        .apply { isAccessible = true }.get(shadowOf(activity)) as org.robolectric.android.controller.ActivityController<*>

    /** Intents the app sent to other apps. */
    val outside = mutableListOf<Intent>()

    /** Presses back on the top activity, then follows. */
    fun back(): Activity {
        current.onBackPressed()
        settle()
        return follow()
    }

    /**
     * Runs the main looper until [done] holds (the app's requests answer on OkHttp's threads), within [seconds]; a box's or
     * a radio's tick, which animates in, is then drawn at its end, as a phone shows it a moment later.
     */
    fun settle(seconds: Int = 10, done: () -> Boolean = { true }) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) {
                runCatching { roots().flatMap { findAll(it) }.filterIsInstance<CompoundButton>().forEach { it.jumpDrawablesToCurrentState() } }
                return
            }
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
        return (found.firstOrNull { seen(it) } ?: found.firstOrNull { it.isShown } ?: found.firstOrNull()) as V? ?: throw AssertionError("no view $name on ${current.javaClass.simpleName}")
    }

    fun click(name: String): Activity {
        val v = view<View>(name)
        if (!v.isEnabled) throw AssertionError("$name is disabled on ${current.javaClass.simpleName}")
        return touch(v)
    }

    /**
     * Opens the screen's drawer as a user's tap does: on [button] (a view's id name), or else on the action bar's
     * navigation button (the drawer's toggle, "Menu"), touched as a finger does; the window is drawn between looper steps,
     * as a phone's frames are, so the drawer slides open.
     */
    fun openDrawer(button: String? = null): DrawerLayout {
        if (button != null) click(button) else touch(navigationButton())
        val drawer = findAll(current.window.decorView).filterIsInstance<DrawerLayout>().first()
        val open = { drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.END) }
        frames(done = open)
        if (!open()) throw AssertionError("the drawer of ${current.javaClass.simpleName} didn't open")
        return drawer
    }

    /** The action bar's navigation button: the ImageButton its toolbar makes for the bar's home-as-up icon. */
    fun navigationButton(): View {
        val bar = findAll(current.window.decorView).filterIsInstance<android.widget.Toolbar>().firstOrNull { it.isShown && it.navigationIcon != null }
            ?: throw AssertionError("no action bar with a navigation button on ${current.javaClass.simpleName}: ${texts().take(8)}")
        return findAll(bar).filterIsInstance<ImageButton>().first { it.drawable === bar.navigationIcon }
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
            touch(list.getChildAt(flat - list.firstVisiblePosition))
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

    /** The window laid out: no view waits for a layout pass (as a phone's screen is before a finger reaches it). */
    fun laidOut() = !current.window.decorView.isLayoutRequested

    /**
     * Taps [v] as a finger does (held down for a long press if [long]): a down and an up at the centre of its visible part,
     * sent to its window, which must be the top one (a shown dialog's takes the touch above the activity's). A view of no
     * size, outside its window, or under a view that takes the touch is not tapped: the driver fails and names what covers it
     * (a control's word, a label drawn over the control, passes the touch to the control).
     */
    fun touch(v: View, long: Boolean = false): Activity {
        val window = v.rootView
        // As a finger waits for a loader to go and the screen to settle (its frames drawn: a drawer's slide ends on one, a page's smooth scroll stops).
        var still = -1
        frames(10) { val y = generateSequence(v) { it.parent as? View }.sumOf { it.scrollY }; (y == still).also { still = y } && !window.isLayoutRequested && seen(v) && roots().let { window !in it || it.first() === window } }
        val top = roots().first()
        if (window in roots() && window !== top) throw AssertionError("${name(v)} is under a dialog's window on ${current.javaClass.simpleName}: ${findAll(top).filter { seen(it) }.map { name(it) }.take(12)}")
        // Below or above the screen in a list or a scrolling page: a finger swipes it into sight.
        val scroller = generateSequence(v.parent as? View) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) }
        fun y(w: View) = IntArray(2).also { w.getLocationInWindow(it) }[1]
        if (scroller != null && v.isShown && v.height > 0) repeat(30) { if (!seen(v)) swipe(scroller, 0f, if (y(v) > y(scroller)) -0.5f else 0.5f) }
        val r = Rect()
        if (!v.isShown || !v.getGlobalVisibleRect(r)) throw AssertionError("${name(v)} " + (if (!v.isShown) "is not shown" else if (v.width == 0 || v.height == 0) "has no size (${v.width}x${v.height})"
            else "is outside the window (${v.width}x${v.height} at ${IntArray(2).also { v.getLocationInWindow(it) }.toList()} in ${window.width}x${window.height})") + " on ${current.javaClass.simpleName}: ${texts().take(8)}")
        val t = SystemClock.uptimeMillis()
        fun send(action: Int) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, r.exactCenterX(), r.exactCenterY(), 0).let { window.dispatchTouchEvent(it).also { _ -> it.recycle() } }
        val took = send(MotionEvent.ACTION_DOWN)
        // The view that took the touch: down the chain of the groups' touch targets.
        val taker = generateSequence(window) { (it as? ViewGroup)?.let { g -> touchTarget.get(g) }?.let { t -> touchChild.get(t) as View } }.last()
        val within = { a: View, b: View -> generateSequence(a) { it.parent as? View }.any { it === b } }
        // A word drawn on a control (a label over its art, itself not clickable): the finger on the word presses the control below it.
        fun below(a: View, b: View): Boolean {
            val up = { x: View -> generateSequence(x) { it.parent as? View }.toList() }
            val (pa, pb) = up(a) to up(b)
            val common = pa.firstOrNull { it in pb } as? ViewGroup ?: return false
            return pa.indexOf(common) > 0 && pb.indexOf(common) > 0 && common.indexOfChild(pa[pa.indexOf(common) - 1]) < common.indexOfChild(pb[pb.indexOf(common) - 1])
        }
        val onControl = !v.isClickable && taker.isClickable && below(taker, v)
        if (!took || !(within(taker, v) || onControl || within(v, taker) && (taker.isClickable || taker is AdapterView<*>))) {
            send(MotionEvent.ACTION_CANCEL)
            throw AssertionError(if (!took) "nothing takes a touch at ${name(v)} on ${current.javaClass.simpleName}" else "${name(v)} is under ${name(taker)}, which takes the touch, on ${current.javaClass.simpleName}")
        }
        if (long) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        send(MotionEvent.ACTION_UP)
        // A list clicks its row once the row has shown pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 1L))
        settle()
        return if (stack.all { it.isFinishing }) current else follow()
    }

    /**
     * Swipes a finger across [v] through its window, by [dx] of its width and [dy] of its height (leftwards, upwards if less
     * than 0), held still before it lifts (no fling), then draws the frames it scrolls.
     */
    fun swipe(v: View, dx: Float, dy: Float = 0f) {
        val r = Rect().also { if (!v.getGlobalVisibleRect(it)) throw AssertionError("${name(v)} is not on the window") }
        val t = SystemClock.uptimeMillis()
        for (i in 0..10) MotionEvent.obtain(t, t + 16L * i + (if (i >= 9) 300 else 0), if (i == 0) MotionEvent.ACTION_DOWN else if (i == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE,
            r.exactCenterX() + dx * r.width() * (minOf(i, 9) / 9f - 0.5f), r.exactCenterY() + dy * r.height() * (minOf(i, 9) / 9f - 0.5f), 0).also { v.rootView.dispatchTouchEvent(it) }.recycle()
        var last = -1
        frames { (v.scrollX + v.scrollY == last).also { last = v.scrollX + v.scrollY } }
    }

    private val touchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
    private val touchChild = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }

    /** A view as a message names it: its id's name (or its class) and its text. */
    fun name(v: View): String = ((if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null) ?: v.javaClass.simpleName) +
        ((v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: "")

    /** Shown and inside its window with a size, as an eye sees it. */
    fun seen(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    /**
     * Taps the text [text] on the screen (the touch goes to its clickable parent, or to its list's row): one inside the window,
     * else one shown past a list's or page's end, which [touch] swipes into sight.
     */
    fun clickText(text: String): Activity = roots().flatMap { findAll(it) }.filter { (it as? TextView)?.text?.toString() == text }.let { found ->
        touch(found.firstOrNull { seen(it) } ?: found.firstOrNull { it.isShown } ?: throw AssertionError("no \"$text\" on ${current.javaClass.simpleName}: ${texts()}"))
    }

    /** Taps the text [text] once it is on screen (dialogs and sheets open a moment after the tap that opens them). */
    fun clickTextOnceShown(text: String): Activity {
        settle { text in texts() }
        return clickText(text)
    }

    /** Types [text] into the field [name] as the keyboard commits it: an error mark the field had before goes, unless the typing set one. */
    fun type(name: String, text: String) {
        val v = view<View>(name)
        val edit = v as? EditText ?: findAll(v).filterIsInstance<EditText>().first()
        edit.resetErrorChangedFlag()
        edit.setText(text)
        edit.hideErrorIfUnchanged()
    }

    fun findAll(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) } else listOf(v)

    fun texts(): List<String> = roots().flatMap { findAll(it) }.filter { seen(it) }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotEmpty() }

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
