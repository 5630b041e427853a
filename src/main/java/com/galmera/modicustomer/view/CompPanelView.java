package com.galmera.modicustomer.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.activity.ChatActivity;
import com.galmera.modicustomer.activity.ConfirmPayActivity;
import com.galmera.modicustomer.activity.ModiServerActivity;
import com.galmera.modicustomer.modle.EsDriver;
import com.galmera.modicustomer.util.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Trip-finished panel: the driver strip (the in-trip top layout, titled "trip finished") at the
 * top, and the final fee with a pay button at the bottom. The pay button opens ConfirmPayActivity
 * for the bound driver's order.
 */
public class CompPanelView {
    private Context context;
    private LinearLayout topContainer;
    private LinearLayout bottomContainer;
    private TextView nameText;
    private TextView starText;
    private TextView orderNumText;
    private TextView carNumText;
    private TextView feeText;
    private ImageView headImage;
    private EsDriver driver;
    /** The last fee forwarded; kept so that a later show() displays it again. */
    private String fee;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.t_pay:
                    if (driver != null) {
                        context.startActivity(new Intent(context, ConfirmPayActivity.class).putExtra("order", driver.getDocnum()));
                    }
                    break;
                case R.id.i_mess:
                    if (driver != null) {
                        context.startActivity(new Intent(context, ChatActivity.class).putExtra("order", driver.getDocnum()));
                    }
                    break;
                case R.id.i_phone:
                    if (driver != null && driver.getHackcode() != null && !driver.getHackcode().equals("")) {
                        DialogUtil.dialPhone(context, driver.getHackcode());
                    }
                    break;
                case R.id.t_cantact_service:
                case R.id.t_emerg_help:
                    context.startActivity(new Intent(context, ModiServerActivity.class));
                    break;
            }
        }
    };

    public CompPanelView(Context context, LinearLayout topContainer, LinearLayout bottomContainer) {
        this.context = context;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    /**
     * Must run before bind and forward, since they write into the views assigned here. Each call
     * replaces what both containers held.
     */
    public void show() {
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
        View topView = LayoutInflater.from(this.context).inflate(R.layout.view_moving_top, null);
        ((TextView) topView.findViewById(R.id.t_title)).setText(R.string.route_end);
        nameText = (TextView) topView.findViewById(R.id.t_name);
        starText = (TextView) topView.findViewById(R.id.t_star);
        orderNumText = (TextView) topView.findViewById(R.id.t_order_num);
        carNumText = (TextView) topView.findViewById(R.id.t_car_num);
        headImage = (ImageView) topView.findViewById(R.id.i_head);
        topView.findViewById(R.id.i_mess).setOnClickListener(clickListener);
        topView.findViewById(R.id.i_phone).setOnClickListener(clickListener);
        topView.findViewById(R.id.t_emerg_help).setOnClickListener(clickListener);
        topView.findViewById(R.id.t_cantact_service).setOnClickListener(clickListener);
        topContainer.addView(topView);

        View bottomView = LayoutInflater.from(this.context).inflate(R.layout.popup_pay_now, null);
        feeText = (TextView) bottomView.findViewById(R.id.t_fee);
        showFee();
        bottomView.findViewById(R.id.t_pay).setOnClickListener(clickListener);
        bottomContainer.addView(bottomView);
    }

    /**
     * Must come after show(). A null driver leaves the texts as they were and disables the pay,
     * message and call taps.
     */
    public void bind(EsDriver driver) {
        this.driver = driver;
        if (driver != null) {
            nameText.setText(driver.getHackname());
            orderNumText.setText(driver.getOrdernum() + this.context.getString(R.string.order_));
            carNumText.setText(driver.getCarno());
            starText.setText(driver.getStar());

            if (driver.getHeadimage() != null && !driver.getHeadimage().equals("")) {
                ImageLoader.getInstance().displayImage(driver.getHeadimage(), headImage);
            }
        }
    }

    /**
     * Shows the final fee of the trip (the trip-finished event's fee), as "￥" + text.
     */
    public void forward(String text) {
        fee = text;
        showFee();
    }

    private void showFee() {
        if (feeText != null) {
            feeText.setText("￥" + (fee == null || fee.equals("") ? "--" : fee));
        }
    }
}
