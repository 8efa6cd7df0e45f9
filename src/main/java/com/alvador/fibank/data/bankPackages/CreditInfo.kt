/*
 * Holds nine nullable reference lists (eight of Contract items, one of CitiesOffice) and a system
 * date string, and passes them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order, because the parcel carries no
 * field names. getMinDistanceCity reorders the caller's array in place with sortCityListByOffice,
 * which ranks each city by minDistance, and then returns the city that ends up first.
 */
package com.alvador.fibank.data.bankPackages

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.query.OfficeInfo
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

data class CreditInfo(
		val phoneCode: List<Contract>?,
		val currencies: List<Contract>?,
		val maritalStatus: List<Contract>?,
		val livingPlace: List<Contract>?,
		val contract: List<Contract>?,
		var citiesOffices: List<CitiesOffice>?,
		val mvrCities: List<Contract>?,
		val education: List<Contract>?,
		val gratisPeriod: List<Contract>?,
		val systemDate: String?

) : Serializable, Parcelable {
    /**
     * Sets all ten properties to null; writing such an instance to a parcel gives nine 0 flags
     * followed by a null string.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null)

    constructor(creditInfo: CreditInfo) : this() {
    }

	/**
	 * Sorts cityList itself, so the caller sees the new order afterwards, then returns a
	 * one-element array holding the city whose closest office is nearest to (lat, lon). An empty
	 * array passes the sort's early return, and cityList.get(0) then throws
	 * ArrayIndexOutOfBoundsException.
	 */
	fun getMinDistanceCity(cityList: Array<CitiesOffice>, lat:Double, lon:Double) : Array<CitiesOffice>{
		sortCityListByOffice(cityList, lat, lon)
		return arrayOf(cityList.get(0))
	}

	// Selection sort of the cities by the distance to their nearest office
	private fun sortCityListByOffice(cityList: Array<CitiesOffice>?, lat: Double, lon: Double) {
		var min: Double

		if (cityList == null || cityList.size == 0) return

		val size = cityList.size

		// Each pass finds the smallest score in positions i to the end and swaps it into position
		// i. For example, scores [5, 2, 9] give index 1 on pass 0 and become [2, 5, 9], and later
		// passes find nothing smaller.
		for (i in 0 until size) {
			min = minDistance(cityList[i], cityList[i].offices?.toTypedArray() as Array<OfficeInfo>?, lat, lon)
			var minIndex = i
			for (j in i until cityList.size) {
				// Because the comparison is a strict >, the earliest city wins on equal scores.
				// minDistance is computed here and again on the next line, so a city's offices are
				// scanned again on every comparison.
				if (min > minDistance(cityList[j], cityList[j].offices?.toTypedArray() as Array<OfficeInfo>?, lat, lon)) {
					min = minDistance(cityList[j], cityList[j].offices?.toTypedArray() as Array<OfficeInfo>?, lat, lon)
					minIndex = j
				}
			}
			val cityOffice = cityList[i]
			cityList[i] = cityList[minIndex]
			cityList[minIndex] = cityOffice
		}
	}

	/**
	 * Returns the smallest calculateDistance value among the given offices.
	 */
	private fun minDistance(cityOffice: CitiesOffice, list: Array<OfficeInfo>?, lat: Double, lon: Double): Double {
		// A city with a null or empty office list scores Double.MAX_VALUE, so it sorts after every
		// city with offices.
		if (list == null || list.size == 0) return Double.MAX_VALUE
		val destinations = ArrayList<Double>()
		val offices = list

		// For example, offices at distances 3.2 and 1.5 give a result of 1.5.
		for (office in offices) {
			destinations.add(office.calculateDistance(lat, lon))
		}

		return Collections.min(destinations)
	}

	/**
	 * The field order here is the wire format that Creator.createFromParcel reads back. Adding,
	 * removing or reordering a field needs the same change there.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Each list is written as a presence flag, then its size and items
		val phoneCode = this.phoneCode
		if (phoneCode == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(phoneCode.size)
			for (item in phoneCode) item.writeToParcel(dest, flags)
		}
		val currencies = this.currencies
		if (currencies == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(currencies.size)
			for (item in currencies) item.writeToParcel(dest, flags)
		}
		val maritalStatus = this.maritalStatus
		if (maritalStatus == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(maritalStatus.size)
			for (item in maritalStatus) item.writeToParcel(dest, flags)
		}
		val livingPlace = this.livingPlace
		if (livingPlace == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(livingPlace.size)
			for (item in livingPlace) item.writeToParcel(dest, flags)
		}
		val contract = this.contract
		if (contract == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(contract.size)
			for (item in contract) item.writeToParcel(dest, flags)
		}
		val citiesOffices = this.citiesOffices
		if (citiesOffices == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(citiesOffices.size)
			for (item in citiesOffices) item.writeToParcel(dest, flags)
		}
		val mvrCities = this.mvrCities
		if (mvrCities == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(mvrCities.size)
			for (item in mvrCities) item.writeToParcel(dest, flags)
		}
		val education = this.education
		if (education == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(education.size)
			for (item in education) item.writeToParcel(dest, flags)
		}
		val gratisPeriod = this.gratisPeriod
		if (gratisPeriod == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(gratisPeriod.size)
			for (item in gratisPeriod) item.writeToParcel(dest, flags)
		}
		// writeString accepts null, and readString on the reading side gives it back as null.
		dest.writeString(systemDate)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<CreditInfo> {
		override fun createFromParcel(parcel: Parcel): CreditInfo {
			// Kotlin evaluates arguments left to right, so each list's flag, size and items are
			// read in the order writeToParcel wrote them. A flag of 0 skips the size read.
			return CreditInfo(
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { Contract.CREATOR.createFromParcel(parcel) },
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { Contract.CREATOR.createFromParcel(parcel) },
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { Contract.CREATOR.createFromParcel(parcel) },
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { Contract.CREATOR.createFromParcel(parcel) },
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { Contract.CREATOR.createFromParcel(parcel) },
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { CitiesOffice.CREATOR.createFromParcel(parcel) },
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { Contract.CREATOR.createFromParcel(parcel) },
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { Contract.CREATOR.createFromParcel(parcel) },
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { Contract.CREATOR.createFromParcel(parcel) },
					parcel.readString()
			)
		}

		/**
		 * Returns an array of nulls of the requested size, for Parcel array reads.
		 */
		override fun newArray(size: Int): Array<CreditInfo?> {
			return arrayOfNulls(size)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<CreditInfo> = Creator()
	}
}
