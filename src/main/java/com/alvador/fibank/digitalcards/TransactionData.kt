/*
 * Holds a transaction's currency, amount and date, all as strings.
 */
package com.alvador.fibank.digitalcards

class TransactionData(
    val ccy: String,
    val amount: String,
    val date: String)
