/*
 * Requests the onboarding preview for one document id and defines the Parcelable model tree that
 * the response is mapped into. The GET passes docId under the key "docId" in its parameter map.
 * The result nests an optional InfoPreview and an optional array of SingingInfo inside
 * OnBoardingPreview, which sits inside OnBoardingPreviewModel. Each level writes and reads its
 * fields in the same order, and nullable nested objects are guarded by an int marker. Any change
 * to a writeToParcel must therefore be mirrored in the matching createFromParcel.
 */
package com.alvador.fibank.rest.request.ebank.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetOnBoardingPreview(var docId: String, var screenName: String) :
        FibankSpiceRequestUser<GetOnBoardingPreview.OnBoardingPreviewModel>(OnBoardingPreviewModel::class.java, screenName) {


    companion object {
        private const val DOC_ID = "docId"
    }

    override fun loadDataFromNetwork() {
        val paramMap = HashMap<String, String?>()
        // docId is a constructor var, so reassigning it before the load changes the value that is
        // sent.
        paramMap[DOC_ID] = docId

        exchange("https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_GET_ONBOARDING_PREVIEW", Method.GET,
                OnBoardingPreviewModel::class.java, paramMap)
    }

    data class OnBoardingPreviewModel(val onboardingPreview: OnBoardingPreview? = null): Parcelable{

        // A 0/1 marker tells whether the nested value follows
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (onboardingPreview == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                onboardingPreview.writeToParcel(parcel, flags)
            }
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OnBoardingPreviewModel> {
            override fun createFromParcel(parcel: Parcel): OnBoardingPreviewModel {
                // Reads the marker written by writeToParcel: 0 gives a model with a null preview,
                // and any other value makes it read an OnBoardingPreview from the data that
                // follows.
                return OnBoardingPreviewModel(
                        if (parcel.readInt() == 0) null else OnBoardingPreview.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<OnBoardingPreviewModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * singingInfo is an Array, so the generated equals and hashCode of this data class compare it
     * by reference, not by content.
     */
    data class OnBoardingPreview(
            val infoPreview: InfoPreview? = null,
            val singingInfo: Array<SingingInfo>? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (infoPreview == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                infoPreview.writeToParcel(parcel, flags)
            }
            // Null marker, then length and the elements
            if (singingInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, two entries write 1, then 2, then each entry's four strings;
                // createFromParcel reads the 2 back to size the array.
                parcel.writeInt(singingInfo.size)
                for (info in singingInfo) {
                    info.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OnBoardingPreview> {
            override fun createFromParcel(parcel: Parcel): OnBoardingPreview {
                // Reads in write order: the info marker and its fields first, then the array
                // marker, then the length. Reading them out of order would misalign every later
                // field.
                val infoPreview = if (parcel.readInt() == 0) null else InfoPreview.CREATOR.createFromParcel(parcel)
                val singingInfo = if (parcel.readInt() == 0) null
                        else Array(parcel.readInt()) { SingingInfo.CREATOR.createFromParcel(parcel) }
                return OnBoardingPreview(infoPreview, singingInfo)
            }

            override fun newArray(size: Int): Array<OnBoardingPreview?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class InfoPreview(
            val docId: String? = null,
            val statusDate: String? = null,
            val processStatus: String? = null,
            val singSchema: String? = null
    ) : Parcelable {

        /**
         * These are flat strings written in declaration order; writeString accepts null and
         * readString returns it, so no markers are needed here.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(docId)
            parcel.writeString(statusDate)
            parcel.writeString(processStatus)
            parcel.writeString(singSchema)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InfoPreview> {
            override fun createFromParcel(parcel: Parcel): InfoPreview {
                return InfoPreview(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<InfoPreview?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class SingingInfo(
            val processStatus: String? = null,
            val statusDate: String? = null,
            val userRole: String? = null,
            val userName: String? = null
    ) : Parcelable {

        /**
         * This is the same four-string layout as InfoPreview but in a different field order, with
         * processStatus first; the reader in CREATOR must keep this exact order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(processStatus)
            parcel.writeString(statusDate)
            parcel.writeString(userRole)
            parcel.writeString(userName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SingingInfo> {
            override fun createFromParcel(parcel: Parcel): SingingInfo {
                return SingingInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<SingingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
