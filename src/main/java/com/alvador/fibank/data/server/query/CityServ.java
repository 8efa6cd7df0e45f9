/*
 * Holds one city's code, name, id, offices and ATMs, and orders them by distance from a given
 * point. The instance sorts reorder the city's own office or ATM array in place, and the static
 * sorts reorder an array of cities by each city's nearest office or ATM. All of them rest on
 * minDistance and sortLocationItemList, which choose OfficeInfoServ or AtmInfoServ handling from
 * the array's runtime type and call that item's calculateDistance.
 */
package com.alvador.fibank.data.server.query;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityServ {
    private String city;
    private String cityName;
    private String cityId;

    private OfficeInfoServ [] offices;

    /**
     * Gson fills this from the JSON key atms; the other fields use their own names.
     */
    @SerializedName("atms")
    private AtmInfoServ [] atmList;

    public String getCityId(){
        return cityId;
    }

    public void setCityId(String cityId){
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns the field array itself, so sortAtmList and setAtmList calls from
     * AtmInfoServ.toAtmCheck change what earlier callers hold.
     */
    public AtmInfoServ[] getAtmList() {
        return atmList;
    }

    public void setAtmList(AtmInfoServ[] atmList) {
        this.atmList = atmList;
    }

    public OfficeInfoServ[] getOffices() {
        return offices;
    }

    public void setOffices(OfficeInfoServ[] offices) {
        this.offices = offices;
    }


    /**
     * A null array counts as zero, so callers need no null check; null entries inside an array are
     * still counted.
     */
    public int getOfficeCount() {
        return offices == null ? 0 : offices.length;
    }

    public int getAtmCount() {
        return atmList == null ? 0 : atmList.length;
    }

    /**
     * Gives Double.MAX_VALUE when the office list is null or empty.
     */
    public double minDistanceOffice(double latitude, double longitude){
        return minDistance(offices, latitude, longitude);
    }

    /**
     * Like minDistanceOffice, gives Double.MAX_VALUE when there are no ATMs.
     */
    public double minDistanceAtm(double latitude, double longitude){
        return minDistance(atmList,latitude,longitude);
    }


    /**
     * Reorders the office array in place, nearest first; a null or empty array is left as is.
     */
    public void sortOfficeList(double latitude, double longitude) {
        sortLocationItemList(offices, latitude, longitude);
    }

    public void sortAtmList(double latitude, double longitude) {
        sortLocationItemList(atmList, latitude, longitude);
    }

    /**
     * In-place selection sort that puts cities nearest by office first. A city with no offices
     * gets distance Double.MAX_VALUE, so it sorts last. On ties, the earliest candidate from i onward is kept.
     * Elements must be non-null.
     */
    public static void sortCityListByOffice(CityServ[] citys, double latitude, double longitude) {

        if (citys == null || citys.length == 0) {
            return;
        }
        for (int i = 0; i < citys.length; i++) {
            int position = i;
            OfficeInfoServ[] offices = citys[i].getOffices();
            // Starts from city i's own distance, so position stays i when no later city is
            // strictly nearer; e.g. nearest distances [7, MAX, 3] become [3, 7, MAX] after two
            // passes.
            double minDistance = citys[i].minDistance(offices, latitude, longitude);
            for (int j = i; j < citys.length; j++) {
                OfficeInfoServ[] officesJ = citys[j].getOffices();
                if (minDistance > citys[j].minDistance(officesJ, latitude, longitude)) {
                    minDistance = citys[j].minDistance(officesJ, latitude, longitude);
                    position = j;
                }
            }
            CityServ tmp = citys[i];
            citys[i] = citys[position];
            citys[position] = tmp;
        }
    }

    /**
     * Same selection sort as the office version, keyed on the nearest ATM. Cities without ATMs get
     * distance Double.MAX_VALUE and come last.
     */
    public static void sortCityListByAtm(CityServ []  citys, double latitude, double longitude) {

        if (citys == null || citys.length == 0) {
            return;
        }
        for (int i = 0; i < citys.length; i++) {
            int position = i;
            AtmInfoServ[] atms = citys[i].getAtmList();
            double minDistance = citys[i].minDistance(atms, latitude, longitude);
            for (int j = i; j < citys.length; j++) {
                AtmInfoServ[] atmsJ = citys[j].getAtmList();
                if (minDistance > citys[j].minDistance(atmsJ, latitude, longitude)) {
                    minDistance = citys[j].minDistance(atmsJ, latitude, longitude);
                    position = j;
                }
            }
            CityServ tmp = citys[i];
            citys[i] = citys[position];
            citys[position] = tmp;
        }
    }

    /**
     * Returns the smallest distance from the point to any item, or Double.MAX_VALUE for a null or
     * empty array.
     * The item type is chosen by the array's runtime type, not by its elements, so the array must
     * be created as OfficeInfoServ[] or AtmInfoServ[]. Elements must be non-null.
     */
    double minDistance(Object [] items, double latitude, double longitude){

        if (items == null || items.length == 0){
            return Double.MAX_VALUE;
        }
        // Collects every item's distance, then Collections.min picks the smallest; the non-empty
        // check above keeps Collections.min from throwing NoSuchElementException.
        List<Double> distance = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (items instanceof OfficeInfoServ[]) {
                distance.add(((OfficeInfoServ) items[i]).calculateDistance(latitude, longitude));
            } else if (items instanceof AtmInfoServ[]) {
                distance.add(((AtmInfoServ) items[i]).calculateDistance(latitude, longitude));
            } else {
                new IllegalStateException("List must be OfficeInfo or AtmInfo");
            }
        }
        return Collections.min(distance);
    }

    /**
     * Selection sort, nearest first, in place: each pass i finds the smallest distance from i
     * onward and swaps it into slot i. Any array that is not OfficeInfoServ[] is cast element by
     * element to AtmInfoServ, so another type throws ClassCastException. Example: distances [5, 2,
     * 9] become [2, 5, 9] on the first swap.
     */
    private void sortLocationItemList(Object [] items, double latitude, double longitude) {
        if (items == null || items.length == 0) {
            return;
        }
        for (int i = 0; i < items.length; i++) {

            int position = i;
            double minDistance = 0.0;
            // The type is read once per pass from the array and reused for every j, so the inner
            // loop does not repeat the instanceof test.
            boolean officeList = false;

            if (items instanceof OfficeInfoServ[]){
                minDistance = ((OfficeInfoServ) items[i]).calculateDistance(latitude, longitude);
                officeList = true;
            }else {
                minDistance = ((AtmInfoServ) items[i]).calculateDistance(latitude, longitude);
            }
            for (int j = i; j < items.length; j++) {
                double distance = 0.0;
                if (officeList) {
                    distance = ((OfficeInfoServ) items[j]).calculateDistance(latitude, longitude);
                } else {
                    distance = ((AtmInfoServ) items[j]).calculateDistance(latitude, longitude);
                }
                if (minDistance > distance) {
                    minDistance = distance;
                    position = j;
                }
            }
            // When position equals i the swap writes the same element back.
            Object tmp = items[i];
            items[i] = items[position];
            items[position] = tmp;
        }
    }
}
