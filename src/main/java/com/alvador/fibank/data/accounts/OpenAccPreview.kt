/*
 * Packs a closing account, preview info, deposit account and a list of signing entries into one
 * Parcelable so the whole bundle can be passed between Android components. The parcel constructor
 * reads the fields back in exactly the order writeToParcel writes them, so the two must always
 * change together.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable

data class OpenAccPreview(
        var closeAcc: SaveAccountClose? = null,
        var infoPreview: OpenAccInfoPreview? = null,
        var openAcc: SaveAccountDeposit? = null,
        var singingInfo: List<OpenAccSingingInfo>? = null
) : Parcelable {

    /**
     * Reads an int flag before each field. A flag of 0 gives null and reads nothing more for that
     * field, which keeps later fields aligned.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0)null else
                SaveAccountClose.CREATOR.createFromParcel(parcel),
            if (parcel.readInt()==0)null else
                OpenAccInfoPreview.CREATOR.createFromParcel(parcel),
            if (parcel.readInt()==0)null else
                SaveAccountDeposit.CREATOR.createFromParcel(parcel),
            if (parcel.readInt()==0)null else kotlin.run {
                    // The list is stored as flag, count, then the elements. For example, two
                    // entries are stored as 1, 2, entry, entry.
                    val l = parcel.readInt()
                    val list = ArrayList<OpenAccSingingInfo>(l)
                    for (i in 0 until l) {
                        list.add(OpenAccSingingInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
            }
    )

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // run returns writeToParcel's Unit, which is non-null, so the 0 flag is written only when
        // closeAcc is null.
        closeAcc?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        infoPreview?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        openAcc?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        }?:parcel.writeInt(0)
        // apply returns the list itself, so the elvis branch runs only when singingInfo is null.
        // An empty list writes 1 then 0.
        singingInfo?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            for (acc in singingInfo!!) {
                acc.writeToParcel(parcel, flags)
            }
        }?:parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR by name when rebuilding an instance from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OpenAccPreview> {
        override fun createFromParcel(parcel: Parcel): OpenAccPreview {
            return OpenAccPreview(parcel)
        }

        override fun newArray(size: Int): Array<OpenAccPreview?> {
            return arrayOfNulls(size)
        }
    }
}
