/*
 * Carries a merchant company's registration, correspondence and contact details as fourteen
 * nullable strings and makes them Parcelable. writeToParcel emits the fields in declaration order,
 * and the Parcel constructor reads them back by position in that same order. Keep the two lists
 * aligned whenever a field is added, removed or moved, because a mismatch shifts every later value
 * into the wrong property without any error.
 */
package com.alvador.fibank.data.server.creditcards

import android.os.Parcel
import android.os.Parcelable

/**
 * MerchantInfoServ.kt
 * Данни за търговец (фирма)
 *
 */
data class MerchantInfoServ(
    var address: String? = null,                            //Адрес регистрация
    var bulstat: String? = null,                            // Ю Номер
    var city: String? = null,                               // Град
    var companySegment: String? = null,                     // Сегмент на фирма
    var companySegmentDesc: String? = null,                 // Описание на сегмента
    var corrAddress: String? = null,                        // Адрес за кореспонденция
    var corrAddressSame: String? = null,                    // Дали адресът за кореспонденция съвпада с адреса на регистрация
    var corrCity: String? = null,                           // Град за кореспонденция
    var customerNo: String? = null,                         // Номер на клиента
    var email: String? = null,                              // И-мейл адрес
    var fullName: String? = null,                           // Пълно име фирми
    var fullNameCyrillic: String? = null,                   // Пълно Име на кирилица
    var merchantCheck: String? = null,                      // Проверка на фирма
    var mobTelephone: String? = null   // Моби тел.
)  : Parcelable {

    /**
     * Each readString fills the constructor parameter at the same position; for example, the third
     * read fills city. Because every field is String?, a written null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(bulstat)
        parcel.writeString(city)
        parcel.writeString(companySegment)
        parcel.writeString(companySegmentDesc)
        parcel.writeString(corrAddress)
        // corrAddressSame is carried as text rather than a boolean, so its value round-trips
        // exactly as it was set.
        parcel.writeString(corrAddressSame)
        parcel.writeString(corrCity)
        parcel.writeString(customerNo)
        parcel.writeString(email)
        parcel.writeString(fullName)
        parcel.writeString(fullNameCyrillic)
        parcel.writeString(merchantCheck)
        // mobTelephone is written last and must stay the last read in the Parcel constructor.
        parcel.writeString(mobTelephone)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR supplies the creator that Android looks up. newArray
     * returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MerchantInfoServ> {
        override fun createFromParcel(parcel: Parcel): MerchantInfoServ {
            return MerchantInfoServ(parcel)
        }

        override fun newArray(size: Int): Array<MerchantInfoServ?> {
            return arrayOfNulls(size)
        }
    }
}
