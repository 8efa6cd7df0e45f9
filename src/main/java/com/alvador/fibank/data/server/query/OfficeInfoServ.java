/*
 * Carries one office's details for display and distance sorting: coordinates held as text,
 * address, name, status strings, and arrays of phones, faxes and work times. getLocation parses
 * the coordinate text into a new LocationInfo on each call, and calculateDistance measures from
 * it, which is what CityServ uses to sort offices and cities.
 */
package com.alvador.fibank.data.server.query;

import com.alvador.fibank.data.loc.LocationInfo;

public class OfficeInfoServ {

    private String id;
    /**
     * Latitude and longitude arrive as text and must hold numbers Double.parseDouble accepts
     * before any distance is computed.
     */
    private String latitude;
    private String longitude;
    private String address;
    private String name;
    private String imgUrl;
    private String stopreason;
    private String isWorkingCashDesk;
    private String isWorking;
    /**
     * changed is a String here, unlike the Date in AtmInfoServ.
     */
    private String changed;


    public String getIsWorkingCashDesk() {
        return isWorkingCashDesk;
    }

    public void setIsWorkingCashDesk(String isWorkingCashDesk) {
        this.isWorkingCashDesk = isWorkingCashDesk;
    }

    public String getIsWorking() {
        return isWorking;
    }

    public void setIsWorking(String isWorking) {
        this.isWorking = isWorking;
    }

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    private OfficePhoneServ [] faxes;

    private OfficePhoneServ [] phones;

    private TypIbOfficeWorkTimeServ [] worktime;

    public OfficePhoneServ[] getFaxes() {
        return faxes;
    }

    public void setFaxes(OfficePhoneServ[] faxes) {
        this.faxes = faxes;
    }

    public OfficePhoneServ[] getPhones() {
        return phones;
    }

    public void setPhones(OfficePhoneServ[] phones) {
        this.phones = phones;
    }

    public TypIbOfficeWorkTimeServ[] getWorktime() {
        return worktime;
    }

    public void setWorktime(TypIbOfficeWorkTimeServ[] worktime) {
        this.worktime = worktime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Builds a fresh LocationInfo per call. A null coordinate makes parseDouble throw
     * NullPointerException and non-numeric text throws NumberFormatException, which then surfaces
     * from calculateDistance and from CityServ's sorts.
     */
    public LocationInfo getLocation(){
        LocationInfo location = new LocationInfo();
        location.setLat(Double.parseDouble(getLatitude()));
        location.setLon(Double.parseDouble(getLongitude()));
        return location;
    }

    public Double calculateDistance(double latitude, double longitude) {
        return getLocation().calculateDistance(latitude, longitude);
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStopreason() {
        return stopreason;
    }

    public void setStopreason(String stopreason) {
        this.stopreason = stopreason;
    }

    public String getWorkingTime(){

        StringBuilder info = new StringBuilder();

        return info.toString();
    }

    /**
     * Formats the array passed in, not the phones field, one number per line with no trailing
     * newline: 111 and 222 give 111, newline, 222; an empty array gives an empty string and null
     * gives a single space. Entries must be non-null.
     */
    public String getOfficePhones(OfficePhoneServ [] phones){

        if (phones == null) return " ";

        StringBuilder output = new StringBuilder();

        for (int i = 0; i < phones.length; i++){
           output.append(phones[i].getPhone());
           if (i != phones.length-1){
               output.append("\n");
           }
        }
        return output.toString();
    }
}
