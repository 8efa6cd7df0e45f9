/*
 * Holds a vignette order's user choices as mutable nullable fields and checks them in two steps.
 * validateFirstStepForm and validateSecondStepForm each run their field validators, store each
 * returned localized message (null means valid) in the matching error field, and return true only
 * when all of those messages are null. Equality and hashing use only six fields.
 */
package com.alvador.fibank.ui.products.vignettes.models

import android.content.Context
import com.alvador.fibank.R
import java.util.Date

class Vignette {

    var countryCode: String? = ""
    var lpn: String? = ""
    var selectedType: Int? = null
    var priceAmount: Number? = 0
    var priceCurrency: String? = ""
    var price: String? = ""
    var vehicleType: String? = ""
    var validityType: String? = ""
    var vehicle: String? = ""
    var date: String? = ""
    var country: String? = ""
    var payFrom: String? = null
    var amount: String? = ""

    /**
     * Defaults to the moment this object is constructed.
     */
    var activationDate: Date? = Date()

    var uuid: String? = ""
    var productId: String? = ""
    var processStatus: String? = null
    var position: Number? = 0
    /**
     * Each error field keeps the last message set by a step validator, or null after a pass; every
     * step call overwrites it.
     */
    var vehicleError : String? = null
    var typeVignetteError : String? = null
    var countryError : String? = null
    var registrationNumberError : String?= null
    var dateError : String? = null

    fun validateVehicle(context: Context) : String? = if(vehicle.isNullOrEmpty()) context.getString(R.string.please_choose_vehicle) else null
    fun validateTypeVignette(context: Context) : String? = if(validityType.isNullOrEmpty()) context.getString(R.string.please_choose_type_vignette) else null
    fun validateCountry(context: Context) : String? = if(country.isNullOrEmpty()) context.getString(R.string.please_select_country) else null
    /**
     * The first matching check wins, in order: empty, any space, longer than 10 characters; "CA
     * 1234" gets the space message, an 11-character value without spaces gets the length message.
     */
    fun validateRegistrationNumber(context: Context) : String? = when {
        lpn.isNullOrEmpty() -> context.getString(R.string.please_enter_registration_number)
        lpn.toString().contains(" ") -> context.getString(R.string.lost_password_forbidden_space)
        // lpn is non-null here because the first branch already caught null.
        lpn?.length!! > 10 -> context.getString(R.string.field_lenght_error_msg,10)
        else -> null
    }
    fun validateDate(context: Context) : String? = if (date.isNullOrEmpty()) context.getString(R.string.please_select_starting_date) else null

    /**
     * Both validators run before the combined check, so both error fields refresh even when the
     * first one fails.
     */
    fun validateFirstStepForm(context: Context) : Boolean{
        vehicleError = validateVehicle(context)
        typeVignetteError = validateTypeVignette(context)

        return vehicleError == null && typeVignetteError == null
    }
    fun validateSecondStepForm(context: Context) : Boolean{
        countryError = validateCountry(context)
        registrationNumberError = validateRegistrationNumber(context)
        dateError = validateDate(context)
        return countryError == null && registrationNumberError == null && dateError == null
    }
    /**
     * Only lpn, date, countryCode, selectedType, price and vehicleType count; objects differing
     * only in error fields, uuid or other fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is Vignette){
            false
        } else{
            this.lpn == other.lpn &&
                    this.date == other.date &&
                    this.countryCode == other.countryCode &&
                    this.selectedType == other.selectedType &&
                    this.price == other.price &&
                    this.vehicleType == other.vehicleType
        }
    }

    /**
     * Mixes the same six fields as equals, with 31 as multiplier and 0 for null, so equal objects
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = lpn?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (selectedType?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (vehicleType?.hashCode() ?: 0)
        return result
    }

}
