/*
 * Holds the card reference and the requested status for a block or unblock post.
 */
package com.alvador.fibank.rest.request.ebank

data class CardBlockUnblockPost(var cardRefH: String, var cardStatus: String)
