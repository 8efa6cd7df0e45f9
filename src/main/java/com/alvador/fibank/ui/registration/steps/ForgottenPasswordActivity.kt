/*
 * Hosts the forgotten-password screen: onCreate places a new ForgottenPassword fragment in a
 * full-screen FrameLayout built in code. Every SwitchContentListener method except
 * popBackStackImmediate has an empty body, so content switch requests leave the screen unchanged.
 */
package com.alvador.fibank.ui.registration.steps

import android.app.ActionBar
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.SwitchContentListener

class ForgottenPasswordActivity : BaseActivity(), SwitchContentListener {
    /**
     * The id given to the frame built in code. The fragment transaction targets the same value, so
     * the two must match.
     */
    private val CONTENT_VIEW_ID = 10101010

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new fragment replaces the container on every onCreate, including after the activity is
        // recreated.
        val currentFragment: Fragment = ForgottenPassword()
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(CONTENT_VIEW_ID, currentFragment, "forgotten password")
        // The transaction is committed before the frame exists. Commit only schedules it, so the
        // container is in place by the time it runs.
        fragmentTransaction.commit()

        val frame = FrameLayout(this)
        frame.id = CONTENT_VIEW_ID
        setContentView(frame, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun showMenu() {
    }

    override fun switchContent(fragment: Fragment?) {
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?) {
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?, data: Bundle?) {
    }

    override fun switchContent(fragment: Fragment?, backStackOption: Int, tag: String?) {
    }

    override fun switchContent(uriString: String?) {
    }

    override fun switchContentAndSetMenuPos(tag: String?, data: Bundle?) {
    }

    override fun switchContent(uriString: String?, defaultFragment: Fragment?, addToBackStack: Boolean, tag: String?) {
    }

    override fun switchContent(fragment: Fragment?, showMenu: Boolean, addToBackStack: Boolean) {
    }

    override fun popBackStackImmediate(tag: String?): Boolean {
        TODO("not implemented")
    }

    override fun switchContent(showContent: Boolean) {
    }
}
