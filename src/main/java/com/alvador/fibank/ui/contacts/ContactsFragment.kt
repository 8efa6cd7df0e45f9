/*
 * Shows a contacts screen with two buttons: one starts a call to a fixed phone number and the
 * other starts an email to a fixed address, both through Utils. When the host activity is
 * MainActivityNewDesign, the fragment also reshapes that activity's header. It hides the new
 * header and the bottom tab bar, then shows the toolbar with a back arrow and the contact heading.
 */
package com.alvador.fibank.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView

class ContactsFragment : FibFragment() {

    companion object {
        private const val phone = "0700 00 000"
        private const val email = "contact@bank.example"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.contacts_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        requireView().findViewById<LinearLayout>(R.id.callButton).setOnClickListener {
            Utils.call(this, phone)
        }
        requireView().findViewById<LinearLayout>(R.id.emailButton).setOnClickListener {
            Utils.email(this, email)
        }
    }

    override fun getTitle(): String = getString(R.string.contact_screen_title)

    /**
     * These are views owned by the activity, not this fragment's layout, and this method only sets
     * them and never restores them. In any other host activity nothing changes.
     */
    private fun setUpToolbar(){
        if(activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.newHeader).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbarLayout).visibility = View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationTabBar).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.backArrowImg).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.backArrowImg).setOnClickListener {
                // The back arrow goes through the activity's own back handling, so it leaves this
                // screen the same way the system back button does.
                requireActivity().onBackPressed()
            }
            // emptytoolbarTextView is swapped for toolbarTextView, which then carries the contact
            // heading.
            requireActivity().findViewById<TextView>(R.id.emptytoolbarTextView).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.toolbarTextView).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbarTextView).text = getString(
                R.string.contact_heading)

        }
    }
}
