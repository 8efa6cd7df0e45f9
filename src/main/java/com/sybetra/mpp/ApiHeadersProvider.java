/*
 * Builds the three authentication headers sent with each request: a fresh random trace ID, the API
 * key ID, and a secret made by AES-encrypting "traceId#apiKeyId" with the hex-decoded API secret.
 * getHeaders makes the trace ID, toBytes joins it with the key ID as UTF-8, and encryptAes returns
 * the ciphertext as hex. Because the trace ID is new on every call, the secret header differs on
 * every call too.
 */
package com.sybetra.mpp;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class ApiHeadersProvider implements HeaderProvider {

    private final static IvParameterSpec ivSpec = new IvParameterSpec(HexUtils.decode("00000000000000000000000000000000"));

    // fibank.mpp.apiKeyId and fibank.mpp.apiSecret, when set, give the key of another server (a test server).
    private final static String apiKeyId = System.getProperty("fibank.mpp.apiKeyId", "YOUR_MEA_API_KEY_ID");
    /**
     * Both values are read once when the class loads, so setting the properties later has no
     * effect in the same process.
     */
    private final static String apiSecret = System.getProperty("fibank.mpp.apiSecret", "YOUR_MEA_API_SECRET_HEX");

    @Override
    public Map<String, String> getHeaders() throws GeneralSecurityException {
        String traceId = UUID.randomUUID().toString();
        // With a 36-character UUID, the "#" and a 10-character key ID the plaintext is 47 bytes;
        // PKCS5 padding rounds it up to 48, giving 48 bytes of ciphertext before hex encoding.
        byte[] message = toBytes(traceId, apiKeyId);
        String encryptedInput = encryptAes(message, apiSecret, ivSpec);

        Map<String, String> headers = new HashMap<>();
        headers.put("Mea-Trace-Id", traceId);
        headers.put("Mea-Api-Key-Id", apiKeyId);
        headers.put("Mea-Secret", encryptedInput);

        return headers;
    }

    byte[] toBytes(String traceId, String apiKeyId) {
        String data = traceId + "#" + apiKeyId;
        return data.getBytes(StandardCharsets.UTF_8);
    }

    String encryptAes(byte[] data, String secret, IvParameterSpec ivSpec) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        String AES = "AES";
        String AES_CBC_PKCS5PADDING = "AES/CBC/PKCS5Padding"; // AES algorithm / cipher mode / padding

        Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5PADDING);
        // The hex secret must decode to 16, 24 or 32 bytes, the AES key sizes; any other length
        // makes init throw InvalidKeyException.
        SecretKeySpec keySpec = new SecretKeySpec(HexUtils.decode(secret), AES);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(data);
        return HexUtils.encode(encrypted);
    }
}
