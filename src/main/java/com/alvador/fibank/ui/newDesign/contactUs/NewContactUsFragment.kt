/*
 * Shows the contact screen and wires its call, email and back controls to a phone call, an email
 * and popping the back stack. On each resume it hides the host activity's toolbars and bottom
 * navigation, but only when the host is MainActivityNewDesign, so the screen takes the full
 * window.
 */
package com.alvador.fibank.ui.newDesign.contactUs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentNewContactUsBinding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView

class NewContactUsFragment : Fragment() {
    private lateinit var mBinding: FragmentNewContactUsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNewContactUsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the host's bars are hidden again each time
        // this screen returns to the foreground.
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.clCallUs.setOnClickListener {
            Utils.call(this, "0700 00 000")
        }

        mBinding.clEmailUs.setOnClickListener {
            Utils.email(this, "support@bank.example")
        }

        mBinding.ivBack.setOnClickListener {
            // Pops the top entry of this fragment's back stack; if that stack is empty, nothing is
            // popped.
            requireFragmentManager().popBackStack()
        }
    }

    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbarTablet).visibility =
                View.GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
                View.GONE
        }
    }
}
