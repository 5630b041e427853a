/*
 * Shows two invitation pages, for customers and for drivers, in a ViewPager with tab headers above
 * it. Each page builds an invite URL from the current user's id, nickname and phone, renders it as
 * a QR code with a logo, and wires three share buttons. The URLs are kept in fields so that one
 * shareClickListener can pick the matching URL, logo and texts by button id. Tab taps and page
 * swipes both go through highlightTab, which keeps the header color and indicator in step with the
 * visible page.
 */
package com.galmera.modicustomer.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.common.util.DensityUtil;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.util.QrCodeUtil;
import com.galmera.modicustomer.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {
    private ViewPager viewPager;
    private TextView customerTab, driverTab;
    private View customerIndicator, driverIndicator;
    private MyViewPagerAdapter pagerAdapter;
    /**
     * Filled while the pages are built in initViews and read later by shareClickListener.
     */
    private String customerShareUrl, driverShareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        initViews();
    }

    private void initViews() {
        bindBackButton();
        setTitleById(R.string.tuijian);
        customerTab = (TextView) findViewById(R.id.t_cus);
        driverTab = (TextView) findViewById(R.id.t_driver);
        customerIndicator = findViewById(R.id.v_cus_bottom);
        driverIndicator = findViewById(R.id.v_driver_bottom);
        // highlightTab counts tabs from 1 while the pager counts pages from 0, so tab n shows page
        // n - 1.
        findViewById(R.id.v_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightTab(1);
                viewPager.setCurrentItem(0);
            }
        });
        findViewById(R.id.v_driver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightTab(2);
                viewPager.setCurrentItem(1);
            }
        });
        // highlightTab touches only the tab views, so it can run before viewPager is assigned.
        highlightTab(1);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The customer page must be added first and the driver page second, because tab clicks and
        // onPageSelected assume positions 0 and 1 in that order.
        List<View> pageList = new ArrayList<>();
        pageList.add(createCustomerPage());
        pageList.add(createDriverPage());
        pagerAdapter = new MyViewPagerAdapter(pageList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
    }

    private View createCustomerPage() {
        // Only the nickname is URI-encoded, because it may hold spaces or non-ASCII characters;
        // the id and phone are appended as they are. Both pages send the same InviterType and
        // differ only in the page path.
        customerShareUrl = "http://www.rideapp.example/wap/html/share/passenger_index.html?" +
                "InviterId=" + MyApplication.getCurrentUser().getId() + "&InviterName=" + Uri.encode(MyApplication.getCurrentUser().getNickname()) +
                "&InviterType=1001&InviteesTel=" + MyApplication.getCurrentUser().getMobilePhone();
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_cus, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.i_cus_share);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.modi_logo);
        // The QR bitmap is square, 120 dp on each side converted to pixels by DensityUtil.
        int size = DensityUtil.dp2px(context, 120);
        imageView.setImageBitmap(QrCodeUtil.createQrCode(customerShareUrl, size, size, logo));

        view.findViewById(R.id.v_share_1).setOnClickListener(shareClickListener);
        view.findViewById(R.id.v_share_2).setOnClickListener(shareClickListener);
        view.findViewById(R.id.v_share_3).setOnClickListener(shareClickListener);
        return view;
    }

    private View createDriverPage() {
        driverShareUrl = "http://www.rideapp.example/wap/html/share/driver_index.html?" +
                "InviterId=" + MyApplication.getCurrentUser().getId() + "&InviterName=" + Uri.encode(MyApplication.getCurrentUser().getNickname()) +
                "&InviterType=1001&InviteesTel=" + MyApplication.getCurrentUser().getMobilePhone();
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_driver, null);
        // The driver layout reuses the id i_cus_share for its QR image view.
        ImageView imageView = (ImageView) view.findViewById(R.id.i_cus_share);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.driver_logo);
        int size = DensityUtil.dp2px(context, 120);
        imageView.setImageBitmap(QrCodeUtil.createQrCode(driverShareUrl, size, size, logo));

        view.findViewById(R.id.v_driver_1).setOnClickListener(shareClickListener);
        view.findViewById(R.id.v_driver_2).setOnClickListener(shareClickListener);
        view.findViewById(R.id.v_driver_3).setOnClickListener(shareClickListener);
        return view;
    }

    /**
     * 1 selects the customer tab, and any other value selects the driver tab.
     */
    private void highlightTab(int index) {
        if (index == 1) {
            customerTab.setTextColor(Color.parseColor("#ef7c48"));
            customerIndicator.setVisibility(View.VISIBLE);
            driverTab.setTextColor(Color.parseColor("#666666"));
            driverIndicator.setVisibility(View.INVISIBLE);
        } else {
            driverTab.setTextColor(Color.parseColor("#ef7c48"));
            driverIndicator.setVisibility(View.VISIBLE);
            customerTab.setTextColor(Color.parseColor("#666666"));
            customerIndicator.setVisibility(View.INVISIBLE);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position,
                                   float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            viewPager.setCurrentItem(position);
            // Page 0 maps to tab 1; any other page maps to tab 2.
            if (position == 0) {
                highlightTab(1);
            } else {
                highlightTab(2);
            }
        }
    };

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each of the six ids fixes both a share target and a page: customer buttons send the
            // customer URL, modi_logo and customer texts, and driver buttons send the driver ones.
            switch (v.getId()) {
                case R.id.v_share_1:
                    ShareUtil.shareToWeixin(ShareActivity.this, customerShareUrl, null, R.drawable.modi_logo, getString(R.string.share_cus_title), getString(R.string.share_desc));
                    break;
                case R.id.v_share_2:
                    ShareUtil.shareToWeixinCircle(ShareActivity.this, customerShareUrl, null, R.drawable.modi_logo, getString(R.string.share_cus_title), getString(R.string.share_desc));
                    break;
                case R.id.v_share_3:
                    ShareUtil.shareToQq(ShareActivity.this, customerShareUrl, null, R.drawable.modi_logo, getString(R.string.share_cus_title), getString(R.string.share_desc));
                    break;
                case R.id.v_driver_1:
                    ShareUtil.shareToWeixin(ShareActivity.this, driverShareUrl, null, R.drawable.driver_logo, getString(R.string.share_driver_title), getString(R.string.share_driver));
                    break;
                case R.id.v_driver_2:
                    ShareUtil.shareToWeixinCircle(ShareActivity.this, driverShareUrl, null, R.drawable.driver_logo, getString(R.string.share_driver_title), getString(R.string.share_driver));
                    break;
                case R.id.v_driver_3:
                    ShareUtil.shareToQq(ShareActivity.this, driverShareUrl, null, R.drawable.driver_logo, getString(R.string.share_driver_title), getString(R.string.share_driver));
                    break;
            }
        }
    };

    /**
     * Wraps a fixed list of views built in advance. instantiateItem adds back the same view object
     * that destroyItem removed, and the view itself is the key, so isViewFromObject can compare by
     * identity.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> pages;

        public View getPage(int index) {
            return pages.get(index);
        }

        public MyViewPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view is returned as the key for this position.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
