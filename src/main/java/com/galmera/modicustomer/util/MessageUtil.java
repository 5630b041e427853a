/*
 * Cancels an order by sending the order id and the current user's mobile phone through
 * SocketMessages, either after a confirmation dialog or at once.
 */
package com.galmera.modicustomer.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;

public class MessageUtil {

    /**
     * Only the confirm button sends. Cancel, or closing the dialog any other way, sends nothing.
     */
    public static void showCancelOrderDialog(final String orderId, Context context) {
        final Dialog dialog = new Dialog(context);
        DialogUtil.showCenteredDialog(dialog, R.layout.dialog_cancle_order);
        dialog.findViewById(R.id.cancle).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        dialog.findViewById(R.id.confirm).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        SocketMessages.sendCancelOrder(orderId,
                                MyApplication.getCurrentUser().getMobilePhone());
                    }
                });
    }

    /**
     * 取消订单（已在确认页确认过，直接发送）
     */
    public static void cancelOrder(String orderId, Context context) {
        // Sends without a dialog. It needs a current user, since that user's phone number is read
        // here.
        SocketMessages.sendCancelOrder(orderId, MyApplication.getCurrentUser().getMobilePhone());
    }
}
