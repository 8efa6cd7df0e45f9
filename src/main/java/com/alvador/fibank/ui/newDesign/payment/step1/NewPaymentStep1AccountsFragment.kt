/*
 * Shows the user's accounts and deposits as a vertical list in one tab of the first payment step.
 * The accounts and an optional template are written into the fragment arguments in init and read
 * back in onViewCreated, so a fragment recreated through the empty constructor still gets them. On
 * view creation it takes the listener from the parent fragment if none was set, passes the list to
 * that listener and then builds the adapter. While the view lives, a back press pops the
 * activity's back stack.
 */
package com.alvador.fibank.ui.newDesign.payment.step1

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentNewPaymentStep1AccountsBinding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICurrentBenAccount
import com.alvador.fibank.ui.newDesign.payment.service.PaymentUtilities
import com.alvador.fibank.ui.newDesign.payment.step1.adapter.NewPaymentStep1BeneficiarAdapter
import com.alvador.fibank.ui.psd2.PSD2Global
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse

class NewPaymentStep1AccountsFragment(
    var bottomSheetMyAccountAndDeposits: List<BalCustAcc>,
    var templatesPaymentdata: UploadPaymentData?
) : Fragment() {

    /** Android recreates the screen (a turned phone, a restored process) through this; the accounts and the template come back from the arguments. */
    constructor() : this(listOf(), null)

    init {
        arguments = Bundle().apply {
            // The tab host's own list goes in as it is, so the tab keeps seeing the host's later sorting.
            putParcelableArrayList("bottomSheetMyAccountAndDeposits", bottomSheetMyAccountAndDeposits as? ArrayList<BalCustAcc> ?: ArrayList(bottomSheetMyAccountAndDeposits))
            putParcelable("templatesPaymentdata", templatesPaymentdata)
        }
    }

    private var mBinding: FragmentNewPaymentStep1AccountsBinding? = null
    private var myAccountAdapter: NewPaymentStep1BeneficiarAdapter? = null
    private var accountsAndDepositsListener: ICurrentBenAccount? = null
    private var psd2Global: PSD2Global? = null
    var psd2ExternalAccounts: Array<PSD2GetAccountsResponse>? = arrayOf()

    /**
     * Set this before the view is created, or the parent fragment must implement the interface,
     * because setAdapter requires a non-null listener.
     */
    fun setCurrentAccountsAndDepositsListener(listener: ICurrentBenAccount) {
        this.accountsAndDepositsListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentNewPaymentStep1AccountsBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constructor value is always replaced by the arguments copy, and init always writes
        // this key, so the `!!` holds.
        bottomSheetMyAccountAndDeposits = requireArguments().getParcelableArrayList<BalCustAcc>("bottomSheetMyAccountAndDeposits")!!
        templatesPaymentdata = requireArguments().getParcelable("templatesPaymentdata")
        // A recreated tab takes its listener again from the tab host, which implements it.
        if (accountsAndDepositsListener == null) accountsAndDepositsListener = parentFragment as? ICurrentBenAccount

        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        // Tying the callback to viewLifecycleOwner drops it when the view is destroyed, so a
        // recreated view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // The cast throws unless the host activity is MainActivityNewDesign.
        PaymentUtilities(requireActivity() as MainActivityNewDesign).sizeFragmentInTab()

        if (accountsAndDepositsListener != null) {
            // The listener gets the same list that the adapter shows just after.
            accountsAndDepositsListener!!.getData(bottomSheetMyAccountAndDeposits)
        }

        setAdapter(bottomSheetMyAccountAndDeposits)
    }

    /**
     * Public, so a new list can be shown later. Before onCreateView has set the binding it does
     * nothing, and each call builds a fresh adapter from the given list and the stored template.
     */
    fun setAdapter(bottomSheetMyAccountAndDeposits: List<BalCustAcc>) {

        if (mBinding != null) {

            mBinding!!.accountsAndDepositRVStep1Accounts?.visibility = View.VISIBLE
            myAccountAdapter = NewPaymentStep1BeneficiarAdapter(
                requireActivity() as Context,
                bottomSheetMyAccountAndDeposits,
                accountsAndDepositsListener!!,
                templatesPaymentdata
            )
            myAccountAdapter = myAccountAdapter

            mBinding!!.accountsAndDepositRVStep1Accounts?.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            mBinding!!.accountsAndDepositRVStep1Accounts?.adapter = myAccountAdapter

        }
    }
}
