/*
 * Static helpers for RSA and AES encryption and MD5 hashing, which pass ciphertext around as
 * Base64 strings or raw bytes. RSA text encryption can use a caller's public key or the public key
 * of the certificate that CertificateManager loads. decryptData reverses it with a private key,
 * which can be rebuilt from PKCS#8 bytes. The AES helpers derive their 16-byte key from a string
 * through the private MD5 routine, which md5HexString also uses for its hex output. No state is
 * kept between calls.
 */
package com.alvador.fibank.security;

import android.util.Base64;

import com.alvador.fibank.exception.RuntimeFibankException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    
	public static String encryptDataRSA(PublicKey key, String data)
			throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

		// PKCS#1 v1.5 padding limits what one block can hold. With a 2048-bit key the ciphertext
		// is 256 bytes and the plaintext at most 245 bytes (256 minus 11), so longer data is
		// rejected by doFinal.
		Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// getBytes uses the platform default charset, so decryptData must decode with the same
		// charset for text to round-trip.
		byte[] cipherText = cipher.doFinal(data.getBytes());
		return Base64.encodeToString(cipherText, Base64.DEFAULT);
	}

	public static String encryptDataRSAWithServerDefCert(String data)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException, CertificateException, IOException {
        // get certificate and public key
        Certificate cer = CertificateManager.getInstance().getServerDefCert();
        return encryptDataRSA(cer.getPublicKey(), data);
    }

	public static KeyPair generateRSAKeyPair() throws NoSuchAlgorithmException,
			NoSuchProviderException {
		// Asks for the BC provider by name; if it is not registered, this throws
		// NoSuchProviderException.
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "BC");

		// A 2048-bit key gives the 256-byte blocks that encryptDataRSA and decryptData produce and
		// consume.
		kpg.initialize(2048, new SecureRandom());
		return kpg.generateKeyPair();
	}
	
	public static PrivateKey getRSAPrivateKeyForBytes(byte[] keyBytes)
			throws InvalidKeySpecException, NoSuchAlgorithmException {
		KeyFactory kf = KeyFactory.getInstance("RSA");
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
		return kf.generatePrivate(keySpec);
	}

	public static String decryptData(PrivateKey key, String data)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException,
            BadPaddingException {

        // Expects the Base64 form that encryptDataRSA returns; the line breaks added by
        // Base64.DEFAULT are skipped on decode.
        byte[] bytesToDecrypt = Base64.decode(data,
                Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        // A key that does not match the encrypting public key normally fails the padding check
        // with BadPaddingException.
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] plainText = cipher.doFinal(bytesToDecrypt);
        return new String(plainText);
    }

    public static byte[] encryptDataAES128ECB(byte[] dataToEncrypt, String key)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {

        // Null data comes back as null instead of failing.
        if (dataToEncrypt == null) {
            return null;
        }
        // MD5 always yields 16 bytes, which makes this an AES-128 key. A null key string throws
        // NullPointerException inside getMD5.
        byte[] keyMD5 = getMD5(key);
        // prepare the cipher
        SecretKeySpec skeySpec = new SecretKeySpec(keyMD5, "AES");
        // ECB with PKCS5 padding needs no IV, so the key string alone is enough to decrypt. Output
        // is rounded up to the next 16-byte block: 20 bytes of input give 32, and exactly 16 also
        // give 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

        // encrypt the data
        byte[] encryptedBytes = cipher.doFinal(dataToEncrypt);
        return encryptedBytes;
    }

    public static byte[] decryptDataAES128ECB(byte[] dataToDecrypt,
            String key) throws InvalidKeyException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException {

        if (dataToDecrypt == null) {
            return null;
        }
        // Same MD5 derivation as encryption, so the same key string reproduces the same AES key.
        byte[] keyMD5 = getMD5(key);
        // prepare the cipher
        SecretKeySpec skeySpec = new SecretKeySpec(keyMD5, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // A wrong key or corrupted data usually shows up as BadPaddingException when doFinal
        // strips the padding.
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);

        // decrypt the data
        byte[] decryptedBytes = cipher.doFinal(dataToDecrypt);
        return decryptedBytes;
    }

    public static final String md5HexString(String str)
            throws NoSuchAlgorithmException {
        byte[] b = getMD5(str);
        StringBuilder small = new StringBuilder();
        for (byte element : b) {
            // Masking with 0xff maps a negative byte into 0..255, so -1 becomes "ff" rather than
            // "ffffffff".
            String shex = Integer.toHexString(element & 0xff);

            // Left-pads single digits, so 10 becomes "0a" and the result is always 32 hex
            // characters.
            while (shex.length() < 2) {
                shex = "0" + shex;
            }
            small.append(shex);
        }
        return small.toString();
    }

    private static byte[] getMD5(final String str)
            throws NoSuchAlgorithmException {
        byte[] bytesOfMessage = str.getBytes();
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] thedigest = md.digest(bytesOfMessage);
        // Guards the 16-byte length that the AES helpers rely on for a 128-bit key.
        if (thedigest.length != 16) {
            throw new RuntimeFibankException("MD5 failed");
        }
        return thedigest;
    }
}
