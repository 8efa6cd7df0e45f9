// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves.
// Plain and in memory, with no platform server: initialize and register always succeed once
// called in order; digitizing a card hands out an eligibility receipt and then adds an active card
// (PAN suffix: the last four characters of the issuer reference) with a full set of transaction
// credentials; a terminal tap on MeaHceService pays with the selected card, using one credential,
// and asks for cardholder verification above CDCVM_LIMIT. Listeners are called on the main thread.
package com.sybetra.mtp;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Handler;
import android.os.Looper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class MeaTokenPlatform {

    static final int CREDENTIALS_PER_CARD = 10;
    /**
     * Payments above this amount, in minor units, need the cardholder verified first.
     */
    static final long CDCVM_LIMIT = 5000;

    private static final byte[] SW_OK = {(byte) 0x90, 0x00};
    private static final byte[] SW_CONDITIONS_NOT_SATISFIED = {0x69, (byte) 0x85};
    private static final byte[] SW_VERIFICATION_REQUIRED = {0x69, (byte) 0x86};

    private static Context context;
    private static boolean initialized;
    private static boolean registered;
    private static final List<MeaCard> cards = new ArrayList<>();
    private static final Map<String, MeaInitializeDigitizationParameters> receipts = new HashMap<>();
    static MeaCard selectedCard;
    static boolean cardholderVerified;
    private static MeaCardProvisionListener provisionListener;
    static MeaCardReplenishListener replenishListener;
    private static MeaAuthenticationListener authenticationListener;
    private static BroadcastReceiver deviceUnlockReceiver;

    private MeaTokenPlatform() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void checkRegistered() throws NotInitializedException, NotRegisteredException {
        if (!initialized) {
            throw new NotInitializedException();
        }
        if (!registered) {
            throw new NotRegisteredException();
        }
    }

    public static void initialize(Application application) throws InitializationFailedException {
        if (application == null) {
            throw new InitializationFailedException(new MeaError(7, "Initialization failed: no application."));
        }
        context = application;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isRegistered() throws NotInitializedException {
        if (!initialized) {
            throw new NotInitializedException();
        }
        return registered;
    }

    public static void register(String pushToken, String language, final MeaListener listener) {
        if (!initialized) {
            post(() -> listener.onFailure(new MeaError(8, "Token platform is not initialized.")));
            return;
        }
        if (pushToken == null || pushToken.isEmpty()) {
            post(() -> listener.onFailure(new MeaError(505, "Push token is empty.")));
            return;
        }
        registered = true;
        post(listener::onSuccess);
    }

    public static void setCardProvisionListener(MeaCardProvisionListener listener) {
        provisionListener = listener;
    }

    public static void setCardReplenishListener(MeaCardReplenishListener listener) {
        replenishListener = listener;
    }

    public static void removeCardReplenishListener() {
        replenishListener = null;
    }

    public static void setAuthenticationListener(MeaAuthenticationListener listener) {
        authenticationListener = listener;
    }

    public static List<MeaCard> getCards() throws NotInitializedException, NotRegisteredException {
        checkRegistered();
        return new ArrayList<>(cards);
    }

    public static MeaCard getCardById(String cardId) throws NotInitializedException, NotRegisteredException {
        checkRegistered();
        for (MeaCard card : cards) {
            if (card.getId().equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    public static MeaCard getCardSelectedForContactlessPayment() throws NotInitializedException, NotRegisteredException {
        checkRegistered();
        return selectedCard;
    }

    public static void initializeDigitization(MeaInitializeDigitizationParameters parameters,
                                              final MeaInitializeDigitizationListener listener) {
        if (!initialized || !registered) {
            post(() -> listener.onFailure(new MeaError(8, "Token platform is not ready.")));
            return;
        }
        if (isEmpty(parameters.cardReference) || isEmpty(parameters.cardSecret) || isEmpty(parameters.cardBin)) {
            post(() -> listener.onFailure(new MeaError(505, "Card reference, secret and BIN are required.")));
            return;
        }
        final MeaEligibilityReceipt receipt = new MeaEligibilityReceipt(UUID.randomUUID().toString());
        receipts.put(receipt.getValue(), parameters);
        post(() -> listener.onSuccess(receipt, "terms-and-conditions", true));
    }

    public static void completeDigitization(String eligibilityReceipt, String termsAndConditionsAssetId,
                                            long termsAndConditionsAcceptTimestamp, String securityCode,
                                            final MeaCompleteDigitizationListener listener) {
        final MeaInitializeDigitizationParameters parameters = receipts.remove(eligibilityReceipt);
        if (parameters == null) {
            post(() -> listener.onFailure(new MeaError(505, "Unknown eligibility receipt.")));
            return;
        }
        if (isEmpty(termsAndConditionsAssetId) || isEmpty(securityCode)) {
            post(() -> listener.onFailure(new MeaError(505, "Terms and security code are required.")));
            return;
        }
        String reference = parameters.cardReference;
        final MeaCard card = new MeaCard(UUID.randomUUID().toString(),
                reference.substring(Math.max(0, reference.length() - 4)), parameters.paymentNetwork);
        cards.add(card);
        post(() -> {
            listener.onSuccess(card);
            if (provisionListener != null) {
                provisionListener.onCardProvisionCompleted(card);
            }
        });
    }

    public static boolean isDefaultPaymentApplication(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && CardEmulation.getInstance(adapter)
                .isDefaultServiceForCategory(new ComponentName(context, MeaHceService.class), CardEmulation.CATEGORY_PAYMENT);
    }

    public static void setDefaultPaymentApplication(Activity activity, int requestCode) {
        Intent intent = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
        intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
        intent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, new ComponentName(activity, MeaHceService.class));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Asks the app to verify the cardholder; this platform verifies by device unlock.
     */
    public static void requestCardholderAuthentication() throws NotInitializedException {
        if (!initialized) {
            throw new NotInitializedException();
        }
        final MeaAuthenticationListener listener = authenticationListener;
        if (listener != null) {
            post(listener::onDeviceUnlockRequired);
        }
    }

    public static void authenticateWithDeviceUnlock() throws NotInitializedException {
        if (!initialized) {
            throw new NotInitializedException();
        }
        cardholderVerified = true;
    }

    /**
     * Unlocking the device verifies the cardholder for the next payment.
     */
    public static void registerDeviceUnlockReceiver() throws NotInitializedException {
        if (!initialized) {
            throw new NotInitializedException();
        }
        if (deviceUnlockReceiver == null) {
            deviceUnlockReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    cardholderVerified = true;
                }
            };
            context.registerReceiver(deviceUnlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
        }
    }

    /**
     * A terminal's payment request, from MeaHceService. Returns the status word to answer with.
     */
    static byte[] pay(long amount, int currencyCode, String yymmdd) {
        final MeaCard card = selectedCard;
        if (card == null) {
            return SW_CONDITIONS_NOT_SATISFIED;
        }
        Currency currency = null;
        for (Currency candidate : Currency.getAvailableCurrencies()) {
            if (candidate.getNumericCode() == currencyCode) {
                currency = candidate;
            }
        }
        int digits = currency != null ? Math.max(currency.getDefaultFractionDigits(), 0) : 2;
        Date date;
        try {
            date = new SimpleDateFormat("yyMMdd", Locale.US).parse(yymmdd);
        } catch (ParseException e) {
            date = null;
        }
        final MeaContactlessTransactionData data =
                new MeaContactlessTransactionData(amount / Math.pow(10, digits), currency, date);
        final MeaContactlessTransactionListener listener = card.transactionListener;

        if (card.transactionCredentialsCount == 0) {
            if (listener != null) {
                post(() -> listener.onContactlessPaymentFailure(card, new MeaError(1005, "No transaction credentials left."), data));
            }
            return SW_CONDITIONS_NOT_SATISFIED;
        }
        if (amount > CDCVM_LIMIT && !cardholderVerified) {
            if (listener != null) {
                post(() -> listener.onAuthenticationRequired(card, data));
            }
            return SW_VERIFICATION_REQUIRED;
        }
        card.transactionCredentialsCount--;
        cardholderVerified = false;
        if (listener != null) {
            post(() -> {
                listener.onContactlessPaymentStarted(card);
                listener.onContactlessPaymentSubmitted(card, data);
            });
        }
        return SW_OK;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Messages the platform sends through the app's push channel. They carry "meaMessageType" and,
     * for a card, "cardId".
     */
    public static final class Rns {

        private Rns() {
        }

        public static boolean isMeaRemoteMessage(Map<String, String> messageData) {
            return messageData != null && messageData.containsKey("meaMessageType");
        }

        public static boolean isMeaTransactionMessage(Map<String, String> messageData) {
            return isMeaRemoteMessage(messageData) && "TRANSACTION".equals(messageData.get("meaMessageType"));
        }

        /**
         * Transaction notices tell of payments this device already reported; nothing is kept.
         */
        public static void parseTransactionMessage(Map<String, String> messageData) {
        }

        /**
         * Card management from the platform: SUSPEND, RESUME, DELETE or REPLENISH one card.
         */
        public static void onMessageReceived(Map<String, String> messageData)
                throws NotInitializedException, NotRegisteredException, InvalidInputException {
            MeaCard card = getCardById(String.valueOf(messageData.get("cardId")));
            if (card == null) {
                throw new InvalidInputException("Unknown card.");
            }
            String type = messageData.get("meaMessageType");
            if ("SUSPEND".equals(type)) {
                card.state = MeaCardState.SUSPENDED;
                card.deselectForContactlessPayment();
            } else if ("RESUME".equals(type)) {
                card.state = MeaCardState.ACTIVE;
            } else if ("DELETE".equals(type)) {
                card.deselectForContactlessPayment();
                cards.remove(card);
            } else if ("REPLENISH".equals(type)) {
                card.replenishPaymentTokens();
            } else {
                throw new InvalidInputException("Unknown message type " + type);
            }
        }
    }
}
