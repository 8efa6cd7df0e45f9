/*
 * Contract each debit card step fulfils: validateStep returns null when the input is acceptable,
 * and the other methods bind views, show feedback and hand over to the next step.
 */
package com.alvador.fibank.ui.debitCards.common.StepHelpers

import android.view.View

import androidx.fragment.app.Fragment

import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.ui.mtel_cards.common.DropDownListener

interface DebitCardStep {

    fun validateStep(): String?

    fun bindViews(v: View)

    fun onNextStep()

    fun setupProgressBar(strRes: Int)

    fun showUserMessage(stringRes: Int)

    fun showDropDown(title: Int, choices: List<KeyValuePairImpl>, listener: DropDownListener)

    fun switchStep(f: Fragment)


}
