/*
 * Wraps a ChangeCardPinRequestModel as the single setChgCardPin property of the PIN change request
 * body.
 */
package com.alvador.fibank.rest.request.ebank.icc

data class ChangeCardPinRequestModelWrapper(
    private val setChgCardPin: ChangeCardPinRequestModel
)
