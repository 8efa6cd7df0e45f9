/*
 * Lets the user choose a date period, either a preset (this week or this month, each ending today)
 * or a custom start and end on two DatePickers, and then opens the screen that asked for the
 * period. The incoming DatePeriodData travels in the arguments. onViewCreated calls getExtras,
 * which copies its members into fields and calls dateChange to mark the matching preset and load
 * the pickers; setListeners then wires every control. fromDate/toDate and fromCalendar/toCalendar
 * hold the same period and are kept in step by each preset and picker handler. Continue picks the
 * target fragment by the fragmet text, fills its arguments and hands it to the host activity.
 */
package com.alvador.fibank.ui.newDesign.commonutils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentDatePeriodBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.AccountTransactionFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment.CardsTransactionFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.messages.NewMessagesListFragment
import com.alvador.fibank.ui.newDesign.notifications.view.fragment.NotificationFragment
import com.alvador.fibank.ui.newDesign.pending_ordered_doc.fragment.PendingOrderedDocumentFragment
import com.alvador.fibank.ui.newDesign.rateNegotiation.RateNegotiationFragment
import com.alvador.fibank.ui.newDesign.transaction.view.activity.LastTransactionsActivity
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Calendar
import java.util.Date

/**
 * The constructor parameter is only packed into the arguments; every later read goes through
 * getExtras.
 */
class DatePeriodFragment(datePeriodData: DatePeriodData?) : FibFragment() {

    /** Android recreates the screen (a turned phone, a restored process) through this; the period's data comes back from the arguments. */
    constructor() : this(null)

    init {
        // getExtras reads the period back from this key with requireArguments, so both the key and
        // the argument bundle must stay in place.
        arguments = Bundle().apply { putParcelable("datePeriodData", datePeriodData) }
    }

    private lateinit var mBinding: FragmentDatePeriodBinding
    /**
     * The chosen period's ends, sent on as short-date strings by Continue; getExtras, the presets
     * and the picker handlers all write them.
     */
    private var fromDate: Date? = null
    private var toDate: Date? = null
    private var fragmet: String? = null
    /**
     * Seeded from the constructor, then replaced by getExtras with the copy held in the arguments.
     */
    private var datePeriodData: DatePeriodData? = datePeriodData
    private var bottomSheetMyAccountAndDeposits: ArrayList<BalCustAcc> = ArrayList()
    /**
     * Only dateChange sets these, and only when the incoming period matched a preset; the week and
     * month handlers use them to leave Continue disabled when the user picks that same preset
     * again.
     */
    private var mThisWeek: Boolean = false
    private var mThisInterval: Boolean = false
    private var mThisMonth: Boolean = false
    private var currentCardRef: String = ""
    private var selectedAccountIBAN: String = ""
    private var ccy: String = ""
    private var accountIBAN: String = ""
    private var accountDetails: BalCustAcc? = null
    private var currentCardMask: String = ""
    private var currentCardTradeMark: String = ""
    private var cardData: CardData? = null
    private var docType: String? = null
    private var comeFrom: String? = null
    private var paymentData: UploadPaymentData? = null
    /**
     * Both start at the current time; dateChange then moves them to fromDate and toDate, and the
     * pickers are initialised from them.
     */
    private var fromCalendar: Calendar = FibUtilities.getCurrCallendar()
    private var toCalendar: Calendar = FibUtilities.getCurrCallendar()

    fun getFromCalendar(): Calendar {
        return fromCalendar
    }

    fun setFromCalendar(fromCalendar: Calendar) {
        this.fromCalendar = fromCalendar
    }

    fun getToCalendar(): Calendar {
        return toCalendar
    }

    fun setToCalendar(toCalendar: Calendar) {
        this.toCalendar = toCalendar
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root is not attached here; every other method
        // uses mBinding and must run after this.
        mBinding = FragmentDatePeriodBinding.inflate(layoutInflater)
        return mBinding.root

    }

    /**
     * Works on the host activity's own views by ID, so the host layout must contain each of these
     * IDs, or the property access on the missing view throws.
     */
    private fun setupActionBar() {
        requireActivity().findViewById<ConstraintLayout>(R.id.cl_top_action_bar).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.img_left_button).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.img_left_button)
            .setOnClickListener {
                // setOnClickListener replaces any earlier listener, so wiring it on each resume
                // does not stack handlers.
                requireFragmentManager().popBackStack()
            }
        // Hides the bottom navigation, header and right-hand icons and shows only the back button
        // and the time-period title.
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.toolbarHeader).visibility =
            View.GONE
        requireActivity().findViewById<TextView>(R.id.tv_title_action_bar).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tv_title_action_bar)
            .setText(R.string.tv_lbl_time_period)
        requireActivity().findViewById<ImageView>(R.id.notification_filter).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.img_right_button).visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getExtras must come first: setListeners reads fromDate and the calendars that getExtras
        // fills. getExtras already ends in setListeners through dateChange, so the listeners are
        // wired twice, and the second call simply replaces the first.
        getExtras()
        setListeners()

    }

    override fun onResume() {
        super.onResume()
        // Done on every resume, so the bar is set up again when the user comes back to this screen
        // from the next one.
        setupActionBar()
    }

    private fun setListeners() {
        // Blocks focus on the pickers' inner views, so dates change only through the picker
        // controls.
        mBinding.datePickerToDate.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS)
        mBinding.datePickerFromDate.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS)

        // The two pickers share one spot; tapping a label shows that label's picker, hides the
        // other and highlights the active label.
        mBinding.tvfromdate.setOnClickListener {
            mBinding.datePickerFromDate.visibility = View.VISIBLE
            mBinding.datePickerToDate.visibility = View.GONE
            mBinding.clSelectPeriod.setBackgroundResource(R.drawable.blue_border_twelve_radius)
            mBinding.tvfromdate.setTextColor(resources.getColor(R.color.primary_dark_blue))
            mBinding.tvenddate.setTextColor(resources.getColor(R.color.dark_gray))

        }

        mBinding.tvenddate.setOnClickListener {
            mBinding.datePickerFromDate.visibility = View.GONE
            mBinding.datePickerToDate.visibility = View.VISIBLE
            mBinding.clSelectPeriod.setBackgroundResource(R.drawable.blue_border_twelve_radius)
            mBinding.tvfromdate.setTextColor(resources.getColor(R.color.dark_gray))
            mBinding.tvenddate.setTextColor(resources.getColor(R.color.primary_dark_blue))
        }


        // Both pickers stop at today, so no end of the period can lie in the future.
        mBinding.datePickerFromDate.maxDate =
            FibUtilities.getCurrCallendar().timeInMillis
        var now = fromCalendar.timeInMillis
        mBinding.datePickerToDate.maxDate =
            FibUtilities.getCurrCallendar().timeInMillis
        now = toCalendar.timeInMillis

        // Loads the From picker with fromCalendar's date. The handler writes each pick back into
        // fromCalendar with set(year, month, day), which leaves the time of day unchanged, clears
        // both presets and enables Continue.
        mBinding.datePickerFromDate.init(
            fromCalendar.get(Calendar.YEAR),
            fromCalendar.get(Calendar.MONTH),
            fromCalendar.get(Calendar.DAY_OF_MONTH)
        ) { view, year, monthOfYear, dayOfMonth ->
            fromCalendar.set(year, monthOfYear, dayOfMonth)
            fromDate = fromCalendar.time
            mBinding.tvfromdate.setTextColor(resources.getColor(R.color.primary_dark_blue))
            mBinding.tvenddate.setTextColor(resources.getColor(R.color.dark_gray))
            mBinding.tvfromdate.text = FibUtilities.dateToShortDate(fromCalendar.time).toString()
            mBinding.clSelectPeriod.setBackgroundResource(R.drawable.blue_border_twelve_radius)
            // Keeps the end from being picked before the new start.
            mBinding.datePickerToDate.minDate = fromDate!!.time
            mBinding.rbThisweek.isChecked = false
            mBinding.rbThismonth.isChecked = false
            btnContinueEnableDisable(true)
            // Pulls the end forward when it falls before the start. Example: end 10 Mar, new start
            // 15 Mar: the end label reads 15 Mar, toCalendar moves to 15 Mar and toDate takes the
            // same instant as fromDate.
            if (fromDate!!.after(toDate)) {
                mBinding.tvenddate.text =
                    FibUtilities.dateToShortDate(fromCalendar.time).toString()
                toCalendar.set(year, monthOfYear, dayOfMonth)
                toDate = fromCalendar.time
            }
        }
        // fromDate must already be set here (by getExtras from the incoming data, or by a preset);
        // the !! throws on null.
        mBinding.datePickerToDate.minDate = fromDate!!.time
        // The To handler changes only the end; it does not touch the start or the From picker's
        // limits.
        mBinding.datePickerToDate.init(
            toCalendar.get(Calendar.YEAR),
            toCalendar.get(Calendar.MONTH),
            toCalendar.get(Calendar.DAY_OF_MONTH)
        ) { view, year, monthOfYear, dayOfMonth ->
            toCalendar.set(year, monthOfYear, dayOfMonth)
            toDate = toCalendar.time
            mBinding.tvenddate.setTextColor(resources.getColor(R.color.primary_dark_blue))
            mBinding.tvfromdate.setTextColor(resources.getColor(R.color.dark_gray))
            mBinding.clSelectPeriod.setBackgroundResource(R.drawable.blue_border_twelve_radius)
            mBinding.tvenddate.text = FibUtilities.dateToShortDate(toCalendar.time).toString()
            mBinding.rbThisweek.isChecked = false
            mBinding.rbThismonth.isChecked = false
            btnContinueEnableDisable(true)
        }
        // The row and its radio button run the same steps: drop the custom-period border, grey
        // both labels, set Continue's state, then apply the week preset.
        mBinding.llThisWeek.setOnClickListener {
            mBinding.clSelectPeriod.background = null
            mBinding.tvfromdate.setTextColor(resources.getColor(R.color.dark_gray))
            mBinding.tvenddate.setTextColor(resources.getColor(R.color.dark_gray))
            if (mThisWeek) {
                btnContinueEnableDisable(false)
            } else {
                btnContinueEnableDisable(true)
            }
            thisWeekSelected()
        }
        mBinding.llThisMonth.setOnClickListener {
            mBinding.clSelectPeriod.background = null
            mBinding.tvfromdate.setTextColor(resources.getColor(R.color.dark_gray))
            mBinding.tvenddate.setTextColor(resources.getColor(R.color.dark_gray))
            if (mThisMonth) {
                btnContinueEnableDisable(false)
            } else {
                btnContinueEnableDisable(true)
            }
            thisMonthSelected()
        }
        mBinding.rbThisweek.setOnClickListener {
            mBinding.clSelectPeriod.background = null
            mBinding.tvfromdate.setTextColor(resources.getColor(R.color.dark_gray))
            mBinding.tvenddate.setTextColor(resources.getColor(R.color.dark_gray))
            if (mThisWeek) {
                btnContinueEnableDisable(false)
            } else {
                btnContinueEnableDisable(true)
            }
            thisWeekSelected()
        }
        mBinding.rbThismonth.setOnClickListener {
            mBinding.clSelectPeriod.background = null
            mBinding.tvfromdate.setTextColor(resources.getColor(R.color.dark_gray))
            mBinding.tvenddate.setTextColor(resources.getColor(R.color.dark_gray))
            if (mThisMonth) {
                btnContinueEnableDisable(false)
            } else {
                btnContinueEnableDisable(true)
            }
            thisMonthSelected()
        }

        // The target is chosen by comparing fragmet with localized string resources, so the caller
        // must pass exactly one of these resource texts.
        mBinding.btnContinue
            .setOnClickListener {
                var fragment: Fragment? = null
                var bundle = Bundle()
                if (fragmet == resources.getString(R.string.pmt_doc_for_sign_tittle)) {
                    fragment = PendingOrderedDocumentFragment()
                    bundle.putString("doc_type", docType)
                    // Passes on the openFrom value from the incoming data unchanged, so the
                    // document list knows which screen opened the period.
                    bundle.putString("come_from_fragment", datePeriodData?.openFrom)
                } else if (fragmet == resources.getString(R.string.tv_lbl_messages)) {
                    fragment = NewMessagesListFragment()
                } else if (fragmet == resources.getString(R.string.tv_lbl_notifications)) {
                    fragment = NotificationFragment()
                } else if (fragmet == resources.getString(R.string.cards_last_transaction)) {
                    fragment = CardsTransactionFragment()
                    bundle.putString("currentCardRef", currentCardRef)
                    bundle.putString("CURRENT_CARD_MASK", currentCardMask)
                    bundle.putString("CURRENT_CARD_TREDMARK", currentCardTradeMark)
                    bundle.putParcelable("CARD_DATA", cardData)
                } else if (fragmet == resources.getString(R.string.tv_lbl_last_transaction)) {
                    fragment = LastTransactionsActivity()
                    bundle.putString("selectedAccountIBAN", selectedAccountIBAN)
                    bundle.putString("ccy", ccy)
                } else if (fragmet == resources.getString(R.string.frg_trn_history)) {
                    fragment = AccountTransactionFragment()
                    bundle.putString("AccountIBAN", accountIBAN)
                    bundle.putParcelable(
                        "AccountDetails",
                        accountDetails
                    )
                    bundle.putParcelableArrayList(
                        "accountBottomSheet",
                        bottomSheetMyAccountAndDeposits
                    )
                } else if (fragmet == resources.getString(R.string.tv_lbl_notifications)) {
                    fragment = NotificationFragment()
                } else if (fragmet == getString(R.string.negotiated_rate)) {
                    fragment = RateNegotiationFragment(paymentData, false);
                }
                // Every target receives the period under fromDate and toDate, formatted by
                // FibUtilities.dateToShortDate.
                bundle.putString("fromDate", FibUtilities.dateToShortDate(fromDate))
                bundle.putString("toDate", FibUtilities.dateToShortDate(toDate))
                // If no branch matched, fragment is still null and the !! throws. The host must be
                // a MainActivityNewDesign for the cast to hold.
                fragment!!.arguments = bundle
                (activity as MainActivityNewDesign?)!!
                    .switchContent(fragment, true, fragment.javaClass.name)
            }


    }

    /**
     * Sets the enabled flag together with the matching background and text color, so the button's
     * look always follows its state.
     */
    private fun btnContinueEnableDisable(isClickable: Boolean) {
        if (isClickable) {
            mBinding.btnContinue.isEnabled = true
            mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
            mBinding.btnContinue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } else {
            mBinding.btnContinue.isEnabled = false
            mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
            mBinding.btnContinue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tab_bar
                )
            )
        }
    }


    /**
     * The week runs from FibUtilities.beginningOfWeek of today up to the current moment; labels
     * and calendars are updated to match.
     */
    private fun thisWeekSelected() {
        fromDate = FibUtilities.beginningOfWeek(FibUtilities.getCurrCallendar().time)
        toDate = FibUtilities.getCurrCallendar().time
        mBinding.rbThisweek.isChecked = true
        mBinding.rbThismonth.isChecked = false
        mBinding.tvfromdate.text = FibUtilities.dateToShortDate(fromDate).toString()
        mBinding.tvenddate.text = FibUtilities.dateToShortDate(toDate).toString()
        fromCalendar.time = fromDate
        toCalendar.time = toDate
        // Re-running setListeners re-initialises both pickers from the new calendars and resets
        // the To picker's minimum to the new start.
        setListeners()
    }

    private fun thisMonthSelected() {
        fromDate = FibUtilities.beginningOfMonth(FibUtilities.getCurrCallendar().time)
        toDate = FibUtilities.getCurrCallendar().time
        mBinding.rbThisweek.isChecked = false
        mBinding.rbThismonth.isChecked = true
        mBinding.tvfromdate.text = FibUtilities.dateToShortDate(fromDate).toString()
        mBinding.tvenddate.text = FibUtilities.dateToShortDate(toDate).toString()
        fromCalendar.time = fromDate
        toCalendar.time = toDate
        // The pickers are moved first with no listener, and setListeners then sets them again with
        // the handlers attached.
        mBinding.datePickerFromDate.init(
            fromCalendar.get(Calendar.YEAR),
            fromCalendar.get(Calendar.MONTH),
            fromCalendar.get(Calendar.DAY_OF_MONTH),
            null
        )
        mBinding.datePickerToDate.init(
            toCalendar.get(Calendar.YEAR),
            toCalendar.get(Calendar.MONTH),
            toCalendar.get(Calendar.DAY_OF_MONTH),
            null
        )
        setListeners()
    }

    /**
     * Each member of the incoming data is copied only when non-null, so missing ones keep their
     * defaults (empty strings or null).
     */
    private fun getExtras() {
        datePeriodData = requireArguments().getParcelable("datePeriodData")
        if (datePeriodData?.fragment != null) {
            fragmet = datePeriodData?.fragment
        }
        if (datePeriodData?.fromDate != null) {
            // fromDate and toDate are taken as a pair whenever fromDate is present, so toDate must
            // be present too for the !! to pass.
            fromDate = datePeriodData?.fromDate!!
            toDate = datePeriodData?.toDate!!
        }
        if (datePeriodData?.bottomSheetMyAccountAndDeposits != null) {
            bottomSheetMyAccountAndDeposits =
                datePeriodData?.bottomSheetMyAccountAndDeposits!!
        }
        if (datePeriodData?.doc_type != null) {
            docType = datePeriodData?.doc_type
            datePeriodData?.openFrom = datePeriodData?.openFrom
        }
        if (datePeriodData?.currentCardRef != null) {
            currentCardRef = datePeriodData?.currentCardRef!!
        }
        if (datePeriodData?.selectedAccountIBAN != null) {
            selectedAccountIBAN = datePeriodData?.selectedAccountIBAN!!
        }
        if (datePeriodData?.ccy != null) {
            ccy = datePeriodData?.ccy!!
        }
        if (datePeriodData?.accountIBAN != null) {
            accountIBAN = datePeriodData?.accountIBAN!!
        }
        if (datePeriodData?.accountDetails != null) {
            accountDetails = datePeriodData?.accountDetails
        }
        if (datePeriodData?.currentCardMask != null) {
            currentCardMask = datePeriodData?.currentCardMask!!
        }
        if (datePeriodData?.currentCardTradeMark != null) {
            currentCardTradeMark = datePeriodData?.currentCardTradeMark!!
        }
        if (datePeriodData?.cardData != null) {
            cardData = datePeriodData?.cardData!!
        }
        if (datePeriodData?.paymentData != null ) {
            paymentData = datePeriodData?.paymentData!!
        }
        // Runs last, after every field is filled, because it needs fromDate and toDate.
        dateChange()
    }

    /**
     * Compares the incoming period at day level, as short-date strings, with "this week" and then
     * "this month", both ending today. Week is tested first, so when the week and the month begin
     * on the same day the week preset is the one checked.
     */
    private fun dateChange() {
        if (FibUtilities.dateToShortDate(fromDate) == FibUtilities.dateToShortDate(
                FibUtilities.beginningOfWeek(FibUtilities.getCurrCallendar().time)
            )
            && FibUtilities.dateToShortDate(toDate) == FibUtilities.dateToShortDate(
                FibUtilities.getCurrCallendar().time
            )
        ) {
            mBinding.rbThisweek.isChecked = true
            mThisWeek = true
            // In all three branches Continue starts disabled, so the user has to change the
            // selection before going on.
            btnContinueEnableDisable(false)

        } else if (FibUtilities.dateToShortDate(fromDate) == FibUtilities.dateToShortDate(
                FibUtilities.beginningOfMonth(FibUtilities.getCurrCallendar().time)
            )
            && FibUtilities.dateToShortDate(toDate) == FibUtilities.dateToShortDate(
                FibUtilities.getCurrCallendar().time
            )
        ) {
            mBinding.rbThismonth.isChecked = true
            mThisMonth = true
            btnContinueEnableDisable(false)

        } else {
            // A period matching neither preset is shown as a custom interval, with the highlighted
            // border.
            mBinding.clSelectPeriod.setBackgroundResource(R.drawable.blue_border_twelve_radius)
            mThisInterval = true
            btnContinueEnableDisable(false)

        }
        mBinding.tvfromdate.text = FibUtilities.dateToShortDate(fromDate).toString()
        mBinding.tvenddate.text = FibUtilities.dateToShortDate(toDate).toString()
        // The calendars and pickers follow the incoming dates, and the pickers are set without
        // listeners until setListeners attaches them.
        fromCalendar.time = fromDate
        toCalendar.time = toDate
        mBinding.datePickerFromDate.init(
            fromCalendar.get(Calendar.YEAR),
            fromCalendar.get(Calendar.MONTH),
            fromCalendar.get(Calendar.DAY_OF_MONTH),
            null
        )
        mBinding.datePickerToDate.init(
            toCalendar.get(Calendar.YEAR),
            toCalendar.get(Calendar.MONTH),
            toCalendar.get(Calendar.DAY_OF_MONTH),
            null
        )
        setListeners()
    }

}
