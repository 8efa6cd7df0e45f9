/*
 * Closes itself at once and reports RESULT_CANCELED to any caller waiting for a result.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.os.Bundle
import com.alvador.fibank.ui.BaseActivity

class TestActivity:BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setResult(RESULT_CANCELED)
    finish()
  }
}
