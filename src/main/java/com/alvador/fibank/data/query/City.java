/*
 * Groups a city's ATM and office entries and provides static helpers that find the items nearest
 * to a coordinate. The cities are selection-sorted in place by the distance of each city's closest
 * item, then the first city's own array is sorted the same way and returned. Work-time filters
 * choose offices by whether their current schedule has weekend hours. A lazily built
 * infrastructureList exposes either the ATMs or, failing those, the offices through the
 * InfrastructureInfo interface, and it is reset whenever either array is replaced. Instances pass
 * between Android components as Parcelables.
 */
package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class City implements Parcelable {
    private String cityName;
    private String cityId;
    private AtmInfo[] atmList;
    private OfficeInfo[] offices;
    /**
     * Cache filled by getInfrastrcutreList; it is never parcelled and is cleared by setAtmList,
     * setOffices and the copy constructor, so it is rebuilt from the arrays on next use.
     */
    private List<InfrastructureInfo> infrastructureList;

    /**
     * All keeps every office, Normal keeps offices whose isWithNormalWorkTime is true, and
     * Extended keeps the rest.
     */
    public enum OfficeWorkTimeType {
        All, Normal, Extended
    }

    public City() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; infrastructureList is
     * left null and rebuilt lazily.
     */
    protected City(Parcel in) {
        cityName = in.readString();
        cityId = in.readString();
        atmList = in.createTypedArray(AtmInfo.CREATOR);
        offices = in.createTypedArray(OfficeInfo.CREATOR);
    }

    public City(City source) {
        this.cityName = source.cityName;
        this.cityId = source.cityId;
        // The ATM array is shared by reference with the source, while each office is copied, so
        // the filters below can replace a copy's offices without touching the source city.
        this.atmList = source.atmList;

        if (source.offices != null) {
            this.offices = new OfficeInfo[source.offices.length];
            for (int i = 0; i < source.offices.length; i++) {
                this.offices[i] = new OfficeInfo(source.offices[i]);
            }
        }
        this.infrastructureList = null;
    }

    /**********
     * PUBLIC HELPERS:
     **********/
    public static OfficeInfo getOfficeById(City[] cityList, String officeId) {
        // Scans cities in array order and returns the first office whose id equals officeId;
        // offices with a null id are skipped, and a null officeId matches nothing, so the result
        // is null.
        if (cityList == null) {
            return null;
        }

        for (City city : cityList) {
            if (city.getOffices() == null) {
                continue;
            }
            for (OfficeInfo o : city.getOffices()) {
                if (o.getId() == null) {
                    continue;
                }
                if (o.getId().equals(officeId)) {
                    return o;
                }
            }
        }
        return null;
    }

    public static List<InfrastructureInfo> getNearByObjectsList(City[] cityList,
                                                                double latitude,
                                                                double longitude,
                                                                OfficeWorkTimeType workTimeType) {
        List<InfrastructureInfo> result = null;

        // The first city decides which kind of item is returned: ATMs when it has an ATM array,
        // otherwise offices filtered by workTimeType. Only the nearest city's items are returned,
        // and result stays null when that city has neither array.
        if (cityList == null || cityList.length == 0) {
            return new ArrayList<InfrastructureInfo>();
        }

        if (cityList[0].getAtmList() != null) {
            // Reorders the caller's cityList in place as a side effect.
            AtmInfo[] list = getNearByAtmList(cityList, latitude, longitude);
            result = new ArrayList<InfrastructureInfo>(Arrays.asList(list));

        } else if (cityList[0].getOffices() != null) {

            OfficeInfo[] list = getNearByOfficeList(cityList, latitude, longitude);
            result = new ArrayList<InfrastructureInfo>();
            for (OfficeInfo office : list) {
                switch (workTimeType) {
                    case All: {
                        result.add(office);
                        break;
                    }
                    case Normal: {
                        if (office.isWithNormalWorkTime()) {
                            result.add(office);
                        }
                        break;
                    }
                    case Extended: {
                        if (!office.isWithNormalWorkTime()) {
                            result.add(office);
                        }
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns new City copies and leaves the caller's array as it is. Cities with no office array
     * are dropped even if they have ATMs, and so are cities whose filter leaves no office. For
     * example, a city with offices A (weekend hours) and B (none) keeps only A under Extended and
     * only B under Normal.
     */
    public static City[] filterByOfficeWorkTimeType(City[] cityList, OfficeWorkTimeType workTimeType) {
        if (cityList == null) {
            return null;
        }

        ArrayList<City> cityArrayList = new ArrayList<>();

        for (City city : cityList) {

            if (city.getOffices() == null) {
                continue;
            }


            City item = new City(city);
            cityArrayList.add(item);

            ArrayList<OfficeInfo> officeInfoArrayList = new ArrayList<>();

            for (OfficeInfo office : item.getOffices()) {
                switch (workTimeType) {
                    case All: {
                        officeInfoArrayList.add(new OfficeInfo(office));
                        break;
                    }
                    case Normal: {
                        if (office.isWithNormalWorkTime()) {
                            officeInfoArrayList.add(new OfficeInfo(office));
                        }
                        break;
                    }
                    case Extended: {
                        if (!office.isWithNormalWorkTime()) {
                            officeInfoArrayList.add(new OfficeInfo(office));
                        }
                        break;
                    }
                }
            }

            if (officeInfoArrayList.size() == 0) {
                // Drops the copy added just above, because none of its offices passed the filter.
                cityArrayList.remove(item);
            } else {
                item.setOffices(officeInfoArrayList.toArray(new OfficeInfo[officeInfoArrayList.size()]));
            }
        }

        return cityArrayList.toArray(new City[cityArrayList.size()]);
    }

    // return sorted list of OfficeInfo objects.
    public static OfficeInfo[] getNearByOfficeList(City[] cityList, double latitude, double longitude) {
        // Reorders cityList so the nearest city is first, then sorts that city's office array in
        // place and returns that same array, not a copy.
        if (cityList == null || cityList.length == 0) {
            return new OfficeInfo[]{};
        }
        sortCityListByOffice(cityList, latitude, longitude);
        cityList[0].sortOfficeList(latitude, longitude);

        return cityList[0].getOffices();
    }

    // return AtmInfo objects.
    public static AtmInfo[] getNearByAtmList(City[] cityList, double latitude, double longitude) {
        // Works like getNearByOfficeList but uses ATM distances; both the city order and the
        // nearest city's ATM array are changed in place.
        if (cityList == null || cityList.length == 0) {
            return new AtmInfo[]{};
        }
        sortCityListByAtm(cityList, latitude, longitude);
        cityList[0].sortAtmList(latitude, longitude);

        return cityList[0].getAtmList();
    }

    // sort city list from min distance office to max
    public static void sortCityListByOffice(City[] cityList, double latitude, double longitude) {
        // Selection sort keyed on each city's nearest office; a city with a null or empty office
        // array scores Double.MAX_VALUE and moves to the end. For minimums [5, 2, 9], the pass
        // with i = 0 finds 2 at index 1 and swaps it in, giving [2, 5, 9].
        if (cityList == null || cityList.length == 0) {
            return;
        }

        for (int i = 0; i < cityList.length; i++) {
            OfficeInfo[] officeList = cityList[i].getOffices();
            double min = cityList[i].minDistance(officeList, latitude, longitude);
            int minId = i;
            for (int j = i; j < cityList.length; j++) {
                officeList = cityList[j].getOffices();
                // The strict comparison keeps the earliest city among equal minimums; starting j
                // at i only compares the city with itself.
                if (min > cityList[j].minDistance(officeList, latitude, longitude)) {
                    min = cityList[j].minDistance(officeList, latitude, longitude);
                    minId = j;
                }
            }

            City city = cityList[i];
            cityList[i] = cityList[minId];
            cityList[minId] = city;
        }

    }

    // sort city list from min distance atm to max
    public static void sortCityListByAtm(City[] cityList, double latitude, double longitude) {
        // Same selection sort as sortCityListByOffice, but keyed on the nearest ATM, so cities
        // without ATMs end up last.
        if (cityList == null || cityList.length == 0) {
            return;
        }

        for (int i = 0; i < cityList.length; i++) {
            AtmInfo[] atmList = cityList[i].getAtmList();
            double min = cityList[i].minDistance(atmList, latitude, longitude);
            int minId = i;
            for (int j = i; j < cityList.length; j++) {
                atmList = cityList[j].getAtmList();
                if (min > cityList[j].minDistance(atmList, latitude, longitude)) {
                    min = cityList[j].minDistance(atmList, latitude, longitude);
                    minId = j;
                }
            }

            City city = cityList[i];
            cityList[i] = cityList[minId];
            cityList[minId] = city;
        }

    }



    // return 1 value. City with min distance from current location.
    public static City[] getMinDistanceCity(City[] cityList, double latitude, double longitude) {
        // sortedArrayCity is the caller's array itself, so this call reorders the caller's cities
        // before the first one is wrapped in a one-element array.
        City[] sortedArrayCity = cityList;
        sortCityListByOffice(sortedArrayCity, latitude, longitude);

        return new City[]{sortedArrayCity[0]};
    }

    /**********
     * PARCEL:
     **********/
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(cityId);
        dest.writeTypedArray(atmList, flags);
        dest.writeTypedArray(offices, flags);
    }

    /**********
     * DATA INTERACTION:
     **********/

    public List<InfrastructureInfo> getInfrastrcutreList() {
        // ATMs take precedence: the office array is used only when atmList is null. The list is a
        // new ArrayList, but its elements are the same objects held in the arrays.
        if (infrastructureList == null) {
            if (atmList != null) {
                infrastructureList = new ArrayList<>(Arrays.asList(atmList));
            } else {
                infrastructureList = new ArrayList<>(Arrays.asList(offices));
            }
        }
        return infrastructureList;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public AtmInfo[] getAtmList() {
        return atmList;
    }

    /**
     * Clearing the cache first keeps getInfrastrcutreList consistent with the replaced array.
     */
    public void setAtmList(AtmInfo[] atmList) {
        this.infrastructureList = null;
        this.atmList = atmList;
    }

    public OfficeInfo[] getOffices() {
        return this.offices;
    }

    public void setOffices(OfficeInfo[] offices) {
        this.infrastructureList = null;
        this.offices = offices;
    }

    public int getOfficeCount() {
        if (this.offices == null) {
            return 0;
        } else {
            return this.offices.length;
        }
    }

    public int getAtmCount() {
        if (this.atmList == null) {
            return 0;
        } else {
            return this.atmList.length;
        }
    }

    // return calculated distance
    public double minDistanceOffice(double curLatitude, double curLongitude) {
        // Returns Double.MAX_VALUE when the city has no offices.
        return minDistance(offices, curLatitude, curLongitude);
    }

    public double minDistanceAtm(double curLatitude, double curLongitude) {
        return minDistance(atmList, curLatitude, curLongitude);
    }

    // sort office list from min distance to max
    public void sortOfficeList(double latitude, double longitude) {
        // Sorts the field's own array, so arrays already returned by getOffices show the new
        // order.
        sortLocationItemList(this.offices, latitude, longitude);
    }

    public void sortAtmList(double latitude, double longitude) {
        sortLocationItemList(this.atmList, latitude, longitude);
    }

    // calc min distance between current location and office list
    // or
    // calc min distance between current location and atm list
    double minDistance(Object[] list, double latitude, double longitude) {
        // Takes the element type from the array's runtime class and returns the smallest
        // calculated distance; null or empty input yields Double.MAX_VALUE, which pushes such
        // cities last in the city sorts.
        if (list == null || list.length == 0) {
            return Double.MAX_VALUE;
        }

        List<Double> distanceList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            if (list instanceof OfficeInfo[]) {
                distanceList.add(((OfficeInfo) list[i]).calculateDistance(latitude, longitude));
            } else if (list instanceof AtmInfo[]) {
                distanceList.add(((AtmInfo) list[i]).calculateDistance(latitude, longitude));
            } else {
                new IllegalStateException("List must be OfficeInfo or AtmInfo");
            }
        }

        return Collections.min(distanceList);
    }

    // sort list of objects (office list, atm list) from min to max.
    private void sortLocationItemList(Object[] list, double latitude, double longitude) {
        // In-place selection sort by ascending distance, with any array that is not an OfficeInfo
        // array treated as ATMs. Distances are recalculated on every comparison, so each pass
        // calls calculateDistance once per remaining element.
        if (list == null || list.length == 0) {
            return;
        }

        double min;
        int minId;
        for (int i = 0; i < list.length; i++) {
            if (list instanceof OfficeInfo[]) {
                min = ((OfficeInfo) list[i]).calculateDistance(latitude, longitude);
            } else {
                min = ((AtmInfo) list[i]).calculateDistance(latitude, longitude);
            }

            minId = i;

            for (int j = i; j < list.length; j++) {
                double dist = 0;
                if (list instanceof OfficeInfo[]) {
                    dist = ((OfficeInfo) list[j]).calculateDistance(latitude, longitude);
                } else {
                    dist = ((AtmInfo) list[j]).calculateDistance(latitude, longitude);
                }

                if (min > dist) {
                    min = dist;
                    minId = j;
                }
            }

            Object o = list[i];
            list[i] = list[minId];
            list[minId] = o;
        }
    }

    /**
     * Returns one address per office, in the current order of the office array.
     */
    public List<String> getOfficeAddress() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < offices.length; i++) {
            result.add(offices[i].getAddress());
        }

        return result;
    }

    public List<String> getAtmAddress() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < atmList.length; i++) {
            result.add(atmList[i].getAddress());
        }

        return result;
    }
}
