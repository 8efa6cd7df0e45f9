/*
 * Hosts the NFC tap-to-pay flow for one digital card. onCreate reads an optional card id from the
 * launching intent and looks that card up in the wallet. onStart subscribes to wallet events and
 * runs checkNfcSupport, which checks device support, platform readiness, NFC state and card
 * availability, then either starts a card or shows a no-card, no-support or error screen. Wallet
 * callbacks in onTransactionEvent then swap the visible fragment: a tap prompt once a card starts,
 * transaction details after a payment, or an error. cardIsRunning tracks card start and stop, so
 * onStop knows whether to stop the card before unsubscribing.
 */
package com.alvador.fibank.ui.nfc.payment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.digitalcards.DigitalCard;
import com.alvador.fibank.digitalcards.TransactionData;
import com.alvador.fibank.sybeTra.WalletError;
import com.alvador.fibank.sybeTra.WalletListener;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.SwitchContentListener;
import com.alvador.fibank.ui.nfc.DigitalCardsUtils;
import com.alvador.fibank.ui.nfc.NfcNoCardFragment;
import com.alvador.fibank.ui.nfc.NfcNoCardFragmentLogged;
import com.alvador.fibank.ui.nfc.NfcNoSupportFragment;
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities;
import com.alvador.fibank.util.DeviceParameters;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.logger.FibLog;
import com.sybetra.mtp.MeaError;
import com.sybetra.mtp.MeaTokenPlatform;
import com.sybetra.mtp.NotInitializedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NfcPaymentActivity extends BaseNfcPaymentActivity implements SwitchContentListener, WalletListener
{
    /** Tag used to identify content fragments. */
    private static final String FRAGMENT_TAG = "content_tag";

    /**
     * Wallet id of the card to pay with. It is null when the intent carried none, or after falling
     * back to the default card; in that case the saved card data supplies the reference used
     * later.
     */
    private String cardId;
    private DigitalCard digitalCard;

    private boolean isHalfTapped = true;

    /**
     * Set once the first error dialog is shown and never cleared in this class, so later errors on
     * the same activity instance show no further dialog.
     */
    private boolean isDialogShown = false;
    /**
     * Set when the user confirms an error dialog. onResume then finishes the activity, which
     * covers branches that first open another screen and later return here.
     */
    private  boolean shouldFinishActivity = false;
    /**
     * True between CARD_DID_START and CARD_DID_STOP. It decides whether onStop stops the card and
     * whether CARDS_FETCHED re-runs the support check.
     */
    private  boolean cardIsRunning ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is set, so digitalCard is resolved by the time onStart calls
        // checkNfcSupport.
        loadInitialData();

        setContentView(R.layout.nfc_payment_container);
    }

    private void loadInitialData() {
        Intent intent = getIntent();
         // The extra may be absent; then digitalCard stays null and checkNfcSupport falls back to
         // the wallet's default card when ready cards exist.
         cardId = intent.getStringExtra(NfcRegUtilities.NFC_INST_ID);
        if(cardId !=null) {
             digitalCard = ConfigBeans.getInstance().getDigitalCardsWallet().getCard(cardId);
        }

    }

    /**
     * Checks, in order, device support, full platform readiness, the NFC radio state and whether
     * the wallet has ready cards. A card is started only when all four pass: the intent's card if
     * it has card data and is not marked inactive for mobile payments, otherwise the default card.
     * A failed check shows the no-support fragment, a platform error dialog, an NFC settings
     * prompt or the no-cards fragment.
     */
    private void checkNfcSupport() {

        if (ConfigBeans.getInstance().getDigitalCardsWallet().isDeviceSupported()) {
            if (ConfigBeans.getInstance().getDigitalCardsWallet().isMwPlatformFullyReady()) {

                if (DeviceParameters.getNFCAdapter().isEnabled()) {

                    if (ConfigBeans.getInstance().getDigitalCardsWallet().hasReadyCards()) {
                        if ( digitalCard != null &&   digitalCard.getCardData()!= null) {
                            // Do not start a card that is not active for mobile payments
                            CardData cardData = digitalCard.getCardData();
                            // A card whose mobile-active flag equals "N" is never started and the
                            // no-cards screen appears instead.
                            if(cardData != null && cardData.getMobileCardActive().equals("N") ){
                                showNfcNoCardsFragment();
                            }else {
                                // Success is handled when CARD_DID_START reaches
                                // onTransactionEvent, which sets cardIsRunning and shows the tap
                                // prompt.
                                digitalCard.start();
                            }
                        }
                        else {
                            startDefaultCard();
                        }

                    } else {
                        showNfcNoCardsFragment();
                    }

                } else {
                    // NFC is switched off. OK opens the system NFC settings and Cancel closes the
                    // activity; coming back from settings runs onStart, and so checkNfcSupport,
                    // again.
                    AlertDialog.Builder builder = new AlertDialog.Builder(NfcPaymentActivity.this);
                    builder.setTitle(getString(R.string.nfc_error));
                    builder.setMessage(getString(R.string.nfc_bluetth_err));
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Intent setnfc = new Intent(Settings.ACTION_NFC_SETTINGS);
                            try {
                                startActivity(setnfc);
                            } catch (ActivityNotFoundException e) {
                                // No settings screen on this phone: the user stays here.
                            }

                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            NfcPaymentActivity.this.finish();
                        }
                    });


                    AlertDialog alvert = builder.create();
                    alvert.show();
                }
            } else {
                // Platform not fully ready. An error dialog appears only when the wallet reports
                // an error state; otherwise nothing is shown here and a later CARDS_FETCHED event
                // can trigger another check.
                MeaError errorState = ConfigBeans.getInstance().getDigitalCardsWallet().getErrorState();
                if(errorState != null) {
                    FibLog.INSTANCE.log("NfcPaymentActivity: checkNfcSupport: " + errorState.getCode());
                    int errorCode = errorState.getCode();
                    showErrorDialog(errorCode, getNfcUiMessageByErrorCode(this, errorCode));
                }

            }
        } else {
             // switchContent(Fragment) empties the back stack first, so the no-support screen is
             // the only content.
             switchContent(new NfcNoSupportFragment());
        }

    }

    /**
     * Signed-in users get NfcNoCardFragmentLogged and others get NfcNoCardFragment. Either one
     * replaces the content without a back stack entry, and the back stack is emptied.
     */
    private void showNfcNoCardsFragment() {


        FibFragment fragment;
        if(ConfigBeans.getInstance().getSessionManager().isLoggedIn()){
            fragment = new NfcNoCardFragmentLogged();
        }else {
            fragment = new NfcNoCardFragment();
        }
        switchContent(fragment, false, fragment.getClass().getName());
    }

    /*
    * Subscribe to wallet events.
    */
    @Override
    protected void onStart() {
        super.onStart();

       // Wallet events are subscribed to only when the device has an NFC adapter.
       if (DeviceParameters.getNFCAdapter() != null)  {
            ConfigBeans.getInstance().getDigitalCardsWallet().subscribe(this);
        }

        // Runs on every start, so returning from NFC settings or another screen re-evaluates the
        // state.
        checkNfcSupport();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes the close for dialog branches that launched another screen or action instead
        // of finishing straight away.
        if(shouldFinishActivity) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /*
     * Stop the running card and unsubscribe from wallet events.
     */
    @Override
    protected void onStop() {
         // Stops the card only if this activity saw it start. The unsubscribe mirrors the
         // subscribe in onStart and happens before the base class stop.
         if(cardIsRunning){
             digitalCard.stop();
         }
       ConfigBeans.getInstance().getDigitalCardsWallet().unsubscribe(this);

        super.onStop();
    }

    @Override
    protected boolean shouldShowTutorial() {
        return false;
    }

    @Override
    public void showMenu() {

    }

    /**
     * Clears cardId so that CARD_DID_START later takes the card reference from the saved card
     * data. The default card is started only when it exists and the saved card data is present and
     * not marked "N"; otherwise the no-cards screen is shown.
     */
    private void startDefaultCard() {

         cardId = null;
         digitalCard = ConfigBeans.getInstance().getDigitalCardsWallet().getDefaultCard();
        if( digitalCard == null){
            showNfcNoCardsFragment();
            return;
        }
        CardData cardData = DigitalCardsUtils.readCardDataFromSharedPrefs();
        if(cardData !=null && !cardData.getMobileCardActive().equals("N")){
             // Attaching the saved card data before the start also lets TRANSACTION_DATA_RECEIVED
             // read the bin from getCardData when card settings are absent.
             digitalCard.setCardData(cardData);
             digitalCard.start();
        }else {
            showNfcNoCardsFragment();
        }
    }

    /**
     * Maps wallet events to screens. obj carries each event's payload: a MeaError for the two
     * start errors and a TransactionData after a payment.
     */
    @Override
    public void onTransactionEvent(WalletTransactionEvent event, Object obj) {
        switch (event) {
            case CARDS_FETCHED:

                // While a card is running, a refreshed card list is ignored, so the tap prompt is
                // not replaced.
                if(!cardIsRunning) {
                    checkNfcSupport();
                }

                break;

            case CARD_DID_START:
                cardIsRunning = true;
                NfcTouchPhoneFragment noCardFragment = new NfcTouchPhoneFragment();
                Bundle bundle = new Bundle();
                // The card id from the intent takes priority; without one, the reference comes
                // from the card data saved in shared preferences, the same source startDefaultCard
                // reads.
                if(cardId!=null) {
                    bundle.putString(NfcRegUtilities.NFC_INST_ID, cardId);
                }else{
                    CardData cd = DigitalCardsUtils.readCardDataFromSharedPrefs();
                    String cardRef = cd.getCardRef();
                    bundle.putString(NfcRegUtilities.NFC_INST_ID, cardRef);
                }

                noCardFragment.setArguments(bundle);
                    // Replaces the content with the tap prompt and empties the back stack.
                    switchContent(noCardFragment, false, noCardFragment.getClass().getName());

                break;

            case CARD_NOT_FOUND_ERROR:
            case CARD_START_ERROR:
                isHalfTapped = false;
                MeaError meaError = (MeaError) obj;
                int errorCode = meaError.getCode();
                String errorMsg = meaError.getMessage();

                // Card deleted
                if (errorMsg.equals("Failed to start card. Card does not exist.") || errorMsg.equals("Cannot get payment card.") || errorCode == 1001) {
                    showNfcNoCardsFragment();
                    break;
                }

                // Any other start error gets a dialog whose text comes from
                // getNfcUiMessageByErrorCode; for example, code 109 shows the no-internet message.
                showErrorDialog(errorCode,getNfcUiMessageByErrorCode(this, errorCode));



                break;



            case TRANSACTION_DATA_RECEIVED:
                isHalfTapped = false;
                TransactionData tData = (TransactionData) obj;
                if (tData != null) {

                    // Builds a one-element list holding a string map, the shape
                    // NfcTransactionDetails.onCreate reads back with get(0).
                    NfcTransactionDetails transactionDetailsFragment = new NfcTransactionDetails();
                    Bundle bun = new Bundle();
                    Map<String, String> bundleArgs = new HashMap<>();
                    bundleArgs.put(NfcRegUtilities.NFC_DATE_KEY, tData.getDate());
                    bundleArgs.put(NfcRegUtilities.NFC_AMOUNT_KEY, tData.getAmount());
                    bundleArgs.put(NfcRegUtilities.NFC_CCY_KEY, tData.getCcy());
                    // The bin comes from card settings when present, otherwise from card data.
                    // With neither, no bin key is added and the details screen hides the card
                    // logo.
                    if(digitalCard.getCardSettings() != null){
                        bundleArgs.put(NfcRegUtilities.NFC_BIN_KEY, digitalCard.getCardSettings().getBin());
                    }else if(digitalCard.getCardData() != null){
                        bundleArgs.put(NfcRegUtilities.NFC_BIN_KEY, digitalCard.getCardData().getBin());
                    }
                    ArrayList<Map<String, String>> tDataList = new ArrayList<>();
                    tDataList.add(bundleArgs);

                    // ArrayList and HashMap are both Serializable, which putSerializable needs.
                    bun.putSerializable(NfcRegUtilities.NFC_TRANSACTION_KEY, tDataList);

                    transactionDetailsFragment.setArguments(bun);
                        switchContent(transactionDetailsFragment, false, transactionDetailsFragment.getClass().getName());

                }
                break;

            case CARD_DID_STOP:
                // Clearing the flag makes onStop skip stopping the card and lets CARDS_FETCHED
                // re-run the support check.
                cardIsRunning = false;
                break;

            default:
                // nothing to see here
                break;

        }
    }

    /**
     * Shows at most one non-cancelable error dialog per activity instance. The OK action depends
     * on the code: 902 opens the system screen for setting a new device lock, 909 asks the token
     * platform for cardholder authentication, 501 restarts the application, and any other code
     * finishes the activity. Every path then sets shouldFinishActivity so that onResume closes the
     * activity on return.
     */
    private void showErrorDialog(final int errorCode, String errorMsg){

        if(isDialogShown){
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(NfcPaymentActivity.this).create();
        alertDialog.setTitle(getString(R.string.nfc_error));
        alertDialog.setMessage(errorMsg);

        alertDialog.setCancelable(false);
        // -3 is DialogInterface.BUTTON_NEUTRAL, so the single OK button sits in the neutral slot.
        alertDialog.setButton(-3, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                if(errorCode == 902) {
                    // Standard action string for the system screen that sets a new device password
                    // or screen lock.
                    Intent setScreenLock = new Intent("android.app.action.SET_NEW_PASSWORD");
                    startActivity(setScreenLock);
                }else if(errorCode == 909){
                    try {
                        FibLog.INSTANCE.log("NfcPaymentActivity: showErrorDialog: requestCardholderAuthentication fires");
                        // If the platform throws NotInitializedException, the failure is only
                        // logged; shouldFinishActivity is still set below.
                        MeaTokenPlatform.requestCardholderAuthentication();
                    } catch (NotInitializedException e) {
                        FibLog.INSTANCE.log("NfcPaymentActivity: showErrorDialog: requestCardholderAuthentication throws: "+e.getMessage());
                        e.printStackTrace();
                    }
                }
                else if(errorCode == 501){

                    // sdk is in migration -> restart app
                    FibUtilities.restartApplication(NfcPaymentActivity.this);
                }

                else {
                    finish();
                }
                // Set after every branch, including the one that already called finish().
                shouldFinishActivity = true;

            }
        });

        alertDialog.show();
        isDialogShown = true;


    }


    @Override
    public void switchContent(Fragment fragment) {
        // Empties the whole back stack before the replace, so the new fragment becomes the only
        // content.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        switchContent(fragment, false, null);
    }

    @Override
    public void switchContent(Fragment fragment, boolean addToBackStack, String backStackName) {
        // Delegates to the private overload, which empties the back stack whenever addToBackStack
        // is false.
        switchContent(fragment, true, addToBackStack, backStackName);
    }
    @Override
    public void switchContent(String dialogType) {

    }

    @Override
    public void switchContent(boolean keepCurrentState) {

    }

    @Override
    public void switchContent(String fragTag, Fragment fragment, boolean addToBS, String title) {

    }

    @Override
    public void switchContentAndSetMenuPos(String fragTag, Bundle b) {

    }

    @Override
    public void switchContent(Fragment fragment, boolean clear, String fragTag, Bundle args) {

    }

    /**
     * Makes no change at all while getIsStopped reports true. backStackMode 0 pops the current top
     * entry and pushes a new one named backStackName, so a non-empty stack keeps its depth. Mode 1
     * only pushes. Any other value replaces the content without touching the back stack.
     */
    @Override
    public void switchContent(Fragment fragment, int backStackMode, String backStackName) {


        if (getIsStopped()) {

            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.flFragment, fragment, FRAGMENT_TAG);
        switch (backStackMode) {
            case 0:
                // The pop is queued before the commit below, so it is executed first.
                fragmentManager.popBackStack();

                transaction.addToBackStack(backStackName);
                break;

            case 1:
                transaction.addToBackStack(backStackName);
                break;
        }

        transaction.commit();
    }

    @Override
    public void switchContent(Fragment fragment, boolean popStack, boolean addToStack) {
        switchContent(fragment, popStack, addToStack, null);

    }

    /**
     * Replaces the content of flFragment under the shared tag. With addToStack the change gets a
     * back stack entry named tag; otherwise every back stack entry is popped.
     */
    private void switchContent(Fragment fragment, Boolean popStack, Boolean addToStack, String tag) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.flFragment, fragment, FRAGMENT_TAG);

        if (addToStack)
            transaction.addToBackStack(tag);
        else
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        transaction.commit();
    }
    @Override
    public boolean popBackStackImmediate(String tag) {
        // Flag 0 pops down to, but not including, the newest entry named tag; the result is false
        // when nothing was popped.
        return getSupportFragmentManager().popBackStackImmediate(tag, 0);
    }

    /**
     * Maps an SDK status code to a user message: 902 is device unlock not enabled, 501 is SDK in
     * migration, 909 is unlock key invalidated and 109 is no internet. Every other code, for
     * example 1001, gets the generic query error text.
     */
    public static String getNfcUiMessageByErrorCode(Context con, int status ) {
        FibLog.INSTANCE.log("NfcPaymentActivity: getNfcUiMessageByErrorCode: "+status);
        String message;
        Resources resources = con.getResources();

        if (status == 902 ) {
            message = resources.getString(R.string.nfc_device_unlock_not_enabled);
        }else if(status == 501){
            message = resources.getString(R.string.nfc_sdk_in_migration);
        }else if(status == 909){
            message = resources.getString(R.string.nfc_device_unlock_key_invalidated);
        }else if(status == 109){
            message = resources.getString(R.string.no_internt_connection);
        }
        else {
            message = resources.getString(R.string.cash_desk_error_query_message);
        }

        return message;
    }

    @Override
    public void onFailure(WalletError walletError) {

    }
}
