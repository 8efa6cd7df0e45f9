// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// one digitized card, kept in memory by MeaTokenPlatform.
package com.sybetra.mtp;

public class MeaCard {

    private final String id;
    private final TokenInfo tokenInfo;
    final PaymentNetwork paymentNetwork;
    MeaCardState state = MeaCardState.ACTIVE;
    int transactionCredentialsCount = MeaTokenPlatform.CREDENTIALS_PER_CARD;
    MeaContactlessTransactionListener transactionListener;

    MeaCard(String id, String accountPanSuffix, PaymentNetwork paymentNetwork) {
        this.id = id;
        this.tokenInfo = new TokenInfo(accountPanSuffix);
        this.paymentNetwork = paymentNetwork;
    }

    public static class TokenInfo {
        private final String accountPanSuffix;

        TokenInfo(String accountPanSuffix) {
            this.accountPanSuffix = accountPanSuffix;
        }

        public String getAccountPanSuffix() {
            return accountPanSuffix;
        }
    }

    public String getId() {
        return id;
    }

    public MeaCardState getState() throws NotInitializedException, NotRegisteredException, MeaException {
        MeaTokenPlatform.checkRegistered();
        return state;
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public int getTransactionCredentialsCount() {
        return transactionCredentialsCount;
    }

    /**
     * Tops the card up to a full set of transaction credentials.
     */
    public void replenishPaymentTokens() {
        transactionCredentialsCount = MeaTokenPlatform.CREDENTIALS_PER_CARD;
        final MeaCardReplenishListener listener = MeaTokenPlatform.replenishListener;
        if (listener != null) {
            MeaTokenPlatform.post(() -> listener.onReplenishCompleted(this, transactionCredentialsCount));
        }
    }

    /**
     * Makes this the card a terminal tap pays with. A suspended card is refused.
     */
    public void selectForContactlessPayment(final MeaCardListener listener) {
        if (state != MeaCardState.ACTIVE) {
            MeaTokenPlatform.post(() -> listener.onFailure(new MeaError(1003, "Card is suspended.")));
            return;
        }
        MeaTokenPlatform.selectedCard = this;
        MeaTokenPlatform.post(() -> listener.onSuccess(this));
    }

    public void deselectForContactlessPayment() {
        if (MeaTokenPlatform.selectedCard == this) {
            MeaTokenPlatform.selectedCard = null;
        }
    }

    public void setContactlessTransactionListener(MeaContactlessTransactionListener listener) {
        transactionListener = listener;
    }

    public void removeContactlessTransactionListener() {
        transactionListener = null;
    }

    /**
     * Ends the payment in progress: a verification given for it no longer counts.
     */
    public void stopContactlessTransaction() throws NotInitializedException, NotRegisteredException, MeaException {
        MeaTokenPlatform.checkRegistered();
        MeaTokenPlatform.cardholderVerified = false;
    }
}
