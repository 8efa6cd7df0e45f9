/*
 * Presents one tutorial step as an image that follows the saved language. The binding from
 * onCreateView is stored for onViewCreated, which reads lang_descr from the preferences and loads
 * the English or Bulgarian primary-account drawable.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentLoginTutorialThreeBinding
import com.alvador.fibank.db.FibPrefsManager

class LoginTutorialThreeFragment : Fragment()
{
    /**
     * Assigned in onCreateView; being lateinit, reading it earlier throws.
     */
    private lateinit var mBinding: FragmentLoginTutorialThreeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        mBinding = FragmentLoginTutorialThreeBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val prefs = FibPrefsManager.getPreferences(requireActivity())

        // Only the two exact strings match; a missing or different value leaves the image as
        // inflated.
        if (prefs.getString("lang_descr", null) == "English")
            mBinding.ivLoginTutorialThree.setImageResource(R.drawable.android_en_primary_three)
        else if ((FibPrefsManager.getPreferences(requireActivity()).getString("lang_descr", null) == "Български"))
            mBinding.ivLoginTutorialThree.setImageResource(R.drawable.android_bg_primary_three)
    }

}
