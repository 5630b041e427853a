/*
 * Lists the user's trips ten at a time in a pull-to-refresh list and routes a tapped trip by its
 * status: to the track screen, to a balance check that can lead to payment, or to
 * GetBreakMoneyActivity. The page field is shared state: pulling down or calling refresh resets it
 * to 1, and each successful load advances it. Payment runs payBalance, then showPayPopup, then
 * WeChat, Alipay or UnionPay, with the amount carried in cents throughout. The static instance
 * points at the live activity between onCreate and onDestroy, so refresh can be reached through
 * it.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmera.common.util.DateUtil;
import com.galmera.common.pull.LoadingLayout;
import com.galmera.common.pull.PullToRefreshBase;
import com.galmera.common.pull.PullToRefreshListView;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.MyRouteAdapter;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.MyRoute;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.JsonUtil;
import com.galmera.modicustomer.util.PayHelper;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.List;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 我的行程
 */
public class MyRouteActivity extends BaseActivity {
    private PullToRefreshListView listView;
    private MyRouteAdapter adapter;
    /**
     * The next page to request. It starts at 1, goes back to 1 on pull-down or refresh, and goes
     * up by one after every successful load, empty results included.
     */
    private int page = 1;
    private int payType = 1 ; //1微信 2支付宝 3银联
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no trip list screen exists.
     */
    public static MyRouteActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_route);

        instance = this;

        initListView();
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        bindBackButton();
        setTitleById(R.string.my_route);

        listView = (PullToRefreshListView) findViewById(R.id.listview);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which fetches the next
        // page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new MyRouteAdapter(context);
        listView.setAdapter(adapter);
        setupLabels();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // Pull-down restores the footer's release label, which loadOrders may have
                // switched to the no-more-data text after a short page.
                listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_loading));
                loadOrders(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the current page, which the previous successful load already
                // advanced.
                loadOrders(false);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is one less than the list position, so the first trip, at
                // position 1, is adapter item 0.
                MyRoute myRoute = (MyRoute) adapter.getItem(position - 1);
                // Status "5" opens the track screen with the whole route, and status "4" asks for
                // the balance. Any other status opens GetBreakMoneyActivity only when IsWy is "1"
                // and OCRDStatusProcess is "0".
                if (myRoute.getStatusNum().equals("5")) {
                    startActivity(new Intent(context,MoveLineActivity.class).putExtra("route",myRoute));
                } else if (myRoute.getStatusNum().equals("4")) {
                    // The price text becomes cents by rounding rather than truncating: "0.29"
                    // times 100 is 28.999999999999996 as a double, which rounds to 29.
                    long realPrice = Math.round(Double.parseDouble(myRoute.getRealPrice()) * 100);
                    payBalance(myRoute.getDocNum(), realPrice + "");
                } else{
                    if ("1".equals(myRoute.getIsWy()) && "0".equals(myRoute.getOCRDStatusProcess()))
                        startActivity(new Intent(context, GetBreakMoneyActivity.class).putExtra("order", myRoute.getDocNum())
                                .putExtra("hack", myRoute.getHackId())
                                .putExtra("money", myRoute.getWyAmount()));

                }
            }
        });
        // The first load passes true to show the loading dialog, while pulls and refresh pass
        // false.
        loadOrders(true);
    }

    /**
     * Asks the server what remains to be paid on payNum; amount is the amount in cents, as text.
     */
    private void payBalance(final String payNum , String amount){
        HttpUtil util=new HttpUtil(context);
        AjaxParams params=new AjaxParams();
        params.put("PayNum",payNum);
        params.put("PayAmount",amount);
        params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());
        util.postApiWithAuth(true, R.string.loading, "/api/ocrd/BalancePay", params, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jsonObject=new JSONObject(obj.toString());
                    if(jsonObject.has("PayAmount")){
                        String payAmount=jsonObject.getString("PayAmount");
                        // A remaining amount of exactly "0" ends here with no popup, and a
                        // response without PayAmount does nothing. Any other value is turned into
                        // cents, so "8.30" gives 830, and the original text is kept for display.
                        if(payAmount.equals("0")){
                            return ;
                        }else {
                            int realPrice = (int) Math.round(Double.parseDouble(payAmount) * 100);
                            showPayPopup(payNum, realPrice, payAmount);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error_msg) {

            }
        });
    }

    /**
     * money is in cents for the payment calls; moneyText is only the text shown. payType is reset so
     * WeChat is the default each time the popup opens.
     */
    private void showPayPopup(final String payNum, final int money, String moneyText) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_account_pay, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ImageView iWeixin = (ImageView) view.findViewById(R.id.i_weixin);
        final ImageView iAli = (ImageView) view.findViewById(R.id.i_ali);
        final ImageView iYiLian = (ImageView) view.findViewById(R.id.i_yinlian);
        payType = 1;
        ((TextView) view.findViewById(R.id.t_money)).setText(moneyText);
        view.findViewById(R.id.view_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                // Each choice sets payType and gives its own row the selected icon and the other
                // two rows the unselected icon.
                iWeixin.setImageResource(R.drawable.pay_select);
                iAli.setImageResource(R.drawable.pay_not_select);
                iYiLian.setImageResource(R.drawable.pay_not_select);
            }
        });
        view.findViewById(R.id.view_ali).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                iWeixin.setImageResource(R.drawable.pay_not_select);
                iAli.setImageResource(R.drawable.pay_select);
                iYiLian.setImageResource(R.drawable.pay_not_select);
            }
        });
        view.findViewById(R.id.view_yinlian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 3;
                iWeixin.setImageResource(R.drawable.pay_not_select);
                iAli.setImageResource(R.drawable.pay_not_select);
                iYiLian.setImageResource(R.drawable.pay_select);
            }
        });

        view.findViewById(R.id.t_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Any payType other than 1 or 2 falls through to UnionPay. The popup is dismissed
                 // after the chosen payment has been started.
                 if (payType == 1) {
                     payByWeChat(money, payNum);
                } else if (payType == 2) {
                    // Alipay is handed off to AlipayActivity with type "105", the amount in cents
                    // as text, and the order number.
                    Intent in = new Intent(context, AlipayActivity.class);
                    in.putExtra("type", "105");
                    in.putExtra("money", money + "");
                    in.putExtra("order", payNum);
                    startActivity(in);
                } else {
                    payByUnionPay(money, payNum);
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    //微信支付
    private void payByWeChat(final int money, String orderNum){
        AjaxParams params = new AjaxParams();
        // The server registers the payment and returns its own PayNum, which is the number
        // PayHelper then uses to start the WeChat payment.
        params.put("ClientType", "1002");
        params.put("Type", "105");
        params.put("PayNum", orderNum);
        params.put("PayAmount", money + "");
        params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());

        new HttpUtil(context).postApiWithAuth(true, R.string.loading, "/api/paytn/AddWeChatPayLog", params, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    String payNum = jsonObject.getString("PayNum");
                    new PayHelper().pay(context, payNum, money, getString(R.string.order_pay));
                } catch (JSONException e) {
                    // A response without PayNum also lands here, because getString throws when the
                    // key is missing, and it is reported as a creation failure.
                    e.printStackTrace();
                    showToastById(R.string.create_fail);
                }
            }

            @Override
            public void onFailure(String error_msg) {
                showToast(error_msg);
            }
        });
    }


    //银联支付
    private void payByUnionPay(int money, String payNum) {
        AjaxParams params = new AjaxParams();
        params.put("PayAmount", money + "");
        params.put("PayNum", payNum);
        params.put("ClientType", "1002");
        params.put("Type", "105");
        // PayTime is the current device time, formatted from year to second with no separators.
        params.put("PayTime", DateUtil.format(System.currentTimeMillis(), "yyyyMMddHHmmss"));
        params.put("CusCode", MyApplication.getCurrentUser().getMobilePhone());

        new HttpUtil(context).postApiWithAuth(true, R.string.loading, "api/PayTn/TnCode", params, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    if (jsonObject.has("TN")) {
                        // The UnionPay screen opens only when the response carries a TN; otherwise
                        // the user is told that the order was not created.
                        UPPayAssistEx.startPayByJAR(context, PayActivity.class, "", "", jsonObject.getString("TN"), "00");
                    } else {
                        showToastById(R.string.create_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastById(R.string.create_fail);
                }
            }

            @Override
            public void onFailure(String error_msg) {
                // Any failure shows the same creation-failed toast, not the server's message.
                showToastById(R.string.create_fail);
            }
        });
    }

    // 初始化刷新文字
    private void setupLabels() {
        // 修改上拉,下拉的文字
        LoadingLayout loadingLayout = listView.getLoadingLayoutProxy(true, false);
        // The proxy for (true, false) addresses the top pull-down layout and the one for (false,
        // true) the bottom pull-up layout. The bottom release label is later swapped for the
        // no-more-data text.
        loadingLayout.setPullLabel(getString(R.string.pull_down_refresh));
        loadingLayout.setRefreshingLabel(getString(R.string.pull_down_loading));
        loadingLayout.setReleaseLabel(getString(R.string.release_refresh));
        LoadingLayout loadingLayout2 = listView.getLoadingLayoutProxy(false, true);
        loadingLayout2.setPullLabel(getString(R.string.pull_up_loading));
        loadingLayout2.setRefreshingLabel(getString(R.string.pull_down_loading));
        loadingLayout2.setReleaseLabel(getString(R.string.release_loading));
    }

    /**
     * 加载订单列表
     */
    private void loadOrders(boolean shouldShowLoading) {
        HttpUtil util = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone", MyApplication.getCurrentUser().getMobilePhone());
        params.put("Page", page + "");
        params.put("Rows", "10");
        util.postApiWithAuth(shouldShowLoading, R.string.loading, "api/ordr/getlist", params, new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The refresh indicator is stopped in both callbacks, so the list leaves its
                // loading state whatever the outcome.
                listView.onRefreshComplete();
                List<MyRoute> temp = JsonUtil.parseList((JSONArray) obj, MyRoute.class);

                // An empty page shows a toast. A null parse result shows no toast but still gets
                // the no-more-data label.
                if (temp != null && temp.size() == 0) {
                    showToastById(R.string.no_more_data);
                }

                if (temp != null && temp.size() > 0) {
                    if (page == 1) {
                        adapter.addFirst(temp);
                    } else {
                        adapter.addMore(temp);
                    }
                    // A page with fewer than the 10 requested rows marks the end. With 23 trips,
                    // pages 1 and 2 return 10 each and page 3 returns 3, which sets the
                    // no-more-data label.
                    if (temp.size() < 10) {
                        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.no_more_data));
                    }
                } else {
                    listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.no_more_data));
                }
                page++;
            }

            @Override
            public void onFailure(String error_msg) {
                listView.onRefreshComplete();
            }
        });
    }


    /**
     * Reloads from page 1 without the loading dialog, through the same load as a pull-down, but
     * leaves the footer's release label unchanged.
     */
    public void refresh() {
        page = 1;
        loadOrders(false);
    }


    @Override
    protected void onDestroy() {
        // Cleared before the superclass teardown, so instance does not refer to an activity that
        // is being destroyed.
        instance = null;
        super.onDestroy();
    }
}
