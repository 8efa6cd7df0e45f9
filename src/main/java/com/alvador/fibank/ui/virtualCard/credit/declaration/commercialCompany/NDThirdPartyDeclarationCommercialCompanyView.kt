/*
 * Lists the commercial-company declarations for a virtual card request. Two rows open a hold-share
 * screen and a sole-trader screen, and each row has a badge that counts the entries already given
 * a company name. The fragment needs a parcelable model under the "model" argument key.
 * onViewCreated builds a consents presenter from that model, and onStart, the click handlers and
 * onNext all read presenter.model afterwards. Presenter callbacks report errors and completion
 * through a user-message progress dialog.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.commercialCompany

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter
import com.alvador.fibank.ui.virtualCard.credit.declaration.commercialCompany.holdShare.NDThirdPartyDeclarationHoldShareView
import com.alvador.fibank.ui.virtualCard.credit.declaration.commercialCompany.soleTrader.NDThirdPartyDeclarationSoleTraderView
import com.alvador.fibank.ui.virtualCard.credit.summary.NDVirtualCardPreview

import kotlinx.android.synthetic.main.third_party_commercial_company_screen.*

class NDThirdPartyDeclarationCommercialCompanyView :
    FibFragment(), NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView {
    // Created in initView from the argument model. Its model, not the original argument object, is
    // handed to every following screen.
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter
    private lateinit var model: NDVirtualCardAndChangeLimitModel
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return inflater.inflate(
        R.layout.third_party_commercial_company_screen, container,
        false
      )
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // The presenter and the click listeners are set up only when the argument is present.
      // Without it, the lateinit presenter stays unset.
      arguments?.getParcelable<NDVirtualCardAndChangeLimitModel>("model")?.let {
        model = it
        
        initView(model)
        bindView()
      }
    }
    
    override fun getTitle(): String = getString(R.string.commercial_companies)
    
    override fun onStart() {
      super.onStart()
      setHasOptionsMenu(true)
      setMenuVisibility(true)
      
      // These calls run on every start, so the badges reflect the model's current lists whenever
      // the screen becomes visible again.
      countHowManyHoldShares()
      countHowManySoleTraders()
    }
    
    override fun onValidationPassed(isValid: Boolean) {
    
    }
    
    override fun onErrorFunction(message: String) {
      ProgressDialogFragment.showLoadingProgress(
        fragmentManager, null, message, ProgressDialogFragment.ProgressDialogType.UserMessage
      ) { }
    }
    
    override fun provideFragmentManager(): FragmentManager = requireFragmentManager()
    
    override fun provideActivity(): FragmentActivity = requireActivity()
    
    // The error type is ignored, and the same terms-not-accepted message is always shown.
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
      ProgressDialogFragment.showLoadingProgress(
        fragmentManager, null, getString(R.string.terms_not_accepted_message),
        ProgressDialogFragment.ProgressDialogType.UserMessage
      ) { }
    }
    
    // Dismissing this message shows the dashboard.
    override fun onComplete(message: String) {
      ProgressDialogFragment.showLoadingProgress(
        fragmentManager, null, message,
        ProgressDialogFragment.ProgressDialogType.UserMessage,
        { showDashboard() }, false)
    }
    
    override fun onNext() {
      hideSoftKeyboard()
      val nextFragment = NDVirtualCardPreview()
      val bundle = Bundle()
      // The presenter's model is passed on so the preview receives the same object the presenter
      // holds.
      bundle.putParcelable("model", presenter.model)
      nextFragment.arguments = bundle
      switchContentListener.switchContent(nextFragment, true, NDVirtualCardPreview::class.java.name)
    }
    
    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
      presenter = NDVirtualCardConsentsPresenter(model, this)
    }
    
    private fun bindView() {
      confirm_button.setOnClickListener {
        // Confirming does no validation; it only returns to the previous screen.
        provideFragmentManager().popBackStack()
      }
      
      commercial_company_declaration_1.setOnClickListener {
        hideSoftKeyboard()
        val fragment = NDThirdPartyDeclarationHoldShareView()
        val bundle = Bundle()
        bundle.putParcelable("model", presenter.model)
        fragment.arguments = bundle
        switchContentListener.switchContent(fragment, true, NDThirdPartyDeclarationHoldShareView::class.java.name)
      }
      
      commercial_company_declaration_2.setOnClickListener {
        hideSoftKeyboard()
        val fragment = NDThirdPartyDeclarationSoleTraderView()
        val bundle = Bundle()
        bundle.putParcelable("model", presenter.model)
        fragment.arguments = bundle
        switchContentListener.switchContent(fragment, true, NDThirdPartyDeclarationSoleTraderView::class.java.name)
      }
    }
    
    private fun countHowManyHoldShares() {
      // Counts entries whose company name is neither null nor empty. A null entry also counts as
      // empty. For example, [A, null, ""] gives 1, and the badge shows "1". A null holdShares list
      // throws because of !!.
      val usedHoldShareTab =
        presenter.model.decLinkedEntities?.commercialCompany?.holdShares!!.count { !it?.companyName.isNullOrEmpty() }
      
      // A count of zero hides the badge completely instead of showing "0".
      if (usedHoldShareTab != 0){
        count_container_1.text = usedHoldShareTab.toString()
        count_container_1.visibility = View.VISIBLE
      } else {
        count_container_1.visibility = View.GONE
      }
    }
  
    private fun countHowManySoleTraders() {
      val usedSoleTrader =
        presenter.model.decLinkedEntities?.commercialCompany?.soleTrader!!.count { !it?.companyName.isNullOrEmpty() }
      // Badge 2 mirrors badge 1: it shows a non-zero count and is hidden otherwise.
      if (usedSoleTrader != 0){
        count_container_2.text = usedSoleTrader.toString()
        count_container_2.visibility = View.VISIBLE
      } else {
        count_container_2.visibility = View.GONE
      }
    }
}
