/*
 * Hosts the main signed-in screen: a navigation drawer holding the menu fragment, and one content
 * area whose fragment is swapped as the user picks menu entries, opens push notifications or
 * presses back. Menu ids and notification topics are mapped to freshly built fragments, which go
 * through the switchContent overloads into the flFragment container under a single shared tag.
 * Most switches close the drawer and then run the fragment transaction 200 ms later, unless the
 * activity has stopped by then. While the user is logged in it also registers the device's push
 * token with the server and arms a session timeout that logs the user out. While started it reacts
 * to digital-wallet card events, and it relays password and fingerprint results to listeners held
 * in static fields.
 */
package com.alvador.fibank.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.FibApplication;
import com.alvador.fibank.R;
import com.alvador.fibank.config.Global;
import com.alvador.fibank.data.notification.TypDeviceNotification;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.digitalcards.DigitalCard;
import com.alvador.fibank.etoken.ui.view.TokenActivity;
import com.alvador.fibank.gcm.service.RegistrationJobIntentService;
import com.alvador.fibank.sybeTra.WalletError;
import com.alvador.fibank.sybeTra.WalletListener;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.MessageStatusRequestListener;
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest;
import com.alvador.fibank.rest.request.ebank.SaveNotificationTokenRequest;
import com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll.GetIccallOptions;
import com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll.IccallOptionsResponse;
import com.alvador.fibank.ui.acc.AccTabhostFragment;
import com.alvador.fibank.ui.acc.CardTabhostFragment;
import com.alvador.fibank.ui.cashbranch.steps.CashDeskMainStep;
import com.alvador.fibank.ui.contacts.ContactsFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.expandablemenu.MenuElement;
import com.alvador.fibank.ui.expandablemenu.MenuFragment;
import com.alvador.fibank.ui.expandablemenu.OnCurrentCustomerChangeListener;
import com.alvador.fibank.ui.expandablemenu.OnMenuItemSelectListener;
import com.alvador.fibank.ui.fingerprint.fragment.LoginAndSigningPolicyFragment;
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsTabHost;
import com.alvador.fibank.ui.login.LoginActivity;
import com.alvador.fibank.ui.login.TermsCondActivity;
import com.alvador.fibank.ui.loginmenu.LoginMenuFragment;
import com.alvador.fibank.ui.map.OfficeAtmFragment;
import com.alvador.fibank.ui.messages.MessagesListFragment;
import com.alvador.fibank.ui.messages.NotificationsListFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.news.NewsFragment;
import com.alvador.fibank.ui.news.OffersFragment;
import com.alvador.fibank.ui.news.StartFragment;
import com.alvador.fibank.ui.nfc.DigitalCardsUtils;
import com.alvador.fibank.ui.nfc.NFCContainerFragment;
import com.alvador.fibank.ui.nfc.RecreateDigitalCardsManager;
import com.alvador.fibank.ui.nfc.payment.BaseNfcPaymentActivity;
import com.alvador.fibank.ui.pmt.documents.PmtDocmentsFragment;
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1TabhostFragment;
import com.alvador.fibank.ui.pmt.rateNegotiation.RateNegotiationsFragment;
import com.alvador.fibank.ui.pmtcommunal.UtilityTermsCondFragment;
import com.alvador.fibank.ui.pmtcommunal.common.CommPmtUtilities;
import com.alvador.fibank.ui.pmtcommunal.main_screen.CommPmtMainFragmentNew;
import com.alvador.fibank.ui.prefs.OnLanguageChangeListener;
import com.alvador.fibank.ui.prefs.PrefsFragment;
import com.alvador.fibank.ui.products.instantOverdraft.InstantOverdraftFragment;
import com.alvador.fibank.ui.products.productsServicesMenu.ProductsMenuFragment;
import com.alvador.fibank.ui.products.productsServicesMenu.TransportServicesMenuFragment;
import com.alvador.fibank.ui.products.vignettes.buyVignette.ChooseTypeAndVehicleVignetteStep1;
import com.alvador.fibank.ui.servsync.ServerSyncManager;
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitView;
import com.alvador.fibank.ui.virtualCard.credit.lowerLimit.NDLowerCreditLimitOfferView;
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationView;
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialogListener;
import com.alvador.fibank.util.DeviceParameters;
import com.alvador.fibank.util.MessagingServicesUtils;
import com.alvador.fibank.util.SessionTimer;
import com.alvador.fibank.util.logger.FibLog;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Acts as the SwitchContentListener for its fragments and as the menu, language, wallet and
 * fingerprint callback target, so those components drive navigation by calling back into this
 * activity.
 */
public class MainActivity extends BaseNfcPaymentActivity implements SwitchContentListener,
        OnMenuItemSelectListener, OnLanguageChangeListener, WalletListener, FingerprintDialogListener {
    /**
     * Tag under which setMenu places the MenuFragment in the drawer; the drawer callbacks and
     * switchContentAndSetMenuPos find the menu by this tag.
     */
    private final static String MENU_FRAGMENT_TAG = "MENU_TAG";
    /**
     * Every content fragment placed in flFragment gets this same tag, so findFragmentByTag in
     * onBackPressed returns whichever screen is currently shown.
     */
    private static final String FRAGMENT_TAG = "content_tag";
    private final static boolean hasRegisteredVirtualCards = false;
    private String systemId;
    /**
     * These listeners are static and set through static setters, so they belong to the class
     * rather than one activity instance and stay set until replaced.
     */
    private static PasswordChoiceListener passwordChoiceListener;
    private static FingerprintPostiveClickListener fingerprintPostiveClickListener;
    private static FingerprintAuthListener fingerprintAuthListener;
    /**
     * Left null when the user was not logged in during onCreate; onResume and onPause then skip
     * registering and unregistering it.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private boolean requestCalled;
    private ArrayList<String> deleteCards;
    private String defaultInst_id;
    private ArrayList<String> missingCards;
    /**
     * Set in onCreate from whether DeviceParameters reports an NFC adapter.
     */
    private boolean isNfcFriendly;
    private boolean loggingout;
    private static RecreateDigitalCardsManager recreateDigitalCards;
    public OnCurrentCustomerChangeListener onCurrentCustomerChangeListener;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Builds the office/ATM map screen; the type string goes under "infr_type", and
     * getMenuFragment passes either "infr_office" or "infr_atm".
     */
    private static final Fragment getInfrastructureFragment(String type) {
        Fragment f = new OfficeAtmFragment();
        Bundle b = new Bundle();
        b.putString("infr_type", type);
        f.setArguments(b);
        return f;
    }

    /**
     * The category travels as its enum ordinal under "cat_type", so the receiving fragment has to
     * map the int back by position, and reordering CategoryType constants changes which list
     * opens. Arguments are always set here, which lets processNotification add more keys through
     * getArguments() without a null check.
     */
    private static final Fragment getAccListFragment(BalCustAcc.CategoryType type) {
        Fragment f = new AccTabhostFragment();
        Bundle b = new Bundle();
        b.putInt("cat_type", type.ordinal());
        f.setArguments(b);
        return f;
    }

    /**
     * Opens the payment documents list; getMenuFragment and processNotification pass
     * "doc_processed" or "doc_pending" as the document type.
     */
    private static final Fragment getDocumentFragment(String docType) {
        Fragment f = new PmtDocmentsFragment();
        Bundle b = new Bundle();
        b.putString("doc_type", docType);
        f.setArguments(b);
        return f;
    }

    /**
     * Builds a new fragment for a drawer menu id on every call. It returns null for any id not
     * listed, such as "avatar", which onMenuItemSelect handles itself. It also returns null for
     * SCAN_QR_CODE, which starts an activity instead, so callers must treat null as having nothing
     * to show.
     */
    private Fragment getMenuFragment(final String menuId) {
        Fragment f;

        switch (menuId) {
            case("START_QUERY"): {
                f = new StartFragment();
                break;
            }
            case("ACC_QUERY"): {
                f = getAccListFragment(BalCustAcc.CategoryType.CurrAccount);
                break;
            }
            case("INV_QUERY"): {
                f = getAccListFragment(BalCustAcc.CategoryType.Invest);
                break;
            }
            case("DEP_QUERY"): {
                f = getAccListFragment(BalCustAcc.CategoryType.TermDeposit);
                break;
            }
            case("OFS_QUERY"): {
                f = getInfrastructureFragment("infr_office");
                break;
            }
            case("ATM_QUERY"): {
                f = getInfrastructureFragment("infr_atm");
                break;
            }
            case("SCAN_QR_CODE"):{
                // The QR scanner is a separate activity and not a content fragment; "type" set to
                // "camera" is handed to TokenActivity.
                Intent intent = new Intent(this, TokenActivity.class);
                intent.putExtra("type","camera");
                startActivity(intent);
                f=null;
                break;
            }
            case("CARD_REQ"): {
                f = new LoginMenuFragment();
                break;
            }
            case("MOB_NEWS"): {
                f = new NewsFragment();
                break;
            }
            case("MOB_OFFERS"): {
                f = new OffersFragment();
                break;
            }
            case("TRANSPORT_SERVICES"): {
                f = new TransportServicesMenuFragment();
                break;
            }
            case("CARD_INFO"): {
                f = new CardTabhostFragment();
                break;
            }
            case("EX_RATE"): {
                f = new RateFragment();
                break;
            }
            case("RATE_NEGOTIATION"): {
                f = new RateNegotiationsFragment();
                break;
            }
            case("CONTACTS"): {
                f = new ContactsFragment();
                break;
            }
            case("SETTINGS"): {
                f = new PrefsFragment();
                break;
            }
            case("NOTIFICATIONS"): {
                f = new NotificationsListFragment();
                break;
            }
            case("MESSAGES"): {
                f = new MessagesListFragment();
                break;
            }
            case("DOC_ORDER"): {
                f = getDocumentFragment("doc_processed");
                break;
            }
            case("DOC_PEND"): {
                f = getDocumentFragment("doc_pending");
                break;
            }
            case("PAYMENT"): {
                f = new PmtStep1TabhostFragment();
                break;
            }
            case("CURRENCY_EXCHANGE"): {
                // Currency exchange reuses the manual payment flow with prefilled data: mode
                // CURRENCY_EXCHANGE and payment type "TCP" are set before the fragment is built
                // from it.
                UploadPaymentData pmtData = new UploadPaymentData();
                pmtData.setPaymentMode(Enums.PaymentMode.CURRENCY_EXCHANGE);
                pmtData.setPaymentType("TCP");
                PmtStep1TabhostFragment pmtFragment = PmtStep1TabhostFragment.create(pmtData);
                f = pmtFragment;
                break;
            }
            case("INSTANT_DB_REQ"): {
                f = new DebitCardApplicationView();
                break;
            }
            case("MARKETPLACE2"): {
               f = new ProductsMenuFragment();
                break;
            }
            case("CASH_REQ"): {
                f = new CashDeskMainStep();
                break;
            }
            case("UTILITY_PMNT"): {
                // The utility payments entry opens either the terms screen or the main utility
                // payments screen, depending on whether the terms have been accepted.
                f = checkUtilityTermsCond();
                break;
            }
            case ("NFC_PAYMENT"): {
                f = new NFCContainerFragment();
                break;
            }
            default: f = null; break;
        }

        return f;
    }

    /**
     * Picks the target activity from the user's isMigratedNewDesign flag, so callers never name
     * the activity class themselves. The session manager must already hold user info when this is
     * called.
     */
    public static void startActivity(FragmentActivity activity, Bundle bundle) {
        if (ConfigBeans.getInstance().getSessionManager().getUserInfo().isMigratedNewDesign()) {
            MainActivity.startActivity(activity, bundle, MainActivityNewDesign.class);
        } else {
            MainActivity.startActivity(activity, bundle, MainActivity.class);
        }
    }

    /**
     * Same as the two-argument form, with no extras on the started intent.
     */
    public static void startActivity(FragmentActivity activity) {
        MainActivity.startActivity(activity, null);
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task, so the started activity becomes
     * the only one in it; the caller is finished as well. A null bundle simply adds no extras.
     */
    private static void startActivity(FragmentActivity activity, Bundle bundle, Class<?> klass) {
        Intent intent = new Intent(FibApplication.getAppContext(), klass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Terms count as accepted when getUtilityPaymentAccepted returns exactly 2 or when
     * CommPmtUtilities.isSavedInDB is true. For example, a value of 1 with the flag false returns
     * UtilityTermsCondFragment, while 2 goes straight to CommPmtMainFragmentNew.
     */
    private static Fragment checkUtilityTermsCond() {
        int utilPmntAccepted = ConfigBeans.getInstance().getSessionManager().
                getUserInfo().
                getUtilityPaymentAccepted();

        boolean termsAccepted = utilPmntAccepted == 2 || CommPmtUtilities.isSavedInDB;

        if (!termsAccepted) {
            UtilityTermsCondFragment termsCondFragment = new UtilityTermsCondFragment();
            return termsCondFragment;

        } else {
            CommPmtMainFragmentNew commPmtMainFragment = new CommPmtMainFragmentNew();
            return commPmtMainFragment;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launch intent carries "system_id" equal to the second entry of the
        // login_system_id array, an informational dialog is shown once; LinkMovementMethod makes
        // links in its message clickable.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("system_id")) {
            systemId = getIntent().getExtras().getString("system_id");
            String[] systemIdArray = getResources().getStringArray(R.array.login_system_id);
            if (systemId != null && systemId.equals(systemIdArray[1])) {
                View view = LayoutInflater.from(this).inflate(R.layout.msg_efibank, null);
                TextView msg = view.findViewById(R.id.msg);
                msg.setMovementMethod(LinkMovementMethod.getInstance());

                new AlertDialog.Builder(this)
                        .setView(view)
                        .setPositiveButton(getString(R.string.ok), null)
                        .create().show();
            }
        }

        // The layout must be set first, because setUpDrawerToggle looks up drawer_layout and
        // setMenu fills left_drawer inside it.
        setContentView(R.layout.drawer_container);

        setUpDrawerToggle();

        setMenu();


        if (ConfigBeans.getInstance().getSessionManager().isLoggedIn()) {

            // Receives the local "registrationComplete" broadcast and forwards its "token" extra
            // to saveNotificationToken; it only receives between onResume and onPause.
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                // This method will be called on a broadcast
                @Override
                public void onReceive(Context context, Intent intent) {

                    String s = intent.getStringExtra("token");

                    saveNotificationToken(s);
                }
            };


            // Token registration and clearing the status-bar notifications happen only for a
            // logged-in session.
            handleCloudMessagingTokenLogic();
            // Cancels all notifications this app has posted, since the user is now inside the
            // signed-in screen.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }

        } else {
            mRegistrationBroadcastReceiver = null;
        }

        // Runs only on first creation. After recreation the fragment manager restores the shown
        // screen and back stack itself, and adding content again would stack a duplicate.
        if (savedInstanceState == null) {
            String action = null;

            // A push notification opens its target screen only with a logged-in session; otherwise
            // the start screen is shown through switchContent(Fragment), which empties the back
            // stack first.
            if (getIntent() != null && getIntent().getStringExtra("screenName") != null && ConfigBeans.getInstance().getSessionManager().isLoggedIn()) {

                String topic = getIntent().getStringExtra("screenName");
                action = getIntent().getStringExtra("NOTIFS_ACTION");

                String entityId = getIntent().getStringExtra("entity_id");

                // "screenName" carries the topic, "NOTIFS_ACTION" an optional action that
                // overrides it, and "entity_id" the card number or IBAN some topics need.
                processNotification(topic, entityId, action);
            } else {
                switchContent(new StartFragment());
            }

        }

        // Define, if we've got NFC adapter
        isNfcFriendly = DeviceParameters.getNFCAdapter() != null;

        // Cards are recreated only on NFC devices, when the session is not a public login but the
        // current customer has active banking.
        if (isNfcFriendly) {

            if (!ConfigBeans.getInstance().getSessionManager().isLoggedInPublic()) {  // If user not logged in
                if (ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null &&
                        ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking()) {
                    ConfigBeans.getInstance().getDigitalCardsWallet().recreateCards();
                }

            }
        }

        // This switch is posted with the same 200 ms delay as the start or notification switch
        // above but later, so it runs after it and the policy fragment ends up on top with its own
        // back-stack entry.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("redirect_to")) {
            switchContent(new LoginAndSigningPolicyFragment(), true, null);
        }

        ConfigBeans.getInstance().getSessionManager().setClientAlreadyLoggedOut(false);

        // Arms the inactivity timeout; it is skipped silently if the session has no user settings.
        setupSessionTimer();

    }

    /**
     * Inflates the shared document-list action menu but hides its filter item, so only the drawer
     * toggle is usable here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pmt_doc_list_actions, menu);
        MenuItem m = menu.findItem(R.id.action_fitler);
        if (m != null) {
            m.setVisible(false);
        }

        return true;
    }



    /**
     * The timeout length comes from the user's session settings and is passed straight to
     * SessionTimer together with the constant 10. When the timer fires, the user is logged out at
     * once, and a message dialog then offers the redirecting logout.
     */
    private void setupSessionTimer() {
        if (ConfigBeans.getInstance().getSessionManager() != null
                && ConfigBeans.getInstance().getSessionManager().getUserInfo() != null
                && ConfigBeans.getInstance().getSessionManager().getUserInfo().getSetting() != null) {
            int sessionTime = ConfigBeans.getInstance().getSessionManager().getUserInfo().getSetting().getSessionTimeOut();

            new SessionTimer().start(sessionTime, 10, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ConfigBeans.getInstance().getSessionManager().logoutUserWithoutRedirect();

                    // Any exception while showing the message is ignored, so the logout already
                    // done above still stands even if the dialog cannot be shown.
                    try {
                        ProgressDialogFragment.showLoadingProgress(getSupportFragmentManager(),
                                null,
                                getString(R.string.session_time_out_msg),
                                ProgressDialogFragment.ProgressDialogType.UserMessage,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ConfigBeans.getInstance().getSessionManager().logoutUserWithRedirect();
                                        ConfigBeans.getInstance().getSessionManager().logoutUserWithoutRedirect();
                                    }
                                },
                                false,
                                true);
                    } catch (Exception e) {
                        //Do nothing
                    }
                    return null;
                }
            });
        }
    }

    /**
     * "registerFCMToken" defaults to true and is only set to false by SaveRequestListener after
     * the server confirms the token. Until then every logged-in onCreate enqueues registration
     * again, as long as Play Services are available.
     */
    private void handleCloudMessagingTokenLogic() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean sentToken = sharedPreferences
                .getBoolean("registerFCMToken", true); // true until the token has been saved on the server
        MessagingServicesUtils messagingServicesUtils = new MessagingServicesUtils(this);
        if (messagingServicesUtils.checkPlayServices() && sentToken) {
            // Start the service that registers this application for push messages.
            final Intent registrationIntent = new Intent(this, RegistrationJobIntentService.class);
            RegistrationJobIntentService.Companion.enqueueWork(this, registrationIntent);
        } else {
            // This branch also runs when the token was already saved; a dialog is shown only if
            // the utility returns one.
            Dialog errorDialog = messagingServicesUtils.getErrorDialog();
            if (errorDialog != null){
                errorDialog.show();
            }
        }

    }

    /**
     * Tags the logger with the user id whenever a session is present. The wallet subscription here
     * is paired with the unsubscribe in onStop, so wallet events reach onTransactionEvent only
     * while the activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (checkUserSession()) {
            // Objects.requireNonNull throws if the user info has no IbUserId, so a session without
            // that id fails here.
            if (ConfigBeans.getInstance().getSessionManager().getUserInfo() != null)
                FibLog.INSTANCE.setUserIdentifier(Objects.requireNonNull(ConfigBeans.getInstance().
                        getSessionManager().
                        getUserInfo().
                        getIbUserId()));
        }
        ConfigBeans.getInstance().getDigitalCardsWallet().subscribe(this);
    }

    @Override
    public void onResume() {
        FibLog.INSTANCE.log(getClass().getSimpleName() + "onResume()");

        // The receiver is registered only while the activity is in the foreground; a token
        // broadcast sent while paused is not seen by this instance.
        if (mRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));

        }
        super.onResume();

    }

    @Override
    public void onPause() {
        FibLog.INSTANCE.log(getClass().getSimpleName() + "onPause()");

        if (mRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        }

        super.onPause();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Syncing in onPostCreate lets the toggle icon reflect the drawer state after any restored
        // instance state has been applied.
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * The drawer toggle gets first look so the home icon opens and closes the drawer; the hidden
     * filter item reports itself as not handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.action_fitler) {
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        FibLog.INSTANCE.log(getClass().getSimpleName() + "onStop()");
        ConfigBeans.getInstance().getDigitalCardsWallet().unsubscribe(this);
        super.onStop();

    }

    /**
     * Order matters here. The current content fragment may consume back first, but the start
     * screen of a logged-in user always asks to exit. Otherwise, with nothing consumed and an
     * empty back stack, company customers ("C", any case) get the current fragment re-placed and
     * the exit dialog, while others are sent back to the start screen. Only when neither the
     * fragment nor this rule handled it does the default back behaviour run.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        boolean handled = false;

        if (currentFragment instanceof BackPressedListener) {
            handled = ((BackPressedListener) currentFragment).onBackPressed();
        }

        // special case for start fragment
        if (currentFragment instanceof StartFragment && ConfigBeans.getInstance().getSessionManager().isLoggedIn()) {
            exitDialog();
        } else {

            // Example: on an account list opened from the menu (no back-stack entry, not
            // consumed), back replaces it with a new StartFragment instead of closing the
            // activity.
            if (!handled && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                Fragment startFragment = getMenuFragment("START_QUERY");
                if (startFragment != null) {
                    if (ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null
                            && (ConfigBeans.getInstance().getSessionManager()
                            .getCurrentCust().getCustomerType() == null ? false :
                            ConfigBeans.getInstance().getSessionManager().getCurrentCust().getCustomerType().equalsIgnoreCase("C"))) {
                        // Company customer
                        switchContent(currentFragment, false, startFragment.getClass().getName());
                        // The current fragment is switched in again with addToStack false, which
                        // clears the back stack, before the exit confirmation appears.
                        exitDialog();
                    } else {
                        switchContent(startFragment, false, startFragment.getClass().getName());
                    }
                }
                // Marked handled so the default back behaviour below does not also run.
                handled = true;
            }

            if (!handled) {

                super.onBackPressed();
            }
        }

    }

    /**
     * Yes clears the session data and then calls the framework's back handling through
     * MainActivity.super, which bypasses this class's onBackPressed so the dialog is not shown
     * again; No just closes it.
     */
    private void exitDialog() {
        AlertDialog.Builder exitBuilder = new AlertDialog.Builder(this);
        exitBuilder.setMessage(getString(R.string.exit_message)).
                setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfigBeans.getInstance().getSessionManager().clearDataAndLogout();
                        MainActivity.super.onBackPressed();
                    }
                }).
                setNegativeButton(R.string.no, null).create();
        exitBuilder.show();
    }

    /**
     * Maps a notification topic to a screen and opens it with a back-stack entry tagged by the
     * fragment's class name. The "IOD_PUSH" action takes priority over any topic; unknown topics
     * fall back to the start screen. A null topic does nothing.
     */
    private void processNotification(String topic, String entityId, String action) {
        if (topic != null) {
            Fragment f = null;
            if ("IOD_PUSH".equals(action)) {
                Bundle b = new Bundle();
                b.putBoolean("IS_FROM_PUSH", true);
                f = new InstantOverdraftFragment();
                f.setArguments(b);
            } else {
                switch (topic) {
                    case ("ICCALL_APPRV_LIMIT"):
                    case ("1011"): {
                        f = new PmtDocmentsFragment();
                        Bundle b = new Bundle();
                        b.putString("doc_type", "doc_pending");
                        f.setArguments(b);
                        break;
                    }
                    case ("1002"): {
                        f = getAccListFragment(BalCustAcc.CategoryType.CurrAccount);
                        break;
                    }
                    case ("1003"): {
                        f = getAccListFragment(BalCustAcc.CategoryType.TermDeposit);
                        break;
                    }
                    case ("1004"): {
                        Bundle b = new Bundle();
                        b.putString("card_number_key", entityId);
                        f = new CardTabhostFragment();
                        f.setArguments(b);
                        break;
                    }
                    case ("1005"): {
                        f = getAccListFragment(BalCustAcc.CategoryType.CurrAccount);
                        // Relies on getAccListFragment having set arguments; the extra
                        // "screenName" and "iban" keys tell the list which topic and which account
                        // the notification refers to.
                        f.getArguments().putString("screenName", topic);
                        f.getArguments().putString("iban", entityId);
                        break;
                    }
                    case ("1006"): {
                        f = getAccListFragment(BalCustAcc.CategoryType.TermDeposit);
                        f.getArguments().putString("screenName", topic);
                        f.getArguments().putString("iban", entityId);
                        break;
                    }
                    case ("1007"): {
                        f = new CardTabhostFragment();
                        break;
                    }
                    case "1008":
                        f = new MessagesListFragment();
                        break;
                    case ("1009"): {
                        // The card reference comes from the intent's "cardRef" extra, not from
                        // entity_id, and a "card_data" parcelable is forwarded only when the
                        // intent has one.
                        String cardRef = getIntent().getStringExtra("cardRef");
                        Bundle b = new Bundle();
                        b.putString("cardRef", cardRef);
                        f = new CardTabhostFragment();
                        if (getIntent().getExtras().containsKey("card_data")) {
                            b.putParcelable("card_data", getIntent().getExtras().getParcelable("card_data"));

                        }

                        f.setArguments(b);

                        break;
                    }

                    case ("1010"):{
                        // The view is configured through static companion setters before it is
                        // created, marking it as opened from a notification and clearing any
                        // earlier limit.
                        VirtualCardAndChangeLimitView.Companion.setFromNotification(true);
                        VirtualCardAndChangeLimitView.Companion.setVirtualCardLimit(null);
                        f = new VirtualCardAndChangeLimitView();
                        break;
                    }
                    case "1013":
                    {
                        f = new InstallmentsTabHost();
                        break;
                    }
                    case "NOTIFICATIONS":
                        f = new NotificationsListFragment();
                        break;
                    case ("ICCALL_LOWER_LIMIT"): {
                        // This topic cannot build its screen right away: a loader is shown, the
                        // options request runs, and the method returns early.
                        // GetIccallOptionsListener later dismisses the loader and switches
                        // content.
                        ProgressDialogFragment.showLoadingProgress(getSupportFragmentManager(), null ,null);

                        FragmentActivity requestActivity = this;
                        BaseRequestListener<IccallOptionsResponse> requestListener = new GetIccallOptionsListener(requestActivity);
                        RestManager.execute(new GetIccallOptions("ICCALL"), requestListener);
                        return;
                    }
                    case "IOD_PUSH":
                        {
                        Bundle b = new Bundle();
                        b.putBoolean("IS_FROM_PUSH", true);
                        f = new InstantOverdraftFragment();
                        f.setArguments(b);
                        break;
                    }
                    case ("ORDERED_DOCUMENTS"): {
                        // Active-banking customers get the processed documents list; others land
                        // on the start screen.
                        if (ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking()) {
                            f = getDocumentFragment("doc_processed");
                            break;
                        }
                        f = new StartFragment();
                        break;
                    }
                    default:
                        f = new StartFragment();
                        break;
                }
            }

            // Every branch that reaches this point has assigned a fragment; the only branch
            // without one returns above.
            switchContent(f, true, f.getClass().getName());
        }
    }

    /**
     * Uses the legacy ActionBarDrawerToggle bound to the framework action bar, so getActionBar
     * must be non-null with this theme. Open and close events are forwarded to the menu fragment
     * found by its tag, and any drag of the drawer hides the soft keyboard.
     */
    private void setUpDrawerToggle() {
        mDrawerLayout = findViewById(R.id.drawer_layout);

        mDrawerToggle = new ActionBarDrawerToggle(this,
                mDrawerLayout,
                R.drawable.ic_menu_drawer,
                R.string.drawer_open,
                R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

                MenuFragment f = (MenuFragment) getSupportFragmentManager().findFragmentByTag(MENU_FRAGMENT_TAG);

                if (f != null) {
                    f.onMenuClosed();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                MenuFragment f = (MenuFragment) getSupportFragmentManager().findFragmentByTag(MENU_FRAGMENT_TAG);

                if (f != null) {
                    f.onMenuOpened();
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                hideSoftKeyboard();
            }
        };

        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Places a new MenuFragment in the left drawer on every onCreate; because it is a replace
     * under the same tag, only one menu fragment stays in the drawer.
     */
    private void setMenu() {
        FragmentManager mgr = getSupportFragmentManager();
        FragmentTransaction tr = mgr.beginTransaction();
        MenuFragment f = new MenuFragment();
        tr.replace(R.id.left_drawer,
                f,
                MENU_FRAGMENT_TAG);
        tr.commit();
    }

    @Override
    public void switchContent(Fragment f) {
        // Empties the whole back stack and then shows the fragment as the new root. The inner call
        // passes addToStack false, which pops the stack again inside the delayed transaction.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        switchContent(f, false, null);
    }

    @Override
    public void switchContent(Fragment f, boolean addToStack, String tag, Bundle extras) {

    }

    /**
     * Routes to the private switch with contentHasButtons true. Here addToStack decides whether a
     * back-stack entry named tag is added or the stack is cleared.
     */
    @Override
    public void switchContent(Fragment f, boolean addToStack, String tag) {
        switchContent(f, true, addToStack, tag);
    }

    /**
     * The first flag becomes contentHasButtons and the second decides whether a back-stack entry
     * is added; no back-stack name is used.
     */
    @Override
    public void switchContent(Fragment f, boolean addToStack, boolean addBackStack) {
        switchContent(f, addToStack, addBackStack, null);
    }

    @Override
    public void switchContent(String menuPos) {

    }

    /**
     * Only moves the menu highlight to menuPos without changing the content. The menu fragment is
     * assumed present, since setMenu adds it in onCreate.
     */
    @Override
    public void switchContentAndSetMenuPos(String menuPos, Bundle extras) {
        if (menuPos != null) {
            MenuFragment f = (MenuFragment) getSupportFragmentManager().findFragmentByTag(MENU_FRAGMENT_TAG);
            f.setCurrentMenuPosition(menuPos);
        }
    }

    @Override
    public void switchContent(String menuId, Fragment newUnderlyingFragment, boolean closeMenuWithAnimation, String tag) {

    }

    /**
     * Closes the drawer now and replaces the content 200 ms later. If the activity has stopped
     * before the delay ends, the switch is dropped rather than committing a transaction on a
     * stopped activity.
     */
    private void switchContent(final Fragment f,
                               final Boolean contentHasButtons,
                               final Boolean add,
                               final String backStackTag) {

        mDrawerLayout.closeDrawers();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getIsStopped()) {
                    return;
                }
                // Insert the fragment by replacing any existing fragment
                FragmentManager mgr = getSupportFragmentManager();
                FragmentTransaction tr = mgr.beginTransaction();

                tr.replace(R.id.flFragment,
                        f,
                        FRAGMENT_TAG);

                // With add false the back stack is popped back to empty, so the new fragment
                // becomes the root and back from it reaches the empty-stack rule in onBackPressed.
                if (add) {
                    tr.addToBackStack(backStackTag);
                } else {
                    // Clear backstack
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }

                tr.commit();

                // Afterwards the tab/menu state is updated: contentHasButtons is passed as
                // hideTabBar, so true (as from the three-argument overload) skips showMenu.
                switchContent(contentHasButtons);
            }
        }, 200);
    }

    @Override
    public void showMenu() {
    }

    /**
     * After a 50 ms delay, calls showMenu only when hideTabBar is false.
     */
    @Override
    public void switchContent(final boolean hideTabBar) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                if (!hideTabBar) {
                    showMenu();
                }
            }
        }, 50);
    }

    /**
     * Synchronous variant, without the 200 ms delay. addToBackStack 0 replaces the top entry (pop,
     * then add a new one named backStackTag), 1 adds an entry, and any other value adds none.
     */
    @Override
    public void switchContent(Fragment f, int addToBackStack, String backStackTag) {

        mDrawerLayout.closeDrawers();

        if (getIsStopped()) {
            return;
        }

        // Insert the fragment by replacing any existing fragment
        FragmentManager mgr = getSupportFragmentManager();
        FragmentTransaction tr = mgr.beginTransaction();

        tr.replace(R.id.flFragment,
                f,
                FRAGMENT_TAG);

        if (addToBackStack == 0) {
            // Replace the top back stack entry with the new fragment.
            getSupportFragmentManager().popBackStack();
            tr.addToBackStack(backStackTag);
        } else if (addToBackStack == 1) {
            tr.addToBackStack(backStackTag);
        }
        tr.commit();
    }

    @Override
    public boolean popBackStackImmediate(String name) {
        // Flag 0 pops every entry above the one named name but keeps that entry; it returns false
        // if nothing was popped.
        return getSupportFragmentManager().popBackStackImmediate(name,0);
    }

    /**
     * A public login counts as a session on its own; otherwise the session manager's checkLogin
     * decides.
     */
    private boolean checkUserSession() {
        boolean userLogged;
        if (ConfigBeans.getInstance().getSessionManager().isLoggedInPublic()) {
            userLogged = true;
        } else {
            userLogged = ConfigBeans.getInstance().getSessionManager().checkLogin();
        }
        return userLogged;
    }

    /**
     * Routes a drawer selection. EXIT and LOGIN clear the session and open the login screen, and
     * LOGIN_TERMS opens the terms activity. Any other id goes through getMenuFragment and replaces
     * the content with an empty back stack.
     */
    @Override
    public void onMenuItemSelect(MenuElement element) {
        boolean isCompanyAcc = false;
        // If the customer or its type is missing, the chained calls throw, the exception is
        // caught, and the user is treated as a non-company customer.
        try {
            isCompanyAcc = ConfigBeans.getInstance().
                    getSessionManager().
                    getCurrentCust().
                    getCustomerType().
                    equalsIgnoreCase("C");
        } catch (NullPointerException npe) {
            Log.e("NullPointerException: ", Objects.requireNonNull(npe.getMessage()));
        }


        if (element.getStringId().equals("EXIT") || element.getStringId().equals("LOGIN")) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra("isUserLoggedout",true);
            ConfigBeans.getInstance().getSessionManager().clearDataAndLogout();
            startActivity(intent);
        } else if (element.getStringId().equalsIgnoreCase("LOGIN_TERMS")) {
            Intent termsIntent = new Intent(this, TermsCondActivity.class);
            startActivity(termsIntent);
        } else {
            Fragment f = getMenuFragment(element.getStringId());

            // "avatar" has no case in getMenuFragment, so f is null and only the user screen is
            // shown.
            if (element.getStringId().equals("avatar")) {
                UserFragment userFragment = new UserFragment();
                switchContent(userFragment, false, userFragment.getClass().getName());
            }

            // Company customers get the transport services menu instead of the products menu
            if (f != null) {
                // Company customers picking the products menu get the transport services menu
                // instead, tagged with the vignette step class name.
                if (isCompanyAcc && f.getClass().getName().
                        equals(ProductsMenuFragment.class.getName())) {
                    switchContent(new TransportServicesMenuFragment(), false, ChooseTypeAndVehicleVignetteStep1.class.getName());
                } else {
                    switchContent(f, false, f.getClass().getName());
                }

            }
        }
    }

    @Override
    public void onFailure(WalletError walletError) {

    }

    @Override
    public void onCancel() {

    }

    private void redirectToLogin() {
    }

    /**
     * Expires cached server objects so data is reloaded in the new language, then recreates the
     * screen.
     */
    @Override
    public void onLanguageChange(String lang) {
        ServerSyncManager.getInstance().expireObjects();
        restartActivity();
    }

    /**
     * Relaunches with the same intent, so its extras apply again; a notification "screenName"
     * extra would open that screen once more.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    private void startIdleTimer() {
    }

    /**
     * Sends the push token only when a session exists. The service is reported as "HMS" when
     * Global.isHmsService is true and as "GCM" otherwise, and the device GUID identifies the
     * device.
     */
    private void saveNotificationToken(String token) {
        if (checkUserSession()) {
            String service = "GCM";

            if (Global.isHmsService()) {
                service = "HMS";
            }

            TypDeviceNotification notification = new TypDeviceNotification(DeviceParameters.getGUID(), null, service, token);
            SaveRequestListener requestListener = new SaveRequestListener(MainActivity.this);
            SaveNotificationTokenRequest request = new SaveNotificationTokenRequest(notification, "MESSAGES");
            RestManager.execute(request, requestListener);
        }
    }

    /**
     * After a card is deployed or the cards are recreated, the wallet reloads its default card and
     * card list, then card details are fetched so CardInfoListener can attach them to the default
     * card. Other events are ignored.
     */
    @Override
    public void onTransactionEvent(WalletTransactionEvent walletTransactionEvent, Object o) {
        switch (walletTransactionEvent) {

            case CARD_DEPLOYED:
            case CARDS_RECREATED: {
                ConfigBeans.getInstance().getDigitalCardsWallet().loadDefaultCard();
                ConfigBeans.getInstance().getDigitalCardsWallet().loadCards();
                RestManager.execute(new CardInfoForCustRequest(), new CardInfoListener(this, null));
                break;
            }

        }
    }

    /**
     * Tracks the token upload: success clears "registerFCMToken" so later launches skip
     * registration, while failure is only logged and the flag stays true, so registration is tried
     * again on the next logged-in onCreate.
     */
    private class SaveRequestListener extends MessageStatusRequestListener {

        public SaveRequestListener(MainActivity fragmentActivity) {
            super(fragmentActivity, null);
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // Log error
            FibLog.INSTANCE.logException(spiceException);
        }

        @Override
        public void onRequestSuccess(MessageStatus messageStatus) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
            // Token is saved, skip registration next time
            sharedPreferences.edit().putBoolean("registerFCMToken", false).apply();

            super.onRequestSuccess(messageStatus);
        }
    }

    /**
     * Whoever registers here receives the result when the user picks the password option; a later
     * call replaces the earlier listener.
     */
    public static void setPasswordChoiceListener(PasswordChoiceListener listener) {
        passwordChoiceListener = listener;
    }

    public interface PasswordChoiceListener {
        void onPasswordChoiceListener(Enums.UserAuthRule passRule);
    }

    /**
     * Forwards the choice as UserAuthRule.Pass, only when a listener has been registered.
     */
    @Override
    public void onPasswordChosen() {
        if (passwordChoiceListener != null) {
            passwordChoiceListener.onPasswordChoiceListener(Enums.UserAuthRule.Pass);
        }
    }

    public static void setFingerprintPostiveClickListener(FingerprintPostiveClickListener listener) {
        fingerprintPostiveClickListener = listener;
    }

    public static void setFingerprintAuthListener(FingerprintAuthListener listener) {
        fingerprintAuthListener = listener;
    }

    public interface FingerprintPostiveClickListener {
        void onFingerprintPostiveClickListener();
    }

    public interface FingerprintAuthListener {
        void onFingerprintSuccessfulAuth(String clientSignature);
    }

    /**
     * Both fingerprint callbacks forward to whichever static listener was last registered through
     * the setters above.
     */
    @Override
    public void onFingerprintSuccess(String clientSignature) {
        fingerprintAuthListener.onFingerprintSuccessfulAuth(clientSignature);
    }

    @Override
    public void onPositiveClickListener() {
        fingerprintPostiveClickListener.onFingerprintPostiveClickListener();
    }


    /**
     * Merges fresh server card data into the wallet's default digital card.
     */
    private class CardInfoListener
            extends BaseRequestListener<SypksCustQueryCardsServ[]> {

        public CardInfoListener (FragmentActivity fragmentActivity, String message) {
            super(fragmentActivity, message);
        }

        @Override
        public void onRequestSuccess(SypksCustQueryCardsServ[] cardModel) {
            super.onRequestSuccess(cardModel);

            DigitalCard defaultCard = ConfigBeans.getInstance().getDigitalCardsWallet().getDefaultCard();

            if (defaultCard == null) {
                return;
            }

            // Each server card whose reference equals the default card's reference gets its data
            // attached and saved to shared preferences. With no match nothing changes, and with a
            // null default card the method has already returned.
            for (CardData cardData : QueryFactory.create(cardModel)) {
                if (defaultCard.getReference().equals(cardData.getCardRef())) {
                    defaultCard.setCardData(cardData);
                    DigitalCardsUtils.saveCardDataToSharedPrefs(cardData);
                }
            }
        }
    }


    /**
     * Completes the deferred ICCALL_LOWER_LIMIT notification once the options arrive.
     */
    private class GetIccallOptionsListener extends BaseRequestListener<IccallOptionsResponse> {

        public GetIccallOptionsListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(IccallOptionsResponse result) {
            super.onRequestSuccess(result);
            // Dismisses the loader that processNotification showed before the request.
            this.dismissLoader();

            NDLowerCreditLimitOfferView fragment = new NDLowerCreditLimitOfferView();
            // The response is handed to the view through its static companion setter before
            // switching, and the view is added to the back stack under its class name.
            NDLowerCreditLimitOfferView.Companion.setIccallOptionsResponse(result);
            MainActivity.this.switchContent(fragment, true, fragment.getClass().getName());
        }

    }

}
