/*
 * Holds an optional latitude and longitude and measures the distance from them to another point
 * through the platform Location API. The static method does the measuring, and the instance method
 * supplies its own coordinates to it.
 */
package com.alvador.fibank.data.loc;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Jackson maps these coordinates as lat and lon. The parcel carries them as boxed values, null included.
 */
public class LocationInfo implements Parcelable {

    private Double lat;
    private Double lon;

    public LocationInfo() {
    }

    /**
     * lat is read before lon, as writeToParcel writes them. Values read here may be null.
     */
    protected LocationInfo(Parcel parcel) {
        this.lat = (Double) parcel.readValue(Double.class.getClassLoader());
        this.lon = (Double) parcel.readValue(Double.class.getClassLoader());
    }

    /**
     * Location.distanceBetween writes the distance in meters into the first slot of the array, and
     * that float is boxed into a Double. Bearings only go into further slots, so an array of
     * length one is enough.
     */
    public static Double calculateDistance(final double latHome, final double lonHome, final double latClient, final double lonClient) {
        float[] places = new float[1];
        Location.distanceBetween(latHome, lonHome, latClient, lonClient, places);
        return Double.valueOf(places[0]);
    }

    @JsonProperty("lat")
    public Double getLat() {
        return lat;
    }

    @JsonProperty("lat")
    public void setLat(Double lat) {
        this.lat = lat;
    }

    @JsonProperty("lon")
    public Double getLon() {
        return lon;
    }

    @JsonProperty("lon")
    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double calculateDistance(final double latClient, final double lonClient) {
        // Returns 0 when either coordinate is missing, so a result of 0 can mean an unknown
        // position as well as the same point.
        if (this.lat == null || this.lon == null) return Double.valueOf(0);
        return calculateDistance(this.lat.doubleValue(), this.lon.doubleValue(), latClient, lonClient);
    }

    // Parcelable implementation
    // -------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets a null coordinate survive the round
        // trip.
        dest.writeValue(this.lat);
        dest.writeValue(this.lon);
    }

    public static final Parcelable.Creator<LocationInfo> CREATOR =
            new Parcelable.Creator<LocationInfo>() {

        @Override
        public LocationInfo createFromParcel(final Parcel source) {
            return new LocationInfo(source);
        }

        @Override
        public LocationInfo[] newArray(final int size) {
            return new LocationInfo[size];
        }
    };
}
