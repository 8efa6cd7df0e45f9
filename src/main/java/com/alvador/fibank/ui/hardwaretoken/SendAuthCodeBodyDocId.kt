/*
 * Holds one nullable document id for the docMulti array.
 */
package com.alvador.fibank.ui.hardwaretoken

class SendAuthCodeBodyDocId(
    var docId: String? = null
)
