/*
 * Shared contract for offices and ATMs, so that city lists, distance sorting and work-time filters
 * can treat both alike; getInfrType tells them apart.
 */
package com.alvador.fibank.data.query;

import com.alvador.fibank.data.loc.LocationInfo;

import java.util.Date;

public interface InfrastructureInfo {
    public enum InfrType {Office, Atm}

    ;

    String getId();

    String getName();

    String getCashIn();

    String getAddress();

    LocationInfo getLocation();

    OfficeWorkTime[] getWorktime();

    OfficePhone[] getPhones();

    OfficePhone[] getFaxes();

    Double calculateDistance(double curLatitude, double curLongitude);

    String getOfficePhones(OfficePhone[] list);

    boolean isOpened();

    boolean isWithNormalWorkTime();

    InfrType getInfrType();

    Date getChanged();

    String getImgUrl();

    String getUnsighted();
}
