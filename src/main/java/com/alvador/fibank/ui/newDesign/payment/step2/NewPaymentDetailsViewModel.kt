package com.alvador.fibank.ui.newDesign.payment.step2

import androidx.lifecycle.ViewModel

import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.ValidationUtils

/**
 * The character rules of the payment details fields, checked when a field's focus changes. Each
 * check is true when a non-empty field breaks its rule: the fragment then shows that field's error.
 */
class NewPaymentDetailsViewModel : ViewModel() {

    /** Descriptions and addresses: Latin or Cyrillic letters, digits, spaces and / - ? : ( ) . , + @ # & * ; ! " */
    fun isNotDescrValid(field: FloatLabelEditTextNoLines) = breaks(field, "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\" ]+")

    /** The beneficiary's Latin name: Latin letters, hyphens and spaces. */
    fun isValueNameValid(field: FloatLabelEditTextNoLines) = breaks(field, "[a-zA-Z\\- ]+")

    /** Purpose and category codes: the SWIFT set, Latin letters, digits, spaces and / - ? : ( ) . , + */
    fun isValueCodeValid(field: FloatLabelEditTextNoLines) = breaks(field, "[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+")

    private fun breaks(field: FloatLabelEditTextNoLines, allowed: String) =
        !field.text.isNullOrEmpty() && !ValidationUtils.match(field.text, allowed)
}
