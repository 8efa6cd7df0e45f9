/*
 * Main menu screen for utility payments. It inflates pmt_comm_main, and once the view exists it
 * binds five menu items, each pairing a display model with a target fragment. Tapping an item
 * hands that fragment to switchContentListener, using the fragment's class name as the tag. On
 * resume, a MainActivityNewDesign host also has its header and navigation views rearranged for
 * this screen.
 */
package com.alvador.fibank.ui.pmtcommunal.main_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.step_1.AddAccStep1NewFragment
import com.alvador.fibank.ui.pmtcommunal.menu2_registered_accounts.redesign.RegAccMainNewFragment
import com.alvador.fibank.ui.pmtcommunal.menu3_paydues.new_steps.base_step.PayDuesListNewFragment
import com.alvador.fibank.ui.pmtcommunal.menu4_single_utility_payment.redesign.SinglePayStep1NewFragment
import com.alvador.fibank.ui.pmtcommunal.menu5_payments_history.redesign.PmtHistMainNewFragment
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuModelItem
import com.google.android.material.bottomnavigation.BottomNavigationView

class CommPmtMainFragmentNew : FibFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.pmt_comm_main, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // bindViews runs here because it reads views through view!!, which is only available once
    // onCreateView has returned a view.
    bindViews()
  }

    /**
     * The models get ids 1 to 5 in menu order. Each target fragment is created once per call, so
     * repeated taps on an item pass the same instance each time.
     */
    private fun bindViews() {
        val menuModelItem1 = MenuModelItem(
            1,
            getString(R.string.pmt_comm_main_add_acc),
            getString(R.string.pmt_comm_main_add_acc_desc),
            R.drawable.pmt_add_acc
        )
        val menuModelItem2 = MenuModelItem(
            2,
            getString(R.string.pmt_comm_main_reg_acc),
            getString(R.string.pmt_comm_main_reg_acc_desc),
            R.drawable.registration_pmt
        )
        val menuModelItem3 = MenuModelItem(
            3,
            getString(R.string.pmt_comm_main_pay),
            getString(R.string.pmt_comm_main_pay_desc),
            R.drawable.payment_of_liabilitis
        )
        val menuModelItem4 = MenuModelItem(
            4,
            getString(R.string.pmt_comm_main_single_pay),
            getString(R.string.pmt_comm_main_single_pay_desc),
            R.drawable.single_pay
        )
        val menuModelItem5 = MenuModelItem(
            5,
            getString(R.string.pmt_comm_main_pay_hist),
            getString(R.string.pmt_comm_main_pay_hist_desc),
            R.drawable.pmt_history
        )
        // Each container id must resolve to a MenuItemNewDesign in pmt_comm_main, or the cast
        // fails.
        this.defaultSetup(
            view!!.findViewById<View>(R.id.main_container_1) as MenuItemNewDesign,
            AddAccStep1NewFragment(),
            menuModelItem1
        )
        this.defaultSetup(
            view!!.findViewById<View>(R.id.main_container_2) as MenuItemNewDesign,
            RegAccMainNewFragment(),
            menuModelItem2
        )
        this.defaultSetup(
            view!!.findViewById<View>(R.id.main_container_3) as MenuItemNewDesign,
            PayDuesListNewFragment(),
            menuModelItem3
        )
        this.defaultSetup(
            view!!.findViewById<View>(R.id.main_container_4) as MenuItemNewDesign,
            SinglePayStep1NewFragment(),
            menuModelItem4
        )
        this.defaultSetup(
            view!!.findViewById<View>(R.id.main_container_5) as MenuItemNewDesign,
            PmtHistMainNewFragment(),
            menuModelItem5
        )
    }

    private fun defaultSetup(view: MenuItemNewDesign, fragment: FibFragment, model: MenuModelItem) {
        // The model is applied before the listener is set. The lambda captures the fragment
        // argument, so the item is tied to that exact instance.
        view.setup(model)
        view.setOnItemClickListener { goTo(fragment) }
    }

  private fun goTo(f: FibFragment) {
    // The tag is the fully qualified runtime class name, for example the name of
    // AddAccStep1NewFragment for the first menu item.
    switchContentListener.switchContent(f, true, f::class.java.name)
  }

    override fun getTitle(): String {
        // When notMigratedToNewDesign returns true, the screen shows its own pmt_comm_title
        // string; otherwise the base title is used.
        return if (notMigratedToNewDesign()) {
            getString(R.string.pmt_comm_title)
        } else super.getTitle()
    }

    override fun onResume() {
        super.onResume()

      // This runs on every resume, but only when the host is MainActivityNewDesign. It hides the
      // full menu and the bottom navigation, shows the navigation bar and the logo, and replaces
      // the title with a subtitle reading the utility payments label.
      if (activity is MainActivityNewDesign) {
          requireActivity().findViewById<ConstraintLayout>(R.id.fullMenu).visibility = View.GONE
          requireActivity().findViewById<ConstraintLayout>(R.id.llMenuNavigation).visibility = View.VISIBLE
          requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.GONE
          requireActivity().findViewById<ImageView>(R.id.iv_Logo).visibility = View.VISIBLE
          // Tapping the logo forwards to the activity's back handling, so the logo acts as a back
          // button while this screen is shown.
          requireActivity().findViewById<ImageView>(R.id.iv_Logo)
              .setOnClickListener { requireActivity().onBackPressed() }
          requireActivity().findViewById<TextView>(R.id.tv_title).visibility = View.GONE
          requireActivity().findViewById<TextView>(R.id.tv_subtitle).visibility = View.VISIBLE
          requireActivity().findViewById<TextView>(R.id.tv_subtitle)
              .text = getString(R.string.tv_lbl_utility_payments)
      }
    }
}
