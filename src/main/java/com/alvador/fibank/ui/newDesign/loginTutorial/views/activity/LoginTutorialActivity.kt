/*
 * Runs a one-time login tutorial: a swipeable pager of tutorial pages, followed by a page for
 * choosing a primary account when the customer has eligible current accounts or deposits. On
 * creation it reads the session's cached account list and keeps eligible, non-gold accounts. That
 * count decides whether the eighth page is added and what the confirm button does. The shared view
 * model supplies the selected account and whether one is chosen; confirming sends a save-default
 * request, and its success updates the cached customer and swaps the pager for a confirmation
 * fragment. A language link flips between the first two configured languages, refetches user info
 * and restarts the activity.
 */
package com.alvador.fibank.ui.newDesign.loginTutorial.views.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.userinfo.TypUserSetting
import com.alvador.fibank.data.userinfo.UserInfo
import com.alvador.fibank.data.userinfo.UserInfoCust
import com.alvador.fibank.databinding.ActivityLoginTutorialBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.SaveAccountDefaultRequest
import com.alvador.fibank.rest.request.ebank.UserInfoRequest
import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.cardLimitTutorials.view.adapter.SliderAdapter
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginTutorial.viewModel.LoginTutorialViewModel
import com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment.LoginTutorialEightFragment
import com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment.LoginTutorialFiveFragment
import com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment.LoginTutorialFourFragment
import com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment.LoginTutorialNineFragment
import com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment.LoginTutorialOneFragment
import com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment.LoginTutorialSevenFragment
import com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment.LoginTutorialSixFragment
import com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment.LoginTutorialThreeFragment
import com.alvador.fibank.ui.newDesign.loginTutorial.views.fragment.LoginTutorialTwoFragment
import com.alvador.fibank.ui.prefs.OnLanguageChangeListener
import com.alvador.fibank.ui.servsync.ServerSyncManager
import com.alvador.fibank.util.DeviceParameters

/**
 * Implements SwitchContentListener so the confirmation fragment can be placed in flLoginFragment
 * through switchContent.
 */
class LoginTutorialActivity : BaseActivity(), OnLanguageChangeListener, SwitchContentListener {

    /**
     * Every fragment placed in flLoginFragment gets this one tag; the caller's tag is used only as
     * the back-stack entry name.
     */
    private val FRAGMENT_TAG = "content_tag"
    private lateinit var mBinding: ActivityLoginTutorialBinding
    private lateinit var sliderAdapter: SliderAdapter
    /**
     * Mirrors the pager's selected index, set in onPageSelected, so the back arrow knows which
     * page to step back from.
     */
    private var pagePosition: Int = 0
    /**
     * Eligible current accounts ("CA") and term deposits ("TD") are gathered separately, then
     * joined into bottomSheetMyAccountAndDeposits, which alone decides the page count and the
     * confirm-button mode.
     */
    private val bottomSheetMyAccount = arrayListOf<BalCustAcc>()
    private val bottomSheetMyDeposit = arrayListOf<BalCustAcc>()
    /**
     * A var because the gold filter replaces it with a new list.
     */
    private var bottomSheetMyAccountAndDeposits = arrayListOf<BalCustAcc>()
    /**
     * Written by the observer in setPrimaryAccount and read again by the save listener to update
     * the cached default flags.
     */
    private var currentSelectedAccount: BalCustAcc? = null
    /**
     * Becomes true on any successful save response, switching the next confirm click from saving
     * to opening MainActivity; a failed request leaves it false so the next click sends the save
     * again.
     */
    private var isContinueButtonClicked: Boolean = false
    private var isAccountCountOne = false
    /**
     * Set in loadFragments when no eligible account is left after filtering; page 6 then becomes
     * the last page and confirm leaves the tutorial directly.
     */
    private var isAccountsCountZero = false
    private var accInfoList: BalCustMain? = null
    private var settings: TypUserSetting? = null

    /**
     * Order matters: setupUI creates the view model and fills the account list, and
     * setUpSaveButtonUI writes through mBinding, so the binding must exist first; loadFragments
     * needs that list to size the adapter, and setupViewPager needs the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up window background and status bar
        setupFullScreen()

        // Now set the content view with binding
        mBinding = ActivityLoginTutorialBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Setup view and observers
        setupUI()

        // Load fragments for ViewPager
        loadFragments()

        // Setup ViewPager with adapter and indicator
        setupViewPager()

        // Set up click listeners
        mBinding.ivBack.setOnClickListener { setUpCurrentItem(pagePosition) }
        mBinding.tvLanguageChange.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.tvLanguageChange.setOnClickListener { changeLanguage() }
        // Three cases: with no eligible accounts the button only leaves the tutorial; before a
        // successful save it saves the selected primary account; after a successful save it opens
        // MainActivity.
        mBinding.btnConfirm.setOnClickListener {
            if (isAccountsCountZero) {
                MainActivity.startActivity(this)
            }
            else if(!isContinueButtonClicked)
            {
                // Reached only from the account-choice page, because the continue area stays
                // invisible on earlier pages when accounts exist.
                setPrimaryAccount()
            }
            else
            {
                MainActivity.startActivity(this)
            }


        }
    }

    /**
     * Sets the gradient window background and status bar colour; the light-status-bar flag makes
     * the system draw dark status icons so they stay readable on that colour.
     */
    private fun setupFullScreen() {
        val window = this.window
        window.setBackgroundDrawableResource(R.drawable.toolbar_grident_background)
        window.statusBarColor = ContextCompat.getColor(this, R.color.information_faint)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
        }
    }

    private fun setupUI() {
        // Initialize the view model
        loginTutorialViewModel = ViewModelProvider(this)[LoginTutorialViewModel::class.java]

        // Get Accounts/Deposit counts
        getAccountsCount()

        // Save preference for onboarding
        FibPrefsManager.putBoolean(applicationContext, "is_on_boarding_shown_to_user", true)
    }

    /**
     * Seven tutorial fragments are always added, and the eighth only when at least one eligible
     * account exists. For example, 3 eligible accounts give 8 pages, while 0 give 7 pages and set
     * isAccountsCountZero.
     */
    private fun loadFragments() {
        // Load all the fragments used in the ViewPager
        val loginTutorialOneFragment = LoginTutorialOneFragment()
        val loginTutorialTwoFragment = LoginTutorialTwoFragment()
        val loginTutorialThreeFragment = LoginTutorialThreeFragment()
        val loginTutorialFourFragment = LoginTutorialFourFragment()
        val loginTutorialFiveFragment = LoginTutorialFiveFragment()
        val loginTutorialSixFragment = LoginTutorialSixFragment()
        val loginTutorialSevenFragment = LoginTutorialSevenFragment()
        val loginTutorialEightFragment = LoginTutorialEightFragment()

        sliderAdapter = SliderAdapter(supportFragmentManager)
        sliderAdapter.add(loginTutorialOneFragment)
        sliderAdapter.add(loginTutorialTwoFragment)
        sliderAdapter.add(loginTutorialThreeFragment)
        sliderAdapter.add(loginTutorialFourFragment)
        sliderAdapter.add(loginTutorialFiveFragment)
        sliderAdapter.add(loginTutorialSixFragment)
        sliderAdapter.add(loginTutorialSevenFragment)

        // Add the eighth fragment only if accounts exist
        if (bottomSheetMyAccountAndDeposits.isNotEmpty()) {
            sliderAdapter.add(loginTutorialEightFragment)
            if (bottomSheetMyAccountAndDeposits.size == 1) {
                isAccountCountOne = true
            }
        } else {
            isAccountsCountZero = true
        }
    }
    /**
     * Created in setupUI before getAccountsCount, whose setUpSaveButtonUI observes it.
     */
    private lateinit var loginTutorialViewModel: LoginTutorialViewModel


    /**
     * Only accounts passing CommonUtilities.canSetPrimary are kept, and categories other than "CA"
     * and "TD" are dropped. Each group is reordered by primaryAccountToTop, current accounts are
     * placed before deposits, and gold ("XAU") accounts are removed last. Example: eligible CA
     * accounts in EUR and XAU plus a TD in EUR leave two entries.
     */
    private fun getAccountsCount() {
        accInfoList = ConfigBeans.getInstance().sessionManager.accountsList
        // Clearing first keeps a repeated call from duplicating entries.
        bottomSheetMyAccount.clear()
        bottomSheetMyDeposit.clear()
        bottomSheetMyAccountAndDeposits.clear()
        // A null session list or an empty acc leaves every list empty, which later selects the
        // zero-accounts path.
        if (!accInfoList?.acc.isNullOrEmpty()) {
            accInfoList!!.acc.forEach { accInfo ->
                if (CommonUtilities.canSetPrimary(accInfo)) {
                    when (accInfo.category) {
                        "CA" -> bottomSheetMyAccount.add(accInfo)
                        "TD" -> bottomSheetMyDeposit.add(accInfo)
                    }
                }
            }
        }
        bottomSheetMyAccountAndDeposits.addAll(CommonUtilities.primaryAccountToTop(bottomSheetMyAccount))
        bottomSheetMyAccountAndDeposits.addAll(CommonUtilities.primaryAccountToTop(bottomSheetMyDeposit))
        // Reassigns the field to the filtered copy, so the list built above is discarded.
        bottomSheetMyAccountAndDeposits = filterAccountsAndDepositsForGoldAccount()

        // Update Save button UI based on accounts
        setUpSaveButtonUI()
    }

    /**
     * Returns a new list, in the same order, without any account whose currency is XAU.
     */
    private fun filterAccountsAndDepositsForGoldAccount(): ArrayList<BalCustAcc> {
        val filteredList = arrayListOf<BalCustAcc>()
        bottomSheetMyAccountAndDeposits.forEach { account ->
            if (account.ccy != "XAU") {
                filteredList.add(account)
            }
        }
        return filteredList
    }
    /**
     * The page listener keeps pagePosition and the back and continue controls in step with the
     * page on screen.
     */
    private fun setupViewPager() {
        mBinding.viewPagerLoginTutorials.adapter = sliderAdapter
        mBinding.dotsIndicatorLoginTutorial.setViewPager(mBinding.viewPagerLoginTutorials)

        // Handle ViewPager page changes
        mBinding.viewPagerLoginTutorials.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Page 0 hides the back arrow; the continue area shows only on the last page, which is
            // 7 when accounts exist and 6 when none do.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        mBinding.ivBack.visibility = View.GONE
                        mBinding.llContinue.visibility = View.INVISIBLE
                        pagePosition = 0
                    }

                    1 -> {
                        mBinding.ivBack.visibility = View.VISIBLE
                        mBinding.llContinue.visibility = View.INVISIBLE
                        pagePosition = 1
                    }

                    2 -> {
                        mBinding.ivBack.visibility = View.VISIBLE
                        mBinding.llContinue.visibility = View.INVISIBLE
                        pagePosition = 2
                    }

                    3 -> {
                        mBinding.ivBack.visibility = View.VISIBLE
                        mBinding.llContinue.visibility = View.INVISIBLE
                        pagePosition = 3
                    }

                    4 -> {
                        mBinding.ivBack.visibility = View.VISIBLE
                        mBinding.llContinue.visibility = View.INVISIBLE
                        pagePosition = 4
                    }

                    5 -> {
                        mBinding.ivBack.visibility = View.VISIBLE
                        mBinding.llContinue.visibility = View.INVISIBLE
                        pagePosition = 5
                    }

                    6 -> {
                        mBinding.ivBack.visibility = View.VISIBLE
                        // With no accounts, page 6 is the final page, so the button reads OK and
                        // leads out of the tutorial.
                        if (isAccountsCountZero) {
                            mBinding.btnConfirm.text = getString(R.string.ok)
                            mBinding.llContinue.visibility = View.VISIBLE
                        } else {
                            mBinding.llContinue.visibility = View.INVISIBLE
                        }
                        pagePosition = 6
                    }

                    // Exists only when the eighth, account-choice page was added.
                    7 -> {
                        mBinding.ivBack.visibility = View.VISIBLE
                        mBinding.llContinue.visibility = View.VISIBLE
                        pagePosition = 7

                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /**
     * Animates to the page before the given one. The arrow is hidden on page 0, and ViewPager
     * clamps a negative index to 0.
     */
    private fun setUpCurrentItem(pagePosition: Int) {
        mBinding.viewPagerLoginTutorials.setCurrentItem(pagePosition - 1, true)
    }


    /**
     * If the stored description is entry 0 of R.array.language the new index is 1; otherwise,
     * including the "-1" default that matches nothing, it is 0. The same index picks the code from
     * language_iso2, so both arrays must share one order. The restart happens only after the
     * refetch succeeds.
     */
    private fun changeLanguage() {
        val index =
            if (getPrefsPosition(FibPrefsManager.getPreferences(this).getString("lang_descr", "-1"), R.array.language) == 0) 1 else 0

        val lang = resources.getStringArray(R.array.language_iso2)
        val langDescription = resources.getStringArray(R.array.language)

        DeviceParameters.setISO2Language(this@LoginTutorialActivity, lang[index])
        FibPrefsManager.putString(this@LoginTutorialActivity, "lang_descr", langDescription[index])

        settings = ConfigBeans.getInstance().sessionManager.userInfo.setting
        // Requires the session to hold user info with settings, since the value is unwrapped with
        // !!.
        settings!!.language = lang[index]

        // Call the user info service again to fetch in the selected language
        val requestListener = RequestListener(this)
        requestListener.showProgressDialog(true)
        val userInfoRequest = UserInfoRequest()
        RestManager.execute(userInfoRequest, requestListener)
    }

    /**
     * On failure only the base handling runs, so the language stays saved locally but the activity
     * is not restarted.
     */
    private inner class RequestListener(fragmentActivity: LoginTutorialActivity?) :
        BaseRequestListener<UserInfo>(fragmentActivity, null) {
        override fun onRequestSuccess(userInfo: UserInfo) {
            super.onRequestSuccess(userInfo)
            // Replaces the session with user info fetched in the new language before the restart
            // reads it.
            ConfigBeans.getInstance().sessionManager.createLoginSession(userInfo)
            onLanguageChange(DeviceParameters.getISO2Language())
        }

        override fun onRequestFailure(exception: SpiceException) {
            super.onRequestFailure(exception)
        }
    }

    /**
     * Returns the first index whose entry equals value, or -1 for null or an unknown value.
     */
    private fun getPrefsPosition(value: String?, dropdownOptions: Int): Int {
        val options = resources.getStringArray(dropdownOptions)
        for (prefsPos in options.indices) {
            if (value == options[prefsPos]) {
                return prefsPos
            }
        }
        return -1
    }

    /**
     * Applies the locale, expires objects cached by ServerSyncManager so they are loaded again,
     * then relaunches this activity with its own intent so the views are inflated with the new
     * strings.
     */
    override fun onLanguageChange(lang: String?) {
        CommonUtilities.changeContext(lang, "")
        ServerSyncManager.getInstance().expireObjects()
        val i = intent
        finish()
        startActivity(i)
    }

    //----------------------------------------------------------------- All Accounts Fragment Logic ----------------------------------------------------------------------------

    private fun setUpSaveButtonUI() {
        // With accounts, the confirm button follows the view model's selection flag and stays
        // disabled and grey until it emits true; the observer is bound to this activity's
        // lifecycle. Without accounts there is nothing to pick, so the button starts enabled.
        if (bottomSheetMyAccountAndDeposits.isNotEmpty()) {
            loginTutorialViewModel.mIsPrimaryAccountSelected.observe(this, {
                if (!it) {
                    mBinding.btnConfirm.isEnabled = false
                    mBinding.btnConfirm.setBackgroundResource(R.drawable.disable_button_background)
                    mBinding.btnConfirm.setTextColor(this@LoginTutorialActivity.getColor(R.color.tab_bar))
                }
                else
                {
                    mBinding.btnConfirm.isEnabled = true
                    mBinding.btnConfirm.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnConfirm.setTextColor(this@LoginTutorialActivity.getColor(R.color.white))
                }
            })
        } else {
            mBinding.btnConfirm.isEnabled = true
            mBinding.btnConfirm.setBackgroundResource(R.drawable.blue_button_background)
            mBinding.btnConfirm.setTextColor(this@LoginTutorialActivity.getColor(R.color.white))
        }
    }

    /**
     * While the activity is active, LiveData delivers an already-set value as soon as the observer
     * is added, which sets currentSelectedAccount and accountID before the check below. accountID
     * is the ibAccId of the session account whose ibanAcNo equals the chosen IBAN, and stays 0 if
     * none matches.
     */
    private fun setPrimaryAccount() {
        var accountID = 0L
        loginTutorialViewModel.mSelectedPrimaryAccount.observe(this) { account ->
            currentSelectedAccount = account
            val userCustAcc =
                ConfigBeans.getInstance().sessionManager.currentCust.account
            for (custAcc in userCustAcc) {
                if (account!!.iban == custAcc.ibanAcNo) accountID = custAcc.ibAccId
            }
        }
        // If the choice is already the default IBAN, no request is sent and the main screen opens
        // at once.
        if (currentSelectedAccount!!.iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
            MainActivity.startActivity(this)
        }
        else {
            val requestListener = SaveAccountDefaultRequestListener(this)
            val defaultAccountRequest = SaveAccountDefaultRequest("Y", accountID, "LoginTutorial")
            RestManager.execute(defaultAccountRequest, requestListener)
            requestListener.showProgressDialog()
        }
    }

    /**
     * isContinueButtonClicked is set for every successful response, but the cache update and
     * confirmation screen happen only when the message code is SY-ACC-SET-SUCC.
     */
    private inner class SaveAccountDefaultRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<MessageStatus>(activity, null) {
        override fun onRequestSuccess(messageStatus: MessageStatus) {
            super.onRequestSuccess(messageStatus)
            isContinueButtonClicked = true
            if (messageStatus.messageCode == "SY-ACC-SET-SUCC") {
                dismissLoader()
                // Mirrors the server change in the cached customer: the new default IBAN, "Y"
                // on each account whose IBAN matches, and "N" on every other account.
                val userCust: UserInfoCust = ConfigBeans.getInstance().sessionManager.currentCust
                val currentAccount: BalCustAcc = currentSelectedAccount!!
                userCust.setDefaultAccountIbanNd(currentAccount.getIban())

                val userAccounts = ConfigBeans.getInstance().sessionManager.currentCust.account
                for (account in userAccounts) {
                    if (currentAccount.getIban() == account.getIbanAcNo()) {
                        account.setDefaultAccount("Y")
                    } else {
                        account.setDefaultAccount("N")
                    }
                }
                setUpPrimaryAccountSuccessUI()
            }
        }

        /**
         * The continue flag stays false here, so pressing confirm again resends the save.
         */
        override fun onRequestFailure(exception: SpiceException) {
            super.onRequestFailure(exception)
            dismissLoader()
            // Showing Technical Error whenever below screen appears
            GlobalDialogFragment.showLoadingProgress(
                supportFragmentManager,
                getString(R.string.somthing_went_wrong),
                null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false
            )
        }
    }

    /**
     * Shows the confirmation fragment in flLoginFragment over the now invisible pager and dots,
     * hides the back and language controls, and relabels confirm to OK.
     */
    private fun setUpPrimaryAccountSuccessUI() {
        val loginTutorialNineFragment = LoginTutorialNineFragment()
        switchContent(loginTutorialNineFragment, true, loginTutorialNineFragment::class.java.name)
        mBinding.btnConfirm.text = getString(R.string.ok)
        mBinding.tvLanguageChange.visibility = View.GONE
        mBinding.ivBack.visibility = View.GONE
        mBinding.flLoginFragment.visibility = View.VISIBLE
        mBinding.viewPagerLoginTutorials.visibility = View.INVISIBLE
        mBinding.dotsIndicatorLoginTutorial.visibility = View.INVISIBLE
    }

    /**
     * Left empty so the system back action does nothing; the tutorial is left only through the
     * confirm button.
     */
    override fun onBackPressed() {

    }

    /**
     * Delegates with showMenuIcon set to true.
     */
    override fun switchContent(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        switchContent(fragment, true, addToBackStack, tag)
    }

    /**
     * No-op, like the other overloads below with empty bodies.
     */
    override fun switchContent(
        fragment: Fragment?,
        showMenuIcon: Boolean,
        addToBackStack: Boolean
    ) {
    }

    /**
     * Flags 0 pops the entries above the named one but keeps that entry; a null name pops only the
     * top entry.
     */
    override fun popBackStackImmediate(name: String?): Boolean {
        return supportFragmentManager.popBackStackImmediate(name, 0)
    }

    /**
     * Replaces whatever is in flLoginFragment. With addToBackStack the transaction is recorded
     * under tag; without it the whole back stack is popped first. Afterwards it calls
     * switchContent(showMenuIcon), which is empty in this class.
     */
    private fun switchContent(
        fragment: Fragment,
        showMenuIcon: Boolean,
        addToBackStack: Boolean,
        tag: String
    ) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flLoginFragment, fragment, FRAGMENT_TAG)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        } else {
            fragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        fragmentTransaction.commit()
        switchContent(showMenuIcon)
    }

    override fun switchContent(fragment: Fragment?) {
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?, b: Bundle?) {
    }

    override fun switchContent(fragment: Fragment?, backStackOption: Int, tag: String?) {
    }

    override fun switchContent(showMenuIcon: Boolean) {
    }

    override fun switchContentAndSetMenuPos(key: String?, b: Bundle?) {
    }

    override fun switchContent(uriString: String?) {
    }

    override fun switchContent(uriString: String?, transferFragment: Fragment?, addToBackStack: Boolean, tag: String?) {
    }

    override fun showMenu() {
    }



}
