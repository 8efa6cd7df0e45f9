/*
 * Drives the consent step of a credit card request. acceptTerm toggles one consent flag on the
 * model in place and sends the result of validate to the view, which uses it to enable completion.
 * When validate passes, onComplete builds a request from the model and hands it to the document
 * authorization service, which routes a success or save-failure message back to the view. When
 * validate fails, onComplete falls through to onNext, which checks the income data and either
 * advances the view or reports the first missing item.
 */
package com.alvador.fibank.ui.virtualCard.credit.consent

import com.alvador.fibank.rest.request.ebank.icc.InstantCreditCardPostRequestAll
import com.alvador.fibank.rest.request.ebank.icc.InstantCreditCardRequestForAllModel
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel

class NDVirtualCardConsentsPresenter(override val model: NDVirtualCardAndChangeLimitModel,
                                      val view: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView):
        NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter {

    /**
     * Built once when the presenter is constructed, using the view's fragment manager and
     * activity, so both must be available at that point; the fixed string key goes to every save
     * made here.
     */
    private val docAuthService = DocAuthorizationService(view.provideFragmentManager(),
            view.provideActivity(),
            "INSTANT_CREDIT_CARD_SAVE")

    override fun onComplete() {
        if (validate()) {
            // fromDomainModel may return null, in which case nothing is saved or authorized,
            // though the listeners below are still registered.
            InstantCreditCardRequestForAllModel.fromDomainModel(model)?.let {
                val instantCreditCardPost = InstantCreditCardPostRequestAll(it)
                docAuthService.saveAndAuthorizeDocument(instantCreditCardPost)
            }
            // The document number is ignored, and the view is called only when the status carries
            // a non-null message.
            docAuthService.setAuthSuccessListener { messageStatus, docNumber ->
                messageStatus.message?.let {message ->
                    view.onComplete(message)
                }
            }
            docAuthService.setSaveFailListener { messageStatus ->
                messageStatus.message?.let { message ->
                    view.onErrorFunction(message)
                }
            }
        } else {
            // A failed terms check does not show an error here; the income check decides between
            // moving forward and naming a missing field.
            onNext()
        }
    }

    override fun onNext() {
        val isValid = validateByConsents()
        // first is the pass flag, and second holds an error type only when first is false.
        if(isValid.first){
            view.onNext()
        }else{
            isValid.second?.let {
                view.onError(it)
            }
        }
    }

    // Checks that the income data is filled in; on failure returns the first missing part.
    private fun validateByConsents(): Pair<Boolean, NDVirtualCardAndChangeLimitModel.ConsentsErrorType?>{
        // Checks run in order, so if both the payment-method list is empty and the net amount is
        // null, the result is MONTLY_SALARY.
        if(model.incomesPayMethodArray.size == 0){
            return Pair(false, NDVirtualCardAndChangeLimitModel.ConsentsErrorType.MONTLY_SALARY)
        }
        if(model.incomesNetAmount == null){
            return Pair(false, NDVirtualCardAndChangeLimitModel.ConsentsErrorType.INCOMES_METHOD)
        }
        return Pair(true, null)
    }

    override fun acceptTerm(termIndex: Int) {
        // Indices do not follow the field names: 3 flips terms4, 13 flips terms3, and 4, 0 or any
        // other unlisted value flips terms5. Each call toggles, so sending the same index twice
        // restores the flag.
        when (termIndex) {
            1 -> model.terms1 = !model.terms1
            2 -> model.terms2 = !model.terms2
            3 -> model.terms4 = !model.terms4
            5 -> model.declarationConsent = !model.declarationConsent
            6 -> model.payTerms1 = !model.payTerms1
            7 -> model.payTerms2 = !model.payTerms2
            8 -> model.payTerms3 = !model.payTerms3
            9 -> model.payTerms4 = !model.payTerms4
            10 -> model.payTerms5 = !model.payTerms5
            11 -> model.payTerms6 = !model.payTerms6
            12 -> model.informPhysicalFaces = !model.informPhysicalFaces
            13 -> model.terms3 = !model.terms3
            else -> model.terms5 = !model.terms5
        }
        // After every toggle the view learns whether completion is now allowed.
        view.onValidationPassed(validate())
    }

    /**
     * The result is exactly model.termsAccepted; the model decides which flags that combines.
     */
    override fun validate(): Boolean {
        if (!model.termsAccepted) return false
        return true
    }
}
