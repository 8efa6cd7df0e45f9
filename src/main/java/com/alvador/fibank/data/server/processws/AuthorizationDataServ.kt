/*
 * Holds a username, password, document id, event code and optional documents for an authorization
 * request; the companion holds the event codes, each annotated with Jackson's @JsonIgnore.
 */
package com.alvador.fibank.data.server.processws

import org.codehaus.jackson.annotate.JsonIgnore

class AuthorizationDataServ {
    var password: String? = null
    var username: String? = null
    var docId: String? = null
    var event: String? = null
    var docs: Array<Any>? = null
        /**
         * docs can be set only through the five-argument constructor, because its setter is
         * private; the four-argument constructor leaves it null.
         */
        private set

    constructor(password: String?, username: String?, docId: String?, event: String?) {
        this.password = password
        this.username = username
        this.docId = docId
        this.event = event
    }

    constructor(password: String?, username: String?, docId: String?, docs: Array<Any>?, event: String?) {
        this.password = password
        this.username = username
        this.docId = docId
        this.docs = docs
        this.event = event
    }

    companion object {
        @JsonIgnore
        val EVENT_CANCEL = "CANCEL"

        @JsonIgnore
        val EVENT_AUTHORIZE = "AUTH"

        @JsonIgnore
        val EVENT_CANCEL_SAVE = "CANCEL_SAVE"

        @JsonIgnore
        val EVENT_DELETE = "DELETE"
    }
}
