/*
 * Converts an AuthorizationData into the AuthorizationDataServ form used by the server layer.
 * First the event is mapped to a server event constant. Then the document lists pick the
 * constructor: non-empty docs come first, then non-empty migratedDocs, and otherwise a
 * single-document request is built from docId alone. Only each entry's docId is copied into the
 * new document objects.
 */
package com.alvador.fibank.data.processws

import com.alvador.fibank.data.save.MigratedDocMulti
import com.alvador.fibank.data.server.processws.AuthorizationDataServ
import com.alvador.fibank.data.server.save.DocMultiServ

object AuhtFactory {
    @JvmStatic
    fun create(serverData: AuthorizationData): AuthorizationDataServ {
        // A null event matches no branch and falls to the authorize constant, as AUTHORIZE does.
        val event: String = when {
            serverData.event == AuthorizationData.Event.CANCEL -> {
                AuthorizationDataServ.EVENT_CANCEL
            }
            serverData.event == AuthorizationData.Event.CANCEL_SAVE -> {
                AuthorizationDataServ.EVENT_CANCEL_SAVE
            }
            serverData.event == AuthorizationData.Event.DELETE -> {
                AuthorizationDataServ.EVENT_DELETE
            }
            else -> {
                AuthorizationDataServ.EVENT_AUTHORIZE
            }
        }
        // docs is tested before migratedDocs, so when both are non-empty only docs reaches the
        // result.
        return if (!serverData.docs.isNullOrEmpty()) AuthorizationDataServ(
            serverData.password,
            serverData.username,
            serverData.docId,
            serverData.docs!!.map { DocMultiServ(it.docId) }.toTypedArray(),
            event
        )
        else if (!serverData.migratedDocs.isNullOrEmpty()) AuthorizationDataServ(
            serverData.password,
            serverData.username,
            serverData.docId,
            serverData.migratedDocs!!.map { MigratedDocMulti(it.docId) }.toTypedArray(),
            event
        )
        else AuthorizationDataServ(
            serverData.password,
            serverData.username,
            serverData.docId,
            event
        )
    }
}
