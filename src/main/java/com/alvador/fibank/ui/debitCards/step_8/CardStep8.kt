/*
 * Shows the 90% step of the debit card flow, where validateStep passes only once a yes or no radio
 * button is checked. onNextStep builds a DebitCardPreview from debitData. openDebitSummary then
 * sends a yes answer to shouldVisitOffice. A no answer sets the applicant and agreement flags and
 * opens DebitPreview through switchContentListener, with the preview, debitData and debReqInfo in
 * its arguments. Unlike CardStep6, it wires no back button or disclaimer and never opens
 * CardStep7.
 */
package com.alvador.fibank.ui.debitCards.step_8

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardPreview
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep
import com.alvador.fibank.ui.debitCards.preview.DebitPreview

class CardStep8:  BaseDebitCardStep() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The ids read below (progressbar_step8, progress_info, yes, no) must all exist in this
        // layout.
        return inflater.inflate(R.layout.debit_card_politician_step_6, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun bindViews(v:View) {
        super.bindViews(v)
        val progressDrawable = activity?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.progress_bar_gradient_90
            )
        }
        requireView().findViewById<ProgressBar>(R.id.progressbar_step8).progressDrawable = progressDrawable
        requireView().findViewById<TextView>(R.id.progress_info).text = getString(R.string.progress_bar_debit_cards, "90%")
    }

    override fun validateStep(): String? {
        // Example: with neither button checked, the please_choose_option text is returned. With
        // either button checked, the result is null.
        return if(!requireView().findViewById<RadioButton>(R.id.yes).isChecked && !requireView().findViewById<RadioButton>(R.id.no).isChecked){
            getString(R.string.please_choose_option)
        } else {
            null
        }
    }

    override fun onNextStep() {
        val previewData: DebitCardPreview? = debitData?.let { DebitCardPreview(it) }
        openDebitSummary(previewData!!)
    }

    private fun openDebitSummary(data: DebitCardPreview){
        if(requireView().findViewById<RadioButton>(R.id.yes).isChecked){
            shouldVisitOffice()
        } else {
            // peps and agree are changed on the shared debitData before it goes into the bundle,
            // so DebitPreview receives the updated values.
            debitData!!.debitCardApplicant!!.peps = "N"
            debitData!!.agree!!.agree = "Y"

            val previewBundle = Bundle()
            previewBundle.putParcelable("debit_card_data_key", data)
            previewBundle.putParcelable("debit_card_debit_data_key", debitData)
            previewBundle.putBoolean("debit_card_preview_key", true)
            previewBundle.putParcelable("deb_card_req_info_key", debReqInfo)
            val debitCardPreview = DebitPreview()
            debitCardPreview.arguments = previewBundle
            switchContentListener!!.switchContent(debitCardPreview, true, javaClass.name)
        }
    }
}
