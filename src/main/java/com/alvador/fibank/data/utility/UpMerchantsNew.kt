/*
 * Holds one merchant record as sixteen mutable fields that can be copied from an UpMerchants and
 * sent through an Android Parcel. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back by position into the primary constructor, so the two
 * lists must stay in the same order.
 */
package com.alvador.fibank.data.utility

import android.os.Parcel
import android.os.Parcelable

data class UpMerchantsNew(

var active :String?= null,
var categoryName:String?= null,
var fullName:String?= null,
var fullNameEn:String?= null,
var merchantCategory:Int= 0,
var merchantId:String?= null,
var merchantInvoice:Int= 0,
var merchantLongDesc:String?= null,
var merchantPartial:Int= 0,
var merchantShortDesc:String?= null,
var merchantType:Int= 0,
var subscrCount:Int= 0,
var subscrNumberRe:String?= null,
var subscrNumberReHelp:String?= null,
var subscrNumberType:String?= null,
var webName:String?= null

):Parcelable{
    /**
     * Starts from the defaults through this() and then overwrites each field from the source. A
     * field added to the class but not copied here keeps its default of null or 0.
     */
    constructor(oldUpMerchants: UpMerchants) : this() {
        this.active = oldUpMerchants.active
        this.categoryName = oldUpMerchants.categoryName
        this.fullName = oldUpMerchants.fullName
        this.fullNameEn = oldUpMerchants.fullNameEn
        this.merchantCategory = oldUpMerchants.merchantCategory
        this.merchantId = oldUpMerchants.merchantId
        this.merchantInvoice = oldUpMerchants.merchantInvoice
        this.merchantLongDesc = oldUpMerchants.merchantLongDesc
        this.merchantPartial = oldUpMerchants.merchantPartial
        this.merchantShortDesc = oldUpMerchants.merchantShortDesc
        this.merchantType = oldUpMerchants.merchantType
        this.subscrCount = oldUpMerchants.subscrCount
        this.subscrNumberRe = oldUpMerchants.subscrNumberRe
        this.subscrNumberReHelp = oldUpMerchants.subscrNumberReHelp
        this.subscrNumberType = oldUpMerchants.subscrNumberType
        this.webName = oldUpMerchants.webName
    }

    /**
     * Returns 0 because the fields are only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes strings and ints in declaration order, and flags is not used. A null String goes
     * through writeString and comes back as null from readString.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(active)
        out.writeString(categoryName)
        out.writeString(fullName)
        out.writeString(fullNameEn)
        out.writeInt(merchantCategory)
        out.writeString(merchantId)
        out.writeInt(merchantInvoice)
        out.writeString(merchantLongDesc)
        out.writeInt(merchantPartial)
        out.writeString(merchantShortDesc)
        out.writeInt(merchantType)
        out.writeInt(subscrCount)
        out.writeString(subscrNumberRe)
        out.writeString(subscrNumberReHelp)
        out.writeString(subscrNumberType)
        out.writeString(webName)
    }

    class Creator : Parcelable.Creator<UpMerchantsNew> {
        override fun createFromParcel(parcel: Parcel): UpMerchantsNew {
            // Each read fills the next constructor parameter by position. If a property or a write
            // is reordered without changing this list, values move to the wrong fields, and an Int
            // read where a String was written misreads everything after it.
            return UpMerchantsNew(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readInt(), parcel.readString(),
                parcel.readInt(), parcel.readString(),
                parcel.readInt(), parcel.readString(),
                parcel.readInt(), parcel.readInt(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
                )
        }


        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<UpMerchantsNew?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpMerchantsNew> = Creator()
    }
}
