package com.sybetra.mpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.NetworkOnMainThreadException;

import com.google.android.gms.tapandpay.issuer.UserAddress;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * <i>MeaPushProvisioning</i> is a main class for interacting with the MPP SDK for Android. <br/><br/>
 * The integrators should call the {@code initialize} method before starting any other interaction
 * with this class.
 */

public class MeaPushProvisioning {

    private static final String TAG = MeaPushProvisioning.class.getSimpleName();

    /**
     * Null until initialize succeeds, and null again after delete. getInstance throws
     * NOT_INITIALIZED while it is null.
     */
    private static MppProvisioner sInstance;
    /**
     * Semaphore is used for SDK initialization synchronization so that
     * concurrent initialization calls do not overlap.
     */


    private static Semaphore semaphore = new Semaphore(1);
    /**
     * Holds the application context, not the passed one, so an Activity given to initialize is not
     * kept alive.
     */
    private static Context appContext;

    /**
     * Replaces the instance directly, without taking the initialization lock.
     */
    static void setInstance(MppProvisioner instance) {
        sInstance = instance;
    }

    /**
     * Releases only when no permit is left, so the permit count never rises above one.
     */
    private static void releaseLock() {
        if (semaphore.availablePermits() == 0) {
            semaphore.release();
        }
    }

    /**
     * Waits for the single permit until it is free. An interrupt does not end the wait; the flag
     * stays set so callers can still see it.
     */
    private static void acquireLock() {
        semaphore.availablePermits();
        semaphore.acquireUninterruptibly();
    }


    /**
     * Static-only API; not meant to be instantiated.
     */
    private MeaPushProvisioning() {
    }


    /**
     * getInstance throws NOT_INITIALIZED first if there is no instance. If release throws,
     * sInstance stays set.
     */
    public static void delete() throws MppException {
        getInstance().release();
        sInstance = null;
    }

    /**
     * Blocking call. It declares NetworkOnMainThreadException, so run it off the main thread. It
     * does not go through getInstance, so initialization is not checked here.
     */
    public static MppMediaContent[] getAsset(String pushAccountContentId) throws MppException, NetworkOnMainThreadException {
        return MppRequestRunner.getAssetContent(pushAccountContentId);
    }

    /**
     * The synchronous token calls differ only in the PaymentProvider they pass. All block on the
     * network and must run off the main thread.
     */
    public static MppGetOemTokenizationDataResponseData getGooglePayTokenizationData(MppCardDataParameters cardData, String walletId, String deviceId, Context context) throws MppException, NetworkOnMainThreadException {
        return MppProvisioner.getOemTokenizationDataSync(PaymentProvider.GOOGLE_PAY, cardData, walletId, deviceId, context);
    }

    public static MppGetTokensResponseData getGooglePayTokens(MppCardDataParameters cardData, String walletId, String deviceId, Context context) throws MppException, NetworkOnMainThreadException {
        return MppProvisioner.getTokensSync(PaymentProvider.GOOGLE_PAY, cardData, walletId, deviceId, context);
    }

    public static MppGetOemTokenizationDataResponseData getSamsungPayTokenizationData(MppCardDataParameters cardData, String walletId, String deviceId, Context context) throws MppException, NetworkOnMainThreadException {
        return MppProvisioner.getOemTokenizationDataSync(PaymentProvider.SAMSUNG_PAY, cardData, walletId, deviceId, context);
    }

    public static MppGetTokensResponseData getSamsungPayTokens(MppCardDataParameters cardData, String walletId, String deviceId, Context context) throws MppException, NetworkOnMainThreadException {
        return MppProvisioner.getTokensSync(PaymentProvider.SAMSUNG_PAY, cardData, walletId, deviceId, context);
    }

    /**
     * A null list is passed through to the request unchanged.
     */
    public static List<MppTokenRequestor> getTokenRequestors(List<String> tokenRequestorList) throws MppException, NetworkOnMainThreadException {
        if (tokenRequestorList != null) {
            Arrays.toString(tokenRequestorList.toArray());
        }
        return MppRequestRunner.getTokenRequestors(tokenRequestorList);
    }

    public static MppGetTokenizationReceiptResponseData getTokenizationReceipt(String tokenRequestorId, MppCardDataParameters cardData, Context context) throws MppException, NetworkOnMainThreadException {
        return MppRequestRunner.getTokenizationReceipt(tokenRequestorId, cardData, context);
    }

    /**
     * Initializes the MeaPushProvisioning instance.
     * <br/>
     * The integrators should call this method first before any other in this class.
     *
     * @param context any {@link Context} (will extract the application Context itself).
     * @throws MppException
     */
    public static void initialize(Context context) throws MppException {

        try {
            // Serializes concurrent initialize calls so only one can create the provisioner.
            MeaPushProvisioning.acquireLock();

            // Repeated calls are no-ops; the first instance and its context are kept.
            if (sInstance != null) {
                return;
            }

            // An unsupported platform returns without an error. sInstance stays null, so later
            // calls fail with NOT_INITIALIZED.
            if (!PlatformChecker.isSupported(context, null)) {
                return;
            }

            appContext = context.getApplicationContext();

            // Assigned last, so isInitialized turns true only after creation has returned.
            sInstance = MppProvisioner.create(appContext);

        } finally {
            // Runs on every path, including both early returns and a failing create.
            MeaPushProvisioning.releaseLock();
        }
    }

    public static boolean isInitialized() {
        // True from a successful initialize until delete.
        return sInstance != null;
    }

    public static void sendUserToTokenRequestor(Activity resultingActivity,
                                                String activationUri,
                                                String webActivationUri,
                                                String pushAccountReceipt,
                                                String callbackUrl,
                                                Boolean completeIssuerAppActivation,
                                                Boolean completeWebsiteActivation) throws MppException {
        // Static call that does not check initialization.
        MppProvisioner.openActivationUri(resultingActivity, activationUri, webActivationUri, pushAccountReceipt, callbackUrl, completeIssuerAppActivation, completeWebsiteActivation);
    }

    static MppProvisioner getInstance() throws MppException {
        // Reads the field once, so the null check and the return see the same value even if
        // another thread clears it.
        MppProvisioner instance = sInstance;
        if (instance == null) {
            throw new MppException("MeaPushProvisioning is not initialized", MppErrorCode.NOT_INITIALIZED);
        }
        return instance;
    }

    /**
     * Asynchronous counterparts: results go to the listener instead of being returned, and nothing
     * is thrown.
     */
    public static void getAsset(final String assetContentId,
                                final MppGetAssetListener assetContentListener) {
        MppRequestRunner.requestAssetContent(assetContentId, assetContentListener);
    }

    /**
     * Same as the blocking variant, with the result delivered to the listener.
     */
    public static void getGooglePayTokenizationData(MppCardDataParameters cardData, String walletId, String deviceId, Context context, MppGetOemTokenizationDataListener tokenizationDataListener) {
        MppProvisioner.getOemTokenizationDataAsync(PaymentProvider.GOOGLE_PAY, cardData, walletId, deviceId, context, tokenizationDataListener);
    }

    public static void getGooglePayTokens(MppCardDataParameters cardData, String walletId, String deviceId, Context context, MppGetTokensListener tokensInfoListener) {
        MppProvisioner.getTokensAsync(PaymentProvider.GOOGLE_PAY, cardData, walletId, deviceId, context, tokensInfoListener);
    }

    public static void getSamsungPayTokenizationData(MppCardDataParameters cardData, String walletId, String deviceId, Context context, MppGetOemTokenizationDataListener tokenizationDataListener) {
        MppProvisioner.getOemTokenizationDataAsync(PaymentProvider.SAMSUNG_PAY, cardData, walletId, deviceId, context, tokenizationDataListener);
    }

    public static void getSamsungPayTokens(MppCardDataParameters cardData, String walletId, String deviceId, Context context, MppGetTokensListener tokensInfoListener) {
        MppProvisioner.getTokensAsync(PaymentProvider.SAMSUNG_PAY, cardData, walletId, deviceId, context, tokensInfoListener);
    }

    public static void getTokenizationReceipt(String tokenRequestorId, MppCardDataParameters cardData, Context context, MppGetTokenizationReceiptListener tokenizationReceiptListener) {
        MppRequestRunner.fetchTokenizationReceipt(tokenRequestorId, cardData, context, tokenizationReceiptListener);
    }

    public static void getTokenRequestors(List<String> tokenRequestorsList, MppGetTokenRequestorsListener listener) {
        if (tokenRequestorsList != null) {
            Arrays.toString(tokenRequestorsList.toArray());
        }
        MppRequestRunner.fetchTokenRequestors(tokenRequestorsList, listener);
    }


    /**
     * Class containing the SDK operations for the Google Pay flow
     */
    public static class GooglePay {

        /**
         * This method checks if the SDK operates as default payment application on the device.
         *
         * @param activity context from which you're going to start default payment application setup request
         * @return true if current instance of the application is the default payment application
         */
        public static boolean isDefaultPaymentApplication(Context activity) throws MppException {
            // Does not require initialize.
            return MppProvisioner.isSdkAvailable(activity);
        }

        /**
         * Initiates the process of setting current instance of Mobile Push Provisioning as default payment application using
         * activity passed as argument.
         *
         * @param activity    activity which serves as context for default payment application setup process
         * @param requestCode a variable for onActivityResult, identifies activity, which is starting
         */
        public static void setAsDefaultPaymentApplication(Activity activity, int requestCode) {
            // The result arrives in onActivityResult under requestCode; route it to
            // handleOnActivityResult.
            MppProvisioner.initActivity(activity, requestCode);
        }

        /**
         * Registers your custom implementation of {@link GooglePayDataChangedListener}.
         *
         * @param listener listener which will receive information about new tokens and token updates
         */
        public static void registerDataChangedListener(GooglePayDataChangedListener listener) throws MppException {
            // Throws NOT_INITIALIZED before registering if initialize has not succeeded.
            getInstance().addDataChangedListener(listener);
        }

        /**
         * Unregisters your custom implementation of {@link GooglePayDataChangedListener}.
         *
         * @param listener listener which will no longer receive information about new tokens and token updates
         */
        public static void removeDataChangedListener(GooglePayDataChangedListener listener) throws MppException {
            getInstance().removeDataChangedListener(listener);
        }


        /**
         * Checks the Google Pay Wallet for a token of the specified card and reports
         * the result to the listener.
         *
         * @param cardData                   data identifying the card
         * @param googlePayTokenInfoListener token check result callback
         */
        public static void checkWalletForCardToken(MppCardDataParameters cardData,
                                                   GooglePayTokenListener googlePayTokenInfoListener) throws MppException {
            // Throws NOT_INITIALIZED before any wallet query; the result goes to the listener.
            getInstance().getGooglePayToken(cardData, googlePayTokenInfoListener);
        }

        /**
         * Checks the Google Pay Wallet for a token of the specified payment network with the
         * specified last four digits and reports the result to the listener.
         *
         * @param paymentNetwork             payment network that token has to belong to
         * @param lastFour                   last four digits of the PAN
         * @param googlePayTokenInfoListener token check result callback
         */
        public static void checkWalletForToken(MppPaymentNetwork paymentNetwork, String lastFour,
                                               GooglePayTokenListener googlePayTokenInfoListener) throws MppException {
            // Looks up by network and last four digits instead of full card data.
            getInstance().getGooglePayTokenForNetwork(paymentNetwork, lastFour, googlePayTokenInfoListener);
        }


        /**
         * Pushes the card to Google Pay.
         *
         * @param cardData       data identifying the card
         * @param issuerName     name of the issuer
         * @param billingAddress card holder billing address
         * @param activity       activity used to start the Google Pay UI
         * @param listener       listener for processing events related to pushing card to Google Pay
         * @throws MppException if your request was unacceptable
         */
        public static void pushCard(MppCardDataParameters cardData, String issuerName, UserAddress billingAddress, Activity activity, MppPushCardToGooglePayListener listener) throws MppException {
            MppProvisioner mppProvisioner = getInstance();
            // The Google Pay UI is started from activity, so its result must be passed back
            // through handleOnActivityResult.
            mppProvisioner.pushCardToGooglePay(cardData, issuerName, billingAddress, activity, listener);
        }

        /**
         * Handles an activity result returned to the integrating application.
         *
         * @param requestCode request code
         * @param resultCode  result code
         * @param data        resulting data
         * @param activity    resulting activity
         * @return {@code true} if the result was handled, {@code false} otherwise
         * @throws MppException
         */
        public static boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, Activity activity) throws MppException {
            // Returns false for results this SDK did not start, so the caller can handle those
            // itself.
            return getInstance().handleActivityResult(requestCode, resultCode, data, activity);
        }

        /**
         * Sends the user to select default Google Pay token.
         *
         * @param activity              resulting activity
         * @param googlePayTokenToCheck GooglePayTokenInfo object which is used for defining which token should be set as default
         * @param listener              GooglePayTokenSelectListener that receives the result
         */
        public static void requestTokenSelectDialog(Activity activity, GooglePayTokenInfo googlePayTokenToCheck, GooglePayTokenSelectListener listener) throws MppException {
            MppProvisioner mppProvisioner = getInstance();
            // The token passed in is usually one reported earlier through GooglePayTokenListener.
            mppProvisioner.selectGooglePayToken(activity, googlePayTokenToCheck, listener);
        }

        /**
         * Sends the user to delete a Google Pay token.
         *
         * @param activity              resulting activity
         * @param googlePayTokenToCheck GooglePayTokenInfo object which is used for defining which token should be deleted
         * @param listener              GooglePayTokenDeleteListener that receives the result
         */
        public static void requestTokenDeleteDialog(Activity activity, GooglePayTokenInfo googlePayTokenToCheck, GooglePayTokenDeleteListener listener) throws MppException {
            MppProvisioner mppProvisioner = getInstance();
            mppProvisioner.deleteGooglePayToken(activity, googlePayTokenToCheck, listener);
        }

        /**
         * Sends user to Google Pay
         *
         * @param activity starting activity
         */
        public static void sendUserToGooglePay(Activity activity) {
            // Static and does not check initialization.
            MppProvisioner.prepareActivity(activity);
        }

        /**
         * Deprecated method allows you to check that passed request code belongs to push card request.
         *
         * @param requestCode request code to check
         * @return {@code true} if the request code belongs to a push card request
         */
        @Deprecated
        public static boolean isPushCardRequestCode(int requestCode) throws MppException {
            // Still requires initialize, because it goes through getInstance.
            return getInstance().checkStatus(requestCode);
        }

        /**
         * Same as {@link #handleOnActivityResult}, but ignores its result.
         *
         * @param requestCode request code
         * @param resultCode  result code
         * @param data        resulting data
         * @param activity    resulting activity
         * @throws MppException
         * @see MeaPushProvisioning.GooglePay#pushCard
         */
        @Deprecated
        public static void handlePushCardOnActivityResult(int requestCode, int resultCode, Intent data, Activity activity) throws MppException {
            // Identical to handleOnActivityResult except that the boolean is dropped.
            getInstance().handleActivityResult(requestCode, resultCode, data, activity);
        }


    }

    /**
     * Build metadata returned as literals; the values change only when this file is rebuilt.
     */
    public static class Configuration {
        public static int versionCode() {
            return 92;
        }

        public static String buildType() {
            return "release";
        }

        public static String versionName() {
            return "mpp-acme-prod-1.2.0-92";
        }

    }
}
