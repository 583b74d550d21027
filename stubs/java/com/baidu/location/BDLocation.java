/*
 * Stand-in for the Baidu location SDK's BDLocation, which no registry here serves: one location
 * result. getLocType() is 161 for a network fix, 61 for a GPS fix and 167 when the location
 * failed, in which case latitude and longitude mean nothing.
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    BDLocation(int locType, double latitude, double longitude, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The address, or null when none was asked for or none is known. */
    public String getAddrStr() {
        return addrStr;
    }
}
