/*
 * Holds a mutable record of identity, document, address and contact strings, dates, a nested
 * DeclarationDopk142 and boolean check flags for an applicant and for a child or teen, and lets
 * Android pass it between components as a Parcelable. The secondary constructor and writeToParcel
 * form one hand-written wire format: the Parcel stream carries no field names, so both must list
 * the same fields in the same order with matching read and write calls. CREATOR routes every
 * unparceling through that constructor, and getInstance lets callers make sure a declaration
 * exists before they write into it.
 */
package com.alvador.fibank.ui.debitCards.common.Models

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.debitcards.DeclarationDopk142
import kotlinx.parcelize.parcelableCreator
import java.util.Date

/**
 * Every property has a default, so a screen can start from an empty instance and fill fields in
 * one at a time; doubleNationalityCheck alone starts as "N" rather than null. As a data class,
 * equals and copy use all constructor properties, and copy is shallow, so a copy shares the same
 * DeclarationDopk142 object.
 */
data class DebitCardApplicant(
    var firstName: String? = null,
    var secondName: String? = null,
    var lastName: String? = null,
    var childTeenFirstName: String? = null,
    var childTeenSecondName: String? = null,
    var childTeenLastName: String? = null,
    var egn: String? = null,
    var egnChildTeen: String? = null,
    var childDocId: String? = null,
    var childDocName: String? = null,
    var nameHolder: String? = null,
    var childIssuedBy: String? = null,
    var childIssuedByName: String? = null,
    var childDateIssue: Date? = null,
    var childPermanentAddress: String? = null,
    var keyword: String? = null,
    var accExistNew: String? = null,
    var teenNationalityId: String? = null,
    var teenNationalityName: String? = null,
    var teenDateBirth: Date? = null,
    var teenPlaceBirth: String? = null,
    var teenPhone: String? = null,
    var teenEmail: String? = null,
    var docId: String? = null,
    var issuedBy: String? = null,
    var kidIdNumber: String? = null,
    var dateIssue: Date? = null,
    var nationality: String? = null,
    var doubleNationality: String? = null,
    var doubleNationalityName: String? = null,
    var doubleNationalityCheck: String? = "N",
    var decDopk142: DeclarationDopk142? = null,
    var dateBirth: Date? = null,
    var placeBirth: String? = null,
    var permanentAddress: String? = null,
    var zipCode: String? = null,
    var birthAddress: String? = null,
    var district: String? = null,
    var phone: String? = null,
    var peps: String? = null,
    var email: String? = null,
    var isEgnChildValid: Boolean = false,
    var isEgnTeenValid: Boolean = false,
    var isPhoneValidNotReg: Boolean = false,
    var isEmailValidNotReg: Boolean = false,
    var isEgnValid: Boolean = false,
    var isEmailValid: Boolean = false,
    var isPhoneValid: Boolean = false,
    var occupiedArea: String? = null,
    var address: String? = null,
    var courierOrBranchChosen: String? = null,
    var postalCode: String? = null
) : Parcelable {

    // Returns nothing; it only creates the declaration when none is set, so an existing
    // declaration and its data are kept and repeated calls change nothing.
    fun getInstance() {
        if (decDopk142 == null)
            decDopk142 = DeclarationDopk142()
    }

    // Reads values back in exactly the order writeToParcel wrote them. Dates come through
    // readSerializable and are cast to Date?, so a null date written as null reads back as null.
    // If a property were added to only one of the two methods, every later read would shift by one
    // slot, for example reading a string where a serialized Date was written.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(), parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag followed by the declaration's own fields
        if (parcel.readInt() == 0) null else parcelableCreator<DeclarationDopk142>().createFromParcel(parcel),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Mirrors the constructor field for field; flags are passed down to the nested declaration
    // unchanged.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(secondName)
        parcel.writeString(lastName)
        parcel.writeString(childTeenFirstName)
        parcel.writeString(childTeenSecondName)
        parcel.writeString(childTeenLastName)
        parcel.writeString(egn)
        parcel.writeString(egnChildTeen)
        parcel.writeString(childDocId)
        parcel.writeString(childDocName)
        parcel.writeString(nameHolder)
        parcel.writeString(childIssuedBy)
        parcel.writeString(childIssuedByName)
        parcel.writeSerializable(childDateIssue)
        parcel.writeString(childPermanentAddress)
        parcel.writeString(keyword)
        parcel.writeString(accExistNew)
        parcel.writeString(teenNationalityId)
        parcel.writeString(teenNationalityName)
        parcel.writeSerializable(teenDateBirth)
        parcel.writeString(teenPlaceBirth)
        parcel.writeString(teenPhone)
        parcel.writeString(teenEmail)
        parcel.writeString(docId)
        parcel.writeString(issuedBy)
        parcel.writeString(kidIdNumber)
        parcel.writeSerializable(dateIssue)
        parcel.writeString(nationality)
        parcel.writeString(doubleNationality)
        parcel.writeString(doubleNationalityName)
        parcel.writeString(doubleNationalityCheck)
        // Copying the var into a local val lets Kotlin smart-cast it to non-null, which it cannot
        // do on a mutable property.
        val declaration = decDopk142
        if (declaration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The declaration's fields are written inline after the presence int rather than
            // through writeParcelable, which is why the reader calls the creator's
            // createFromParcel directly instead of readParcelable.
            declaration.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(dateBirth)
        parcel.writeString(placeBirth)
        parcel.writeString(permanentAddress)
        parcel.writeString(zipCode)
        parcel.writeString(birthAddress)
        parcel.writeString(district)
        parcel.writeString(phone)
        parcel.writeString(peps)
        parcel.writeString(email)
        // Booleans go out as 1 or 0; the constructor treats any non-zero int as true, and the
        // seven flags must stay in this order on both sides.
        parcel.writeInt(if (isEgnChildValid) 1 else 0)
        parcel.writeInt(if (isEgnTeenValid) 1 else 0)
        parcel.writeInt(if (isPhoneValidNotReg) 1 else 0)
        parcel.writeInt(if (isEmailValidNotReg) 1 else 0)
        parcel.writeInt(if (isEgnValid) 1 else 0)
        parcel.writeInt(if (isEmailValid) 1 else 0)
        parcel.writeInt(if (isPhoneValid) 1 else 0)
        parcel.writeString(occupiedArea)
        parcel.writeString(address)
        parcel.writeString(courierOrBranchChosen)
        parcel.writeString(postalCode)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when it rebuilds a Parcelable.
    companion object CREATOR : Parcelable.Creator<DebitCardApplicant> {
        override fun createFromParcel(parcel: Parcel): DebitCardApplicant {
            return DebitCardApplicant(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<DebitCardApplicant?> {
            return arrayOfNulls(size)
        }
    }

}
