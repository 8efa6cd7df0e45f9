/*
 * Shows one card's authorization transactions for a date range, split into a today section, a
 * recent section and an older section. onViewCreated reads the card and the range from the
 * fragment arguments, fills in the range label and calls loadData. loadData sends a
 * CardAuthDateRequest through RestManager with a progress dialog. The inner RequestListener clears
 * the shared lists and sorts each result into a bucket by its day distance from the session's
 * server date. It then hands each bucket to its setUpAdapter method. Tapping the range opens
 * DatePeriodFragment, and tapping a row opens CardTransactionDetailsFragment.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.server.query.CardAuthDateQueryParamsServ
import com.alvador.fibank.databinding.FragmentCardTransactionsBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardAuthDateRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodData
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardTransactionHistoryAdapter
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.CardTransactionHistoryInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.text.ParseException
import java.util.Date

class CardsTransactionFragment : FibFragment(), CardTransactionHistoryInterface {
    private lateinit var mBinding: FragmentCardTransactionsBinding
    /**
     * Holds the last non-empty server result. It is reset to an empty array at the start of every
     * successful response.
     */
    private lateinit var stmt: Array<CardAuthData>
    private var fromDate: Date? = null
    private var toDate: Date? = null
    private lateinit var cardData: CardData
    /**
     * Empty until replaced from the arguments; loadData sends whatever value is here as the card
     * reference.
     */
    private var currentCardRef: String = ""
    private var currentCardMask: String = ""
    private var currentCardTradeMark: String = ""
    /**
     * These four lists are reused across loads, so onRequestSuccess clears them first; otherwise a
     * reload would append to the old rows.
     */
    private var stmtDetails: ArrayList<CardAuthData> = arrayListOf()
    private var stmtToday: ArrayList<CardAuthData> = arrayListOf()
    private var stmtYesterday: ArrayList<CardAuthData> = arrayListOf()
    private var stmtLast: ArrayList<CardAuthData> = arrayListOf()
    /**
     * Computed once, when the fragment is constructed, from the session server date, and not
     * refreshed on later loads. Bucketing parses it back with the dd/MM/yyyy pattern, so the two
     * formats must agree.
     */
    val todayDate = FibUtilities.dateToShortDate(ConfigBeans.getInstance().sessionManager.serverDate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding must be set here before onViewCreated and the listener touch any view.
        mBinding = FragmentCardTransactionsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.svCardTransactions.isNestedScrollingEnabled = true

        // Without arguments the card fields keep their empty defaults, the dates stay null and
        // cardData stays uninitialized. With arguments, the four keys read below are required, and
        // the !! throws if any one is missing.
        if (arguments != null) {
            currentCardRef = requireArguments().getString("currentCardRef")!!
            currentCardMask = requireArguments().getString("CURRENT_CARD_MASK")!!
            currentCardTradeMark = requireArguments().getString("CURRENT_CARD_TREDMARK")!!
            cardData = requireArguments().getParcelable("CARD_DATA")!!
            // The presence of "fromDate" selects an explicit range; both dates are then expected
            // as dd/MM/yyyy strings.
            if (requireArguments().containsKey("fromDate")) {
                currentCardRef = requireArguments().getString("currentCardRef")!!
                currentCardMask = requireArguments().getString("CURRENT_CARD_MASK")!!
                currentCardTradeMark = requireArguments().getString("CURRENT_CARD_TREDMARK")!!
                // If parsing throws, the trace is only printed. The range keeps whatever had been
                // assigned before the failure, and the request is still sent.
                try {
                    fromDate =
                        FibUtilities.parseDate(requireArguments().getString("fromDate"), "dd/MM/yyyy")
                    toDate =
                        FibUtilities.parseDate(requireArguments().getString("toDate"), "dd/MM/yyyy")
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            } else {
                // Default range: from FibUtilities.beginningOfWeek of the current calendar time up
                // to that time itself.
                toDate = FibUtilities.getCurrCallendar().time
                val sixDaysBack = FibUtilities.beginningOfWeek(toDate)
                fromDate = sixDaysBack
            }

        }
        mBinding.customDateBlock.tvLblAll.text =
            CommonUtilities.setDefaultDate(requireActivity(), fromDate, toDate)
        // Runs on every view creation, so coming back to this screen refetches the data.
        loadData()

        mBinding.customDateBlock.llDateSelected.setOnClickListener {
            // Carries the current range and card data into the period picker, along with this
            // screen's title string.
            val data = DatePeriodData(
                fragment = resources.getString(R.string.cards_last_transaction),
                fromDate = fromDate,
                toDate = toDate,
                currentCardRef = currentCardRef,
                currentCardMask = currentCardMask,
                currentCardTradeMark = currentCardTradeMark,
                cardData = cardData
            )
            val nextFrag = DatePeriodFragment(data)
            (activity as MainActivityNewDesign).switchContent(nextFrag, true, nextFrag.javaClass.name)
        }
    }

    /**
     * Builds the query from the current field values. The progress dialog is shown before execute,
     * and onRequestFailure dismisses it through dismissLoader.
     */
    fun loadData() {
        val request =
            CardAuthDateRequest(
                CardAuthDateQueryParamsServ(
                    currentCardRef,
                    fromDate,
                    toDate
                )
            )
        val listener = RequestListener(activity)
        listener.showProgressDialog(true)
        RestManager.execute(request, listener)
    }

    /**
     * An empty list hides both the label and the card container. Otherwise a new adapter is built
     * each time, with rows sorted newest first by trDate12 and the server date in short form
     * passed as the last argument.
     */
    private fun setUpAdapterToday(stmtToday: ArrayList<CardAuthData>) {
        if (stmtToday.isEmpty()) {
            mBinding.tvLblToday.isVisible = false
            mBinding.cardViewTodayTransactions.isVisible = false
        } else {
            mBinding.tvLblToday.isVisible = true
            mBinding.cardViewTodayTransactions.isVisible = true
            val adapter = CardTransactionHistoryAdapter(requireActivity(),
                stmtToday.sortedByDescending { cardAuthData -> cardAuthData.trDate12 },
                this,
                FibUtilities.dateToShortDate(ConfigBeans.getInstance().sessionManager.serverDate)
            )
            mBinding.rvTodayTransactions.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mBinding.rvTodayTransactions.adapter = adapter
        }
    }

    /**
     * Same pattern as the today section, but for the bucket of transactions up to two days back.
     */
    private fun setUpAdapterYesterday(stmtYesterday: ArrayList<CardAuthData>) {
        if (stmtYesterday.isEmpty()) {
            mBinding.tvLblYesterday.isVisible = false
            mBinding.cardViewYesterdayTransactions.isVisible = false
        } else {
            mBinding.tvLblYesterday.isVisible = true
            mBinding.cardViewYesterdayTransactions.isVisible = true
            val adapter = CardTransactionHistoryAdapter(requireActivity(),
                stmtYesterday.sortedByDescending { cardAuthData -> cardAuthData.trDate12 },
                this,
                FibUtilities.dateToShortDate(ConfigBeans.getInstance().sessionManager.serverDate)
            )
            mBinding.rvYesterdayTransactions.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mBinding.rvYesterdayTransactions.adapter = adapter
        }
    }

    /**
     * Same pattern again for transactions older than two days.
     */
    private fun setUpAdapterLast(stmtLast: ArrayList<CardAuthData>) {

        if (stmtLast.isEmpty()) {
            mBinding.tvLblLast.isVisible = false
            mBinding.cardViewLastTransactions.isVisible = false
        } else {
            mBinding.tvLblLast.isVisible = true
            mBinding.cardViewLastTransactions.isVisible = true
            val adapter = CardTransactionHistoryAdapter(requireActivity(),
                stmtLast.sortedByDescending { cardAuthData -> cardAuthData.trDate12 },
                this,
                FibUtilities.dateToShortDate(ConfigBeans.getInstance().sessionManager.serverDate)
            )
            mBinding.rvLastTransactions.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mBinding.rvLastTransactions.adapter = adapter
        }
    }

    /**
     * Inner class, so the callbacks can reach the fragment's lists and mBinding directly.
     */
    inner class RequestListener(activity: FragmentActivity?) : BaseRequestListener<Array<CardAuthData>>(activity, null) {

        override fun onRequestSuccess(result: Array<CardAuthData>) {
            super.onRequestSuccess(result)
            // Resets every collection before the result is read, so no rows from an earlier range
            // survive.
            stmt = arrayOf()
            stmtDetails.clear()
            stmtToday.clear()
            stmtYesterday.clear()
            stmtLast.clear()

            // The empty state shows the icon and the message. llTransactions becomes INVISIBLE
            // rather than GONE, so it still takes up layout space, and the section adapters are
            // not rebuilt.
            if (result.isEmpty()) {
                mBinding.ivNoTransactions.isVisible = true
                mBinding.tvLblNoTransactions.isVisible = true
                mBinding.llTransactions.visibility = View.INVISIBLE

            } else {
                stmt = result
                mBinding.ivNoTransactions.isVisible = false
                mBinding.tvLblNoTransactions.isVisible = false
                mBinding.llTransactions.visibility = View.VISIBLE

                // Copies the result into stmtDetails, which the bucketing loop below walks.
                for (i in stmt.indices) {
                    stmtDetails.add(result[i])
                }
                // Group by transaction day: today, up to two days back, older
                for (data in stmtDetails) {
                    // trDate12 is turned into a short date and parsed back, so the time of day
                    // drops out. The comparison with todayDate is then by calendar day only.
                    if (FibUtilities.isSameDay(
                            FibUtilities.parseDate(
                                FibUtilities.dateToShortDate(data.trDate12),
                                "dd/MM/yyyy"
                            ), FibUtilities.parseDate(todayDate, "dd/MM/yyyy")
                        )
                    ) {
                        stmtToday.add(data)
                    } else {
                        // Reached only by transactions not on todayDate. A returned difference of
                        // up to 2 puts the transaction in stmtYesterday, so a difference of 2
                        // still lands here and 3 does not.
                        if (FibUtilities.getDifferenceDays(
                                FibUtilities.parseDate(
                                    FibUtilities.dateToShortDate(data.trDate12),
                                    "dd/MM/yyyy"
                                ), FibUtilities.parseDate(todayDate, "dd/MM/yyyy")
                            ) <= 2
                        ) {
                            stmtYesterday.add(data)
                        } else {
                            // This test is the exact complement of the one above on the same
                            // inputs, so every remaining transaction ends up in stmtLast.
                            if (FibUtilities.getDifferenceDays(
                                    FibUtilities.parseDate(
                                        FibUtilities.dateToShortDate(data.trDate12),
                                        "dd/MM/yyyy"
                                    ), FibUtilities.parseDate(todayDate, "dd/MM/yyyy")
                                ) > 2
                            ) {
                                stmtLast.add(data)
                            }
                        }
                    }


                }
                // All three sections are rebuilt after bucketing; each one hides itself if its
                // list is empty.
                setUpAdapterToday(stmtToday)
                setUpAdapterYesterday(stmtYesterday)
                setUpAdapterLast(stmtLast)


            }
        }


        /**
         * Dismisses the loader and then shows a generic error dialog through fragmentManager. The
         * lists and the views are left as they were.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()

            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(com.alvador.fibank.R.string.somthing_went_wrong),
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false
            )
        }
    }

    /**
     * Opens the detail screen for the tapped row. The mask and trade mark go under camel-case
     * keys, unlike the upper-case keys this fragment reads for itself.
     */
    override fun cardTransactionHistoryClickListener(cardAuthData: CardAuthData) {
        val nextFragment = CardTransactionDetailsFragment()
        val bundle = Bundle()
        bundle.putParcelable("CardAuthData", cardAuthData)
        bundle.putString("currentCardMask", currentCardMask)
        bundle.putString("currentCardTradeMark", currentCardTradeMark)
        bundle.putParcelable("CARD_DATA", cardData)
        nextFragment.arguments = bundle
        (activity as MainActivityNewDesign).switchContent(
            nextFragment,
            true,
            nextFragment.javaClass.name
        )
    }

    /**
     * Only runs when the host is MainActivityNewDesign. It shows the header and the toolbar title,
     * hides the bottom navigation, rootMain and tvTitle, and turns the drawer toggle into a back
     * button.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.clHeader).visibility = View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.rootMain).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.ivDrawerToggle).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvToolbarTitle).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.ivDrawerToggle).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.tvToolbarTitle)
                .text = getString(R.string.tv_lbl_transaction_history)
        }
    }


    /**
     * Because this runs in onResume, the host chrome is reset every time this screen returns to
     * the front, not only on its first display.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }
}
