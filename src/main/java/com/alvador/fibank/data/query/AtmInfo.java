/*
 * Models one ATM as an InfrastructureInfo: address, extra text returned as its name, a location, a
 * numeric id, a change date, and the cashIn and unsighted strings. Latitude, longitude and
 * distance calls are handed to the held LocationInfo. Office-only parts of the interface get fixed
 * false or null answers. The static toAtmCheck folds runs of same-named City entries into one, and
 * instances travel through Parcel in one fixed field order.
 */
package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.loc.LocationInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data about the ATMs.
 */
public class AtmInfo implements Parcelable, InfrastructureInfo {

    private String address;
    private String addInfo;
    /**
     * Final, so setLat and setLon change this LocationInfo in place rather than replacing it.
     */
    private final LocationInfo location;
    private Integer nid;
    private Date changed;
    private String cashIn;
    private String unsighted;

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public AtmInfo(Parcel in) {
        address = in.readString();
        addInfo = in.readString();
        location = in.readParcelable(LocationInfo.class.getClassLoader());
        nid = in.readInt();
        changed = new Date(in.readLong());
        cashIn = in.readString();
        unsighted = in.readString();
    }

    public AtmInfo(AtmInfo atm) {
        this.address = atm.address;
        this.addInfo = atm.addInfo;
        // The copy shares the same LocationInfo instance, so setLat or setLon on either object
        // moves both.
        this.location = atm.location;
        this.nid = atm.nid;
        this.changed = atm.changed;
        this.cashIn = atm.cashIn;
        this.unsighted = atm.unsighted;
    }

    /**
     * Merges following cities with the same name into the first one, appending the first ATM
     * of each merged city to its ATM list, and returns the remaining cities.
     */
    public static final City[] toAtmCheck(City[] cities) {
        // Changes the array and its City objects in place: a merged city gets a new, longer ATM
        // array, and each absorbed slot becomes null.
        for (int i = 0; i < cities.length; i++) {
            if (cities[i] != null){
                for (int j = i + 1; j < cities.length; j++) {
                    if (cities[j] != null){
                        // Merging relies on same-named cities being adjacent, because the first
                        // non-null city with another name ends the scan. X[a], X[b], Y[c], X[d]
                        // becomes X[a, b], Y[c], X[d]. A null city name throws
                        // NullPointerException.
                        if (!cities[i].getCityName().equals(cities[j].getCityName())){
                            break;
                        }
                        int c = cities[i].getAtmList().length + 1;

                        AtmInfo ats[] = new AtmInfo[c];
                        for (int index = 0; index < cities[i].getAtmList().length; index++){
                            ats[index] = new AtmInfo();
                            ats[index] = cities[i].getAtmList()[index];
                        }
                        c = c - 1;
                        ats[c] = new AtmInfo();
                        // Only index 0 of the absorbed city's list is taken, so that list must not
                        // be empty; any further ATMs in it are dropped.
                        ats[c] = cities[j].getAtmList()[0];
                        cities[i].setAtmList(ats);
                        cities[j] = null;
                    }
                }
            }
        }
        // Compacts the remaining non-null cities into a new array, keeping their original order.
        List<City> branchList = new ArrayList<>();
        for (int a = 0; a < cities.length; a++) {
            if (cities[a] != null)
                branchList.add(cities[a]);
        }
        City[] result = new City[branchList.size()];

        for (int b = 0; b < branchList.size(); b++) {
            result[b] =  branchList.get(b);
        }
        return result;
    }

    public AtmInfo() {
        // Starts with an empty LocationInfo so setLat and setLon have an object to write into.
        this.location = new LocationInfo();
    }

    public void setNid(Integer nid) {
        this.nid = nid;
    }

    @Override
    public Date getChanged() {
        return changed;
    }

    public void setChanged(Date changed) {
        this.changed = changed;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public Double getLat() {
        return location.getLat();
    }

    public void setLat(Double lat) {
        location.setLat(lat);
    }

    public Double getLon() {
        return location.getLon();
    }

    public void setLon(Double lon) {
        location.setLon(lon);
    }

    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public Double calculateDistance(double lat, double lon) {
        return location.calculateDistance(lat, lon);
    }

    @Override
    public String getCashIn() {
        return cashIn;
    }

    public void setCashIn(String cashIn) {
        this.cashIn = cashIn;
    }

    @Override
    public String getUnsighted() {
        return unsighted;
    }

    public void setUnsighted(String unsighted) {
        this.unsighted = unsighted;
    }

    @Override
    public String getId() {
        // nid must be set; a null nid throws NullPointerException here.
        return nid.toString();
    }

    @Override
    public LocationInfo getLocation() {
        return this.location;
    }

    @Override
    public String getName() {
        return addInfo;
    }

    @Override
    public InfrType getInfrType() {
        return InfrType.Atm;
    }

    @Override
    public boolean isOpened() {
        // An ATM reports no opening state, image, phones, faxes or work time; these interface
        // methods return fixed false or null.
        return false;
    }

    @Override
    public boolean isWithNormalWorkTime() {
        return false;
    }

    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public OfficePhone[] getFaxes() {
        return null;
    }

    @Override
    public OfficePhone[] getPhones() {
        return null;
    }

    @Override
    public String getOfficePhones(OfficePhone[] officePhones) {
        return null;
    }

    @Override
    public OfficeWorkTime[] getWorktime() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(addInfo);
        dest.writeParcelable(location, flags);
        // nid and changed must be non-null here, because unboxing nid and calling
        // changed.getTime() throw NullPointerException otherwise. changed travels as epoch
        // milliseconds and is rebuilt as a new Date.
        dest.writeInt(nid);
        dest.writeLong(changed.getTime());
        dest.writeString(cashIn);
        dest.writeString(unsighted);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AtmInfo> CREATOR = new Parcelable.Creator<AtmInfo>() {
        @Override
        public AtmInfo createFromParcel(Parcel source) {
            return new AtmInfo(source);
        }

        @Override
        public AtmInfo[] newArray(int size) {
            return new AtmInfo[size];
        }
    };

}
