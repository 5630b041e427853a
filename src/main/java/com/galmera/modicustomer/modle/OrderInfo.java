/*
 * Groups an amount with a person's name, phone, photo and rating counts and a car's brand, series,
 * level and plate. All are kept as strings that the accessors pass through unchanged.
 */
package com.galmera.modicustomer.modle;

public class OrderInfo {

    /**
     * Amount is text, so arithmetic on it needs parsing and a check for null.
     */
    private String Amount;
    private String HackName;
    private String MobilePhone;
    private String CarBrand;
    private String CarSeries;
    private String CarLevel;
    private String PlateNum;
    /**
     * Both counts are held as strings, and comparing them as text misorders values; for example,
     * "9" sorts after "12".
     */
    private String Orders; //接单数
    private String Star;   //五星赞
    /**
     * Unlike User.getPhoto, this getter does not add HttpUtil.API_BASE to a relative path, so
     * callers get the stored value as is.
     */
    private String Photo;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getHackName() {
        return HackName;
    }

    public void setHackName(String hackName) {
        HackName = hackName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getCarBrand() {
        return CarBrand;
    }

    public void setCarBrand(String carBrand) {
        CarBrand = carBrand;
    }

    public String getCarSeries() {
        return CarSeries;
    }

    public void setCarSeries(String carSeries) {
        CarSeries = carSeries;
    }

    public String getCarLevel() {
        return CarLevel;
    }

    public void setCarLevel(String carLevel) {
        CarLevel = carLevel;
    }

    public String getPlateNum() {
        return PlateNum;
    }

    public void setPlateNum(String plateNum) {
        PlateNum = plateNum;
    }

    public String getOrders() {
        return Orders;
    }

    public void setOrders(String orders) {
        Orders = orders;
    }

    public String getStar() {
        return Star;
    }

    public void setStar(String star) {
        Star = star;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }
}
