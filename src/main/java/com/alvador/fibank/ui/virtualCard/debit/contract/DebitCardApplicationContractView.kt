/*
 * Runs the contract step of the debit card application. When its view is created, it requests the
 * card preview for the reference number. The listener's success callback copies the account into
 * the model's IBAN and loads the generated contract page into the WebView. onNextStep then hands
 * the same model and reference number to the terms step, so the IBAN reaches later steps only
 * after the preview has succeeded.
 */
package com.alvador.fibank.ui.virtualCard.debit.contract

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
import com.alvador.fibank.ui.debitCards.step_4.CardStep4NewAccount
import com.alvador.fibank.ui.virtualCard.credit.consent.VirtualCardConsentsView
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel
import com.alvador.fibank.ui.virtualCard.debit.terms.DebitCardApplicationTermsView

class DebitCardApplicationContractView(model: DebitCardApplicationModel) : CardStep4NewAccount(true, model) {

    /**
     * Comes from the "model" argument, not from the constructor parameter, which goes only to the
     * base class.
     */
    private lateinit var model: DebitCardApplicationModel
    private lateinit var refNo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both arguments are read before super.onCreate, so the fields are already set when the
        // base class runs its creation logic.
        model = arguments?.getParcelable("model") ?: return

        refNo = arguments?.getString("ref_no") ?: return

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.debit_cards_step_5_new_account, container, false)
    }

    override fun getTitle(): String  = getString(R.string.instant_debit_fragment_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getContract(refNo)
    }

    private fun bindView(adviceId: String) {
        // The access token goes in a Bearer Authorization header and the stored two-letter
        // language in the Accept-Language query value. The view is looked up with safe calls, so
        // nothing loads if the view is gone when the response arrives.
        val oauthTokenForUser = ConfigBeans.getInstance().oauth2Manager.accessTokenForUser
        val langIso2 = FibPrefsManager.getLangIso2(activity)
        view?.findViewById<WebView>(R.id.terms_cond_content)?.loadUrl(
                "https://ebank.example/EMobile/api/v1/sywsadvicews/sywsadvice/generate/advice/" +
                        "$adviceId/html?" +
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
            // Every link in the response chain is asserted non-null, so a preview lacking the
            // account or the contract id throws here. The IBAN is stored before the page loads, so
            // onNextStep can pass it on.
            model.iban = result!!.instantDbCardPrvw!!.typInstantDbCard!!.account
            this@DebitCardApplicationContractView.bindView(result.instantDbCardPrvw!!.typInstantDbCard!!.docs!!.contractId!!)
        }
    }

    override fun onNextStep() {
        // The terms step gets the model both through its constructor and as the "model" argument.
        // It also gets the same "ref_no", so it can request the preview again.
        val step5 = DebitCardApplicationTermsView(model)
        val args = Bundle()
        args.putParcelable("model", model)
        args.putString("ref_no", refNo)
        step5.arguments = args

        switchContentListener.switchContent(step5, true, VirtualCardConsentsView::class.java.name)
    }
}
