/*
 * Declares an empty body type with no fields to fill.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetInterceptResponseResponseBody {
}
