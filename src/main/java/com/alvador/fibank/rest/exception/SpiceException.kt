/*
 * Exception for failed requests that can carry an optional message code along with the detail
 * message or cause, and reports the cause's localized message in place of its own when there is
 * one.
 */
package com.alvador.fibank.rest.exception

class SpiceException : Exception {
    /**
     * Only the constructor that takes two strings sets this; every other constructor leaves it
     * null.
     */
    var messageCode: String? = null

    constructor(detailMessage: String?) : super(detailMessage)

    constructor(detailMessage: String?, messageCode: String?) : super(detailMessage) {
        this.messageCode = messageCode
    }

    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)

    constructor(throwable: Throwable?) : super(throwable)

    // Prefers the cause's message, falls back to this exception's own message or an empty string
    override fun getLocalizedMessage(): String {
        return if (cause != null && cause!!.localizedMessage != null) {
            cause!!.localizedMessage!!
        } else if (super.getLocalizedMessage() != null) super.getLocalizedMessage()!! else ""
    }

    companion object {
        private val serialVersionUID = 4494147890739338461L
    }
}
