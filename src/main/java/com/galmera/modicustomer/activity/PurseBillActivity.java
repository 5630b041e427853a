/*
 * Shows the wallet transaction list, with pull-down refresh and pull-up paging. The page field
 * drives both gestures: pull-down resets it to 1, each successful response advances it by one, and
 * loadBills sends it with a fixed page size of 15. A response that is empty or shorter than 15
 * rows switches the footer's release label to a no-more-data text, and pull-down restores it.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.galmera.common.pull.ILoadingLayout;
import com.galmera.common.pull.PullToRefreshBase;
import com.galmera.common.pull.PullToRefreshListView;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.PurseBillAdapter;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.PurseBill;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.JsonUtil;

import java.util.List;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;

/**
 * 钱包账单的界面
 */
public class PurseBillActivity extends BaseActivity {
    private PullToRefreshListView refreshListView;// 账单的列表
    private PurseBillAdapter adapter;// 账单的适配器
    /**
     * Next page to request, starting at 1. It is shared by the two refresh callbacks and the
     * response handler.
     */
    private int page = 1;// 请求的页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purse_bill);
        initViews();
    }

    private void initViews() {
        bindBackButton();
        setTitleById(R.string.purse_bill);
        TextView moneyText = (TextView) findViewById(R.id.t_purse_money);
        // When the cached amount is null or empty, the text view is left untouched.
        if (MyApplication.getCurrentUser().getAmount() != null && !MyApplication.getCurrentUser().getAmount().equals("")) {
            moneyText.setText(MyApplication.getCurrentUser().getAmount());
        }
        refreshListView = (PullToRefreshListView) findViewById(R.id.listview);
        // BOTH turns on the header (refresh) and footer (load more) gestures handled by the
        // listener below.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new PurseBillAdapter(context);
        refreshListView.setAdapter(adapter);
        setRefreshLabels();
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // Resets the footer label that a short page may have set to no-more-data, so
                // paging is offered again after a refresh.
                refreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_refresh));
                loadBills(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadBills(false);
            }
        });
        // Only this first load shows the progress indicator; the refresh gestures pass false.
        loadBills(true);
    }

    private void setRefreshLabels() {
        ILoadingLayout headerLayout = refreshListView.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(getString(R.string.pull_down_refresh));
        headerLayout.setRefreshingLabel(getString(R.string.pull_down_loading));
        headerLayout.setReleaseLabel(getString(R.string.release_refresh));
        ILoadingLayout footerLayout = refreshListView.getLoadingLayoutProxy(false, true);
        footerLayout.setPullLabel(getString(R.string.pull_up_loading));
        footerLayout.setRefreshingLabel(getString(R.string.pull_down_loading));
        footerLayout.setReleaseLabel(getString(R.string.release_loading));
    }

    /**
     * 加载账单数据
     *
     * @param isShowProgress 是否显示进度条
     */
    private void loadBills(final boolean isShowProgress) {
        HttpUtil http = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone", MyApplication.getCurrentUser().getMobilePhone());
        params.put("ClientType", "1002");
        params.put("Page", page + "");
        // Must stay equal to the 15 that onSuccess compares the result size against to detect the
        // last page.
        params.put("Rows", "15");
        http.postApiWithAuth(isShowProgress, R.string.loading, "api/ocvm/transactionnotes", params, new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                // Called first in both callbacks, so the pull spinner stops whatever the outcome.
                refreshListView.onRefreshComplete();
                List<PurseBill> billNews = JsonUtil.parseList((JSONArray) t, PurseBill.class);
                if (billNews != null && billNews.size() > 0) {
                    // Page 1 results go to addFirst and later pages to addMore. Example: the first
                    // load returns 15 rows and page becomes 2. A pull-up then returns 7 rows,
                    // which are appended; the footer shows no more data and page becomes 3.
                    if (page == 1) {
                        adapter.addFirst(billNews);
                    } else {
                        adapter.addMore(billNews);
                    }
                    if (billNews.size() < 15) {
                        refreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                                getString(R.string.no_more_data));
                    }
                } else {
                    refreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                            getString(R.string.no_more_data));
                }
                // Advances even when the result was empty, so the next pull-up asks for the
                // following page.
                page++;
            }

            @Override
            public void onFailure(String strMsg) {
                refreshListView.onRefreshComplete();
            }
        });
    }
}
