/*
 * Holds the fields of a deposit account save request and carries them across Android Parcels with
 * a hand-written Parcelable. writeToParcel writes every property in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, passing each value positionally to
 * the constructor. Strings use Parcel's own null handling, the date goes through Serializable, and
 * nested objects and Doubles are written inline behind a presence flag. Adding, removing or
 * reordering a property means changing both methods in step, or every later field is read from the
 * wrong bytes.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.debitcards.DeclarationDopk142
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class SaveAccountDeposit(
    var accountClass: String? = null,
    var ccy: String? = null,
    var custAccContract: SaveAccDepositCustAcc? = null,
    var custNo: String? = null,
    var dateOfExecution: Date? = null,
    var decDopk142: DeclarationDopk142? = null,
    var intType: String? = null,
    var marketingProd: String? = null,
    var minBal: Double? = null,
    var tenor: String? = null,
    var isRelatedAccountShown: Boolean = false,
    var relatedAccCcy: String? = null,
    var relatedAccNo: String? = null,
    var relatedAccount: String? = null,
    var rateCode: String? = null,
    var amount: Double? = null
) : Parcelable {

    // Nullable values are preceded by an int flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountClass)
        parcel.writeString(ccy)
        // Copying the var property into a local val lets Kotlin smart-cast it to non-null in the
        // else branch.
        val custAccContract = custAccContract
        if (custAccContract == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's fields are written inline with no class name, so the reader must
            // call SaveAccDepositCustAcc's CREATOR directly.
            custAccContract.writeToParcel(parcel, flags)
        }
        parcel.writeString(custNo)
        // Read back with readSerializable and cast to Date?, so a null date needs no flag of its
        // own.
        parcel.writeSerializable(dateOfExecution)
        val decDopk142 = decDopk142
        if (decDopk142 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            decDopk142.writeToParcel(parcel, flags)
        }
        parcel.writeString(intType)
        parcel.writeString(marketingProd)
        val minBal = minBal
        if (minBal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minBal)
        }
        parcel.writeString(tenor)
        // Stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isRelatedAccountShown) 1 else 0)
        parcel.writeString(relatedAccCcy)
        parcel.writeString(relatedAccNo)
        parcel.writeString(relatedAccount)
        parcel.writeString(rateCode)
        val amount = amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveAccountDeposit> {
        override fun createFromParcel(parcel: Parcel): SaveAccountDeposit {
            // Arguments are positional: for example, the third one first reads the flag written
            // before custAccContract and only then reads the object itself.
            return SaveAccountDeposit(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SaveAccDepositCustAcc.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcelableCreator<DeclarationDopk142>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SaveAccountDeposit?> {
            return arrayOfNulls(size)
        }
    }

}
