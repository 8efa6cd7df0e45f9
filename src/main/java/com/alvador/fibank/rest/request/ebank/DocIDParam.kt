/*
 * Groups document ids in a mutable list that callers can append to after construction.
 */
package com.alvador.fibank.rest.request.ebank

data class DocIDParam (

        val documents: MutableList<DocIDElement>
)
