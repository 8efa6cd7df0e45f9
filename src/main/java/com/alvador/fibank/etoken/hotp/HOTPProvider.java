/*
 * Computes and checks HMAC-SHA-1 one-time codes from a secret and a counter, optionally mixed with
 * a challenge string. Both public entry points pass the configured length, checksum flag and
 * truncation offset into generateOTP, which hashes through hmac_sha1 and reduces the hash to a
 * decimal string in truncateHash, adding a check digit through calcChecksum when enabled. The Mac
 * object is created on first use and kept in a field, then re-keyed on every call.
 */
package com.alvador.fibank.etoken.hotp;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HOTP key generator from given seed
 */
public class HOTPProvider {
    private static final int[] doubleDigits = {0, 2, 4, 6, 8, 1, 3, 5, 7, 9};
    private boolean addChecksum = false;
    /**
     * A negative value, or one too large for the hash, makes truncateHash use the offset taken
     * from the hash itself.
     */
    private int truncationOffset = -1;
    private int codeLength = 6;
    /**
     * Number of consecutive counters validate tries, starting at the given counter.
     */
    private int window = 5; //sync window
    private String name;

    private Mac hmacSha1;


    public boolean isAddChecksum() {
        return addChecksum;
    }

    public void setAddChecksum(boolean addChecksum) {
        this.addChecksum = addChecksum;
    }

    public int getTruncationOffset() {
        return truncationOffset;
    }

    public void setTruncationOffset(int truncationOffset) {
        this.truncationOffset = truncationOffset;
    }

    public int getCodeLength() {
        return codeLength;
    }

    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
    }

    public int getWindow() {
        return window;
    }

    public void setWindow(int window) {
        this.window = window;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the counter that follows the matching one, or -1 when none of the window's codes
     * match. For example, with counter 10 and window 5, counters 10 to 14 are tried, and a match
     * at 12 returns 13.
     */
    public long validate(byte[] secret, String otp, Long counter, String challenge) throws Exception {
        for (int i = 0; i< this.window; ++i) {
            String candidate = generateOTP(secret, counter+i, challenge, this.codeLength, this.addChecksum, this.truncationOffset);
            if (candidate.equals(otp)) return counter + i + 1;
        }
        return -1;
    }

    public String generateOtp(byte[] secret, Long counter, String challenge) throws Exception {
        return generateOTP(secret, counter, challenge, this.codeLength, this.addChecksum, this.truncationOffset);
    }

    /**
     * Starting from the lowest digit, every other digit is replaced through doubleDigits before
     * summing, and the result is whatever brings the sum up to a multiple of ten. For example, 12
     * with 2 digits gives 4 + 1 = 5, so the check digit is 5.
     */
    public static int calcChecksum(long number, int digits) {
        int sum = 0;
        boolean doubleDigit = true;
        while (digits-- > 0) {
            int digit = (int) (number % 10);
            number /= 10;
            if (doubleDigit) {
                digit = doubleDigits[digit];
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        int result = sum % 10;
        if (result > 0) {
            result = 10 - result;
        }
        return result;
    }

    private byte[] hmac_sha1(byte[] keyBytes, byte[] text) throws Exception {
        if (this.hmacSha1 == null) {
            // Fall back to the alternative algorithm name if HmacSHA1 is not available
            try {
                this.hmacSha1 = Mac.getInstance("HmacSHA1");
            } catch (NoSuchAlgorithmException e) {
                this.hmacSha1 = Mac.getInstance("HMAC-SHA-1");
            }
        }
        SecretKeySpec signKey = new SecretKeySpec(keyBytes, "RAW");
        // The key is set again on every call, so the one kept Mac can serve different secrets.
        this.hmacSha1.init(signKey);
        return this.hmacSha1.doFinal(text);
    }

    private String generateOTP(byte[] key,
                               long movingFactor,
                               String challenge,
                               int codeDigits,
                               boolean addChecksum,
                               int truncationOffset) throws Exception {
        byte[] hash;
        if (challenge == null) {
            hash = hmac_sha1(key, movingFactorToBytes(movingFactor));
        } else {
            // With a challenge, the counter's decimal text followed by the challenge is encoded in
            // the platform default charset, not as eight bytes.
            hash = hmac_sha1(key, (movingFactor + challenge).getBytes());
        }
        String otp = truncateHash(hash, truncationOffset, codeDigits, addChecksum);
        return otp;
    }

    /**
     * Big-endian encoding, so 1 becomes seven zero bytes followed by 1.
     */
    private static byte[] movingFactorToBytes(long movingFactor) {
        byte[] buf = new byte[8];
        long val = movingFactor;
        for (int i = 7; i >= 0; i--, val >>>= 8) {
            buf[i] = (byte) (val & 0xff);
        }
        return buf;
    }

    private static String truncateHash(byte[] hash, int offset, int codeDigits, boolean addChecksum) {
        int diag_length = addChecksum ? codeDigits + 1 : codeDigits;
        int hashLength = hash.length;
        // The low four bits of the last hash byte give the default start of the four bytes to
        // read.
        int offset0 = hash[hashLength - 1] & 0xf;
        if (offset < 0 || offset >= (hash.length - 4)) {
            offset = offset0;
        }
        int binary =
                ((hash[offset] & 0x7f) << 24)
                        | ((hash[offset + 1] & 0xff) << 16)
                        | ((hash[offset + 2] & 0xff) << 8)
                        | (hash[offset + 3] & 0xff);

        int digitsPower = 1; // 10^codeDigits
        for (int i = 0; i < codeDigits; i++) {
            digitsPower *= 10;
        }
        // For example, binary 1234567890 with 6 digits gives 567890.
        int otp = binary % digitsPower;
        if (addChecksum) otp = otp * 10 + calcChecksum(otp, codeDigits);

        String result = Integer.toString(otp);

        // Leading zeros keep the fixed length, so 4321 with 6 digits becomes 004321.
        while (result.length() < diag_length) {
            result = "0" + result;
        }
        return result;
    }
}
