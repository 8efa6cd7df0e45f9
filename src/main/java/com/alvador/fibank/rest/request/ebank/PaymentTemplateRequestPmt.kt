/*
 * Passes docId and paymentType to PaymentTemplateRequest along with the fixed third argument
 * "PAYMENT".
 */
package com.alvador.fibank.rest.request.ebank

class PaymentTemplateRequestPmt(docId: String?, paymentType: String?) : PaymentTemplateRequest(docId, paymentType, "PAYMENT")
