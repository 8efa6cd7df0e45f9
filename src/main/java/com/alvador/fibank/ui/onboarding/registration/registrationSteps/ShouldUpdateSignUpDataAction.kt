/*
 * Wraps the courier fragment's shouldUpdateSignUpData call as a function value that takes no
 * arguments.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

class ShouldUpdateSignUpDataAction(
    private val receiver: CourierOptionsFragment
) : Function0<Unit> {
    override fun invoke() {
        receiver.shouldUpdateSignUpData()
    }
}
