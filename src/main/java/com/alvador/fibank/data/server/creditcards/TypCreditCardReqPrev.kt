/*
 * Bundles a credit card request and its preview data into a single Parcelable. createFromParcel
 * must consume the presence flags and nested objects in exactly the order writeToParcel produced
 * them.
 */
package com.alvador.fibank.data.server.creditcards

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.ui.bankPackages.InfoPreview
import kotlinx.parcelize.parcelableCreator

/**
 * TypCreditCardReqPrev.kt
 * Заявка за кредитна карта заедно с данни за преглед
 *
 */

    data class TypCreditCardReqPrev(
        var creditCardReq: CreditCardReq? = null,
        var infoPreview: InfoPreview? = null
    ) : Parcelable {

        override fun describeContents() = 0

        // Всяко поле се предшества от флаг 0/1 дали присъства
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // Example: with creditCardReq null and infoPreview set, the parcel holds 0, then
                // 1, followed by infoPreview's own fields.
                writeInt(if (creditCardReq == null) 0 else 1)
                if (creditCardReq != null)
                    creditCardReq!!.writeToParcel(this, flags)

                writeInt(if (infoPreview == null) 0 else 1)
                if (infoPreview != null)
                    infoPreview!!.writeToParcel(this, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TypCreditCardReqPrev> = object : Parcelable.Creator<TypCreditCardReqPrev> {
                override fun createFromParcel(source: Parcel): TypCreditCardReqPrev {
                    return TypCreditCardReqPrev(
                        if (source.readInt() == 0) null else CreditCardReq.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else parcelableCreator<InfoPreview>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<TypCreditCardReqPrev?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
