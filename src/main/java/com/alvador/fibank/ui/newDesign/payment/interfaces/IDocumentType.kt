/*
 * Callback delivering a KeyValuePairImpl to getDocumentTypeData; the default body ignores the
 * argument.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.ebank.KeyValuePairImpl

interface IDocumentType {
    fun getDocumentTypeData(data: KeyValuePairImpl) {}
}
