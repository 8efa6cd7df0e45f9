/*
 * Holds a URL and an authorization string as a Parcelable, so they can be passed between Android
 * components.
 */
package eu.wellevex.sdk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.net.URL

data class Environment(
    val url: URL,
    val authorization: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Environment> {
        override fun createFromParcel(parcel: Parcel): Environment {
            // Reads the fields in the order writeToParcel writes them, the URL as a Serializable
            // and then the string; a null string throws here.
            return Environment(
                parcel.readSerializable() as URL,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Environment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.url)
        out.writeString(this.authorization)
    }
}
