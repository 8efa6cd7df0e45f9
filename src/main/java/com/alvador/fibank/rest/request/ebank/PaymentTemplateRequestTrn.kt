/*
 * Passes docId to PaymentTemplateRequest along with the fixed second argument "TRN_INFO".
 */
package com.alvador.fibank.rest.request.ebank

class PaymentTemplateRequestTrn(docId: String) : PaymentTemplateRequest(docId, "TRN_INFO")
