/*
 * Holds the input for an authorization request: credentials, a main document id, optional document
 * lists and the event to perform. The three constructors build three shapes: a single document
 * with a system id, several documents with a system id, and a password-rule request with migrated
 * documents. docs and migratedDocs have private setters, so they can only be filled through those
 * constructors. AuhtFactory later reads whichever of the two lists is non-empty.
 */
package com.alvador.fibank.data.processws

import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.DocMulti
import com.alvador.fibank.data.save.MigratedDocMulti

class AuthorizationData {
    enum class Event {
        AUTHORIZE,
        CANCEL,
        CANCEL_SAVE,
        DELETE
    }

    var password: String? = null
    var username: String? = null
    /**
     * docId and event have no initializer, so every constructor must assign them.
     */
    var docId: String?
    var docs: Array<DocMulti>? = null
        private set
    /**
     * Written by the first two constructors and not exposed outside the class.
     */
    @SuppressWarnings("unused")
    private var systemId: String? = null
    var migratedDocs: Array<MigratedDocMulti>? = null
        private set

    var userAuthRule: Enums.UserAuthRule? = null

    var event: Event?

    // Single document with system id
    @JvmOverloads
    constructor(
        password: String?,
        username: String?,
        docId: String?,
        systemId: String?,
        event: Event = Event.AUTHORIZE
    ) {
        this.password = password
        this.username = username
        this.docId = docId
        this.systemId = systemId
        this.event = event
    }

    // System for MultiDocs
    @JvmOverloads
    constructor(
        password: String?,
        username: String?,
        docId: String?,
        systemId: String?,
        docs: Array<DocMulti>?,
        event: Event = Event.AUTHORIZE
    ) {
        this.password = password
        this.username = username
        this.docId = docId
        this.systemId = systemId
        this.docs = docs
        this.event = event
    }

    // for Password rule
    @JvmOverloads
    constructor(
        password: String?,
        userAuthRule: Enums.UserAuthRule?,
        event: Event = Event.AUTHORIZE,
        docId: String?,
        docs: Array<MigratedDocMulti>?
    ) {
        // event has a default but comes before the required docId and docs, so Kotlin callers must
        // use named arguments to leave it out.
        this.password = password
        // Username is set to an empty string, not null, and systemId and docs stay null in this
        // shape.
        username = ""
        this.userAuthRule = userAuthRule
        this.event = event
        this.docId = docId
        migratedDocs = docs
    }
}
