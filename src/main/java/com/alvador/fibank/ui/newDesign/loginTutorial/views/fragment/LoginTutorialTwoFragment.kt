/*
 * Shows the second tutorial page as one image picked by the saved language. onCreateView inflates
 * and keeps the binding, then onViewCreated reads lang_descr from the app preferences and sets the
 * English or Bulgarian menu drawable.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentLoginTutorialTwoBinding
import com.alvador.fibank.db.FibPrefsManager

class LoginTutorialTwoFragment : Fragment()
{
    /**
     * Set in onCreateView; as lateinit, any use before then throws.
     */
    private lateinit var mBinding: FragmentLoginTutorialTwoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        mBinding = FragmentLoginTutorialTwoBinding.inflate(layoutInflater)

        return mBinding.root
    }

    /**
     * Only passes the change to the base class; the image is chosen in onViewCreated, not here.
     */
    override fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val prefs = FibPrefsManager.getPreferences(requireActivity())

        // The match is exact; null or any other language sets no image.
        if (prefs.getString("lang_descr", null) == "English")
            mBinding.ivLoginTutorialTwo.setImageResource(R.drawable.android_en_menu_second)
        else if ((FibPrefsManager.getPreferences(requireActivity()).getString("lang_descr", null) == "Български"))
            mBinding.ivLoginTutorialTwo.setImageResource(R.drawable.android_bg_menu_second)
    }
}
