/*
 * Holds a certificate id, token id, an array of SoftDevClient entries, terms text and error
 * fields, and passes them between Android components as a Parcelable. The parcel constructor must
 * read values in the same order writeToParcel writes them. equals and hashCode are written by hand
 * so that the clients array is compared by its content.
 */
package com.alvador.fibank.data.query

import android.os.Parcel
import android.os.Parcelable

data class SoftSignDev(
    var certId: String = "",
    var clients: Array<SoftDevClient> = arrayOf(SoftDevClient()),
    var error: String = "",
    var termsAndConditions: String = "",
    var tokenId: String = "",
    var errCode: String = ""
) : Parcelable {
    /**
     * Reads certId, clients, error, termsAndConditions and tokenId in write order; errCode is
     * neither written nor read, so it keeps its default, and the !! throws if the parcel holds a
     * null array.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.createTypedArray(SoftDevClient)!!,
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certId)
        parcel.writeTypedArray(clients, flags)
        parcel.writeString(error)
        parcel.writeString(termsAndConditions)
        parcel.writeString(tokenId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses contentEquals because a data class's generated equals compares arrays by reference;
     * errCode is left out of the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SoftSignDev

        if (certId != other.certId) return false
        if (!clients.contentEquals(other.clients)) return false
        if (error != other.error) return false
        if (termsAndConditions != other.termsAndConditions) return false
        if (tokenId != other.tokenId) return false

        return true
    }

    /**
     * Mirrors equals, with contentHashCode for the array over the same five fields, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = certId.hashCode()
        result = 31 * result + clients.contentHashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + termsAndConditions.hashCode()
        result = 31 * result + tokenId.hashCode()
        return result
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<SoftSignDev> {
        override fun createFromParcel(parcel: Parcel): SoftSignDev {
            return SoftSignDev(parcel)
        }

        override fun newArray(size: Int): Array<SoftSignDev?> {
            return arrayOfNulls(size)
        }
    }
}
