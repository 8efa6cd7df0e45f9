/*
 * Carries one optional document identifier, which is null until it is set.
 */
package com.alvador.fibank.data.server.save

class DocMultiServ ( var docId : String ? = null ) {
}
