package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.amap.api.maps.MapView;
import com.galmera.modicustomer.R;

/**
 * 主页：地图与预约叫车面板
 */
public class MainActivity extends BaseActivity {

    private MapView mapView;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        topContainer = (LinearLayout) findViewById(R.id.view_top);
        bottomContainer = (LinearLayout) findViewById(R.id.v_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
