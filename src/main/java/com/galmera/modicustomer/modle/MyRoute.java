/*
 * Carries one order record as text fields: times, prices, addresses with coordinates, several
 * status values, the Canel fields and the Wy fields. Every value is a String, including amounts,
 * distances and coordinates, so callers must parse numbers themselves and handle null or
 * unparsable text. The class is Serializable, so a whole record can be written out and read back
 * in one piece. Its accessors only copy values in and out.
 */
package com.galmera.modicustomer.modle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * renaming a field makes records serialized under the old shape fail to read back.
 */
public class MyRoute implements Serializable {

    /**
     * Start and end times are free text with no format enforced, so comparing or sorting them
     * needs parsing by the caller.
     */
    private String StartDateTime;
    private String EndDateTime;
    private String StatusNum;
    /**
     * PayPrice and RealPrice are separate strings, and nothing here keeps them consistent. For
     * example, a PayPrice of "30" and a RealPrice of "28.5" can coexist, and any sum or difference
     * needs both parsed to numbers first.
     */
    private String PayPrice;
    private String OrderType;
    private String DocNum;
    private String CarType;
    private String AppointDateTime;
    private String FlightNum;
    private String CusCode;
    private String TelPhone;
    private String Orderplace;
    /**
     * Each place's coordinates come as separate x and y strings, so building a point means parsing
     * both and checking that neither is null.
     */
    private String Orderplace_Point_x;
    private String Orderplace_Point_y;
    private String StartAddress;
    private String StartAddress_Point_x;
    /**
     * Mileage and time are text with no unit recorded in this class, so the unit is whatever the
     * record's source used.
     */
    private String RealMileage;
    private String ActualTime;
    private String RealPrice;
    /**
     * Status, StatusNum, StatusProcess and OCRDStatusProcess are four independent strings, and
     * setting one never updates the others.
     */
    private String Status;
    private String DeviceType;
    private String HackId;
    /**
     * The three Canel fields are set and read separately, and any of them may be null in a given
     * record.
     */
    private String CanelDate;
    private String CanelMemo;
    private String CanelPersonType;
    private String EndAddress;
    private String EndAddress_Point_x;
    /**
     * This field and its accessors use an upper-case Y, unlike the other _Point_y names, so code
     * written to that pattern will not find it.
     */
    private String EndAddress_Point_Y;
    /**
     * IsWy is a String rather than a boolean, so a check must compare text and treat null as its
     * own case.
     */
    private String IsWy;
    private String WyAmount;
    private String WyType;
    private String StatusProcess;
    private String OCRDStatusProcess;
    private String AddDateTime;
    private String EvaluationStatus;

    public String getDocNum() {
        return DocNum;
    }

    public void setDocNum(String docNum) {
        DocNum = docNum;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getAppointDateTime() {
        return AppointDateTime;
    }

    public void setAppointDateTime(String appointDateTime) {
        AppointDateTime = appointDateTime;
    }

    public String getFlightNum() {
        return FlightNum;
    }

    public void setFlightNum(String flightNum) {
        FlightNum = flightNum;
    }

    public String getCusCode() {
        return CusCode;
    }

    public void setCusCode(String cusCode) {
        CusCode = cusCode;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public String getOrderplace() {
        return Orderplace;
    }

    public void setOrderplace(String orderplace) {
        Orderplace = orderplace;
    }

    public String getOrderplace_Point_x() {
        return Orderplace_Point_x;
    }

    public void setOrderplace_Point_x(String orderplacePointX) {
        Orderplace_Point_x = orderplacePointX;
    }

    public String getOrderplace_Point_y() {
        return Orderplace_Point_y;
    }

    public void setOrderplace_Point_y(String orderplacePointY) {
        Orderplace_Point_y = orderplacePointY;
    }

    public String getStartAddress() {
        return StartAddress;
    }

    public void setStartAddress(String startAddress) {
        StartAddress = startAddress;
    }

    public String getStartAddress_Point_x() {
        return StartAddress_Point_x;
    }

    public void setStartAddress_Point_x(String startAddressPointX) {
        StartAddress_Point_x = startAddressPointX;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        StartDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }

    public String getRealMileage() {
        return RealMileage;
    }

    public void setRealMileage(String realMileage) {
        RealMileage = realMileage;
    }

    public String getActualTime() {
        return ActualTime;
    }

    public void setActualTime(String actualTime) {
        ActualTime = actualTime;
    }

    public String getRealPrice() {
        return RealPrice;
    }

    public void setRealPrice(String realPrice) {
        RealPrice = realPrice;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatusNum() {
        return StatusNum;
    }

    public void setStatusNum(String statusNum) {
        StatusNum = statusNum;
    }

    public String getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(String payPrice) {
        PayPrice = payPrice;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getHackId() {
        return HackId;
    }

    public void setHackId(String hackId) {
        HackId = hackId;
    }

    public String getCanelDate() {
        return CanelDate;
    }

    public void setCanelDate(String canelDate) {
        CanelDate = canelDate;
    }

    public String getCanelMemo() {
        return CanelMemo;
    }

    public void setCanelMemo(String canelMemo) {
        CanelMemo = canelMemo;
    }

    public String getCanelPersonType() {
        return CanelPersonType;
    }

    public void setCanelPersonType(String canelPersonType) {
        CanelPersonType = canelPersonType;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String endAddress) {
        EndAddress = endAddress;
    }

    public String getEndAddress_Point_x() {
        return EndAddress_Point_x;
    }

    public void setEndAddress_Point_x(String endAddressPointX) {
        EndAddress_Point_x = endAddressPointX;
    }

    /**
     * Keep the upper-case Y when calling these accessors, because getEndAddress_Point_y does not
     * exist.
     */
    public String getEndAddress_Point_Y() {
        return EndAddress_Point_Y;
    }

    public void setEndAddress_Point_Y(String endAddressPointY) {
        EndAddress_Point_Y = endAddressPointY;
    }

    public String getIsWy() {
        return IsWy;
    }

    public void setIsWy(String isWy) {
        IsWy = isWy;
    }

    public String getWyAmount() {
        return WyAmount;
    }

    public void setWyAmount(String wyAmount) {
        WyAmount = wyAmount;
    }

    public String getWyType() {
        return WyType;
    }

    public void setWyType(String wyType) {
        WyType = wyType;
    }

    public String getStatusProcess() {
        return StatusProcess;
    }

    public void setStatusProcess(String statusProcess) {
        StatusProcess = statusProcess;
    }

    public String getOCRDStatusProcess() {
        return OCRDStatusProcess;
    }

    public void setOCRDStatusProcess(String ocrdStatusProcess) {
        OCRDStatusProcess = ocrdStatusProcess;
    }

    public String getAddDateTime() {
        return AddDateTime;
    }

    public void setAddDateTime(String addDateTime) {
        AddDateTime = addDateTime;
    }

    /**
     * Like the other status fields, this is text with no allowed values enforced here.
     */
    public String getEvaluationStatus() {
        return EvaluationStatus;
    }

    public void setEvaluationStatus(String evaluationStatus) {
        EvaluationStatus = evaluationStatus;
    }
}
