/*
 * Hosts the signed-in dashboard. A bottom navigation bar swaps tab fragments into one container,
 * and a toolbar above it changes its labels, icons and visibility to match the fragment shown.
 * Deeper screens arrive through the tag-taking switchContent overloads, which replace the
 * container after a 200 ms delay. onBackPressed then maps the fragment in the container to the
 * screen it returns to, and on the home tab it asks before exiting. For a logged-in session,
 * onCreate starts push-token registration, and a receiver, live between onResume and onPause,
 * sends the token to the server. Fingerprint and password results are relayed to listeners held in
 * the companion object.
 */
package com.alvador.fibank.ui.newDesign.loginRegistration

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.config.Global
import com.alvador.fibank.data.notification.TypDeviceNotification
import com.alvador.fibank.data.picklist.SytyPlList
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.ActivityMainNewDesignBinding
import com.alvador.fibank.gcm.service.RegistrationJobIntentService
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.MessageStatusRequestListener
import com.alvador.fibank.rest.request.ebank.GetItemsCountRequest
import com.alvador.fibank.rest.request.ebank.SaveNotificationTokenRequest
import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.AccountDetailsFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.AccountFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.AccountTransactionFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.DepositDetailsFragment
import com.alvador.fibank.ui.newDesign.dashboard.analytics.view.fragment.AnalyticsFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment.CardFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment.CardsTransactionFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.dashboard.services.view.ServicesFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.messages.NewMessagesListFragment
import com.alvador.fibank.ui.newDesign.notifications.view.fragment.NotificationFragment
import com.alvador.fibank.ui.newDesign.pending_ordered_doc.fragment.PendingOrderedDocumentFragment
import com.alvador.fibank.ui.newDesign.rateNegotiation.RateNegotiationFragment
import com.alvador.fibank.ui.newDesign.transaction.view.activity.LastTransactionsActivity
import com.alvador.fibank.ui.newDesign.userProfile.view.fragment.UserProfileFragment
import com.alvador.fibank.ui.prefs.OnLanguageChangeListener
import com.alvador.fibank.ui.servsync.ServerSyncManager
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialogListener
import com.alvador.fibank.util.DeviceParameters
import com.alvador.fibank.util.MessagingServicesUtils
import com.alvador.fibank.util.SessionTimer
import com.alvador.fibank.util.logger.FibLog
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale
import java.util.Objects

/**
 * The tab fragments are created once per onCreate and captured by the navigation listener, so each
 * tab tap reuses the same instance. Only cardsFragment is a field, because onBackPressed also
 * reopens that instance.
 */
class MainActivityNewDesign : BaseActivity(), SwitchContentListener,
    FingerprintDialogListener, OnLanguageChangeListener {
    /**
     * Given to fragments placed through the private switchContent overloads; setCurrentFragment
     * places fragments with no tag.
     */
    private val FRAGMENT_TAG = "content_tag"
    /**
     * Created in onCreate only when the session is logged in, otherwise null. onResume registers
     * it and onPause unregisters it, and their null checks keep a logged-out activity from
     * touching LocalBroadcastManager.
     */
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Holds the "back" intent extra when onCreate finds that key; otherwise it stays null.
     */
    var back: String? = null

    /**
     * Set in onCreate and reused by both the cards tab and the back path from
     * CardsTransactionFragment, so both show the same instance.
     */
    private lateinit var cardsFragment: CardFragment

    /**
     * Read once when the activity is constructed; setUpToolbar reads the current customer through
     * it, while the other methods fetch the session manager from ConfigBeans again on each call.
     */
    var mng = ConfigBeans.getInstance().sessionManager
    private lateinit var mBinding: ActivityMainNewDesignBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before any findViewById or mBinding
        // access below, or those lookups find nothing.
        mBinding = ActivityMainNewDesignBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        this.window.setBackgroundDrawableResource(R.drawable.toolbar_grident_background);
        // Walks the bottom menu by index so that each item's view can be found by its item id.
        val menu = findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)

            // consume long clicks on the bottom navigation items
            val view = findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(item.itemId)
            view.setOnLongClickListener { true }
        }


        // The profile header opens UserProfileFragment through switchContent, so it appears after
        // the 200 ms delay and is pushed on the back stack under its class name.
        mBinding.constraintProfile.setOnClickListener {
            val userProfileFragment = UserProfileFragment()
            switchContent(userProfileFragment, true, userProfileFragment.javaClass.name);
        }
        // The arrow runs the same path as the system back button, so onBackPressed alone picks the
        // destination.
        mBinding.ivArrowBack.setOnClickListener { onBackPressed() }
        // Notifications are pushed on the back stack the same way; onBackPressed sends the user
        // from them to a new home screen.
        mBinding.ivNotificationsDashboard.setOnClickListener {
            switchContent(NotificationFragment(), true, NotificationFragment::class.java.name)
        }
        // Registration Broadcast Receiver
        if (ConfigBeans.getInstance().sessionManager.isLoggedIn()) {
            // The receiver expects a "token" string extra, and the !! throws if a broadcast
            // arrives without one. Each token received goes to the server through
            // saveNotificationToken.
            mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val token = intent.getStringExtra("token")!!
                    saveNotificationToken(token)
                }
            }
            // Token registration is skipped once the server has accepted a token, because
            // SaveRequestListener then stores registerFCMToken as false. After that, all
            // notifications the app has posted are cleared.
            handleCloudMessagingTokenLogic()

            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        } else
            mRegistrationBroadcastReceiver = null

        // The extra is read only when the key exists, so back keeps its null default otherwise.
        if (intent.hasExtra("back")) back = intent.getStringExtra("back")

        // One instance per tab is built here and captured by the listener below. Switching tabs
        // therefore replaces the container with the same instance each time, and that instance
        // keeps any fields it set.
        val homeFragment = HomeFragment()
        val analyticsFragment = AnalyticsFragment()
        cardsFragment = CardFragment()
        val accountFragment = AccountFragment()
        val servicesFragment = ServicesFragment()
        val userProfileFragment = UserProfileFragment()
        // A language restart carries this extra so the activity reopens on the profile. Writing 0
        // keeps the key present, so hasExtra stays true and setUpCountListener keeps skipping the
        // count request. A recreated activity (a turned phone, a restored process) keeps the screen
        // the fragment manager brought back.
        if (savedInstanceState == null) {
            if(intent.hasExtra("OnLangChange")) {
                intent.putExtra("OnLangChange", 0)
                setCurrentFragment(userProfileFragment)
            } else
                setCurrentFragment(homeFragment)
        }
        // Each branch replaces the container with no back-stack entry and sets its own icon to the
        // active drawable. The matching xxxActive method then resets the other icons and the
        // toolbar. Every branch except accounts also calls setIsAccountTabSelected(true).
        // Returning true lets the navigation view mark the tapped item as selected.
        mBinding.bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.home -> {
                    setCurrentFragment(homeFragment)
                    it.setIcon(R.drawable.ic_home_active)
                    homeActive()
                    CommonUtilities.setIsAccountTabSelected(true)
                }
                R.id.analytics -> {
                    setCurrentFragment(analyticsFragment)
                    it.setIcon(R.drawable.ic_analytics_active)
                    analyticsActive()
                    CommonUtilities.setIsAccountTabSelected(true)
                }
                R.id.cards -> {
                    // A fresh empty Bundle replaces any arguments the reused cards fragment held.
                    // isFromDashboardMenu is true for a tab tap, while the back path from
                    // CardsTransactionFragment sets it to false, so the fragment can tell the two
                    // apart.
                    val cardsBundle = Bundle()
                    cardsFragment.setArguments(cardsBundle)
                    cardsFragment.isFromDashboardMenu = true
                    setCurrentFragment(cardsFragment)
                    it.setIcon(R.drawable.ic_cards_active)
                    cardsActive()
                    CommonUtilities.setIsAccountTabSelected(true)
                }
                R.id.accounts -> {
                    setCurrentFragment(accountFragment)
                    it.setIcon(R.drawable.ic_accounts_active)
                    accountsActive()
                }
                R.id.services -> {
                    setCurrentFragment(servicesFragment)
                    it.setIcon(R.drawable.ic_services_active)
                    servicesActive()
                    CommonUtilities.setIsAccountTabSelected(true)
                }
            }
            true
        }
        // Hides the accounts tab when the customer has no account menu elements, then starts the
        // session timeout timer.
        setBottomTabWithRole()
        setupSessionTimer()

    }

    /**
     * Registration work is queued only when the Play Services check passes and the stored
     * registerFCMToken flag is still true. The flag defaults to true, so a fresh install
     * registers. In every other case, including when the flag is false, the helper's error dialog
     * is shown if it has one.
     */
    private fun handleCloudMessagingTokenLogic() {
        // This is the activity itself, not Context.getApplicationContext(); both the preferences
        // and the work queue receive the activity.
        val applicationContext: Context = this
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val shouldRegisterFCMToken = preferences.getBoolean("registerFCMToken", true)
        // check the status of Play Services APK before provessing
        val messagingServicesUtils = MessagingServicesUtils(applicationContext)
        if (messagingServicesUtils.checkPlayServices() && shouldRegisterFCMToken) {
            val intent = Intent(applicationContext, RegistrationJobIntentService::class.java)
            RegistrationJobIntentService.enqueueWork(applicationContext, intent)
        } else messagingServicesUtils.errorDialog?.show()
    }

    /**
     * Fills the profile header from the current customer. Type "I" gets the individual icon and
     * the first name, "C" gets the other icon and the full name, and any other type leaves the
     * header unchanged. Names are lowercased and then capitalized, so "ABC LTD" shows as "Abc
     * ltd". When isFromUserProfile is false, it also restores the dashboard toolbar: action bar,
     * bottom navigation and profile details shown; back arrow, both titles and templates hidden.
     */
    fun setUpToolbar(isFromUserProfile: Boolean) {
        if (mng.currentCust != null && !mng.currentCust.customerType.isNullOrEmpty()) {
            if (mng.currentCust.customerType == "I") {
                mBinding.ivProfileImageDashboard.setImageResource(R.drawable.ic_individual_profile)
                mBinding.tvProfileNameDashboard.text = mng.currentCust.firstNameLocalized.toLowerCase(Locale.ROOT).capitalize()
            } else if (mng.currentCust.customerType == "C") {
                mBinding.ivProfileImageDashboard.setImageResource(R.drawable.ic_profile)
                mBinding.tvProfileNameDashboard.text = mng.currentCust.fullNameLocalized.toLowerCase(Locale.ROOT).capitalize()
            }
        }

        if (!isFromUserProfile) {
            mBinding.constraintHomeActionbar.visibility = VISIBLE
            mBinding.bottomNavigationView.visibility = VISIBLE
            mBinding.ivArrowBack.visibility = GONE
            mBinding.tvLblServices.visibility = GONE
            mBinding.tvLblTitle.visibility = GONE

            mBinding.ivTemplates.visibility = View.GONE
            mBinding.constraintLayoutProfileDetails.visibility = VISIBLE
        }
    }

    /**
     * Hides the accounts tab when accountMenuElementList is empty. currentCust and its menu must
     * be non-null here, since nothing checks them.
     */
    fun setBottomTabWithRole() {
        mBinding.bottomNavigationView.menu.findItem(R.id.accounts).isVisible =
            (ConfigBeans.getInstance().sessionManager.currentCust.menu
                .accountMenuElementList.size != 0)
    }

    /**
     * Once the session passes checkUserSession and user info exists, log output is tagged with the
     * user's ibUserId. requireNonNull throws when that id is null, so past it s is always
     * non-null.
     */
    override fun onStart() {
        super.onStart()
        if (checkUserSession() && ConfigBeans.getInstance().sessionManager.getUserInfo() != null) {
            val s = Objects.requireNonNull(
                ConfigBeans.getInstance().sessionManager.getUserInfo()
                    .ibUserId
            )
            if (s != null) {
                FibLog.setUserIdentifier(s)
            }
        }
    }
    /**
     * Sends GetItemsCountRequest only for a non-public login and only when the intent has no
     * OnLangChange key. The answer lands in GetItemsCountRequestListener, which updates the
     * notification badge and the budget payment flag.
     */
    fun setUpCountListener(){
        if (!ConfigBeans.getInstance().sessionManager.isLoggedInPublic && !intent.hasExtra("OnLangChange"))
            RestManager.execute(GetItemsCountRequest(), GetItemsCountRequestListener(this))}

    override fun onResume() {
        super.onResume()

        // register GCM registration complete receiver
        if (mRegistrationBroadcastReceiver != null)
            // Registered on every resume and removed on every pause, so token broadcasts are
            // received only while the activity is in the foreground; one sent while it is paused
            // is missed here.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mRegistrationBroadcastReceiver as BroadcastReceiver,
                IntentFilter("registrationComplete")
            )
    }

    /**
     * Sends the token with this device's GUID, the "MESSAGES" string and a platform label: "HMS"
     * when Global.isHmsService() is true, otherwise "GCM". Nothing is sent when checkUserSession
     * fails, and the stored flag then stays true.
     */
    private fun saveNotificationToken(regid: String) {
        if (checkUserSession()) {
            val platform = if (Global.isHmsService()) "HMS" else "GCM"
            val notification =
                TypDeviceNotification(DeviceParameters.getGUID(), null, platform, regid)
            RestManager.execute(
                SaveNotificationTokenRequest(notification, "MESSAGES"),
                SaveRequestListener(this)
            )
        }
    }

    /**
     * A public login counts as a valid session without further checks; any other session defers to
     * checkLogin.
     */
    private fun checkUserSession(): Boolean {
        return if (ConfigBeans.getInstance().sessionManager.isLoggedInPublic) true else ConfigBeans.getInstance().sessionManager.checkLogin()
    }

    /**
     * Shows the home action bar, hides both title labels and sets every other tab icon to
     * inactive. Callers set the home icon to active themselves.
     */
    private fun homeActive() {
        findViewById<ConstraintLayout>(R.id.constraint_home_actionbar).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_lbl_services).visibility = GONE
        findViewById<TextView>(R.id.tv_lbl_title).visibility = GONE
        mBinding.bottomNavigationView.menu.findItem(R.id.analytics)
            .setIcon(R.drawable.ic_analytics_inactivie)
        mBinding.bottomNavigationView.menu.findItem(R.id.cards).setIcon(R.drawable.ic_cards_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.accounts)
            .setIcon(R.drawable.ic_account_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.services)
            .setIcon(R.drawable.ic_services_inactive)
    }

    /**
     * Only resets icons; the toolbar views keep whatever state the previous tab left them in.
     */
    private fun analyticsActive() {
        mBinding.bottomNavigationView.menu.findItem(R.id.home)
            .setIcon(R.drawable.ic_home_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.cards).setIcon(R.drawable.ic_cards_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.accounts)
            .setIcon(R.drawable.ic_account_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.services)
            .setIcon(R.drawable.ic_services_inactive)
    }

    /**
     * Hides the home action bar and shows tv_lbl_services with the Cards title. The other tab
     * icons are set to inactive; the caller sets the cards icon to active.
     */
    private fun cardsActive() {
        findViewById<ConstraintLayout>(R.id.constraint_home_actionbar).visibility = GONE
        findViewById<TextView>(R.id.tv_lbl_services).text = getString(R.string.Cards)
        findViewById<TextView>(R.id.tv_lbl_services).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_lbl_title).visibility = GONE
        mBinding.bottomNavigationView.menu.findItem(R.id.home).setIcon(R.drawable.ic_home_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.analytics)
            .setIcon(R.drawable.ic_analytics_inactivie)
        mBinding.bottomNavigationView.menu.findItem(R.id.accounts)
            .setIcon(R.drawable.ic_account_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.services)
            .setIcon(R.drawable.ic_services_inactive)
    }

    /**
     * Same layout as the cards tab, titled with the Accounts string.
     */
    private fun accountsActive() {
        findViewById<ConstraintLayout>(R.id.constraint_home_actionbar).visibility = GONE
        findViewById<TextView>(R.id.tv_lbl_services).text = getString(R.string.Accounts)
        findViewById<TextView>(R.id.tv_lbl_services).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_lbl_title).visibility = GONE
        mBinding.bottomNavigationView.menu.findItem(R.id.home).setIcon(R.drawable.ic_home_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.analytics)
            .setIcon(R.drawable.ic_analytics_inactivie)
        mBinding.bottomNavigationView.menu.findItem(R.id.cards).setIcon(R.drawable.ic_cards_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.services)
            .setIcon(R.drawable.ic_services_inactive)
    }

    /**
     * Same layout as the cards tab, titled with the Services string.
     */
    private fun servicesActive() {
        findViewById<ConstraintLayout>(R.id.constraint_home_actionbar).visibility = GONE
        findViewById<TextView>(R.id.tv_lbl_services).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_lbl_title).visibility = GONE
        findViewById<TextView>(R.id.tv_lbl_services).text = getString(R.string.Services)
        mBinding.bottomNavigationView.menu.findItem(R.id.home).setIcon(R.drawable.ic_home_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.analytics)
            .setIcon(R.drawable.ic_analytics_inactivie)
        mBinding.bottomNavigationView.menu.findItem(R.id.cards).setIcon(R.drawable.ic_cards_inactive)
        mBinding.bottomNavigationView.menu.findItem(R.id.accounts)
            .setIcon(R.drawable.ic_account_inactive)
    }

    /**
     * Replaces the container with no tag and no back-stack entry, so tab changes build no history.
     * commit is asynchronous, so the fragment is not yet attached when this returns. The returned
     * transaction is already committed and must not be committed again.
     */
    private fun setCurrentFragment(fragment: Fragment): FragmentTransaction {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flFragment, fragment)
        transaction.commit()
        return transaction
    }

    /**
     * Both public overloads pass showContent as true and forward to the private delayed versions
     * below.
     */
    override fun switchContent(fragment: Fragment, addToBackStack: Boolean, tag: String?) {
        switchContent(fragment, true, addToBackStack, tag)
    }

    override fun switchContent(
        fragment: Fragment,
        addToBackStack: Boolean,
        tag: String?,
        bundle: Bundle?
    ) {
        switchContent(fragment, true, addToBackStack, tag, bundle)
    }

    /**
     * Pops back to the newest entry named name and leaves that entry on the stack (flags 0). It
     * reports whether anything was popped; a null name pops only the top entry.
     */
    override fun popBackStackImmediate(name: String?): Boolean {
        return supportFragmentManager.popBackStackImmediate(name, 0)
    }

    /**
     * Waits 200 ms on a Handler bound to the current thread's Looper, then replaces the container.
     * The block returns early when isStopped is true, which keeps the commit from running at a
     * point where commit() could throw after the state was saved. With addToBackStack the change
     * is recorded under tag. Otherwise the whole back stack is cleared, so the new fragment
     * becomes the root.
     */
    private fun switchContent(
        fragment: Fragment,
        showContent: Boolean,
        addToBackStack: Boolean,
        tag: String?
    ) {
        Handler().postDelayed({
            if (isStopped) return@postDelayed
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.flFragment, fragment, FRAGMENT_TAG)
            if (addToBackStack) {
                ft.addToBackStack(tag)
            } else {
                // The pop is queued before ft.commit and pending fragment operations run in order,
                // so the stack is emptied first and the replace lands on an empty stack.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            ft.commit()
            switchContent(showContent)
        }, 200)
    }

    /**
     * Same as the four-argument version, but it sets bundle as the fragment's arguments inside the
     * delayed block, just before the transaction. A null bundle replaces any arguments set
     * earlier.
     */
    private fun switchContent(
        fragment: Fragment,
        showContent: Boolean,
        addToBackStack: Boolean,
        tag: String?,
        bundle: Bundle?
    ) {
        Handler().postDelayed({
            if (isStopped) return@postDelayed
            fragment.setArguments(bundle)
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.flFragment, fragment, FRAGMENT_TAG)
            if (addToBackStack) {
                ft.addToBackStack(tag)
            } else {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            ft.commit()
            switchContent(showContent)
        }, 200)
    }

    /**
     * Works in two passes over the fragment in the container. The first pass restores the toolbar
     * for the home, cards, services and account tabs; the second picks the destination. Non-home
     * tabs and the profile screen return to a new HomeFragment with no history. Home asks to exit.
     * Detail screens go to a fixed parent through switchContent, so those moves are pushed and
     * appear 200 ms later. Any other fragment, analytics included, gets the default back
     * behaviour.
     */
    override fun onBackPressed() {
        // Read once for the first pass. The second pass looks the fragment up again and gets the
        // same one, because the first pass commits no transaction.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.flFragment)
        // Home restores the full dashboard toolbar before exitDialog asks whether to leave.
        if (currentFragment is HomeFragment) {
            mBinding.constraintHomeActionbar.visibility = VISIBLE
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = VISIBLE
            mBinding.ivArrowBack.visibility = GONE
            findViewById<TextView>(R.id.tv_lbl_services).visibility = GONE
            findViewById<TextView>(R.id.tv_lbl_title).visibility = GONE
            mBinding.ivTemplates.visibility = GONE
            findViewById<ConstraintLayout>(R.id.constraint_layout_profile_details).visibility = VISIBLE
        } else if (currentFragment is CardFragment) {
            findViewById<ConstraintLayout>(R.id.constraint_layout_profile_details).visibility = VISIBLE
            mBinding.constraintHomeActionbar.visibility = GONE
            findViewById<TextView>(R.id.tv_lbl_services).text = getString(R.string.Cards)
            findViewById<TextView>(R.id.tv_lbl_services).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_lbl_title).visibility = GONE
            // The size is applied in pixels, and getDimension has already converted size_24 for
            // the screen density.
            findViewById<TextView>(R.id.tv_lbl_services)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_24))
            findViewById<TextView>(R.id.tv_lbl_services)
                .setTypeface(ResourcesCompat.getFont(this, R.font.inter_bold))
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = VISIBLE
            mBinding.ivArrowBack.visibility = GONE
            mBinding.ivTemplates.visibility = GONE
        } else if (currentFragment is ServicesFragment) {
            mBinding.constraintHomeActionbar.visibility = GONE
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = VISIBLE
            mBinding.ivArrowBack.visibility = GONE
            findViewById<TextView>(R.id.tv_lbl_services).text = getString(R.string.Services)
            findViewById<TextView>(R.id.tv_lbl_title).visibility = GONE
            findViewById<TextView>(R.id.tv_lbl_services)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_24))
            findViewById<TextView>(R.id.tv_lbl_services)
                .setTypeface(ResourcesCompat.getFont(this, R.font.inter_bold))
            mBinding.ivTemplates.visibility = GONE
        } else if (currentFragment is AccountFragment) {
            findViewById<TextView>(R.id.tv_lbl_services).text = getString(R.string.accounts_title)
            findViewById<TextView>(R.id.tv_lbl_services).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_lbl_title).visibility = GONE
            findViewById<TextView>(R.id.tv_lbl_services)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_24))
            findViewById<TextView>(R.id.tv_lbl_services)
                .setTypeface(ResourcesCompat.getFont(this, R.font.inter_bold))
            findViewById<ConstraintLayout>(R.id.constraint_layout_profile_details).visibility =
                VISIBLE
            mBinding.constraintHomeActionbar.visibility = GONE
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = VISIBLE
            mBinding.ivArrowBack.visibility = GONE
            mBinding.ivTemplates.visibility = GONE

            CommonUtilities.setIsAccountTabSelected(true)
        }

        try {
            if (currentFragment is HomeFragment) {
                exitDialog()
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is CardFragment) {
                // A new HomeFragment is placed each time, not the tab instance from onCreate, and
                // no back-stack entry is added. The home item is then checked and given its active
                // icon by hand to match the swap.
                setCurrentFragment(HomeFragment())
                val homeItem = mBinding.bottomNavigationView.menu.findItem(R.id.home)
                homeItem.setIcon(R.drawable.ic_home_active)
                homeItem.isChecked = true
                homeActive()
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is AccountFragment) {
                setCurrentFragment(HomeFragment())
                val homeItem = mBinding.bottomNavigationView.menu.findItem(R.id.home)
                homeItem.setIcon(R.drawable.ic_home_active)
                homeItem.isChecked = true
                homeActive()
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is ServicesFragment) {
                setCurrentFragment(HomeFragment())
                val homeItem = mBinding.bottomNavigationView.menu.findItem(R.id.home)
                homeItem.setIcon(R.drawable.ic_home_active)
                homeItem.isChecked = true
                homeActive()
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is UserProfileFragment) {
                setCurrentFragment(HomeFragment())
                val homeItem = mBinding.bottomNavigationView.menu.findItem(R.id.home)
                homeItem.setIcon(R.drawable.ic_home_active)
                homeItem.isChecked = true
                homeActive()
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is LastTransactionsActivity) {
                setCurrentFragment(HomeFragment())
                val homeItem = mBinding.bottomNavigationView.menu.findItem(R.id.home)
                homeItem.setIcon(R.drawable.ic_home_active)
                homeItem.isChecked = true
                homeActive()
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is CardsTransactionFragment) {
                // Returns to the same cards instance held in the field, with its arguments reset
                // to an empty Bundle. isFromDashboardMenu is set to false so the fragment can tell
                // this return from a tab tap.
                val cardsBundle = Bundle()
                cardsFragment.setArguments(cardsBundle)
                setCurrentFragment(cardsFragment)
                val cardsItem = mBinding.bottomNavigationView.menu.findItem(R.id.cards)
                cardsItem.setIcon(R.drawable.ic_cards_active)
                cardsItem.isChecked = true
                cardsFragment.isFromDashboardMenu = false
                cardsActive()


            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is PendingOrderedDocumentFragment) {
                // When CommonFile.comeFraom equals "UserProfileFragment" exactly, with case
                // counted, back opens a new profile screen; any other value opens a new home
                // screen. Both are pushed on the back stack.
                if (CommonFile.comeFraom.equals("UserProfileFragment", ignoreCase = false)) {

                    val userProfileFragment = UserProfileFragment()
                    switchContent(
                        userProfileFragment,
                        true,
                        userProfileFragment.javaClass.name
                    );
                } else {
                    val homeFragment = HomeFragment()
                    switchContent(homeFragment, true, homeFragment.javaClass.name);
                }
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is NewMessagesListFragment) {
                // The messages list always returns to a new profile screen.
                val userProfileFragment = UserProfileFragment()
                switchContent(userProfileFragment, true, userProfileFragment.javaClass.name)
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is AccountTransactionFragment) {
                // Relies on the static accountDetails kept by AccountTransactionFragment. The !!
                // throws when it is null, and the catch below logs that. Categories "CC" and "CA"
                // return to account details and "TD" returns to deposit details, each given the
                // details as the "AccountDetails" parcelable. Any other category leaves the screen
                // unchanged.
                if (AccountTransactionFragment.accountDetails!!.category.equals("CC") || AccountTransactionFragment.accountDetails!!.category.equals("CA")) {
                    // Both detail fragments are built with the bottom sheet that
                    // AccountTransactionFragment holds statically.
                    val accountDetailsFragment = AccountDetailsFragment(AccountTransactionFragment.bottomSheetMyAccountAndDeposits)
                    val bundle = Bundle()
                    bundle.putParcelable("AccountDetails", AccountTransactionFragment.accountDetails);
                    accountDetailsFragment.arguments = bundle
                    switchContent(
                        accountDetailsFragment,
                        true,
                        accountDetailsFragment.javaClass.name
                    );
                } else if (AccountTransactionFragment.accountDetails!!.category.equals("TD")) {
                    val depositDetailsFragment = DepositDetailsFragment(AccountTransactionFragment.bottomSheetMyAccountAndDeposits)
                    val bundle = Bundle()
                    bundle.putParcelable("AccountDetails", AccountTransactionFragment.accountDetails);
                    depositDetailsFragment.arguments = bundle
                    switchContent(
                        depositDetailsFragment,
                        true,
                        depositDetailsFragment.javaClass.name
                    );
                }
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is AccountDetailsFragment) {
                // Account details and deposit details both return to a new account list.
                val accountFragment = AccountFragment()
                switchContent(
                    accountFragment,
                    true,
                    accountFragment.javaClass.name
                );
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is DepositDetailsFragment) {
                val accountFragment = AccountFragment()
                switchContent(
                    accountFragment,
                    true,
                    accountFragment.javaClass.name
                );
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is NotificationFragment) {
                // Notifications return to a new home screen, and rate negotiation returns to a new
                // services screen; both moves are pushed on the back stack.
                val homeFragment = HomeFragment()
                switchContent(homeFragment, true, homeFragment.javaClass.name);
            } else if (supportFragmentManager.findFragmentById(R.id.flFragment) is RateNegotiationFragment) {
                val servicesFragment = ServicesFragment()
                switchContent(servicesFragment, true, servicesFragment.javaClass.name);
            } else {
                // The default handling pops the top back-stack entry if there is one, and
                // otherwise finishes the activity.
                super.onBackPressed()
            }
        } catch (e: Exception) {
            // Exceptions from either pass are logged and not rethrown, so a failure leaves the
            // current screen in place.
            Log.e("MAIN_ACTIVITY_NEW_DESIGN_TAG", e.message.toString())
        }
    }

    /**
     * "Yes" clears the session data, logs out, then runs the superclass back handling, which pops
     * a back-stack entry if one exists and otherwise finishes the activity. Calling super from the
     * lambda skips this class's onBackPressed, so the dialog does not open again. "No" only
     * dismisses the dialog.
     */
    private fun exitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.exit_message))
            .setPositiveButton(
                R.string.yes
            ) { dialogInterface, i ->
                ConfigBeans.getInstance().sessionManager.clearDataAndLogout()
                super.onBackPressed()
            }
            .setNegativeButton(R.string.no, null).create()
        builder.show()
    }

    /**
     * For each entry, "NOTIFICATIONS" sets the toolbar badge from fldDesc. "BP_ISO_20022_ACTIVE"
     * turns the customer's new budget payment screen on when fldDesc is "1" and off for any other
     * value, and only when a current customer exists. A null array does nothing. Entries must be
     * non-null, because the !! on the second check throws for a null entry.
     */
    private inner class GetItemsCountRequestListener(context: Context?) :
        BaseRequestListener<Array<SytyPlList?>?>(context, null) {
        override fun onRequestSuccess(sytyPlLists: Array<SytyPlList?>?,dismissLoader: Boolean) {
            super.onRequestSuccess(sytyPlLists, dismissLoader)
            if (sytyPlLists != null) {
                for (sytyPlList: SytyPlList? in sytyPlLists) {
                    if (sytyPlList?.fldName == "NOTIFICATIONS") {
                        val count: String = sytyPlList.fldDesc
                        setupBadgeCount(count)
                    }
                    if (sytyPlList!!.fldName == "BP_ISO_20022_ACTIVE" && sytyPlList.fldDesc == "1" && ConfigBeans.getInstance().sessionManager.currentCust != null) {
                        ConfigBeans.getInstance().sessionManager.currentCust.setIsNewBudgetPaymentScreen(
                            true
                        )
                    } else if (sytyPlList.fldName == "BP_ISO_20022_ACTIVE" && sytyPlList.fldDesc != "1" && ConfigBeans.getInstance().sessionManager.currentCust != null) {
                        ConfigBeans.getInstance().sessionManager.currentCust.setIsNewBudgetPaymentScreen(
                            false
                        )
                    }
                }

            }
        }

        /**
         * count must be a whole number, or parseInt throws NumberFormatException. "0" hides the
         * badge. Values from 1 to 10 show the number itself. Anything else shows the 10-plus
         * string: "11" gives 11, outside 1..10, and "-3" gives -3, also outside it.
         */
        private fun setupBadgeCount(count: String) {
            if (count == "0")
                findViewById<TextView>(R.id.txt_notification_count).visibility = GONE
            else {
                if (Integer.parseInt(count)  in 1..10) {
                    findViewById<TextView>(R.id.txt_notification_count).visibility = VISIBLE
                    findViewById<TextView>(R.id.txt_notification_count).setText(count)
                } else {
                    findViewById<TextView>(R.id.txt_notification_count).visibility = VISIBLE
                    findViewById<TextView>(R.id.txt_notification_count).setText(getString(R.string.notification_count_10_plus))
                }
            }
        }

    }

    /**
     * These SwitchContentListener members have empty bodies, including the switchContent(Boolean)
     * that the delayed overloads call after each commit. Only the tag-taking switchContent
     * overloads and popBackStackImmediate change the screen.
     */
    override fun showMenu() {
    }

    override fun switchContent(fragment: Fragment?) {
    }

    override fun switchContent(uriString: String?) {
    }

    override fun switchContent(
        uriString: String?,
        defaultFragment: Fragment?,
        addToBackStack: Boolean,
        tag: String?
    ) {
    }

    override fun switchContent(fragment: Fragment?, showContent: Boolean, addToBackStack: Boolean) {
    }

    override fun switchContent(fragment: Fragment?, backStackOption: Int, tag: String?) {
    }

    override fun switchContent(showContent: Boolean) {
    }

    /**
     * Cancelling the fingerprint dialog requires no action in this activity.
     */
    override fun onCancel() {
    }

    /**
     * Scans the whole back stack for an entry named with the PintFragment class name. In both
     * cases the auth listener receives the credentials. When such an entry exists, the top entry
     * is then popped asynchronously, whichever entry that is. The listener must have been set
     * through setFingerprintAuthListener, because the !! throws on null.
     */
    override fun onFingerprintSuccess(credentials: String?) {

        var poppedBackStack = false
        for (index in 0 until supportFragmentManager.backStackEntryCount) {
            if (supportFragmentManager.getBackStackEntryAt(index).name != null && supportFragmentManager.getBackStackEntryAt(
                    index
                ).name == "com.alvador.fibank.etoken.ui.view.otp.PintFragment"
            ) {
                poppedBackStack = true
            }
        }
        if (poppedBackStack) {
            fingerprintAuthListener!!.onFingerprintSuccessfulAuth(credentials)
            supportFragmentManager.popBackStack()
        } else {
            fingerprintAuthListener!!.onFingerprintSuccessfulAuth(credentials)
        }
    }

    /**
     * Forwards to the static listener when one is set; otherwise the click is ignored.
     */
    override fun onPositiveClickListener() {

        fingerprintPostiveClickListener?.onFingerprintPostiveClickListener()
    }

    /**
     * Reports the password choice to the static listener as Enums.UserAuthRule.Pass, when a
     * listener is set.
     */
    override fun onPasswordChosen() {
        passwordChoiceListener?.onPasswordChoiceListener(Enums.UserAuthRule.Pass)
    }

    /**
     * The three callback interfaces below are how other screens receive fingerprint and password
     * results; the listener instances live in the companion object.
     */
    interface FingerprintPostiveClickListener {
        fun onFingerprintPostiveClickListener()
    }

    interface FingerprintAuthListener {
        fun onFingerprintSuccessfulAuth(credentials: String?)
    }

    interface PasswordChoiceListener {
        fun onPasswordChoiceListener(rule: Enums.UserAuthRule?)
    }

    /**
     * Unregisters before super.onPause, pairing with the registration in onResume; token
     * broadcasts sent while the activity is paused are not received.
     */
    override fun onPause() {
        FibLog.log(this::class.java.simpleName + "onPause()")

        if (mRegistrationBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mRegistrationBroadcastReceiver as BroadcastReceiver)
        super.onPause()
    }

    /**
     * The listeners are static, so one registration is shared by every instance of this activity
     * and stays in place until it is replaced. Passing null clears a listener, except
     * passwordChoiceListener, whose setter accepts only a non-null value.
     */
    companion object {
        private var fingerprintPostiveClickListener: FingerprintPostiveClickListener? = null

        fun setFingerprintPostiveClickListener(listener: FingerprintPostiveClickListener?) {
            fingerprintPostiveClickListener = listener
        }

        private var fingerprintAuthListener: FingerprintAuthListener? = null


        fun setFingerprintAuthListener(listener: FingerprintAuthListener?) {
            fingerprintAuthListener = listener
        }

        private var passwordChoiceListener: PasswordChoiceListener? = null
        fun setPasswordChoiceListener(listener: PasswordChoiceListener) {
            passwordChoiceListener = listener
        }
    }


    /**
     * A failure is only logged and leaves registerFCMToken true, so registration is tried again on
     * a later logged-in onCreate. A success stores false, so later launches skip registration.
     * onRequestFailure requires a non-null exception because of the !!.
     */
    private class SaveRequestListener(fragmentActivity: MainActivityNewDesign) :
        MessageStatusRequestListener(fragmentActivity, null) {
        override fun onRequestFailure(spiceException: SpiceException?) {
            FibLog.logException(spiceException!!)
        }

        override fun onRequestSuccess(result: MessageStatus) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(
                context
            )
            // apply updates the preferences in memory at once and writes them to disk in the
            // background.
            preferences.edit().putBoolean("registerFCMToken", false).apply()
            super.onRequestSuccess(result)
        }
    }

    /**
     * Passes the language code and "UserProfileFragment" to CommonUtilities.changeContext, expires
     * ServerSyncManager's cached objects, then restarts this activity so its views are built
     * again.
     */
    override fun onLanguageChange(langIso2: String?) {
        CommonUtilities.changeContext(langIso2, "UserProfileFragment");
        ServerSyncManager.getInstance().expireObjects();
        restartActivity();
    }

    /**
     * Reuses the current intent, with its other extras, and sets OnLangChange to 1. The new
     * instance's onCreate sees that key and opens the profile screen instead of home.
     */
    private fun restartActivity() {
        val intent = intent;
        intent.putExtra("OnLangChange", 1);
        finish();
        startActivity(intent);
    }

    /**
     * Starts a SessionTimer only when the session manager, its user info and that info's settings
     * all exist, using the configured sessionTimeOut. When the timer fires, it logs out without
     * redirect and shows a user message. The message's callback logs out with redirect and then
     * without redirect. A failure to show the message is logged.
     */
    private fun setupSessionTimer() {
        if (ConfigBeans.getInstance().sessionManager != null && ConfigBeans.getInstance().sessionManager.userInfo != null && ConfigBeans.getInstance().sessionManager.userInfo.setting != null) {
            val sessionTimeOutTime = ConfigBeans.getInstance().sessionManager.userInfo.setting!!.sessionTimeOut
            val timer = SessionTimer()
            timer.start(
                sessionTimeOutTime,
                10
            ) {
                ConfigBeans.getInstance().sessionManager.logoutUserWithoutRedirect()
                try {
                    GlobalDialogFragment.showLoadingProgress(supportFragmentManager,
                    null,
                    getString(R.string.session_time_out_msg),
                    GlobalDialogFragment.ProgressDialogType.UserMessage,
                    { dialog ->
                        ConfigBeans.getInstance().sessionManager.logoutUserWithRedirect()
                        ConfigBeans.getInstance().sessionManager.logoutUserWithoutRedirect()
                    },
                    false,
                    true)
                } catch (e: Exception) {
                    Log.e("MAIN_ACTIVITY_NEW_DESIGN_TAG", e.message.toString())
                }
            }
        }
    }

    /**
     * Also empty, so a key and bundle passed here are ignored.
     */
    override fun switchContentAndSetMenuPos(key: String?, b: Bundle?) {
    }
}
