/*
 * Runs the terms step of the debit card application. Like the contract step, it requests the card
 * preview for the reference number when its view is created. It then shows the generated general
 * terms page, identified by genTermsId, in the WebView. Moving on through onNextStep or onNext
 * marks the summary view as a preview and opens it with the same model and reference number.
 */
package com.alvador.fibank.ui.virtualCard.debit.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreview
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreviewResponseModel
import com.alvador.fibank.ui.debitCards.step_5.CardStep5
import com.alvador.fibank.ui.virtualCard.credit.consent.VirtualCardConsentsView
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel
import com.alvador.fibank.ui.virtualCard.debit.summary.DebitCardApplicationSummaryView

/**
 * Here the model arrives only through the constructor and is never read from arguments.
 */
class DebitCardApplicationTermsView(private val model: DebitCardApplicationModel)
    : CardStep5(true, model), DebitCardApplicationTermsContract.IDebitCardApplicationTermsView {

    companion object {
        /**
         * Argument key for the reference number. onNext writes the same "ref_no" value as a
         * literal.
         */
        const val CONTRACT_REF_NO = "ref_no"
    }

    private lateinit var refNo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        refNo = arguments?.getString(CONTRACT_REF_NO) ?: return
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.debit_cards_step_5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getContract(refNo)
    }

    override fun getTitle(): String  = getString(R.string.instant_debit_fragment_title)

    override fun onNextStep() {
        onNext()
    }

    override fun onNext() {
        // The flag belongs to the class, not to the new instance, and it is set before that
        // instance is created.
        DebitCardApplicationSummaryView.isPreview = true
        val step6 = DebitCardApplicationSummaryView()
        val args = Bundle()
        args.putParcelable("model", model)
        args.putString("ref_no", refNo)
        step6.arguments = args
        switchContentListener.switchContent(step6, true, VirtualCardConsentsView::class.java.name)
    }

    private fun bindView(genTermsId: String) {
        // Returns without loading if the view is gone, for example when the response arrives after
        // the view was destroyed.
        val root = view ?: return
        val oauthTokenForUser = ConfigBeans.getInstance().oauth2Manager.accessTokenForUser
        val langIso2 = FibPrefsManager.getLangIso2(activity)
        // Same advice endpoint as the contract step, but with the terms id. The access token goes
        // in a Bearer Authorization header and the stored language in the Accept-Language query
        // value.
        root.findViewById<WebView>(R.id.terms_cond_content).loadUrl(
                "https://ebank.example/EMobile/api/v1/sywsadvicews/sywsadvice/generate/advice/" +
                        "$genTermsId/html?" +
                        "EBank-Referer=%2Fordered-documents-f" +
                        "&Accept-Language=$langIso2",
                mapOf("Authorization" to "Bearer $oauthTokenForUser"))
    }

    private fun getContract(refNo: String) {
        val getInstantDebitCardPreviewListener = GetInstantDebitCardPreviewListener(activity)
        getInstantDebitCardPreviewListener.showProgressDialog(true)
        RestManager.execute(GetInstantDebitCardPreview(refNo), getInstantDebitCardPreviewListener)
    }

    inner class GetInstantDebitCardPreviewListener(activity: FragmentActivity?) : BaseRequestListener<GetInstantDebitCardPreviewResponseModel>(activity, null) {
        override fun onRequestSuccess(result: GetInstantDebitCardPreviewResponseModel?) {
            super.onRequestSuccess(result)
            // Any null link in the response, down to genTermsId, throws here. Unlike the contract
            // step, this callback copies nothing into the model.
            this@DebitCardApplicationTermsView.bindView(result!!.instantDbCardPrvw!!.typInstantDbCard!!.docs!!.genTermsId!!)
        }
    }

}
