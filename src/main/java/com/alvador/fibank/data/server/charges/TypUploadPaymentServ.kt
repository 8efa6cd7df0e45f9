/*
 * Holds the debit and credit currencies and amounts and a per-rule charge table, with hand-written
 * equals and hashCode that check the same seven fields. The table defaults to a one-element array
 * holding a RuleWiseChargeTbl whose fields are all null.
 */
package com.alvador.fibank.data.server.charges

import androidx.annotation.Keep

/**
 * @Description :   Class corresponds to the upload payment model.
 **/
@Keep
data class TypUploadPaymentServ(
    var totalChargeDrCcy: Double? = null,
    var drCcy: String? = null,
    var totalChargeCrCcy: Double? = null,
    var drAccAmount: Double? = null,
    var crCcy: String? = null,
    var ruleWiseChargeTbl: Array<RuleWiseChargeTbl> = arrayOf(RuleWiseChargeTbl()),
    var drAccAmountTotal: Double? = null
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives false, and so does any subclass instance, because the runtime classes
        // must match.
        if (javaClass != other?.javaClass) return false

        other as TypUploadPaymentServ

        if (totalChargeDrCcy != other.totalChargeDrCcy) return false
        if (drCcy != other.drCcy) return false
        if (totalChargeCrCcy != other.totalChargeCrCcy) return false
        if (drAccAmount != other.drAccAmount) return false
        if (crCcy != other.crCcy) return false
        // Element order matters, so the same entries in a different order give false.
        if (!ruleWiseChargeTbl.contentEquals(other.ruleWiseChargeTbl)) return false
        if (drAccAmountTotal != other.drAccAmountTotal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalChargeDrCcy?.hashCode() ?: 0
        result = 31 * result + (drCcy?.hashCode() ?: 0)
        result = 31 * result + (totalChargeCrCcy?.hashCode() ?: 0)
        result = 31 * result + (drAccAmount?.hashCode() ?: 0)
        result = 31 * result + (crCcy?.hashCode() ?: 0)
        // Hashing by content keeps objects that are equal under equals on equal hash codes.
        result = 31 * result + ruleWiseChargeTbl.contentHashCode()
        result = 31 * result + (drAccAmountTotal?.hashCode() ?: 0)
        return result
    }
}
