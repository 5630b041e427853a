/*
 * Shows the personal settings screen, where one shared click listener sends each row to a web page
 * built by openWebPage, to the legal document list, or to logout. Logout clears the session and
 * local data, returns result code 555 to the calling screen and closes it.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.PushMess;
import com.galmera.modicustomer.util.ContactRecord;
import com.galmera.modicustomer.util.PrefUtil;

import io.rong.imkit.RongIM;

/**
 * 个人设置的界面
 */
public class PersonalSetActivity extends BaseActivity {
    /**
     * One listener serves all six rows, so a new row needs both a registration in initViews and a
     * case here.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_acc_safe://账户安全
                    // The string resource is used both as the page title and as the name value
                    // passed to the web screen.
                    openWebPage(getString(R.string.account_safe));
                    break;
                case R.id.view_tra_safe://行程安全
                    openWebPage(getString(R.string.travel_safe));
                    break;
                case R.id.view_cus_use://用户须知
                    openWebPage(getString(R.string.customer_use));
                    break;
                case R.id.view_law://法律文件
                    Intent lawIntent = new Intent(context, LawListActivity.class);
                    startActivity(lawIntent);
                    break;
                case R.id.view_about://关于
                    openWebPage(getString(R.string.about_modi));
                    break;
                case R.id.view_out_login:
                    // The result is set before finish(), so the caller receives 555 when this
                    // screen closes. No other path here sets a result.
                    setResult(555);
                    // 退出IM
                    RongIM.getInstance().disconnect();
                    // The stored user, the search history and the "first" value are overwritten
                    // with empty strings.
                    PrefUtil.putString(context, "user", "");
                    PrefUtil.putString(context, "search_his", "");
                    PrefUtil.putString(context, "first", "");
                    // 删除所有发来的消息
                    MyApplication.getDb().deleteAll(PushMess.class);
                    MyApplication.getDb().deleteAll(ContactRecord.class);
                    // The in-memory user is cleared after the database cleanup, so any code that
                    // reads the current user afterwards gets null.
                    MyApplication.setUser(null);
                    // 停止接收推送
                    JPushInterface.stopPush(context);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_set);
        initViews();
    }

    private void initViews() {
        bindBackButton();
        setTitleById(R.string.personal_set);
        findViewById(R.id.view_acc_safe).setOnClickListener(clickListener);
        findViewById(R.id.view_tra_safe).setOnClickListener(clickListener);
        findViewById(R.id.view_cus_use).setOnClickListener(clickListener);
        findViewById(R.id.view_law).setOnClickListener(clickListener);
        findViewById(R.id.view_about).setOnClickListener(clickListener);
        findViewById(R.id.view_out_login).setOnClickListener(clickListener);
    }

    // 打开网页
    private void openWebPage(String name) {
        // Builds the intent for the shared web screen, putting the same name in the title extra
        // and in the name parameter of a fixed page address.
        Intent webIntent = new Intent(context, WebActivity.class);
        webIntent.putExtra("title", name);
        webIntent.putExtra("url", "http://server.example/wap/html/custom/index.html?name=" + name);
        startActivity(webIntent);
    }
}
