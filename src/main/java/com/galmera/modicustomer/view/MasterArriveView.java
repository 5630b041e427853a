/*
 * Shows the driver-arrived screen. The top container holds driver details with message and call
 * icons; the bottom one holds cancel, customer service, route share and emergency help. show
 * inflates fresh layouts and keeps their text and image views, and bind then fills them from an
 * EsDriver, so bind works only after show. One shared click listener routes each tap by view id.
 * Order actions use the bound driver's docnum, the call uses its hackcode, and the remaining
 * actions go to the MasterArriveListener.
 */
package com.galmera.modicustomer.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.modle.EsDriver;
import com.galmera.modicustomer.util.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MasterArriveView {
    private Context context;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    private TextView nameText;
    private TextView starText;
    private TextView orderNumText;
    private TextView carNumText;
    private TextView carNameText;
    private ImageView headImage;
    private MasterArriveListener listener;
    /**
     * The driver last passed to bind. It is null until then, and while it is null, message, cancel
     * and call taps do nothing.
     */
    private EsDriver driver;
    /**
     * Shared by every clickable view created in show; the view id picks the action.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.i_mess:
                    // 信息
                    if (driver != null) {
                        listener.onMessageDriver(driver.getDocnum());
                    }
                    break;
                case R.id.t_cancle_order:
                    if (driver != null) {
                        listener.onCancelOrder(driver.getDocnum());
                    }
                    break;
                case R.id.i_phone:
                    // Dials only when a non-empty hackcode is present, through
                    // DialogUtil.dialPhone. No listener call is made for this tap.
                    if (driver != null && driver.getHackcode() != null && !driver.getHackcode().equals("")) {
                        DialogUtil.dialPhone(context, driver.getHackcode());
                    }
                    break;
                // These three actions need no driver and reach the listener even before bind.
                case R.id.t_cantact_service:
                    listener.onContactService();
                    break;
                case R.id.t_route_share:
                    listener.onRouteShare();
                    break;
                case R.id.t_emerg_help:
                    listener.onEmergencyHelp();
                    break;
            }
        }
    };


    public MasterArriveView(Context context, LinearLayout topContainer, LinearLayout bottomContainer) {
        this.context = context;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    public void show() {
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
        // Each call inflates new views, so the text fields below always point to the latest
        // layout. Any earlier bind must be repeated to fill them.
        View topView = LayoutInflater.from(this.context).inflate(R.layout.view_master_arrive_top, null);
        nameText = (TextView) topView.findViewById(R.id.t_name);
        starText = (TextView) topView.findViewById(R.id.t_star);
        orderNumText = (TextView) topView.findViewById(R.id.t_order_num);
        carNumText = (TextView) topView.findViewById(R.id.t_car_num);
        carNameText = (TextView) topView.findViewById(R.id.t_car_name);
        headImage = (ImageView) topView.findViewById(R.id.i_head);
        topView.findViewById(R.id.i_mess).setOnClickListener(clickListener);
        topView.findViewById(R.id.i_phone).setOnClickListener(clickListener);
        topContainer.addView(topView);

        View bottomView = LayoutInflater.from(this.context).inflate(R.layout.view_master_arrive_bottom, null);
        bottomView.findViewById(R.id.t_cancle_order).setOnClickListener(clickListener);
        bottomView.findViewById(R.id.t_cantact_service).setOnClickListener(clickListener);
        bottomView.findViewById(R.id.t_route_share).setOnClickListener(clickListener);
        bottomView.findViewById(R.id.t_emerg_help).setOnClickListener(clickListener);
        bottomContainer.addView(bottomView);
    }

    public void bind(EsDriver driver) {
        this.driver = driver;
        if (driver != null) {
            nameText.setText(driver.getHackname());
            // The order count is followed by the order_ string resource, for example 12 followed
            // by that suffix.
            orderNumText.setText(driver.getOrdernum() + this.context.getString(R.string.order_));
            carNumText.setText(driver.getCarno());
            carNameText.setText(driver.getCarinfo());
            starText.setText(driver.getStar());

            // The image is loaded only for a non-empty URL; otherwise the layout's own head image
            // stays.
            if (driver.getHeadimage() != null && !driver.getHeadimage().equals("")) {
                ImageLoader.getInstance().displayImage(driver.getHeadimage(), headImage);
            }
        }
    }

    public void setListener(MasterArriveListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the actions chosen on this screen. The order-related callbacks get the bound
     * driver's docnum.
     */
    public interface MasterArriveListener {
        void onCallDriver(String driverNum);

        void onCancelOrder(String orderNum);

        void onMessageDriver(String orderNum);

        void onContactService();

        void onRouteShare();

        void onEmergencyHelp();
    }
}
