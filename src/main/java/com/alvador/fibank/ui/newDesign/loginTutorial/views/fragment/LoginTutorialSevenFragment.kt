/*
 * Shows one tutorial screen as an image matched to the saved language. The view binding inflated
 * in onCreateView is kept so that onViewCreated can read lang_descr from the preferences and set
 * the English or Bulgarian services drawable.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentLoginTutorialSevenBinding
import com.alvador.fibank.db.FibPrefsManager

class LoginTutorialSevenFragment : Fragment()
{
    /**
     * Assigned in onCreateView; as lateinit it throws when read before that.
     */
    private lateinit var mBinding: FragmentLoginTutorialSevenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        mBinding = FragmentLoginTutorialSevenBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val prefs = FibPrefsManager.getPreferences(requireActivity())

        // Exact comparison only; an unknown or missing language sets no image.
        if (prefs.getString("lang_descr", null) == "English")
            mBinding.ivLoginTutorialSeven.setImageResource(R.drawable.android_en_services_seven)
        else if ((FibPrefsManager.getPreferences(requireActivity()).getString("lang_descr", null) == "Български"))
            mBinding.ivLoginTutorialSeven.setImageResource(R.drawable.android_bg_services_seven)
    }
}
