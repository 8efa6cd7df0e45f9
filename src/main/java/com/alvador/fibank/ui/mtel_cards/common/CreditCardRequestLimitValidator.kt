/*
 * Checks a requested credit card limit against an inclusive range picked by the card's type group
 * and currency. It returns a validity flag, plus a localized message from string resources when
 * the limit falls outside that range.
 */
package com.alvador.fibank.ui.mtel_cards.common

import android.content.Context
import com.alvador.fibank.R
import com.alvador.fibank.ui.mtel_cards.common.models.CreditCardInfo

class CreditCardRequestLimitValidator {
    /**
     * error holds a localized message from string resources only when isValid is false.
     */
    class ValidationResult(val isValid: Boolean, val error: String)

    enum class CardType {
        VISW, MCPP, MCSY, MCGL, VISG, MCPL, VISP
    }

    enum class CurrencyType {
        BGN, GBP, EUR, USD
    }

    fun validateLimit(creditCardInfo: CreditCardInfo, ctx: Context): ValidationResult {
        // valueOf throws IllegalArgumentException when type or currency is not exactly one of the
        // enum constant names, so callers must pass those exact spellings.
        val cardType = CardType.valueOf(creditCardInfo.type)
        val currency = CurrencyType.valueOf(creditCardInfo.currency)
        val limit = creditCardInfo.limit
        var result = ValidationResult(true, "cool")

        // Ranges are inclusive: a VISW card in BGN with limit 500.0 passes, while 499.99 fails
        // with the 500 to 50000 BGN message.
        if(cardType in listOf(CardType.VISW, CardType.MCPP, CardType.MCSY)) {
            when(currency) {
                CurrencyType.BGN -> if(limit !in 500.0..50000.0) result = ValidationResult(false, ctx.getString(R.string.sum_between_500_50000_bgn))
                CurrencyType.EUR -> if(limit !in 250.0..25000.0) result = ValidationResult(false, ctx.getString(R.string.sum_between_250_25000_eur))
                CurrencyType.USD -> if(limit !in 250.0..30000.0) result = ValidationResult(false, ctx.getString(R.string.sum_between_250_30000_usd))
                CurrencyType.GBP -> if(limit !in 250.0..4500.0) result = ValidationResult(false, ctx.getString(R.string.sum_between_250_4500_gbp))
            }
        } else if(cardType in listOf(CardType.MCGL, CardType.VISG)) {
            when(currency) {
                CurrencyType.BGN -> if(limit !in 10000.0..19000.0) result = ValidationResult(false, ctx.getString(R.string.sum_between_10000_19000_bgn))
                CurrencyType.EUR -> if(limit !in 5000.0..9750.0) result = ValidationResult(false, ctx.getString(R.string.sum_between_5000_9750_eur))
                CurrencyType.USD -> if(limit !in 5750.0..12000.0) result = ValidationResult(false, ctx.getString(R.string.sum_between_5750_12000_usd))
                else -> { }
            }
        } else {
            when(currency) {
                CurrencyType.BGN -> if(limit !in 20000.0..50000.0) result = ValidationResult(false, ctx.getString(R.string.sum_between_20000_50000_bgn))
                CurrencyType.EUR -> if(limit !in 10000.0..25000.0) result = ValidationResult(false, ctx.getString(R.string.sum_between_10000_25000_eur))
                CurrencyType.USD -> if(limit !in 6000.0..30000.0) result = ValidationResult(false, ctx.getString(R.string.sum_between_6000_30000_usd))
                else -> { }
            }
        }

        return result
    }
}
