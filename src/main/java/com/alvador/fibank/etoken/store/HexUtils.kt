package com.alvador.fibank.etoken.store

/**
 * Hex text for the keys the token stores and exchanges: two digits a byte, upper case when
 * written, either case when read. No bytes give no text; no text is an error.
 */
object HexUtils {

    fun hexString(bytes: ByteArray?): String? {
        if (bytes == null) {
            return null
        }
        val out = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            out.append(DIGITS[(b.toInt() shr 4) and 0x0F]).append(DIGITS[b.toInt() and 0x0F])
        }
        return out.toString()
    }

    fun hex2byte(hex: String?): ByteArray {
        requireNotNull(hex) { "No hex text" }
        require(hex.length % 2 == 0) { "Hex text must have an even length" }
        return ByteArray(hex.length / 2) { i ->
            ((Character.digit(hex[2 * i], 16) shl 4) or Character.digit(hex[2 * i + 1], 16)).toByte()
        }
    }

    private const val DIGITS = "0123456789ABCDEF"
}
