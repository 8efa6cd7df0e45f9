/*
 * Carries a P2P activation preview result across Android parcels. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * change together. Each nullable proxy is written after an int presence flag.
 */
package com.alvador.fibank.data.p2p

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class P2PActivationPreviewResponse(
        val action: String? = null,
        val descr: String? = null,
        val statusDate: Date? = null,
        val mplProxy: P2PMplProxy? = null,
        val mplProxyUpd: P2PMplProxy? = null
) : Parcelable {
    /**
     * Each proxy is read after a 0/1 flag: 0 means null, and any other value means the proxy's own
     * fields follow.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readSerializable() as Date?,
            if (source.readInt() == 0) null else P2PMplProxy.CREATOR.createFromParcel(source),
    if (source.readInt() == 0) null else P2PMplProxy.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(action)
        writeString(descr)
        // Writing the Date as Serializable lets a null statusDate come back as null.
        writeSerializable(statusDate)
        if (mplProxy == null) {
            writeInt(0)
        } else {
            writeInt(1)
            mplProxy.writeToParcel(this, flags)
        }

        if (mplProxyUpd == null) {
            writeInt(0)
        } else {
            writeInt(1)
            mplProxyUpd.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<P2PActivationPreviewResponse> = object : Parcelable.Creator<P2PActivationPreviewResponse> {
            override fun createFromParcel(source: Parcel): P2PActivationPreviewResponse =
                    P2PActivationPreviewResponse(source)

            override fun newArray(size: Int): Array<P2PActivationPreviewResponse?> = arrayOfNulls(size)
        }
    }
}
