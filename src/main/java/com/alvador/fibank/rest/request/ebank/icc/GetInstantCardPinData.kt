/*
 * Carries optional card data for a PIN request. @Parcelize makes it Parcelable so it can travel in
 * Intents or Bundles.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetInstantCardPinData(val cardData: GetInstantCardPinRequestModel? = null) : Parcelable
