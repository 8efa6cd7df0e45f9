/*
 * Runs the first step of a new payment. It loads the customer's non-loan accounts, then builds a
 * tab pager with an own-accounts list, beneficiary entry, history and P2P contacts, plus a bottom
 * sheet for picking the remitter. When the user continues, it hands an UploadPaymentData draft and
 * a SytyPlBen to a step-two fragment through MainActivityNewDesign.switchContent. onResume calls
 * loadData, and its RequestListener fills the account lists before calling initTabLayout,
 * setUpToolbar, bindViews and isAccountWithRoleP, which rely on those lists. uploadPaymentData is
 * the shared draft: the child tabs, a template argument and P2P details fill or replace it, and
 * collectData merges the chosen remitter into whichever draft wins. Picking an own account starts
 * an IBAN-to-BIC lookup whose success listener completes the draft and navigates.
 */
package com.alvador.fibank.ui.newDesign.payment.step1

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyIbanInfo
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.databinding.FragmentNewPaymentBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetAccountsForScreen
import com.alvador.fibank.rest.request.ebank.GetBankBicFromIbanRequest
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.TopNavigationPageAdapter
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICurrentBenAccount
import com.alvador.fibank.ui.newDesign.payment.interfaces.IIbanInfo
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymenRemitterAccount
import com.alvador.fibank.ui.newDesign.payment.step1.adapter.NewPaymentStep1RemitterAdapter
import com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment.ContainerBudgetPayment
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.P2PPmtStep1ContactsFragment
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.addContact.P2PAddContactFragment
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.interfaces.IP2PPaymentDetails
import com.alvador.fibank.ui.newDesign.payment.step2.NewPaymentDetailsFragment
import com.alvador.fibank.ui.newDesign.payment.step2.NewPaymentDetailsP2PFragment
import com.alvador.fibank.ui.newDesign.payment.template.TemplatesFragment
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.pmt.PmtUtilities
import com.alvador.fibank.ui.psd2.PSD2Global
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale

/**
 * selectedAccount starts as the preselected remitter and is overwritten whenever the user picks
 * another one in the bottom sheet. bindViews and isAccountWithRoleEmpty dereference it with !!, so
 * it must be non-null once the accounts have loaded. The fragment is its own tab-selection
 * listener and receives callbacks from its child tabs and the remitter adapter through the
 * interfaces it implements.
 */
class NewPaymentStep1TabFragment(
    var selectedAccount: BalCustAcc?
) : BaseTabhostFragment(), TabLayout.OnTabSelectedListener, IPmtFragment,
    ICurrentBenAccount, IPaymenRemitterAccount, IIbanInfo, IP2PPaymentDetails {

    /**
     * Account-class codes compared with remitterAccount.accountClass in sortBenAccounts; a
     * remitter of any of these six classes that pays via a linked account may only pay into that
     * linked account.
     */
    companion object {
        private const val DEPOSIT_FOR_ME_12M_LP = "2D12CM"
        private const val DEPOSIT_FOR_ME_12M_NP = "2D12IM"
        private const val DEPOSIT_FOR_ME_3M_LP = "2D03CM"
        private const val DEPOSIT_FOR_ME_3M_NP = "2D03IM"
        private const val DEPOSIT_FOR_ME_6M_LP = "2D06CM"
        private const val DEPOSIT_FOR_ME_6M_NP = "2D06IM"
    }

    /**
     * Set in onCreateView; because it is lateinit, any use before the view exists throws.
     */
    private lateinit var mBinding: FragmentNewPaymentBinding
    private var tabAdapter: TopNavigationPageAdapter? = null
    /**
     * Draft read from the fragment arguments in addTabsToList unless the P2P flag is set;
     * collectData consumes it once, and a successful BIC lookup for a different own account drops
     * it.
     */
    private var templatesPaymentdata: UploadPaymentData? = null
    /**
     * Filled by getP2PPaymentDetails, then consumed and cleared by the next collectData.
     */
    private var p2pPaymentData: UploadPaymentData? = null
    /**
     * Built once by addTabsToList and then pruned by customer type and account count, so a tab
     * position is an index into this pruned list, not a fixed tab kind.
     */
    private var listOfTabs: MutableList<Fragment> = mutableListOf()
    /**
     * Created in addTabsToList, which initTabLayout runs before anything reads this field;
     * updateTab and RequestListener refresh its list.
     */
    private lateinit var accountsFragment: NewPaymentStep1AccountsFragment
    private var psd2ExternalAccounts = arrayOf<PSD2GetAccountsResponse>()
    private var psd2Global: PSD2Global? = null
    private var isDataValid: Boolean = false
    /**
     * The working draft returned by getPaymentData. collectData, addTabsToList and startNewPayment
     * replace it with other objects, so a child fragment holding the reference it was built with
     * keeps that older object after a replacement.
     */
    private var uploadPaymentData = UploadPaymentData()
    /**
     * Index into benAccounts of the own account picked on the accounts tab, or -1 for none;
     * getAdapterPosition sets it and a successful BIC lookup resets it.
     */
    private var adapterPositon: Int = -1
    /**
     * Set when the template's beneficiary is not one of the customer's accounts; passed on to the
     * beneficiary tab and to the details screens.
     */
    private var isFromTemplate: Boolean = false
    /**
     * Set when the template pays into one of the customer's own accounts; passed to
     * NewPaymentDetailsFragment after the BIC lookup.
     */
    private var isFromTemplateOwnAccount: Boolean = false
    /**
     * Created fresh by every openBottomSheetPrimaryAccount call; getRemitterAccount dismisses it,
     * so that callback must only arrive after the sheet has been opened.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    /**
     * Holds the budget table reference taken just before getPaymentData().initBudjInfo(4) runs in
     * startNewPayment, so its rows can be written back afterwards.
     */
    private var budjInfoCopy: Array<TypUplPayBudjTbl>? = arrayOf()
    /**
     * Description of the last beneficiary account whose BIC lookup succeeded.
     */
    private var acDesc = ""
    /**
     * Position of the tab last passed to updateTab, -1 until the first call; getRemitterAccount
     * uses it to index listOfTabs.
     */
    private var positionOfTab: Int = -1
    private var remitterAccount: BalCustAcc? = null
    /**
     * Kept so that a change of remitter can reload the history tab.
     */
    private var histotryFragment: NewPaymentStep1HistoryFragment? = null
    /**
     * True when the template's beneficiary IBAN matches a remitter IBAN; the delayed jump in
     * initTabLayout opens tab 0 for it and clears the flag.
     */
    private var isOwnAccount: Boolean = false
    private var remitterPosition: Int = 0
    private var lastSelectedTabIndex = 0
    private var ibanInfo: SytyIbanInfo? = null

    /**
     * RequestListener fills both lists with the same non-loan accounts. sortRemAccounts reorders
     * remAccounts in place and sortBenAccounts reorders benAccounts in place, so indices into them
     * can change after those calls.
     */
    private var remAccounts: MutableList<BalCustAcc> = mutableListOf()
    private var benAccounts: MutableList<BalCustAcc> = mutableListOf()

    /**
     * Distinct union of both lists. A non-empty list tells onViewCreated and loadData that the
     * accounts are loaded. A size of exactly 1 switches tabs, titles and the continue button to
     * the single-account layout.
     */
    private var remAndBenAccounts: MutableList<BalCustAcc> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the root is returned for the fragment to attach.
        mBinding = FragmentNewPaymentBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity's bottom navigation and header holder are hidden while this screen shows;
        // setUpToolbar later makes the holder visible again in its payment form.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.visibility =
            View.GONE
        activity?.findViewById<ConstraintLayout>(R.id.cl_holder)?.visibility =
            View.GONE

        // When this instance already holds loaded accounts, for example after its view is
        // recreated, the UI is rebuilt at once; otherwise RequestListener runs the same four calls
        // when the accounts arrive.
        if (remAndBenAccounts.isNotEmpty()) {
            initTabLayout()
            setUpToolbar()
            bindViews()
            isAccountWithRoleP()
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is shared with the activity, so it is set up again on every resume; loadData
        // only requests accounts while none are held.
        setUpToolbar()
        loadData()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A full update: restyles the tab, records its position, toggles the continue button and,
        // for tab 0, refreshes the accounts list.
        updateTab(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Only the styling is reset; positionOfTab and the continue button are left to the newly
        // selected tab.
        changeTabButtonsColor(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun getP2PPaymentDetails(p2pPaymentDetails: UploadPaymentData) {
        super.getP2PPaymentDetails(p2pPaymentDetails)
        // The P2P tab delivers its finished draft here. It is parked until collectData merges the
        // remitter into it, and the programmatic click runs the same continue handler as a user
        // tap.
        p2pPaymentData = p2pPaymentDetails
        mBinding.btnContinue.performClick()
    }

    override fun collectData() {
        // The lookup is asynchronous: this method returns before it finishes, and
        // BankBicRequestListener completes the draft and navigates on success.
        if (adapterPositon != -1 && benAccounts.isNotEmpty()) {
            loadBankBicFromIban(benAccounts[adapterPositon].iban.toString())
        }
        // remitterAccount is set only by getRemitterAccount, so until the user picks from the
        // sheet the draft keeps the remitter seeded in bindViews. It is also skipped while no
        // beneficiary accounts are loaded.
        if (remitterAccount != null && benAccounts.isNotEmpty()) {
            uploadPaymentData.setupRemitterInfo(remitterAccount)
        }

        // A P2P payment takes precedence over a template, and the remitter set just above is
        // copied into whichever one replaces uploadPaymentData. Each is consumed once.
        if (p2pPaymentData != null) {
            p2pPaymentData?.setupRemitterInfo(uploadPaymentData.remitterInfo)
            uploadPaymentData = p2pPaymentData!!
            p2pPaymentData = null
        } else if (templatesPaymentdata != null) {
            templatesPaymentdata?.setupRemitterInfo(uploadPaymentData.remitterInfo)
            uploadPaymentData = templatesPaymentdata!!
            templatesPaymentdata = null
        }
    }

    override fun isDataValid(): Boolean {
        return isDataValid
    }

    override fun getPaymentData(): UploadPaymentData {
        return uploadPaymentData
    }

    /**
     * Called by the remitter adapter in the bottom sheet. It makes the picked account the remitter
     * both in the fields and in the draft, including the linked-account settings that
     * sortBenAccounts reads.
     */
    override fun getRemitterAccount(data: BalCustAcc, position: Int) {
        super.getRemitterAccount(data, position)
        selectedAccount = data
        remitterAccount = data
        remitterPosition = position
        getPaymentData().remAccount = data.iban
        getPaymentData().linkedAcc = data.linkedAcc
        getPaymentData().viaLinkedAcc = data.viaLinkedAcc
        // This only works after the sheet has been opened, since the lateinit dialog is assigned
        // there.
        dialogBottomSheetPrimary.dismiss()
        // If tab 0 is showing, selecting it again and running updateTab refreshes the accounts
        // list, because sortBenAccounts filters by the new remitter's linked account.
        if (view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.selectedTabPosition == 0) {
            mBinding.paymentTabLayout.getTabAt(0)?.select()
            updateTab(mBinding.paymentTabLayout.getTabAt(0), true)
        }

        mBinding.ivStar.visibility = View.VISIBLE
        mBinding.ivStar.setImageResource(
            CommonUtilities.setupAccountTypeData(
                data.iban,
                data.category,
                data.accountClass
            )
        )

        // The role-P check reads getPaymentData().remAccount, which was just changed.
        isAccountWithRoleP()

        // History is reloaded only when the tab last passed to updateTab is the history tab.
        if (histotryFragment != null && listOfTabs[positionOfTab] is NewPaymentStep1HistoryFragment) {
            histotryFragment?.reloadHistory()
        }
    }

    /**
     * Bind all views in the layout
     */
    private fun bindViews() {
        // Runs after the accounts have loaded and needs selectedAccount to be non-null, since it
        // is dereferenced with !! below.
        mBinding.cardViewFromAccount.isClickable = true
        mBinding.ivArrowRight.isClickable = true
        // When a template pays into the preselected account and other accounts exist, the
        // preselection falls back to the first other listed account.
        if (templatesPaymentdata != null && selectedAccount?.iban == getPaymentData().benAccount
            && remAndBenAccounts.filter { it.iban != selectedAccount?.iban }.isNotEmpty()
            && remAndBenAccounts.isNotEmpty()
        ) {
            selectedAccount = remAndBenAccounts.first { it.iban != selectedAccount?.iban }
        }
        mBinding.ivStar.setImageResource(
            CommonUtilities.setupAccountTypeData(
                selectedAccount!!.iban,
                selectedAccount!!.category,
                selectedAccount!!.accountClass
            )
        )
        // Seeds the draft's remitter from the preselected account; getRemitterAccount replaces it
        // when the user picks another.
        uploadPaymentData.setupRemitterInfo(selectedAccount)
        mBinding.tvAccountNumberFromAccount.text = selectedAccount?.iban
        // Shown as the accounting-formatted balance followed by the currency code.
        val amount = FibUtilities.ndGetAccountingFormat(selectedAccount!!.acyBalance)
        mBinding.tvAccountBalance.text = "$amount ${selectedAccount?.ccy}"
        mBinding.tvLblMyAccount.text = selectedAccount?.acDesc.toString()

        // The continue button dispatches on the child fragment currently visible in the pager.
        mBinding.btnContinue.setOnClickListener {
            // The empty-role flag is written to the draft before any branch, so every path below
            // carries it.
            isAccountWithRoleEmpty()

            // On the beneficiary tab, a ColorDrawable background equal to the disabled colour
            // means the entry is not yet confirmed, so the tab is asked to handle the entered
            // account. Any non-ColorDrawable background leads to validation and, if valid,
            // startNewPayment. A ColorDrawable of another colour does nothing.
            if (getVisibleFragment() is NewPaymentStep1BenFragment) {
                val backgroundDrawable = mBinding.btnContinue.background

                if (backgroundDrawable is ColorDrawable) {
                    if (backgroundDrawable.color == resources.getColor(
                            R.color.disable_buttons_background, null
                        )
                    ) {
                        (getVisibleFragment() as NewPaymentStep1BenFragment).onAccountEntered()
                    }
                } else {
                    if ((getVisibleFragment() as NewPaymentStep1BenFragment).isDataValid()) {
                        startNewPayment()
                    }
                }

            } else if (getVisibleFragment() is P2PPmtStep1ContactsFragment ||
                getVisibleFragment() is P2PAddContactFragment ||
                getVisibleFragment() == null
            ) {
                // If the draft's beneficiary IBAN is one of the customer's own accounts, the BIC
                // lookup path is taken instead, and its listener navigates. For example, a
                // benAccount equal to remAccounts[2].iban looks up that IBAN, and the handler
                // returns without calling startNewPayment.
                remAccounts.forEachIndexed { index, balCustAcc ->

                    if (balCustAcc.iban == getPaymentData().benAccount) {
                        loadBankBicFromIban(remAccounts[index].iban.toString())
                        return@setOnClickListener
                    }
                }

                startNewPayment()
            } else {
                // Any other visible tab, such as the accounts list, calls collectData, which
                // starts the BIC lookup when getAdapterPosition has recorded a pick. This is how
                // tapping an own account leads to the details screen.
                collectData()
            }

        }

        mBinding.cardViewFromAccount.setOnClickListener {
            // The card and its arrow open the same remitter picker.
            openBottomSheetPrimaryAccount()
        }

        mBinding.ivArrowRight.setOnClickListener {
            openBottomSheetPrimaryAccount()
        }

        // With at most one eligible remitter there is nothing to choose, so the picker is disabled
        // and its arrow hidden. The call also reorders remAccounts as a side effect.
        if (filterAccountsAndDepositsRem().size <= 1) {
            mBinding.cardViewFromAccount.isEnabled = false
            mBinding.cardViewFromAccount.isClickable = false
            mBinding.ivArrowRight.isEnabled = false
            mBinding.ivArrowRight.isClickable = false
            mBinding.ivArrowRight.visibility = View.GONE
        }
    }

    /**
     * Filter remitter accounts, leaving out credit cards and XAU accounts, for remitter RV adapter
     */
    private fun filterAccountsAndDepositsRem(): MutableList<BalCustAcc> {
        // Non-deposits come first and deposits last because sortRemAccounts reorders remAccounts
        // in place before the scan. Example: [TD1, CUR1, CC1] becomes remAccounts [CUR1, CC1,
        // TD1], and the method returns [CUR1, TD1].
        val listOfAccounts: MutableList<BalCustAcc> = mutableListOf()
        sortRemAccounts()

        remAccounts.forEach {
            if (it.category != "CC" && it.ccy != "XAU") {
                listOfAccounts.add(it)
            }
        }

        return listOfAccounts
    }

    private fun isAccountWithRoleEmpty() {
        // Needs selectedAccount to be non-null; the flag is whatever
        // CommonUtilities.isIbRoleIdNull reports for it.
        uploadPaymentData.isRemAccWithRoleEmpty = CommonUtilities.isIbRoleIdNull(selectedAccount!!)
    }

    private fun isAccountWithRoleP() {
        // Looks up the draft's remitter in remAccounts; if its IBAN is not found, the flag keeps
        // its previous value.
        val listOfRoleP = remAccounts.filter { it.iban == getPaymentData().remAccount }
        if (listOfRoleP.isNotEmpty()) {
            uploadPaymentData.isRemAccWithRoleP = listOfRoleP[0].roleId == "P"
        }

        // For a role-P remitter, the current tab is deselected, tab 0 is selected and one tab is
        // hidden: index 1 when there are four tabs, index 0 otherwise. Example: from [accounts,
        // beneficiary, history, P2P] the beneficiary tab disappears; in a single-account
        // [beneficiary, history, P2P] the beneficiary tab at 0 disappears.
        if (uploadPaymentData.isRemAccWithRoleP) {
            onTabUnselected(
                view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(
                    view?.findViewById<TabLayout>(
                        R.id.paymentTabLayout
                    )?.selectedTabPosition ?: 0
                )
            )
            onTabSelected(view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0))

            if (listOfTabs.size == 4) {
                view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(1)?.view?.visibility =
                    View.GONE
            } else {
                view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)?.view?.visibility =
                    View.GONE
            }
            // The programmatic click reaches the listener installed in initTabLayout, which
            // selects tab 0 and runs updateTab.
            view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)?.view?.performClick()

        } else {
            // Otherwise tabs 0 and 1 are shown again, undoing a hide left over from an earlier
            // role-P remitter.
            view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)?.view?.visibility =
                View.VISIBLE
            view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(1)?.view?.visibility =
                View.VISIBLE
        }
    }

    /**
     * Init tab layout and set current fragment
     */
    private fun initTabLayout() {
        // Tabs are built only on the first call; later calls reuse listOfTabs with a new adapter.
        if (listOfTabs.size == 0) {
            addTabsToList()
        }

        tabAdapter = TopNavigationPageAdapter(
            listOfTabs, childFragmentManager,
            lifecycle
        )

        view?.findViewById<ViewPager2>(R.id.viewPager)?.adapter = tabAdapter
        // Swiping is disabled, so pages change only through tab clicks and the code below.
        view?.findViewById<ViewPager2>(R.id.viewPager)?.isUserInputEnabled = false

        val tabLayout = view?.findViewById<TabLayout>(R.id.paymentTabLayout)
        // The mediator gives each tab the custom view that getTabView builds for its position.
        TabLayoutMediator(
            tabLayout!!,
            view?.findViewById<ViewPager2>(R.id.viewPager)!!,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.customView = getTabView(position)
            }).attach()
        tabLayout.addOnTabSelectedListener(this)
        // With a template, the pager is refreshed and the initial page is chosen 50 ms later on
        // the main thread; without one, tab 0 is styled as selected right away.
        if (templatesPaymentdata != null) {
            view?.findViewById<ViewPager2>(R.id.viewPager)?.adapter!!.notifyDataSetChanged()

            Handler(Looper.getMainLooper()).postDelayed({
                // Defaults to 1 and ends as the last index holding the beneficiary-entry fragment.
                var benTabPosition = 1
                listOfTabs.forEachIndexed { index, fragment ->
                    if (fragment is NewPaymentStep1BenFragment) {
                        benTabPosition = index
                    }
                }

                // A template paying an own account opens tab 0 and consumes isOwnAccount; any
                // other template opens the beneficiary tab. Because view is read inside the
                // delayed block, these calls are skipped if the view is gone by then.
                if (isOwnAccount) {
                    view?.findViewById<ViewPager2>(R.id.viewPager)?.setCurrentItem(0)
                    isOwnAccount = false
                } else if (templatesPaymentdata != null) {
                    view?.findViewById<ViewPager2>(R.id.viewPager)?.setCurrentItem(benTabPosition)
                }

                view?.findViewById<ViewPager2>(R.id.viewPager)?.isActivated = true
                view?.findViewById<ViewPager2>(R.id.viewPager)?.isEnabled = true
                view?.findViewById<ViewPager2>(R.id.viewPager)?.isClickable = true

            }, 50)
        } else {
            updateTab(mBinding.paymentTabLayout.getTabAt(0), true)
        }

        // Tabs 0 to 3 are made clickable; getTabAt returns null for an index past the tab count,
        // so with fewer tabs the missing ones are skipped.
        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)?.view?.isClickable = true
        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)?.view?.isEnabled = true

        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(1)?.view?.isClickable = true
        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(1)?.view?.isEnabled = true

        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(2)?.view?.isClickable = true
        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(2)?.view?.isEnabled = true

        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(3)?.view?.isClickable = true
        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(3)?.view?.isEnabled = true

        // Each tab view gets a listener that selects the tab and runs updateTab, so the continue
        // button and the accounts list follow the tab even when the selection does not change.
        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)?.view?.setOnClickListener {
            view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)!!.select()
            updateTab(view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0), true)
        }

        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(1)?.view?.setOnClickListener {
            view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(1)!!.select()
            updateTab(view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(1), true)
        }

        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(2)?.view?.setOnClickListener {
            view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(2)!!.select()
            updateTab(view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(2), true)
        }

        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(3)?.view?.setOnClickListener {
            view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(3)!!.select()
            updateTab(view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(3), true)
        }


        // The title and icon inside the custom views get the same handling, so taps on them also
        // select the tab. Only tab 0 has its icon wired, matching getTabView, which in the
        // multi-account layout shows the icon only on tab 0.
        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)?.view
            ?.findViewById<TextView>(R.id.tabBarTitleView)?.setOnClickListener {
                view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)!!.select()
                updateTab(
                    view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0),
                    true
                )
            }

        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)?.view
            ?.findViewById<ImageView>(R.id.tabBarImageView)?.setOnClickListener {
                view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0)!!.select()
                updateTab(
                    view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(0),
                    true
                )
            }

        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(1)?.view
            ?.findViewById<TextView>(R.id.tabBarTitleView)?.setOnClickListener {
                view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(1)!!.select()
                updateTab(
                    view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(1),
                    true
                )
            }

        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(2)?.view
            ?.findViewById<TextView>(R.id.tabBarTitleView)?.setOnClickListener {
                view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(2)!!.select()
                updateTab(
                    view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(2),
                    true
                )
            }

        view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(3)?.view
            ?.findViewById<TextView>(R.id.tabBarTitleView)?.setOnClickListener {
                view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(3)!!.select()
                updateTab(
                    view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.getTabAt(3),
                    true
                )
            }

    }

    /**
     * Sort beneficiary accounts with deposits last; for a deposit paid out via a linked
     * account only that linked account is returned
     */
    private fun sortBenAccounts(): MutableList<BalCustAcc> {
        // Returns one of three lists. If the remitter pays via a linked account and has one of the
        // six deposit classes, the result is a new list holding at most the first non-deposit
        // whose IBAN contains linkedAcc, compared case-sensitively. Any other linked-account
        // remitter gets a new empty list. Otherwise the result is benAccounts itself, reordered in
        // place.
        val depozits = benAccounts.filter { it.category == "TD" }
        val accounts = benAccounts.filter { it.category != "TD" }

        var listOfAccounts = mutableListOf<BalCustAcc>()

        // The linked-account branch applies only when the draft has a linked account, viaLinkedAcc
        // is exactly "Y" and remitterAccount has an account class; benAccounts is not modified in
        // that branch.
        if (getPaymentData().linkedAcc != null && getPaymentData().viaLinkedAcc == "Y" &&
            remitterAccount?.accountClass != null
        ) {
            if (remitterAccount!!.accountClass.equals(DEPOSIT_FOR_ME_3M_NP) ||
                remitterAccount!!.accountClass.equals(DEPOSIT_FOR_ME_12M_LP) ||
                remitterAccount!!.accountClass.equals(DEPOSIT_FOR_ME_12M_NP) ||
                remitterAccount!!.accountClass.equals(DEPOSIT_FOR_ME_3M_LP) ||
                remitterAccount!!.accountClass.equals(DEPOSIT_FOR_ME_6M_LP) ||
                remitterAccount!!.accountClass.equals(DEPOSIT_FOR_ME_6M_NP)
            ) {
                // Example: with linkedAcc "123" and non-deposit IBANs ending A123 and B123, only
                // the A123 account is kept.
                listOfAccounts =
                    accounts.filter {
                        it.iban.contains(
                            getPaymentData().linkedAcc,
                            false
                        )
                    } as MutableList<BalCustAcc>

                val list = mutableListOf<BalCustAcc>()
                list.addAll(listOfAccounts.take(1))
                listOfAccounts = list
            }
            return listOfAccounts
        } else {
            // Deposits go last and each group keeps its order. Because the reordering happens in
            // place, getAdapterPosition's indexOf finds a returned entry at the same index in
            // benAccounts.
            benAccounts.clear()
            benAccounts.addAll(accounts)
            benAccounts.addAll(depozits)
        }
        return benAccounts
    }

    private fun sortRemAccounts(): MutableList<BalCustAcc> {
        // A stable split: non-deposits first, then accounts of category "TD", each group keeping
        // its previous order; the list is changed in place and the same object is returned.
        val depozits = remAccounts.filter { it.category == "TD" }
        val accounts = remAccounts.filter { it.category != "TD" }

        remAccounts.clear()
        remAccounts.addAll(accounts)
        remAccounts.addAll(depozits)

        return remAccounts
    }

    /**
     * Add tabs to list
     */
    private fun addTabsToList() {
        // collectData runs first, so a pending P2P or template draft is merged before the tabs are
        // built.
        collectData()

        // The template is read only when arguments exist and the P2P flag is false; a missing flag
        // counts as false.
        if (arguments != null && arguments?.getBoolean(PmtUtilities.PMT_P2P, false) == false) {
            templatesPaymentdata =
                requireArguments().getParcelable("getviewModel.paymentDataInTemplates")
        }

        // The accounts tab gets the sorted beneficiary list and the template, and reports picks
        // back through the listener set next.
        accountsFragment = NewPaymentStep1AccountsFragment(sortBenAccounts(), templatesPaymentdata

        )

        accountsFragment.setCurrentAccountsAndDepositsListener(this)
        listOfTabs.add(0, accountsFragment)

        remAccounts.forEach {
            // isOwnAccount becomes true when the template's beneficiary IBAN matches any remitter
            // IBAN.
            if (it.iban == templatesPaymentdata?.benAccount) {
                isOwnAccount = true
            }
        }

        // In both cases the template becomes the draft; only the flag recording whether it pays an
        // own account differs.
        if (templatesPaymentdata != null && !isOwnAccount) {
            uploadPaymentData = templatesPaymentdata!!
            isFromTemplate = true
        }

        if (templatesPaymentdata != null && isOwnAccount) {
            uploadPaymentData = templatesPaymentdata!!
            isFromTemplateOwnAccount = true
        }

        // The beneficiary tab receives the draft as it is now, so a later replacement of
        // uploadPaymentData does not reach it; startNewPayment reads the tab's own paymentData
        // back.
        val transferFragment = NewPaymentStep1BenFragment(
            uploadPaymentData
            , this
            , isFromTemplate
        )

        // The history and P2P tabs likewise get the draft and the account list as they are at this
        // moment.
        histotryFragment = NewPaymentStep1HistoryFragment(getPaymentData(), remAndBenAccounts)
        listOfTabs.add(1, transferFragment)
        listOfTabs.add(2, histotryFragment!!)
        listOfTabs.add(
            3, P2PPmtStep1ContactsFragment(
                this,
                getPaymentData(),
                isOwnAccount
            )
        )

        // A customer type of "C", ignoring case, marks a corporate user.
        val isCoorparateUser = ConfigBeans.getInstance().sessionManager.currentCust.customerType.equals(
            "C", true
        )

        // With a single account the accounts tab is dropped, leaving [beneficiary, history, P2P];
        // the indices below refer to the list after this step.
        if (remAndBenAccounts.size == 1) {
            listOfTabs.removeAt(0)
        }

        // Corporate users lose the P2P tab, which sits at index 2 in the single-account list and
        // at index 3 otherwise. Example: four tabs become [accounts, beneficiary, history].
        if (isCoorparateUser) {
            if (remAndBenAccounts.size == 1) {
                listOfTabs.removeAt(2)
            } else {
                listOfTabs.removeAt(3)
            }
        }

        if (ConfigBeans.getInstance().sessionManager.currentCust.isTeenBanking) {
            if (remAndBenAccounts.size == 1) {
                // Drop the history and P2P tabs; the second removal sees the shifted index
                listOfTabs.removeAt(1)
                listOfTabs.removeAt(1)
            } else {
                // With several accounts the last three tabs are removed, so [accounts,
                // beneficiary, history, P2P] becomes [accounts].
                listOfTabs.removeLast()
                listOfTabs.removeLast()
                listOfTabs.removeLast()
            }
        }

        // One TabLayout tab is added for each remaining fragment.
        for (tab in listOfTabs) {
            view?.findViewById<TabLayout>(R.id.paymentTabLayout)?.addTab(
                view?.findViewById<TabLayout>(
                    R.id.paymentTabLayout
                )?.newTab()!!
            )
        }
    }

    /**
     * @param tab - tab button which call the function
     * @param isSelected - boolean if is clicked or no
     * Update tab buttons UI when the user select the buttons
     */
    private fun updateTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        // The tab must be non-null. Its position is recorded for getRemitterAccount before any
        // styling.
        positionOfTab = tab!!.position

        // In the multi-account layout, the continue button belongs to tab 1, the beneficiary tab,
        // and the button gets an icon. In the single-account layout it belongs to tab 0, which is
        // the beneficiary tab there.
        if (remAndBenAccounts.size > 1) {
            tab.customView?.findViewById<LinearLayout>(R.id.tabLayoutButton)?.isSelected = isSelected

            if (tab.position == 1) {
                mBinding.btnContinue.visibility = View.VISIBLE
                mBinding.llContinue.visibility = View.VISIBLE
            } else {
                mBinding.llContinue.visibility = View.GONE
                mBinding.btnContinue.visibility = View.GONE
            }

            if (tab.customView != null) {
                tab.customView?.findViewById<LinearLayout>(R.id.tabLayoutButton)?.background =
                    if (isSelected) ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.blue_button_background
                    ) else
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.edit_text_search_background
                        )
                tab.customView?.findViewById<LinearLayout>(R.id.tabLayoutButton)
                    ?.findViewById<TextView>(R.id.tabBarTitleView)?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (!isSelected) R.color.black else R.color.white
                        )
                    )

                // Tab 0 unselected gets a different icon from every other case; in this layout it
                // is the only tab whose icon getTabView makes visible.
                tab.customView?.findViewById<LinearLayout>(R.id.tabLayoutButton)
                    ?.findViewById<ImageView>(R.id.tabBarImageView)
                    ?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            if (tab.position == 0 && isSelected == false) R.drawable.ic_offices_and_banks_icon else R.drawable.ic_offices_white
                        )
                    )


                // Recorded only when the tab has a custom view.
                lastSelectedTabIndex = tab.position
            }
        } else {
            tab.customView?.findViewById<LinearLayout>(R.id.tabLayoutButton)?.isSelected = isSelected

            tab.customView?.findViewById<LinearLayout>(R.id.tabLayoutButton)?.background =
                if (isSelected) ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.blue_button_background
                ) else
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.edit_text_search_background
                    )
            tab.customView?.findViewById<LinearLayout>(R.id.tabLayoutButton)
                ?.findViewById<TextView>(R.id.tabBarTitleView)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (!isSelected) R.color.black else R.color.white
                    )
                )

            if (tab.position == 0) {
                mBinding.btnContinue.visibility = View.VISIBLE
                mBinding.llContinue.visibility = View.VISIBLE
            } else {
                mBinding.llContinue.visibility = View.GONE
                mBinding.btnContinue.visibility = View.GONE
            }
        }

        // Reopening tab 0 refreshes the accounts list so it follows the current remitter's
        // linked-account rule; isAdded skips the refresh while that fragment is not attached.
        if (tab.position == 0 && accountsFragment.isAdded) {
            accountsFragment.setAdapter(sortBenAccounts())
        }
    }

    /**
     * @param tab - tab button which call the function
     * @param isSelected - boolean if is clicked or no
     * Update tab buttons color if clicked
     */
    private fun changeTabButtonsColor(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Applies the same styling as updateTab but leaves positionOfTab, the continue button and
        // the accounts list alone; a null tab is ignored.
        tab?.customView?.findViewById<LinearLayout>(R.id.tabLayoutButton)?.background =
            if (isSelected) ContextCompat.getDrawable(
                requireContext(),
                R.drawable.blue_button_background
            ) else
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.edit_text_search_background
                )
        tab?.customView?.findViewById<LinearLayout>(R.id.tabLayoutButton)
            ?.findViewById<TextView>(R.id.tabBarTitleView)?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), if (isSelected) R.color.white else R.color.black
                )
            )

        tab?.customView?.findViewById<LinearLayout>(R.id.tabLayoutButton)
            ?.findViewById<ImageView>(R.id.tabBarImageView)
            ?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (tab.position == 0 && isSelected == false) {
                        R.drawable.ic_offices_and_banks_icon
                    } else {
                        R.drawable.ic_offices_white
                    }
                )
            )
    }

    /**
     * @param position - from which position to build the tab button
     * Inflate the tab button layout for each tab
     */
    private fun getTabView(position: Int): View {
        // Entries 0 and 1 share the beneficiary title, because in the multi-account layout tab 0
        // shows an icon instead of text.
        val tabItems: List<Int> = listOf(
            R.string.new_payment_ben,
            R.string.new_payment_ben,
            R.string.new_payment_history,
            R.string.new_payment_p2p
        )
        val v = LayoutInflater.from(context)
            .inflate(R.layout.navigation_payment_tab_layout, null)

        // The single-account list has lost the accounts tab, so titles shift by one: position 0
        // shows entry 1, 1 shows history and 2 shows P2P. With at most three tabs, position + 1
        // stays within the four entries.
        if (remAndBenAccounts.size == 1) {
            v.findViewById<LinearLayout>(R.id.tabLayoutButton)
                ?.findViewById<TextView>(R.id.tabBarTitleView)
                ?.text = requireContext().getText(
                tabItems[position + 1]
            )
        } else {
            v.findViewById<LinearLayout>(R.id.tabLayoutButton)
                ?.findViewById<TextView>(R.id.tabBarTitleView)
                ?.text = requireContext().getText(
                tabItems[position]
            )

            // In the multi-account layout, tab 0 shows only its icon and every other tab shows
            // only its title.
            v.findViewById<LinearLayout>(R.id.tabLayoutButton)
                ?.findViewById<TextView>(R.id.tabBarTitleView)
                ?.visibility = if (position == 0)  View.GONE else View.VISIBLE

            v.findViewById<LinearLayout>(R.id.tabLayoutButton)
                ?.findViewById<ImageView>(R.id.tabBarImageView)
                ?.visibility = if (position == 0)  View.VISIBLE else View.GONE
        }

        // TextView.setTextSize with a float uses sp units, so titles are 10sp.
        v.findViewById<LinearLayout>(R.id.tabLayoutButton)
            ?.findViewById<TextView>(R.id.tabBarTitleView)?.textSize = 10f

        return v
    }

    /**
     * Open the bottom sheet with the remitter accounts
     */
    private fun openBottomSheetPrimaryAccount() {
        // A new sheet and adapter are built on every call, replacing the dialog field that
        // getRemitterAccount later dismisses.
        val viewdialog: View = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        dialogBottomSheetPrimary =
            BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(viewdialog)
        val rvAccountsAndDepositsRem: RecyclerView =
            dialogBottomSheetPrimary.findViewById(R.id.accounts_and_deposit_RV)!!

        if (remAccounts.isNotEmpty()) {
            rvAccountsAndDepositsRem.visibility = View.VISIBLE
            // The adapter lists the filtered remitters and is given this fragment, which
            // implements getRemitterAccount.
            val accountAdapter =
                NewPaymentStep1RemitterAdapter(
                    requireActivity(),
                    filterAccountsAndDepositsRem(),
                    this
                )

            rvAccountsAndDepositsRem.layoutManager =
                LinearLayoutManager(
                    activity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            rvAccountsAndDepositsRem.adapter = accountAdapter
        } else {
            // With no remitters the list is hidden, but the sheet is still shown.
            rvAccountsAndDepositsRem.visibility = View.GONE
        }
        dialogBottomSheetPrimary.show()
    }

    private fun setUpToolbar() {
        // The toolbar lives in MainActivityNewDesign, so nothing changes under any other activity.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(com.alvador.fibank.R.id.bottom_navigation)
                .visibility =
                View.GONE

            requireActivity().findViewById<ConstraintLayout>(R.id.cl_mainActivityHeaderContainer).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_holder).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_toolbarTitle).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.tv_toolbarBack).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_toolbarTitlePayment).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_toolbarTitlePayment).text =
                getString(R.string.new_payment)
            requireActivity().findViewById<ImageView>(R.id.iv_toolbarPrimaryImg).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.iv_toolbarPrimaryImg)
                .setImageResource(R.drawable.ic_template)

            // The template icon opens TemplatesFragment with the current draft object, the
            // selected account and the account list, not copies of them.
            requireActivity().findViewById<ImageView>(R.id.iv_toolbarPrimaryImg)
                .setOnClickListener {
                    val viewmodelPaymentDataFromViewmodelShared: UploadPaymentData =
                        uploadPaymentData
                    val selectedDefaultAcc: BalCustAcc? =
                        selectedAccount
                    val accounts = remAndBenAccounts

                    val templatesFragment =
                        TemplatesFragment(viewmodelPaymentDataFromViewmodelShared,
                            selectedDefaultAcc, accounts)
                    (activity as MainActivityNewDesign).switchContent(
                        templatesFragment,
                        true,
                        TemplatesFragment::class.java.name
                    )
                }

            // The counter is local to this call, so it restarts at 0 each time setUpToolbar runs.
            // Only the first tap on the back icon for each installed listener pops the activity
            // back stack; later taps do nothing.
            var clickBackstack = 0
            requireActivity().findViewById<ImageView>(R.id.tv_toolbarBack).setOnClickListener {
                clickBackstack += 1
                if (isAdded && clickBackstack == 1) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Get the visible child fragment
     */
    private fun getVisibleFragment(): Fragment? {
        // Returns the first child fragment whose isVisible is true, in the order the child
        // FragmentManager lists them, or null when there is none.
        val fragmentManager: FragmentManager = childFragmentManager
        val fragments = fragmentManager.fragments
        for (fragment in fragments) {
            if (fragment.isVisible) {
                Log.d("NewPaymentStep1TabFragment", "Visible fragment is " + "javaClass")
                return fragment
            }
        }
        return null
    }

    /**
     * Handles the BIC-by-IBAN lookup started by loadBankBicFromIban; a success completes the draft
     * and opens the details screen.
     */
    private inner class BankBicRequestListener :
        BaseRequestListener<SytyIbanInfo>(activity, null) {

        override fun dismissLoader() {
            super.dismissLoader()
        }

        override fun onRequestSuccess(result: SytyIbanInfo?) {
            super.onRequestSuccess(result)

            // A picked own account that is not the template's beneficiary drops the template and
            // takes the beneficiary details from that account.
            if (adapterPositon != -1 && benAccounts[adapterPositon].iban != templatesPaymentdata?.benAccount) {
                templatesPaymentdata = null

                uploadPaymentData.setupBenInfo(benAccounts[adapterPositon])
                uploadPaymentData.benCustomer1 = benAccounts[adapterPositon].acDesc
            }

            // Bank name and BIC come from the lookup result and are null when the result is null.
            // benCustomer1 ends as the customer's localized full name in both branches, since it
            // is assigned after the account description.
            uploadPaymentData.bankName = result?.bankName
            uploadPaymentData.benBank1 = result?.bankName
            uploadPaymentData.benBic = result?.bicCode
            uploadPaymentData.benCustomer1 =
                ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized

            // Unlike the SytyPlBen built in startNewPayment, this one passes the draft's
            // beneficiary account currency.
            val ben = SytyPlBen(
                uploadPaymentData.benBank1, null, null,
                uploadPaymentData.bankName,
                uploadPaymentData.benAccountCcy,
                uploadPaymentData.corespodentBank,
                uploadPaymentData.corespodentBic,
                uploadPaymentData.benBank2, null, uploadPaymentData.benCustomer1, null, null,
                null, uploadPaymentData.benAccount, uploadPaymentData.payChannel, null, null,
                uploadPaymentData.paySystem,
                getPaymentData().isCountryInEu,
                getPaymentData().viaLinkedAcc,
                getPaymentData().linkedAcc
            )

            // Navigation happens only under MainActivityNewDesign, and the draft object itself is
            // handed on.
            if (this@NewPaymentStep1TabFragment.activity is MainActivityNewDesign) {
                val newPaymentTabFragment =
                    NewPaymentDetailsFragment(
                        getPaymentData(), ben, false,
                        isFromTemplateOwnAccount, true
                    )

                (this@NewPaymentStep1TabFragment.activity as MainActivityNewDesign).switchContent(
                    newPaymentTabFragment,
                    true,
                    NewPaymentDetailsFragment::class.java.name
                )
            }

            // acDesc is read before adapterPositon is reset to -1, ready for the next pick.
            if (adapterPositon != -1) {
                acDesc = benAccounts[adapterPositon].acDesc
            }
            adapterPositon = -1
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)

            // On failure only the progress dialog is closed; adapterPositon keeps its value until
            // the next pick.
            ProgressDialogFragment.dismissLoadingProgress(this@NewPaymentStep1TabFragment.activity?.supportFragmentManager)
        }
    }

    /**
     * When a child other than the P2P contacts list is visible, it is treated as the
     * beneficiary-entry tab; when the P2P list or nothing is visible, the P2P details screen is
     * opened instead.
     */
    private fun startNewPayment () {
        if (getVisibleFragment() !is  P2PPmtStep1ContactsFragment && getVisibleFragment() != null) {

            // Nothing happens unless the beneficiary tab reports a valid IBAN.
            if ((getVisibleFragment() as NewPaymentStep1BenFragment).isIbanValid()) {
                (getVisibleFragment() as NewPaymentStep1BenFragment).collectData()

                // The tab's collected data replaces the draft, and collectData then puts the
                // remitter into it.
                uploadPaymentData = (getVisibleFragment() as NewPaymentStep1BenFragment).paymentData

                collectData()

                // Budget payments split on whether the remitter is a PSD2 account. For a non-PSD2
                // remitter the budget container opens; for a PSD2 remitter an alert is shown and
                // no screen opens.
                if (getPaymentData().isBudget) {
                    if (!getPaymentData().isRemPsd2Acount) {
                        // The existing rows are kept by reference, the table is reinitialised with
                        // initBudjInfo(4), and each kept row is written back at its own index.
                        // Example: two kept rows return to indices 0 and 1.
                        budjInfoCopy = getPaymentData().budjInfo
                        getPaymentData().initBudjInfo(4)

                        budjInfoCopy?.forEachIndexed { index, budj ->
                            getPaymentData().setBudjInfo(
                                budj,
                                index
                            )
                        }

                        collectData()

                        val ben = SytyPlBen(
                            uploadPaymentData.benBank1, null, null,
                            uploadPaymentData.bankName,
                            null,
                            uploadPaymentData.corespodentBank,
                            uploadPaymentData.corespodentBic,
                            uploadPaymentData.benBank2, null, uploadPaymentData.benCustomer1, null, null,
                            null, uploadPaymentData.benAccount, uploadPaymentData.payChannel, null, null,
                            uploadPaymentData.paySystem,
                            getPaymentData().isCountryInEu,
                            getPaymentData().viaLinkedAcc,
                            getPaymentData().linkedAcc
                        )

                        // Budget payments go to ContainerBudgetPayment instead of the details
                        // screen.
                        val newPaymentTabFragment =
                            ContainerBudgetPayment(getPaymentData(), ben, isFromTemplate)

                        (activity as MainActivityNewDesign).switchContent(
                            newPaymentTabFragment,
                            true,
                            ContainerBudgetPayment::class.java.name
                        )
                    } else {
                        val alertDialog =
                            AlertDialog.Builder(context).create()
                        alertDialog.setMessage(context?.getString(R.string.psd2_budget_message))
                        alertDialog.setButton(
                            AlertDialog.BUTTON_NEUTRAL,
                            getString(R.string.ok)
                        ) { _, _ -> alertDialog.dismiss() }
                        alertDialog.show()
                    }
                } else {
                    // A regular payment collects once more and opens NewPaymentDetailsFragment,
                    // only under MainActivityNewDesign.
                    collectData()

                    val ben = SytyPlBen(
                        uploadPaymentData.benBank1, null, null,
                        uploadPaymentData.bankName,
                        null,
                        uploadPaymentData.corespodentBank,
                        uploadPaymentData.corespodentBic,
                        uploadPaymentData.benBank2, null, uploadPaymentData.benCustomer1, null, null,
                        null, uploadPaymentData.benAccount, uploadPaymentData.payChannel, null, null,
                        uploadPaymentData.paySystem,
                        getPaymentData().isCountryInEu,
                        getPaymentData().viaLinkedAcc,
                        getPaymentData().linkedAcc
                    )

                    if (activity is MainActivityNewDesign) {
                        val newPaymentDetailsFragment =
                            NewPaymentDetailsFragment(
                                getPaymentData(), ben, false, isFromTemplate, false
                            )

                        (activity as MainActivityNewDesign).switchContent(
                            newPaymentDetailsFragment, true,
                            NewPaymentDetailsFragment::class.java.name
                        )
                    }
                }
            }
        } else {
            // On the P2P path, whatever draft collectData leaves, including a parked P2P draft,
            // goes to NewPaymentDetailsP2PFragment.
            collectData()

            val ben = SytyPlBen(
                uploadPaymentData.benBank1, null, null,
                uploadPaymentData.bankName,
                null,
                uploadPaymentData.corespodentBank,
                uploadPaymentData.corespodentBic,
                uploadPaymentData.benBank2, null, uploadPaymentData.benCustomer1, null, null,
                null, uploadPaymentData.benAccount, uploadPaymentData.payChannel, null, null,
                uploadPaymentData.paySystem,
                getPaymentData().isCountryInEu,
                getPaymentData().viaLinkedAcc,
                getPaymentData().linkedAcc
            )

            if (activity is MainActivityNewDesign) {
                val detailsFragment = NewPaymentDetailsP2PFragment(getPaymentData(), ben, false)
                (activity as MainActivityNewDesign).switchContent(
                    detailsFragment,
                    true,
                    NewPaymentDetailsP2PFragment::class.java.name
                )
            }
        }
    }

    /**
     * Called by the accounts tab with a position in its list, which is sortBenAccounts() output;
     * indexOf maps it back to benAccounts. Example: in the linked-account case the list is [X], so
     * position 0 becomes X's index in benAccounts, say 3. The click then runs the continue
     * handler, which with the accounts tab visible calls collectData and starts the BIC lookup.
     */
    override fun getAdapterPosition(position: Int) {
        super.getAdapterPosition(position)
        adapterPositon = benAccounts.indexOf(sortBenAccounts()[position])
        mBinding.btnContinue.performClick()
    }

    override fun getIbanInfo(ibanInfo: SytyIbanInfo?) {
        this.ibanInfo = ibanInfo
    }

    /**
     * Handles the account query from loadData and builds the whole screen once the accounts
     * arrive.
     */
    private inner class RequestListener(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain?>(activity, null) {
        override fun onRequestSuccess(
            balCustMain: BalCustMain?,
            isDismissLoader: Boolean
        ) {
            super.onRequestSuccess(
                balCustMain,
                isDismissLoader
            )

            // The three lists are replaced by new objects, not cleared, so fragments built earlier
            // with remAndBenAccounts keep the old list.
            remAccounts = mutableListOf()
            benAccounts = mutableListOf()
            remAndBenAccounts = mutableListOf()
            // Loans are left out; a null result or a null or empty account list leaves all three
            // lists empty.
            val accounts = balCustMain?.acc
                ?.filter { it.categoryType != BalCustAcc.CategoryType.Loan }
                ?.toMutableList()

            val accountsWithRoleIDs = mutableListOf<BalCustAcc>()

            if (!accounts.isNullOrEmpty()) {
                accounts.forEach {
                    if (it.roleId != null) {
                        accountsWithRoleIDs.add(it)
                    }
                    // Every non-loan account is a candidate both as beneficiary and as remitter.
                    benAccounts.add(it)
                }

                remAccounts.addAll(accounts)
                remAndBenAccounts.addAll(remAccounts)
                remAndBenAccounts.addAll(benAccounts)
                // Both lists hold the same objects, so distinct leaves one entry per account.
                // Example: [A, B] plus [A, B] gives [A, B].
                remAndBenAccounts = remAndBenAccounts.distinct().toMutableList()
            }

            // The order matters: initTabLayout creates accountsFragment, which setAdapter below
            // uses, and bindViews needs the filled lists.
            initTabLayout()
            setUpToolbar()
            bindViews()
            isAccountWithRoleP()
            accountsFragment.setAdapter(sortBenAccounts())
            // The content is revealed only after setup.
            mBinding.tabFragmentRelativeLayout.visibility = View.VISIBLE
        }
    }

    private fun loadBankBicFromIban(iban: String) {
        // The IBAN is upper-cased with the default locale before the request, and
        // BankBicRequestListener handles the answer.
        RestManager.execute(
            GetBankBicFromIbanRequest(iban.uppercase(Locale.getDefault())),
            BankBicRequestListener()
        )
    }

    /**
     * Loads the customer's data
     */
    private fun loadData() {
        // A non-empty remAndBenAccounts means the accounts are already held, so the content is
        // simply shown; otherwise a transaction-type balance query is sent with the
        // "PAYMENTS_WIZARD_F" screen key.
        if (remAndBenAccounts.isNotEmpty()) {
            mBinding.tabFragmentRelativeLayout.visibility = View.VISIBLE
        } else {
            val requestListener = RequestListener(activity)

            val params = CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)
            RestManager.execute(GetAccountsForScreen(params, "PAYMENTS_WIZARD_F"), requestListener)
        }
    }
}
