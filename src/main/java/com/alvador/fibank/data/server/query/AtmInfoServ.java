/*
 * Describes one ATM as read from JSON, with coordinates, address, change time and text flags, and
 * measures its distance to a point through LocationInfo. The static toAtmCheck folds runs of
 * adjacent cities that share a city code into one city, appending ATMs to it, then drops the
 * emptied slots.
 */
package com.alvador.fibank.data.server.query;

import com.alvador.fibank.data.loc.LocationInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips unknown JSON fields instead of failing; the Gson names below map the keys id and
 * additional to nid and addInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AtmInfoServ {

    private double latitude;
    private double longitude;
    private String address;

    @SerializedName("id")
    private Integer nid;

    private Date changed;

    @SerializedName("additional")
    private String addInfo;

    private String cashIn;
    private String unsighted;

    public String getCashIn() {
        return cashIn;
    }

    public void setCashIn(String cashIn) {
        this.cashIn = cashIn;
    }

    public String getUnsighted() {
        return unsighted;
    }

    public void setUnsighted(String unsighted) {
        this.unsighted = unsighted;
    }

    public Integer getNid() {
        return nid;
    }

    public void setNid(Integer nid){
        this.nid = nid;
    }

    public Date getChanged() {
        return changed;
    }

    public void setChanged(Date changed) {
        this.changed = changed;
    }

    public String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public Double getLat() {
        return latitude;
    }

    /**
     * The coordinates are primitive: getLat never returns null, and passing null here throws
     * NullPointerException on unboxing; setLon behaves the same.
     */
    public void setLat(Double latitude){
        this.latitude = latitude;
    }

    public Double getLon(){
        return longitude;
    }

    public void setLon(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Passes this ATM's coordinates first and the caller's second; CityServ's nearest-ATM sorts
     * call this.
     */
    public Double calculateDistance(double latitude, double longitude) {
        return LocationInfo.calculateDistance(this.latitude, this.longitude, latitude, longitude);
    }

    @JsonIgnore
    public static final CityServ[] toAtmCheck(CityServ[] citys) {

        for (int i = 0; i < citys.length; i++){
            if (citys[i] == null){
                continue;
            }
            for (int j = i + 1; j < citys.length; j++){
                if (citys[j] == null){
                    continue;
                }
                // break, not continue: a repeat of a code after a different city is not merged, so
                // callers must group cities by code first.
                if (!citys[i].getCity().equals(citys[j].getCity())){
                    break;
                }
                int len = citys[i].getAtmList().length+1;
                AtmInfoServ [] tmp = new AtmInfoServ[len];
                for (int k = 0; k < citys[i].getAtmList().length ; k++){
                    tmp[k] = new AtmInfoServ();
                    tmp[k] = citys[i].getAtmList()[k];
                }
                tmp[len-1] =  new AtmInfoServ();
                // Only the first ATM of city j is carried over, so city j needs at least one.
                tmp[len-1] = citys[j].getAtmList()[0] ;
                citys[i].setAtmList(tmp);
                citys[j] = null;
            }
        }
        // Compacts away both merged slots and null input entries, keeping order.
        List<CityServ> tmpList = new ArrayList<>();
        for (int i = 0; i < citys.length ; i++){
            if (citys[i] != null){
                tmpList.add(citys[i]);
            }
        }
        CityServ [] tmpArr = new CityServ[tmpList.size()];
        for (int i = 0; i < tmpList.size(); i ++){
            tmpArr[i] = tmpList.get(i);
        }

        return tmpArr;

    }


}
