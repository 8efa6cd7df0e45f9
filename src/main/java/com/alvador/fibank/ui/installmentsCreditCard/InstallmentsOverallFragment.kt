/*
 * Shows credit card installments for one tab and lets the user filter them by card. On view
 * creation it reads card data from the arguments and requests installments for a preselected card.
 * It then either requests the customer's cards or reuses a passed card list to fill a spinner
 * whose first entry stands for all cards. Each installments response is split by trxStateType into
 * new, active and history lists, the list matching tabType replaces allInstallments, and a fresh
 * RecyclerView adapter is built from it. Picking a different spinner entry fetches installments
 * again for that entry's key, and tapping an item opens CardAuthDetailFragment.
 */
package com.alvador.fibank.ui.installmentsCreditCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.rest.request.ebank.installments.GetInstallmentsCardInfo
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.acc.CardAuthDetailFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.widget.CustomSpinnerAdapter
import com.alvador.fibank.ui.widget.SameItemSelectableSpinner
import com.google.android.material.bottomnavigation.BottomNavigationView

class InstallmentsOverallFragment(private val instType: String? = null) : FibFragment(), InstallmentsOverallAdapter.InstallmentsAdapter, AdapterView.OnItemSelectedListener {

    /**
     * tabType picks which installment state this instance shows; it starts from the constructor
     * value and is written to the saved state as "inst_type".
     */
    private var tabType: String? = instType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The constructor value wins, and the saved value is used only when the fragment is
        // recreated through the no-argument path with instType left null.
        tabType = tabType ?: savedInstanceState?.getString("inst_type")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("inst_type", tabType)
    }


    private var allInstallments: List<CardAuthData> = listOf()
    /**
     * The three split lists start as one default CardAuthData each and are replaced by
     * filterInstallments after the first successful response.
     */
    private var newInstallments: List<CardAuthData> = listOf(CardAuthData())
    private var activeInstallments: List<CardAuthData> = listOf(CardAuthData())
    private var historyInstallments: List<CardAuthData> = listOf(CardAuthData())
    private var installmentType = "INSTALLMENT"
    /**
     * When true, getInstallmentsInfoCard skips opening its own progress dialog; onItemSelected
     * resets it to false before each fetch it starts.
     */
    private var isProgressDialogShown = false
    private var cardData: CardData? = null
    private var selectedCardRef: String? = null
    private var allCardsData: Array<CardData>? = null
    private var creditCards: List<CardData>? = null
    private var filterAccListAdapter: CustomSpinnerAdapter? = null
    private var cardMasks: MutableList<KeyValuePairImpl>? = null
    private var cardMasksArray: Array<KeyValuePairImpl>? = null
    private var filterAccList: Spinner? = null
    /**
     * Counts onViewCreated calls on this instance so the preselected card from the arguments is
     * fetched only for the first created view.
     */
    private var countViewCreated = 0
    private var info: BalCustAcc? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The adapter starts empty; updateHeaderView fills it with an all-cards entry followed by
        // one entry per credit card.
        filterAccListAdapter = CustomSpinnerAdapter(requireActivity(), ArrayList())
        return inflater.inflate(R.layout.fragment_overall_installments, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the activity's shared header views are set again each time this
        // fragment returns to the foreground.
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        countViewCreated++
        setCardArgs()
        // The flag is set only after the call, so this first request still opens its progress
        // dialog. On later view creations the selection is cleared, and the spinner starts at the
        // all-cards entry.
        if (cardData != null && countViewCreated < 2) {
            cardData?.cardRef?.let {
                selectedCardRef = it
                getInstallmentsInfoCard(it)
                isProgressDialogShown = true
            }
        } else {
            selectedCardRef = null
        }
        filterAccList = requireView().findViewById<View>(R.id.instl_acc_list).findViewById<SameItemSelectableSpinner>(R.id.spinner_filter)
        // Without a card list in the arguments, the customer's cards are requested and the spinner
        // is filled in CardsInfoListener; otherwise it is filled from the passed array right away.
        if (allCardsData.isNullOrEmpty()) {
            getCardsInfo()
        } else {
            addCreditCards()
        }
    }

    override fun getTitle(): String = getString(R.string.installments_credit_card_title)

    override fun goToInstallmentsDetail(cardAuthData: CardAuthData) {
        val fragment = CardAuthDetailFragment()
        val bundle = Bundle()
        bundle.putParcelable("card_auth", cardAuthData)
        // Uses the first credit card whose cardRef equals cardRefH, else cardData if it matches,
        // else null.
        val card = creditCards?.firstOrNull { it.cardRef == cardAuthData.cardRefH } ?: cardData?.takeIf { it.cardRef == cardAuthData.cardRefH }
        bundle.putParcelable("card", card)
        bundle.putString("INSTALLMENT", "INSTALLMENT")
        fragment.arguments = bundle
        switchContentListener.switchContent(fragment, true, fragment.javaClass.name)
    }

    /**
     * Does nothing unless the fragment is visible. It builds a new adapter from allInstallments on
     * each call, so it must run after filterInstallments has narrowed that list to the current
     * tab.
     */
    private fun initAdapter() {
        if (isVisible) {
            val adapter = context?.let { InstallmentsOverallAdapter(it, this, allInstallments) }
            requireView().findViewById<RecyclerView>(R.id.installmentsRecyclerView).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.installmentsRecyclerView).adapter = adapter
        }
    }

    /**
     * The progress dialog opens only when isProgressDialogShown is false, and the response is
     * handled by InstallmentsListener.
     */
    private fun getInstallmentsInfoCard(cardRef: String = "") {
        val listener = activity?.let { InstallmentsListener(it) }
        if (!isProgressDialogShown) listener?.showProgressDialog(true)
        RestManager.execute(GetInstallmentsCardInfo(cardRef), listener)
    }

    /**
     * Reads the card to preselect, the info object and the optional card list from the arguments;
     * array elements that are not CardData are dropped by filterIsInstance.
     */
    private fun setCardArgs() {
        val args = arguments
        if (args != null) {
            cardData = args.getParcelable("card_data")
            info = args.getParcelable("info")
            val cards = args.getParcelableArray("card_list")
            if (cards != null) {
                allCardsData = cards.filterIsInstance<CardData>().toTypedArray()
            }
        }
    }

    /**
     * Results replace allInstallments, which filterInstallments narrows before initAdapter
     * rebuilds the list. The loader is dismissed on success and failure alike, and a failure
     * leaves the previous list in place.
     */
    private inner class InstallmentsListener(activity: FragmentActivity) : BaseRequestListener<Array<CardAuthData>>(activity, null) {
        override fun onRequestSuccess(result: Array<CardAuthData>) {
            super.onRequestSuccess(result)
            allInstallments = result.toMutableList()
            filterInstallments()
            initAdapter()
            dismissLoader()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * Splits allInstallments by trxStateType: "1" goes to new, "3" to active and "2" to history,
     * and other values go to none. Example: states 1, 3, 3, 2 with tabType "ACTIVE_TYPE" leave two
     * items in allInstallments. When the fragment is not visible, or tabType matches no branch,
     * allInstallments keeps the full response.
     */
    private fun filterInstallments() {
        val newInsts = ArrayList<CardAuthData>()
        allInstallments.forEach {
            if (it.trxStateType == "1") {
                newInsts.add(it)
            }
        }
        newInstallments = newInsts

        val activeInsts = ArrayList<CardAuthData>()
        allInstallments.forEach {
            if (it.trxStateType == "3") {
                activeInsts.add(it)
            }
        }
        activeInstallments = activeInsts

        val historyInsts = ArrayList<CardAuthData>()
        allInstallments.forEach {
            if (it.trxStateType == "2") {
                historyInsts.add(it)
            }
        }
        historyInstallments = historyInsts

        if (isVisible) {
            // Each branch shows the tab's own empty message when its list is empty and hides the
            // message otherwise.
            when (tabType) {
                "NEW_TYPE" -> {
                    allInstallments = newInstallments
                    if (allInstallments.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.noInstallments).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.noInstallments).text = getString(R.string.no_transactions_for_installments)
                    } else {
                        requireView().findViewById<TextView>(R.id.noInstallments).visibility = View.GONE
                    }
                }
                "ACTIVE_TYPE" -> {
                    allInstallments = activeInstallments
                    if (allInstallments.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.noInstallments).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.noInstallments).text = getString(R.string.no_installed_payments)
                    } else {
                        requireView().findViewById<TextView>(R.id.noInstallments).visibility = View.GONE
                    }
                }
                "HISTORY_TYPE" -> {
                    allInstallments = historyInstallments
                    if (allInstallments.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.noInstallments).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.noInstallments).text = getString(R.string.no_completed_installments)
                    } else {
                        requireView().findViewById<TextView>(R.id.noInstallments).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Converts the server records with QueryFactory, keeps only credit cards and hands them to
     * updateHeaderView, which builds the spinner items.
     */
    private inner class CardsInfoListener(activity: FragmentActivity) : BaseRequestListener<Array<SypksCustQueryCardsServ>>(activity, null) {
        override fun onRequestSuccess(result: Array<SypksCustQueryCardsServ>) {
            super.onRequestSuccess(result)
            allCardsData = QueryFactory.create(result)
            creditCards = filterCreditCards(allCardsData)
            cardMasks = ArrayList()
            if (creditCards != null) {
                cardMasks?.add(KeyValuePairImpl("", getString(R.string.installments_all_cards)))
                for (creditCard in creditCards!!) {
                    cardMasks?.add(KeyValuePairImpl(creditCard.cardRef, creditCard.cardMask))
                }
            }
            this@InstallmentsOverallFragment.cardMasksArray = cardMasks?.toTypedArray()
            updateHeaderView(creditCards)
            dismissLoader()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private fun getCardsInfo() {
        val listener = activity?.let { CardsInfoListener(it) }
        listener?.showProgressDialog(false)
        RestManager.execute(CardInfoForCustRequest(), listener)
    }

    /**
     * Returns null only for a null input. A non-null array with no credit cards gives an empty
     * list, which still shows the header with just the all-cards entry.
     */
    private fun filterCreditCards(allCards: Array<CardData>?): List<CardData>? {
        return allCards?.filter {
            it.cardType == CardData.CardType.Credit
        }
    }

    /**
     * Does the same spinner setup as CardsInfoListener, for when the card list came in the
     * arguments, so there is no loader to dismiss here.
     */
    private fun addCreditCards() {
        creditCards = filterCreditCards(allCardsData)
        cardMasks = ArrayList<KeyValuePairImpl>()
        if (creditCards != null) {
            cardMasks?.add(KeyValuePairImpl("", getString(R.string.installments_all_cards)))
            creditCards?.forEach { it ->
                cardMasks?.add(KeyValuePairImpl(it.cardRef, it.cardMask))
            }
        }
        this@InstallmentsOverallFragment.cardMasksArray = cardMasks?.toTypedArray()
        updateHeaderView(creditCards)
    }

    private fun updateHeaderView(result: List<CardData>?) {
        // Position 0 is the all-cards entry, so a card's spinner position is its list index plus
        // one. Example: cards A, B, C with B selected give 1 + 1 = 2, and a reference not in the
        // list gives -1 + 1 = 0, the all-cards entry.
        val selectedCardPos = if (selectedCardRef.isNullOrBlank() || result == null) {
            0
        } else {
            result.indexOfFirst { it.cardRef == selectedCardRef } + 1
        }
        filterAccList?.adapter = filterAccListAdapter
        filterAccList?.setSelection(selectedCardPos)
        // The listener is attached after setSelection, and onItemSelected fetches only when the
        // chosen key differs from selectedCardRef. Reporting the already-fetched card therefore
        // starts no second request, while the all-cards entry's key differs from a null selection
        // and does start one.
        filterAccList?.onItemSelectedListener = this
        // A null card list leaves the spinner empty and does not make the header visible.
        if (result == null) return
        if (isVisible) {
            requireView().findViewById<View>(R.id.instl_acc_list).visibility = View.VISIBLE
        }

        val newSpinnerItems = ArrayList<KeyValuePairImpl>()
        newSpinnerItems.add(KeyValuePairImpl("", getString(R.string.installments_all_cards)))
        for (creditCard in result) {
            val mask = creditCard.cardMask
            newSpinnerItems.add(KeyValuePairImpl(creditCard.cardRef, mask))
        }
        // Clearing before addAll keeps a single all-cards entry on repeated calls instead of
        // appending a second set.
        filterAccListAdapter?.clear()
        filterAccListAdapter?.addAll(newSpinnerItems)
        filterAccListAdapter?.notifyDataSetChanged()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        if (parent is Spinner && parent == filterAccList) {
            // The cast holds because updateHeaderView fills the adapter only with KeyValuePairImpl
            // items.
            val pair = parent.getItemAtPosition(pos) as KeyValuePairImpl
            if (pair.key != selectedCardRef) {
                // Resetting the flag makes getInstallmentsInfoCard open its progress dialog for
                // this fetch.
                isProgressDialogShown = false
                selectedCardRef = pair.key
                getInstallmentsInfoCard(pair.key)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * This applies only when the host is MainActivityNewDesign; in any other activity the shared
     * header views are left as they are.
     */
    private fun setUpToolbar() = if (activity is MainActivityNewDesign) {
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.accountDetailFrame).visibility = View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.tabContainerFrame).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tv_lbl_back).visibility = View.GONE
        requireActivity().findViewById<ImageView>(R.id.img_btn_back).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tv_lbl_title).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.imgNotifications).visibility = View.GONE

        requireActivity().findViewById<ImageView>(R.id.img_btn_back).setOnClickListener { requireActivity().onBackPressed() }
        requireActivity().findViewById<TextView>(R.id.tv_lbl_title).text = getString(R.string.tv_lbl_card_instalments)

    } else {
    }
}
