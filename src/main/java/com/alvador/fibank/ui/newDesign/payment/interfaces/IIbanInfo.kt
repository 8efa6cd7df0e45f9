/*
 * Callback that every implementer must define, receiving a SytyIbanInfo that may be null.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.picklist.SytyIbanInfo

interface IIbanInfo {

    fun getIbanInfo(ibanInfo: SytyIbanInfo?)
}
