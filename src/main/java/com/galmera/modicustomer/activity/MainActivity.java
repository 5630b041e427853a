package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.User;

/**
 * 主页：地图、菜单与预约叫车面板
 */
public class MainActivity extends BaseActivity {

    private MapView mapView;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    private View menuPanel;
    private TextView userNameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        topContainer = (LinearLayout) findViewById(R.id.view_top);
        bottomContainer = (LinearLayout) findViewById(R.id.v_bottom);
        menuPanel = findViewById(R.id.view_menu_show);
        userNameText = (TextView) findViewById(R.id.t_title_name);
        findViewById(R.id.view_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPanel.setVisibility(menuPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.v_to_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getCurrentUser() == null) {
                    startActivityForResult(new Intent(context, RegisterActivity.class), 345);
                } else {
                    startActivity(new Intent(context, SetActivity.class));
                }
            }
        });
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

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        showUser();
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
