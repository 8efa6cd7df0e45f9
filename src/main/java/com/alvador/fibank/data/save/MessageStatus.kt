/*
 * Contract for a server status reply: message texts and codes, references, the user auth rule,
 * credentials, and flags derived from them. It declares isSuccessful again on top of Response.
 */
package com.alvador.fibank.data.save

import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.network.layer.Response

interface MessageStatus : Response {

    var message: String?

    val messageCode: String?

    var externalRef: String?

    var refNo: String?

    var userAuthRule: Enums.UserAuthRule?

    val statusDesc: String?

    override val isSuccessful: Boolean

    val statusMsg: Status?

    val pass: String?

    val userName: String?

    val isMaxAttemptPassReached: Boolean

    val isCredentialsNotCorrect: Boolean

    val isMigrated: Boolean

    enum class Status {
        SUCCESS,
        ERROR,
        OVERRIDE;
    }
}
