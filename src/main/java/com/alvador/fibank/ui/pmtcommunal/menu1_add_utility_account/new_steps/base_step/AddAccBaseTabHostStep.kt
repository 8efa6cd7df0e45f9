/*
 * Base for add-account steps whose screen shows tabs through FragmentTabHostCustomNewDesign, where
 * each tab holds a BaseContainerFragment with its own fragment stack. Back presses go to the
 * container of the current tab, found by the tab's tag. The current inner fragment is read from
 * the container at TABHOST_CONTAINER_ID.
 */
package com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.base_step

import android.content.Context
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.ui.tabcont.BaseContainerFragment
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign

abstract class AddAccBaseTabHostStep : AddAccBaseFragmentStep() {

    companion object {
        const val ADD_ACC_ACC_TAG = "add_acc_acc"
        const val ADD_ACC_CARD_TAG = "add_acc_card"
        const val ALERT_DIALOG_TAG = "alert_dlg"
    }

    override fun getTitle(): String = getString(R.string.pmt_comm_add_acc_title)

    var tabHost: FragmentTabHostCustomNewDesign? = null
    /**
     * Child container id read by getCurrentFragment; the cast there expects a
     * BaseContainerFragment at this id.
     */
    val TABHOST_CONTAINER_ID = 1

    override fun onDestroyView() {
        super.onDestroyView()
        hideSoftKeyboard()
        // Once tabHost is cleared, onBackPressed returns false until a new view sets it again.
        tabHost = null
    }

    protected open fun getCurrentFragment(): Fragment? {
        val currentFragment = childFragmentManager.findFragmentById(TABHOST_CONTAINER_ID) as BaseContainerFragment
        return currentFragment.currentFragment
    }

    protected open fun getScreenWidth(): Float {
        // Display width in pixels, as a float.
        return ((activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width).toFloat()
    }

    /**
     * Returns the container's popFragment result, or false when no tab host exists, so the caller
     * can handle back itself.
     */
    open fun onBackPressed(): Boolean {
        tabHost?.let {
            val idx = it.currentTabTag

            return (childFragmentManager.findFragmentByTag(idx) as BaseContainerFragment).popFragment()
        }

        return false
    }
}
