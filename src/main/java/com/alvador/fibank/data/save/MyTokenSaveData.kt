/*
 * Carries the identity, contact, activation and token details of the My Token flow so they can be
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence, so the two must
 * always change together. equals and hashCode are written out by hand so that the arrays compare
 * by content, and both use the same set of fields so that equal objects hash alike.
 */
package com.alvador.fibank.data.save

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.query.CustCertToken
import com.alvador.fibank.data.query.SoftDevClient
import java.util.Date

/**
 * Parcelable data of the My Token flow
 */
data class MyTokenSaveData(
        var activationCode: String = "",
        var activationCodeRef: String = "",
        var address: String = "",
        var egn: String = "",
        var bulstat: String = "",
        var fullName: String = "",
        var identNo: String = "",
        var identStartTime: Date = Date(),
        var mobPhoneNum: String = "",
        var softToken: TokenData = TokenData(),
        var identIssuedBy: String = "",
        var isNewToken: Boolean = false,
        var clients: Array<SoftDevClient> = emptyArray(),
        var termsAndConditions: String = "",
        var email: String = "",
        var registeredTokens: Array<CustCertToken> = emptyArray(),
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them, so reordering either side moves
     * every later read onto the wrong field. The !! on softToken and on the two arrays throws if
     * the parcel holds null in those places.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            Date(parcel.readLong()),
            parcel.readString().toString(),
            parcel.readParcelable<TokenData>(TokenData::class.java.classLoader)!!,
            parcel.readString().toString(),
            parcel.readByte() != 0.toByte(),
            parcel.createTypedArray(SoftDevClient.CREATOR)!!,
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.createTypedArray(CustCertToken.CREATOR)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activationCode)
        parcel.writeString(activationCodeRef)
        parcel.writeString(address)
        parcel.writeString(egn)
        parcel.writeString(bulstat)
        parcel.writeString(fullName)
        parcel.writeString(identNo)
        // The Date crosses the parcel as epoch milliseconds, so Date(1000) is written as 1000L and
        // rebuilt as Date(1000).
        parcel.writeLong(identStartTime.time)
        parcel.writeString(mobPhoneNum)
        parcel.writeParcelable(softToken, flags)
        parcel.writeString(identIssuedBy)
        // The Boolean is sent as a single byte, and the constructor treats any nonzero byte as
        // true.
        parcel.writeByte(if (isNewToken) 1 else 0)
        // Typed arrays are rebuilt through each element type's CREATOR, so every element type must
        // be Parcelable.
        parcel.writeTypedArray(clients, flags)
        parcel.writeString(termsAndConditions)
        parcel.writeString(email)
        parcel.writeTypedArray(registeredTokens, flags)
    }

    // email and registeredTokens are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes this return false for null and for any other class
        // before the cast below.
        if (javaClass != other?.javaClass) return false

        other as MyTokenSaveData

        if (activationCode != other.activationCode) return false
        if (activationCodeRef != other.activationCodeRef) return false
        if (address != other.address) return false
        if (egn != other.egn) return false
        if (bulstat != other.bulstat) return false
        if (fullName != other.fullName) return false
        if (identNo != other.identNo) return false
        if (identStartTime != other.identStartTime) return false
        if (mobPhoneNum != other.mobPhoneNum) return false
        if (softToken != other.softToken) return false
        if (identIssuedBy != other.identIssuedBy) return false
        if (isNewToken != other.isNewToken) return false
        // contentEquals compares the elements, so two instances whose separately built client
        // arrays hold equal elements are equal; plain != on arrays compares only references.
        if (!clients.contentEquals(other.clients)) return false
        if (termsAndConditions != other.termsAndConditions) return false

        return true
    }

    /**
     * Covers the same fields as equals and uses contentHashCode for clients, so equal objects
     * always produce equal hashes. Each step multiplies the running value by 31 and adds the next
     * field's hash.
     */
    override fun hashCode(): Int {
        var result = activationCode.hashCode()
        result = 31 * result + activationCodeRef.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + egn.hashCode()
        result = 31 * result + bulstat.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + identNo.hashCode()
        result = 31 * result + identStartTime.hashCode()
        result = 31 * result + mobPhoneNum.hashCode()
        result = 31 * result + softToken.hashCode()
        result = 31 * result + identIssuedBy.hashCode()
        result = 31 * result + isNewToken.hashCode()
        result = 31 * result + clients.contentHashCode()
        result = 31 * result + termsAndConditions.hashCode()
        return result
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MyTokenSaveData> {
        override fun createFromParcel(parcel: Parcel): MyTokenSaveData {
            return MyTokenSaveData(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<MyTokenSaveData?> {
            return arrayOfNulls(size)
        }
    }
}
