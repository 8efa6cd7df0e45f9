/*
 * A fragment that hosts the four-consent step of a virtual card request. On view creation it reads
 * the model parcelable stored under "model" in its arguments and builds the presenter with itself
 * as the view. It then wires four consent rows and the back and confirm buttons, and shows a
 * progress bar. The presenter calls back into onValidationPassed to toggle the confirm button, and
 * into the error and completion methods to show message dialogs. If the argument is missing,
 * nothing is set up and the presenter stays uninitialized.
 */
package com.alvador.fibank.ui.virtualCard.credit.consent

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.nfc.registration.NfcStep3TermsConditionsFragment
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.virtualCard.credit.IVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitModel
import kotlinx.android.synthetic.main.virtual_card_consents_layout.view.*

class VirtualCardConsentsView : FibFragment(), IVirtualCardConsentsContract.IVirtualCardConsentsView {
    // Assigned only in initView, so using it before a model was found in onViewCreated throws.
    private lateinit var presenter: IVirtualCardConsentsContract.IVirtualCardConsentsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.virtual_card_consents_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because setupUi and bindView both read the presenter.
        arguments?.getParcelable<VirtualCardAndChangeLimitModel>("model")?.let {
            initView(it)
            setupUi()
            bindView()
        }
    }

    override fun getTitle() = getString(R.string.my_card)

    // Shown when the presenter finds the terms not accepted; the message comes from resources and
    // the dismiss callback does nothing.
    override fun onError() {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {}
    }

    override fun onErrorFunction(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {}
    }

    // Unlike the error dialogs, dismissing this one calls showDashboard.
    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {
                    showDashboard()
                },
            false
        )
    }

    // requireFragmentManager throws if the fragment is detached; the presenter calls this while it
    // is being constructed in onViewCreated.
    override fun provideFragmentManager(): FragmentManager {
        return this.requireFragmentManager()
    }

    // requireActivity also throws when the fragment is detached, and it is read at the same point.
    override fun provideActivity(): FragmentActivity {
         return this.requireActivity()
    }

    private fun showDialogWithMessage(message: String, function: (() -> Unit)? = null) {
        val alertDialog = AlertDialog.Builder(activity).create()
        alertDialog.setTitle(getString(R.string.error))
        alertDialog.setMessage(message)
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok)) { _, _ -> }
        alertDialog.show()
    }


    private fun setupUi() {
        // Each row starts from the model's current flag, and its tap makes the presenter toggle
        // that flag. The number passed here must match the mapping in acceptTerm.
        view!!.first_consent.setupView(presenter.model.terms1) { presenter.acceptTerm(1) }
        view!!.second_consent.setupView(presenter.model.terms2) { presenter.acceptTerm(2) }
        view!!.third_consent.setupView(presenter.model.terms3) { presenter.acceptTerm(3) }
        view!!.fourth_consent.setupView(presenter.model.terms4) { presenter.acceptTerm(4) }
        view!!.nav_buttons.findViewById<Button>(R.id.back_button).setOnClickListener {
            fragmentManager?.popBackStack()
        }
        // The button is disabled up front, and the last call in this method then sets its real
        // state from the presenter. For example, a model that already has all terms accepted
        // re-enables it.
        view!!.nav_buttons.findViewById<Button>(R.id.confirm_button).isEnabled = false
        view!!.nav_buttons.findViewById<Button>(R.id.confirm_button).setOnClickListener {
            presenter.onComplete()
        }
        onValidationPassed(presenter.validate())
    }

    override fun onValidationPassed(isValid: Boolean) {
        // Invalid state dims the button to half opacity and disables it.
        view!!.nav_buttons.findViewById<Button>(R.id.confirm_button).alpha = if (isValid) 1f else 0.5f
        view!!.nav_buttons.findViewById<Button>(R.id.confirm_button).isEnabled = isValid
    }

    private fun initView(model: VirtualCardAndChangeLimitModel){
        presenter = VirtualCardConsentsPresenter(model, this)
    }

    private fun bindView() {
        // The bar is set to a progress value of 90 with the request title.
        view!!.card_consents_progress_bar.setupWithFormat(ProgressBarModelItem(process = 90F,
                title = getString(R.string.virtual_card_request)))
        // A tap on the second consent row opens the terms fragment through the host's content
        // switcher, tagged with its class name.
        view!!.second_consent.setOnClickListener {
            val fragment = NfcStep3TermsConditionsFragment()
            switchContentListener.switchContent(fragment, true, fragment.javaClass.name)
        }
    }
}
