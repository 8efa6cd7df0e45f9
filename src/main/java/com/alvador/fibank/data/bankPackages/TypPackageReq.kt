/*
 * Carries the fields of a bank package request, including an optional customer-info object and a
 * list of offices, so they can be passed between Android components as a Parcelable or a
 * Serializable. writeToParcel writes every field in declaration order, and the Parcel constructor
 * reads them back in exactly that order. CREATOR hands that constructor to the framework. Each
 * nullable Long and advCustInfo is preceded by an int flag (0 for null, 1 for present), and
 * offices is written as a count followed by its items.
 */
package com.alvador.fibank.data.bankPackages

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.query.OfficeInfo
import java.io.Serializable

/**
 * Only residence, existingAccountNo, existingAccountCcy, city, postalCode, address, bankOfficeId,
 * existingCardNo and existingCardCcy have defaults. Every other parameter, including offices, must
 * be passed explicitly.
 */
data class TypPackageReq(
    var docId: String?,
    var egn: String?,
    var nameOnCard: String?,
    var email: String?,
    var mobilePhone: String?,
    var cityName: String?,
    var cityId: Long?,
    var id: String?,
    var name: String?,
    var residence: String? = null,
    var newNoti: String?,
    var cardAuthNoti: String?,
    var accRevenueNoti: String?,
    var accExpensesNoti: String?,
    var peps: String?,
    var agreeTermsOfServices: String?,
    var condContrAgree: String?,
    var contrDigiMePlusAgree: String?,
    var contrMyChOnlineAgree: String?,
    var packageType: String?,
    var bankCity: Long?,
    var bankOffice: String?,
    var newAccount: String?,
    var newAccountNumber: String?,
    var newCard: String?,
    var newAccountCcy: String?,
    var newAccountClass: String?,
    var existingAccountNo: String? = null,
    var existingAccountCcy: String? = null,
    var existingAccountClass: String?,
    var receiveMethod: String?,
    var city: String? = null,
    var postalCode: String? = null,
    var address: String? = null,
    var cardDescr: String?,
    var cardType: String?,
    var holderName: String?,
    var keyword: String?,
    var bankCityId: Long?,
    var bankOfficeId: String? = null,
    var existingCardNo: String? = null,
    var existingCardCcy: String? = null,
    var referenceCode: String?,
    var advCustInfo: AdvCustInfo?,
    var neededAtLeastOne: String?,
    var offices: List<OfficeInfo>
) : Serializable, Parcelable {
    /**
     * The arguments consume the parcel strictly in the order writeToParcel wrote them, so adding,
     * removing or reordering a field on only one side shifts every later read. For example, cityId
     * is the seventh argument: it reads an int, and only when that int is not 0 does it read a
     * Long. A null therefore consumes just the flag.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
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
        if (parcel.readInt() == 0) null else parcel.readLong(),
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AdvCustInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        MutableList(parcel.readInt()) {
            // The list length comes from the count written just before the offices. Each element
            // is read with this class's class loader. The cast to List<OfficeInfo> is the
            // unchecked one suppressed above.
            parcel.readParcelable<OfficeInfo>(TypPackageReq::class.java.classLoader)
        } as List<OfficeInfo>
    ) {
    }

    /**
     * Each write mirrors one read in the Parcel constructor, in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docId)
        parcel.writeString(egn)
        parcel.writeString(nameOnCard)
        parcel.writeString(email)
        parcel.writeString(mobilePhone)
        parcel.writeString(cityName)
        // Null becomes a single 0. A value such as 5 becomes a 1 followed by the Long 5, matching
        // the flag test in the constructor.
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cityId!!)
        }
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(residence)
        parcel.writeString(newNoti)
        parcel.writeString(cardAuthNoti)
        parcel.writeString(accRevenueNoti)
        parcel.writeString(accExpensesNoti)
        parcel.writeString(peps)
        parcel.writeString(agreeTermsOfServices)
        parcel.writeString(condContrAgree)
        parcel.writeString(contrDigiMePlusAgree)
        parcel.writeString(contrMyChOnlineAgree)
        parcel.writeString(packageType)
        // Same flag scheme as cityId, for the second Long field.
        if (bankCity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bankCity!!)
        }
        parcel.writeString(bankOffice)
        parcel.writeString(newAccount)
        parcel.writeString(newAccountNumber)
        parcel.writeString(newCard)
        parcel.writeString(newAccountCcy)
        parcel.writeString(newAccountClass)
        parcel.writeString(existingAccountNo)
        parcel.writeString(existingAccountCcy)
        parcel.writeString(existingAccountClass)
        parcel.writeString(receiveMethod)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeString(address)
        parcel.writeString(cardDescr)
        parcel.writeString(cardType)
        parcel.writeString(holderName)
        parcel.writeString(keyword)
        // Same flag scheme, for the third Long field.
        if (bankCityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bankCityId!!)
        }
        parcel.writeString(bankOfficeId)
        parcel.writeString(existingCardNo)
        parcel.writeString(existingCardCcy)
        parcel.writeString(referenceCode)
        // The nested object is written inline with its own writeToParcel rather than
        // writeParcelable, so no class name is stored. That is why the reader calls
        // AdvCustInfo.CREATOR directly instead of readParcelable.
        if (advCustInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            advCustInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(neededAtLeastOne)
        // The count must come before the items, because the constructor sizes its list from this
        // int before reading any office.
        parcel.writeInt(offices.size)
        offices.forEach {
            // writeParcelable stores each item's class name before its contents, which
            // readParcelable relies on to find the right creator.
            parcel.writeParcelable(it, flags)
        }
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which is why the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<TypPackageReq> {
        override fun createFromParcel(parcel: Parcel): TypPackageReq {
            return TypPackageReq(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<TypPackageReq?> {
            return arrayOfNulls(size)
        }
    }
}
