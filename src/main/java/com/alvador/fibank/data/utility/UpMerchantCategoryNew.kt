/*
 * Holds a merchant category and its merchants as a Parcelable, built either directly or from an
 * UpMerchantCategory whose merchants are each wrapped in UpMerchantsNew. writeToParcel and CREATOR
 * must keep the same field order, since the parcel carries no field names.
 */
package com.alvador.fibank.data.utility

import android.os.Parcel
import android.os.Parcelable

data class UpMerchantCategoryNew(var allowedForOneTimePmt: String? = null,
                                 var categoryId: Int = 0,
                                 var typUpMerchants: Array<UpMerchantsNew?>? = null,
                                 var categoryName: String? = null,
                                 var categoryType: String? = null) : Parcelable {
    constructor(upMerchantsCategory: UpMerchantCategory):this(){
        this.allowedForOneTimePmt = upMerchantsCategory.allowedForOneTimePmt
        this.categoryId = upMerchantsCategory.categoryId
        var i = 0
        // Sized to the source list and filled in the same order, so index i holds the wrapper of
        // the i-th source merchant.
        this.typUpMerchants = arrayOfNulls<UpMerchantsNew>(upMerchantsCategory.categoryMerchants.size)
        for(merchants in upMerchantsCategory.categoryMerchants){
            this.typUpMerchants!![i] = UpMerchantsNew(merchants)
            ++i
        }
        this.categoryName = upMerchantsCategory.categoryName
        this.categoryType = upMerchantsCategory.categoryType
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(pcl: Parcel, p1: Int) {
        pcl.writeString(allowedForOneTimePmt)
        pcl.writeInt(categoryId)
        // Layout is a 0 flag for a null array, else 1, then the size, then for each slot 0 for
        // null or 1 followed by the merchant's own data, for example [m, null] writes 1, 2, 1, m,
        // 0.
        if (null == typUpMerchants)
            pcl.writeInt(0)
        else {
            pcl.writeInt(1)
            pcl.writeInt(typUpMerchants!!.size)
            for (i in 0 until typUpMerchants!!.size) {
                if (typUpMerchants!![i] == null)
                    pcl.writeInt(0)
                else {
                    pcl.writeInt(1)
                    typUpMerchants!![i]?.writeToParcel(pcl, p1)
                }
            }
        }
        pcl.writeString(categoryName)
        pcl.writeString(categoryType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpMerchantCategoryNew> = object : Parcelable.Creator<UpMerchantCategoryNew> {
            override fun createFromParcel(source: Parcel): UpMerchantCategoryNew =
                UpMerchantCategoryNew(source.readString(), source.readInt(), if (source.readInt() == 0) null else {
                    var des: Array<UpMerchantsNew?> = arrayOfNulls<UpMerchantsNew>(source.readInt())
                    for (i in 0 until des.size) {
                        des[i] = if (source.readInt() == 0) null else UpMerchantsNew.CREATOR.createFromParcel(source)
                    }
                    des
                }, source.readString(), source.readString())

            override fun newArray(size: Int): Array<UpMerchantCategoryNew?> = arrayOfNulls(size)
        }
    }
}
