/*
 * Decodes standard Base64 text into bytes through a 128-entry lookup table that is filled once
 * from the alphabet. The output size is fixed in advance from the input length and the trailing
 * '=' count. Each group of four characters then yields up to three bytes, and the loop stops as
 * soon as that size is reached.
 */
package com.sybetra.mpp;

/**
 * This class decodes Base64 encoded string and returns its value as byte array.
 */
final class Base64Decoder {

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	private static final int[] DECODE_TABLE = new int[128];

	static {
		for (int i = 0; i < ALPHABET.length; i++) {
			DECODE_TABLE[ALPHABET[i]] = i;
		}
	}

	/**
	 * Decodes Base64 encoded string and returns its value as a byte array.
	 */
	static byte[] decode(String encoded) {
		int pad = 0;
		if (encoded.endsWith("==")) {
			pad = 2;
		} else if (encoded.endsWith("=")) {
			pad = 1;
		}

		int length = encoded.length();
		// Four characters carry three bytes, less one per padding sign; e.g. 8 characters ending
		// in "==" give 8 * 3 / 4 - 2 = 4 bytes.
		int dataLength = length * 3 / 4 - pad;

		byte[] decoded = new byte[dataLength];
		int index = 0;
		int output = 0;

		while (index < length) {
			int shift1 = DECODE_TABLE[encoded.charAt(index++)];
			int shift2 = DECODE_TABLE[encoded.charAt(index++)];
			decoded[output++] = (byte) (((shift1 << 2) | (shift2 >> 4)) & 0xFF);
			if (output >= dataLength) {
				break;
			}

			int shift3 = DECODE_TABLE[encoded.charAt(index++)];
			decoded[output++] = (byte) (((shift2 << 4) | (shift3 >> 2)) & 0xFF);
			if (output >= dataLength) {
				break;
			}

			int shift4 = DECODE_TABLE[encoded.charAt(index++)];
			decoded[output++] = (byte) (((shift3 << 6) | shift4) & 0xFF);
		}

		return decoded;
	}
}
