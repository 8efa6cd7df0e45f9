/*
 * Bundles the risk regions, channels and levels for cards as three arrays. They reach this type in
 * one of two ways: from a Parcel, where the arrays are read in the fixed order regions, channels,
 * levels using each element type's CREATOR, or from JSON, where the payload is first parsed into
 * the server model RiskLevelDataServ and then converted by QueryFactory.create.
 */
package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.RiskLevelDataServ;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Risk regions, channels and levels for cards raw data
 */
public class RiskLevelData implements Parcelable, JsonDeserializer<RiskLevelData> {
    public static final Creator<RiskLevelData> CREATOR = new Creator<RiskLevelData>() {
        @Override
        public RiskLevelData createFromParcel(Parcel in) {
            return new RiskLevelData(in);
        }

        @Override
        public RiskLevelData[] newArray(int size) {
            return new RiskLevelData[size];
        }
    };
    /*
    Risk regions
     */
    private RiskRegion[] riskRegions;
    /*
     Risk channels
    */
    private RiskChannel[] riskChannels;
    /*
    Risk levels
    */
    private RiskLevel[] riskLevels;

    /**
     * Reads the arrays in the order writeToParcel writes them. createTypedArray gives null for an
     * array that was written as null, so every getter may return null.
     */
    protected RiskLevelData(Parcel in) {
        riskRegions = in.createTypedArray(RiskRegion.CREATOR);
        riskChannels = in.createTypedArray(RiskChannel.CREATOR);
        riskLevels = in.createTypedArray(RiskLevel.CREATOR);
    }

    public RiskLevelData() {
    }

    public RiskRegion[] getRiskRegions() {
        return riskRegions;
    }

    public void setRiskRegions(RiskRegion[] riskRegions) {
        this.riskRegions = riskRegions;
    }

    public RiskChannel[] getRiskChannels() {
        return riskChannels;
    }

    public void setRiskChannels(RiskChannel[] riskChannels) {
        this.riskChannels = riskChannels;
    }

    public RiskLevel[] getRiskLevels() {
        return riskLevels;
    }

    public void setRiskLevels(RiskLevel[] riskLevels) {
        this.riskLevels = riskLevels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor. If two arrays are swapped, each one is
        // read with the wrong CREATOR.
        dest.writeTypedArray(riskRegions, flags);
        dest.writeTypedArray(riskChannels, flags);
        dest.writeTypedArray(riskLevels, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RiskLevelData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // typeOfT and context are ignored. The fresh Gson has default settings, so adapters
        // registered on the calling Gson, including this deserializer, do not apply while the
        // server model is parsed.
        return QueryFactory.create(new Gson().fromJson(json, RiskLevelDataServ.class));
    }
}
