package com.alvador.fibank.ui.drawer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu

/** The jobs reached through the old design's drawer (and the log-in screen's), each from the launcher. */
@RunWith(RobolectricTestRunner::class)
class DrawerJobsTest {
    private val driver = AppDriver().startServer()
    private val maria get() = driver.server.bank.users.first { it.username == Bank.OLD_DESIGN_USER }

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }
    private fun seen() = "${driver.fragments()} ${driver.texts()} ${driver.server.log.takeLast(5)}"

    /** Logs the old design's user in, to the start screen (its what's-new page closed). */
    private fun loginOld() {
        driver.login(Bank.OLD_DESIGN_USER)
        driver.settle { "StartFragment" in driver.fragments() }
        if (driver.follow().javaClass.simpleName == "TutorialActivity") driver.click("migration_btn")
    }

    /** Holds a finger on [row] of its list until the list answers the long press. */
    private fun longPress(row: View, answered: () -> Boolean) {
        val list = row.parent as View
        val (x, y) = row.left + row.width / 2f to row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        driver.settle(done = answered)
        MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
        driver.settle()
    }

    /** The message row reading [topic], held down; then the popup's item [action] is chosen. */
    private fun messageAction(topic: String, action: String) {
        val rows = driver.findAll(driver.view("list_messages")).filter { it.parent is RecyclerView }
        val before = ShadowPopupMenu.getLatestPopupMenu()
        longPress(rows.first { r -> driver.findAll(r).any { (it as? android.widget.TextView)?.text?.toString() == topic } }) {
            ShadowPopupMenu.getLatestPopupMenu().let { it != null && it !== before }
        }
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        popup.menu.performIdentifierAction(driver.app.resources.getIdentifier(action, "id", driver.app.packageName), 0)
        driver.settle()
    }

    /** 77 O: the drawer's messages; a read message marked unread, another deleted, as the bank keeps them. */
    @Test
    fun deleteOrMarkMessages() {
        loginOld()
        driver.menu("ADDITIONAL", "MESSAGES")
        driver.settle { "MessagesListFragment" in driver.fragments() && shown("Card renewal") && shown("Statement") }
        messageAction("Statement", "action_mark_as_uread")
        driver.settle { maria.messages.first { it.messageTopic == "Statement" }.isReaded == "N" }
        assertEquals(seen(), "N", maria.messages.first { it.messageTopic == "Statement" }.isReaded)
        messageAction("Card renewal", "action_delete")
        driver.clickText(driver.app.getString(com.alvador.fibank.R.string.yes))
        driver.settle { maria.messages.none { it.messageTopic == "Card renewal" } && driver.roots().size > 1 }
        assertTrue(seen(), maria.messages.none { it.messageTopic == "Card renewal" })
        // The bank's word that it is deleted; once it is read, the row leaves the list.
        driver.click("btn")
        driver.settle { !shown("Card renewal") }
        assertTrue(seen(), !shown("Card renewal") && shown("Statement"))
    }
}
