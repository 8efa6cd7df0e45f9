/*
 * Shows an information screen with two declaration sections, taken from the consents model passed
 * in the fragment arguments under the key "model". When the view is created, the model is read and
 * a NDVirtualCardConsentsPresenter is built around it and this fragment. The layout parts this
 * screen does not use are then hidden, and the entries with headers ADMIN_INFO and THIRD_DEG are
 * written into the first and second sections. Text is read back through presenter.model, so the
 * presenter must exist before any section is filled. The contract callbacks show a user-message
 * dialog, and a completed action leads on to the dashboard.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.fibankConnectivity.infoButtonView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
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
import com.alvador.fibank.util.Utils

class NDThirdPartyConnectivityInfoView : FibFragment(),
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView {

    /**
     * Set only in initView; every text lookup in showInfoBtnText goes through this presenter's
     * model rather than the model field.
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
        // If the arguments hold no "model" parcelable, setup stops here: no presenter is built and
        // the layout keeps its inflated defaults.
        model = arguments?.getParcelable<NDVirtualCardAndChangeLimitModel>("model") ?: return
        // initView must run before initData, because showInfoBtnText reads the declaration table
        // through presenter.
        initView(model)
        initData()
    }

    override fun getTitle(): String = getString(R.string.information)

    private fun initView(model: NDVirtualCardAndChangeLimitModel){
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData(){
        // Hiding runs first, so only the first and second sections, which are filled next, stay
        // visible.
        setVisibilityContainers()
        // The number picks the target views: 1 means first_text_view and first_header, and any
        // other value means the second pair.
        showInfoBtnText("ADMIN_INFO", 1)
        showInfoBtnText("THIRD_DEG", 2)
        checkIfItIsValid()
    }

    override fun onValidationPassed(isValid: Boolean) {}

    /**
     * Passes true to onValidationPassed when the shared ItemRadioButtonAdapter.chosen_option holds
     * any characters, and false otherwise.
     */
    private fun checkIfItIsValid(){
        if (ItemRadioButtonAdapter.chosen_option != "") {
            onValidationPassed(true)
        }else{
            onValidationPassed(false)
        }
    }

    /**
     * The layout is shared with the obliged-personas screen, so the header and the third to fifth
     * containers with their text parts are hidden here; each requireView() call needs the view to
     * exist already.
     */
    private fun setVisibilityContainers(){
        requireView().findViewById<LinearLayout>(R.id.header_layout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.third_container).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.fourth_container).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.fifth_container).visibility = View.GONE


        requireView().findViewById<LinearLayout>(R.id.third_container_text).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.fourth_container_text).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.fifth_container_text).visibility = View.GONE
    }

    /**
     * The dialog text is fixed, and the error type is not used to choose the message.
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
     * Only this dialog passes a lambda that does something: it calls showDashboard, so completion
     * continues to the dashboard.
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
     * Both providers require the fragment to be attached, and the require calls throw if it is
     * not.
     */
    override fun provideFragmentManager(): FragmentManager = requireFragmentManager()
    override fun provideActivity(): FragmentActivity = requireActivity()

    override fun onNext() {
        hideSoftKeyboard()
    }

    /**
     * Goes through every entry of typIccallOptDeclTbl and handles those whose header equals the
     * given one; if several match, each writes to the same views and the last match stays. A null
     * or empty table leaves the views untouched.
     */
    private fun showInfoBtnText(header: String, containerNumber: Int){
        if (this.presenter.model.text?.typIccallOptDeclTbl.isNullOrEmpty().not()) {
            this.presenter.model.text?.typIccallOptDeclTbl!!.forEach { typIccallOptDeclTbl ->
                if (typIccallOptDeclTbl?.header == header){

                    // Drop list/line-break tags and turn list items into bullet lines
                    val declarationText = typIccallOptDeclTbl.text
                        ?.replace("</br>".toRegex(), "")
                        ?.replace("<br/>".toRegex(), "<br/>")
                        ?.replace("<li/>".toRegex(), "")
                        ?.replace("<li>".toRegex(), "<br/>\u2022 ")
                        ?.replace("<ul>".toRegex(), "")
                        ?.replace("<ul/>".toRegex(), "")

                    // For example, the text "<ul><li>Fee<li>Term" becomes "<br/>• Fee<br/>• Term":
                    // the <ul> is removed, and each <li> turns into a break followed by a bullet.
                    when (containerNumber){
                        1 -> {
                            // If the text or headerTranslate is null, that view is skipped and
                            // keeps what it already shows.
                            declarationText?.let {
                                Utils.showHtml(
                                    requireView().findViewById<TextView>(R.id.first_text_view),
                                    it
                                )
                            }
                            typIccallOptDeclTbl.headerTranslate?.let {
                                Utils.showHtml(
                                    requireView().findViewById<TextView>(R.id.first_header),
                                    it
                                )
                            }
                        }
                        else -> {
                            declarationText?.let {
                                Utils.showHtml(
                                    requireView().findViewById<TextView>(R.id.second_text_view),
                                    it
                                )
                            }
                            typIccallOptDeclTbl.headerTranslate?.let {
                                Utils.showHtml(
                                    requireView().findViewById<TextView>(R.id.second_header),
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
