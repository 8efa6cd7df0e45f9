/*
 * Holds a declarator's name, egn and address, nested family, company and connectivity records, two
 * lists of related entries and two checkbox strings, and passes the whole tree through an Android
 * Parcel. writeToParcel writes the fields in constructor order. It puts a presence flag before
 * each nested object or list, and a length before each list. createFromParcel reads that exact
 * sequence back as constructor arguments. Adding, removing or reordering a field means editing
 * both methods together, or every read after the change will pick up the wrong bytes.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TypDecLinkedEntities (

    var declaratorName: String? = null,

    var declaratorEgn: String? = null,

    var declaratorAddress: String? = null,

    val familyMember: TypDecFamily? = TypDecFamily(),

    var obligatedPersonas: ArrayList<TypObligatedPersonas>? = ArrayList(),

    val companyConnectivity: TypCompanyConnectivity? = TypCompanyConnectivity(),

    var controlThirdCompany: ArrayList<TypDecCompanyPartner>? = ArrayList(),

    val commercialCompany: TypCommercialCompany? = TypCommercialCompany(),

    val fibankConnectivity: TypFibankConnectivity? = TypFibankConnectivity(),

    val declCheckBox1: String? = null,

    val declCheckBox2: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(declaratorName)
        parcel.writeString(declaratorEgn)
        parcel.writeString(declaratorAddress)

        // -----------------------------------------------------------------------------------------
        // every complex value is preceded by a flag: 1 if present, 0 if null
        // -----------------------------------------------------------------------------------------
        familyMember?.let { objComplex ->
            parcel.writeInt(1)
            // The nested object writes its own fields straight after the flag, so its creator must
            // read back exactly as many values as it writes here.
            objComplex.writeToParcel(parcel, flags)
        }?: run {
            parcel.writeInt(0)
        }

        obligatedPersonas?.let { objList ->
            parcel.writeInt(1)
            // For obligatedPersonas holding [a, b], the stream is 1, 2, then a's fields and b's
            // fields. An empty list writes 1, 0 and reads back as an empty list, not as null.
            parcel.writeInt(objList.size)  // list length
            objList.forEach{ objComplex ->
                objComplex.writeToParcel(parcel, flags)
            }
        }?: run {
            // A null list writes only the 0 flag with no length, so the reader must skip the
            // length read when it sees 0.
            parcel.writeInt(0)
        }

        companyConnectivity?.let { objComplex ->
            parcel.writeInt(1)
            objComplex.writeToParcel(parcel, flags)
        }?: run {
            parcel.writeInt(0)
        }

        controlThirdCompany?.let { objList ->
            parcel.writeInt(1)
            parcel.writeInt(objList.size)  // list length
            objList.forEach{ objComplex ->
                objComplex.writeToParcel(parcel, flags)
            }
        }?: run {
            parcel.writeInt(0)
        }

        commercialCompany?.let { objComplex ->
            parcel.writeInt(1)
            objComplex.writeToParcel(parcel, flags)
        }?: run {
            parcel.writeInt(0)
        }

        fibankConnectivity?.let { objComplex ->
            parcel.writeInt(1)
            objComplex.writeToParcel(parcel, flags)
        }?: run {
            parcel.writeInt(0)
        }

        // The two checkbox strings come after all the flagged blocks and match the final two
        // readString calls.
        parcel.writeString(declCheckBox1)

        parcel.writeString(declCheckBox2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypDecLinkedEntities> {
        /**
         * Kotlin evaluates constructor arguments left to right, which keeps these positional reads
         * in step with the write order. A flag of 0 gives null and reads nothing more for that
         * field. TypDecFamily and TypDecCompanyPartner get their creators through
         * kotlinx.parcelize's parcelableCreator, while the other nested types use their CREATOR
         * companions directly.
         */
        override fun createFromParcel(parcel: Parcel): TypDecLinkedEntities {
            return TypDecLinkedEntities(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcelableCreator<TypDecFamily>().createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else ArrayList<TypObligatedPersonas>().apply { repeat(parcel.readInt()) { add(TypObligatedPersonas.CREATOR.createFromParcel(parcel)) } } },
                parcel.readInt().let { if (it == 0) null else TypCompanyConnectivity.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else ArrayList<TypDecCompanyPartner>().apply { repeat(parcel.readInt()) { add(parcelableCreator<TypDecCompanyPartner>().createFromParcel(parcel)) } } },
                parcel.readInt().let { if (it == 0) null else TypCommercialCompany.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else TypFibankConnectivity.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TypDecLinkedEntities?> {
            return arrayOfNulls(size)
        }
    }
}
