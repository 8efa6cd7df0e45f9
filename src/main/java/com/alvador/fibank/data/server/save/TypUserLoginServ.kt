package com.alvador.fibank.data.server.save

/**
 * The log-in part of a save as the server takes it.
 */
class TypUserLoginServ(
    var docId: String? = null,
    var event: String? = null,
    var password: String? = null,
    var system: String? = null,
    var username: String? = null
)
