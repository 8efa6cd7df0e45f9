/*
 * Fills an obligated-personas information screen from the declaration entries in the consents
 * model passed under the arguments key "model". On view creation it builds a
 * NDVirtualCardConsentsPresenter around the model and this fragment. It then looks up six header
 * keys and writes each matching entry into a fixed slot of the shared info-button layout: slot 0
 * sets only the top header text, and slots 1 to 5 fill the first to fifth sections. Unlike the
 * connectivity info screen, it hides no containers and parses the HTML itself before setting the
 * TextView text. Its contract callbacks show user-message dialogs, and completion leads to the
 * dashboard.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.obligedPersonas

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.adaptersInstantCards.ItemRadioButtonAdapter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter

class NDThirdPartyDecInfoButtonView : FibFragment(),
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView {

    /**
     * Assigned only in initView; showInfoBtnText reads the declaration table from this presenter's
     * model.
     */
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter
    private lateinit var model: NDVirtualCardAndChangeLimitModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.obliged_personas_info_button_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no "model" argument, setup ends here, so no presenter is built and no text is
        // written.
        model = arguments?.getParcelable<NDVirtualCardAndChangeLimitModel>("model") ?: return
        initView(model)
        // Runs after initView because every lookup reads presenter.model.
        initData()
    }

    override fun getTitle(): String = getString(R.string.obligated_personas)

    private fun initView(model: NDVirtualCardAndChangeLimitModel){
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData(){
        // Each call gets its own slot number, so the six entries never overwrite one another's
        // views.
        showInfoBtnText("ECONOMICALLY_DEPENDENT", 0)
        showInfoBtnText("GUARANTORS", 1)
        showInfoBtnText("CREDIT_PROTECTION", 2)
        showInfoBtnText("GROSS_REVENUES_EXP", 3)
        showInfoBtnText("PROD_OUTPUT", 4)
        showInfoBtnText("SRC_FUNDS_REPAY", 5)
        checkIfItIsValid()
    }

    override fun onValidationPassed(isValid: Boolean) {}

    private fun checkIfItIsValid(){
        // Passes true to onValidationPassed when the shared ItemRadioButtonAdapter.chosen_option
        // holds any characters, and false otherwise.
        if (ItemRadioButtonAdapter.chosen_option != "") {
            onValidationPassed(true)
        }else{
            onValidationPassed(false)
        }
    }

    /**
     * The message is fixed, and the error type is not used to choose it.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {
        }
    }

    /**
     * Unlike the other dialogs, which pass an empty lambda, this one calls showDashboard so
     * completion moves on to the dashboard.
     */
    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage, {
                showDashboard()
            },false)
    }

    override fun onErrorFunction(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ){ }
    }

    /**
     * These throw if the fragment is not attached, because they use the require variants.
     */
    override fun provideFragmentManager(): FragmentManager = requireFragmentManager()
    override fun provideActivity(): FragmentActivity = requireActivity()

    override fun onNext() {
        hideSoftKeyboard()
    }

    /**
     * Scans the whole table, so with duplicate headers the last match wins; a null or empty table,
     * or a header with no match, leaves the layout as inflated.
     */
    private fun showInfoBtnText(header: String, containerNumber: Int){
        if (this.presenter.model?.text?.typIccallOptDeclTbl.isNullOrEmpty().not()) {
            // Each matching text goes through the replacements below; for example "<ul><li>A<li>B"
            // becomes "<br/>• A<br/>• B", and Html.fromHtml then turns each <br/> into a line
            // break, giving a bulleted list.
            this.presenter.model?.text?.typIccallOptDeclTbl!!.forEach { typIccallOptDeclTbl ->
                if (typIccallOptDeclTbl?.header == header){

                    // Drop list/line-break tags and turn list items into bullet lines
                    val declarationText = typIccallOptDeclTbl.text
                        ?.replace("</br>".toRegex(), "")
                        ?.replace("<br/>".toRegex(), "<br/>")
                        ?.replace("<li/>".toRegex(), "")
                        ?.replace("<li>".toRegex(), "<br/>\u2022 ")
                        ?.replace("<ul>".toRegex(), "")
                        ?.replace("<ul/>".toRegex(), "")
                        ?.let { Html.fromHtml(it) }

                    // Values are parsed as HTML before being set, so the markup is rendered; a
                    // null value empties the view instead of keeping the
                    // layout default.
                    when (containerNumber){
                        // Slots 1 to 5 each set a body and header pair; the toRegex patterns
                        // contain no special characters, so they match literally.
                        1 -> {
                            requireView().findViewById<TextView>(R.id.first_text_view).text = declarationText
                            requireView().findViewById<TextView>(R.id.first_header).text = typIccallOptDeclTbl.headerTranslate
                        }
                        2 -> {
                            requireView().findViewById<TextView>(R.id.second_text_view).text = declarationText
                            requireView().findViewById<TextView>(R.id.second_header).text = typIccallOptDeclTbl.headerTranslate
                        }
                        3 -> {
                            requireView().findViewById<TextView>(R.id.third_text_view).text = declarationText
                            requireView().findViewById<TextView>(R.id.third_header).text = typIccallOptDeclTbl.headerTranslate
                        }
                        4 -> {
                            requireView().findViewById<TextView>(R.id.fourth_text_view).text = declarationText
                            requireView().findViewById<TextView>(R.id.fourth_header).text = typIccallOptDeclTbl.headerTranslate
                        }
                        // Any other slot number, including 0, reaches the else branch and changes
                        // only header_text; the parsed text of that entry is not shown.
                        5 -> {
                            requireView().findViewById<TextView>(R.id.fifth_text_view).text = declarationText
                            requireView().findViewById<TextView>(R.id.fifth_header).text = typIccallOptDeclTbl.headerTranslate
                        }
                        else -> requireView().findViewById<TextView>(R.id.header_text).text = typIccallOptDeclTbl.headerTranslate
                    }
                }
            }
        }
    }
}
