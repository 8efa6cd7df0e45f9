package com.alvador.fibank.data.debitcards

/**
 * The applicant's agreement to the debit card declaration, "Y" when given.
 */
class DebitCardDeclarationReqInfo(var agree: String? = null)
