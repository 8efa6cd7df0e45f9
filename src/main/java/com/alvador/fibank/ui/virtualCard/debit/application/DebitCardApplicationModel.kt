/*
 * Holds the state of a debit card application form and copies it to and from an Android Parcel, so
 * it can be handed between components or restored. writeToParcel and createFromParcel must keep
 * the same field order. Each nullable list, enum or nested object is preceded by an int flag (0
 * for null, 1 for present), and enums travel by their name. decAgreeString and pepsCheckbox turn
 * the two terms flags into "Y"/"N" strings, while cardTypeString and currencyString map text to
 * enums with a fallback.
 */
package com.alvador.fibank.ui.virtualCard.debit.application

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.debitcards.DebitCardDeclaration
import com.alvador.fibank.data.debitcards.NewAccContract
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.rest.request.ebank.instantDebitCards.InstantDebitCardAgreeWrapper

data class DebitCardApplicationModel(var isDataLoaded: Boolean = false,
    var accounts: List<BalCustAcc>? = null, var cardType: CardType? = null, var accountType: AccountType? = null, var iban: String? = null,
    var currency: Currency? = null, var contract: NewAccContract? = null, var existingContract: NewAccContract? = null,
    var agree: DebitCardDeclaration? = null, var keyword: String? = null, var terms1: Boolean = true, var terms2: Boolean = false) : Parcelable {


    enum class CardType {
        MASTERCARD, VISA
    }



    enum class ErrorType {
        CARD_TYPE, MISSING_ACCOUNT_TYPE, MISSING_ACCOUNT, CURRENCY, KEYWORD
    }

    /**
     * index is a plain constructor parameter, not a property, so only the constant's name and
     * ordinal can be read back.
     */
    enum class AccountType(index: Int) { N(0), E(1) }

    enum class Currency(index: Int) {
        BGN(0), EUR(1), USD(2), GBP(3), CHF(4)
    }

    /**
     * Declared in the body, so it is neither written to the parcel nor part of equals or copy; a
     * restored model starts again with a "Y" wrapper.
     */
    var decAgreeCheckbox = InstantDebitCardAgreeWrapper("Y")

    val pepsCheckbox: String
        get() = if (terms1) "Y" else "N"

    /**
     * When terms2 is true the wrapper is replaced with a fresh "Y" one; otherwise whatever the
     * wrapper already holds is returned, and the !! throws if its agree is null.
     */
    fun decAgreeString() : String {

        if(terms2) decAgreeCheckbox = InstantDebitCardAgreeWrapper("Y")

        return decAgreeCheckbox.agree!!

    }

    /**
     * Matching is exact, so any other text, such as "visa" in lower case, falls back to
     * MASTERCARD.
     */
    fun cardTypeString(cardType: String): CardType = when (cardType) {
        "MASTERCARD" -> CardType.MASTERCARD
        "VISA" -> CardType.VISA
        else -> {
            CardType.MASTERCARD
        }
    }

    /**
     * Unmatched or lower-case codes fall back to BGN.
     */
    fun currencyString(currency : String): Currency {
      return  when(currency) {
            "BGN" -> Currency.BGN
            "EUR" -> Currency.EUR
            "USD" -> Currency.USD
            "GBP" -> Currency.GBP
            "CHF" -> Currency.CHF
            else -> Currency.BGN
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDataLoaded) 1 else 0)
        if(accounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many parcelables to read.
            parcel.writeInt(accounts!!.size)
            for (acc in accounts!!) {
                parcel.writeParcelable(acc, flags)
            }
        }
        if(cardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(cardType!!.name)
        }

        if(accountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(accountType!!.name)
        }

        // writeString accepts null itself, so iban and keyword need no presence flag.
        parcel.writeString(iban)

        if(currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(currency!!.name)
        }

        if(contract == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested contract writes its fields inline and no class name is stored, so the
            // reader must call NewAccContract.CREATOR directly at this same position.
            contract!!.writeToParcel(parcel, flags)
        }

        if(existingContract == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            existingContract!!.writeToParcel(parcel, flags)
        }

        if(agree == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agree!!.writeToParcel(parcel, flags)
        }

        parcel.writeString(keyword)

        // The two terms flags are written last, as ints 1 or 0, and must be read last.
        parcel.writeInt(if (terms1) 1 else 0)
        parcel.writeInt(if (terms2) 1 else 0)

    }

    companion object CREATOR : Parcelable.Creator<DebitCardApplicationModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DebitCardApplicationModel {


            val isDataLoaded = parcel.readInt() != 0

            var accounts : ArrayList<BalCustAcc?>? = null

            val accountsNull = parcel.readInt()

                // Flag 0 leaves accounts null, which keeps a null list distinct from an empty one
                // (flag 1 with size 0).
                if(accountsNull == 0) {
                    // the list was null when written
                } else {
                    val size = parcel.readInt()
                    accounts = ArrayList(size)
                    for (i in 0 until size) {
                        accounts.add(
                            parcel.readParcelable<BalCustAcc>(
                                DebitCardApplicationModel::class.java.classLoader
                            )
                        )
                    }
                }

            // valueOf throws IllegalArgumentException if the stored name matches no constant, for
            // example after a constant is renamed.
            val cardType: CardType? = if(parcel.readInt() == 0) null else CardType.valueOf(parcel.readString()!!)

            val accountType: AccountType? = if(parcel.readInt() == 0) null else AccountType.valueOf(parcel.readString()!!)

            val iban = parcel.readString()

            val currency: Currency? = if(parcel.readInt() == 0) null else Currency.valueOf(parcel.readString()!!)

            val contract = if(parcel.readInt() == 0) null else NewAccContract.CREATOR.createFromParcel(parcel)

            val existingContract = if(parcel.readInt() == 0) null else NewAccContract.CREATOR.createFromParcel(parcel)

            val agree = if(parcel.readInt() == 0) null else DebitCardDeclaration.CREATOR.createFromParcel(parcel)

            val keyword = parcel.readString()

            val terms1 = parcel.readInt() != 0

            val terms2 = parcel.readInt() != 0

            return DebitCardApplicationModel(isDataLoaded, accounts as List<BalCustAcc>?, cardType, accountType, iban, currency, contract, existingContract, agree, keyword, terms1, terms2 )
        }

        /**
         * Required by Parcelable.Creator; the array's slots start out null.
         */
        override fun newArray(size: Int): Array<DebitCardApplicationModel?> {
            return arrayOfNulls(size)
        }
    }

}
