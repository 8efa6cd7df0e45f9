/*
 * Request body holding only the card reference for GetSensitiveCardDetails.
 */
package com.alvador.fibank.rest.request.ebank.icc

data class GetSensitiveCardDetailsRequestModel (
        var cardRef: String
    )
