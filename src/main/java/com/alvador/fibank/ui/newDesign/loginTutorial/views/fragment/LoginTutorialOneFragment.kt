/*
 * Displays the first tutorial page as one image that depends on the chosen language. onCreateView
 * inflates and stores the binding, and onViewCreated then reads lang_descr from the app
 * preferences to pick the English or Bulgarian home drawable.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentLoginTutorialOneBinding
import com.alvador.fibank.db.FibPrefsManager

class LoginTutorialOneFragment : Fragment()
{
    /**
     * Assigned in onCreateView; lateinit, so touching it sooner throws.
     */
    private lateinit var mBinding: FragmentLoginTutorialOneBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        mBinding = FragmentLoginTutorialOneBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val prefs = FibPrefsManager.getPreferences(requireActivity())

        // Only English and Български are handled; other or absent values set no image.
        if (prefs.getString("lang_descr", null) == "English")
            mBinding.ivLoginTutorialOne.setImageResource(R.drawable.android_en_home_first)
        else if ((FibPrefsManager.getPreferences(requireActivity()).getString("lang_descr", null) == "Български"))
            mBinding.ivLoginTutorialOne.setImageResource(R.drawable.android_bg_home_first)
    }
}
