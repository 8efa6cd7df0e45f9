/*
 * Runs the login screen: after a tutorial or a phone-state permission gate it shows either a
 * username and password form or, once the token is migrated locally, a PIN fragment with optional
 * biometric login. Every login path first asks the server for the user's auth rule through
 * UserAuthRuleListener, which records migration and device state and then leads to a LoginRequest
 * handled by LoginRequestListener. A successful login goes through checkResult, which may stop on
 * a mandatory update or a device popup before choosing the tutorial, migration, QR camera, terms
 * or main screen. Session, token and preference state is shared through ConfigBeans,
 * TokenPreferences and shared preferences, and the tokenMigrationStarted flag keeps the migration
 * screen from being launched twice. The screen also drives the NFC payment button from wallet
 * events and restarts itself on a language change.
 */
package com.alvador.fibank.ui.login

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.MwCardInfo
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.data.userinfo.UserInfo
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.digitalcards.DigitalCard
import com.alvador.fibank.etoken.api.GetUserAuthRule
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.etoken.ui.view.TokenActivity
import com.alvador.fibank.etoken.ui.view.otp.Keyboard
import com.alvador.fibank.etoken.ui.view.otp.PasswordField
import com.alvador.fibank.exception.MessageStatusException
import com.alvador.fibank.exception.NotAuthorizedException
import com.alvador.fibank.sybeTra.WalletError
import com.alvador.fibank.sybeTra.WalletListener
import com.alvador.fibank.sybeTra.WalletListener.WalletTransactionEvent
import com.alvador.fibank.permissions.OnPermissionsResponseListener
import com.alvador.fibank.permissions.PermissionsProvider
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.ResourceAccessException
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.MessageStatusRequestListener
import com.alvador.fibank.rest.request.ebank.LoginRequest
import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.SoftKeyboardStateHelper
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.UserMessage
import com.alvador.fibank.ui.dlg.AlertDialogFragment
import com.alvador.fibank.ui.dlg.AlertDialogFragment.AlertDialogFragmentListener
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.dlg.SingleChoiceDialog
import com.alvador.fibank.ui.expandablemenu.MenuElement
import com.alvador.fibank.ui.expandablemenu.OnMenuItemSelectListener
import com.alvador.fibank.ui.fingerprint.fragment.LoginAndSigningPolicyFragment
import com.alvador.fibank.ui.fingerprint.utils.CustomLoginDialog
import com.alvador.fibank.ui.fingerprint.utils.ETokenGlobals
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils
import com.alvador.fibank.ui.login.PinLoginFragment.ActionType
import com.alvador.fibank.ui.loginmenu.LoginMenuFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginTutorial.views.activity.LoginTutorialActivity
import com.alvador.fibank.ui.nfc.DigitalCardsUtils
import com.alvador.fibank.ui.notificationAuth.NotificationAuthorizationActivity
import com.alvador.fibank.ui.onboarding.OnBoardingActivity
import com.alvador.fibank.ui.prefs.OnLanguageChangeListener
import com.alvador.fibank.ui.registration.steps.ForgottenPasswordActivity
import com.alvador.fibank.ui.registration.steps.OfficeActivity
import com.alvador.fibank.ui.servsync.ServerSyncManager
import com.alvador.fibank.ui.tutorial.TutorialActivity
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialog
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialogListener
import com.alvador.fibank.util.DeviceParameters
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.UpdateChecker

import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * Acts as the listener for its own views, the digital wallet, permission results, dialogs,
 * language and menu callbacks and the PIN fragment, so most flows re-enter through the overrides
 * below rather than through direct calls.
 */
class LoginActivity : BaseActivity(), View.OnClickListener, WalletListener,
    OnPermissionsResponseListener, SingleChoiceDialog.SingleChoiceDialogListener,
    OnLanguageChangeListener, OnMenuItemSelectListener, SwitchContentListener,
    FingerprintDialogListener, PinLoginFragment.PinLoginFragmentListener {

    private lateinit var toolbar: View
    private var buttonsContainer: View? = null
    private lateinit var shadowLine: View

    private var etUsername: EditText? = null
    private var etPassword: EditText? = null

    /**
     * Timer started when error dialogs are dismissed; cancelled in onDestroy so its onFinish does
     * not run after the activity is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    private lateinit var acceptGDPR: CheckBox
    private lateinit var fabImageBtn: ImageButton

    private lateinit var loginContainer: DrawerLayout
    private lateinit var link: TextView

    private lateinit var systemList: Array<String>
    private var systemType: SystemType? = null

    /**
     * Set once in loadAndSetProperties from the wallet's device check; every later show or hide of
     * the NFC button is gated on it.
     */
    private var isNfcFriendly = false
    /**
     * True when the launch intent carried a screenName extra; startMainActivity then forwards all
     * launch extras to the main screen.
     */
    private var pushFlag = false
    /**
     * Set after the first permission rationale is handled, so a second rationale request closes
     * the app instead of asking again.
     */
    private var accessDenied = false
    /**
     * Defers the rationale dialog while the activity is stopped; onResume shows it and clears the
     * flag.
     */
    private var showRationale = false

    /**
     * Credentials captured from the form when the login button is clicked; they are kept for
     * loginForMigration, which runs only after the auth rule reply arrives.
     */
    private var username: String? = null
    private var password: String? = null
    private var selectedSystemId: String? = null
    private var backgroundDrawable: Drawable? = null

    /**
     * Casts this activity to PermissionsProvider when the instance is built, so the activity must
     * implement that interface, for example through BaseActivity, or creation fails with a
     * ClassCastException.
     */
    private val permissionsProvider = this as PermissionsProvider

    /**
     * Read from the firstShown extra, default true; true makes back press close the task, false
     * sends the user to onboarding. A PIN reset sets it to false.
     */
    private var firstShownFlag = true

    private var isNeedNewRefreshToken = false

    /**
     * Null until an auth rule reply sets it; true when the server's rule value exceeds 100.
     * Branches test == true or == false, so null takes neither.
     */
    private var isUserMigrated: Boolean? = null
    /**
     * Held so onPause can dismiss it and loginProcessFingerprint can read the action type the
     * dialog carried.
     */
    private var fingerDialog: FingerprintDialog? = null

    /**
     * Guards against starting ClientMigrationActivity twice during a login flow; onActivityResult
     * clears it, except after a successful OTP registration, where it stays set.
     */
    private var tokenMigrationStarted = false
    /**
     * Set when a fingerprint success starts a login; a MessageStatusException failure on the
     * refresh-token method then blocks biometric login and clears it.
     */
    private var isFingerprintLoginAttempt = false

    companion object {
        const val SYSTEM_ID_KEY = "system_id"
        const val USER_INFO_KEY = "user_info"
        const val REDIRECT_TO = "redirect_to"
        private const val RIGHT_DRAWER_TAG = "right_drawer_tag"
        private const val PERMISSION_RATIONALE_TAG = "prmsn_rtnl"
        private const val PERMISSION_EXPLANATION_TAG = "prmsn_expln"
        const val FINGERPRINT_FEATURE_TAG = "fingerprint_feature_tag"
        const val PINT_KEY = "pint"
        const val firstShown = "firstShown"
        private const val TOKEN_REQUEST_CODE_OFFLINE = 20
        const val TOKEN_REQUEST_CODE_ONLINE = 10
        /**
         * Request code used when starting ClientMigrationActivity; onActivityResult here reacts to
         * this code alone.
         */
        const val OTP_REGISTRATION_CODE = 40
        const val PINT_REGISTRATION_CODE = 30
        const val LOGIN_NOT_AUTH_DEVICE_POPUP_TAG = "login_not_auth_device_popup_tag"
        const val loginAttemptIsSuccessful = "loginAttemptIsSuccessful"
        const val IS_BIOMETRY_SUCCESSFULL = "isBiometrySuccessfull"
        const val IS_USER_LOGGEDOUT = "isUserLoggedout"

        const val IS_ALREADY_MIGRATED_KEY = "is_already_migrated"
        /**
         * Shared by every instance and replaced in each onCreate; checkResult and
         * startMigrationProcess read its update status, so onCreate must have run first.
         */
        lateinit var updateChecker: UpdateChecker


        /**
         * Saves the capitalized first name of the current customer in SharedPreferences
         * when the logged user is the one whose credentials are in the keystore
         */
        @JvmStatic
        fun saveFirstName(applicationContext: Context) {
            ConfigBeans.getInstance().sessionManager.currentCust.fullName

            // Only the keystore owner's name is stored, and performBiometricLogin shows this
            // stored value as the username in the fingerprint dialog.
            if (currentUserIsOriginal(applicationContext)) {
                val textToDisplay = ConfigBeans.getInstance().sessionManager.currentCust.firstNameLocalized
                val lowerName = textToDisplay.lowercase(Locale.getDefault())
                // Lowercases the whole name, then uppercases the first character, e.g. "aBC"
                // becomes "abc" and then "Abc". The name needs at least one character for
                // substring(0, 1).
                val fName = lowerName
                    .substring(0, 1)
                    .uppercase(Locale.getDefault()) + lowerName
                    .substring(1)

                FibPrefsManager.putString(
                    applicationContext,
                    "user_first_name",
                    fName,
                )
            }
        }


        /**
         * Compares the saved login username with the one stored with the keystore credentials;
         * keystore_username defaults to the login username, so a device with no keystore entry
         * counts as the original user, and two missing values also compare equal.
         */
        fun currentUserIsOriginal(applicationContext: Context): Boolean {
            val loginUsername =
                FibPrefsManager.getPreferences(applicationContext)
                    .getString("login_username", null)
            val keystoreUsername =
                FibPrefsManager.getPreferences(applicationContext)
                    .getString("keystore_username", loginUsername)
            return loginUsername == keystoreUsername
        }

    }

    /**
     * Sets up the window and content, starts the update check, then either launches the tutorial
     * or runs the phone-state permission gate that leads to continueToLoginScreen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resets the app-wide active_operation flag each time the login screen is created;
        // startMigrationActivity resets it as well.
        FibPrefsManager.putBoolean(
            FibApplication.getAppContext(),
            "active_operation",
            false,
        )

        firstShownFlag = intent.getBooleanExtra(firstShown, true)

        // From Android 11 the layout draws behind the system bars, and the insets listener below
        // supplies the margins instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }


        systemList = resources.getStringArray(R.array.login_system_id)
        setContentView(R.layout.login_activity_nfc)

        // Must be assigned before any login result arrives, because checkResult reads the update
        // status from this shared instance.
        updateChecker = UpdateChecker()
        updateChecker.checkUpdate(this)


        // Runs before the permission branch, so isNfcFriendly and the NFC button are set even when
        // the tutorial is launched.
        loadAndSetProperties()

        //region Notification view
        if (intent.getBooleanExtra("isThereNotification", false)) {
            // Forwards the notification type and document id to the authorization screen, which is
            // started on top of the login screen.
            val notificationIntent = Intent(applicationContext, NotificationAuthorizationActivity::class.java).apply {
                putExtra("type", intent.extras?.getString("type"))
                putExtra("NOTIFS_DOCID", intent.extras?.getString("NOTIFS_DOCID"))
            }
            startActivity(notificationIntent)
        }


        //endregion


        if (FibPrefsManager.getPreferences(this).getBoolean("first_run_migrated", true)) {
            // first_run_migrated defaults to true, so a fresh install goes to the tutorial;
            // onStart writes false once the token is migrated locally, after which the permission
            // path runs instead.
            TutorialActivity.startTutorial(this, 5, firstShownFlag)

        } else {
            // Request phone state permission
            if (ActivityCompat.checkSelfPermission(FibApplication.getAppContext(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Without READ_PHONE_STATE the explanation dialog is shown; its positive button
                // requests the permission and the answer comes back through the
                // OnPermissionsResponseListener overrides.
                showPermissionWithAdditionalDialog(
                    PERMISSION_EXPLANATION_TAG,
                    R.string.phone_state_permission_rationale_dlg_msg,
                )
            } else {
                // Permission has already been granted
                if (!tokenMigrationStarted) {
                    // Called directly with an empty array to reuse the granted path, guarded by
                    // tokenMigrationStarted.
                    onPermissionsGranted(arrayOf())
                }
                // Reinitializes the wallet with the application only when the permission was
                // already held; onPermissionsGranted covers the request path.
                ConfigBeans.getInstance().digitalCardsWallet.reInitialize(application)
            }
        }


        // On API 30 and above the listener handles IME and navigation bar insets itself: the root
        // gets the IME insets as margins, e.g. a 900 px keyboard gives the root a 900 px bottom
        // margin.
        if (Build.VERSION.SDK_INT >= 30) {
            findViewById<RelativeLayout>(R.id.root).setOnApplyWindowInsetsListener { _, _ ->
                val insetNavAndStatus =
                    findViewById<RelativeLayout>(R.id.root).rootWindowInsets.getInsets(
                        WindowInsets.Type.ime(),
                    )

                findViewById<RelativeLayout>(R.id.root)
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(
                            insetNavAndStatus.left,
                            insetNavAndStatus.top,
                            insetNavAndStatus.right,
                            insetNavAndStatus.bottom,
                        )
                    }

                var additionalBottomPadding = 0

                // Without an IME inset, keep the content above the navigation bar
                if (insetNavAndStatus.bottom == 0) {
                    // With the keyboard hidden the IME bottom is 0, so the navigation bar height,
                    // say 48 px, becomes the bottom margin of the buttons and PIN containers; with
                    // the keyboard shown it stays 0 because the root margin already lifts the
                    // content.
                    val pair = getWindowManager().currentWindowMetrics.windowInsets.getInsets(
                        WindowInsetsCompat.Type.navigationBars(),
                    )
                    additionalBottomPadding = pair.bottom
                }
                buttonsContainer?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, additionalBottomPadding)
                }
                findViewById<FrameLayout>(R.id.migrationContainer)?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, additionalBottomPadding)
                }

                // Returns insets holding only the IME type, so the views below receive no
                // navigation or status bar insets from this listener.
                val insetsIme = WindowInsets.Builder()
                    .setInsets(WindowInsets.Type.ime(), insetNavAndStatus)
                    .build()
                insetsIme
            }
        }
    }

    /**
     * Enables the wallet's permission-dependent work and continues to the form; onCreate also
     * calls it directly when the permission was already granted.
     */
    override fun onPermissionsGranted(permissions: Array<String>) {
        ConfigBeans.getInstance().digitalCardsWallet.onPermissionsGranted()
        continueToLoginScreen()
    }


    /**
     * A refusal goes through onBackPressed, which opens onboarding or finishes the task depending
     * on firstShownFlag.
     */
    override fun onPermissionsNotGranted(permissions: Array<String>) {
        onBackPressed()
    }


    /**
     * The first request shows the rationale dialog and sets accessDenied; the next one, including
     * the dialog's own cancel button, which calls back here, closes the task. While stopped, the
     * dialog is deferred to onResume.
     */
    override fun onPermissionsRationaleRequired(permissions: Array<String>) {
        if (isStopped) {
            showRationale = true
        } else {
            if (!accessDenied) {
                // Rationale for the phone state permission should be shown
                showPermissionRationaleDialog(PERMISSION_RATIONALE_TAG, R.string.cant_use_this_app)
            } else {
                finishAffinity()
            }
            accessDenied = true
        }
    }


    override fun onStart() {
        super.onStart()
        // Subscribed here and unsubscribed in onStop, so wallet events update the NFC button only
        // between start and stop.
        ConfigBeans.getInstance().digitalCardsWallet.subscribe(this)

        // Once the token is migrated locally the tutorial flag is written false, so onCreate skips
        // the tutorial on later launches.
        if (TokenPreferences.isMigratedLocal) {
            FibPrefsManager.putBoolean(
                this, "first_run_migrated",
                !TokenPreferences.isMigratedLocal,
            )
        }
        TokenPreferences.username
        // A locally migrated user not in reset state sees the PIN fragment in migrationContainer,
        // while the password form is hidden.
        if (TokenPreferences.isMigratedLocal && !TokenPreferences.isInResetState) {
            hideSoftKeyboard()

            // Biometry is offered in the fragment only when the device supports fingerprint and
            // the login method is REFRESH_TOKEN, the same test tryPerformBiometricLogin uses.
            val fragment = PinLoginFragment(
                this,
                isBiometryEnabled = FingerprintBranchUtils.getPhoneFingerprintSupportStatus(applicationContext) == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED
                    && TokenPreferences.loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN,
            )
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            findViewById<FrameLayout>(R.id.migrationContainer).visibility = View.VISIBLE
            findViewById<DrawerLayout>(R.id.login_container).visibility = View.GONE
            // Tagged PinLoginFragment so clearPinFragmentKeyboard can find it later.
            fragmentTransaction.replace(
                findViewById<FrameLayout>(R.id.migrationContainer).id,
                fragment,
                "PinLoginFragment",
            )

            fragmentTransaction.commit()

            // Dark status bar icons on a white bar for the PIN screen; the else branch uses a
            // transparent bar for the form.
            with(WindowCompat.getInsetsController(window, window.decorView)) {
                isAppearanceLightStatusBars = true
            }
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)

            // After an explicit logout the fingerprint prompt is not opened automatically.
            if (!intent.getBooleanExtra(IS_USER_LOGGEDOUT, false)) {
                tryPerformBiometricLogin()
            }
        } else {
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        }
    }

    override fun onPause() {
        super.onPause()

        // Dismissing the fingerprint dialog on pause keeps it from staying up behind other
        // screens; tryPerformBiometricLogin builds a new one on the next start.
        fingerDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()

        countDownTimer?.cancel()
    }


    override fun onResume() {
        super.onResume()

        // Clears the offline biometric-success marker that onFingerprintSuccess sets when there is
        // no connection.
        FibPrefsManager.putBoolean(applicationContext, IS_BIOMETRY_SUCCESSFULL, false)

        if (showRationale) {
            showRationale = false
            showPermissionRationaleDialog(PERMISSION_RATIONALE_TAG, R.string.cant_use_this_app)
        }
    }

    override fun onStop() {
        super.onStop()

        ConfigBeans.getInstance().digitalCardsWallet.unsubscribe(this)
    }

    /**
     * After the default back handling, a screen not opened as the first screen returns to
     * onboarding; otherwise finishAffinity closes this activity and those below it in the task
     * with the same affinity.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (!firstShownFlag) {
            startActivity(Intent(this, OnBoardingActivity::class.java))
        } else {
            finishAffinity()
        }
    }

    /**
     * Load and set initial properties of the View
     */
    private fun loadAndSetProperties() {
        // checkDevice decides whether the NFC button exists at all on this screen.
        isNfcFriendly = ConfigBeans.getInstance().digitalCardsWallet.checkDevice()
        fabImageBtn = findViewById(R.id.fab)
        setFabImgIcon()
        fabImageBtn.setOnClickListener(this)

        if (isNfcFriendly) {
            val digCardsWallet = ConfigBeans.getInstance().digitalCardsWallet
            val mwCardInfo = digCardsWallet.getDefaultCard()
            val cardData = DigitalCardsUtils.readCardDataFromSharedPrefs()
            // The button shows the card's count only when a default card, stored card data and a
            // fully ready platform are all present; otherwise it keeps the look set by
            // setFabImgIcon.
            if (mwCardInfo != null && cardData != null && digCardsWallet.isMwPlatformFullyReady()) {
                setupRedButton(mwCardInfo.sukCount)
            }
        } else {
            fabImageBtn.visibility = View.GONE
        }

        window.setBackgroundDrawable(resources.getDrawable(R.drawable.img_bg_onboarding))
        setMenu()

        // Marks launches that carry a screen name so their extras reach MainActivity after login.
        if(intent!=null && intent.extras!=null && intent.extras!!.getString("screenName")!=null){
            pushFlag = true
        }
    }

    private fun setFabImgIcon() {
        val mwCardsCount = ConfigBeans.getInstance().digitalCardsWallet.getCards().size
        val defaultEmulCard = ConfigBeans.getInstance().digitalCardsWallet.getDefaultCard()
        val cardData = DigitalCardsUtils.readCardDataFromSharedPrefs()

        // Swaps the icon only when at least one card, a default card and stored card data all
        // exist; setupRedButton may replace it later.
        if (mwCardsCount == 0 || defaultEmulCard == null || cardData == null) {
            return
        } else {
            fabImageBtn.setImageResource(R.drawable.ic_fab_nfc_white)
        }
    }

    /**
     * Puts LoginMenuFragment into the right_drawer container under RIGHT_DRAWER_TAG.
     */
    private fun setMenu() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.right_drawer, LoginMenuFragment(), RIGHT_DRAWER_TAG)
        fragmentTransaction.commit()
    }

    /**
     * Rationale dialog that back or an outside touch cannot dismiss: the user either requests
     * again or cancels, and cancel calls onPermissionsRationaleRequired.
     */
    private fun showPermissionRationaleDialog(tag: String, message: Int) {
        if (supportFragmentManager != null && supportFragmentManager
                .findFragmentByTag(tag) != null
        ) {
            return  // dialog already showing
        }
        val dlg = AlertDialogFragment()
        dlg.message = getString(message)
        dlg.isCancelable = false
        dlg.setFragmentListener(
            object : AlertDialogFragmentListener {
                override fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?) {
                    permissionsProvider.requestPermissions(
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        this@LoginActivity,
                        false,
                    )
                }

                override fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?) {
                    onPermissionsRationaleRequired(arrayOf(""))
                }
            },
        )
        supportFragmentManager?.let { dlg.show(it, tag) }
    }

    /**
     * First explanation shown from onCreate; cancelling leads to the final dialog from
     * showPermissionDialogAfterCancellation rather than closing at once.
     */
    private fun showPermissionWithAdditionalDialog(tag: String, message: Int) {
        if (supportFragmentManager != null && supportFragmentManager
                .findFragmentByTag(tag) != null
        ) {
            return  // dialog already showing
        }
        val dlg = AlertDialogFragment()
        dlg.message = getString(message)
        dlg.isCancelable = false
        dlg.setFragmentListener(
            object : AlertDialogFragment.AlertDialogFragmentListener {
                override fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?) {
                    permissionsProvider.requestPermissions(
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        this@LoginActivity,
                        false,
                    )
                }

                override fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?) {
                    showPermissionDialogAfterCancellation(
                        PERMISSION_RATIONALE_TAG,
                        R.string.cant_use_this_app,
                    )
                }
            },
        )
        supportFragmentManager?.let { dlg.show(it, tag) }
    }

    /**
     * Last dialog of the chain, shown under the rationale tag passed by its caller, so an open
     * rationale dialog suppresses it; cancel closes the task with finishAffinity.
     */
    private fun showPermissionDialogAfterCancellation(tag: String, message: Int) {
        if (supportFragmentManager != null && supportFragmentManager
                .findFragmentByTag(tag) != null
        ) {
            return  // dialog already showing
        }
        val dlg = AlertDialogFragment()
        dlg.message = getString(message)
        dlg.isCancelable = false
        dlg.setFragmentListener(
            object : AlertDialogFragment.AlertDialogFragmentListener {
                override fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?) {
                    permissionsProvider.requestPermissions(
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        this@LoginActivity,
                        false,
                    )
                }

                override fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?) {
                    finishAffinity()
                }
            },
        )
        supportFragmentManager?.let { dlg.show(it, tag) }
    }

    /**
     * Prepares the form after the phone-state gate: asks for notifications on Android 13 and
     * later, clears stale session data, loads the default card and wires up the views.
     */
    private fun continueToLoginScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check notification permission
            if (ActivityCompat.checkSelfPermission(FibApplication.getAppContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The result is delivered to this activity as the permission listener.
                permissionsProvider.requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    this,
                    false
                )
            }
        }

        with(ConfigBeans.getInstance().sessionManager) {
            // Clear stale session data when there is no active session
            if (!isLoggedInPublic && !isLoggedIn) {
                clearData()
            }
        }
        if (isNfcFriendly) {
            ConfigBeans.getInstance().digitalCardsWallet.loadDefaultCard()
        }


        // setup must run before softKeyboardEvent, because the keyboard callbacks use toolbar,
        // loginContainer and shadowLine, which setup assigns.
        setup()

        softKeyboardEvent()
    }



    // region onClick functions
    private fun tryPerformBiometricLogin() {
        // Mirrors the biometry test used for PinLoginFragment, so the prompt opens only when the
        // fragment also offers biometry.
        val loginMethod = TokenPreferences.loginMethod

        if (FingerprintBranchUtils.getPhoneFingerprintSupportStatus(applicationContext) == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED
            && loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN
        ) {
            performBiometricLogin()
        }
    }

    /**
     * Fills a missing refresh token and PIN from the current session, then saves either the
     * refresh token or the PIN in the fingerprint helper, and records which username owns them.
     */
    private fun saveCredentialsToKeystore(pint: String) {
        if (TokenPreferences.refreshToken == null && TokenPreferences.isMigratedLocal) {
            TokenPreferences.refreshToken =
                ConfigBeans.getInstance().oauth2Manager.refreshTokenForUser
            TokenPreferences.pint = pint
        }
        val fh = FingerprintBranchUtils.buildFingerprintHelper()

        // A migrated user who owns the keystore gets the refresh token saved; anyone else gets the
        // PIN saved as the password.
        if (isUserMigrated == true && TokenPreferences.isMigratedLocal && currentUserIsOriginal(
                applicationContext,
            )
        ) {
            fh.setRefreshToken(
                applicationContext,
                null,
                ConfigBeans.getInstance().oauth2Manager.refreshTokenForUser,
            )
        } else {
            fh.setPassword(applicationContext, null, pint)
        }
        saveFirstName(applicationContext)

        // Writing keystore_username makes currentUserIsOriginal return true for this username on
        // later logins.
        FibPrefsManager.getPreferences(applicationContext).edit()
            .putString("keystore_username", username).apply()
    }

    /**
     * Opens the fingerprint dialog for a locally migrated user with a stored refresh token; the
     * actionType travels in the dialog and is read back in loginProcessFingerprint.
     */
    private fun performBiometricLogin(actionType: ActionType = ActionType.LOGIN) {
        val hasPasswordUpdated =
            FibPrefsManager.getPreferences(applicationContext).getBoolean("login_pass_update_flag", false)

        // login_pass_update_flag is set when a fingerprint refresh-token login fails with a server
        // message, and blocks the prompt while it stays set.
        if (hasPasswordUpdated) {
            return
        }

        // Without a migrated token the dialog is null and the calls below do nothing, so no prompt
        // appears.
        fingerDialog = if (TokenPreferences.isMigratedLocal && (TokenPreferences.refreshToken != null)) {
            FingerprintDialog.createDialogForLogin(
                true,
                false,
                false,
                TokenPreferences.refreshToken,
            )
        } else {
            null
        }

        //This name will be displayed as username when showing dialog
        val firstName = FibPrefsManager.getPreferences(applicationContext)
            .getString("user_first_name", null)

        fingerDialog?.setDialogUsername(firstName)

        fingerDialog?.setUniqueObjectActionType(actionType)
        fingerDialog?.show(supportFragmentManager, FingerprintDialog.TAG)
    }

    /**
     * Binds the form views and click listeners; it runs from continueToLoginScreen, so the
     * lateinit views it assigns exist only after that call.
     */
    private fun setup() {


        loginContainer = findViewById<View>(R.id.login_container) as DrawerLayout
        backgroundDrawable = loginContainer.background
        shadowLine = findViewById(R.id.login_shadow_line)

        findViewById<View>(R.id.drawer_button).setOnClickListener(this)
        toolbar = findViewById(R.id.login_toolbar)

        buttonsContainer = findViewById(R.id.buttons_container)
        // Drawable alpha runs from 0 to 255, so 180 and 220 leave these backgrounds partly
        // see-through; softKeyboardIsDown applies 220 again after swapping the drawable.
        findViewById<TextView>(R.id.line1).background.alpha = 180
        buttonsContainer!!.background.alpha = 220

        findViewById<View>(R.id.btn_login_bg).setOnClickListener(this)
        findViewById<View>(R.id.requests).setOnClickListener(this)
        findViewById<View>(R.id.help).setOnClickListener(this)
        findViewById<View>(R.id.backButton).setOnClickListener(this)
        findViewById<Button>(R.id.btn_lang_bg).setOnClickListener(this)
        findViewById<Button>(R.id.forgotten_password_btn).setOnClickListener(this)
        findViewById<Button>(R.id.btn_products).setOnClickListener(this)

        acceptGDPR = findViewById(R.id.terms_check_box_in_login)
        link = findViewById(R.id.terms_link)

        link.movementMethod = LinkMovementMethod.getInstance()

        etUsername = findViewById<FloatLabelEditText>(R.id.et_username).getEditText()
        etPassword = findViewById<FloatLabelEditText>(R.id.et_password).getEditText()
        findViewById<FloatLabelEditText>(R.id.et_username).setEditTextState(
            FloatLabelEditText.EditTextState.Normal,
        )
        findViewById<FloatLabelEditText>(R.id.et_password).setEditTextState(
            FloatLabelEditText.EditTextState.Normal,
        )

        // The saved username fills the field only when the user chose to save it and a value
        // exists; loginForMigration writes login_username on each attempt.
        val usernameHolder =
            FibPrefsManager.getPreferences(this).getString("login_username", null)
        if (FibPrefsManager.getPreferences(this).getBoolean(
                "save_login_username",
                false,
            ) &&
            usernameHolder != null
        ) {
            etUsername?.setText(usernameHolder)
        } else if (!TokenPreferences.isMigratedLocal) {
        }
    }

    /**
     * loginContainer is assigned in setup, so both drawer helpers need setup to have run; each
     * checks the drawer state first, so repeated calls change nothing.
     */
    fun closeDrawer() {
        if (loginContainer.isDrawerOpen(GravityCompat.END)) {
            loginContainer.closeDrawer(GravityCompat.END)
        }
    }

    private fun openDrawer() {
        if (!loginContainer.isDrawerOpen(GravityCompat.END)) {
            loginContainer.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Shows the terms message with an OK button and returns false when the GDPR box is unchecked;
     * the caller then stops the login.
     */
    private fun areTermsAccepted(): Boolean {
        // The terms and conditions must be accepted

        if (!acceptGDPR.isChecked) {
            GlobalDialogFragment.showLoadingProgress(
                supportFragmentManager,
                null,
                getString(R.string.terms_and_conditions_message),
                GlobalDialogFragment.ProgressDialogType.UserMessage,
                { },
                getString(R.string.ok_for_bg_qa),
            )
            return false
        }
        return true
    }

    /**
     * Routes clicks from every view this activity registered in loadAndSetProperties and setup.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fab -> {
                val sessionManager = ConfigBeans.getInstance().sessionManager
                // A public session is created before the fast-payment flow, which runs without a
                // login.
                sessionManager.createPublicSession()

                DigitalCardsUtils.handleFastPaymentButtonClick(this, null)
            }

            R.id.btn_lang_bg -> {
                // lang_descr defaults to "-1", which matches no entry, so getPrefsPosition returns
                // -1.
                val currentLang =
                    getPrefsPosition(
                        FibPrefsManager.getPreferences(this).getString("lang_descr", "-1"),
                        R.array.language,
                    )

                // Toggles between the first two languages: position 0 becomes 1, and any other
                // position, including -1, becomes 0.
                val langIndex = if (currentLang == 0) 1 else 0

                val setLangIso2 = resources.getStringArray(R.array.language_iso2)
                val setLang = resources.getStringArray(R.array.language)

                DeviceParameters.setISO2Language(this, setLangIso2[langIndex])

                FibPrefsManager.putString(this, "lang_descr", setLang[langIndex])
                onLanguageChange(setLangIso2[langIndex])
            }

            R.id.btn_login_bg -> {
                systemType = SystemType.MyFibank
                // The fields are read here but validated only later in loginForMigration, after
                // the auth rule reply.
                username = etUsername?.text.toString()
                password = etPassword?.text.toString()

                // Online logins first fetch the user's auth rule; offline shows a connection
                // message and sends nothing.
                if (FibUtilities.isOnline()) {
                    callAuthRule()
                } else {
                    ProgressDialogFragment.showLoadingProgress(
                        supportFragmentManager,
                        getString(R.string.connection_problem_title),
                        getString(R.string.connection_problem_message),
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        null,
                        false,
                        true,
                    )
                }
            }

            R.id.forgotten_password_btn -> {
                startActivity(
                    Intent(
                        this,
                        ForgottenPasswordActivity::class.java,
                    ),
                )
            }

            R.id.help -> {
                startActivity(Intent(this, OfficeActivity::class.java))
            }

            R.id.requests, R.id.drawer_button -> {
                openDrawer()
            }

            R.id.btn_products -> {
                openDrawer()
            }

            R.id.backButton -> {
                onBackPressed()
            }
        }
    }

    /**
     * Sends GetUserAuthRule for the typed username with MIGRATION_PROCESS, whose success handler
     * calls loginForMigration; TokenPreferences.username is updated before the request.
     */
    private fun callAuthRule() {
        val activity = this
        val checkRequestListenerMigration = UserAuthRuleListener(activity, LoginRequestTypeProcess.MIGRATION_PROCESS)
        checkRequestListenerMigration.showProgressDialog()

        TokenPreferences.username = username
        RestManager.execute(GetUserAuthRule(username!!), checkRequestListenerMigration)
    }

    /**
     * Linear search for key in the string array; returns the first matching index, or -1 when key
     * is null or absent.
     */
    private fun getPrefsPosition(key: String?, stringArrayId: Int): Int {
        val languageDescr = resources.getStringArray(stringArrayId)
        for (i in languageDescr.indices) {
            if (key == languageDescr[i]) {
                return i
            }
        }
        return -1
    }

    //region login with Pin
    private fun loginWithRefreshToken(refreshToken: String?, actionType: ActionType = ActionType.LOGIN) {
        // Logs in with a stored refresh token instead of a password; the listener keeps actionType
        // so checkResult can open the QR camera for SCAN_QR.
        val activity = this
        val listener = LoginRequestListener(activity)
        listener.showProgressDialog()
        listener.actionType = actionType
        // The last argument is true only for SCAN_QR.
        val req = LoginRequest(
            refreshToken,
            null,
            activity,
            actionType == ActionType.SCAN_QR,
        )

        RestManager.execute(req, listener)
    }

    /**
     * Validates the form and sends a username and password LoginRequest; isForSavingKeys comes
     * from the auth rule reply and makes a successful login open the migration screen marked as
     * already migrated.
     */
    fun loginForMigration(isForSavingKeys: Boolean = false) {
        hideSoftKeyboard()

        // The username is saved and set on TokenPreferences before validation, so even a rejected
        // attempt replaces the stored login_username.
        FibPrefsManager.putString(this, "login_username", username)
        TokenPreferences.username = username

        // Check for missing input fields
        if (FibUtilities.isEmpty(username) && !password.isNullOrEmpty()) {
            // Three cases stop before any request: empty username with a password (invalid
            // username, OK button), both empty (invalid username, retry button), and a username
            // with an empty password (invalid password, retry button).
            GlobalDialogFragment.showLoadingProgress(
                supportFragmentManager,
                null,
                getString(R.string.usr_vld_invalid_usrname),
                GlobalDialogFragment.ProgressDialogType.UserMessage,
                { },
                getString(R.string.ok_for_bg_qa),
            )

            return
        } else if (FibUtilities.isEmpty(username) && password.isNullOrEmpty()) {
            GlobalDialogFragment.showLoadingProgress(
                supportFragmentManager,
                null,
                getString(R.string.usr_vld_invalid_usrname),
                GlobalDialogFragment.ProgressDialogType.UserMessage,
                { },
                getString(R.string.retry),
            )
            return
        } else if (!FibUtilities.isEmpty(username) && password.isNullOrEmpty()) {
            GlobalDialogFragment.showLoadingProgress(
                supportFragmentManager,
                null,
                getString(R.string.usr_vld_invalid_pswrd),
                GlobalDialogFragment.ProgressDialogType.UserMessage,
                { },
                getString(R.string.retry),
            )
            return
        }

        // The terms and conditions must be accepted

        if (!areTermsAccepted()) {
            return
        }

        val activity = this
        val listener = LoginRequestListener(activity)

        listener.isForSavingKeys = isForSavingKeys
        // PinReset is used while TokenPreferences is in reset state, which a RESET_PIN action or
        // the terms dialog sets; otherwise the type is Login.
        val type = if (TokenPreferences.isInResetState) {
            LoginRequest.LoginType.PinReset
        } else {
            LoginRequest.LoginType.Login
        }

        listener.showProgressDialog()

        val req = LoginRequest(
            username = username,
            password = password,
            systemId = null,
            fragmentActivity = activity,
            loginType = type,
        )
        RestManager.execute(req, listener)
    }

    /**
     * Builds the main screen arguments: the selected system id, an optional redirect target and,
     * for push launches, every launch extra.
     */
    private fun startMainActivity(redirectTo: String?) {
        val args = Bundle()
        args.putString(SYSTEM_ID_KEY, selectedSystemId)
        if (redirectTo != null) {
            args.putString(REDIRECT_TO, redirectTo)
        }
        if(pushFlag)
        {
            args.putAll(intent.extras);
        }
        MainActivity.startActivity(this, args)
    }

    /**
     * Clears the form so the credentials are not left on screen, then starts migration for a
     * result handled in onActivityResult under OTP_REGISTRATION_CODE.
     */
    private fun startMigrationActivity(isAlreadyMigrated: Boolean) {
        etUsername?.setText(null)
        etPassword?.setText(null)

        val intent = Intent(this, ClientMigrationActivity::class.java)
        if (isAlreadyMigrated) {
            intent.putExtra(IS_ALREADY_MIGRATED_KEY, isAlreadyMigrated)
        }
        FibPrefsManager.putBoolean(
            FibApplication.getAppContext(),
            "active_operation",
            false,
        )
        startActivityForResult(intent, OTP_REGISTRATION_CODE)
    }

    /**
     * Handles a successful login: a mandatory update, the popup for a
     * non-authorized device and the move to the next screen
     */
    private fun checkResult(isForSavingKeys: Boolean = false, actionType: ActionType) {
        val cust = ConfigBeans.getInstance().sessionManager.userInfo

        if (ConfigBeans.getInstance().sessionManager.userInfo != null &&
            ConfigBeans.getInstance().sessionManager.userInfo.appUpdateModalEnbl != null &&
            ConfigBeans.getInstance().sessionManager.userInfo.appUpdateModalEnbl == "Y"
        ) {
            // A mandatory update ends the flow: the session is cleared and the dialog's OK opens
            // the store, so no next screen is chosen.
            if (updateChecker.getUpdateStatus() == UpdateChecker.UpdateStatus.MANDATORY) {
                // Delete the session and go to the store on OK
                ConfigBeans.getInstance().sessionManager.clearDataAndLogout()
                ProgressDialogFragment.showLoadingProgress(
                    supportFragmentManager,
                    null,
                    getString(R.string.new_version_message),
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    { goToStore() },
                )
                return
            }
        }

        // The device counts as authorized unless the user info carries a message, in which case
        // both message branches below set the flag to false.
        ETokenGlobals.IS_DEVICE_AUTHORIZED = true
        ETokenGlobals.IS_DEVICE_AUTHORIZED = true

        // Show the message for a non-authorized device unless the user has disabled it
        if (cust.message != null && FibUtilities.hasValue(cust.message) &&
            FibPrefsManager.getPreferences(this).getBoolean("show_non_auth_device_popup", true)
        ) {
            // The popup shows the server message with a disable option; its cancel button stores
            // the opt-out and continues with tryShowFingerprintFeatureDialog only, while OK also
            // runs startMigrationProcess.
            val dlg = CustomLoginDialog()
                .apply {
                    setMsg(cust.message)
                    setmsgExtra(this@LoginActivity.resources.getString(R.string.disable_popup_msg))
                    setCancelClickListener {
                        FibPrefsManager.putBoolean(
                            applicationContext,
                            "show_non_auth_device_popup",
                            false,
                        )
                        dismiss()
                        tryShowFingerprintFeatureDialog(cust)
                    }
                    setOkClickListener {
                        dismiss()
                        tryShowFingerprintFeatureDialog(cust)
                        startMigrationProcess(isForSavingKeys, actionType)
                    }
                }
            ETokenGlobals.IS_DEVICE_AUTHORIZED = false
            dlg.show(fragmentManager, LOGIN_NOT_AUTH_DEVICE_POPUP_TAG)
        } else if (FibUtilities.hasValue(cust.message)) {
            // The message is present but the popup was disabled, so the device is marked
            // unauthorized and the flow continues without asking.
            ETokenGlobals.IS_DEVICE_AUTHORIZED = false
            tryShowFingerprintFeatureDialog(cust)
            startMigrationProcess(isForSavingKeys, actionType)
        } else {
            tryShowFingerprintFeatureDialog(cust)
            startMigrationProcess(isForSavingKeys, actionType)
        }
    }

    /**
     * Chooses what follows a login: a user not yet migrated goes to ClientMigrationActivity once;
     * with isForSavingKeys the migration screen opens as already migrated; otherwise SCAN_QR opens
     * the QR camera and a plain login only repeats the mandatory update check.
     */
    private fun startMigrationProcess(isForSavingKeys: Boolean = false, actionType: ActionType) {
        // Compares with false, so a null value from before any auth rule reply falls through to
        // the other branches.
        if (isUserMigrated == false) {
            if (tokenMigrationStarted) {
                return
            }
            // redirectToNextScreen may already have started migration and set the flag, in which
            // case this call returns without a second launch.
            tokenMigrationStarted = true
            startMigrationActivity(isUserMigrated ?: false)
        } else if (isForSavingKeys) {
            startMigrationActivity(true)
        } else {
            if (actionType == ActionType.SCAN_QR) {
                val intent = Intent(this, TokenActivity::class.java)
                intent.putExtra("type", "camera")
                startActivity(intent)
            } else {
                if (ConfigBeans.getInstance().sessionManager.userInfo != null &&
                    ConfigBeans.getInstance().sessionManager.userInfo.appUpdateModalEnbl != null &&
                    ConfigBeans.getInstance().sessionManager.userInfo.appUpdateModalEnbl == "Y"
                ) {
                    if (updateChecker.getUpdateStatus() == UpdateChecker.UpdateStatus.MANDATORY) {
                        // Delete the session and go to the store on OK
                        ConfigBeans.getInstance().sessionManager.clearDataAndLogout()
                        ProgressDialogFragment.showLoadingProgress(
                            supportFragmentManager,
                            null,
                            getString(R.string.new_version_message),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            { goToStore() },
                        )
                    }
                }
            }
        }
    }

    /**
     * OK on this dialog returns from the PIN screen to the password form and clears the locally
     * migrated token data.
     */
    private fun showDiviceWasDeactivatedDialog() {
        GlobalDialogFragment.showLoadingProgress(
            supportFragmentManager,
            getString(R.string.device_deactivation_title),
            getString(R.string.device_deactiovation_message),
            GlobalDialogFragment.ProgressDialogType.UserMessage,
            {
                findViewById<FrameLayout>(R.id.migrationContainer).visibility = View.GONE
                findViewById<DrawerLayout>(R.id.login_container).visibility = View.VISIBLE
                TokenPreferences.clearMigratedData()
            }, getString(R.string.ok_for_bg_qa),
        )
    }

    /**
     * A user flagged for the new design who has not seen onboarding goes to LoginTutorialActivity
     * and this screen finishes; everyone else continues to redirectToNextScreen.
     */
    private fun tryShowFingerprintFeatureDialog(cust: UserInfo) {
        if (cust.userNewMobileDesign == "Y" &&
            !FibPrefsManager.getPreferences(this)
                .getBoolean("is_on_boarding_shown_to_user", false)
        ) {
            startActivity(Intent(this, LoginTutorialActivity::class.java))
            finish()
        } else {
            redirectToNextScreen(cust)
        }
    }

    /**
     * Positive opens the main screen redirected to LoginAndSigningPolicyFragment by class name;
     * cancel continues with the normal next-screen choice using the session's user info.
     */
    private fun getFingerprintFeatureListener(): AlertDialogFragmentListener {
        val listener = object : AlertDialogFragmentListener {
            override fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?) {
                startMainActivity(LoginAndSigningPolicyFragment::class.java.name)
            }

            override fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?) {
                val cust = ConfigBeans.getInstance().sessionManager.userInfo

                redirectToNextScreen(cust)
            }
        }
        return listener
    }

    /**
     * Shows the feature prompt with Cancel and Settings buttons under FINGERPRINT_FEATURE_TAG; the
     * listener decides where each button leads.
     */
    private fun showFingerprintDialog(msg: String, listener: AlertDialogFragmentListener) {
        val featureDlg = AlertDialogFragment()
            .apply {
                message = msg
                cancelBtnMsg = getString(R.string.cancel)
                okBtnMsg = getString(R.string.settings)
                setFragmentListener(listener)
            }
        featureDlg.show(supportFragmentManager, FINGERPRINT_FEATURE_TAG)
    }

    /**
     * When termsCond equals 2 the login continues to the main or migration screen; any other value
     * leads to the terms screen, or to a message and reset state when there is no current
     * customer.
     */
    private fun redirectToNextScreen(cust: UserInfo) {
        if (cust.termsCond == 2) {
            if (isUserMigrated == true && TokenPreferences.isMigratedLocal) {
                // A migrated user with a stored PIN goes straight to the main screen; without one
                // the migration screen opens.
                if (TokenPreferences.pint != null) {
                    startMainActivity(null)
                } else {
                    //OTP migration
                    startMigrationActivity(isUserMigrated ?: false)
                }
            } else {
                // Shares the tokenMigrationStarted guard with startMigrationProcess, which
                // checkResult may call next, so only one migration screen starts.
                if (tokenMigrationStarted) {
                    return
                }
                tokenMigrationStarted = true
                startMigrationActivity(isUserMigrated ?: false)
            }
        } else {
            if (ConfigBeans.getInstance().sessionManager.currentCust == null) {
                // Without a current customer the user is told to activate again; OK returns to the
                // password form and sets reset state, so the next password login uses the PinReset
                // type.
                ProgressDialogFragment.showLoadingProgress(
                    supportFragmentManager,
                    null,
                    "Not accepted Terms and Conditions! You must activate your account again !",
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    {
                        findViewById<FrameLayout>(R.id.migrationContainer).visibility = View.GONE
                        findViewById<DrawerLayout>(R.id.login_container).visibility = View.VISIBLE
                        TokenPreferences.isInResetState = true
                    },
                    false,
                    true,
                )
            } else {
                startTermsAndCond()
            }
        }
    }

    private fun startTermsAndCond() {
        startActivity(Intent(this, TermsCondActivity::class.java))
    }

    // endregion

    private fun softKeyboardEvent() {
        // Watches login_container for keyboard changes, hiding the logo, toolbar, footer and NFC
        // button while typing and restoring them when the keyboard closes.
        val softKeyboardStateHelper = SoftKeyboardStateHelper(findViewById(R.id.login_container))
        softKeyboardStateHelper.addSoftKeyboardStateListener(
            object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                    softKeyboardIsUp()
                }

                override fun onSoftKeyboardClosed() {
                    softKeyboardIsDown()
                }
            },
        )
    }

    private fun softKeyboardIsUp() {
        // The NFC button is toggled only on NFC devices; elsewhere it stays gone from
        // loadAndSetProperties.
        if (isNfcFriendly) {
            fabImageBtn.visibility = View.GONE
        }

        toolbar.visibility = View.GONE
        loginContainer.setBackgroundColor(resources.getColor(R.color.semitransparent_bg))
        shadowLine.visibility = View.GONE
        findViewById<View>(R.id.drawer_button).visibility = View.GONE
        findViewById<View>(R.id.footer_container).visibility = View.GONE
        findViewById<View>(R.id.logo).visibility = View.GONE
    }

    private fun softKeyboardIsDown() {
        if (isNfcFriendly) {
            fabImageBtn.visibility = View.VISIBLE
        }

        // The 220 alpha from setup is applied again to the newly set drawable.
        buttonsContainer!!.background = resources.getDrawable(R.drawable.background_fibank_small)
        buttonsContainer!!.background.alpha = 220
        toolbar.visibility = View.VISIBLE
        // Color 0 is fully transparent, removing the semitransparent backing set while typing.
        loginContainer.setBackgroundColor(0)
        findViewById<View>(R.id.footer_container).visibility = View.VISIBLE
        shadowLine.visibility = View.VISIBLE
        findViewById<View>(R.id.logo).visibility = View.VISIBLE
    }

    // region NfcData implementation
    override fun onTransactionEvent(event: WalletTransactionEvent, eventData: Any) {
        // Updates the NFC button from wallet events: count changes and received transaction data
        // carry the new count as an Int, a refreshed default card carries the DigitalCard itself.
        when (event) {
            WalletTransactionEvent.SUK_CHANGED, WalletTransactionEvent.TRANSACTION_DATA_RECEIVED -> if (ConfigBeans.getInstance().digitalCardsWallet.getDefaultCard() != null) {
                // Count events are ignored without a default card, and a payload that is not an
                // Int is dropped by the empty catch.
                try {
                    val suk = eventData as Int
                    setupRedButton(suk)
                } catch (e: Exception) {
                }
            }

            WalletTransactionEvent.DEFAULT_CARD_REFRESHED -> setupRedButton((eventData as DigitalCard).sukCount)
            else -> {}
        }
    }

    /**
     * Wallet errors cause no change on this screen.
     */
    override fun onFailure(error: WalletError) {}

    /**
     * Null cardInfo reuses the wallet's current default card; a card with an insId is built by the
     * factory and becomes the new default; a card without an insId leaves the button as it is.
     */
    private fun setUpDefaultDigitalCard(cardInfo: MwCardInfo?) {
        val digitalCardsWallet = ConfigBeans.getInstance().digitalCardsWallet
        var digitalCard: DigitalCard? = null
        if (cardInfo == null) {
            digitalCard = digitalCardsWallet.getDefaultCard()
        } else if (cardInfo.insId != null) {
            digitalCard = digitalCardsWallet.digitalCardsFactory.create(cardInfo)
            ConfigBeans.getInstance().digitalCardsWallet.setDefaultCard(digitalCard)
        }
        if (digitalCard != null && digitalCardsWallet.isMwPlatformFullyReady()) {
            setupRedButton(digitalCard.sukCount)
        }
    }

    @Suppress("DEPRECATION")
    private fun setFabBtnBackground(drawable: Int) {
        fabImageBtn.background = resources.getDrawable(drawable)
    }

    /**
     * An inactive default card ("N") always gets the white background, gray icon and level 0, even
     * on devices without NFC; otherwise, on NFC devices, a count above 7 gives the red background
     * and white icon, and 7 or less the white background and gray icon.
     */
    private fun setupRedButton(sukCount: Int) {
        if (DigitalCardsUtils.isDefaultCardActive() == "N") {
            setFabBtnBackground(R.drawable.fab_btn_rounded_white)
            fabImageBtn.background.level = 0
            fabImageBtn.setImageResource(R.drawable.ic_fab_nfc_gray)
            return
        }
        if (!isNfcFriendly) {
            return
        }
        if (7 < sukCount) {
            setFabBtnBackground(R.drawable.fab_btn_rounded_red)
            fabImageBtn.setImageResource(R.drawable.ic_fab_nfc_white)
        } else {
            setFabBtnBackground(R.drawable.fab_btn_rounded_white)
            fabImageBtn.setImageResource(R.drawable.ic_fab_nfc_gray)
        }
        fabImageBtn.bringToFront()
        // Drawable levels run from 0 to 10000, and the count is scaled by 1000, e.g. 8 gives level
        // 8000 on the red background and 3 gives 3000 on the white one.
        fabImageBtn.background.level = sukCount * 1000
    }

    // endregion
    // region SingleChoiceDialog implementation
    override fun onDialogPositiveClick(dialog: SingleChoiceDialog, selectedId: Int) {
        // selectedId indexes language_iso2 and language in parallel, so both arrays must list
        // languages in the same order; choosing the current language does nothing.
        val setLangIso2 = resources.getStringArray(R.array.language_iso2)
        if (DeviceParameters.getISO2Language() == setLangIso2[selectedId]) {
            return
        }
        val setLang = resources.getStringArray(R.array.language)
        DeviceParameters.setISO2Language(this, setLangIso2[selectedId])
        FibPrefsManager.putString(this, "lang_descr", setLang[selectedId])
        onLanguageChange(setLangIso2[selectedId])
    }

    /**
     * Switches the locale, expires cached server objects and recreates this screen by finishing
     * and restarting it with its own intent, which keeps the launch extras such as firstShown.
     */
    override fun onLanguageChange(langIso2: String) {
        CommonUtilities.changeContext(langIso2, "")
        ServerSyncManager.getInstance().expireObjects()

        val intent = intent
        finish()
        startActivity(intent)
    }

    override fun onMenuItemSelect(item: MenuElement) {
    }

    /**
     * Called by the fingerprint dialog with the unlocked credentials, which
     * loginProcessFingerprint later compares with the stored PIN.
     */
    override fun onFingerprintSuccess(credentials: String) {
        if (!FibUtilities.isOnline()) {
            // Offline, the success is only recorded in preferences and a connection message shown;
            // onResume clears the marker.
            FibPrefsManager.putBoolean(applicationContext, IS_BIOMETRY_SUCCESSFULL, true)
            ProgressDialogFragment.showLoadingProgress(
                supportFragmentManager,
                getString(R.string.connection_problem_title),
                getString(R.string.connection_problem_message),
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                null,
                false,
                true,
            )
        } else if (FibPrefsManager.getPreferences(applicationContext).getBoolean("scanQRcode", false)) {
            // A pending QR request is consumed and opens the camera directly, without a server
            // login.
            FibPrefsManager.putBoolean(applicationContext, "scanQRcode", false)

            val intent = Intent(applicationContext, TokenActivity::class.java)
            intent.putExtra("type", "camera")
            startActivity(intent)
        } else {
            // Marks the attempt so a server message failure in LoginRequestListener can block
            // biometric login, then checks the auth rule with FINGERPRINT_PROCESS to reach
            // loginProcessFingerprint.
            isFingerprintLoginAttempt = true
            val activity = this
            val checkRequestListenerMigration =
                UserAuthRuleListener(
                    activity,
                    LoginRequestTypeProcess.FINGERPRINT_PROCESS,
                    credentials,
                )
            checkRequestListenerMigration.showProgressDialog()
            // A missing username is sent as an empty string rather than null.
            RestManager.execute(GetUserAuthRule(TokenPreferences.username ?: ""), checkRequestListenerMigration)
        }
    }

    /**
     * Runs after the auth rule check: credentials equal to the stored PIN start a PIN login
     * through another auth rule check, and any other value is used as a refresh token. Offline or
     * without a locally migrated token, it opens the QR camera instead. Exceptions are printed and
     * go no further.
     */
    private fun loginProcessFingerprint(fingerprintCredentials: String?) {
        try {
            if (TokenPreferences.isMigratedLocal && FibUtilities.isOnline()) {
                if (fingerprintCredentials == TokenPreferences.pint) {
                    val activity = this
                    val listener = LoginRequestListener(activity)
                    listener.isForSavingKeys = false
                    listener.showProgressDialog()
                    listener.pin = TokenPreferences.pint
                    listener.actionType = ActionType.LOGIN
                    val checkRequestListenerMigration =
                        UserAuthRuleListener(
                            activity,
                            LoginRequestTypeProcess.DIFFERENT_ACTION_PROCESS,
                            null,
                            listener,
                        )

                    RestManager.execute(GetUserAuthRule(TokenPreferences.username ?: ""), checkRequestListenerMigration)
                } else {
                    // Takes the action type the dialog carried, e.g. SCAN_QR from
                    // pinLoginActionFinished, then resets it to LOGIN so the next prompt defaults
                    // to a plain login.
                    val actionType = fingerDialog?.getUniqueLoginActionType() ?: ActionType.LOGIN

                    loginWithRefreshToken(fingerprintCredentials, actionType)
                    fingerDialog?.setUniqueObjectActionType(ActionType.LOGIN)
                }
            } else {
                val intent = Intent(this, TokenActivity::class.java)
                intent.putExtra("type", "camera")
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the migration guard after any returning activity; a successful OTP registration with
     * result data instead marks the user migrated and keeps the guard set, so migration is not
     * started again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        tokenMigrationStarted = false
        hideSoftKeyboard()
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == OTP_REGISTRATION_CODE) {
                tokenMigrationStarted = true
                isUserMigrated = true
            }
        }
    }

    private fun startCountDownTimer() {
        // onFinish clears the PIN entry about 200 ms after start; the 1000 ms interval is longer
        // than the total, and onTick does nothing.
        countDownTimer = object : CountDownTimer(200, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                clearPinFragmentKeyboard()
            }

        }.apply { start() }
    }

    /**
     * Resets the visible PIN fragment: empties the password field, resets the delete key text,
     * re-enables the digits and pops the back stack; nothing happens when the fragment is absent
     * or hidden.
     */
    private fun clearPinFragmentKeyboard() {
        val pinFragment: PinLoginFragment? = supportFragmentManager.findFragmentByTag("PinLoginFragment") as PinLoginFragment?
        if (pinFragment != null && pinFragment.isVisible) {
            pinFragment.view!!.findViewById<PasswordField>(R.id.password_field).clearField()
            pinFragment.view!!.findViewById<Keyboard>(R.id.keyboard).setDeleteButtonText(true, "")
            pinFragment.view!!.findViewById<Keyboard>(R.id.keyboard).setDigitsEnabled(true)
            fragmentManager.popBackStack()
        }
    }


    /**
     * Receives the PIN fragment's result: SCAN_QR with biometry available opens the fingerprint
     * dialog for the QR action, RESET_PIN switches back to the password form, and any other action
     * logs in with the entered PIN.
     */
    override fun pinLoginActionFinished(pint: String?, actionType: ActionType) {
        if (actionType == ActionType.SCAN_QR && FingerprintBranchUtils.getPhoneFingerprintSupportStatus(applicationContext) == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED && TokenPreferences.loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN) {
            performBiometricLogin(actionType)
        } else if (actionType == ActionType.RESET_PIN) {
            // firstShownFlag false makes back press return to onboarding, clearing login_username
            // leaves the form's username empty, and reset state selects the PinReset login type.
            firstShownFlag = false
            FibPrefsManager.putString(this, "login_username", null)
            findViewById<View>(R.id.backButton).visibility =
                View.VISIBLE
            findViewById<View>(R.id.backButton).setOnClickListener(this)
            findViewById<FrameLayout>(R.id.migrationContainer).visibility = View.GONE
            findViewById<DrawerLayout>(R.id.login_container).visibility = View.VISIBLE
            TokenPreferences.isInResetState = true
        } else {
            val activity = this
            val listener = LoginRequestListener(activity)
            listener.isForSavingKeys = false
            listener.showProgressDialog()
            listener.pin = pint
            listener.actionType = actionType
            // The LoginRequestListener is prepared with the PIN and action first and handed to the
            // auth rule listener, which sends the LoginRequest only when the account and device
            // state match.
            val checkRequestListenerMigration =
                UserAuthRuleListener(
                    activity,
                    LoginRequestTypeProcess.DIFFERENT_ACTION_PROCESS,
                    null,
                    listener,
                )

            RestManager.execute(
                GetUserAuthRule(TokenPreferences.username ?: ""),
                checkRequestListenerMigration,

            )
        }
    }

    override fun onCancel() {
    }

    //endregion

    private inner class LoginRequestListener(fragActivity: FragmentActivity?) :
        MessageStatusRequestListener(fragActivity, null) {

        /**
         * Set from the auth rule reply through loginForMigration and passed to checkResult, where
         * it opens the migration screen as already migrated.
         */
        var isForSavingKeys = false
        /**
         * The entered PIN, compared with the stored PIN after a successful login.
         */
        var pin: String? = null
        var actionType: ActionType = ActionType.LOGIN
        /**
         * Skips all work when isStopped is set; otherwise records the successful attempt,
         * refreshes the stored refresh token and, for a successful status, runs checkResult, first
         * through a confirmation dialog where needed.
         */
        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            if (isStopped) {
                return
            }

            FibPrefsManager.putBoolean(context, loginAttemptIsSuccessful, true)

            // Store the refresh token of the new session
            if (TokenPreferences.loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN) {
                // Only the REFRESH_TOKEN method keeps the new session's refresh token, which
                // performBiometricLogin uses for the next fingerprint dialog.
                TokenPreferences.refreshToken = ConfigBeans.getInstance().oauth2Manager.refreshTokenForUser
            }

            if (result.isSuccessful) {
                // A migrated account on an unauthenticated device, with the same username as the
                // stored token, must confirm the deactivation alert; accept continues to
                // checkResult and cancel only closes the dialog.
                if (TokenPreferences.isMigrated && !TokenPreferences.isDeviceAuthenticated && (username == TokenPreferences.username)
                ) {
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        R.string.deactivated_login_alert_messageTitle,
                        R.string.deactivated_login_alert_message,
                        ProgressDialogFragment.ProgressDialogType.CancelAccept,
                        { checkResult(isForSavingKeys, actionType) },
                        { ProgressDialogFragment.dismissLoadingProgress(fragmentManager) },
                        getString(R.string.fingerprint_cancel),
                        false,
                        false,
                    )
                } else {
                    // A PIN that differs from the stored one is saved with storeKeys, given the
                    // new and the old PIN; nothing is stored when no old PIN exists.
                    if (pin != null && pin != TokenPreferences.pint) {
                        pin?.let { newPin ->
                            TokenPreferences.pint?.let { TokenPreferences.storeKeys(newPin, it, this@LoginActivity) }
                        }
                    }
                    checkResult(isForSavingKeys, actionType)
                }
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()

            // spiceException must not be null here. Failures are tested in order: not authorized,
            // server message, resource access, other message text, offline with a migrated token,
            // then a generic error.
            if (spiceException!!.cause is NotAuthorizedException) {
                // An unauthorized reply drops the stored refresh token and logs the user out.
                TokenPreferences.refreshToken = null
                ConfigBeans.getInstance().sessionManager.logoutUser()
            } else if (spiceException.cause is MessageStatusException) {
                val messageStatus = getMessageStatus(spiceException)
                UserMessage.makeText(context, messageStatus.message)

                // A failed fingerprint login disables the biometric login until the password is updated
                if (TokenPreferences.loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN && isFingerprintLoginAttempt) {
                    // This is the flag performBiometricLogin checks before opening the prompt.
                    FibPrefsManager.putBoolean(
                        context,
                        "login_pass_update_flag",
                        true,
                    )

                    //Reset variable
                    isFingerprintLoginAttempt = false
                }
            } else if (spiceException.cause is ResourceAccessException) {
                // Offline shows the error text; online shows an alert with the scheduled
                // maintenance message.
                if (!FibUtilities.isOnline()) {
                    UserMessage.makeText(
                        context,
                        getErrorMessageString(spiceException),
                    )
                } else {
                    AlertDialog.Builder(context)
                        .setMessage(resources.getString(R.string.scheduled_maintainance))
                        .setPositiveButton(
                            getString(R.string.ok),
                            null,
                        )
                        .create().show()
                }
            } else if (!spiceException.message.isNullOrEmpty()) {
                // Any failure with message text here discards the stored refresh token before the
                // dialog is chosen.
                TokenPreferences.refreshToken = null
                val messageStatus = getMessageStatus(spiceException)

                if (messageStatus.message.isNullOrEmpty()) {
                    // On the PIN screen a filled PIN field means a wrong PIN: its dialog's
                    // dismissal clears the field through the timer, and the password branch below
                    // is skipped.
                    if (TokenPreferences.isMigratedLocal) {
                        val passwordField = findViewById<PasswordField>(R.id.password_field)

                        if (passwordField != null && passwordField.isFilled) {
                            ProgressDialogFragment.showLoadingProgress(
                                fragmentManager,
                                getString(R.string.wrong_password),
                                "${getString(R.string.wrong_pin_1)}${System.getProperty("line.separator")}${getString(R.string.wrong_pin_2)}",
                                ProgressDialogFragment.ProgressDialogType.UserMessage,
                                { startCountDownTimer() },
                                false,
                                true,
                            )
                          return@onRequestFailure
                        }
                    }



                    // On the password form no PIN field is found, so null skips this dialog; it
                    // appears only when a PIN field exists but is not filled and both credentials
                    // are set.
                    val passwordField = findViewById<PasswordField>(R.id.password_field)

                    if (passwordField != null && !passwordField.isFilled) {
                        if (!password.isNullOrEmpty() && !username.isNullOrEmpty()) {
                            ProgressDialogFragment.showLoadingProgress(
                                fragmentManager,
                                null,
                                getString(R.string.usr_vld_invalid_pswrd),
                                ProgressDialogFragment.ProgressDialogType.UserMessage,
                                { startCountDownTimer() },
                                false,
                                true,
                            )
                        }
                    }
                } else {
                    // Either of these two message codes gets the combined invalid username and
                    // password text; any other code shows the exception message with a try button.
                    if (messageStatus.messageCode.equals("SY-USER-05", ignoreCase = false) || messageStatus.messageCode.equals(
                            "SY-USER-18",
                            ignoreCase = false,
                        )
                    ) {
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            getString(R.string.invalid_username_and_password),
                            getString(R.string.try_btn),
                            { startCountDownTimer() },

                        )
                    } else {
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            spiceException.message,
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            { startCountDownTimer() },
                            null,
                            getString(R.string.try_btn),
                            false,
                            false,
                        )
                    }
                }
            } else if (!FibUtilities.isOnline() && TokenPreferences.isMigratedLocal) {
                // Offline with a migrated token, the failure only sets the migration guard and
                // shows nothing.
                if (tokenMigrationStarted) {
                    return
                }
                tokenMigrationStarted = true
            } else {
                UserMessage.makeText(
                    context,
                    getErrorMessageString(spiceException),
                )
            }
        }
    }

    /**
     * Asks which login the account needs before logging in; loginActionType picks what happens
     * after the reply, and the optional fields carry fingerprint credentials or a prepared PIN
     * login listener.
     */
    private inner class UserAuthRuleListener(
        val fragmentActivity: FragmentActivity?,
        val loginActionType: LoginRequestTypeProcess,
        val fingerprintCredentials: String? = null,
        val differentActionTypeLoginListener: LoginRequestListener? = null
    ) : BaseRequestListener<TypStatusMsgServ>(fragmentActivity, null) {

        override fun onRequestSuccess(typStatusMsgServ: TypStatusMsgServ) {
            super.onRequestSuccess(typStatusMsgServ)
            dismissLoader()

            hideSoftKeyboard()

            // A rule value above 100 marks the user migrated, e.g. 101 gives true and 100 gives
            // false; externalRef "D" sets isDeviceAuthenticated.
            isUserMigrated = typStatusMsgServ.userAuthRule > 100
            TokenPreferences.isMigrated = isUserMigrated!!
            TokenPreferences.isDeviceAuthenticated = typStatusMsgServ.externalRef == "D"

            // The password form always continues to loginForMigration, passing the migrated result
            // as isForSavingKeys.
            if (loginActionType == LoginRequestTypeProcess.MIGRATION_PROCESS) {
                loginForMigration(isUserMigrated!!)
            } else if (!TokenPreferences.isDeviceAuthenticated && TokenPreferences.isMigratedLocal && isUserMigrated!!) {
                // PIN and fingerprint logins go on only for a migrated account on a locally
                // migrated device whose externalRef is not "D"; the PIN path sends the stored
                // username with the entered PIN.
                if (loginActionType == LoginRequestTypeProcess.DIFFERENT_ACTION_PROCESS && differentActionTypeLoginListener != null) {
                    differentActionTypeLoginListener.showProgressDialog()
                    RestManager.execute(
                        LoginRequest(
                            TokenPreferences.username,
                            differentActionTypeLoginListener.pin,
                            null,
                            fragmentActivity,
                        ),
                        differentActionTypeLoginListener,
                    )
                } else if (loginActionType == LoginRequestTypeProcess.FINGERPRINT_PROCESS) {
                    loginProcessFingerprint(fingerprintCredentials)
                }
            } else if (TokenPreferences.isDeviceAuthenticated && TokenPreferences.isMigratedLocal) {
                // With "D" on a locally migrated device the deactivation dialog is shown and no
                // login is sent; any other combination sends nothing.
                showDiviceWasDeactivatedDialog()
            }
        }



        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)

            // Shows the request's localized message; dismissal starts the timer that clears the
            // PIN entry.
            ProgressDialogFragment.showLoadingProgress(
                this@LoginActivity.supportFragmentManager,
                null,
                spiceException?.localizedMessage,
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                { startCountDownTimer() },
                null,
                null,
                null,
                false,
                true,
            )
        }


    }

    private enum class SystemType {
        MyFibank, EFibank
    }

    /**
     * The SwitchContentListener members have empty bodies on this screen, and
     * popBackStackImmediate reports false, so no navigation happens through them.
     */
    override fun switchContent(fragment: Fragment) {
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?) {
    }

    override fun switchContent(
        fragment: Fragment?,
        addToBackStack: Boolean,
        tag: String?,
        args: Bundle?,
    ) {
    }

    override fun switchContent(
        fragment: Fragment,
        backStackOption: Int,
        tag: String,
    ) {}

    override fun switchContent(showContent: Boolean) {}

    override fun switchContent(fragment: Fragment, showContent: Boolean, addToBackStack: Boolean) {}
    override fun switchContentAndSetMenuPos(key: String, args: Bundle) {}

    override fun showMenu() {}

    override fun switchContent(uriString: String, defaultFragment: Fragment, addToBackStack: Boolean, tag: String) {}

    override fun switchContent(uriString: String) {}

    override fun popBackStackImmediate(name: String): Boolean {
        return false
    }

    override fun onPositiveClickListener() {}

    override fun onPasswordChosen() {}

    override fun shouldClearSessionData(): Boolean {
        return true
    }




    /**
     * Routes UserAuthRuleListener replies: MIGRATION_PROCESS for the password form,
     * FINGERPRINT_PROCESS for a biometric success, DIFFERENT_ACTION_PROCESS for a PIN entered in
     * PinLoginFragment.
     */
    private enum class LoginRequestTypeProcess {
        DIFFERENT_ACTION_PROCESS,
        MIGRATION_PROCESS,
        FINGERPRINT_PROCESS,
    }
}
