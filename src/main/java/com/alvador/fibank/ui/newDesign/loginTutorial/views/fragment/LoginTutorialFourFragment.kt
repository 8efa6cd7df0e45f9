/*
 * Shows one tutorial page whose content is a language-dependent image. onCreateView inflates and
 * keeps the view binding, then onViewCreated reads lang_descr from the app preferences and loads
 * the English or Bulgarian payment drawable.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentLoginTutorialFourBinding
import com.alvador.fibank.db.FibPrefsManager

class LoginTutorialFourFragment : Fragment()
{
    /**
     * Assigned in onCreateView; being lateinit, any earlier read throws.
     */
    private lateinit var mBinding: FragmentLoginTutorialFourBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        mBinding = FragmentLoginTutorialFourBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val prefs = FibPrefsManager.getPreferences(requireActivity())

        // Only the exact strings English and Български match; a missing or other value sets no
        // image.
        if (prefs.getString("lang_descr", null) == "English")
            mBinding.ivLoginTutorialFour.setImageResource(R.drawable.android_en_newpayment_four)
        else if ((FibPrefsManager.getPreferences(requireActivity()).getString("lang_descr", null) == "Български"))
            mBinding.ivLoginTutorialFour.setImageResource(R.drawable.android_bg_newpayment_four)
    }
}
