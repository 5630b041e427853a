/*
 * Handles the push service's custom-message broadcast: it parses the message text with Gson into a
 * PushMess, stamps it with the local receive time, saves it in the app's database, then posts a
 * notification built from its fields.
 */
package com.galmera.modicustomer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.galmera.common.util.DateUtil;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.PushMess;
import com.galmera.modicustomer.util.DialogUtil;
import com.galmera.modicustomer.util.JsonUtil;

/**
 * 推送的自定义消息：存入本地消息表并通知
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast delivered here is ignored.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            PushMess mess = JsonUtil.fromJson(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), PushMess.class);
            // The stamp is set before saving so the stored row carries the arrival time.
            mess.setTime(DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd:HH-mm"));
            MyApplication.getDb().save(mess);
            DialogUtil.showNotification(context, mess.getMessageSecondDescription(), mess.getMessageName());
        }
    }
}
