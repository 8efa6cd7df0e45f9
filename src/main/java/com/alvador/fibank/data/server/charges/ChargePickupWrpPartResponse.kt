/*
 * Holds charge totals, amounts, currencies and a table of rule-wise charges, all with defaults. A
 * data class compares array properties by reference, so equals and hashCode are overridden to
 * treat instances with equal fields and equal array elements as equal.
 */
package com.alvador.fibank.data.server.charges

data class ChargePickupWrpPartResponse(
    var totalChargeDrCcy: Double? = null,
    var drCcy: String? = null,
    var totalChargeCrCcy: Double? = null,
    var drAccAmount: Double? = null,
    var crCcy: String? = null,
    var ruleWiseChargeTbl: Array<RuleWiseChargeTbl> = arrayOf(RuleWiseChargeTbl()),
    var drAccAmountTotal: Double? = null,
) {
    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChargePickupWrpPartResponse

        if (totalChargeDrCcy != other.totalChargeDrCcy) return false
        if (drCcy != other.drCcy) return false
        if (totalChargeCrCcy != other.totalChargeCrCcy) return false
        if (drAccAmount != other.drAccAmount) return false
        if (crCcy != other.crCcy) return false
        // contentEquals walks both arrays in order and uses each RuleWiseChargeTbl's equals, so
        // differing lengths or order make them unequal.
        if (!ruleWiseChargeTbl.contentEquals(other.ruleWiseChargeTbl)) return false
        if (drAccAmountTotal != other.drAccAmountTotal) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0 and each step multiplies by 31, covering the same fields equals checks
        // so equal instances share a hash.
        var result = totalChargeDrCcy?.hashCode() ?: 0
        result = 31 * result + (drCcy?.hashCode() ?: 0)
        result = 31 * result + (totalChargeCrCcy?.hashCode() ?: 0)
        result = 31 * result + (drAccAmount?.hashCode() ?: 0)
        result = 31 * result + (crCcy?.hashCode() ?: 0)
        result = 31 * result + ruleWiseChargeTbl.contentHashCode()
        result = 31 * result + (drAccAmountTotal?.hashCode() ?: 0)
        return result
    }
}
