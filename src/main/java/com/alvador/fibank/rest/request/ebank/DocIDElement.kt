/*
 * Carries one document id; it is the element type collected by DocIDParam.
 */
package com.alvador.fibank.rest.request.ebank

data class DocIDElement (

        val docId: String
)
