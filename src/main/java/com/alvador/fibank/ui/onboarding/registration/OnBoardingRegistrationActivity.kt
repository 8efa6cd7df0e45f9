/*
 * Runs the registration steps as a fragment back stack that starts with EgnInputFragment, and acts
 * as its own VideoIDListener for video identification results. onCreate sets the layout, sets up
 * CountryInfosRepository, wires the back and cancel buttons, pushes the first step and then
 * registers this activity as videoIDListener. A successful video result is stored in
 * onBoardingModel and closes the activity. A failed one either closes it or pops one step.
 */
package com.alvador.fibank.ui.onboarding.registration

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.corporate.countryInfo.CountryInfosRepository
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogDualOption
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogDualOptionModel
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.EgnInputFragment
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils

class OnBoardingRegistrationActivity : VideoIDActivity(), VideoIDListener {

    companion object {
        const val PERMISSIONS_REQUEST_CODE = 101
    }

    /**
     * Registration state shared for the life of this activity; onSuccess writes the video ID
     * result into it.
     */
    var onBoardingModel = OnBoardingUtils.OnBoardingModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_onboarding_registration)
        CountryInfosRepository.setup(this)
        setupNavButtons()
        setupInitialFragment()
        // Must be set before any video result arrives, since VideoIDActivity reads this lateinit
        // field in onActivityResult and would throw if it were never assigned.
        videoIDListener = this
    }

    override fun onBackPressed() {
        // The first step is itself on the back stack, so with only EgnInputFragment present (count
        // 1) back finishes the activity instead of popping to an empty container.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupNavButtons() {
        findViewById<View>(R.id.nav_bar_instance)
            .findViewById<ImageButton>(R.id.back_button)
            .setOnClickListener(View.OnClickListener { onBackPressed() })

        findViewById<View>(R.id.nav_bar_instance)
            .findViewById<ImageButton>(R.id.cancel_button)
            .setOnClickListener(View.OnClickListener { displayWarningDialog() })
    }

    private fun setupInitialFragment() {
        pushNewFragment(EgnInputFragment())
    }

    fun pushNewFragment(fragment: Fragment) {
        val backStateName = fragment.javaClass.name
        // Flag 0 pops down to the newest entry named after this fragment class but keeps that
        // entry on top. With steps A, B, C, pushing a new A pops B and C, returns true, and the
        // new A instance is discarded. Only when no entry of that class exists is a replace
        // transaction committed.
        if (!supportFragmentManager.popBackStackImmediate(backStateName, 0)) {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.fragmentContainerView, fragment)
            ft.addToBackStack(backStateName)
            ft.commit()
        }
    }

    private fun displayWarningDialog() {
        val warningMsg = getString(R.string.onb_exit_registration_warning_message)
        val noTitle = getString(R.string.cancel)
        val yesTitle = getString(R.string.ok)

        // The "no" action does nothing and leaves the user in the flow; "yes" finishes the
        // activity.
        val dialog = DialogDualOption(
            DialogDualOptionModel(
                R.drawable.img_logo_fibank_small,
                "",
                warningMsg,
                noTitle,
                yesTitle, {}, // no
                { finish() }) // yes
        )

        dialog.show(supportFragmentManager, "Dialog exit registration")
    }

    override fun onSuccess(data: Intent) {
        // getStringExtra gives null when the extra is missing, and that null is stored as is.
        val result = data.getStringExtra("videoid.ok")
        onBoardingModel.videoIDResult = result
        finish()
    }

    override fun onFailure(data: Intent) {
        // A missing data URI turns into the text "null" here, so it takes the pop branch, as any
        // value other than "CLOSE" does.
        if (data.data.toString() == "CLOSE") {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }
}
