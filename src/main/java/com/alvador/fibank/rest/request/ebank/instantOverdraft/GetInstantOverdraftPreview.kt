/*
 * Requests a preview for a document id and describes the reply as Parcelable classes.
 * GetInstantOverdraftResponce holds an optional OverdraftResponce. That object combines an
 * InstantOverdraftSaveBody from SaveInstantOverdraftRequest, an optional array of SignInfo rows
 * and an optional InfoPreview. loadDataFromNetwork sends docId as a GET query parameter. Each
 * writeToParcel is mirrored by its CREATOR, which reads the same fields in the same order, and an
 * int flag comes before each nullable object or array.
 */
package com.alvador.fibank.rest.request.ebank.instantOverdraft

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.rest.request.ebank.icc.InfoPreview
import kotlinx.parcelize.parcelableCreator

class GetInstantOverdraftPreview(
    private val docId: String
) : FibankSpiceRequestUser<GetInstantOverdraftPreview.GetInstantOverdraftResponce>(
    GetInstantOverdraftResponce::class.java,
    "CHANGE_PIN_PREVIEW"
) {
    /**
     * docId is sent under the literal key docId rather than a companion constant, and the
     * read-only mapOf is passed directly.
     */
    override fun loadDataFromNetwork() {
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_INSTANT_OV_PREVIEW",
            Method.GET,
            GetInstantOverdraftResponce::class.java,
            mapOf("docId" to docId)
        )
    }

    class GetInstantOverdraftResponce(
        var typCreditReqPreview: OverdraftResponce? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable values are preceded by a presence flag
            val preview = typCreditReqPreview
            if (preview == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                preview.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GetInstantOverdraftResponce> {
            override fun createFromParcel(parcel: Parcel): GetInstantOverdraftResponce {
                return GetInstantOverdraftResponce(
                    if (parcel.readInt() == 0) null else OverdraftResponce.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<GetInstantOverdraftResponce?> {
                return arrayOfNulls(size)
            }
        }
    }

    class OverdraftResponce(
        var creditReq: SaveInstantOverdraftRequest.InstantOverdraftSaveBody? = null,
        var singingInfo: Array<SignInfo>? = null,
        var infoPreview: InfoPreview? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each of the three fields follows the same pattern: read it into a local, write a
            // flag, then write the content. The reader in CREATOR expects the fields in this
            // order: body, signers, preview.
            val body = creditReq
            if (body == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                body.writeToParcel(parcel, flags)
            }
            val infos = singingInfo
            if (infos == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The element count comes between the presence flag and the elements. For example,
                // two signers are written as 1, 2, then four strings for each signer.
                parcel.writeInt(infos.size)
                for (info in infos) {
                    info.writeToParcel(parcel, flags)
                }
            }
            val preview = infoPreview
            if (preview == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                preview.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OverdraftResponce> {
            override fun createFromParcel(parcel: Parcel): OverdraftResponce {
                val body = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The body's creator is obtained through kotlinx.parcelize's
                    // parcelableCreator, while the body is written with its own writeToParcel.
                    // Both must produce and consume the same layout.
                    parcelableCreator<SaveInstantOverdraftRequest.InstantOverdraftSaveBody>().createFromParcel(parcel)
                }
                val infos = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reading mirrors writing: the flag, then the count, then count times four
                    // strings. With two signers that is 1, 2 and eight strings.
                    Array(parcel.readInt()) { SignInfo.CREATOR.createFromParcel(parcel) }
                }
                val preview = if (parcel.readInt() == 0) {
                    null
                } else {
                    // InfoPreview is read only when its flag is 1. If the flag is 0, nothing else
                    // was written for it.
                    InfoPreview.CREATOR.createFromParcel(parcel)
                }
                return OverdraftResponce(body, infos, preview)
            }

            override fun newArray(size: Int): Array<OverdraftResponce?> {
                return arrayOfNulls(size)
            }
        }
    }

    class SignInfo(
        var processStatus: String? = null,
        var statusDate: String? = null,
        var userRole: String? = null,
        var userName: String? = null

    ) : Parcelable {

        /**
         * All four fields are strings, and writeString handles null, so no presence flags are
         * needed here.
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

        companion object CREATOR : Parcelable.Creator<SignInfo> {
            /**
             * The four reads fill the constructor positionally in the same order as the writes
             * above.
             */
            override fun createFromParcel(parcel: Parcel): SignInfo {
                return SignInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SignInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
