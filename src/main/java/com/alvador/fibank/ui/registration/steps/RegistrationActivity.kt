/*
 * Starts the registration flow by showing a PersonalDetailStep fragment in a full-screen
 * FrameLayout built in code. Except for popBackStackImmediate, its SwitchContentListener methods
 * and its click handler have empty bodies, so calls to them change nothing here.
 */
package com.alvador.fibank.ui.registration.steps

import android.app.ActionBar
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.SwitchContentListener

class RegistrationActivity : BaseActivity(), SwitchContentListener, View.OnClickListener {
    /**
     * The frame and the fragment transaction both use this id, so the two must match.
     */
    private val CONTENT_VIEW_ID = 10101010

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first step is added only on first creation. After recreation the fragment manager
        // restores whichever step was showing, and replacing it again would discard that restored
        // step.
        if (savedInstanceState == null) {
            val currentFragment: PersonalDetailStep = PersonalDetailStep()
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(CONTENT_VIEW_ID, currentFragment, "user detail")
            fragmentTransaction.commit()
        }
        // Commit only schedules the transaction, so the container built here exists by the time it
        // runs.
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

    override fun onClick(v: View?) {
    }
}
