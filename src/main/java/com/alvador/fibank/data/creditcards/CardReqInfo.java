package com.alvador.fibank.data.creditcards;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.picklist.SytyPlMain;
import com.alvador.fibank.data.query.City;
import com.alvador.fibank.data.server.creditcards.CreditCardsFactory;
import com.alvador.fibank.data.server.creditcards.TypCardReqInfoServ;
import com.alvador.fibank.data.server.query.TypCardReqType;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Lookup data for a card request: a disclaimer text plus picklists of cities, applicant options,
 * card types and currencies. Any array may be null.
 */
public class CardReqInfo implements Parcelable, JsonDeserializer<CardReqInfo> {

    private String disclaimer;

    private City[] citiesOffices;

    private SytyPlMain[] education;
    private SytyPlMain[] identity;
    private SytyPlMain[] incomeSource;
    private SytyPlMain[] incomeType;
    private SytyPlMain[] livingPlace;
    private SytyPlMain[] maritalStatus;

    private TypCardReqType[] cardTypes;

    private SytyPlMain[] defaultCurrencies;
    private SytyPlMain[] mvrCities;

    /**
     * Gives an empty instance, which can also be registered as the JSON deserializer because the
     * class implements it.
     */
    public CardReqInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method and not the other shifts every later read onto the wrong data.
     */
    protected CardReqInfo(Parcel in) {
        disclaimer = in.readString();
        citiesOffices = in.createTypedArray(City.CREATOR);
        education = in.createTypedArray(SytyPlMain.CREATOR);
        identity = in.createTypedArray(SytyPlMain.CREATOR);
        incomeSource = in.createTypedArray(SytyPlMain.CREATOR);
        incomeType = in.createTypedArray(SytyPlMain.CREATOR);
        livingPlace = in.createTypedArray(SytyPlMain.CREATOR);
        maritalStatus = in.createTypedArray(SytyPlMain.CREATOR);
        cardTypes = in.createTypedArray(TypCardReqType.CREATOR);
        defaultCurrencies = in.createTypedArray(SytyPlMain.CREATOR);
        mvrCities = in.createTypedArray(SytyPlMain.CREATOR);
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public City[] getCitiesOffices() {
        return citiesOffices;
    }

    public void setCitiesOffices(City[] citiesOffices) {
        this.citiesOffices = citiesOffices;
    }

    public SytyPlMain[] getEducation() {
        return education;
    }

    public void setEducation(SytyPlMain[] education) {
        this.education = education;
    }

    public SytyPlMain[] getIdentity() {
        return identity;
    }

    public void setIdentity(SytyPlMain[] identity) {
        this.identity = identity;
    }

    public SytyPlMain[] getIncomeSource() {
        return incomeSource;
    }

    public void setIncomeSource(SytyPlMain[] incomeSource) {
        this.incomeSource = incomeSource;
    }

    public SytyPlMain[] getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(SytyPlMain[] incomeType) {
        this.incomeType = incomeType;
    }

    public SytyPlMain[] getLivingPlace() {
        return livingPlace;
    }

    public void setLivingPlace(SytyPlMain[] livingPlace) {
        this.livingPlace = livingPlace;
    }

    public SytyPlMain[] getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(SytyPlMain[] maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public TypCardReqType[] getCardTypes() {
        return cardTypes;
    }

    public void setCardTypes(TypCardReqType[] cardTypes) {
        this.cardTypes = cardTypes;
    }

    public SytyPlMain[] getDefaultCurrencies() {
        return defaultCurrencies;
    }

    public void setDefaultCurrencies(SytyPlMain[] defaultCurrencies) {
        this.defaultCurrencies = defaultCurrencies;
    }

    public SytyPlMain[] getMvrCities() {
        return mvrCities;
    }

    public void setMvrCities(SytyPlMain[] mvrCities) {
        this.mvrCities = mvrCities;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the Parcel constructor. A null array is written as such and
        // read back as null, not as an empty array.
        dest.writeString(disclaimer);
        dest.writeTypedArray(citiesOffices, flags);
        dest.writeTypedArray(education, flags);
        dest.writeTypedArray(identity, flags);
        dest.writeTypedArray(incomeSource, flags);
        dest.writeTypedArray(incomeType, flags);
        dest.writeTypedArray(livingPlace, flags);
        dest.writeTypedArray(maritalStatus, flags);
        dest.writeTypedArray(cardTypes, flags);
        dest.writeTypedArray(defaultCurrencies, flags);
        dest.writeTypedArray(mvrCities, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<CardReqInfo> CREATOR = new Creator<CardReqInfo>() {
        @Override
        public CardReqInfo createFromParcel(Parcel in) {
            return new CardReqInfo(in);
        }

        @Override
        public CardReqInfo[] newArray(int size) {
            return new CardReqInfo[size];
        }
    };

    @Override
    public CardReqInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Parses into the server-side shape with a new Gson and ignores typeOfT and context, so
        // adapters registered on the calling Gson do not apply to TypCardReqInfoServ. The result
        // is whatever CreditCardsFactory builds from it.
        return CreditCardsFactory.create(new Gson().fromJson(json, TypCardReqInfoServ.class));
    }
}
