/*
 * Lets the user top up the wallet by choosing WeChat, Alipay or UnionPay, entering an amount or
 * choosing a preset, and submitting. The submit handler validates the amount, multiplies it by 100
 * and passes it to pay, which branches on payType. For WeChat, a pay log is posted to the backend
 * to get a PayNum, the unified order is posted on a worker thread, and the reply goes through the
 * main-thread handler to sign a PayReq for the SDK. UnionPay fetches a TN from the backend and
 * starts the plugin, and Alipay is handed to AlipayActivity. The balance is reloaded on every
 * onResume and after a successful plugin result.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmera.common.util.DateUtil;
import com.galmera.common.view.NoScrollGridView;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.RechargeAdapter;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.DialogUtil;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpPoster;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.Md5Util;
import com.galmera.modicustomer.util.SignUtil;
import com.galmera.modicustomer.util.WeChatPayXml;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包充值的界面
 */
public class RechargeActivity extends BaseActivity {
    private ImageView weixinIcon;// 微信的图标
    private ImageView aliIcon;// 支付宝的图标
    private ImageView yinlianIcon;// 银联的图标
    private EditText amountEdit;// 支付的金额
    private TextView balanceText;// 余额
    private RechargeAdapter moneyAdapter;// 可选择的金额的适配器
    private IWXAPI wxApi;
    /**
     * Passed as the last argument of UPPayAssistEx.startPayByJAR.
     */
    String payMode = "00";// 银联支付的模式
    /**
     * Set only by the three selector rows and defaults to WeChat. In pay, any value other than 1
     * or 2 goes to UnionPay.
     */
    private int payType = 1;// 支付类型，1 微信支付，2 支付宝支付，3 银联支付
    /**
     * Set in requestWeChatOrder and read by the worker thread when it builds the order XML. The
     * signed client request uses a separate nonce.
     */
    private String nonceStr = "";
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_weixin:// 微信支付
                    // Each selector sets payType and marks exactly one of the three icons as
                    // selected.
                    payType = 1;
                    weixinIcon.setImageResource(R.drawable.pay_select);
                    aliIcon.setImageResource(R.drawable.pay_not_select);
                    yinlianIcon.setImageResource(R.drawable.pay_not_select);
                    break;
                case R.id.view_ali:// 支付宝支付
                    payType = 2;
                    weixinIcon.setImageResource(R.drawable.pay_not_select);
                    aliIcon.setImageResource(R.drawable.pay_select);
                    yinlianIcon.setImageResource(R.drawable.pay_not_select);
                    break;
                case R.id.view_yinlian:// 银联支付
                    payType = 3;
                    weixinIcon.setImageResource(R.drawable.pay_not_select);
                    aliIcon.setImageResource(R.drawable.pay_not_select);
                    yinlianIcon.setImageResource(R.drawable.pay_select);
                    break;
                case R.id.t_recharge://提交
                    String money = amountEdit.getText().toString();
                    // The submit is rejected only when the box is empty and no preset has a
                    // nonzero amount.
                    if (money.equals("") && moneyAdapter.getSelectedMoney() == 0) {
                        showToastById(R.string.input_money_number);
                    } else {
                        int payMoney = 0;
                        if (!money.equals("")) {
                            // Leading zeros are refused, so both "0" and "05" get the not-correct
                            // toast.
                            if (money.startsWith("0")) {
                                showToastById(R.string.money_is_not_co);
                                break;
                            }
                            try {
                                // A non-integer such as "12.5" throws here and lands in the catch,
                                // and values below 10 are refused. Example: "50" passes, and pay
                                // receives 5000.
                                payMoney = Integer.parseInt(money);
                                if (payMoney < 10) {
                                    showToastById(R.string.low_rech);
                                    break;
                                }
                                pay(payMoney * 100);
                            } catch (Exception e) {
                                showToastById(R.string.money_is_not_co);
                            }
                        }
                        // A chosen preset is also scaled by 100; for example, 30 becomes 3000.
                        if (moneyAdapter.getSelectedMoney() != 0) {// 选择的是固定金额
                            pay(moneyAdapter.getSelectedMoney() * 100);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initViews();
    }

    private void initViews() {
        bindBackButton();
        setTitleById(R.string.account_recharge);
        findViewById(R.id.view_weixin).setOnClickListener(clickListener);
        findViewById(R.id.view_ali).setOnClickListener(clickListener);
        findViewById(R.id.view_yinlian).setOnClickListener(clickListener);
        findViewById(R.id.t_recharge).setOnClickListener(clickListener);
        weixinIcon = (ImageView) findViewById(R.id.i_weixin);
        aliIcon = (ImageView) findViewById(R.id.i_ali);
        yinlianIcon = (ImageView) findViewById(R.id.i_yinlian);
        amountEdit = (EditText) findViewById(R.id.e_count);
        balanceText = (TextView) findViewById(R.id.t_money);
        NoScrollGridView moneyGridView = (NoScrollGridView) findViewById(R.id.gridview_money);// 可选择的金额
        moneyAdapter = new RechargeAdapter(context);
        moneyGridView.setAdapter(moneyAdapter);
        moneyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DialogUtil.hideKeyboard(RechargeActivity.this, amountEdit);
                // Picking a preset empties the typed amount, and the text watcher below clears the
                // preset when text is entered, so each input path resets the other.
                amountEdit.setText("");
                moneyAdapter.chooseAt(position);
            }
        });
        amountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!amountEdit.getText().toString().equals("")) {
                    moneyAdapter.clearChoice();
                }
            }
        });
        // Same fallback as the wallet screen: a missing or empty cached amount shows "0".
        if (MyApplication.getCurrentUser().getAmount() != null && !MyApplication.getCurrentUser().getAmount().equals("")) {
            balanceText.setText(MyApplication.getCurrentUser().getAmount());
        } else {
            balanceText.setText("0");
        }
    }

    /**
     * 充值
     *
     * @param money 充值的金额
     */
    private void pay(int money) {
        // The amount arrives in hundredths. Alipay receives it as a string and the other two
        // methods as an int.
        if (payType == 1) {// 微信支付
            payByWeChat(money);
        } else if (payType == 2) {// 支付宝支付
            payByAlipay(money + "");
        } else {// 银联支付
            payByUnionPay(money);
        }
    }

    /**
     * 微信支付
     *
     * @param money 充值金额
     */
    private void payByWeChat(final int money) {
        AjaxParams params = new AjaxParams();
        params.put("ClientType", "1002");
        params.put("Type", "102");
        // PayAmount is the hundredths value, and the same number is later sent as the unified
        // order amount.
        params.put("PayAmount", money + "");
        params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());
        new HttpUtil(context).postApiWithAuth(true, R.string.loading, "/api/paytn/AddWeChatPayLog", params, new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                try {
                    JSONObject object = new JSONObject(t.toString());
                    // The backend's PayNum becomes the order number of the unified order. A
                    // missing key or bad JSON shows the create_fail toast.
                    requestWeChatOrder(object.getString("PayNum"), money);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastById(R.string.create_fail);
                }
            }

            @Override
            public void onFailure(String strMsg) {
                // Unlike the other failures in this screen, the server's message is shown as it
                // is.
                showToast(strMsg);
            }
        });
    }

    /**
     * 从服务器获取银联支付的tn
     *
     * @param money 充值金额
     */
    private void payByUnionPay(int money) {
        AjaxParams params = new AjaxParams();
        params.put("PayAmount", money + "");
        params.put("ClientType", "1002");
        params.put("Type", "102");
        params.put("PayTime", DateUtil.format(System.currentTimeMillis(), "yyyyMMddHHmmss"));
        params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());
        new HttpUtil(context).postApi(true, R.string.loading, "api/PayTn/TnCode", params, new HttpCallback() {

            @Override
            public void onSuccess(Object t) {
                try {
                    JSONObject object = new JSONObject(t.toString());
                    // Without a TN in the reply, the plugin is not started and create_fail is
                    // shown. A failed request shows the same toast.
                    if (object.has("TN")) {
                        UPPayAssistEx.startPayByJAR(context, PayActivity.class, "", "",
                                object.getString("TN"), payMode);
                    } else {
                        showToastById(R.string.create_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastById(R.string.create_fail);
                }
            }

            @Override
            public void onFailure(String strMsg) {
                showToastById(R.string.create_fail);
            }
        });
    }

    /**
     * 显示充值的提示
     *
     * @param money 充值的金额
     */
    private void showNoticePopup(final int money) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_recharge_notice, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        view.findViewById(R.id.i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                payByUnionPay(money);
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.from_bottom));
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
                    // Only the first array element is read. A reply without Amount leaves the
                    // display and cache unchanged, and a parse error is only printed. The cached
                    // amount written here is what PurseActivity shows in its onActivityResult.
                    JSONObject object = array.getJSONObject(0);
                    if (object.has("Amount")) {
                        balanceText.setText(object.getString("Amount"));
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

    /**
     * 请求微信统一下单
     */
    private void requestWeChatOrder(final String orderNo, final int money) {
        nonceStr = Md5Util.generateToken();
        // The blocking XML post runs on a new thread, and its reply goes through handler so that
        // sendWeChatPay runs on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The amount string is the hundredths value, and the body text comes from the
                // rechar string resource.
                String result = HttpPoster.postXml(WeChatPayXml.buildUnifiedOrderXml(context, nonceStr, orderNo, money + "", getString(R.string.rechar)),
                        "https://api.mch.weixin.qq.com/pay/unifiedorder");
                Message message = new Message();
                message.obj = result;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which is the main
     * thread for an activity's field initialisers. Each message's obj carries the order reply
     * string.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sendWeChatPay((String) msg.obj);
        }
    };

    /**
     * 微信支付
     *
     * @param xml 微信统一下单返回的xml数据
     */
    private void sendWeChatPay(String xml) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        // The parsed prepay id is both sent in the request and included in the signature.
        String prepayId = WeChatPayXml.parsePrepayId(xml);
        req.prepayId = prepayId;
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        String nonce = Md5Util.generateToken();
        // Drops the last three digits of the millisecond count, which gives seconds for the SDK
        // timestamp.
        String timeStamp = (System.currentTimeMillis() + "").substring(0, 10);
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce;
        req.timeStamp = timeStamp;
        // The signature covers the nonce, prepay id and timestamp set on the request, so those
        // values must be fixed before this call and left unchanged afterwards.
        req.sign = SignUtil.buildPaySign(nonce, prepayId, timeStamp);
        wxApi.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance whenever the screen resumes, including after returning from the
        // Alipay screen.
        loadBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 支付宝支付
     *
     * @param money 充值金额
     */
    private void payByAlipay(String money) {
        // No result is requested here; the balance reload in onResume is what shows the new
        // amount.
        Intent intent = new Intent(context, AlipayActivity.class);
        intent.putExtra("type", "102");
        intent.putExtra("money", money);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 with data carries a pay_result extra. Only "success" shows the toast and
        // reloads the balance; "fail", "cancel" and any other value are ignored.
        if (requestCode == 10 && data != null) {
            String payResult = data.getExtras().getString("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
                showToastById(R.string.rec_success);
                loadBalance();
            } else if (payResult.equalsIgnoreCase("fail")) {
                // 支付失败，不处理
            } else if (payResult.equalsIgnoreCase("cancel")) {
                // 取消支付，不处理
            }
        }
    }
}
