/*
 * Parcelable holder for utility merchant categories: category names and types in parallel lists, a
 * name-to-merchants map, and a list of merchant web names for the category last chosen.
 * fillMerchantList refills that list from the map, and the CharSequence getters turn the lists
 * into arrays for display.
 */
package com.alvador.fibank.ui.pmtcommunal.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.utility.UpMerchantCategory;
import com.alvador.fibank.data.utility.UpMerchants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MerchantsData implements Parcelable {
    private LinkedHashMap<String, List<UpMerchants>> data;
    private ArrayList<String> categories;
    private ArrayList<String> categoryTypes;
    private ArrayList<String> merchants;

    public MerchantsData(UpMerchantCategory[] cats){
        data = new LinkedHashMap<>();
        categories = new ArrayList<>();
        categoryTypes = new ArrayList<>();
        merchants = new ArrayList<>();

        // Null categories are skipped, so index i in categories and categoryTypes always refers to
        // the same category. A repeated name adds two entries to the lists, but the map keeps only
        // the last merchants list, so both indices show it.
        for (UpMerchantCategory s:cats) {
            if (s != null){
                categories.add(s.getCategoryName());
                categoryTypes.add(s.getCategoryType());
                data.put(s.getCategoryName(), s.getCategoryMerchants());
            }
        }
    }

    /**
     * Reads back the three string lists and data, so fillMerchantList works on an instance built
     * from a Parcel too.
     */
    protected MerchantsData(Parcel in) {
        categories = in.createStringArrayList();
        categoryTypes = in.createStringArrayList();
        merchants = in.createStringArrayList();
        data = (LinkedHashMap<String, List<UpMerchants>>) in.readSerializable();
    }

    public LinkedHashMap<String, List<UpMerchants>> getData() {
        return data;
    }

    public void setData(LinkedHashMap<String, List<UpMerchants>> data) {
        this.data = data;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }


    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    /**
     * Returns a new array, so later changes to categories are not reflected in it.
     */
    public CharSequence[] getCategoriesAsCharSequence() {
        return categories.toArray(new CharSequence[categories.size()]);
    }

    public ArrayList<String> getCategoryTypes() {
        return categoryTypes;
    }

    public void setCategoryTypes(ArrayList<String> categoryTypes) {
        this.categoryTypes = categoryTypes;
    }

    public ArrayList<String> getMerchants() {
        return merchants;
    }

    public void setMerchants(ArrayList<String> merchants) {
        this.merchants = merchants;
    }

    public CharSequence[] getMerchantsAsCharSequence() {
        return merchants.toArray(new CharSequence[merchants.size()]);
    }

    public static final Creator<MerchantsData> CREATOR = new Creator<MerchantsData>() {
        @Override
        public MerchantsData createFromParcel(Parcel in) {
            return new MerchantsData(in);
        }

        @Override
        public MerchantsData[] newArray(int size) {
            return new MerchantsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor, which reads the three lists and then
        // the map in the same sequence.
        dest.writeStringList(categories);
        dest.writeStringList(categoryTypes);
        dest.writeStringList(merchants);
        dest.writeSerializable(data);
    }

    public void fillMerchantList(int index){
        // Clears first, so the list holds only one category's merchants. For example, with
        // categories Water and Power, index 1 looks up the Power entry and keeps each merchant
        // whose web name is not null. An index outside categories throws from List.get.
        merchants.clear();
        List<UpMerchants> results = data.get(categories.get(index));
        if (results != null){
            for (UpMerchants tmp: results) {
                if (tmp != null && tmp.getWebName() != null){
                    merchants.add(tmp.getWebName());
                }
            }
        }
    }
}
