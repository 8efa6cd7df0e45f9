/*
 * Holds one debit card request as a single mutable value: account choice, card type and delivery,
 * branch, holder identity, a child's identity document and contacts, plus nested contract and
 * declaration objects. Every property is a nullable `var` defaulting to null, so an instance can
 * start empty and be filled in field by field, with no ordering required.
 */
package com.alvador.fibank.data.server.debitcards

import com.alvador.fibank.data.debitcards.DebitCardDeclarationReqInfoServ
import com.alvador.fibank.data.debitcards.DeclarationDopk142
import java.util.Date

/**
 * As a data class, `equals`, `hashCode` and `copy` cover all 38 constructor properties. For
 * example, two requests that differ only in `postalCode` are unequal. Because the properties are
 * mutable, the hash changes after any assignment, so an instance used as a map key may no longer
 * be found. `copy()` is shallow: the `Date` fields and nested objects stay shared with the
 * original.
 */
data class DebitCardReqServ(var accExistNew: String?= null,
                            var accClass: String?= null,
                            var accCcy: String?= null,
                            var account: String?= null,
                            var cardType: String?= null,
                            var cardDescr: String?= null,
                            var city: String?= null,
                            var office: String?= null,
                            var fullName: String?= null,
                            var egn: String?= null,
                            var kidFirstName: String?= null,
                            var kidSecName: String?= null,
                            var kidLastName: String?= null,
                            var kidDocType: String?= null,
                            var kidDocIssuedDate: Date?= null,
                            var dateOfBirth: Date?= null,
                            var kidDocIssuedBy: String?= null,
                            var kidIdNumber: String?= null,
                            var kidEgn: String?= null,
                            var kidCurrAddr: String?= null,
                            var keyword: String?= null,
                            var nameOnCard: String?= null,
                            var peps: String?= null,
                            var microcard: String?= null,
                            var microcardsType: String?= null,
                            var placeOfBirth: String?= null,
                            var teenEmail: String?= null,
                            var teenPhone: String?= null,
                            var citizenship: String?= null,
                            var doubleCitizenship: String?= null,
                            var doubleCitizenshipCheck: String?= null,
                            var accContract: NewAccContractServ?= null,
                            var decDopk142: DeclarationDopk142?= null,
                            var decAgree: DebitCardDeclarationReqInfoServ?= null,
                            var occupiedArea: String?= null,
                            var address: String?= null,
                            var wayOfGettingCard: String?= null,
                            var postalCode: String?= null)
