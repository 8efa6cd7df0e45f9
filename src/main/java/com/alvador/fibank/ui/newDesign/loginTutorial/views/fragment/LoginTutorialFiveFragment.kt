/*
 * Shows one tutorial screen whose only content is an image picked by the saved language.
 * onCreateView inflates the view binding and keeps it, then onViewCreated reads the lang_descr
 * preference and sets the English or Bulgarian card drawable.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentLoginTutorialFiveBinding
import com.alvador.fibank.db.FibPrefsManager

class LoginTutorialFiveFragment : Fragment()
{
    /**
     * Set in onCreateView; being lateinit, reading it before then throws.
     */
    private lateinit var mBinding: FragmentLoginTutorialFiveBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        mBinding = FragmentLoginTutorialFiveBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val prefs = FibPrefsManager.getPreferences(requireActivity())

        // Any other value, or no value at all, sets no image.
        if (prefs.getString("lang_descr", null) == "English")
            mBinding.ivLoginTutorialFive.setImageResource(R.drawable.android_en_card_five)
        else if ((FibPrefsManager.getPreferences(requireActivity()).getString("lang_descr", null) == "Български"))
            mBinding.ivLoginTutorialFive.setImageResource(R.drawable.android_bg_card_five)
    }
}
