/*
 * Translates between the short string codes that payment data carries and typed enums, in both
 * directions, and maps numeric authorization statuses to UserAuthRule and back. Strings go in
 * through getPayChannelTypeEnum, getPaySystemType(String), getExecutionTypeEnum and getChargeEnum,
 * which fall back to an Undefined value. Enums go out through the matching getters, which return
 * null when there is no code. Many codes are mutable vars rather than consts, and each `when`
 * reads their current value at call time, so reassigning one changes matching for every caller.
 */
package com.alvador.fibank.data.pmt

import android.content.res.Resources
import com.alvador.fibank.R

object Enums {

    /**
     * Four-letter bank codes kept as plain constants; nothing in this object reads them.
     */
    const val FIBANK = "FINV"
    const val UNICREDIT = "UNCR"
    const val RAIFFEISEN = "RZBB"
    const val BACB = "BGUS"
    const val PROCREDIT = "PRCB"
    const val ALLIANZ = "BUIN"
    const val POSTBANK = "BPBI"
    const val DSKBANK = "STSA"
    const val UBB = "UBBS"


    enum class PSD2BankName {
        Fibank,
        DSKBank,
        RBB,
        UBB,
        ProcreditBank,
        Allianz,
        PostBank,
        UniCredit, BACB, KBC
    }

    /**
     * The channel codes are consts, but the P2P channel branches below compare against
     * PAY_SYSTEM_P2P instead of PAY_CHN_P2P.
     */
    const val PAY_CHN_INT = "INT"
    const val PAY_CHN_LOCAL_CL = "LOCAL_CL"
    const val PAY_CHN_SEPA = "SEPA"
    const val PAY_CHN_SWIFT = "SWIFT"
    const val PAY_CHN_P2P = "P2P"


    /**
     * Codes are grouped in companion objects so Java reaches them as PaymentType.PAYMENT.
     * PERIODIC_BUDGET is an alias, so it and BUDGET are the same "BP" and cannot be told apart
     * once stored.
     */
    interface PaymentType {
        companion object {
            const val PAYMENT = "PY"
            const val BUDGET = "BP"
            const val PERIODIC = "PP"
            const val PERIODIC_CANCEL = "PPC"
            const val PERIODIC_BUDGET = BUDGET
            const val MASS = "MP"
            const val FILE = "FP"
            const val FX = "TCP"
        }
    }

    interface BuySell {
        companion object {
            const val BUY = "B"
            const val SELL = "S"
        }
    }

    enum class PaymentMode {
        NEW_PAYMENT,
        CURRENCY_EXCHANGE,
        CREDIT_CARD_PAY
    }

    /**
     * Only createUserAuthRuleFromServ and createUserAuthRuleForServ below tie these entries to
     * server numbers. HiddenPass and ClientSideOtpWithPint get no number from either direction.
     */
    enum class UserAuthRule {
        NoAuthNeeded,
        NoAuthNeededMigrated,
        NoPass,
        Pass,
        MigratedPass,
        Token,
        TokenAndUsname,
        MigratedTokenAndUsname,
        Everything,
        MigratedEverything,
        Error,
        MigratedError,
        PSD2,
        SoftwareToken,
        HardwareToken,
        PSD2Migrated,
        MigratedSoftwareToken,
        MigratedHardwareToken,
        HiddenPass,
        NoPINt,
        PINt,
        MigratedPINtWithHardwareToken,
        ServerSideOtpSmsCode,
        ServerSideOtpSmsCodeWithPint,
        ClientSideOtpWithPint,
        ClientSidePintWithOtp,
        ClientSideOtp,
        PushAuthorization,
        PushAuthorizationWithPINT,
        AuthOnly;
    }

    @JvmField
    var EXECUTION_TOM = "T"
    @JvmField
    var EXECUTION_CASH = "C"

    @JvmField
    var CHARGE_ORDER = "B"
    @JvmField
    var CHARGE_BENEFICIARY = "O"
    @JvmField
    var CHARGE_SHARED = "U"
    /**
     * No lookup below handles "S" or Charge.SharedTypeS. "S" parses to Undefined, and SharedTypeS
     * converts to null.
     */
    @JvmField
    var CHARGE_SHARED_S = "S"

    /**
     * PAY_SYSTEM_INT and PAY_CHN_INT share the value "INT", so the same string parses as
     * PaySystem.Internal and as PayChannel.Internal.
     */
    @JvmField
    var PAY_SYSTEM_INT = "INT"
    @JvmField
    var PAY_SYSTEM_BISERA = "BISERA"
    @JvmField
    var PAY_SYSTEM_RINGS = "RINGS"
    @JvmField
    var PAY_SYSTEM_TARGET = "SEPA_TARGET2"
    @JvmField
    var PAY_SYSTEM_SWIFT = "SWIFT"
    @JvmField
    var PAY_SYSTEM_BLINK = "INST_PAYMENT"
    @JvmField
    var PAY_SYSTEM_P2P = "P2P"

    // Alternative beneficiary-side codes, also resolved by getPaySystemType(String)
    var PAY_SYSTEM_INT_BEN = "N"
    var PAY_SYSTEM_TARGET_BEN = "SEPA"
    var PAY_SYSTEM_SWIFT_BEN_1 = "C"
    var PAY_SYSTEM_SWIFT_BEN_2 = "O"
    var PAY_SYSTEM_SWIFT_BEN_3 = "I"

    enum class PayChannel {
        Undefined,
        Internal,
        LocalClearing,
        Sepa,
        Swift,
        P2P
    }

    enum class Execution {
        Undefined,
        Tom,
        Cash
    }

    enum class Charge {
        Undefined,
        Order,
        Shared,
        Beneficiary,
        SharedTypeS
    }

    enum class PaySystem {
        Undefined,
        Internal,
        Bisera,
        Rings,
        Target,
        Swift,
        Blink,
        P2P
    }

    /**
     * Parses a channel code by exact, case-sensitive match. Null and unknown strings both give
     * Undefined, so callers never get null back.
     */
    @JvmStatic
    fun getPayChannelTypeEnum(payChannel: String?): PayChannel {
        if (payChannel == null)
            return PayChannel.Undefined
        return when (payChannel) {
            PAY_CHN_INT -> PayChannel.Internal
            PAY_CHN_LOCAL_CL -> PayChannel.LocalClearing
            PAY_CHN_SEPA -> PayChannel.Sepa
            PAY_CHN_SWIFT -> PayChannel.Swift
            // Reads the payment-system var. If PAY_SYSTEM_P2P were reassigned, the channel and
            // system lookups would both follow it.
            PAY_SYSTEM_P2P -> PayChannel.P2P
            else -> PayChannel.Undefined
        }
    }

    /**
     * Inverse of getPayChannelTypeEnum. Undefined and null both give null, so no code is produced
     * for them.
     */
    @JvmStatic
    fun getPayChannelType(payChannel: PayChannel?): String? {

        return when (payChannel) {
            PayChannel.Internal -> PAY_CHN_INT
            PayChannel.LocalClearing -> PAY_CHN_LOCAL_CL
            PayChannel.Sepa -> PAY_CHN_SEPA
            PayChannel.Swift -> PAY_CHN_SWIFT
            PayChannel.P2P -> PAY_SYSTEM_P2P
            else -> null
        }
    }

    /**
     * Serializes a PaySystem to its primary code only, never to a beneficiary alias. Blink gives
     * "INST_PAYMENT", while Undefined and null give null.
     */
    @JvmStatic
    fun getPaySystemType(paySystem: Enums.PaySystem?): String? {

        return when (paySystem) {
            PaySystem.Internal -> PAY_SYSTEM_INT
            PaySystem.Bisera -> PAY_SYSTEM_BISERA
            PaySystem.Rings -> PAY_SYSTEM_RINGS
            PaySystem.Target -> PAY_SYSTEM_TARGET
            PaySystem.Swift -> PAY_SYSTEM_SWIFT
            PaySystem.P2P -> PAY_SYSTEM_P2P
            PaySystem.Blink -> PAY_SYSTEM_BLINK
            else -> null
        }
    }

    /**
     * Accepts both primary codes and beneficiary-side aliases. "N" and "INT" both give Internal,
     * while "C", "O", "I" and "SWIFT" give Swift. The first matching branch wins if two vars ever
     * hold the same value.
     */
    @JvmStatic
    fun getPaySystemType(paySystem: String?): PaySystem {
        if (paySystem == null) {
            return PaySystem.Undefined
        }
        return when (paySystem) {
            PAY_SYSTEM_BISERA -> PaySystem.Bisera
            PAY_SYSTEM_INT, PAY_SYSTEM_INT_BEN -> PaySystem.Internal
            PAY_SYSTEM_RINGS -> PaySystem.Rings
            // Round-tripping is lossy: "O" parses to Swift, and getPaySystemType(Swift) returns
            // "SWIFT", not "O".
            PAY_SYSTEM_SWIFT, PAY_SYSTEM_SWIFT_BEN_1, PAY_SYSTEM_SWIFT_BEN_2, PAY_SYSTEM_SWIFT_BEN_3 -> PaySystem.Swift
            PAY_SYSTEM_TARGET, PAY_SYSTEM_TARGET_BEN -> PaySystem.Target
            PAY_SYSTEM_P2P -> PaySystem.P2P
            PAY_SYSTEM_BLINK -> PaySystem.Blink
            else -> PaySystem.Undefined
        }
    }

    /**
     * Looks up localized display text for a payment system. Blink, Undefined and null have no
     * string resource here, so they fall through to the -1 marker.
     */
    @JvmStatic
    fun getPaySystemDesc(resources: Resources, paySystem: Enums.PaySystem?): String {

        val strID: Int
        when (paySystem) {
            PaySystem.Internal -> strID = R.string.pmt_system_internal
            PaySystem.Bisera -> strID = R.string.pmt_system_bisera
            PaySystem.Rings -> strID = R.string.pmt_system_rings
            PaySystem.Target -> strID = R.string.pmt_system_target
            PaySystem.Swift -> strID = R.string.pmt_system_swift
            PaySystem.P2P -> strID = R.string.p2p_title
            else -> strID = -1
        }
        // The -1 marker returns "" instead of calling getString, so unmapped systems yield an
        // empty label rather than a resource lookup.
        return if (strID == -1) "" else resources.getString(strID)
    }

    /**
     * "T" gives Tom and "C" gives Cash. Anything else, including null or a lowercase "t", gives
     * Undefined.
     */
    @JvmStatic
    fun getExecutionTypeEnum(executionDate: String?): Enums.Execution {
        if (executionDate == null) {
            return Enums.Execution.Undefined
        }
        return when (executionDate) {
            EXECUTION_TOM -> Enums.Execution.Tom
            EXECUTION_CASH -> Enums.Execution.Cash
            else -> Enums.Execution.Undefined
        }
    }


    /**
     * Inverse of getExecutionTypeEnum. Undefined and null fall through the empty else branch to
     * the null return.
     */
    @JvmStatic
    fun getExecutionDate(execution: Enums.Execution?): String? {
        when (execution) {
            Enums.Execution.Tom -> return EXECUTION_TOM
            Enums.Execution.Cash -> return EXECUTION_CASH
            else -> {}
        }
        return null
    }


    /**
     * Only Beneficiary, Order and Shared have codes. SharedTypeS, Undefined and null give null.
     */
    @JvmStatic
    fun getChargeWhom(charge: Enums.Charge?): String? {

        return when (charge) {
            Enums.Charge.Beneficiary -> CHARGE_BENEFICIARY
            Enums.Charge.Order -> CHARGE_ORDER
            Enums.Charge.Shared -> CHARGE_SHARED
            else -> null
        }
    }


    /**
     * The comparison is exact. "O" gives Beneficiary, "B" gives Order and "U" gives Shared, and
     * every other string gives Undefined.
     */
    @JvmStatic
    fun getChargeEnum(charge: String?): Enums.Charge {
        if (charge == null) {
            return Enums.Charge.Undefined
        }
        return when (charge) {
            CHARGE_BENEFICIARY -> Enums.Charge.Beneficiary
            CHARGE_ORDER -> Enums.Charge.Order
            CHARGE_SHARED -> Enums.Charge.Shared
            else -> Enums.Charge.Undefined
        }
    }


    /**
     * The field is declared as a read-only List but built with mutableListOf. Being a var, the
     * whole list can also be replaced from Java.
     */
    @JvmField
    var TOKEN_CHOICES: List<String> = mutableListOf("2", "8")


    // Maps the server's numeric auth status to a rule; unknown codes become Error
    @JvmStatic
    fun createUserAuthRuleFromServ(status: Int): Enums.UserAuthRule {
        // Both 5 and unrecognized codes give Error. For example, 7 gives Error, which converts
        // back as 5. Codes 122, 123, 124, 126 and 999 map in, but the reverse function has no
        // branch for their rules.
        return when (status) {
            -1 -> Enums.UserAuthRule.NoAuthNeeded
            0 -> Enums.UserAuthRule.NoPass
            1 -> Enums.UserAuthRule.Pass
            2 -> Enums.UserAuthRule.Token
            3 -> Enums.UserAuthRule.TokenAndUsname
            4 -> Enums.UserAuthRule.Everything
            5 -> Enums.UserAuthRule.Error
            8 -> Enums.UserAuthRule.SoftwareToken
            11 -> Enums.UserAuthRule.HardwareToken
            10 -> Enums.UserAuthRule.PSD2
            99 -> Enums.UserAuthRule.NoAuthNeededMigrated
            101 -> Enums.UserAuthRule.MigratedPass
            103 -> Enums.UserAuthRule.MigratedTokenAndUsname
            104 -> Enums.UserAuthRule.MigratedEverything
            105 -> Enums.UserAuthRule.MigratedError
            102 -> Enums.UserAuthRule.MigratedSoftwareToken
            108 -> Enums.UserAuthRule.ClientSideOtp
            110 -> Enums.UserAuthRule.PSD2Migrated
            111 -> Enums.UserAuthRule.MigratedHardwareToken
            100 -> Enums.UserAuthRule.NoPINt
            121 -> Enums.UserAuthRule.PINt
            122 -> Enums.UserAuthRule.MigratedPINtWithHardwareToken
            123 -> Enums.UserAuthRule.ServerSideOtpSmsCode
            124 -> Enums.UserAuthRule.ServerSideOtpSmsCodeWithPint
            126 -> Enums.UserAuthRule.ClientSidePintWithOtp
            127 -> Enums.UserAuthRule.PushAuthorization
            128 -> Enums.UserAuthRule.PushAuthorizationWithPINT
            999 -> Enums.UserAuthRule.AuthOnly
            else -> Enums.UserAuthRule.Error
        }
    }

    // Maps a rule back to the server's numeric status; unmapped rules become 108
    @JvmStatic
    fun createUserAuthRuleForServ(status: Enums.UserAuthRule): Int {
        // Because of the 108 fallback, a round trip can change the rule. For example, 123 becomes
        // ServerSideOtpSmsCode, which converts back to 108 and re-parses as ClientSideOtp.
        // AuthOnly and HiddenPass likewise become 108.
        when (status) {
            Enums.UserAuthRule.NoAuthNeeded -> return -1
            Enums.UserAuthRule.NoPass -> return 0
            Enums.UserAuthRule.Pass -> return 1
            Enums.UserAuthRule.Token -> return 2
            Enums.UserAuthRule.TokenAndUsname -> return 3
            Enums.UserAuthRule.Everything -> return 4
            Enums.UserAuthRule.Error -> return 5
            Enums.UserAuthRule.SoftwareToken -> return 8
            Enums.UserAuthRule.HardwareToken -> return 11
            Enums.UserAuthRule.PSD2 -> return 10
            Enums.UserAuthRule.NoAuthNeededMigrated -> return 99
            Enums.UserAuthRule.MigratedPass -> return 101
            Enums.UserAuthRule.MigratedTokenAndUsname -> return 103
            Enums.UserAuthRule.MigratedEverything -> return 104
            Enums.UserAuthRule.MigratedError -> return 105
            Enums.UserAuthRule.ClientSideOtp -> return 108
            Enums.UserAuthRule.MigratedSoftwareToken -> return 102
            Enums.UserAuthRule.PSD2Migrated -> return 110
            Enums.UserAuthRule.MigratedHardwareToken -> return 111
            Enums.UserAuthRule.NoPINt -> return 100
            Enums.UserAuthRule.PINt -> return 121
            Enums.UserAuthRule.PushAuthorization -> return 127
            Enums.UserAuthRule.PushAuthorizationWithPINT -> return 128
            else -> return 108
        }
    }
}
