/*
 * Shows the offices or ATM map screen in a full-screen frame built in code. onCreate picks the
 * infrastructure type from the isOffices extra and passes it to an OfficeAtmFragment through its
 * arguments. Later content switches go through a private helper. The helper waits 200 ms, skips
 * the change if the activity has stopped, and replaces the fragment. It then either adds the
 * change to the back stack or clears the whole stack.
 */
package com.alvador.fibank.ui.registration.steps

import android.app.ActionBar
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.map.OfficeAtmFragment

class OfficeActivity : BaseActivity(), SwitchContentListener {
    /**
     * The frame and the fragment transactions both use this id, so the two must match.
     */
    private val CONTENT_VIEW_ID = 10101010

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val emptyFragment: OfficeAtmFragment = OfficeAtmFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        // A missing extra counts as true, so offices are the default; false selects ATMs.
        if (intent.getBooleanExtra("isOffices", true)) {
            bundle.putString("infr_type", "infr_office")
        } else {
            bundle.putString("infr_type", "infr_atm")
        }
        emptyFragment.arguments = bundle
        fragmentTransaction.replace(CONTENT_VIEW_ID, emptyFragment, "offices")
        fragmentTransaction.commit()
        val frame = FrameLayout(this)
        frame.id = CONTENT_VIEW_ID
        setContentView(frame, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun showMenu() {

    }

    /**
     * Clears the back stack first and then switches without adding to it, so the new fragment is
     * the only content. The call reaches the private helper with showMenu set to true.
     */
    override fun switchContent(fragment: Fragment?) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        switchContent(fragment, false, null)
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?) {
        // Forwards with showMenu set to true.
        switchContent(fragment, true, addToBackStack, tag)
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
        // Always reports that nothing was popped.
        return false
    }

    override fun switchContent(showContent: Boolean) {
        Handler().postDelayed({ }, 50)
    }

    /**
     * Each call posts its change to the calling thread's looper after the delay, so the caller
     * returns before the fragment changes.
     */
    private fun switchContent(fragment: Fragment?, showMenu: Boolean, addToBackStack: Boolean, tag: String?) {
        val delay = 200
        Handler().postDelayed({
            // A stopped activity skips the change entirely, so the fragment passed in is never
            // shown.
            if (getIsStopped()) {
                return@postDelayed
            }
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // With a null fragment the transaction still runs its back-stack step, but the content
            // is not replaced.
            if (fragment != null) {
                fragmentTransaction.replace(CONTENT_VIEW_ID, fragment, "cards_tag")
            }
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(tag)
            } else {
                // When the change is not added to the back stack, all earlier entries are popped
                // so Back does not return to older content.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            fragmentTransaction.commit()
            switchContent(showMenu)
        }, delay.toLong())
    }
}
