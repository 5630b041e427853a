/*
 * Holds one payment bill row as strings: id, customer code, type and pay-mode names, price, pay
 * number, client type, time, pay status, client id, and trace number and amount. The accessors
 * copy values in and out without parsing, so every numeric or status check belongs to the caller.
 */
package com.galmera.modicustomer.modle;

public class PurseBill {
    private String Id;
    private String CusCode;
    private String TypeName;
    private String PayModeName;
    /**
     * Price and TraceAmt are separate strings, and nothing here checks that they agree. For
     * example, "20.00" and "20" differ as text, so both must be parsed before they are compared.
     */
    private String Price;
    private String PayNum;
    private String ClientTypeName;
    private String AddDateTime;
    /**
     * PayStatus is free text with no allowed values enforced. Compare it with equals, not ==,
     * because it is a String.
     */
    private String PayStatus;
    private String ClientId;
    private String TraceNo;
    private String TraceAmt;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getPayModeName() {
        return PayModeName;
    }

    public void setPayModeName(String payModeName) {
        PayModeName = payModeName;
    }

    public String getClientTypeName() {
        return ClientTypeName;
    }

    public void setClientTypeName(String clientTypeName) {
        ClientTypeName = clientTypeName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCusCode() {
        return CusCode;
    }

    public void setCusCode(String cusCode) {
        CusCode = cusCode;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPayNum() {
        return PayNum;
    }

    public void setPayNum(String payNum) {
        PayNum = payNum;
    }

    public String getAddDateTime() {
        return AddDateTime;
    }

    public void setAddDateTime(String addDateTime) {
        AddDateTime = addDateTime;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(String payStatus) {
        PayStatus = payStatus;
    }

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String clientId) {
        ClientId = clientId;
    }

    public String getTraceNo() {
        return TraceNo;
    }

    public void setTraceNo(String traceNo) {
        TraceNo = traceNo;
    }

    public String getTraceAmt() {
        return TraceAmt;
    }

    public void setTraceAmt(String traceAmt) {
        TraceAmt = traceAmt;
    }
}
