/*
 * Presents one tutorial step as a single image chosen by the stored language. The binding made in
 * onCreateView is kept for onViewCreated, which reads lang_descr from the preferences and sets the
 * English or Bulgarian primary-account drawable.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentLoginTutorialNineBinding
import com.alvador.fibank.db.FibPrefsManager

class LoginTutorialNineFragment : Fragment()
{
    /**
     * Filled in onCreateView; as a lateinit field it throws if read first.
     */
    private lateinit var mBinding: FragmentLoginTutorialNineBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        mBinding = FragmentLoginTutorialNineBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val prefs = FibPrefsManager.getPreferences(requireActivity())

        // The match is exact; null or any other language leaves the image as inflated.
        if (prefs.getString("lang_descr", null) == "English")
            mBinding.ivLoginTutorialNine.setImageResource(R.drawable.android_en_setprimary_eight)
        else if ((FibPrefsManager.getPreferences(requireActivity()).getString("lang_descr", null) == "Български"))
            mBinding.ivLoginTutorialNine.setImageResource(R.drawable.android_bg_setprimary_eight)
    }
}
