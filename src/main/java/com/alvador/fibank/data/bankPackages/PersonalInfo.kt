/*
 * Holds a customer's personal, contact and identity-document details as twenty nullable strings,
 * and lets the object travel either through Java serialization or inside an Android Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back by position into the primary constructor, so both lists must keep the same order and count.
 */
package com.alvador.fibank.data.bankPackages

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class PersonalInfo(
    val fullName : String?,
    val address : String?,
    val country : String?,
    val userLoginName : String?,
    val egn : String?,
    val email : String?,
    val fullNameCyrillic : String?,
    val customerNo : String?,
    val nationality : String?,
    val activeOperations : String?,
    val paperStmt : String?,
    val telephone : String?,
    val mobTelephone : String?,
    val docIdNo : String?,
    val docIdIssuer : String?,
    val docIdStartDate : String?,
    val docIdEndDate : String?,
    val dateOfBirth : String?,
    val cityOfBirth : String?,
    val citizenship : String?) : Serializable, Parcelable{
    /**
     * Builds an instance whose twenty fields are all null.
     */
    constructor() : this(null,null,null, null,
        null,null,null, null,
        null,null,null,null,null,null, null,
        null,null,null,null,null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and the matching readString returns null, so absent fields
        // survive the round trip.
        parcel.writeString(fullName)
        parcel.writeString(address)
        parcel.writeString(country)
        parcel.writeString(userLoginName)
        parcel.writeString(egn)
        parcel.writeString(email)
        parcel.writeString(fullNameCyrillic)
        parcel.writeString(customerNo)
        parcel.writeString(nationality)
        parcel.writeString(activeOperations)
        parcel.writeString(paperStmt)
        parcel.writeString(telephone)
        parcel.writeString(mobTelephone)
        parcel.writeString(docIdNo)
        parcel.writeString(docIdIssuer)
        parcel.writeString(docIdStartDate)
        parcel.writeString(docIdEndDate)
        parcel.writeString(dateOfBirth)
        parcel.writeString(cityOfBirth)
        parcel.writeString(citizenship)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PersonalInfo> {
        override fun createFromParcel(parcel: Parcel): PersonalInfo {
            // Kotlin evaluates arguments left to right, so the nth readString fills the nth
            // parameter; for example the third string written, country, lands in country, and
            // adding or moving a field on only one side shifts every later value.
            return PersonalInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PersonalInfo?> {
            return arrayOfNulls(size)
        }
    }

}
