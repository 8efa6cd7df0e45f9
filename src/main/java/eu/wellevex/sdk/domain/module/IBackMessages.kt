package eu.wellevex.sdk.domain.module

/**
 * Both lookups return a non-null String, so a missing key cannot show up as null.
 */
interface IBackMessages {
    /**
     * Get message for the localmessage id
     * @param messageKey local message id
     * @return string message for the message id
     */
    fun getMessage(messageKey: String): String

    /**
     * Get message for the errormessage id
     * @param messageKey error message id
     * @return string error message for the message id
     */
    fun getErrorMessage(messageKey: String): String
}
