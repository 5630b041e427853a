/*
 * Main screen with a map, a side menu and the ordering panel (AppointmentView); this activity
 * listens for that panel's actions and for server responses. onCreate connects with the logged-in
 * phone and calls locate, which fills the start point and sends the nearby-driver query;
 * onComplete resends that query and asks for open orders. onResult dispatches each response by its
 * key. orderStatus remembers the last driver event, so repeated pushes don't rebuild panels.
 * Requests go out through SocketMessages, and replies are handled in onResult and onFailure.
 */
package com.galmera.modicustomer.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.MainMenuAdapter;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.EsDriver;
import com.galmera.modicustomer.modle.FeeEstimate;
import com.galmera.modicustomer.modle.MainMenu;
import com.galmera.modicustomer.modle.NearDriver;
import com.galmera.modicustomer.modle.User;
import com.galmera.modicustomer.util.ConnectionManager;
import com.galmera.modicustomer.util.DialogUtil;
import com.galmera.modicustomer.util.JsonUtil;
import com.galmera.modicustomer.util.MessageUtil;
import com.galmera.modicustomer.util.SessionHandler;
import com.galmera.modicustomer.util.SocketMessages;
import com.galmera.modicustomer.view.AppointmentView;
import com.galmera.modicustomer.view.CountDownView;
import com.galmera.modicustomer.view.WaitMasterView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：地图、菜单、预约叫车面板，以及订单 Socket 消息的分发
 */
public class MainActivity extends BaseActivity implements AppointmentView.OrderActionListener,
        WaitMasterView.WaitMasterListener, CountDownView.CountDownListener, SessionHandler.ResponseCallback {

    private MapView mapView;
    private AMap aMap;
    private AppointmentView appointmentView;
    private View menuPanel;
    private TextView userNameText;
    private ViewGroup danmuView;
    /**
     * Markers for nearby idle drivers; each GetNearDriver result removes and replaces them all.
     */
    private List<Marker> nearMarkers = new ArrayList<Marker>();
    /**
     * Marker for the order's driver, created on the first position push and removed by clearOrder.
     */
    private Marker driverMarker;
    /**
     * Null until locate finds a position; queryNearby does nothing while it is null.
     */
    private LatLng myLatLng;
    /**
     * Empty until locate fills it with the geocoded place name or a placeholder; sent as the order
     * place.
     */
    private String myAddress = "";
    /**
     * Starts as a default city string and is replaced by the geocoder's locality when one is
     * found; passed to the nearby query and the address search.
     */
    private String city;
    private boolean newEnergy;
    private String appointType = "";
    /**
     * Cleared by clearOrder and when a new immediate order starts; restoreOrder sets "4" for a
     * trip already under way.
     */
    private String orderStatus = "";   // 当前订单的司机事件码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mapView = (MapView) findViewById(R.id.map);
        // The map view must receive the activity lifecycle: this call comes before getMap, and
        // onResume, onPause and onDestroy forward the rest.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        city = getString(R.string.chengdu);
        LinearLayout topContainer = (LinearLayout) findViewById(R.id.view_top);
        LinearLayout bottomContainer = (LinearLayout) findViewById(R.id.v_bottom);
        // The panel builds its views into the top and bottom containers and reports back through
        // the three listener interfaces.
        appointmentView = new AppointmentView(this, topContainer, bottomContainer);
        appointmentView.setActionListener(this);
        appointmentView.setOrderPanelListener(this);
        appointmentView.setDriverPickerListener(this);
        danmuView = (ViewGroup) findViewById(R.id.view_tan_show);
        menuPanel = findViewById(R.id.view_menu_show);
        userNameText = (TextView) findViewById(R.id.t_title_name);
        findViewById(R.id.view_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPanel.setVisibility(menuPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.view_mess).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MessageActivity.class));
            }
        });
        findViewById(R.id.v_to_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getCurrentUser() == null) {
                    // Request code 345 marks the register screen; onActivityResult treats result
                    // 666 from it as a login.
                    startActivityForResult(new Intent(context, RegisterActivity.class), 345);
                } else {
                    startActivity(new Intent(context, SetActivity.class));
                }
            }
        });
        final MainMenuAdapter menuAdapter = new MainMenuAdapter(this);
        ListView menuList = (ListView) findViewById(R.id.listview);
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This menu list has no header row, so position indexes the adapter directly.
                MainMenu menu = (MainMenu) menuAdapter.getItem(position);
                if (MyApplication.getCurrentUser() == null) {
                    startActivityForResult(new Intent(context, RegisterActivity.class), 345);
                } else if (menu.getTarget() == null) {    // 司机招募是网页
                    // Opens the web page screen with the item name as its title and, URL-encoded,
                    // as a query value.
                    startActivity(new Intent(context, DriverRigsterActivity.class).putExtra("title", menu.getName())
                            .putExtra("url", "http://server.example/wap/html/custom/index.html?name=" + Uri.encode(menu.getName())));
                } else {
                    // Results for request code 1 reach onActivityResult only through the 555
                    // check, which ignores the request code.
                    startActivityForResult(new Intent(context, menu.getTarget()), 1);
                }
            }
        });
        // Connects with an empty phone when nobody is logged in; onResume passes the current phone
        // again later.
        ConnectionManager.getInstance().connect(this, phone());
        locate();
    }

    /**
     * 登录用户的手机号，未登录为空
     */
    private String phone() {
        User user = MyApplication.getCurrentUser();
        return user == null ? "" : user.getMobilePhone();
    }

    /**
     * 菜单头部显示登录用户
     */
    private void showUser() {
        User user = MyApplication.getCurrentUser();
        if (user == null) {
            userNameText.setText(R.string.not_login);
        } else if (user.getNickname() != null && !user.getNickname().equals("")) {
            userNameText.setText(user.getNickname());
        } else {
            userNameText.setText(user.getMobilePhone());
        }
    }

    /**
     * 聊天室里自己发的一条，从右向左飘过地图
     */
    public void addRightDanmu(String text) {
        // Inflated with the container as parent for its layout params but not attached, so addView
        // can add it.
        final View danmu = getLayoutInflater().inflate(R.layout.danmu_right, danmuView, false);
        ((TextView) danmu.findViewById(R.id.t_content)).setText(text);
        danmuView.addView(danmu);
        // Moves from one screen width right of its place to one width left over 8 seconds,
        // crossing the whole screen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(danmu, "translationX",
                getResources().getDisplayMetrics().widthPixels, -getResources().getDisplayMetrics().widthPixels);
        animator.setDuration(8000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each item removes itself when done, so the container doesn't keep finished ones.
                danmuView.removeView(danmu);
            }
        });
        animator.start();
    }

    /************************************* OrderActionListener ***************************************/

    @Override
    public void callCar() {
        // Logged-out users are sent to register instead, with the same request code as the menu.
        if (MyApplication.getCurrentUser() == null) {
            startActivityForResult(new Intent(context, RegisterActivity.class), 345);
            return;
        }
        LatLng start = appointmentView.getStartLatLng();
        LatLng end = appointmentView.getEndLatLng();
        // Falls back to the start point when locate never found a position.
        LatLng here = myLatLng != null ? myLatLng : start;
        String fee = appointmentView.getConfirmFee();
        JSONObject order = new JSONObject();
        try {
            // "0" is an immediate order and "1" an appointment; onDriverEvent and restoreOrder
            // compare ordertype with "1" the same way.
            order.put("OrderType", appointmentView.isAppointNow() ? "0" : "1");
            order.put("Orderplace", myAddress);
            // The _x fields take latitude and the _y fields longitude, matching how
            // showNearDrivers reads driver points.
            order.put("Orderplace_Point_x", here.latitude + "");
            order.put("Orderplace_Point_y", here.longitude + "");
            order.put("StartAddress", appointmentView.getStartText());
            order.put("StartAddress_Point_x", start.latitude + "");
            order.put("StartAddress_Point_y", start.longitude + "");
            order.put("EndAddress", appointmentView.getEndText());
            order.put("EndAddress_Point_x", end.latitude + "");
            order.put("EndAddress_Point_y", end.longitude + "");
            order.put("CusCode", phone());
            order.put("CarType", appointmentView.getCarTypeLabel());
            order.put("AppointDateTime", appointmentView.getAppointTime());
            order.put("FlightNum", appointmentView.getPlaneNumber());
            // The confirmed fee wins; an empty one falls back to the fee text on the panel.
            order.put("EvaluatingPrice", fee.equals("") ? appointmentView.getFeeText() : fee);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SocketMessages.sendCallCar(order);
    }

    @Override
    public void updateOrderStatus(String order, String statusCode) {
        // "1" shows the driver detail; any other code opens the cancel screen for this order.
        if (statusCode.equals("1")) {
            appointmentView.showDriverDetail();
        } else {
            startActivity(new Intent(context, AppoCancleActivity.class).putExtra("order_num", order));
        }
    }

    @Override
    public void setNewEnergy(boolean isNewEnergy) {
        newEnergy = isNewEnergy;
    }

    @Override
    public void setAppointType(String appoinType) {
        appointType = appoinType;
    }

    /**
     * 定位：取设备的位置作为起点，并查询附近的司机
     */
    @Override
    public void locate() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Uses only the last known fix, GPS first and network second; no new location is
        // requested.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            // Returning here leaves myLatLng unchanged, null on a first run, so queryNearby sends
            // nothing.
            showToastById(R.string.get_start_point_fail);
            return;
        }
        myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Placeholder kept when geocoding fails or finds nothing.
        myAddress = getString(R.string.get_start_point);
        try {
            // One result is enough; a geocoder error is caught so the start point is still set.
            List<Address> addresses = new Geocoder(context).getFromLocation(myLatLng.latitude, myLatLng.longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                myAddress = addresses.get(0).getFeatureName();
                if (addresses.get(0).getLocality() != null) {
                    city = addresses.get(0).getLocality();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        appointmentView.setStartAddressText(myAddress);
        appointmentView.setStartLocation(myLatLng.latitude, myLatLng.longitude);
        // Centres the camera on the found position at zoom 16.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16));
        queryNearby();
    }

    /**
     * 上传位置并查询附近的空闲司机
     */
    private void queryNearby() {
        if (myLatLng == null) {
            return;
        }
        // Coordinates are uploaded only for a logged-in phone; the nearby query goes out either
        // way.
        if (!phone().equals("")) {
            SocketMessages.sendCoordinates(phone(), myAddress, myLatLng.latitude + "", myLatLng.longitude + "");
        }
        SocketMessages.sendNearDriverQuery(myLatLng.latitude + "", myLatLng.longitude + "",
                appointmentView.getCarTypeName(), city);
    }

    @Override
    public void resetPanel() {
    }

    @Override
    public void pickPoint(int type) {
        // The point type doubles as the request code; onActivityResult reads 100 as the start
        // point and 101 as the end.
        startActivityForResult(new Intent(context, AddressSearchActivity.class).putExtra("city", city), type);
    }

    @Override
    public void cancelOrder() {
    }

    /************************************* WaitMasterListener ***************************************/

    @Override
    public void onCallDriver(String driverNumber) {
        DialogUtil.dialPhone(context, driverNumber);
    }

    @Override
    public void onCancelOrder(String orderNum) {
        MessageUtil.showCancelOrderDialog(orderNum, context);
    }

    @Override
    public void onMessageDriver(String orderNum) {
        startActivity(new Intent(context, ChatActivity.class).putExtra("order", orderNum));
    }

    @Override
    public void onContactService() {
        startActivity(new Intent(context, ModiServerActivity.class));
    }

    /************************************* CountDownListener ***************************************/

    @Override
    public void onTimeout() {
        showToastById(R.string.no_dirver_rec);
        // A timeout cancels the same way as the user's cancel.
        onCancelRequested();
    }

    @Override
    public void onCancelRequested() {
        // The server cancel needs the driver's docnum; without a driver the panel is only reset.
        if (appointmentView.getDriver() != null) {
            MessageUtil.cancelOrder(appointmentView.getDriver().getDocnum(), context);
        }
        appointmentView.resetAll();
    }

    /************************************* ResponseCallback ***************************************/

    @Override
    public void onComplete() {
        // Resends the nearby query and, for a logged-in user, asks for open and waiting orders,
        // whose replies go to restoreOrder.
        queryNearby();
        if (!phone().equals("")) {
            SocketMessages.sendCustomOrderQuery(phone());
            SocketMessages.sendWaitStartOrder(phone());
        }
    }

    @Override
    public void onResult(Object data, String key, String extra) {
        // Each key names a server response; keys not matched below are ignored.
        if (key.equals("EstimateTime")) {
            // Answers the estimate sent from onActivityResult once both endpoints are chosen.
            appointmentView.setFeeEstimate(JsonUtil.fromJson(data.toString(), FeeEstimate.class));
        } else if (key.equals("GetNearDriver")) {
            showNearDrivers(data);
        } else if (key.equals("CallCar")) {
            appointmentView.setDriver(JsonUtil.fromJson(data.toString(), EsDriver.class));
            // Immediate orders clear orderStatus and show the driver picker; appointments show the
            // unmatched-driver view.
            if (appointmentView.isAppointNow()) {
                orderStatus = "";
                appointmentView.showDriverPicker();
            } else {
                showToastById(R.string.appo_success);
                appointmentView.showUnmatchedDriver(appointmentView.getDriver(), false);
            }
        } else if (key.startsWith("CallCar-")) {
            // The key "CallCar-4" gives code "4"; extra carries the fee for trip updates.
            onDriverEvent(key.substring("CallCar-".length()), data, extra);
        } else if (key.equals("CanelOrder")) {
            showToastById(R.string.order_cancle);
            // Closes the cancel screen if one is open, found through its static current field.
            if (AppoCancleActivity.current != null) {
                AppoCancleActivity.current.close();
            }
            clearOrder();
        } else if (key.equals("ConfrimPayByCus")) {
            if (ConfirmPayActivity.current != null) {
                ConfirmPayActivity.current.onPaySuccess();
            }
            clearOrder();
        } else if (key.equals("chart--")) {
            if (ChatActivity.current != null) {
                // Chat messages reach only an open chat screen; otherwise they are dropped here.
                ChatActivity.current.addIncomingMessage(data);
            }
        } else if (key.equals("getCustomOrder") || key.equals("WaitStartOrder")) {
            // Both queries from onComplete return an array and share one restore path.
            restoreOrder((JSONArray) data);
        }
    }

    @Override
    public void onFailure(String message, String key, String code) {
        // A payment failure with no pay screen open falls through to the toast below.
        if (key.equals("ConfrimPayByCus") && ConfirmPayActivity.current != null) {
            ConfirmPayActivity.current.onPayFailed(message);
        } else if (!key.equals("")) {
            showToast(message);
        }
    }

    /**
     * 司机端推送：1 接单，2 前往上车点，3 到达，4 行程中，5 行程结束，6 司机取消
     */
    private void onDriverEvent(String code, Object data, String fee) {
        // For ordertype "1" the matched-driver view is shown; otherwise the picker closes and the
        // order panel opens.
        if (code.equals("1")) {
            EsDriver driver = JsonUtil.fromJson(data.toString(), EsDriver.class);
            appointmentView.setDriver(driver);
            if ("1".equals(driver.getOrdertype())) {
                appointmentView.showMatchedDriver(driver, false);
            } else {
                appointmentView.dismissDriverPicker();
                appointmentView.showOrderPanel();
            }
        } else if (code.equals("6")) {
            showToastById(R.string.order_cancle);
            // orderStatus still ends as "6" after clearOrder empties it, since the assignment at
            // the end runs last.
            clearOrder();
        } else {
            // Every other code is expected to carry a JSONObject with point_x and point_y, so the
            // driver marker moves first; code 2 does nothing more.
            showDriverAt((JSONObject) data);
            if (code.equals("3")) {
                appointmentView.showArrivePanel();
            } else if (code.equals("4")) {
                // The moving panel opens only on the first "4"; later "4" pushes only forward the
                // fee.
                if (!orderStatus.equals("4")) {
                    appointmentView.showMovingPanel();
                }
                appointmentView.forwardToMovingPanel(fee);
            } else if (code.equals("5")) {
                appointmentView.showCompPanel();
                appointmentView.forwardToCompPanel(fee);
            }
        }
        // Recorded last so the check above compares with the previous event.
        orderStatus = code;
    }

    /**
     * 重新打开应用时恢复进行中的订单或预约单
     */
    private void restoreOrder(JSONArray orders) {
        if (orders.length() == 0) {
            return;
        }
        // Only the first order in the array is restored.
        EsDriver driver = JsonUtil.fromJson(orders.optString(0), EsDriver.class);
        appointmentView.setDriver(driver);
        String status = driver.getStatusnum();
        // Appointments (ordertype "1") that are waiting or matched show the driver view; other
        // orders go by status alone, and statuses outside 1 to 4 only set the driver.
        if ("1".equals(driver.getOrdertype()) && (status.equals("1") || status.equals("2"))) {
            if (status.equals("1")) {
                appointmentView.showUnmatchedDriver(driver, false);
            } else {
                appointmentView.showMatchedDriver(driver, false);
            }
        } else if (status.equals("1")) {
            appointmentView.showDriverPicker();
        } else if (status.equals("2")) {
            appointmentView.resumeOrderPanel();
        } else if (status.equals("3")) {
            if (driver.getStartdatetime() != null && !driver.getStartdatetime().equals("")) {
                // A start time means the trip has begun; setting "4" stops the next "4" push from
                // reopening the moving panel.
                orderStatus = "4";
                appointmentView.showMovingPanel();
            } else {
                appointmentView.showArrivePanel();
            }
        } else if (status.equals("4")) {
            appointmentView.showCompPanel();
            appointmentView.forwardToCompPanel(driver.getRealprice());
        }
    }

    private void clearOrder() {
        orderStatus = "";
        // Removing the marker lets the next order's first position push create a fresh one with
        // that driver's name.
        if (driverMarker != null) {
            driverMarker.remove();
            driverMarker = null;
        }
        appointmentView.resetAll();
    }

    private void showNearDrivers(Object data) {
        // Old markers are taken off the map before the list is refilled.
        for (Marker marker : nearMarkers) {
            marker.remove();
        }
        nearMarkers.clear();
        for (NearDriver driver : JsonUtil.parseList((JSONArray) data, NearDriver.class)) {
            // Driver points are strings: _x is parsed as latitude and _y as longitude.
            nearMarkers.add(aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(driver.getCurrentpoint_x()), Double.parseDouble(driver.getCurrentpoint_y())))
                    .title(driver.getHackname())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.nearby_car))));
        }
    }

    private void showDriverAt(JSONObject point) {
        LatLng position = new LatLng(point.optDouble("point_x"), point.optDouble("point_y"));
        if (driverMarker == null) {
            driverMarker = aMap.addMarker(new MarkerOptions().position(position)
                    .title(appointmentView.getDriver().getHackname())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_car)));
        } else {
            driverMarker.setPosition(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 345 && resultCode == 666) {    // 登录成功
            appointmentView.initViews();
            // Resends the nearby query now that a phone exists to upload coordinates for.
            queryNearby();
        } else if (resultCode == 555) {    // 退出登录
            // Runs for result 555 whatever the request code was.
            clearOrder();
        } else if (resultCode == 200 && (requestCode == 100 || requestCode == 101)) {
            String address = data.getStringExtra("address");
            // Picked coordinates arrive as string extras.
            double lat = Double.parseDouble(data.getStringExtra("lat"));
            double lon = Double.parseDouble(data.getStringExtra("lon"));
            if (requestCode == 100) {
                appointmentView.setStartAddress(address);
                appointmentView.setStartLocation(lat, lon);
            } else {
                appointmentView.setEndLocation(address, lat, lon);
            }
            LatLng start = appointmentView.getStartLatLng();
            // The estimate is requested only once both endpoints are set, from the start point and
            // car type.
            if (start != null && appointmentView.getEndLatLng() != null) {
                appointmentView.showAppointView();
                SocketMessages.sendEstimateTime(start.latitude + "", start.longitude + "", appointmentView.getCarTypeName());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the message panel first instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && appointmentView.isMessageListShowing()) {
            appointmentView.hideSendPanel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Refreshes the menu name in case the login changed while the screen was away.
        showUser();
        ConnectionManager.getInstance().setPhone(phone());    // the account may have logged in, out or moved
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate.
        ConnectionManager.getInstance().disconnect();
        mapView.onDestroy();
        super.onDestroy();
    }
}
