/*
 * Parcelable account class record holding a class code, its description, key-value arrays of
 * currencies and periods, nested OpenCommodities entries, intType and a numeric minAmtCheckFlag.
 * Every property is nullable and defaults to null, so the no-argument constructor gives an empty
 * instance.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.alvador.fibank.data.ebank.KeyValuePairImpl

@Parcelize
data class OpenDepositAccountClass(
        var ccy: Array<KeyValuePairImpl>? = null,
        var accountClass: String? = null,
        var accountClassDesc: String? = null,
        var periods: Array<KeyValuePairImpl>? = null,
        var commodities: Array<OpenCommodities>? = null,
        var intType: String? = null,
        var minAmtCheckFlag: Double? = null
) : Parcelable {

    /**
     * Known account class codes, each carrying its string form in rawValue; only I_GOLD has a
     * rawValue that differs from its constant name.
     */
    enum class AccountClassType(val rawValue: String) {
        CA_IND("CA_IND"),
        TD_FREE_PLUS_NEW("TD_FREE_PLUS_NEW"),
        CA_COMMODITY_IND("CA_COMMODITY_IND"),
        GOLD_IND("GOLD_IND"),
        /**
         * valueOf("IGOLD") throws IllegalArgumentException, so a string matching this entry must
         * be compared against rawValue.
         */
        I_GOLD("IGOLD"),
        IV_PFOLIO_GOLDI("IV_PFOLIO_GOLDI"),
        IV_PFOLIO_ECOI("IV_PFOLIO_ECOI"),
        IV_PFOLIO_OPI("IV_PFOLIO_OPI"),
        CA_CORP("CA_CORP"),
        CA_COMMODITY_CORP("CA_COMMODITY_CORP"),
        TD_FREE_PLUS_NEWC("TD_FREE_PLUS_NEWC"),
        GOLD_CORP("GOLD_CORP"),
        TD_FREE_PLUS("TD_FREE_PLUS"),
        TD_IND("TD_IND"),
        TD_CORP("TD_CORP"),
        IV_PFOLIO_GOLDC("IV_PFOLIO_GOLDC"),
        IV_PFOLIO_ECOC("IV_PFOLIO_ECOC"),
        IV_PFOLIO_OPC("IV_PFOLIO_OPC")
    }
}
