/*
 * Checks caller input and hands the work on, either to MppRequestRunner for token and tokenization
 * data requests to the remote API or to a GooglePayManager for actions on the Google Pay wallet.
 * create must run first: it sets up storage, checks the platform and makes sure a payment app
 * instance ID exists. release tears down storage and drops the manager. Sync methods report bad
 * input by throwing MppException, while the async and wallet methods usually report it through the
 * listener's onFailure. It also opens activation links and builds their query strings.
 */
package com.sybetra.mpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tapandpay.issuer.UserAddress;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

class MppProvisioner {

    private static final String TAG = MppProvisioner.class.getSimpleName();
    /**
     * Set in the constructor and cleared by release; instance methods that pass their input checks
     * call it, so calling them after release throws NullPointerException.
     */
    private GooglePayManager sdk;

    static MppProvisioner create(Context context) throws MppException {
        MppStorage.init(context);

        // The platform check runs before any instance exists, so a result that MppErrorCode treats
        // as an error aborts creation with that code.
        int errorCode = PlatformChecker.checkPlatform(null);
        if (MppErrorCode.isErrorCode(errorCode)) {
            throw new MppException("MeaPushProvisioning initialization failed.", errorCode);
        }

        // Called for its side effect: the first call generates and stores the instance ID, so
        // later calls return the stored value instead of making a new one.
        getPaymentAppInstanceId(context);
        return new MppProvisioner(context);
    }

    private MppProvisioner(Context context) {
        this.sdk = new GooglePayManager(context);
    }

    static boolean isSdkAvailable(Context context) throws MppException {
        if (context == null) {
            throw new MppException("Context is null", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        return GooglePayManager.isAvailable(context);
    }

    void release() {
        MppStorage.getInstance().release();
        sdk = null;
    }

    static void openActivationUri(Activity activity, String activationUri, String webActivationUri, String pushAccountReceipt, String callbackUrl, Boolean completeIssuerAppActivation, Boolean completeWebsiteActivation) throws MppException {

        // At least one of the two URIs must be non-empty; the receipt, callback and flags are
        // optional here.
        if (activity == null || (TextUtils.isEmpty(activationUri) && TextUtils.isEmpty(webActivationUri))) {
            throw new MppException("Missing mandatory input data.", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        if (!TextUtils.isEmpty(activationUri)) {
            Uri pushActivationUri = buildActivationUri(activationUri, pushAccountReceipt, callbackUrl, completeIssuerAppActivation, completeWebsiteActivation);
            Intent intent = new Intent(Intent.ACTION_VIEW, pushActivationUri);

            // The app URI is used only when some installed activity can handle it; otherwise
            // control falls through to the web URI, and if that is empty nothing is opened and no
            // error is raised.
            if (!activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                activity.startActivity(intent);
                return;
            }
        }

        if (!TextUtils.isEmpty(webActivationUri)) {
            Uri pushActivationUri = buildActivationUri(webActivationUri, pushAccountReceipt, callbackUrl, completeIssuerAppActivation, completeWebsiteActivation);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, pushActivationUri));
        }
    }

    static MppGetTokensResponseData getTokensSync(PaymentProvider paymentProvider, MppCardDataParameters cardDataParameters, String walletId, String deviceId, Context context) throws MppException {

        // Both checks throw before any request is made; paymentProvider, walletId and deviceId are
        // passed on unchecked.
        if (cardDataParameters == null) {
            throw new MppException("MppCardDataParameters is null", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        if (context == null) {
            throw new MppException("Context is null", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        return MppRequestRunner.getTokens(paymentProvider, cardDataParameters, walletId, deviceId, context);
    }

    static void getTokensAsync(PaymentProvider paymentProvider, MppCardDataParameters cardDataParameters, String walletId, String deviceId, Context context, MppGetTokensListener listener) {
        // Unlike getTokensSync, bad input goes to listener.onFailure; with a null listener there
        // is nobody to tell, so the call is only logged and dropped.
        if (listener == null) {
            Logger.logMessage(TAG, "getTokens is null");
            return;
        }

        if (cardDataParameters == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "MppCardDataParameters is null"));
            return;
        }

        if (context == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Context is null"));
            return;
        }

        MppRequestRunner.requestTokens(paymentProvider, cardDataParameters, walletId, deviceId, context, listener);
    }


    static void getOemTokenizationDataAsync(PaymentProvider paymentProvider, MppCardDataParameters cardDataParameters, String walletId, String deviceId, Context context, MppGetOemTokenizationDataListener listener) {
        if (listener == null) {
            Logger.logMessage(TAG, "MppGetOemTokenizationDataListener is null");
            return;
        }

        if (cardDataParameters == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "MppCardDataParameters is null"));
            return;
        }

        if (context == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Context is null"));
            return;
        }

        MppRequestRunner.requestOemTokenizationData(paymentProvider, cardDataParameters, walletId, deviceId, context, listener);
    }

    /**
     * Same checks and failure style as getTokensSync, applied to OEM tokenization data.
     */
    static MppGetOemTokenizationDataResponseData getOemTokenizationDataSync(PaymentProvider paymentProvider, MppCardDataParameters cardDataParameters, String walletId, String deviceId, Context context) throws MppException {

        if (cardDataParameters == null) {
            throw new MppException("MppCardDataParameters is null", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        if (context == null) {
            throw new MppException("Context is null", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        return MppRequestRunner.getOemTokenizationData(paymentProvider, cardDataParameters, walletId, deviceId, context);
    }

    void pushCardToGooglePay(MppCardDataParameters cardDataParameters, String cardDisplayName, UserAddress userAddress, Activity activity, MppPushCardToGooglePayListener listener) {

        // Checks run in the order listener, card data, display name, activity; userAddress may be
        // null and is passed on unchecked.
        if (listener == null) {
            Logger.logMessage(TAG, "MppPushCardToGooglePayListener is null");
            return;
        }

        if (cardDataParameters == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "MppCardDataParameters is null"));
            return;
        }

        // An empty display name is rejected as well as null.
        if (TextUtils.isEmpty(cardDisplayName)) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "CardDisplayName value is null"));
            return;
        }

        if (activity == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Activity is null"));
            return;
        }

        sdk.pushCard(cardDataParameters, cardDisplayName, userAddress, activity, listener);
    }

    /**
     * A null listener is ignored without any log entry, here and in removeDataChangedListener.
     */
    void addDataChangedListener(GooglePayDataChangedListener listener) {
        if (listener == null) {
            return;
        }

        sdk.addDataChangedListener(listener);
    }

    void getGooglePayToken(MppCardDataParameters cardDataParameters, GooglePayTokenListener listener) {

        if (listener == null) {
            Logger.logWithCode(TAG, MppErrorCode.INCORRECT_INPUT_DATA, "GooglePayTokenListener is null");
            return;
        }

        if (cardDataParameters == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "MppCardDataParameters is null"));
            return;
        }

        sdk.getToken(cardDataParameters, listener);
    }

    void getGooglePayTokenForNetwork(MppPaymentNetwork paymentNetwork, String tokenId, GooglePayTokenListener listener) {

        if (listener == null) {
            Logger.logWithCode(TAG, MppErrorCode.INCORRECT_INPUT_DATA, "GooglePayTokenListener is null");
            return;
        }

        if (paymentNetwork == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "MppPaymentNetwork is null"));
            return;
        }

        if (TextUtils.isEmpty(tokenId)) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "TokenId is null"));
            return;
        }

        sdk.getTokenByNetwork(paymentNetwork, tokenId, listener);
    }

    void removeDataChangedListener(GooglePayDataChangedListener listener) {

        if (listener == null) {
            return;
        }

        sdk.removeDataChangedListener(listener);
    }

    /**
     * No checks here; the request code goes straight to the manager.
     */
    boolean checkStatus(int requestCode) {
        return sdk.checkStatus(requestCode);
    }

    /**
     * Only the activity is checked; requestCode, resultCode and a null intent reach the manager as
     * they are.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent intent, Activity activity) throws MppException {
        if (activity == null) {
            throw new MppException("Activity is null", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        return sdk.handleActivityResult(requestCode, resultCode, intent, activity);
    }

    /**
     * Static, so it works without create; a null activity is ignored.
     */
    static void initActivity(Activity activity, int requestCode) {

        if (activity == null) {
            return;
        }

        GooglePayManager.initActivity(activity, requestCode);
    }

    static void prepareActivity(Activity activity){

        if (activity == null) {
            return;
        }

        GooglePayManager.prepareActivity(activity);
    }

    /**
     * A null activity returns without calling the listener, so the caller gets no callback at all,
     * while a null token does get onFailure.
     */
    void deleteGooglePayToken(Activity activity, GooglePayTokenInfo token, GooglePayTokenDeleteListener listener) {

        if (listener == null) {
            Logger.logWithCode(TAG, MppErrorCode.INCORRECT_INPUT_DATA, "GooglePayTokenDeleteListener is null");
            return;
        }

        if (activity == null) {
            return;
        }

        if (token == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "GooglePayToken is null"));
            return;
        }

        sdk.deleteToken(activity, token, listener);
    }

    /**
     * Same order and silent return on a null activity as deleteGooglePayToken.
     */
    void selectGooglePayToken(Activity activity, GooglePayTokenInfo googlePayTokenInfo, GooglePayTokenSelectListener listener) {

        if (listener == null) {
            Logger.logWithCode(TAG, MppErrorCode.INCORRECT_INPUT_DATA, "GooglePayTokenSelectListener is null");
            return;
        }

        if (activity == null) {
            return;
        }

        if (googlePayTokenInfo == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "GooglePayToken is null"));
            return;
        }

        sdk.selectToken(activity, googlePayTokenInfo, listener);
    }

    /**
     * init is repeated here because this static method can be called without create; while storage
     * keeps the stored ID, every call returns the same value.
     */
    static String getPaymentAppInstanceId(Context context) {

        MppStorage.init(context);

        MppStorage storage = MppStorage.getInstance();
        return storage.contains("PAYMENT_APP_INSTANCE_ID") ? storage.getString("PAYMENT_APP_INSTANCE_ID") : generatePaymentAppInstanceId(storage);
    }

    private static String generatePaymentAppInstanceId(MppStorage storage) {
        // Sixteen random bytes are turned into hex form and stored under PAYMENT_APP_INSTANCE_ID,
        // the key the lookup above checks.
        byte[] rnd = generateRandomBytes(16);
        String id = HexUtils.encode(rnd);

        storage.putString("PAYMENT_APP_INSTANCE_ID", id);
        return id;
    }

    private static byte[] generateRandomBytes(int len) {
        byte[] b = new byte[len];
        try {
            SecureRandom rnd = SecureRandom.getInstance("SHA1PRNG");
            rnd.nextBytes(new byte[1]);
            rnd.nextBytes(b);
        } catch (NoSuchAlgorithmException e) {
            new Random().nextBytes(b);
        }

        return b;
    }

    /**
     * Starts from the parsed URI, keeps its existing query and appends to it. For example, receipt
     * "R", an empty callback, completeIssuerAppActivation true and completeWebsiteActivation null
     * add only pushAccountReceipts=R and completeIssuerAppActivation=true.
     */
    static Uri buildActivationUri(String activationUri, String pushAccountReceipt, String callbackUrl, Boolean completeIssuerAppActivation, Boolean completeWebsiteActivation) {

        Uri.Builder uriBuilder = Uri.parse(activationUri).buildUpon();
        // The receipt is appended without a check, unlike the optional callback and the two flags.
        uriBuilder.appendQueryParameter("pushAccountReceipts", pushAccountReceipt);

        if (!TextUtils.isEmpty(callbackUrl)) {
            uriBuilder.appendQueryParameter("callbackURL", callbackUrl);
        }

        if (completeIssuerAppActivation != null) {
            uriBuilder.appendQueryParameter("completeIssuerAppActivation", String.valueOf(completeIssuerAppActivation));
        }

        if (completeWebsiteActivation != null) {
            uriBuilder.appendQueryParameter("completeWebsiteActivation", String.valueOf(completeWebsiteActivation));
        }

        return uriBuilder.build();
    }
}
