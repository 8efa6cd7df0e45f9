package com.sybetra.mpp;

/**
 * Names the card to push: an issuer card id with its card secret, or an encrypted PAN payload.
 */
public class MppCardDataParameters {

    enum CardDataType {
        SECRET,
        ENCRYPTED_PAN
    }

    private final CardDataType type;
    private final String cardId;
    private final String cardSecret;
    private final String encryptedCardData;
    private final String publicKeyFingerprint;
    private final String encryptedKey;
    private final String initialVector;

    private MppCardDataParameters(CardDataType type, String cardId, String cardSecret, String encryptedCardData,
                                  String publicKeyFingerprint, String encryptedKey, String initialVector) {
        this.type = type;
        this.cardId = cardId;
        this.cardSecret = cardSecret;
        this.encryptedCardData = encryptedCardData;
        this.publicKeyFingerprint = publicKeyFingerprint;
        this.encryptedKey = encryptedKey;
        this.initialVector = initialVector;
    }

    /**
     * The values are checked when a request is built from them, not here.
     *
     * @param cardId     issuer's card id
     * @param cardSecret secret the issuer handed out for this card
     */
    public static MppCardDataParameters withCardSecret(String cardId, String cardSecret) {
        return new MppCardDataParameters(CardDataType.SECRET, cardId, cardSecret, null, null, null, null);
    }

    CardDataType getType() {
        return type;
    }

    String getCardId() {
        return cardId;
    }

    String getCardSecret() {
        return cardSecret;
    }

    String getEncryptedCardData() {
        return encryptedCardData;
    }

    String getPublicKeyFingerprint() {
        return publicKeyFingerprint;
    }

    String getEncryptedKey() {
        return encryptedKey;
    }

    String getInitialVector() {
        return initialVector;
    }
}
