/*
 * Carries vignette categories and their priced products as Parcelable objects that Android
 * components can pass to each other. The top model holds an optional car and trailer entry, each
 * entry holds a name, description and optional product array, and each product holds id, text,
 * price and currency strings. Each class writes its fields in a fixed order and its Parcel
 * constructor reads them back in that same order, so both sides must change together.
 */
package com.alvador.fibank.ui.products.vignettes.models

import android.os.Parcel
import android.os.Parcelable

data class VignettesResponseModel(
        var car: VehicleCharacteristics? = null,
        var trailer: VehicleCharacteristics? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else VehicleCharacteristics.createFromParcel(parcel),
            if (parcel.readInt() != 0) VehicleCharacteristics.createFromParcel(parcel) else null) {
    }

    data class VehicleCharacteristics(
            var categoryName: String? = null,
            var categoryDescr: String? = null,
            var products: Array<ProductsCharacteristics>? = null
    ) : Parcelable {
        /**
         * Reads the presence flag, then the array size, then builds that many products straight
         * from the same parcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else Array(parcel.readInt()) { ProductsCharacteristics.createFromParcel(parcel) }) {
        }

        /**
         * Layout: two strings, then 0 for no products, or 1 followed by the count and each
         * product's four strings; two products give 1, 2, then eight strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(categoryName)
            parcel.writeString(categoryDescr)
            val products = this.products
            if (products == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(products.size)
                for (product in products) {
                    product.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds the static CREATOR field this named companion produces when rebuilding
         * objects from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<VehicleCharacteristics> {
            override fun createFromParcel(parcel: Parcel): VehicleCharacteristics {
                return VehicleCharacteristics(parcel)
            }

            /**
             * Returns an array of nulls of the requested size for the caller to fill.
             */
            override fun newArray(size: Int): Array<VehicleCharacteristics?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ProductsCharacteristics(
            var id : String? = null,
            var validytyText: String? = null,
            var price: String? = null,
            var ccy: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        /**
         * Order must match the Parcel constructor: id, validytyText, price, ccy.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(validytyText)
            parcel.writeString(price)
            parcel.writeString(ccy)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductsCharacteristics> {
            override fun createFromParcel(parcel: Parcel): ProductsCharacteristics {
                return ProductsCharacteristics(parcel)
            }

            override fun newArray(size: Int): Array<ProductsCharacteristics?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes car then trailer, each as 0 when null or 1 followed by its fields; a car without
     * products and no trailer becomes 1, two strings, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val car = this.car
        if (car == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            car.writeToParcel(parcel, flags)
        }
        val trailer = this.trailer
        if (trailer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trailer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor, which consumes values in
     * writeToParcel's order.
     */
    companion object CREATOR : Parcelable.Creator<VignettesResponseModel> {
        override fun createFromParcel(parcel: Parcel): VignettesResponseModel {
            return VignettesResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<VignettesResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
