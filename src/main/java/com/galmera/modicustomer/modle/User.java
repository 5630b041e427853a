/*
 * Holds an account's data as strings: id, token, balances, phone, nickname, photo, home and
 * company addresses with coordinates, and driver and member flags. Every accessor passes its value
 * through unchanged except getPhoto, which turns a relative photo path into a full address by
 * prefixing HttpUtil.API_BASE.
 */
package com.galmera.modicustomer.modle;

import com.galmera.modicustomer.util.HttpUtil;

public class User {
    private String Id;
    private String Token;
    /**
     * Amount, DepositAmount and Deposit are three separate strings. None is derived from another,
     * so updating one leaves the others as they were.
     */
    private String Amount;
    private String MobilePhone;
    private String ClientSignCode;
    private String DepositAmount;
    private String Deposit;
    private String Nickname;
    private String Photo;
    private String FamilyAddress;
    /**
     * Home and company coordinates are stored as x and y strings, so each must be parsed before
     * use and may be null.
     */
    private String FamilyAddress_Point_x;
    private String FamilyAddress_Point_y;
    private String CompanyAddress;
    private String CompanyAddress_Point_x;
    private String CompanyAddress_Point_y;
    /**
     * IsDriver and IsVip are flag strings rather than booleans, so checks must compare text and
     * allow for null.
     */
    private String IsDriver;
    private String IsVip;  //是否是会员

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String deposit) {
        Deposit = deposit;
    }

    public String getIsDriver() {
        return IsDriver;
    }

    public void setIsDriver(String isDriver) {
        IsDriver = isDriver;
    }

    public String getIsVip() {
        return IsVip;
    }

    public void setIsVip(String isVip) {
        IsVip = isVip;
    }

    /**
     * A null or empty value is returned unchanged, and a value starting with "http" is returned as
     * is. Anything else gets HttpUtil.API_BASE in front; for example, a stored "img/a.png" comes
     * back as API_BASE followed by "img/a.png". The check is case-sensitive, so only a lowercase
     * "http" start counts as a full address.
     */
    public String getPhoto() {
        if (Photo != null && !Photo.equals("")) {
            if (Photo.startsWith("http")) {
                return Photo;
            } else {
                return HttpUtil.API_BASE + Photo;
            }
        } else {
            return Photo;
        }
    }

    /**
     * Stores the raw value. The API_BASE prefix is applied only on reading, so the field keeps
     * whatever form the caller passed.
     */
    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getFamilyAddress() {
        return FamilyAddress;
    }

    public void setFamilyAddress(String familyAddress) {
        FamilyAddress = familyAddress;
    }

    public String getFamilyAddress_Point_x() {
        return FamilyAddress_Point_x;
    }

    public void setFamilyAddress_Point_x(String familyAddressPointX) {
        FamilyAddress_Point_x = familyAddressPointX;
    }

    public String getFamilyAddress_Point_y() {
        return FamilyAddress_Point_y;
    }

    public void setFamilyAddress_Point_y(String familyAddressPointY) {
        FamilyAddress_Point_y = familyAddressPointY;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getCompanyAddress_Point_x() {
        return CompanyAddress_Point_x;
    }

    public void setCompanyAddress_Point_x(String companyAddressPointX) {
        CompanyAddress_Point_x = companyAddressPointX;
    }

    public String getCompanyAddress_Point_y() {
        return CompanyAddress_Point_y;
    }

    public void setCompanyAddress_Point_y(String companyAddressPointY) {
        CompanyAddress_Point_y = companyAddressPointY;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getClientSignCode() {
        return ClientSignCode;
    }

    public void setClientSignCode(String clientSignCode) {
        ClientSignCode = clientSignCode;
    }

    public String getDepositAmount() {
        return DepositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        DepositAmount = depositAmount;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
