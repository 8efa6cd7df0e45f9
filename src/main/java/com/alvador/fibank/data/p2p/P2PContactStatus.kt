/*
 * Holds one P2P contact record, with every field nullable, and passes it between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the nested
 * Creator reads them back in exactly that order. Adding or reordering a field means changing both
 * sides together. The three Date fields travel through Java serialization rather than as numbers.
 */
package com.alvador.fibank.data.p2p

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class P2PContactStatus(
    val proxyId: String? = null,
    val ibUserId: Long? = null,
    val iban: String? = null,
    val bic: String? = null,
    val names: String? = null,
    val localReg: String? = null,
    val status: String? = null,
    val registered: Date? = null,
    val created: Date? = null,
    val updated: Date? = null,
    val shareStatus: String? = null

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(proxyId)
        // Presence flag written ahead of the nullable id
        if (ibUserId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(ibUserId)
        }
        dest.writeString(iban)
        dest.writeString(bic)
        dest.writeString(names)
        dest.writeString(localReg)
        dest.writeString(status)
        // A null date still round-trips, because writeSerializable accepts null and
        // readSerializable then returns null, which the Date? casts below allow.
        dest.writeSerializable(registered)
        dest.writeSerializable(created)
        dest.writeSerializable(updated)
        dest.writeString(shareStatus)
    }

    class Creator : Parcelable.Creator<P2PContactStatus> {
        override fun createFromParcel(parcel: Parcel): P2PContactStatus {
            return P2PContactStatus(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<P2PContactStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<P2PContactStatus> = Creator()
    }
}
