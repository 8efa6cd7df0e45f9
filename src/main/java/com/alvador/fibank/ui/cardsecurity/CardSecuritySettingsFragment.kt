/*
 * Shows three buttons that each open a card-security screen: change phone, change 3D code or new
 * 3D code. Views are bound in onActivityCreated, and each click asks switchContentListener to
 * switch to a freshly created fragment, always passing true and null.
 */
package com.alvador.fibank.ui.cardsecurity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment

class CardSecuritySettingsFragment : FibFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.card_security_settings, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViews()
    }

    private fun bindViews() {

        view!!.findViewById<Button>(R.id.change_phone).setOnClickListener {
            // Only this target takes a constructor argument, and it receives false.
            switchContentListener.switchContent(CardSecurityChangePhoneFragment(false), true, null)
        }

        view!!.findViewById<Button>(R.id.change_3d_code).setOnClickListener {
            switchContentListener.switchContent(CardSecurityChange3DCodeFragment(), true, null)
        }

        view!!.findViewById<Button>(R.id.new_3d_code).setOnClickListener {
            switchContentListener.switchContent(CardSecurityNew3DCodeFragment(), true, null)
        }
    }

    public override fun getTitle() = getString(R.string.pref_title_3d_security)
}
