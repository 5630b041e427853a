/*
 * Static helpers, each building one JSON request with a fixed socketkey and its arguments and
 * handing it to the shared ConnectionManager's send. None of them waits for or returns a reply.
 * Answers arrive through the callback given to ConnectionManager.connect and are sorted there by
 * handleResponse. When the manager has no session, send writes nothing and nothing reports it. A
 * JSONException from put is only printed, and the partly filled object is still sent.
 */
package com.galmera.modicustomer.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于发送Socket请求的封装
 */
public class SocketMessages {

    /**
     * 上传乘客位置
     */
    public static void sendCoordinates(String phone, String address,
                                       String pointX, String pointY) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Coordinates go as strings under point_x and point_y, next to the phone and address.
            jsonObject.put("phone", phone);
            jsonObject.put("address", address);
            jsonObject.put("socketkey", "UploadCoordinates");
            jsonObject.put("point_x", pointX);
            jsonObject.put("point_y", pointY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

    /**
     * 查询附近的车辆
     */
    public static void sendNearDriverQuery(String pointX, String pointY,
                                           String carType, String areaName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Position keys are the same lower-case point_x and point_y used by sendCoordinates.
            // Car type goes under CarType and the area under areaname.
            jsonObject.put("socketkey", "GetNearDriver");
            jsonObject.put("CarType", carType);
            jsonObject.put("point_x", pointX);
            jsonObject.put("point_y", pointY);
            jsonObject.put("areaname", areaName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

    /**
     * 叫车
     */
    public static void sendCallCar(JSONObject jsonObject) {
        try {
            // Adds socketkey to the caller's own object, changing it in place and replacing any
            // socketkey it already held.
            jsonObject.put("socketkey", "CallCar");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

    /**
     * 取消订单
     */
    public static void sendCancelOrder(String docNum, String cusCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            // HackCode always goes as an empty string.
            jsonObject.put("socketkey", "CanelOrder");
            jsonObject.put("DocNum", docNum);
            jsonObject.put("CusCode", cusCode);
            jsonObject.put("HackCode", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

    /**
     * 查询乘客订单
     */
    public static void sendCustomOrderQuery(String phone) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the phone identifies the passenger here, while sendWaitStartOrder and
            // sendCancelOrder use CusCode.
            jsonObject.put("socketkey", "getCustomOrder");
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

    /**
     * 查询等待开始的订单
     */
    public static void sendWaitStartOrder(String cusCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("socketkey", "WaitStartOrder");
            jsonObject.put("CusCode", cusCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

    /**
     * 查询预计时间
     */
    public static void sendEstimateTime(String startAddressX, String startAddressY, String orderType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The start point goes as StartAddressX and StartAddressY, with upper-case initials,
            // unlike point_x and point_y above.
            jsonObject.put("socketkey", "EstimateTime");
            jsonObject.put("StartAddressX", startAddressX);
            jsonObject.put("StartAddressY", startAddressY);
            jsonObject.put("OrderType", orderType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

    /**
     * 呼叫司机
     */
    public static void sendCallDriver(String orderNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            // ToTypePerson and code are both sent as the string "1".
            jsonObject.put("socketkey", "callCustomOrDirver");
            jsonObject.put("ToTypePerson", "1");
            jsonObject.put("OrderNumber", orderNumber);
            jsonObject.put("code", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

    /**
     * 查询等待时间
     */
    public static void sendWaitingTimeQuery(String docNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("socketkey", "GetWaitingTime");
            // The order number goes under lower-case docnum here, but under DocNum in
            // sendCancelOrder.
            jsonObject.put("docnum", docNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

    /**
     * 发送聊天信息
     */
    public static void sendChart(String docNum, String messages) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Outgoing chat carries totypeperson "1". ConnectionManager.handleResponse reports an
            // incoming chart message only when its totypeperson is "2", so a chart message
            // carrying "1" produces no callback there.
            jsonObject.put("socketkey", "chart");
            jsonObject.put("docnum", docNum);
            jsonObject.put("totypeperson", "1");
            jsonObject.put("messages", messages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

    /**
     * 确认支付
     */
    public static void sendConfirmPay(String docNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the order number is sent, under lower-case docnum.
            jsonObject.put("socketkey", "ConfrimPayByCus");
            jsonObject.put("docnum", docNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConnectionManager.getInstance().send(jsonObject);
    }

}
