/*
 * Abstract base fragment that holds a nullable tab host and hands back presses to the container
 * fragment of the current tab. The host is cleared in onDestroyView after the soft keyboard is
 * hidden, so it is usable only while the view exists.
 */
package com.alvador.fibank.ui.pmtcommunal.common

import android.content.Context
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.tabcont.BaseContainerFragment
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign

abstract class BaseTabHostStepNew : FibFragment() {

  var tabHost: FragmentTabHostCustomNewDesign? = null
  val TABHOST_CONTAINER_ID = 1

  protected open fun getScreenWidth(): Float {
    val wm = activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return wm.defaultDisplay.width.toFloat()
  }

  override fun onDestroyView() {
    super.onDestroyView()

      hideSoftKeyboard()
    tabHost = null
  }

  protected open val currentFragment: Fragment
    get() {
      // Looks up the container by the fixed id TABHOST_CONTAINER_ID, while onBackPressed looks it
      // up by the current tab's tag.
      val fc =
          childFragmentManager.findFragmentById(TABHOST_CONTAINER_ID) as BaseContainerFragment
      return fc.currentFragment
    }

  open fun onBackPressed(): Boolean {
    // When no tab host is set, which is the initial state and also the state after onDestroyView,
    // the press is left unhandled and false is returned.
    tabHost ?: return false

    val fc =
        childFragmentManager.findFragmentByTag(tabHost!!.currentTabTag) as BaseContainerFragment
    // The result of popFragment is passed straight back as whether the press was handled.
    return fc.popFragment()
  }

  companion object {

    const val ALERT_DIALOG_TAG = "alert_dlg"
    // tags
    const val ADD_ACC_ACC_TAG = "add_acc_acc"
    const val ADD_ACC_CARD_TAG = "add_acc_card"
  }
}
