/*
 * Bank office record that is filled through setters, copied by its copy constructor, or read from
 * a Parcel. Coordinates are kept as strings and parsed into a new LocationInfo on each distance
 * calculation. The work-time helpers pick the first current-season schedule and report whether it
 * has Saturday or Sunday hours, which City uses to filter offices. Flags such as isWorking and
 * isWorkingCashDesk count as true only when they equal "Y".
 */
package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.loc.LocationInfo;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.ParcelableUtils;

import java.util.Date;

public class OfficeInfo implements InfrastructureInfo, Parcelable {
    private String name;
    private String address;
    private OfficePhone[] faxes;
    private OfficePhone[] phones;
    private OfficeWorkTime[] worktime;
    private Date changed;
    private String id;
    private String latitude;
    private String longitude;
    private OfficeInfo[] offices;
    private String stopReason;
    private String isWorkingCashDesk;
    private String isWorking;
    private String imgUrl;
    private String cashIn;
    private String unsighted;

    public OfficeInfo() {
    }

    /**
     * Flag value that isWorkingCashDesk compares against; any other value, or null, means the cash
     * desk is not working.
     */
    private static final String CASH_DESK_WORKING_YES = "Y";

    // copy constructor
    public OfficeInfo(OfficeInfo source) {
        // Copies field references, so the worktime, phones and faxes arrays are shared with the
        // source office.
        name = source.name;
        address = source.address;
        worktime = source.worktime;
        faxes = source.faxes;
        phones = source.phones;
        changed = source.changed;
        id = source.id;
        latitude = source.latitude;
        longitude = source.longitude;
        imgUrl = source.imgUrl;
        stopReason = source.stopReason;
        isWorkingCashDesk = source.isWorkingCashDesk;
        isWorking = source.isWorking;
        cashIn = source.cashIn;
        unsighted = source.unsighted;
    }

    public boolean isWorkingCashDesk() {
        return isWorkingCashDesk != null && isWorkingCashDesk.equals(CASH_DESK_WORKING_YES);
    }

    /**
     * On weekdays the result is true whatever the schedule. On weekends only the first worktime
     * entry is checked: both its Saturday start and end times must be non-null. An empty schedule
     * gives false.
     */
    public boolean isWorkingByDate(Date date) {
        if (FibUtilities.isWeekend(date)) {
            if (worktime.length == 0) {
                return false;
            }
            String satStartTime = worktime[0].getSatStartTime();
            String satEndTime = worktime[0].getSatEndTime();
            return satStartTime != null && satEndTime != null;
        } else {
            return true;
        }
    }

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

    public Date getChanged() {
        return changed;
    }

    public void setChanged(Date changed) {
        this.changed = changed;
    }

    public OfficePhone[] getFaxes() {
        return faxes;
    }

    public void setFaxes(OfficePhone[] faxes) {
        this.faxes = faxes;
    }

    public OfficePhone[] getPhones() {
        return phones;
    }

    public void setPhones(OfficePhone[] phones) {
        this.phones = phones;
    }

    public OfficeWorkTime[] getWorktime() {
        return worktime;
    }

    public void setWorktime(OfficeWorkTime[] worktime) {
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

    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Builds a new LocationInfo on each call and sets coordinates only when both strings are
     * present; parseDouble throws NumberFormatException on text that is not a number.
     */
    public LocationInfo getLocation() {
        LocationInfo li = new LocationInfo();
        if (getLatitude() != null && getLongitude() != null) {
            li.setLat(Double.parseDouble(getLatitude()));
            li.setLon(Double.parseDouble(getLongitude()));
        }
        return li;
    }

    /**
     * Reparses the coordinate strings each time, so the sorts in City repeat that work on every
     * comparison.
     */
    public Double calculateDistance(double curLatitude, double curLongitude) {
        return getLocation().calculateDistance(curLatitude, curLongitude);
    }

    /**
     * Joins the numbers with newlines and no trailing separator, so ["1", "2"] gives "1\n2"; an
     * empty array gives "" and a null array gives a single space.
     */
    public String getOfficePhones(OfficePhone[] officePhoneList) {
        if (officePhoneList == null) {
            return " ";
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < officePhoneList.length; i++) {
            result.append(officePhoneList[i].getPhone());
            if (i != officePhoneList.length - 1) {
                result.append("\n");
            }
        }

        return result.toString();
    }

    public boolean isOpened() {
        return isWorking.equals("Y");
    }

    /**
     * True when there is no current-season schedule, or when that schedule has neither a Saturday
     * nor a Sunday start time; City's Normal filter keeps these offices and its Extended filter
     * keeps the others.
     */
    public boolean isWithNormalWorkTime() {
        OfficeWorkTime currentWorkTime = getCurrentWorkTime();
        return currentWorkTime == null || (currentWorkTime.getSatStartTime() == null && currentWorkTime.getSunStartTime() == null);
    }

    public InfrType getInfrType() {
        return InfrType.Office;
    }

    public String getStopReason() {
        return stopReason;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCashIn() {
        return cashIn;
    }

    public String getUnsighted() {
        return unsighted;
    }

    /**
     * Returns the first entry whose season is current, so the order of entries decides between
     * overlapping seasons.
     */
    public OfficeWorkTime getCurrentWorkTime() {
        if (worktime == null || worktime.length == 0) {
            return null;
        }

        for (OfficeWorkTime workTime : worktime) {
            if (workTime.isCurrentSeason()) {
                return workTime;
            }
        }

        return null;
    }

    /**
     * Formats the current schedule as "start-end"; when no season matches it returns an empty
     * string.
     */
    public String getCurrentWorkTimeUI() {
        OfficeWorkTime currentWorkTime = getCurrentWorkTime();

        if (currentWorkTime == null) {
            return "";
        }

        return currentWorkTime.getStartTime() + "-" + currentWorkTime.getEndTime();
    }

    /**********
     * PARCEL:
     **********/

    public static final Creator<OfficeInfo> CREATOR = new Creator<OfficeInfo>() {
        // Parcel creator that delegates to the private constructor below.
        @Override
        public OfficeInfo createFromParcel(Parcel in) {
            return new OfficeInfo(in);
        }

        @Override
        public OfficeInfo[] newArray(int size) {
            return new OfficeInfo[size];
        }
    };

    /**
     * Reads ten string or date fields, then the worktime, fax and phone arrays, then cashIn and
     * unsighted; this order must match writeToParcel exactly, or the fields are read out of step.
     */
    private OfficeInfo(Parcel in) {
        name = ParcelableUtils.readString(in);
        address = ParcelableUtils.readString(in);
        changed = ParcelableUtils.readDate(in);
        id = ParcelableUtils.readString(in);
        latitude = ParcelableUtils.readString(in);
        longitude = ParcelableUtils.readString(in);
        imgUrl = ParcelableUtils.readString(in);
        stopReason = ParcelableUtils.readString(in);
        isWorkingCashDesk = ParcelableUtils.readString(in);
        isWorking = ParcelableUtils.readString(in);

        worktime = in.createTypedArray(OfficeWorkTime.CREATOR);
        faxes = in.createTypedArray(OfficePhone.CREATOR);
        phones = in.createTypedArray(OfficePhone.CREATOR);
        cashIn = ParcelableUtils.readString(in);
        unsighted = ParcelableUtils.readString(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order mirrors the private Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, name);
        ParcelableUtils.write(dest, address);
        ParcelableUtils.write(dest, changed);
        ParcelableUtils.write(dest, id);
        ParcelableUtils.write(dest, latitude);
        ParcelableUtils.write(dest, longitude);
        ParcelableUtils.write(dest, imgUrl);
        ParcelableUtils.write(dest, stopReason);
        ParcelableUtils.write(dest, isWorkingCashDesk);
        ParcelableUtils.write(dest, isWorking);

        dest.writeTypedArray(worktime, flags);
        dest.writeTypedArray(faxes, flags);
        dest.writeTypedArray(phones, flags);
        ParcelableUtils.write(dest, cashIn);
        ParcelableUtils.write(dest, unsighted);
    }
}
