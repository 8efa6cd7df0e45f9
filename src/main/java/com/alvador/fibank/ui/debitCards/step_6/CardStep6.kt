/*
 * Shows the 70% step of the debit card flow, with tappable links in the declarations text and the
 * disclaimer checkbox. The confirm button is enabled only while the disclaimer is checked.
 * onNextStep wraps debitData in a DebitCardPreview, and openDebitSummary then branches on the
 * not_a_politician_cb checkbox. If it is checked, the step sets the applicant and agreement flags
 * and opens CardStep7 or DebitPreview through switchContentListener, passing one shared bundle. If
 * it is not checked, the step calls shouldVisitOffice.
 */
package com.alvador.fibank.ui.debitCards.step_6

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardPreview
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep
import com.alvador.fibank.ui.debitCards.preview.DebitPreview
import com.alvador.fibank.ui.debitCards.step_7.CardStep7

class CardStep6 : BaseDebitCardStep() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.debit_cards_step_6, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    /**
     * Every view is found through requireView(), which is valid here because onViewCreated runs
     * after onCreateView has returned the inflated layout.
     */
    override fun bindViews(v:View) {
        super.bindViews(v)

        // The drawable is null when the fragment has no activity, and the progress bar then gets
        // no gradient.
        val progressDrawable = activity?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.progress_bar_gradient_70
            )
        }
        requireView().findViewById<ProgressBar>(R.id.progressbar_step6).progressDrawable = progressDrawable
        requireView().findViewById<TextView>(R.id.progress_info).text = getString(R.string.progress_bar_debit_cards, "70%")
        // Passing this compiles only because the base step implements View.OnClickListener, so the
        // base class receives the back button click.
        requireView().findViewById<Button>(R.id.back_button).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.declarations).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<CheckBox>(R.id.disclaimer_cb).movementMethod = LinkMovementMethod.getInstance()
        // The checkbox drives the button: checked enables it with black text, and unchecked
        // disables it with gray text. Before the first change, the button keeps the state set in
        // the layout.
        requireView().findViewById<CheckBox>(R.id.disclaimer_cb).setOnCheckedChangeListener{ compoundButton: CompoundButton, _: Boolean ->
            requireView().findViewById<Button>(R.id.confirm_button).isEnabled = compoundButton.isChecked
            if (requireView().findViewById<Button>(R.id.confirm_button).isEnabled) {
                requireView().findViewById<Button>(R.id.confirm_button).setTextColor(resources.getColor(R.color.black))
            } else {
                requireView().findViewById<Button>(R.id.confirm_button).setTextColor(resources.getColor(R.color.gray))
            }
        }
    }

    /**
     * This step makes no check, whereas CardStep8 returns a message string when no choice is made.
     */
    override fun validateStep(): String? {
        return null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super removes everything super just wrote, so a recreated fragment
        // receives an empty bundle.
        outState.clear()
    }

    override fun onNextStep() {
        val previewData: DebitCardPreview? = debitData?.let { DebitCardPreview(it) }
        openDebitSummary(previewData!!)
    }

    private fun openDebitSummary(data: DebitCardPreview){
        if(requireView().findViewById<CheckBox>(R.id.not_a_politician_cb).isChecked){
            debitData!!.debitCardApplicant!!.peps = "N"
            debitData!!.agree!!.agree = "Y"

            val previewBundle = Bundle()
            previewBundle.putParcelable("debit_card_data_key", data)
            previewBundle.putParcelable("debit_card_debit_data_key", debitData)
            previewBundle.putBoolean("debit_card_preview_key", true)
            previewBundle.putParcelable("deb_card_req_info_key", debReqInfo)
            // Only the exact string Y opens CardStep7. Null or any other value opens DebitPreview
            // with the same bundle.
            if(debitData?.dopkDecNeedet == "Y"){
                val debitCardStep7 = CardStep7()
                debitCardStep7.arguments = previewBundle
                switchContentListener!!.switchContent(debitCardStep7, true, javaClass.name)
            }else {
                val debitCardPreview = DebitPreview()
                debitCardPreview.arguments = previewBundle
                switchContentListener!!.switchContent(debitCardPreview, true, javaClass.name)
            }

        } else {
            shouldVisitOffice()
        }
    }
}
