/*
 * Mutable holder for one client's identifiers and full name, each defaulting to an empty string.
 */
package com.alvador.fibank.data.server.query

class SoftDevClientServ(
        var bulstat : String = "",
        var egn : String = "",
        var fullName : String = "")
