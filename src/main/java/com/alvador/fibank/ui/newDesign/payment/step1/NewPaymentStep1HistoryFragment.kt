/*
 * Shows the user's favourite and past payment beneficiaries, and lets them swipe a favourite away
 * to delete it after confirming. loadFavorites runs two requests in a chain:
 * FavoritesRequestListener stores the favourites and then asks for the remitter account's
 * beneficiaries, and RequestListener stores that history and then either shows the empty state or
 * rebuilds the adapter. A swipe shows a delete button that calls onClick, which asks for
 * confirmation. On acceptance, onClick sends the chosen entry's message status to docDeleteService
 * and drops the row from the adapter. The four service callbacks each show the returned message in
 * the same dialog.
 */
package com.alvador.fibank.ui.newDesign.payment.step1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlPaymentMain
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.FragmentNewPaymentStep1HistoryBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.BenInfoRequest
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.payment.step1.adapter.NewPaymentStep1HistoryAdapter
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveSuccessListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.FibUtilities

/**
 * uploadPaymentData is replaced by setHistoryAdapter, and its remAccount chooses whose
 * beneficiaries are loaded; accountsAndDeposits is passed on to each new adapter.
 */
class NewPaymentStep1HistoryFragment(
    private var uploadPaymentData: UploadPaymentData,
    var accountsAndDeposits: MutableList<BalCustAcc>
) : FibFragment(),
    MyButtonClickListener,
    OnDocAuthSuccessListener,
    OnDocAuthFailListener,
    OnDocAuthSaveSuccessListener,
    OnDocAuthSaveFailListener {

    private lateinit var mBinding: FragmentNewPaymentStep1HistoryBinding

    /**
     * Set by RequestListener on every successful load, and kept so that cancelling a delete can
     * rebuild the list without a network call.
     */
    private var historylist: MutableList<SytyPlBen>? = null
    /**
     * Set by FavoritesRequestListener, and indexed by onClick when no search filter is active;
     * both lists stay null until the first load succeeds.
     */
    private var favouritesList: MutableList<SytyPlBen>? = null

    private var adapter: NewPaymentStep1HistoryAdapter? = null

    private var docDeleteService: DocAuthorizationService? = null

    /**
     * Gives an empty payment and an empty account list, so a fragment made through this
     * constructor shows beneficiaries for an empty remitter account.
     */
    constructor() : this(UploadPaymentData(), mutableListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The service is set up with the CANCEL event, so authorizeDocument in onClick cancels the
        // saved beneficiary document rather than authorizing it.
        docDeleteService = DocAuthorizationService(childFragmentManager, requireActivity(), "SAVE_BEN")
        docDeleteService!!.setAuthEvent(AuthorizationData.Event.CANCEL)
        // The service reads any saved state under this key, before onStart starts it.
        docDeleteService!!.onCreate(savedInstanceState, "doc_del_das")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNewPaymentStep1HistoryBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen clears the currency, reloads both lists from the server and
        // empties the search box.
        uploadPaymentData.setCcy(null)
        loadFavorites()
        mBinding.etSearchHistory.setText(null)
        mBinding.etSearchHistory.setImeOptions(EditorInfo.IME_ACTION_DONE)
        mBinding.etSearchHistory.setContext(requireContext())
    }

    override fun onStart() {
        super.onStart()
        if (docDeleteService != null)
            docDeleteService!!.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // system Back button pops the fragment back stack
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.supportFragmentManager?.popBackStack()
                }
            })

        enableSwipeToDelete()
        mBinding.etSearchHistory.setImeOptions(EditorInfo.IME_ACTION_DONE)
        mBinding.etSearchHistory.setContext(requireContext())
    }

    /**
     * pos is the swiped row's position, and tag is the value the MyButton built in
     * enableSwipeToDelete passes back.
     */
    override fun onClick(pos: Int, tag: Int, sender: Any?) {
        when (tag) {
            OPTION_DELETE_TAG -> {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null,
                    getString(R.string.pmt_step_2_ben_delete_ben),
                    ProgressDialogFragment.ProgressDialogType.CancelAccept, { dialog ->
                        if (
                            !mBinding.etSearchHistory.data.isNullOrEmpty()
                            && adapter?.filteredListFavorites?.isEmpty() != true
                        ) {
                            docDeleteService?.authorizeDocument(
                                adapter?.filteredListFavorites?.get(pos)!!.messageStatus
                            )
                            adapter?.removeItem(null, pos)
                        } else {
                            docDeleteService?.authorizeDocument(
                                favouritesList?.get(pos)!!.messageStatus
                            )
                            adapter?.removeItem(pos, null)
                        }

                    }, {
                        // Cancelling rebuilds the adapter from the cached lists, which redraws the
                        // swiped row in its normal state.
                        setHistoryAdapter(historylist)
                    }, getString(R.string.cancel), getString(R.string.yes_btn), false, true
                )
            }
        }
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        // A status without a message shows nothing; all four callbacks below share this rule and
        // dialog.
        msgStatus?.message?.let { message ->
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, message,
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true
            )
        }
    }

    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        msgStatus?.message?.let { message ->
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, message,
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true
            )
        }
    }

    override fun onSaveFail(msgStatus: MessageStatus?) {
        msgStatus?.message?.let { message ->
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, message,
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true
            )
        }
    }

    override fun onSaveSuccess(msgStatus: MessageStatus?) {
        msgStatus?.message?.let { message ->
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, message,
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true
            )
        }
    }

    /**
     * load new history of the new payment
     */
    fun reloadHistory() {
        // Does the same reload as onResume, for callers outside the lifecycle.
        uploadPaymentData.setCcy(null)
        loadFavorites()
        mBinding.etSearchHistory.setText(null)
    }

    /**
     * show that there is no any result in search adapter
     */
    private fun setNoSearchResults() {
        // Hides the list and shows the title, illustration and text used when there is nothing to
        // show.
        mBinding.historyRV.visibility = View.GONE
        mBinding.historyTitle.visibility = View.VISIBLE
        mBinding.noSearchResultIV.setImageResource(R.drawable.ic_illustration_empty_screen_1)
        mBinding.noSearchResultsTV.text = getString(R.string.no_benficiary_results)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The text gets a 38 dp margin on each side, converted to pixels for this screen.
        params.leftMargin = FibUtilities.dpToPixels(38, context)
        params.rightMargin = FibUtilities.dpToPixels(38, context)
        mBinding.noSearchResultsTV.layoutParams = params
        mBinding.noSearchResultIV.visibility = View.VISIBLE
        mBinding.noSearchResultsTV.visibility = View.VISIBLE
    }

    /**
     * set payment history adapter
     *
     * @param list list from server
     */
    private fun setHistoryAdapter(list: MutableList<SytyPlBen>?) {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.historyRV.layoutManager = mLayoutManager
        // Builds a fresh UploadPaymentData that keeps only the remitter info, so details left from
        // an earlier selection are dropped before the adapter gets it. remAccount is later read
        // from this new object.
        val acc = uploadPaymentData.remitterInfo
        uploadPaymentData = UploadPaymentData()
        uploadPaymentData.setupRemitterInfo(acc)
        // If the fragment has no activity, adapter becomes null and the RecyclerView is left with
        // no adapter.
        adapter = activity?.supportFragmentManager?.let {
            NewPaymentStep1HistoryAdapter(
                requireContext(),
                favouritesList,
                list,
                it, uploadPaymentData, null,
                accountsAndDeposits, mBinding.historyRV
            )
        }
        mBinding.historyRV.adapter = adapter
    }

    /**
     * swipe to delete method
     */
    private fun enableSwipeToDelete() {
        // The third argument is 300 converted by convertPixelsToDp.
        val swipeToDeleteCallback: SwipeToDelete = object : SwipeToDelete(
            requireContext(), mBinding.historyRV,
            FibUtilities.convertPixelsToDp(300, context)
        ) {
            // Each swiped row gets one delete button, whose clicks go to this fragment's onClick
            // with OPTION_DELETE_TAG.
            override fun instantiateMyButton(
                viewHolder: RecyclerView.ViewHolder,
                buffer: MutableList<MyButton>
            ) {
                buffer?.add(
                    MyButton(
                        requireContext(),
                        R.drawable.ic_delete_red,
                        R.color.transparent,
                        this@NewPaymentStep1HistoryFragment,
                        OPTION_DELETE_TAG, null, 16, null
                    )
                )
            }
        }
        val itemTouchhelper = ItemTouchHelper(swipeToDeleteCallback)
        // Attaching null first detaches the helper from any view it was on before it is attached
        // to the list.
        itemTouchhelper.attachToRecyclerView(null)
        itemTouchhelper.attachToRecyclerView(mBinding.historyRV)
    }

    /**
     * load favorites list from the server
     */
    private fun loadFavorites() {
        // The progress dialog is shown after the first request starts. A successful favourites
        // response leaves it open, and the chained beneficiaries listener calls dismissLoader when
        // it ends.
        val listener = FavoritesRequestListener(activity)
        RestManager.execute(PaymentMainLoadRequest(), listener)
        listener.showProgressDialog()
    }

    companion object {
        /**
         * Matches the tag given to the delete button and checked in onClick.
         */
        const val OPTION_DELETE_TAG = 0
    }

    /**
     * load beneficiaries data request results listener.
     * if response from server is valid then updates [mBinding.historyRV]
     */
    private inner class RequestListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<SytyPlBen>>(activity, null) {

        override fun onRequestSuccess(result: Array<SytyPlBen>?) {
            super.onRequestSuccess(result)
            dismissLoader()
            historylist = result?.toMutableList()
            // The empty state needs both lists to be non-null and empty. A null result makes this
            // test false, so the else branch builds an adapter with a null history list.
            if (result?.isEmpty() == true && favouritesList?.isEmpty() == true) {
                setNoSearchResults()
            } else {
                // Undoes any empty state set on an earlier load before the new list is shown.
                mBinding.historyRV.visibility = View.VISIBLE
                mBinding.historyTitle.visibility = View.GONE
                mBinding.noSearchResultIV.visibility = View.GONE
                mBinding.noSearchResultsTV.visibility = View.GONE
                setHistoryAdapter(result?.toMutableList())
            }

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * load favorites request results listener.
     * if response from server is valid then requests the beneficiaries and calls RequestListener
     */
    private inner class FavoritesRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<SytyPlPaymentMain>(activity, null) {

        override fun onRequestSuccess(result: SytyPlPaymentMain?) {
            super.onRequestSuccess(result, false)
            // Favourites must be stored before the second request, because setHistoryAdapter and
            // onClick read favouritesList.
            favouritesList = result?.favBen
            val listener = RequestListener(this@NewPaymentStep1HistoryFragment.activity)
            // Beneficiaries are requested for the current remitter account, of Payment type.
            RestManager.execute(
                BenInfoRequest(
                    uploadPaymentData.remAccount,
                    BenInfoRequest.BenInfoType.Payment
                ), listener
            )
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // A failed favourites load skips the beneficiaries request, so the earlier lists and
            // adapter stay as they were.
            dismissLoader()
        }
    }
}
