/*
 * Handles the four-consent step of a virtual card request. acceptTerm toggles one of four flags on
 * the model and pushes the validate result to the view. When validate passes, onComplete converts
 * the model into a request and starts save-and-authorize through the document service, forwarding
 * its message to the view. Otherwise it asks the view for its generic error.
 */
package com.alvador.fibank.ui.virtualCard.credit.consent

import com.alvador.fibank.rest.request.ebank.icc.InstantCreditCardPostRequest
import com.alvador.fibank.rest.request.ebank.icc.InstantCreditCardRequestModel
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.virtualCard.credit.IVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitModel

class VirtualCardConsentsPresenter(override val model: VirtualCardAndChangeLimitModel,
                                   val view: IVirtualCardConsentsContract.IVirtualCardConsentsView):
        IVirtualCardConsentsContract.IVirtualCardConsentsPresenter {


    private val docAuthService = DocAuthorizationService(view.provideFragmentManager(),
            view.provideActivity(),
            "INSTANT_CREDIT_CARD_SAVE")

    override fun onComplete() {
        if (validate()){
            // The converted model is wrapped directly, with no null check before saving.
            val instantCreditCardPost = InstantCreditCardPostRequest(InstantCreditCardRequestModel.fromDomainModel(model))
            docAuthService.saveAndAuthorizeDocument(instantCreditCardPost)
            // Only non-null messages reach the view, and the document number is ignored.
            docAuthService.setAuthSuccessListener { messageStatus, docNumber ->
                messageStatus.message?.let {message ->
                    view.onComplete(message)
                }
            }
            docAuthService.setSaveFailListener { messageStatus ->
                messageStatus.message?.let { message ->
                    view.onErrorFunction (message)
                }
            }
        }else{
            // No detail is passed, so the view shows its own fixed terms-not-accepted text.
            view.onError()
        }
    }

    override fun acceptTerm(termIndex: Int) {
        // Index 4, or any value outside 1..3, toggles terms4, and repeating an index reverses its
        // flag.
        when (termIndex) {
            1 -> model.terms1 = !model.terms1
            2 -> model.terms2 = !model.terms2
            3 -> model.terms3 = !model.terms3
            else -> model.terms4 = !model.terms4
        }
        view.onValidationPassed(validate())
    }

    /**
     * This is equivalent to returning model.termsAccepted.
     */
    override fun validate(): Boolean {
        if (!model.termsAccepted) return false
        return true
    }
}
