/*
 * Holds one selectable entry for a bottom-sheet list: abbreviation, names, an optional id,
 * optional office and work-time arrays, and a selection flag. It is made Parcelable by hand, so
 * writeToParcel and the Parcel constructor must keep the same field order: three strings, then the
 * id, then each array, then the flag. CREATOR is the hook Android uses to rebuild instances from
 * that stream.
 */
package com.alvador.fibank.ui.onboarding.dialogs.bottom.generic

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.query.OfficeWorkTime

/**
 * As a data class, equals covers every constructor property, including the mutable selected flag;
 * the array properties are compared by reference, not by content.
 */
data class DialogBottomRecyclerModel(
    val abbreviation: String,
    val name: String,
    val shortName: String,
    val id: String? = null,
    var offices: Array<OfficeInfo>? = null,
    var selectedOfficeWorkTime: Array<OfficeWorkTime>? = null,
    var selected: Boolean = false,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. For each array, a 0 flag yields null;
     * otherwise the next int is the length, and each element is read with this class's class
     * loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcel.readParcelable(DialogBottomRecyclerModel::class.java.classLoader)!! },
        if (parcel.readInt() == 0) null else Array(parcel.readInt()) { parcel.readParcelable(DialogBottomRecyclerModel::class.java.classLoader)!! },
        parcel.readInt() != 0
    )

    /**
     * Returns the first office with a matching id, or null when offices is null or nothing
     * matches.
     */
    fun getOfficeById(id: String): OfficeInfo? {
        this.offices?.let {
            return it.find { it.id == id }
        }
        return null
    }

    /**
     * Override methods
     */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(abbreviation)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(id)
        // Each array is written as a presence int, then its size and elements; for example, two
        // offices write 1, 2, office, office, while null writes only 0.
        if (offices == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            offices!!.size.let {
                parcel.writeInt(it)
                for (i in 0 until it)
                    parcel.writeParcelable(offices!![i], flags)
            }
        }
        if (selectedOfficeWorkTime == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            selectedOfficeWorkTime!!.size.let {
                parcel.writeInt(it)
                for (i in 0 until it)
                    parcel.writeParcelable(selectedOfficeWorkTime!![i], flags)
            }
        }
        // The flag is stored as 1 or 0, and the constructor reads any nonzero value as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogBottomRecyclerModel> {
        override fun createFromParcel(parcel: Parcel): DialogBottomRecyclerModel {
            return DialogBottomRecyclerModel(parcel)
        }

        override fun newArray(size: Int): Array<DialogBottomRecyclerModel?> {
            return arrayOfNulls(size)
        }
    }
}
