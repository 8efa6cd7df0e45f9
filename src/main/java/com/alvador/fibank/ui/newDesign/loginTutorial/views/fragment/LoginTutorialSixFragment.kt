/*
 * Renders one tutorial page as a single image chosen by language. onCreateView inflates and holds
 * the binding, then onViewCreated reads lang_descr from the app preferences and sets the English
 * or Bulgarian profile drawable.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentLoginTutorialSixBinding
import com.alvador.fibank.db.FibPrefsManager

class LoginTutorialSixFragment : Fragment()
{
    /**
     * Set in onCreateView; lateinit, so an earlier read throws.
     */
    private lateinit var mBinding: FragmentLoginTutorialSixBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        mBinding = FragmentLoginTutorialSixBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val prefs = FibPrefsManager.getPreferences(requireActivity())

        // Values other than English or Български, including null, set no image.
        if (prefs.getString("lang_descr", null) == "English")
            mBinding.ivLoginTutorialSix.setImageResource(R.drawable.android_en_profile_six)
        else if ((FibPrefsManager.getPreferences(requireActivity()).getString("lang_descr", null) == "Български"))
            mBinding.ivLoginTutorialSix.setImageResource(R.drawable.android_bg_profile_six)
    }
}
