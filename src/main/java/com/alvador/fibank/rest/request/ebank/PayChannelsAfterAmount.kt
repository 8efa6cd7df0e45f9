/*
 * Holds the pay channels the server returns for an amount, with a default channel and system, and
 * lets the whole tree pass through an Android Parcel. Each level writes its fields in a fixed
 * order, and its CREATOR reads them back in that same order. An optional array is written as a
 * flag int, 1 when present and 0 when null, followed, if present, by its length and each element.
 * So null and empty arrays stay distinct: null writes [0], while an empty array writes [1, 0].
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcel
import android.os.Parcelable

data class PayChannelsAfterAmount(var payChannels: Array<PayChannelsArray>? = null,var dfltChannel: String? = "", var dfltSystem: String? = ""):Parcelable{

    data class PayChannelsArray(var paySystem: Array<PaySystemArray>? = null, var payChannel:String?=""):Parcelable{
        companion object CREATOR: Parcelable.Creator<PayChannelsArray>{
            override fun createFromParcel(parcel: Parcel): PayChannelsArray {
                return PayChannelsArray(parcel.readInt().let {
                    // Reads the flag first; only a nonzero flag makes it read a length and then
                    // decode that many PaySystemArray entries from the same parcel position.
                    if(it==0) null else Array(parcel.readInt(), {PaySystemArray.createFromParcel(parcel)})
                },parcel.readString())
            }

            override fun newArray(size: Int): Array<PayChannelsArray?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag, count and elements must follow the order createFromParcel reads, or
            // payChannel would be read from the wrong position.
            paySystem?.asIterable()?.also {
                parcel.writeInt(1)
                parcel.writeInt(it.count())
                it.forEach {paySyst -> paySyst.writeToParcel(parcel, flags)}
            } ?: parcel.writeInt(0)
            parcel.writeString(payChannel)
        }

    }

    data class PaySystemArray(var fldName: String? = "", var fldDesc: String? = ""):Parcelable{
        companion object CREATOR: Parcelable.Creator<PaySystemArray>{
            override fun createFromParcel(parcel: Parcel): PaySystemArray {
                return PaySystemArray(parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<PaySystemArray?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two strings, in the order createFromParcel passes them to the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fldName)
            parcel.writeString(fldDesc)
        }
    }

    companion object CREATOR: Parcelable.Creator<PayChannelsAfterAmount> {
        override fun createFromParcel(parcel: Parcel): PayChannelsAfterAmount {
            return PayChannelsAfterAmount(parcel.readInt().let{
                // The same flag, length and elements layout as PayChannelsArray, with each element
                // decoded by its own CREATOR.
                if(it==0) null else Array(parcel.readInt(), { PayChannelsArray.createFromParcel(parcel)})
            },parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<PayChannelsAfterAmount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * After the channel list come dfltChannel and then dfltSystem, which become the second and
     * third constructor arguments when read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payChannels?.asIterable()?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.count())
            it.forEach { payChannl -> payChannl.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeString(dfltChannel)
        parcel.writeString(dfltSystem)
    }
}
