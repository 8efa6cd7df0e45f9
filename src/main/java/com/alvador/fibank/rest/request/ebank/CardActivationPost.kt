/*
 * Holds the card reference and last eight digits used to activate a card.
 */
package com.alvador.fibank.rest.request.ebank

class CardActivationPost(var cardRefH: String, var last8Digits: String)
