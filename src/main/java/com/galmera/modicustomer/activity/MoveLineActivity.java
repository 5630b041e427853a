/*
 * Shows a finished trip. The MyRoute passed in the launching Intent supplies the order number,
 * driver id and final price, and onCreate starts two requests with these. The driver request fills
 * orderInfo and then builds the bottom panel, whose buttons all share one click listener. The
 * track request draws markers, a polyline and a camera move on the map. Rating goes from the
 * panel's evaluation button to a popup and then to submitRating, which flips the route's
 * evaluation flag on success. The map view receives onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy from the matching activity callbacks.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.MovePoint;
import com.galmera.modicustomer.modle.MyRoute;
import com.galmera.modicustomer.modle.OrderInfo;
import com.galmera.modicustomer.util.DialogUtil;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.JsonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 完成的行程
 */
public class MoveLineActivity extends BaseActivity {
    MapView mapView;
    AMap aMap;
    private MyRoute route;
    /**
     * Stays null until the driver request returns at least one entry. The phone button checks for
     * that, and the bottom panel is only built once it is set.
     */
    OrderInfo orderInfo;
    String docNum;
    String hackId;
    String realPrice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_line);

        bindBackButton();
        setTitleById(R.string.route_detail);

        mapView = (MapView) findViewById(R.id.map);
        // The map view is handed the saved bundle here, and onSaveInstanceState below writes into
        // the same bundle, so the map's state survives recreation.
        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // The launching Intent must carry a serialized MyRoute under "route". docNum, hackId and
        // realPrice are copied out once and used by every later request and by the panel.
        route = (MyRoute) getIntent().getSerializableExtra("route");
        docNum = route.getDocNum();
        hackId = route.getHackId();
        realPrice = route.getRealPrice();

        // The two requests are started one after the other with no dependency between them: the
        // panel depends only on the first, and the map drawing only on the second.
        loadDriverInfo(hackId);
        loadRoutePoints();
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.t_eva_service:                // 评价客服
                    // The rating popup opens only while the route's evaluation status is the
                    // string "false". After a successful submit it becomes "true", so a second tap
                    // shows the already-rated toast instead.
                    if (route.getEvaluationStatus().equals("false")) {
                        showEvaluationPopup();
                    } else {
                        showToastById(R.string.eva_yet);
                    }
                    break;
                // Contacting support and questioning the fee both open the same support screen.
                case R.id.t_cantact_service:            // 联系客服
                case R.id.t_fee_doubt:                  // 费用疑问
                    startActivity(new Intent(context, ModiServerActivity.class));
                    break;
                case R.id.i_mess:                       // 消息
                    startActivity(new Intent(context, ChatMessActivity.class).putExtra("order", docNum));
                    break;
                case R.id.i_phone:                      // 电话
                    // Dialing needs a loaded orderInfo with a non-empty phone number; otherwise
                    // the tap does nothing.
                    if (orderInfo != null && orderInfo.getMobilePhone() != null && !orderInfo.getMobilePhone().equals("")) {
                        DialogUtil.dialPhone(context, orderInfo.getMobilePhone());
                    }
                    break;
            }
        }
    };


    /**
     * 显示底部的订单信息
     */
    private void showBottomView() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.view_bottom);
        // A fresh panel is inflated and appended to view_bottom on each call. Its five buttons
        // share clickListener, which tells them apart by view id.
        View view = LayoutInflater.from(context).inflate(R.layout.view_route_finish_bottom, null);
        TextView tFee = (TextView) view.findViewById(R.id.t_fee);
        TextView tName = (TextView) view.findViewById(R.id.t_name);
        TextView tStar = (TextView) view.findViewById(R.id.t_star);
        TextView tOrderNum = (TextView) view.findViewById(R.id.t_order_num);
        TextView tCarNum = (TextView) view.findViewById(R.id.t_car_num);
        TextView tCarName = (TextView) view.findViewById(R.id.t_car_name);
        ImageView iHead = (ImageView) view.findViewById(R.id.i_head);

        view.findViewById(R.id.i_mess).setOnClickListener(clickListener);
        view.findViewById(R.id.i_phone).setOnClickListener(clickListener);
        view.findViewById(R.id.t_fee_doubt).setOnClickListener(clickListener);
        view.findViewById(R.id.t_cantact_service).setOnClickListener(clickListener);
        view.findViewById(R.id.t_eva_service).setOnClickListener(clickListener);

        // The fee comes from the route passed in, while every other field reads orderInfo, so this
        // must only run after orderInfo is set.
        tFee.setText(realPrice);
        tName.setText(orderInfo.getHackName());
        tStar.setText(orderInfo.getStar());
        tOrderNum.setText(orderInfo.getOrders() + getString(R.string.order_));
        tCarNum.setText(orderInfo.getPlateNum());
        tCarName.setText(orderInfo.getCarBrand() + orderInfo.getCarSeries());
        // The avatar is loaded only for a non-empty photo URL; otherwise the image view keeps what
        // the layout gives it.
        if (orderInfo.getPhoto() != null && !orderInfo.getPhoto().equals("")) {
            ImageLoader.getInstance().displayImage(orderInfo.getPhoto(), iHead);
        }
        linearLayout.addView(view);
    }

    /**
     * 提交评价
     *
     * @param star 评价的星数
     */
    private void submitRating(float star) {
        HttpUtil util = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        // The float rating is sent as text, so four stars goes out as "4.0".
        params.put("StarLevel", star + "");
        params.put("DocNum", docNum);
        params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());
        params.put("HackCode", hackId);
        Log.e("czxc", params.toString());
        util.postApiWithAuth(true, R.string.loading, "/api/ocrd/ratingstars", params, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Flipping the flag on the shared route is what stops the evaluation button from
                // opening the popup again.
                route.setEvaluationStatus("true");
                showToastById(R.string.eva_success);
            }

            @Override
            public void onFailure(String error_msg) {
                showToast(error_msg);
            }
        });

    }

    /**
     * 评价客服
     */
    private void showEvaluationPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_eva_service, null);
        // Focusable so the popup takes touches and the back key.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The close view and the background both dismiss the popup without submitting anything.
        view.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.v_bac).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        final RatingBar rating = (RatingBar) view.findViewById(R.id.r_eva);

        // Submitting dismisses the popup first and then posts the rating read from the bar at that
        // moment. A failed post only shows the error text.
        view.findViewById(R.id.t_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                submitRating(rating.getRating());
            }
        });
        // The popup covers the whole window from the top-left corner, and the from_bottom
        // animation is played on its content after it is shown.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.from_bottom));
    }

    /**
     * 加载司机信息
     *
     * @param driverId 司机id
     */
    private void loadDriverInfo(String driverId) {
        HttpUtil util = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("HackId", driverId);

        util.postApiWithAuth(true, R.string.loading, "api/ocrd/OrderDriverInfo", params, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Only the first entry of the returned array is used. A null or empty result
                // leaves orderInfo null and the panel unbuilt.
                List<OrderInfo> temp = JsonUtil.parseList((JSONArray) obj, OrderInfo.class);
                if (temp != null && temp.size() > 0) {
                    orderInfo = temp.get(0);
                    showBottomView();
                }
            }

            @Override
            public void onFailure(String error_msg) {
                showToast(error_msg);
            }
        });
    }


    /**
     * 加载路线轨迹
     */
    private void loadRoutePoints() {
        HttpUtil util = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("OrderNum", docNum);
        // This request passes false and 0, so unlike the driver request it shows no loading
        // dialog.
        util.postApiWithAuth(false, 0, "api/orpt/getpoint", params, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());

                    if (jsonObject.has("PointList")) {
                        // PointList holds the array as a string, so it is parsed a second time
                        // into a JSONArray before being mapped to MovePoint objects.
                        String pointList = jsonObject.getString("PointList");
                        List<MovePoint> temp = JsonUtil.parseList(new JSONArray(pointList), MovePoint.class);

                        if (temp != null && temp.size() > 0) {
                            // One point gives only a start marker, with the camera centred on it
                            // at zoom 15. Two or more points draw the line, fit the camera and
                            // mark the first and last points. An empty list draws nothing.
                            if (temp.size() == 1) {
                                MarkerOptions startMark = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.start)).position(temp.get(0).getPoint()).draggable(false);
                                aMap.addMarker(startMark);
                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(temp.get(0).getPoint(), 15));
                            } else {
                                List<LatLng> latLngs = new ArrayList<>();
                                for (int i = 0; i < temp.size(); i++) {
                                    latLngs.add(temp.get(i).getPoint());
                                }
                                aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(20).color(Color.parseColor("#00bbff")));
                                // The camera fits every point of the track.
                                zoomToBounds(latLngs);
                                // With three points, the start marker sits at index 0 and the end
                                // marker at index 2, the last one.
                                MarkerOptions startMark = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.start)).position(latLngs.get(0)).draggable(false);
                                MarkerOptions endMark = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.end)).position(latLngs.get(latLngs.size() - 1)).draggable(false);
                                aMap.addMarker(startMark);
                                aMap.addMarker(endMark);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, which leaves the map without a track.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error_msg) {
                Log.e("vvvv", error_msg);
            }
        });
    }


    /**
     * 设置缩放级别 地图移动到合适的位置
     */
    public void zoomToBounds(List<LatLng> points) {
        // The Throwable catch keeps a failed bounds build or camera move from ending the screen.
        // 50 is the padding kept between the fitted points and the map edge.
        if (aMap != null) {
            try {
                LatLngBounds bounds = buildBounds(points);
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The box grows to include each point in turn. For example, points (30, 120) and (31, 121)
     * give a south-west corner of (30, 120) and a north-east corner of (31, 121).
     */
    private LatLngBounds buildBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }


    @Override
    protected void onDestroy() {
        // 在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }
}
