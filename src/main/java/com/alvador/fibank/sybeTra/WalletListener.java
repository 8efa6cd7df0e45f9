/*
 * Callback interface for wallet operations with two channels: onFailure receives a WalletError,
 * and onTransactionEvent receives one of the event constants plus a payload typed as Object. The
 * interface fixes no payload type for any event, so what the payload holds depends on the event
 * value and on the code that sends it.
 */
package com.alvador.fibank.sybeTra;

public interface WalletListener {
    /**
     * Event names cover registration, storage unlock, card fetch, creation, start, stop, update
     * and deletion, transactions, PIN requests and SUK handling.
     */
    enum WalletTransactionEvent {
        WALLET_REGISTERED,
        WALLET_REGISTERING_ERROR,
        WALLET_INITIALIZED,
        STORAGE_UNLOCKED,
        STORAGE_UNLOCK_ERROR,
        CARDS_FETCHED,
        CARD_FETCHED,
        CARD_FETCH_ERROR,
        CARD_CREATED,
        CARD_DEPLOYED,
        CARDS_RECREATED,
        CARDS_REFRESHED,
        DEFAULT_CARD_REFRESHED,
        RECREATE_COMPLETE,
        CARDS_CHECKED,
        CARDS_CHECK_ERROR,
        CARD_WILL_START,
        CARD_DID_START,
        CARD_WILL_STOP,
        CARD_DID_STOP,
        CARD_START_ERROR,
        CARD_STOP_ERROR,
        CARD_NOT_FOUND_ERROR,
        CARD_CREATE_ERROR,
        CARD_UPDATING,
        CARD_DID_UPDATE,
        CARD_UPDATE_ERROR,
        TRANSACTION_WILL_START,
        TRANSACTION_SUCCESS,
        TRANSACTION_ERROR,
        TRANSACTION_DATA_RECEIVED,
        PIN_REQUIRED,
        WALLET_INTERNAL_EVENT,
        SUK_CHANGED,
        SUK_RECEIVED,
        SUK_DEPLOYED,
        SUK_ERROR,
        CARD_DELETED,
        CARD_DELETE_ERROR,
        CARDS_WIPED,
        MAPPINGS_READY
    }
    void onFailure (WalletError error);
    void onTransactionEvent(WalletTransactionEvent event, Object data);
}
