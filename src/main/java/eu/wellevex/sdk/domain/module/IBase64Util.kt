package eu.wellevex.sdk.domain.module

/**
 * Interface to create a new Base64Util
 */
interface IBase64Util {
    /**
     * Encode array of bytes in String Base64
     * @param byteArray Byte array to encode
     * @return String Base64
     */
    fun toString(byteArray: ByteArray): String
}
