/*
 * Turns card data into tokenization, wallet-token, OEM-data, token-requestor and asset requests,
 * all run through request objects that share one Gson instance. For card-based calls, an Endpoint
 * is picked from the card data type (and, for wallet and OEM calls, the payment provider), and a
 * matching RequestData is built that carries the payment app instance id from MppProvisioner. Each
 * operation comes as a pair: a listener form that calls executeAsync, and a form that calls
 * execute and turns an error result into MppException. Card-based calls whose inputs match no
 * endpoint or no data class fail with INCORRECT_INPUT_DATA before any request object is created.
 */
package com.sybetra.mpp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

class MppRequestRunner {
    /**
     * One Gson is handed to every request object instead of creating one per call.
     */
    private final static Gson gson = new Gson();

    /**
     * Passes the id list and listener straight to the request with no validation here, so a null
     * or empty list is sent as given.
     */
    static void fetchTokenRequestors(final List<String> tokenRequestorIds, final MppGetTokenRequestorsListener listener) {
        new TokenRequestorsRequest(tokenRequestorIds, gson, listener).executeAsync();
    }

    /**
     * Chooses the payload by card data type. SECRET sends card id and secret; ENCRYPTED_PAN sends
     * encrypted card data, public key fingerprint, encrypted key and initial vector. Any other
     * type, including a null type, yields null. Callers then report this as "Request data is
     * null." cardData itself must be non-null, so callers check that first.
     */
    private static RequestData<MppError> buildTokenizationRequestData(final String tokenRequestorId,
                                                                      final MppCardDataParameters cardData,
                                                                      final Context context) {
        // Fetched before the type test, so the instance id is looked up even when the type matches
        // neither branch.
        final String paymentAppInstanceId = MppProvisioner.getPaymentAppInstanceId(context);

        if (MppCardDataParameters.CardDataType.SECRET.equals(cardData.getType())) {
            return new CardSecretRequestData(cardData.getCardId(), cardData.getCardSecret(), tokenRequestorId,
                    paymentAppInstanceId);
        } else if (MppCardDataParameters.CardDataType.ENCRYPTED_PAN.equals(cardData.getType())) {
            return new PanPayloadRequestData(cardData.getEncryptedCardData(), cardData.getPublicKeyFingerprint(),
                    cardData.getEncryptedKey(), cardData.getInitialVector(), tokenRequestorId, paymentAppInstanceId);
        }
        return null;
    }

    /**
     * Counterpart of fetchTokenRequestors that passes no listener and reads the returned
     * RequestResult. The error's message and code are copied into MppException. A result with
     * neither error nor value yields null.
     */
    static List<MppTokenRequestor> getTokenRequestors(final List<String> tokenRequestorIds) throws MppException {
        RequestResult<TokenRequestorsResponseData, MppError> result =
                new TokenRequestorsRequest(tokenRequestorIds, gson, null).execute();

        if (result.hasError()) {
            throw new MppException(result.getError().getMessage(), result.getError().getCode());
        }

        if (result.getValue() != null) {
            return result.getValue().getTokenRequestors();
        } else {
            return null;
        }
    }

    /**
     * The null check must come first because both getCardCommand and buildTokenizationRequestData
     * read cardData.getType(). Both lookups use the same two type tests, so an unsupported type
     * makes both null and the endpoint message wins. For example, ENCRYPTED_PAN picks
     * TOKENIZATION_RECEIPT_ENCRYPTED_PAN with a PanPayloadRequestData, while an unknown type
     * reports "Request command is null."
     */
    static void fetchTokenizationReceipt(final String tokenRequestorId, final MppCardDataParameters cardData,
                                         final Context context, final MppGetTokenizationReceiptListener listener) {
        if (cardData == null) {
            ListenerNotifier.notifyFailure(listener, MppErrorCode.INCORRECT_INPUT_DATA);
            return;
        }

        final Endpoint endpoint = getCardCommand(cardData);
        final RequestData<MppError> requestData = buildTokenizationRequestData(tokenRequestorId, cardData,
                context);

        if (endpoint == null) {
            ListenerNotifier.notifyFailure(listener, MppErrorCode.INCORRECT_INPUT_DATA,
                    "Request command is null.");
        } else if (requestData == null) {
            ListenerNotifier.notifyFailure(listener, MppErrorCode.INCORRECT_INPUT_DATA,
                    "Request data is null.");
        } else {
            new TokenizationReceiptRequest(endpoint, requestData, gson, listener).executeAsync();
        }
    }

    /**
     * The endpoint is resolved before the payload, so a provider other than GOOGLE_PAY or
     * SAMSUNG_PAY fails with "Request command is null." without building request data. Errors from
     * the request become MppException with the server-side message and code.
     */
    static MppGetTokensResponseData getTokens(final PaymentProvider paymentProvider,
                                              final MppCardDataParameters cardData,
                                              final String walletId,
                                              final String deviceId,
                                              final Context context) throws MppException {
        final Endpoint endpoint = getWalletCommand(paymentProvider, cardData);
        if (endpoint == null) {
            throw new MppException("Request command is null.", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        final RequestData<MppError> requestData = buildWalletRequestData(cardData, walletId, deviceId, context);
        if (requestData == null) {
            throw new MppException("Request data is null.", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        RequestResult<MppGetTokensResponseData, MppError> result =
                new TokensRequest(endpoint, requestData, gson, null).execute();

        if (result.hasError()) {
            throw new MppException(result.getError().getMessage(), result.getError().getCode());
        }

        if (result.getValue() != null) {
            return result.getValue();
        } else {
            return null;
        }
    }

    /**
     * Unlike the other result-returning methods, this one returns getValue() without a null
     * branch, so a result with no error and no value still comes back as null.
     */
    static MppGetTokenizationReceiptResponseData getTokenizationReceipt(final String tokenRequestorId,
                                                                        final MppCardDataParameters cardData,
                                                                        final Context context) throws MppException {
        if (cardData == null) {
            throw new MppException("Card data object is null.", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        // Computed before either null check; if both are null, the endpoint message is the one
        // thrown.
        final Endpoint endpoint = getCardCommand(cardData);
        final RequestData<MppError> requestData = buildTokenizationRequestData(tokenRequestorId,
                cardData, context);

        if (endpoint == null) {
            throw new MppException("Request command is null.", MppErrorCode.INCORRECT_INPUT_DATA);
        } else if (requestData == null) {
            throw new MppException("Request data is null.", MppErrorCode.INCORRECT_INPUT_DATA);
        } else {
            RequestResult<MppGetTokenizationReceiptResponseData, MppError> result =
                    new TokenizationReceiptRequest(endpoint, requestData, gson, null).execute();

            if (result.hasError()) {
                throw new MppException(result.getError().getMessage(), result.getError().getCode());
            } else {
                return result.getValue();
            }
        }
    }

    /**
     * Chooses in two steps: first the provider, then the card data type. It yields one of four
     * token endpoints; for example, SAMSUNG_PAY with SECRET gives SAMSUNG_PAY_TOKENS_SECRET. Any
     * other provider, or any other type under a known provider, falls through to null. The
     * provider is compared by identity, which is exact for enum constants.
     */
    private static Endpoint getWalletCommand(final PaymentProvider paymentProvider,
                                             final MppCardDataParameters cardData) {
        if (paymentProvider == PaymentProvider.GOOGLE_PAY) {
            if (MppCardDataParameters.CardDataType.SECRET.equals(cardData.getType())) {
                return CommandConstants.GOOGLE_PAY_TOKENS_SECRET;
            } else if (MppCardDataParameters.CardDataType.ENCRYPTED_PAN.equals(cardData.getType())) {
                return CommandConstants.GOOGLE_PAY_TOKENS_ENCRYPTED_PAN;
            }
        } else if (paymentProvider == PaymentProvider.SAMSUNG_PAY) {
            if (MppCardDataParameters.CardDataType.SECRET.equals(cardData.getType())) {
                return CommandConstants.SAMSUNG_PAY_TOKENS_SECRET;
            } else if (MppCardDataParameters.CardDataType.ENCRYPTED_PAN.equals(cardData.getType())) {
                return CommandConstants.SAMSUNG_PAY_TOKENS_ENCRYPTED_PAN;
            }
        }
        return null;
    }

    /**
     * Same SECRET and ENCRYPTED_PAN split as the tokenization payload, plus walletId and deviceId.
     * Neither id is checked here, so null ids go into the request data as they are.
     */
    private static RequestData<MppError> buildWalletRequestData(final MppCardDataParameters cardData,
                                                                final String walletId,
                                                                final String deviceId,
                                                                final Context context) {
        final String paymentAppInstanceId = MppProvisioner.getPaymentAppInstanceId(context);
        if (MppCardDataParameters.CardDataType.SECRET.equals(cardData.getType())) {
            return new SecretTokensRequestData(cardData.getCardId(), cardData.getCardSecret(), walletId, deviceId,
                    paymentAppInstanceId);
        } else if (MppCardDataParameters.CardDataType.ENCRYPTED_PAN.equals(cardData.getType())) {
            return new EncryptedPanTokensRequestData(cardData.getEncryptedCardData(), cardData.getPublicKeyFingerprint(),
                    cardData.getEncryptedKey(), cardData.getInitialVector(), walletId, deviceId, paymentAppInstanceId);
        }

        return null;
    }

    /**
     * Depends only on the card data type, not on any payment provider. SECRET and ENCRYPTED_PAN
     * each map to one tokenization-receipt endpoint, and every other type gives null.
     */
    private static Endpoint getCardCommand(final MppCardDataParameters cardData) {
        if (MppCardDataParameters.CardDataType.SECRET.equals(cardData.getType())) {
            return CommandConstants.TOKENIZATION_RECEIPT_SECRET;
        } else if (MppCardDataParameters.CardDataType.ENCRYPTED_PAN.equals(cardData.getType())) {
            return CommandConstants.TOKENIZATION_RECEIPT_ENCRYPTED_PAN;
        }
        return null;
    }

    /**
     * Failures are reported by calling listener.onFailure directly rather than through
     * ListenerNotifier, so the listener must be non-null whenever validation fails. On valid
     * input, the listener is handed to TokensRequest for the async result.
     */
    static void requestTokens(final PaymentProvider paymentProvider,
                              final MppCardDataParameters cardData,
                              final String walletId,
                              final String deviceId,
                              final Context context,
                              final MppGetTokensListener listener) {
        final Endpoint endpoint = getWalletCommand(paymentProvider, cardData);
        if (endpoint == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA,
                    "Request command is null."));
            return;
        }

        final RequestData<MppError> requestData = buildWalletRequestData(cardData, walletId, deviceId, context);
        if (requestData == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Request data is null."));
            return;
        }

        new TokensRequest(endpoint, requestData, gson, listener).executeAsync();
    }

    /**
     * Same validation order as requestTokens, with the endpoint checked before the payload, but it
     * uses the OEM endpoints and GetOemTokenizationDataTask. The listener is called directly on
     * failure, so it must be non-null.
     */
    static void requestOemTokenizationData(final PaymentProvider paymentProvider,
                                           final MppCardDataParameters cardData,
                                           final String walletId,
                                           final String deviceId,
                                           final Context context,
                                           final MppGetOemTokenizationDataListener listener) {
        final Endpoint endpoint = getOemCommand(paymentProvider, cardData);
        if (endpoint == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA,
                    "Request command is null."));
            return;
        }

        final RequestData<MppError> requestData = buildOemRequestData(cardData, walletId, deviceId, context);
        if (requestData == null) {
            listener.onFailure(new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Request data is null."));
            return;
        }

        new GetOemTokenizationDataTask(endpoint, requestData, gson, listener).executeAsync();
    }

    /**
     * Counterpart of requestOemTokenizationData that passes no listener. Unsupported provider or
     * card type throws INCORRECT_INPUT_DATA, and a request error is rethrown with its own message
     * and code.
     */
    static MppGetOemTokenizationDataResponseData getOemTokenizationData(final PaymentProvider paymentProvider,
                                                                        final MppCardDataParameters cardData,
                                                                        final String walletId,
                                                                        final String deviceId,
                                                                        final Context context) throws MppException {
        final Endpoint endpoint = getOemCommand(paymentProvider, cardData);
        if (endpoint == null) {
            throw new MppException("Request command is null.", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        final RequestData<MppError> requestData = buildOemRequestData(cardData, walletId, deviceId, context);
        if (requestData == null) {
            throw new MppException("Request data is null.", MppErrorCode.INCORRECT_INPUT_DATA);
        }

        RequestResult<MppGetOemTokenizationDataResponseData, MppError> result =
                new GetOemTokenizationDataTask(endpoint, requestData, gson, null).execute();

        if (result.hasError()) {
            throw new MppException(result.getError().getMessage(), result.getError().getCode());
        }

        if (result.getValue() != null) {
            return result.getValue();
        } else {
            return null;
        }
    }

    /**
     * Mirrors getWalletCommand but returns the OEM endpoints. For example, GOOGLE_PAY with
     * ENCRYPTED_PAN gives GOOGLE_PAY_OEM_ENCRYPTED_PAN. Unknown combinations return null.
     */
    private static Endpoint getOemCommand(final PaymentProvider paymentProvider,
                                          final MppCardDataParameters cardData) {
        if (paymentProvider == PaymentProvider.GOOGLE_PAY) {
            if (MppCardDataParameters.CardDataType.SECRET.equals(cardData.getType())) {
                return CommandConstants.GOOGLE_PAY_OEM_SECRET;
            } else if (MppCardDataParameters.CardDataType.ENCRYPTED_PAN.equals(cardData.getType())) {
                return CommandConstants.GOOGLE_PAY_OEM_ENCRYPTED_PAN;
            }
        } else if (paymentProvider == PaymentProvider.SAMSUNG_PAY) {
            if (MppCardDataParameters.CardDataType.SECRET.equals(cardData.getType())) {
                return CommandConstants.SAMSUNG_PAY_OEM_SECRET;
            } else if (MppCardDataParameters.CardDataType.ENCRYPTED_PAN.equals(cardData.getType())) {
                return CommandConstants.SAMSUNG_PAY_OEM_ENCRYPTED_PAN;
            }
        }

        return null;
    }

    /**
     * Carries the same fields as buildWalletRequestData but wraps them in the OEM request data
     * classes. It returns null for any type other than SECRET or ENCRYPTED_PAN.
     */
    private static RequestData<MppError> buildOemRequestData(final MppCardDataParameters cardData,
                                                             final String walletId,
                                                             final String deviceId,
                                                             final Context context) {
        final String paymentAppInstanceId = MppProvisioner.getPaymentAppInstanceId(context);
        if (MppCardDataParameters.CardDataType.SECRET.equals(cardData.getType())) {
            return new SecretOemRequestData(cardData.getCardId(), cardData.getCardSecret(), walletId, deviceId,
                    paymentAppInstanceId);
        } else if (MppCardDataParameters.CardDataType.ENCRYPTED_PAN.equals(cardData.getType())) {
            return new EncryptedPanOemRequestData(cardData.getEncryptedCardData(), cardData.getPublicKeyFingerprint(),
                    cardData.getEncryptedKey(), cardData.getInitialVector(), walletId, deviceId, paymentAppInstanceId);
        }

        return null;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one fails fast through
     * ListenerNotifier without creating a GetAssetTask.
     */
    static void requestAssetContent(final String assetId, final MppGetAssetListener listener) {
        if (TextUtils.isEmpty(assetId)) {
            ListenerNotifier.notifyFailure(listener,
                    new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Asset Id is empty."));
            return;
        }

        new GetAssetTask(assetId, gson, listener).executeAsync();
    }

    /**
     * Rejects a null or empty asset id before any request is made. It returns the media contents
     * from the response, or null when the result carries no value.
     */
    static MppMediaContent[] getAssetContent(final String assetId) throws MppException {
        if (TextUtils.isEmpty(assetId)) {
            throw new MppException("Asset Id is empty.", MppErrorCode.INCORRECT_INPUT_DATA);
        }
        RequestResult<AssetResponseData, MppError> result =
                new GetAssetTask(assetId, gson, null).execute();

        if (result.hasError()) {
            throw new MppException(result.getError().getMessage(), result.getError().getCode());
        }

        if (result.getValue() != null) {
            return result.getValue().getMediaContents();
        } else {
            return null;
        }
    }
}
