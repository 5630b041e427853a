/*
 * Shows the in-trip screen. The top container holds driver details with message, call, customer
 * service and emergency help; the bottom one holds a running fee line. show inflates fresh views,
 * reads the fee format string and shows a fee of "0". bind and setFee then update those views, so
 * both depend on show having run. Taps are handled here, not by a listener: message opens
 * ChatActivity for the bound driver's docnum, call dials the driver's hackcode, and service and
 * emergency help both open ModiServerActivity.
 */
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
import com.galmera.modicustomer.activity.ModiServerActivity;
import com.galmera.modicustomer.modle.EsDriver;
import com.galmera.modicustomer.util.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MovingView {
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
    /**
     * The current_fee string, read in show and used as a String.format pattern with one string
     * argument.
     */
    private String feeFormat;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.i_mess:
                    // 信息
                    if (driver != null) {
                        // Passes the docnum under the "order" extra. With no driver bound, the tap
                        // is ignored.
                        context.startActivity(new Intent(context, ChatActivity.class).putExtra("order", driver.getDocnum()));
                    }
                    break;
                case R.id.i_phone:
                    if (driver != null && driver.getHackcode() != null && !driver.getHackcode().equals("")) {
                        DialogUtil.dialPhone(context, driver.getHackcode());
                    }
                    break;
                case R.id.t_cantact_service:
                // Both ids fall through to the same action.
                case R.id.t_emerg_help:
                    // 联系 客服
                    context.startActivity(new Intent(context,ModiServerActivity.class));
                    break;
            }
        }
    };

    public MovingView(Context context, LinearLayout topContainer, LinearLayout bottomContainer) {
        this.context = context;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    public void show() {
        // Loaded before feeText is set up, because the initial fee text below needs it.
        feeFormat = context.getString(R.string.current_fee);
        topContainer.removeAllViews();
        bottomContainer.removeAllViews();
        View topView = LayoutInflater.from(this.context).inflate(R.layout.view_moving_top, null);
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

        View bottomView = LayoutInflater.from(this.context).inflate(R.layout.view_moving_bottom, null);
        feeText = (TextView) bottomView.findViewById(R.id.t_fee);
        // Stays at "0" until setFee reports an amount.
        feeText.setText(String.format(feeFormat, "0"));
        bottomContainer.addView(bottomView);
    }

    /**
     * Reuses feeText and feeFormat from show, so show must run first. The fee is inserted as
     * given, for example "12.5" into the pattern.
     */
    public void setFee(String fee) {
        feeText.setText(String.format(feeFormat, fee));
    }

    public void bind(EsDriver driver) {
        this.driver = driver;
        if (this.driver != null) {
            nameText.setText(this.driver.getHackname());
            // Same text as on the arrived screen: the order count followed by the order_ string
            // resource.
            orderNumText.setText(this.driver.getOrdernum() + this.context.getString(R.string.order_));
            carNumText.setText(this.driver.getCarno());
            starText.setText(this.driver.getStar());

            if (this.driver.getHeadimage() != null && !this.driver.getHeadimage().equals("")) {
                ImageLoader.getInstance().displayImage(this.driver.getHeadimage(), headImage);
            }
        }
    }
}
