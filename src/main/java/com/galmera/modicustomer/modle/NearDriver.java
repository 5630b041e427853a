/*
 * Holds one record with id, mobilephone, hackname, a current x/y position, the time of that
 * position and a km value. All are strings, and the setters store each argument unchanged.
 */
package com.galmera.modicustomer.modle;

public class NearDriver {
    private String id;
    private String mobilephone;
    private String hackname;
    /**
     * The position is two strings, so placing it on a map means parsing both and handling null or
     * non-numeric text.
     */
    private String currentpoint_x;
    private String currentpoint_y;
    private String point_datetime;
    /**
     * km is text, so sorting records by it must parse numbers first, because string order puts
     * "10" before "9".
     */
    private String km;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getHackname() {
        return hackname;
    }

    public void setHackname(String hackname) {
        this.hackname = hackname;
    }

    public String getCurrentpoint_x() {
        return currentpoint_x;
    }

    public void setCurrentpoint_x(String currentpoint_x) {
        this.currentpoint_x = currentpoint_x;
    }

    public String getCurrentpoint_y() {
        return currentpoint_y;
    }

    public void setCurrentpoint_y(String currentpoint_y) {
        this.currentpoint_y = currentpoint_y;
    }

    public String getPoint_datetime() {
        return point_datetime;
    }

    public void setPoint_datetime(String point_datetime) {
        this.point_datetime = point_datetime;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }
}
