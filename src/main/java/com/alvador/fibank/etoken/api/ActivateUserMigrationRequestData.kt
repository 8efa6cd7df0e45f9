/*
 * Request body for migration activation; all four fields are non-null strings.
 */
package com.alvador.fibank.etoken.api

data class ActivateUserMigrationRequestData(
        val docId: String,
        val pin: String,
        val secret: String,
        val password: String
)
