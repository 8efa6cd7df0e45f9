/*
 * Converts between byte arrays and uppercase hex strings, and copies byte ranges between arrays
 * after checking bounds. encode writes two digits per byte from a lookup table. decode accepts an
 * optional "0x" prefix, left-pads odd-length input with a zero, checks the input against a pattern
 * of digit pairs, and rebuilds each byte from two digits.
 */
package com.sybetra.mpp;

import java.util.regex.Pattern;

final class HexUtils {

	private final static Pattern HEX_PATTERN = Pattern.compile("^([A-Fa-f0-9]{2})+$", Pattern.CASE_INSENSITIVE);

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',};

	/**
	 * Returns the input byte array as a hex string.
	 */
	static String encode(byte[] array) {
		if (array == null || array.length == 0) {
			return "";
		}

		char[] result;

		try {
			result = new char[array.length * 2];

			int outputIndex = 0;
			for (byte currentByte : array) {
				// The unsigned shift plus the mask gives the high nibble even for negative bytes;
				// e.g. (byte) 0xA7 yields 10 and then 7, written as "A7".
				int value = currentByte >>> 4 & 0x0F;
				result[outputIndex++] = HEX_DIGITS[value];

				value = currentByte & 0x0F;
				result[outputIndex++] = HEX_DIGITS[value];
			}
		} catch (Exception tr) {
			throw new IllegalArgumentException("Invalid Input");
		}

		return new String(result);
	}

	/**
	 * Returns the input hex string as a byte array.
	 */
	static byte[] decode(String hex) {
		// Null, empty and a bare "0x" all decode to an empty array rather than failing.
		if (hex == null || hex.isEmpty() || hex.equals("0x")) {
			return new byte[0];
		}

		if (hex.startsWith("0x")) {
			hex = hex.substring(2);
		}

		if (hex.length() % 2 != 0) {
			// e.g. "0xABC" becomes "ABC" and then "0ABC", which decodes to the two bytes 0x0A and
			// 0xBC.
			hex = "0" + hex;
		}

		if (!HEX_PATTERN.matcher(hex).matches()) {
			throw new IllegalArgumentException("invalid hex string [" + hex + "]");
		}

		final int len = hex.length();
		final byte[] result = new byte[len / 2];

		for (int i = 0; i < len; i += 2) {
			result[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
		}
		return result;
	}

	static void copyBytes(final byte[] from, final int offFrom, final byte[] to, final int offTo, final int length) throws IndexOutOfBoundsException {
		if (from.length < length) {
			throw new IndexOutOfBoundsException("Source array is smaller then number of bytes to be copied.");
		}

		if (to.length < length) {
			throw new IndexOutOfBoundsException("Insufficient space in destination array.");
		}

		if (from.length < offFrom + length) {
			throw new IndexOutOfBoundsException("Number of bytes can't be read from source array from start position.");
		}

		if (to.length < offTo + length) {
			throw new IndexOutOfBoundsException("Number of bytes can't be copied to destination array from start position.");
		}

		for (int i = 0; i < length; i++) {
			to[offTo + i] = from[offFrom + i];
		}
	}
}
