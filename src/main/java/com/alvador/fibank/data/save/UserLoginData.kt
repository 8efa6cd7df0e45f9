package com.alvador.fibank.data.save

/**
 * A user's log-in as a save sends it: the document it belongs to, the event, the system and the
 * credentials.
 */
class UserLoginData(
    var docId: String? = null,
    var event: String? = null,
    var password: String? = null,
    var system: String? = null,
    var username: String? = null
)
