/*
 * Shows the onboarding screen and sends each button to its next screen: a fresh registration,
 * offices or ATMs (one OfficeActivity told apart by the isOffices extra), and device activation
 * through LoginActivity. A saved login username opens LoginActivity as soon as the screen is
 * created. The language button flips the saved language and restarts this activity with its own
 * intent. onStart opens any "url" extra with an ACTION_VIEW intent.
 */
package com.alvador.fibank.ui.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.alvador.fibank.R
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.onboarding.registration.OnBoardingRegistrationActivity
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils
import com.alvador.fibank.ui.registration.steps.OfficeActivity
import com.alvador.fibank.ui.servsync.ServerSyncManager
import com.alvador.fibank.util.DeviceParameters

class OnBoardingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_onboarding)

        val username = FibPrefsManager.getPreferences(this).getString("login_username", null)
        // The jump happens only for a non-null, non-empty saved username; finish is not called, so
        // this activity stays below LoginActivity.
        if (!username.isNullOrEmpty()) {
            val i = Intent(applicationContext, LoginActivity::class.java)
            startActivity(i)
        }

        val newRegistrationButton = findViewById<Button>(R.id.new_registration_button)
        newRegistrationButton.setOnClickListener {
            // Runs before the registration screen starts, so whatever it resets is already reset
            // when that screen opens.
            OnBoardingUtils.reinitFlow()
            val intent = Intent(applicationContext, OnBoardingRegistrationActivity::class.java)
            startActivity(intent)
        }

        val officesBtn = findViewById<ConstraintLayout>(R.id.offices_button)
        officesBtn.setOnClickListener {
            val intent = Intent(this, OfficeActivity::class.java).apply {
                // Offices and ATMs share OfficeActivity; only this boolean tells them apart.
                putExtra("isOffices", true)
            }
            startActivity(intent)
        }

        val atmsBtn = findViewById<ConstraintLayout>(R.id.atms_button)
        atmsBtn.setOnClickListener {
            val intent = Intent(this, OfficeActivity::class.java).apply {
                putExtra("isOffices", false)
            }
            startActivity(intent)
        }

        val btn = findViewById<Button>(R.id.device_activation_button)
        btn.setOnClickListener {
            val intent = Intent(applicationContext, LoginActivity::class.java).apply {
                putExtra("firstShown", false)
            }
            startActivity(intent)
        }

        val changeLanguageBtn = findViewById<Button>(R.id.change_language_button)
        changeLanguageBtn.setOnClickListener {
            // Switches to the other of the two supported languages
            val sharedPrefs = FibPrefsManager.getPreferences(this)
            // getPrefsPosition returns -1 when the stored description is missing or unknown, for
            // example the "-1" default.
            val i = getPrefsPosition(sharedPrefs.getString("lang_descr", "-1"), R.array.language)
            // Index 0 maps to 1, and every other index, including -1, maps to 0; an unset
            // preference therefore switches to the first language.
            val local = if (i == 0) 1 else 0

            val i2lanValues = resources.getStringArray(R.array.language_iso2)
            val langDescr = resources.getStringArray(R.array.language)
            // The same index reads both arrays, so language_iso2 and language must list the
            // languages in the same order.
            DeviceParameters.setISO2Language(this, i2lanValues[local])
            FibPrefsManager.putString(this, "lang_descr", langDescr[local])
            onLanguageChange(i2lanValues[local])
        }
    }

    override fun onStart() {
        super.onStart()
        // The extras are checked first because the !! below would throw when the intent has no
        // extras.
        if (intent.extras == null) return
        if (intent.extras!!.getString("url") != null) {
            val url = intent.getStringExtra("url")
            // The extra is removed from the activity's own intent, so a later onStart or the
            // restart in onLanguageChange does not open the link again.
            intent.removeExtra("url")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun onLanguageChange(langIso2: String) {
        CommonUtilities.changeContext(langIso2, "")
        ServerSyncManager.getInstance().expireObjects()
        // Keeps the current intent so it can be relaunched after finish, which recreates the
        // screen under the new language.
        val refresh = intent
        finish()
        startActivity(refresh)
    }

    /**
     * Linear search for an exact string match in the given array resource; it returns the first
     * matching index, or -1 when value is null or absent.
     */
    private fun getPrefsPosition(value: String?, descrId: Int): Int {
        val descr = resources.getStringArray(descrId)
        for (i in descr.indices) {
            if (value == descr[i]) {
                return i
            }
        }
        return -1
    }
}
