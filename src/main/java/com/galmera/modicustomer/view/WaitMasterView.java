/*
 * Shows the waiting-for-driver screen. The top container holds driver details with message and
 * call icons; the bottom one holds cancel and customer service buttons. show inflates fresh
 * layouts and keeps their text and image views; bind fills them afterwards from an EsDriver, so it
 * works only once show has run. A single click listener picks the action by view id. Call dials
 * the driver's hackcode, message and cancel go to the WaitMasterListener with the driver's docnum,
 * and customer service opens ModiServerActivity directly.
 */
package com.galmera.modicustomer.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.activity.ModiServerActivity;
import com.galmera.modicustomer.modle.EsDriver;
import com.galmera.modicustomer.util.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WaitMasterView {
    private Context context;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    private TextView nameText;
    private TextView starText;
    private TextView orderNumText;
    private TextView carNumText;
    private TextView carNameText;
    private ImageView headImage;
    private WaitMasterListener listener;
    /**
     * The last driver given to bind. It stays null until then, or is set back to null by
     * bind(null), and while null it disables call, message and cancel taps.
     */
    private EsDriver driver;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.i_phone:
                    // 呼叫司机
                    if (driver != null && driver.getHackcode() != null && !driver.getHackcode().equals("")) {
                        DialogUtil.dialPhone(context, driver.getHackcode());
                    }
                    break;
                case R.id.i_mess:
                    // 信息
                    // Until a driver is bound, a message or cancel tap does nothing.
                    if (listener != null && driver != null) {
                        listener.onMessageDriver(driver.getDocnum());
                    }
                    break;
                case R.id.t_cancle_order:
                    if (listener != null && driver != null) {
                        listener.onCancelOrder(driver.getDocnum());
                    }
                    break;
                // Needs neither a driver nor a listener, so it works right after show.
                case R.id.t_cantact_service:
                    context.startActivity(new Intent(context,ModiServerActivity.class));
                    break;
            }
        }
    };

    public WaitMasterView(Context context, LinearLayout topContainer, LinearLayout bottomContainer) {
        this.context = context;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    public void show() {
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
        // Each call creates fresh views, so a bind made before this must be repeated to fill the
        // new fields.
        View topView = LayoutInflater.from(this.context).inflate(R.layout.view_wait_master, null);
        nameText = (TextView) topView.findViewById(R.id.t_name);
        starText = (TextView) topView.findViewById(R.id.t_star);
        orderNumText = (TextView) topView.findViewById(R.id.t_order_num);
        carNumText = (TextView) topView.findViewById(R.id.t_car_num);
        carNameText = (TextView) topView.findViewById(R.id.t_car_name);
        headImage = (ImageView) topView.findViewById(R.id.i_head);
        topView.findViewById(R.id.i_mess).setOnClickListener(clickListener);
        topView.findViewById(R.id.i_phone).setOnClickListener(clickListener);
        topContainer.addView(topView);

        View bottomView = LayoutInflater.from(this.context)
                .inflate(R.layout.view_wait_master_bottom, null);
        bottomView.findViewById(R.id.t_cancle_order).setOnClickListener(clickListener);
        bottomView.findViewById(R.id.t_cantact_service).setOnClickListener(clickListener);
        bottomContainer.addView(bottomView);
    }

    public void setListener(WaitMasterListener listener) {
        this.listener = listener;
    }

    public void bind(EsDriver driver) {
        this.driver = driver;
        // A null driver only logs, and the fields keep whatever they showed before.
        if (driver == null) {
            Log.e("kkkk","kkk");
        } else {
            nameText.setText(driver.getHackname());
            // The order count is followed by the order_ string resource.
            orderNumText.setText(driver.getOrdernum() + this.context.getString(R.string.order_));
            carNumText.setText(driver.getCarno());
            carNameText.setText(driver.getCarinfo());
            starText.setText(driver.getStar());

            // Only a non-empty URL is loaded; otherwise the layout's default head image stays.
            if (driver.getHeadimage() != null && !driver.getHeadimage().equals("")) {
                ImageLoader.getInstance().displayImage(driver.getHeadimage(), headImage);
            }
        }
    }

    /**
     * Implemented by the screen's owner. The message and cancel callbacks receive the bound
     * driver's docnum.
     */
    public interface WaitMasterListener {
        void onCallDriver(String driverNumber);

        void onCancelOrder(String orderNum);

        void onMessageDriver(String orderNum);

        void onContactService();
    }
}
