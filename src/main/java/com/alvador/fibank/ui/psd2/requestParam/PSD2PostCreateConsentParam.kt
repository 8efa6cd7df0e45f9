/*
 * Carries the parameters for creating a consent: an optional access block plus the service,
 * frequency, ASPSP and internet-banking identity values. Every argument has a default, so a caller
 * sets only what a request needs. Only the parameters declared with var become properties of the
 * object.
 */
package com.alvador.fibank.ui.psd2.requestParam

class PSD2PostCreateConsentParam(
    var access:                 PSD2PostCreateConsentAccess? = null,
    var allowedFrequencyPerDay: Int          = 0,
    var aspspId:                Int          = 0,
    var aspspName:              String?      = null,
    var combinedService:        String?      = null,
    var ibCustomerId:           Double       = 0.0,
    var ibUserId:               Double       = 0.0,
    consentId:                  Int          = 0,
    psuId:                      Int          = 0,
    var recurring:              String?      = null,
    var authScope:              String?      = null,
    scaUrl:                     String?      = null,
    state:                      String?      = null
) {}
