/*
 * Lists payment beneficiaries in a RecyclerView, favorites first and templates after them, filters
 * them by the text in a search widget that lives in the host activity, and starts a payment when a
 * row is tapped. Binding reads the filtered lists whenever either holds anything and the full
 * lists otherwise, and getItemCount follows the same rule so positions line up. A tap stores the
 * chosen entry in benData and chains two REST calls: IBAN to BIC, then bank info by BIC.
 * ibanInfoParam carries the first result into the second listener, which fills benData and
 * paymentData and then opens the budget or details screen.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyIbanInfo
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.NewPaymentStep1HistoryItemBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetBankBicFromIbanRequest
import com.alvador.fibank.rest.request.ebank.GetBankInfoRequest
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment.NewPaymentBudgetFragment
import com.alvador.fibank.ui.newDesign.payment.step2.NewPaymentDetailsFragment
import com.alvador.fibank.ui.widget.SearchWidget
import java.util.Locale

/**
 * The context is cast to Activity, FragmentActivity and MainActivityNewDesign in different paths,
 * so it must be all three. listFavorites is edited in place by removeItem, while listTemplates is
 * only read.
 */
class NewPaymentStep1HistoryAdapter(val context: Context, val listFavorites : MutableList<SytyPlBen>?,
                                    val listTemplates: MutableList<SytyPlBen>? , val fragmentManager: FragmentManager, private val paymentData: UploadPaymentData?,
                                    private var benData: SytyPlBen?, private var accountsAndDeposits: List<BalCustAcc>,
                                    private val historyRV: RecyclerView) :
    RecyclerView.Adapter<NewPaymentStep1HistoryAdapter.NewPaymentStep1HistoryHolder>() {

    /**
     * Set by BankBicRequestListener before the bank info request starts; BicListener later reads
     * its BIC code and validIban flag.
     */
    private var ibanInfoParam: SytyIbanInfo? = null
    private var searchBar: SearchWidget? = null
    /**
     * Every bound holder is appended on each bind and the list is never cleared; search indexes it
     * by the favorites count to reach the first template row.
     */
    private var myViewHolders: ArrayList<NewPaymentStep1HistoryHolder> = ArrayList()
    /**
     * An empty filtered pair means no filter is active, and getItemCount and onBindViewHolder then
     * fall back to the full lists.
     */
    var filteredListFavorites : MutableList<SytyPlBen>? = ArrayList()
    var filteredListTemplates : MutableList<SytyPlBen>? = ArrayList()
    /**
     * Replaced on every inflation; each holder keeps its own views, so only the latest binding is
     * reachable here.
     */
    private lateinit var mBinding: NewPaymentStep1HistoryItemBinding

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): NewPaymentStep1HistoryHolder {

        // Each new holder looks up and configures the activity's search bar again and shows the
        // empty state; the following bindViews call hides it again.
        mBinding = NewPaymentStep1HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        searchBar = (context as Activity).findViewById<SearchWidget>(R.id.et_search_history)
            searchBar?.setImeOptions(EditorInfo.IME_ACTION_DONE)
            searchBar?.setContext(context)
            showNoHistoryResults()

        return NewPaymentStep1HistoryHolder(mBinding)

    }

    override fun onBindViewHolder(holder: NewPaymentStep1HistoryHolder,
                         position: Int) {
        // Zero combined filtered entries selects the unfiltered lists, e.g. 0 + 0 binds from
        // listFavorites and listTemplates.
        val size = (filteredListFavorites?.size ?: 0) + (filteredListTemplates?.size ?: 0)
        if(size == 0) {
            bindViews(position, holder, listFavorites, listTemplates)
        }
        else {
            bindViews(position, holder, filteredListFavorites, filteredListTemplates)
        }

        // The Done key runs the filter, closes the keyboard and drops focus from the search bar.
        searchBar?.setEditorAction {
                search()
                hideSoftKeyboard()
                searchBar?.clearFocus()

        }
        searchBar?.setTextChangedAction {


                // Clearing the text resets both filters to empty lists, which brings back the full
                // lists on the next bind.
                if( searchBar!!.data.isNullOrEmpty()){
                    filteredListFavorites = ArrayList()
                    filteredListTemplates = ArrayList()
                    notifyDataSetChanged()
                }
                else {
                    search()
                }

        }

    }

    /**
     * Takes either an index into listFavorites or, when that is null, an index into
     * filteredListFavorites; the second case requires filteredListPos to be non-null, or the !!
     * throws.
     */
    fun removeItem(listposition: Int?, filteredListPos : Int?){
       if(listposition != null){
           listFavorites?.removeAt(listposition)
       }
        else {
           // The object is removed from the full list first, because its lookup needs the filtered
           // entry that is removed on the next line.
           listFavorites?.remove(filteredListFavorites?.get(filteredListPos!!))
           filteredListFavorites?.removeAt(filteredListPos!!)
           // Rebuilding the filters from the current search text keeps the remaining matches on
           // the next bind.
           search()

       }
        notifyDataSetChanged()

    }

    // Favorites come first, templates follow; the history label marks the first template.
    private fun bindViews(position: Int, holder: NewPaymentStep1HistoryHolder,
                          listFav: MutableList<SytyPlBen>?, templates: MutableList<SytyPlBen>?) {
        // Any bound row means there is something to show, so the empty-state views are hidden.
        hideNoHistoryResults()
        // With 2 favorites and 3 templates, positions 0 and 1 are favorites, and positions 2 to 4
        // map to templates 0 to 2, with the history label shown only at position 2.
        if (position < (listFav?.size ?: 0)) {
            holder.history.visibility = View.GONE
            holder.account.text = listFav!![position]!!.iban
            holder.image.visibility = View.VISIBLE
            holder.name.text = listFav[position]!!.custName

        } else {
            // When the template list is empty, the holder's views keep whatever they showed
            // before.
            if(templates?.size == 0)
                ;
            else {
                val i = position - (listFav?.size ?: 0)
                holder.history.visibility = View.GONE
                holder.image.visibility = View.GONE
                holder.account.text = templates!![i]!!.iban
                holder.name.text = templates[i]!!.custName
                if(i == 0)
                    holder.history.visibility = View.VISIBLE


            }

        }
        // Holders are appended again each time they are rebound, so the list can grow past the
        // item count.
        myViewHolders.add(holder)

        // implement setOnClickListener event on item view.
        holder.container.setOnClickListener {
            // The position captured at bind time is resolved against the filtered lists when they
            // are non-empty and against the full lists otherwise; the template offset comes from
            // the list that was bound.
            if(position < (listFav?.size ?: 0))
            {
                if((filteredListFavorites?.size ?: 0) > 0)
                {
                    benData = filteredListFavorites?.get(position)
                }
                else
                {
                    benData = listFavorites?.get(position)
                }
            }
            else
            {
                if((filteredListTemplates?.size ?: 0) > 0)
                {
                    val tempId =  position - (listFav?.size ?: 0)
                    benData = filteredListTemplates?.get(tempId)
                }
                else
                {
                    val tempId =  position - (listFav?.size ?: 0)
                    benData = listTemplates?.get(tempId)
                }
            }
            // The tapped entry must have an IBAN; it starts the BIC lookup and the loading dialog.
            val iban = this.benData!!.iban
            loadBankBicFromIban(iban)


        }

    }

    /**
     * Handles the IBAN to BIC response and either starts the bank info request or closes the
     * loader.
     */
    private inner class BankBicRequestListener :
        BaseRequestListener<SytyIbanInfo>(this@NewPaymentStep1HistoryAdapter.context as Activity, null) {

        override fun dismissLoader() {
            super.dismissLoader();
        }
        override fun onRequestSuccess(result: SytyIbanInfo?) {
            super.onRequestSuccess(result)

            ibanInfoParam = result
            val bicListener = BicListener(context as FragmentActivity)
            // A BIC of "ERROR" stops the chain: no bank info request runs, and only the progress
            // dialog is dismissed.
            if(result!!.bicCode != "ERROR"){
                RestManager.execute(GetBankInfoRequest( result.bicCode), bicListener)
            }
            else {
                ProgressDialogFragment.dismissLoadingProgress((context as FragmentActivity).getSupportFragmentManager())
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException);


        }
    }

    /**
     * Handles the bank info response, copies it into the chosen beneficiary, and picks the next
     * screen.
     */
    private inner class BicListener(activity: FragmentActivity) :
        BaseRequestListener<SytyPlBen>(activity, null) {

        override fun onRequestSuccess(result: SytyPlBen?) {
            super.onRequestSuccess(result)


            // Bank address and name come from the bank info result, while the BIC comes from the
            // earlier IBAN lookup.
            benData!!.bankAddress1 = result?.getBankAddress1()
            benData!!.bankAddress2 = result?.getBankAddress2()
            benData!!.bankBicCode = ibanInfoParam?.getBicCode()
            benData!!.bankName = result?.getBankName()

            // The !! throws here if the adapter was built without paymentData.
            paymentData!!.ccy = benData?.ccy
            paymentData?.setupBenInfo(benData)


            val benAccs = accountsAndDeposits.filter { acc -> acc.iban == benData!!.iban }
            var defaultBenAcc = if (benAccs.isNotEmpty()) benAccs[0].acDesc else ""


            // True when the payment's beneficiary account is one of the customer's own accounts or
            // deposits; it is passed on to the details screen.
            val isBgBic = accountsAndDeposits.any { acc -> acc.iban == paymentData?.benAccount }

            // Navigation happens only for a valid IBAN; otherwise the loaders are dismissed and
            // the user stays on this list.
            if(ibanInfoParam != null && ibanInfoParam!!.validIban) {

                if(paymentData != null) {
                    if (paymentData!!.isBudget() == true) {
                        // The budget entries are saved before initBudjInfo(4) and then copied back
                        // by index, e.g. four saved entries go to slots 0 to 3.
                        val  budgetInfo =  paymentData?.budjInfo
                        paymentData!!.initBudjInfo(4)

                        if (budgetInfo != null) {
                            for (i in budgetInfo.indices) {
                                paymentData!!.setBudjInfo(budgetInfo[i], i)
                            }

                        }
                        var psdFlag = false;
                        if(paymentData!= null) {
                            // The flag is true only when isRemPsd2Acount is exactly false; a null
                            // value also leads to the dialog.
                            psdFlag = paymentData?.isRemPsd2Acount == false
                        }

                        if(psdFlag) {
                            (context as MainActivityNewDesign).switchContent(
                                NewPaymentBudgetFragment(
                                    paymentData,
                                    benData!!, false, false, -1
                                ), true, NewPaymentBudgetFragment::class.java.name
                            )
                        }
                        else {

                            // The dialog's single OK button only closes it and does not navigate.
                            val builder: AlertDialog = AlertDialog.Builder(context).create()
                            builder.setMessage(context?.getString(R.string.psd2_budget_message))
                            builder.setButton(
                                AlertDialog.BUTTON_NEUTRAL, context.getString(R.string.ok)
                            ) { dialog, pos ->
                                builder.dismiss()
                            }

                            builder.show()
                        }
                    } else {

                        (context as MainActivityNewDesign)
                            .switchContent(
                                NewPaymentDetailsFragment(
                                    paymentData,
                                    benData, true, false, isBgBic
                                ), true, NewPaymentDetailsFragment::class.java.name
                            )
                    }
                }
            }

            // Both the listener's loader and the shared progress dialog are closed after a
            // success, whichever branch ran.
            dismissLoader();
            ProgressDialogFragment.dismissLoadingProgress((context as FragmentActivity).getSupportFragmentManager())
        }
        /**
         * On failure, both loaders are closed and the list stays in place.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader();
            ProgressDialogFragment.dismissLoadingProgress((context as FragmentActivity).getSupportFragmentManager())


        }
    }


    /**
     * Caches the item views so that bindViews can set them without going through the binding.
     */
    inner class NewPaymentStep1HistoryHolder(bind : NewPaymentStep1HistoryItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var history : TextView
        var name : TextView
        var image: ImageView
        var account: TextView
        var container: CardView
        init {

            history = bind.tvLblHistory
            name = bind.tvAccountName
            account = bind.tvAccountNumberHistory
            container = bind.container
            image = bind.ivHistoryOne
        }
    }

    /**
     * Rebuilds both filters from scratch with a case-insensitive substring match on name or IBAN,
     * e.g. the query "bg12" matches the IBAN "BG12…".
     */
    private fun search() {
        filteredListFavorites = ArrayList()
        filteredListTemplates = ArrayList()

        // Counts non-matching favorites; if every favorite misses and there are no templates, the
        // empty state is shown.
        var cnt : Int = 0
        if(listFavorites != null && !listFavorites.isEmpty()) {
             listFavorites.forEach {
                 if((it?.custName?.lowercase()?.contains(searchBar?.data.toString().lowercase())?: false) ||
                     (it?.iban?.lowercase()?.contains(searchBar?.data.toString().lowercase())?: false)) {
                     hideNoHistoryResults()
                     filteredListFavorites?.add(it)

                }
                 else {
                     cnt++
                     if(cnt == listFavorites.size) {
                         if(listTemplates.isNullOrEmpty())
                             showNoHistoryResults()
                     }
                 }

            }

        }

        if(listTemplates != null && !listTemplates.isEmpty()) {
            // Counts non-matching templates so the empty state can be shown after the last miss.
            var templatesCnt : Int = 0

            listTemplates.forEach {

                if((it?.custName?.lowercase()?.contains(searchBar!!.data.toString().lowercase())?: false) ||
                    (it?.iban?.lowercase()?.contains(searchBar?.data.toString().lowercase())?: false)) {
                    (context as Activity).findViewById<RecyclerView>(R.id.history_RV)
                        .visibility = View.VISIBLE
                    filteredListTemplates?.add(it)

                }
                else {
                    // This is checked before the increment, so it sees the count of misses so far.
                    if(templatesCnt == listTemplates.size)
                         myViewHolders[listFavorites?.size ?: 0].history.visibility = View.GONE
                    templatesCnt++
                    if(templatesCnt == listTemplates.size)
                        // && binds tighter than ||, so the condition holds when favorites exist
                        // and all of them missed, or when favorites are null or empty.
                        if( listFavorites != null && (cnt == listFavorites.size) || ( listFavorites == null || listFavorites.isEmpty()))
                        showNoHistoryResults()
                }
            }

        }

        // Rebinding from the new filters runs bindViews, which hides the empty state again for any
        // row bound.
        notifyDataSetChanged()
    }

    /**
     * Shows the no-results image and a message built from the current search text, and hides the
     * list.
     */
    private fun showNoHistoryResults() {
        (context as Activity).findViewById<ImageView>(R.id.noSearchResultIV).visibility = View.VISIBLE
        (context).findViewById<TextView>(R.id.noSearchResultsTV).visibility = View.VISIBLE

        (context as Activity).findViewById<TextView>(R.id.history_title).visibility = View.VISIBLE
            (context).findViewById<RecyclerView>(R.id.history_RV).visibility = View.GONE

        (context as Activity).findViewById<TextView>(R.id.noSearchResultsTV).text = context.getString(
            R.string.no_search_results_new_desing, (context as Activity).findViewById<SearchWidget>(R.id.et_search_history).data
        )


    }

    /**
     * Reverses showNoHistoryResults by hiding the message views and showing the list again.
     */
    private fun hideNoHistoryResults() {

        (context as Activity).findViewById<ImageView>(R.id.noSearchResultIV).visibility = View.GONE
        (context ).findViewById<TextView>(R.id.noSearchResultsTV).visibility = View.GONE
        (context as Activity).findViewById<TextView>(R.id.history_title).visibility = View.GONE
        (context).findViewById<RecyclerView>(R.id.history_RV).visibility = View.VISIBLE



    }

    /**
     * Mirrors the selection rule used when binding, so counts and positions come from the same
     * pair of lists.
     */
    override fun getItemCount(): Int {
        val size = (filteredListFavorites?.size ?: 0) + (filteredListTemplates?.size ?: 0)
        return if (size == 0) {

            (listFavorites?.size ?: 0) + (listTemplates?.size ?: 0)
        } else {
            (filteredListFavorites?.size ?: 0) + (filteredListTemplates?.size ?: 0)
        }
    }

    /**
     * Every row uses the one history item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)

    }

    /**
     * Closes the soft keyboard only when the window has a focused view whose token can be passed
     * on.
     */
    private fun hideSoftKeyboard() {
        context as Activity
        if (context.getWindow() != null) {

            if (context.getWindow().getCurrentFocus() != null) {
                val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                val inputMethodManager = systemService as InputMethodManager
                val currentFocus = context.getWindow().getCurrentFocus()
                inputMethodManager.hideSoftInputFromWindow(currentFocus?.getWindowToken(), 0)
            }
        }
    }

    /**
     * The IBAN is uppercased with the default locale before it is sent; the progress dialog opened
     * here is closed by the listeners.
     */
    private fun loadBankBicFromIban(iban: String ) {
        ProgressDialogFragment.showLoadingProgress((context as FragmentActivity).getSupportFragmentManager(), null, null);
        val uppercase = iban.uppercase(Locale.getDefault())
        RestManager.execute(GetBankBicFromIbanRequest(uppercase), BankBicRequestListener())
    }

}
