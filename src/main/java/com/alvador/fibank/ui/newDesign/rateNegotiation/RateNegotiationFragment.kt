/*
 * Shows the user's rate negotiations for a date period in two lists: statuses "SV" and "SP" in
 * one, every other status in the other. A filter sheet narrows both lists to one status. When the
 * view is created, it requests the status picklist and works out the period, either from the
 * arguments or as the current week. It then requests the negotiations, and the success listener
 * stores them, splits them by status and binds both RecyclerViews. The toolbar filter icon opens a
 * bottom sheet built from the picklist. Choosing an entry calls back into getFilterValue, which
 * rebuilds both adapters from the split arrays and closes the sheet.
 */
package com.alvador.fibank.ui.newDesign.rateNegotiation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentRateNegotiationBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.RateNegotiationsRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodData
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IFilterRateNegotiation
import com.alvador.fibank.ui.newDesign.rateNegotiation.adapter.FilterRateNegotiation
import com.alvador.fibank.ui.newDesign.rateNegotiation.adapter.NegativeStatusesRateNegotiationAdapter
import com.alvador.fibank.ui.newDesign.rateNegotiation.adapter.PositiveStatusRateNegotiationAdapter
import com.alvador.fibank.ui.widget.PeriodSelectorView
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.ParseException
import java.util.Date

/**
 * paymentData and isForPayment are not used here; they are handed to both list adapters, and
 * paymentData is also passed on to DatePeriodFragment.
 */
class RateNegotiationFragment(private val paymentData: UploadPaymentData?, private val isForPayment: Boolean) : FibFragment(), IFilterRateNegotiation {
    lateinit var mBinding: FragmentRateNegotiationBinding
    var periodSelector: PeriodSelectorView? = null
    /**
     * Holds the picklist entries with the "all" entry at index 0. sortPicklist replaces it with a
     * narrowed copy.
     */
    var picklist: MutableList<KeyValuePairImpl> = mutableListOf()
    /**
     * Holds the last server result and is the source for sortRatesByStatus and sortPicklist. It
     * becomes null if the request succeeds with a null result.
     */
    private var list: Array<RateNegotiation>? = emptyArray()
    var postiveStatuses: Array<RateNegotiation>? = emptyArray()
    var negativeStatuses: Array<RateNegotiation>? = emptyArray()
    /**
     * Resolved in viewBinding. These are the values shown in the date label and passed to
     * DatePeriodFragment.
     */
    private var fromDate: Date? = null
    private var toDate: Date? = null
    /**
     * Assigned only in openBottomSheetPrimaryAccount, so getFilterValue depends on the sheet
     * having been opened first.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    /**
     * Key of the last chosen filter, passed to the sheet's adapter each time the sheet is rebuilt.
     * It is null until the first choice.
     */
    private var choosenFilterOption: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentRateNegotiationBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Both calls start asynchronous requests, so the picklist and the negotiations can arrive in
     * either order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPickList()
        viewBinding()
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    /**
     * "all" rebinds the full split arrays; any other key keeps only exact status matches. For
     * example, the key "SV" leaves the positive list with its "SV" items and the negative list
     * empty, because that list never holds "SV". Each call builds fresh adapters from the split
     * arrays, not from the previous filter result.
     */
    override fun getFilterValue(filter: KeyValuePairImpl) {
        super<IFilterRateNegotiation>.getFilterValue(filter)
        // Clears the row views of both lists before the new adapters are attached.
        mBinding.rateNegotiationRV.removeAllViewsInLayout()
        mBinding.recyclerViewPositiveStatus.removeAllViewsInLayout()
        choosenFilterOption = filter.key
        if (filter.key == "all") {
            setPositiveStatusesAdapter(postiveStatuses)
            setNegativeStatusesAdapter(negativeStatuses)
        } else {
            setPositiveStatusesAdapter(postiveStatuses?.filter { it.status == filter.key }?.toTypedArray())
            setNegativeStatusesAdapter(negativeStatuses?.filter { it.status == filter.key }?.toTypedArray())
        }
        mBinding.rateNegotiationRV.adapter?.notifyDataSetChanged()
        mBinding.recyclerViewPositiveStatus.adapter?.notifyDataSetChanged()
        dialogBottomSheetPrimary.dismiss()
    }

    private fun loadData(from: Date, to: Date) {
        val request = RateNegotiationsRequest(from, to)
        RestManager.execute(request, NegotiationsRequestListener())
    }


    /**
     * Only requests when empty. After any success the listener has added "all", so later calls on
     * this instance skip the request.
     */
    private fun loadPickList() {
        if (picklist.isEmpty()) {
            RestManager.execute(GetPicklistRequest("PL_RATE_NEG_STAT"), GetPickListRequestListener())
        }
    }

    /**
     * With arguments holding "fromDate", both dates are parsed as dd/MM/yyyy, and a parse failure
     * leaves them at the field values. Arguments without that key also keep the field values.
     * Without arguments, the period runs from the beginning of the current week to now.
     */
    private fun viewBinding() {
        var fromDate = fromDate
        var toDate = toDate
        if (arguments != null) {
            if (requireArguments().containsKey("fromDate")) {
                try {
                    fromDate = FibUtilities.parseDate(requireArguments().getString("fromDate"), "dd/MM/yyyy")
                    toDate = FibUtilities.parseDate(requireArguments().getString("toDate"), "dd/MM/yyyy")
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        } else {
            toDate = FibUtilities.getCurrCallendar().time
            fromDate = FibUtilities.beginningOfWeek(toDate)
        }
        // Both dates must be resolved by this point, or the !! throws.
        this.fromDate = fromDate!!
        this.toDate = toDate!!
        loadData(fromDate, toDate)

        mBinding.customDateBlock.tvLblAll.text = CommonUtilities.setDefaultDate(requireActivity(), this.fromDate, this.toDate)

        mBinding.btnContinue.setOnClickListener {
            val newRateNegotiationFragment = NewRateNegotiationFragment(null, null, null)
            (activity as MainActivityNewDesign?)!!.switchContent(newRateNegotiationFragment, true, NewRateNegotiationFragment::class.java.name)
        }
        mBinding.customDateBlock.llDateSelected.setOnClickListener {
            (activity as MainActivityNewDesign?)!!.switchContent(
                DatePeriodFragment(DatePeriodData(getString(R.string.negotiated_rate), this.fromDate, this.toDate, paymentData = paymentData)),
                true,
                DatePeriodFragment::class.java.name
            )
        }

        hideDefaultToolBar()
    }

    /**
     * Runs in onResume so the activity's own toolbar and profile icon are hidden again each time
     * this fragment resumes.
     */
    private fun setUpToolbar() {
        requireActivity().findViewById<ConstraintLayout>(R.id.constraint_toolbar).visibility = View.GONE
        requireActivity().findViewById<View>(R.id.iv_main_profile).visibility = View.GONE
        mBinding.toolbarRateNegotiation.ivArrowBack.isEnabled = true
        mBinding.toolbarRateNegotiation.ivArrowBack.isClickable = true
        mBinding.toolbarRateNegotiation.ivToolbarTwo.isEnabled = true
        mBinding.toolbarRateNegotiation.ivToolbarTwo.isClickable = true
        mBinding.toolbarRateNegotiation.ivToolbarTwo.setImageResource(R.drawable.ic_filter_new)
        mBinding.toolbarRateNegotiation.tvToolbar.text = resources.getString(R.string.title_rate_negotiations)
        mBinding.toolbarRateNegotiation.ivArrowBack.setOnClickListener { requireActivity().onBackPressed() }
        mBinding.toolbarRateNegotiation.ivToolbarTwo.setOnClickListener {
            openBottomSheetPrimaryAccount()
        }
    }

    private fun hideDefaultToolBar() {
        getActivity()?.findViewById<ImageView>(R.id.iv_arrow_back)?.visibility = View.GONE
        getActivity()?.findViewById<ConstraintLayout>(R.id.constraint_layout_profile_details)?.visibility = View.GONE
        getActivity()?.findViewById<ImageView>(R.id.iv_templates)?.visibility = View.GONE
        getActivity()?.findViewById<TextView>(R.id.tv_lbl_services)?.visibility = View.GONE

    }

    // Statuses "SV" and "SP" are shown as positive, all others as negative.
    private fun sortRatesByStatus() {
        // If list is null, both arrays become null and are passed to the adapters as they are.
        postiveStatuses = list?.filter { it.status == "SV" || it.status == "SP" }?.toTypedArray()
        negativeStatuses = list?.filter { it.status != "SV" && it.status != "SP" }?.toTypedArray()
    }

    /**
     * The result replaces the whole list. The lists are then re-split and rebound, even when the
     * result is empty.
     */
    private inner class NegotiationsRequestListener : BaseRequestListener<Array<RateNegotiation>>(activity, null) {
        override fun onRequestSuccess(result: Array<RateNegotiation>?) {
            list = result
            // A null result does not count as empty here: it takes the else branch and shows
            // cardView2.
            if (list?.isEmpty() == true) {
                mBinding.noRateNegotionIV.visibility = View.VISIBLE
                mBinding.noRateNegotiationTv.visibility = View.VISIBLE
                // With no negotiations, the filter icon is hidden, so the filter sheet cannot be
                // opened.
                mBinding.toolbarRateNegotiation.ivToolbarTwo.visibility = View.GONE
                mBinding.cardView2.visibility = View.GONE
            } else {
                mBinding.cardView2.visibility = View.VISIBLE
            }
            sortRatesByStatus()
            setPositiveStatusesAdapter(postiveStatuses)
            setNegativeStatusesAdapter(negativeStatuses)
            mBinding.container.visibility = View.VISIBLE
        }

        /**
         * Failure handling is left entirely to the base listener.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
        }
    }

    /**
     * Each call creates a new layout manager and adapter, which replace whatever the list showed
     * before.
     */
    fun setNegativeStatusesAdapter(list: Array<RateNegotiation>?) {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val adapter = NegativeStatusesRateNegotiationAdapter(requireContext(), list, paymentData, isForPayment)
        mBinding.rateNegotiationRV.visibility = View.VISIBLE
        mBinding.rateNegotiationRV.layoutManager = layoutManager
        mBinding.rateNegotiationRV.adapter = adapter
    }

    fun setPositiveStatusesAdapter(list: Array<RateNegotiation>?) {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val adapter = PositiveStatusRateNegotiationAdapter(requireContext(), list, paymentData, isForPayment)
        mBinding.recyclerViewPositiveStatus.visibility = View.VISIBLE
        mBinding.recyclerViewPositiveStatus.layoutManager = layoutManager
        mBinding.recyclerViewPositiveStatus.adapter = adapter
    }

    /**
     * Only the first picklist in the result supplies the entries. "all" is inserted at index 0
     * even when the result is null.
     */
    private inner class GetPickListRequestListener : BaseRequestListener<Array<SytyPlMain>?>(activity, null) {
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            if (result != null) {
                picklist.clear()
                picklist.addAll(result[0].vals)
            }
            picklist.add(0, KeyValuePairImpl("all", context?.resources?.getString(R.string.option_menu_filter_all)))
        }
    }

    /**
     * Keeps only the entries whose key appears as a status in list, plus "all". For example,
     * statuses {SV} and picklist [all, SV, SP] give [all, SV]. Because the field is reassigned,
     * dropped entries are not restored on later calls.
     */
    private fun sortPicklist() {
        val statusList = mutableListOf<String>()
        list?.forEach { statusList.add(it.status) }
        picklist = picklist.filter { statusList.contains(it.key) || it.key == "all" }.toMutableList()
    }

    /**
     * A new dialog is built on every tap and stored in the field that getFilterValue dismisses.
     */
    private fun openBottomSheetPrimaryAccount() {
        sortPicklist()

        val viewBottom: View = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(viewBottom)
        val accounts = dialogBottomSheetPrimary.findViewById<View>(R.id.accounts_and_deposit_RV)!! as RecyclerView
        if (picklist.isNotEmpty()) {
            accounts.visibility = View.VISIBLE
            // The fragment is passed as the IFilterRateNegotiation callback, so a choice in the
            // sheet reaches getFilterValue.
            val openAccountsAdapter = FilterRateNegotiation(requireContext(), picklist, this, choosenFilterOption)
            val accountsLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            accounts.setLayoutManager(accountsLayoutManager)
            accounts.adapter = openAccountsAdapter
        } else {
            // With an empty picklist the sheet opens with no entries to choose from.
            accounts.visibility = View.GONE
        }


        dialogBottomSheetPrimary.show()
    }
}
