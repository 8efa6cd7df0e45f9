package com.alvador.fibank.data.debitcards

/**
 * The declaration agreement as the server takes it, "Y" when given.
 */
class DebitCardDeclarationReqInfoServ(var agree: String? = null)
