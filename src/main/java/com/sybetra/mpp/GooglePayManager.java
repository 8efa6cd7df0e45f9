package com.sybetra.mpp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.nfc.cardemulation.CardEmulation;
import android.nfc.cardemulation.HostApduService;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tapandpay.issuer.UserAddress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Google Pay flows, over TapAndPayManager and the remote API: a card is pushed with the
 * opaque payment card the server makes for this wallet and device, and a card's token is found by
 * asking the wallet about the token ids the server holds for it. Screens of the wallet return to
 * the integrating activity, which hands their result to handleActivityResult.
 */
class GooglePayManager {

    private static final String TAG = GooglePayManager.class.getSimpleName();

    /**
     * Request codes of the wallet screens. The push code is the one integrators forward.
     */
    static final int REQUEST_CODE_PUSH_TOKENIZE = 1002;
    static final int REQUEST_CODE_SELECT_TOKEN = 1003;
    static final int REQUEST_CODE_DELETE_TOKEN = 1004;
    static final int REQUEST_CODE_CREATE_WALLET = 1005;

    private final Context context;
    private final TapAndPayManager tapAndPayManager;

    private final Map<GooglePayDataChangedListener, TapAndPay.DataChangedListener> dataChangedListeners = new HashMap<>();

    private MppPushCardToGooglePayListener pushListener;
    private String pushLastFourDigits;
    private MppPaymentNetwork pushPaymentNetwork;
    private GooglePayTokenSelectListener selectListener;
    private GooglePayTokenDeleteListener deleteListener;

    GooglePayManager(Context context) {
        this.context = context;
        this.tapAndPayManager = new TapAndPayManager(context);
    }

    /**
     * True when this application's HCE payment service is the device's default payment service.
     */
    static boolean isAvailable(Context context) {
        ComponentName paymentService = findPaymentService(context);
        return paymentService != null && NfcUtils.isDefaultPaymentService(context, paymentService);
    }

    /**
     * Asks the user to make this application's HCE payment service the default one; the answer
     * comes to the activity under requestCode.
     */
    static void initActivity(Activity activity, int requestCode) {
        ComponentName paymentService = findPaymentService(activity);
        if (paymentService == null) {
            Logger.logMessage(TAG, "No HCE payment service declared.");
            return;
        }
        Intent intent = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
        intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
        intent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, paymentService);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens Google Pay on its wallet setup.
     */
    static void prepareActivity(Activity activity) {
        new TapAndPayManager(activity).createWallet(activity, REQUEST_CODE_CREATE_WALLET);
    }

    private static ComponentName findPaymentService(Context context) {
        Intent intent = new Intent(HostApduService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            return null;
        }
        return new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name);
    }

    /**
     * Gets the wallet and device ids, the card's tokenization data for them, and starts the
     * wallet's push screen; its result reaches the listener through handleActivityResult. A card
     * the wallet already holds a token of is refused with GOOGLE_PAY_TOKEN_ALREADY_EXISTS.
     */
    void pushCard(final MppCardDataParameters cardData, final String cardDisplayName, final UserAddress userAddress,
                  final Activity activity, final MppPushCardToGooglePayListener listener) {
        withWalletAndDevice(listener, new WalletCallback() {
            @Override
            public void onIds(String walletId, String deviceId) {
                MppRequestRunner.requestOemTokenizationData(PaymentProvider.GOOGLE_PAY, cardData, walletId, deviceId, context,
                        new MppGetOemTokenizationDataListener() {
                            @Override
                            public void onSuccess(final String opaquePaymentCard, final String lastFourDigits,
                                                  final MppPaymentNetwork paymentNetwork, MppBillingAddress billingAddress,
                                                  List<String> tokens) {
                                findToken(tokens, 0, paymentNetwork, new GooglePayTokenListener() {
                                    @Override
                                    public void onSuccess(GooglePayTokenInfo tokenInfo) {
                                        listener.onFailure(new MppErrorImpl(MppErrorCode.GOOGLE_PAY_TOKEN_ALREADY_EXISTS));
                                    }

                                    @Override
                                    public void onFailure(MppError error) {
                                        PushTokenizeRequest request = new PushTokenizeRequest.Builder()
                                                .setOpaquePaymentCard(opaquePaymentCard.getBytes())
                                                .setNetwork(paymentNetwork.getGooglePayCardNetwork())
                                                .setTokenServiceProvider(paymentNetwork.getGooglePayTokenProvider())
                                                .setDisplayName(cardDisplayName)
                                                .setLastDigits(lastFourDigits)
                                                .setUserAddress(userAddress)
                                                .build();
                                        pushListener = listener;
                                        pushLastFourDigits = lastFourDigits;
                                        pushPaymentNetwork = paymentNetwork;
                                        tapAndPayManager.pushTokenize(activity, request, REQUEST_CODE_PUSH_TOKENIZE);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(MppError error) {
                                listener.onFailure(error);
                            }
                        });
            }
        });
    }

    /**
     * Reports the first of the card's server-side tokens that the wallet holds.
     */
    void getToken(final MppCardDataParameters cardData, final GooglePayTokenListener listener) {
        withWalletAndDevice(listener, new WalletCallback() {
            @Override
            public void onIds(String walletId, String deviceId) {
                MppRequestRunner.requestTokens(PaymentProvider.GOOGLE_PAY, cardData, walletId, deviceId, context,
                        new MppGetTokensListener() {
                            @Override
                            public void onSuccess(MppPaymentNetwork paymentNetwork, String lastFourDigits, List<String> tokens) {
                                findToken(tokens, 0, paymentNetwork, listener);
                            }

                            @Override
                            public void onFailure(MppError error) {
                                listener.onFailure(error);
                            }
                        });
            }
        });
    }

    void getTokenByNetwork(final MppPaymentNetwork paymentNetwork, final String tokenId, final GooglePayTokenListener listener) {
        tapAndPayManager.getTokenStatus(paymentNetwork.getGooglePayTokenProvider(), tokenId, new TapAndPayCallback<TokenStatus>() {
            @Override
            public void onSuccess(TokenStatus status) {
                listener.onSuccess(new GooglePayTokenInfo(tokenId, GooglePayTokenState.fromCode(status.getTokenState()),
                        paymentNetwork, status.isSelected()));
            }

            @Override
            public void onError(Integer statusCode) {
                listener.onFailure(new MppErrorImpl(MppErrorCode.GOOGLE_PAY_TOKEN_NOT_FOUND, null, null,
                        statusCode != null ? statusCode : 0));
            }
        });
    }

    /**
     * Asks the wallet about tokens[index] and on; GOOGLE_PAY_TOKEN_NOT_FOUND once none is left.
     */
    private void findToken(final List<String> tokens, final int index, final MppPaymentNetwork paymentNetwork,
                           final GooglePayTokenListener listener) {
        if (tokens == null || index >= tokens.size()) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.GOOGLE_PAY_TOKEN_NOT_FOUND));
            return;
        }
        getTokenByNetwork(paymentNetwork, tokens.get(index), new GooglePayTokenListener() {
            @Override
            public void onSuccess(GooglePayTokenInfo tokenInfo) {
                listener.onSuccess(tokenInfo);
            }

            @Override
            public void onFailure(MppError error) {
                findToken(tokens, index + 1, paymentNetwork, listener);
            }
        });
    }

    private interface WalletCallback {
        void onIds(String walletId, String deviceId);
    }

    /**
     * Gets the active wallet id and the stable hardware id, which the server binds the card data
     * to. Failures go to the listener with Google's status code.
     */
    private void withWalletAndDevice(final CoreListener listener, final WalletCallback callback) {
        tapAndPayManager.getActiveWalletId(new TapAndPayCallback<String>() {
            @Override
            public void onSuccess(final String walletId) {
                tapAndPayManager.getStableHardwareId(new TapAndPayCallback<String>() {
                    @Override
                    public void onSuccess(String deviceId) {
                        callback.onIds(walletId, deviceId);
                    }

                    @Override
                    public void onError(Integer statusCode) {
                        listener.onFailure(new MppErrorImpl(MppErrorCode.STABLE_HARDWARE_ID_ERROR, null, null,
                                statusCode != null ? statusCode : 0));
                    }
                });
            }

            @Override
            public void onError(Integer statusCode) {
                listener.onFailure(new MppErrorImpl(MppErrorCode.GOOGLE_PAY_ERROR, "No active wallet.", null,
                        statusCode != null ? statusCode : 0));
            }
        });
    }

    void addDataChangedListener(final GooglePayDataChangedListener listener) {
        TapAndPay.DataChangedListener walletListener = new TapAndPay.DataChangedListener() {
            @Override
            public void onDataChanged() {
                listener.onDataChanged();
            }
        };
        dataChangedListeners.put(listener, walletListener);
        tapAndPayManager.registerDataChangedListener(walletListener);
    }

    void removeDataChangedListener(GooglePayDataChangedListener listener) {
        TapAndPay.DataChangedListener walletListener = dataChangedListeners.remove(listener);
        if (walletListener != null) {
            tapAndPayManager.unregisterDataChangedListener(walletListener);
        }
    }

    void selectToken(Activity activity, GooglePayTokenInfo tokenInfo, GooglePayTokenSelectListener listener) {
        selectListener = listener;
        tapAndPayManager.requestSelectToken(activity, tokenInfo.getTokenId(),
                tokenInfo.getPaymentNetwork().getGooglePayTokenProvider(), REQUEST_CODE_SELECT_TOKEN);
    }

    void deleteToken(Activity activity, GooglePayTokenInfo tokenInfo, GooglePayTokenDeleteListener listener) {
        deleteListener = listener;
        tapAndPayManager.requestDeleteToken(activity, tokenInfo.getTokenId(),
                tokenInfo.getPaymentNetwork().getGooglePayTokenProvider(), REQUEST_CODE_DELETE_TOKEN);
    }

    boolean checkStatus(int requestCode) {
        return requestCode == REQUEST_CODE_PUSH_TOKENIZE;
    }

    /**
     * Hands the result of a wallet screen started here to its listener. A cancel is reported as
     * OPERATION_CANCELLED_BY_USER. Returns false for other request codes and for results nobody
     * waits for.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        CoreListener listener;
        switch (requestCode) {
            case REQUEST_CODE_PUSH_TOKENIZE:
                listener = pushListener;
                pushListener = null;
                if (listener != null && resultCode == Activity.RESULT_OK) {
                    String tokenId = data != null ? data.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID) : null;
                    ((MppPushCardToGooglePayListener) listener).onSuccess(tokenId, pushLastFourDigits, pushPaymentNetwork);
                    return true;
                }
                break;
            case REQUEST_CODE_SELECT_TOKEN:
                listener = selectListener;
                selectListener = null;
                if (listener != null && resultCode == Activity.RESULT_OK) {
                    ((GooglePayTokenSelectListener) listener).onSuccess();
                    return true;
                }
                break;
            case REQUEST_CODE_DELETE_TOKEN:
                listener = deleteListener;
                deleteListener = null;
                if (listener != null && resultCode == Activity.RESULT_OK) {
                    ((GooglePayTokenDeleteListener) listener).onSuccess();
                    return true;
                }
                break;
            default:
                return false;
        }

        if (listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.OPERATION_CANCELLED_BY_USER));
        } else {
            listener.onFailure(new MppErrorImpl(MppErrorCode.GOOGLE_PAY_ERROR, null, null, resultCode));
        }
        return true;
    }
}
