/*
 * Holds the form state for either ordering a new virtual card or changing an existing card's
 * limit, and carries it between screens as a Parcelable. The private Parcel constructor reads
 * fields in exactly the order writeToParcel writes them. Each nullable enum is preceded by a 0/1
 * presence int, and its name follows only when it is present. Derived getters turn the four term
 * flags into "Y"/"N" strings and expose the card mask only for limit changes.
 */
package com.alvador.fibank.ui.virtualCard.credit.cardLimit

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.query.CardData

data class VirtualCardAndChangeLimitModel(
        var operationType: OperationType = OperationType.NEW_CARD,
        var cardType: CardType? = null,
        var minCardLimit: Int = 500,
        var cardLimit: Int = 500,
        var maxCardLimit: Int = 5000,
        var minLimitTypeValue: Int = 500,
        var limitTypeValue: Int = 500,
        var maxLimitTypeValue: Int = 5000,
        var card: CardData? = null,
        var currency: Currency? = null,
        var keyword: String? = null,
        var terms1: Boolean = false,
        var terms2: Boolean = false,
        var terms3: Boolean = false,
        var terms4: Boolean = false
) : Parcelable {

    /**
     * This must mirror writeToParcel field for field. Reordering or adding a field on one side
     * only shifts every later read onto the wrong value.
     */
    private constructor(parcel: Parcel) : this(
            OperationType.valueOf(parcel.readString()!!),
            parcel.readInt().let {
                // A flag of 0 means no name string was written, so reading one here would consume
                // the next field instead.
                when (it) {
                    0 -> null
                    else -> CardType.valueOf(parcel.readString()!!)
                }
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(VirtualCardAndChangeLimitModel::class.java.classLoader),
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> Currency.valueOf(parcel.readString()!!)}
            },
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0) {

    }

    /**
     * This only ever switches to LIMIT. Passing false leaves the current type unchanged rather
     * than resetting it to NEW_CARD.
     */
    fun setOperationType(isLimit: Boolean) {
        if (isLimit) {
            operationType = OperationType.LIMIT
        }
    }


    /**
     * Returns null for NEW_CARD even when a card is selected, and null for LIMIT while no card is
     * chosen.
     */
    val cardMask: String? get() {
        if (operationType == OperationType.LIMIT) {
            return card?.cardMask
        } else {
            return null
        }
    }

    val personalDataCheckbox get() = if (terms1) "Y" else "N"

    val declarationApplicationCheckbox get() = if (terms2) "Y" else "N"

    val bulgarianCitizenship get() = if (terms3) "Y" else "N"

    val bulgarianTaxes get() = if (terms4) "Y" else "N"

    /**
     * True only when all four flags are set, so a single unchecked term fails it.
     */
    val termsAccepted: Boolean get() =
            terms1 && terms2 && terms3 && terms4

    enum class OperationType {
        NEW_CARD,
        LIMIT;

        /**
         * One-letter codes: "N" for a new card and "C" for a limit change.
         */
        fun stringRepresentation() = when(this) {
            NEW_CARD -> "N"
            LIMIT -> "C"
        }

    }

    enum class Currency {
        BGN,
        EUR,
        USD
    }

    enum class CardType {
        MASTERCARD,
        VISA
    }

    enum class ErrorType {
        CURRENCY,
        KEYWORD,
        CARD_TYPE,
        MISSING_CARD_MASK
    }

    /**
     * Writes in the same order that the private constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationType.name)
        // Presence flag: 1 is followed by the enum name and 0 by nothing, e.g. a null cardType
        // writes only 0.
        parcel.writeInt(cardType?.let { 1 } ?: 0)
        cardType?.let { parcel.writeString(it.name) }
        parcel.writeInt(minCardLimit)
        parcel.writeInt(cardLimit)
        parcel.writeInt(maxCardLimit)
        parcel.writeInt(minLimitTypeValue)
        parcel.writeInt(limitTypeValue)
        parcel.writeInt(maxLimitTypeValue)
        // The card may be null. Parcel writes a null marker for it, and readParcelable then
        // returns null.
        parcel.writeParcelable(card, flags)
        parcel.writeInt(currency?.let { 1 } ?: 0)
        currency?.let { parcel.writeString(it.name) }
        // writeString accepts null and readString gives null back, so keyword needs no presence
        // flag.
        parcel.writeString(keyword)
        parcel.writeInt(if (terms1) 1 else 0)
        parcel.writeInt(if (terms2) 1 else 0)
        parcel.writeInt(if (terms3) 1 else 0)
        parcel.writeInt(if (terms4) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VirtualCardAndChangeLimitModel> {
        override fun createFromParcel(parcel: Parcel): VirtualCardAndChangeLimitModel {
            return VirtualCardAndChangeLimitModel(parcel)
        }

        override fun newArray(size: Int): Array<VirtualCardAndChangeLimitModel?> {
            return arrayOfNulls(size)
        }
    }
}
