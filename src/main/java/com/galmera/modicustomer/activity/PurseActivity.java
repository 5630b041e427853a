/*
 * Shows the wallet: nickname or phone, avatar, balance, and entries for recharge, bill history and
 * deposit. The balance is first drawn from the cached current user and then refreshed from the
 * server on each onResume, which also writes the new amount back into the cached user. The deposit
 * entry branches on the cached deposit amount. With no deposit it opens deposit payment; otherwise
 * it asks the server for breach orders and opens either the deposit refund screen or a dialog that
 * leads to paying the breach amount.
 */
package com.galmera.modicustomer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galmera.common.view.CircularImage;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.BreakData;
import com.galmera.modicustomer.modle.User;
import com.galmera.modicustomer.util.DialogUtil;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.JsonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包的界面
 */
public class PurseActivity extends BaseActivity {
    /**
     * Written by initViews, by the loadBalance callback and by onActivityResult.
     */
    TextView balanceText;// 余额
    private TextView depositText;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.t_recharge://充值
                    // Request code 111 is what onActivityResult checks before it redraws the
                    // balance after a recharge.
                    startActivityForResult(new Intent(context, RechargeActivity.class), 111);
                    break;
                case R.id.t_bill://账单
                    startActivity(new Intent(context, PurseBillActivity.class));
                    break;
                case R.id.t_to_de://押金：未交时去交押金，已交时查违约后退押金
                    String deposit = MyApplication.getCurrentUser().getDepositAmount();
                    // Null, empty, or a value that parses to zero (for example "0.00") all count
                    // as no deposit. Any other numeric value goes to the breach check.
                    if (deposit == null || deposit.equals("") || Double.parseDouble(deposit) == 0) {
                        startActivity(new Intent(context, DepositRechargeActivity.class));
                    } else {
                        checkBreakOrder();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purse);
        initViews();
    }

    private void initViews() {
        bindBackButton();
        setTitleById(R.string.my_purse);
        findViewById(R.id.t_recharge).setOnClickListener(clickListener);
        findViewById(R.id.t_bill).setOnClickListener(clickListener);
        findViewById(R.id.t_to_de).setOnClickListener(clickListener);
        TextView phoneText = (TextView) findViewById(R.id.t_phone);
        balanceText = (TextView) findViewById(R.id.t_money);
        depositText = (TextView) findViewById(R.id.t_is_de);
        CircularImage headImageView = (CircularImage) findViewById(R.id.i_head);
        User user = MyApplication.getCurrentUser();
        // 昵称，没有昵称时显示手机号
        if (user.getNickname() != null && !user.getNickname().equals("")) {
            phoneText.setText(user.getNickname());
        } else {
            phoneText.setText(user.getMobilePhone());
        }
        // A missing or empty amount shows "0". onActivityResult repeats the same fallback.
        if (user.getAmount() != null && !user.getAmount().equals("")) {
            balanceText.setText(user.getAmount());
        } else {
            balanceText.setText("0");
        }
        // 头像
        if (user.getPhoto() != null && !user.getPhoto().equals("")) {
            // No image is requested when the photo is null or empty.
            ImageLoader.getInstance().displayImage(user.getPhoto(), headImageView);
        }
    }

    /**
     * 查询违约订单
     */
    private void checkBreakOrder() {
        if (MyApplication.getCurrentUser() != null) {
            HttpUtil http = new HttpUtil(context);
            AjaxParams params = new AjaxParams();
            // The current user's id is sent as CusId.
            params.put("CusId", MyApplication.getCurrentUser().getId());
            http.postApiWithAuth(false, 0, "/api/ocrd/isboContract", params, new HttpCallback() {

                @Override
                public void onSuccess(Object t) {
                    // The response is mapped to BreakData. A null mapping opens the deposit refund
                    // screen, IsWy equal to 1 shows the payment dialog, and any other value does
                    // nothing.
                    BreakData data = JsonUtil.fromJson(t.toString(), BreakData.class);
                    if (data == null) {
                        startActivity(new Intent(context, DepositReturnActivity.class));
                    } else if (data.getIsWy() == 1) {// 有违约订单
                        // The breach amount is turned into text for the dialog, and the order
                        // number is carried along to the payment screen.
                        showBreakOrderDialog((data.getWyAmount() + ""), data.getDocNum());
                    }
                }

                @Override
                public void onFailure(String strMsg) {
                    // 请求失败，不处理
                }
            });
        }
    }

    /**
     * 显示违约订单支付的对话框
     */
    private void showBreakOrderDialog(final String money, final String order) {
        final Dialog dialog = new Dialog(context);
        DialogUtil.showCenteredDialog(dialog, R.layout.dialog_break_order);
        ((TextView) dialog.findViewById(R.id.t_show)).setText(String.format(getString(R.string.break_order_pay), money));
        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirm passes the amount and order number on as the money and order extras.
                Intent intent = new Intent(context, MoneySuppActivity.class);
                intent.putExtra("money", money);
                intent.putExtra("order", order);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs every time the screen comes back, so a recharge or breach payment made elsewhere
        // shows up without restarting this screen.
        loadBalance();
        super.onResume();
    }

    /**
     * 加载用户余额
     */
    private void loadBalance() {
        HttpUtil http = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone", MyApplication.getCurrentUser().getMobilePhone());
        http.postApiWithAuth(false, R.string.loading, "api/ocrd/balance", params, new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                try {
                    JSONArray array = new JSONArray(t.toString());
                    // Only the first element of the returned array is read. Without an Amount key,
                    // the displayed and cached values stay unchanged, and a JSON error is only
                    // printed.
                    JSONObject object = array.getJSONObject(0);
                    if (object.has("Amount")) {
                        balanceText.setText(object.getString("Amount"));
                        // Writing the value back into the cached user lets other screens that read
                        // getAmount, such as the bill screen, show the same figure.
                        MyApplication.getCurrentUser().setAmount(object.getString("Amount"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String strMsg) {
                // 请求失败，不处理
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so any return from request 111 redraws the balance from
        // the cached user. Android delivers this before onResume, and loadBalance then refreshes
        // the value from the server.
        if (requestCode == 111) {
            User user = MyApplication.getCurrentUser();
            if (user.getAmount() != null && !user.getAmount().equals("")) {
                balanceText.setText(user.getAmount());
            } else {
                balanceText.setText("0");
            }
        }
    }
}
