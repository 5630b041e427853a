/*
 * Lets the user choose how to withdraw an amount for an order, both passed in the intent, between
 * two methods, then opens AliGetActivity or BankGetActivity with the same money and order extras.
 * A result code of 44 from that next screen closes this one too.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.modicustomer.R;

public class GetBreakMoneyActivity extends BaseActivity{

    //支付方式  1 支付宝    2 银行卡
    private int payType =1;

    /**
     * The tapped option's icon gets pay_select and the other pay_not_select, so one always looks
     * selected and matches payType.
     */
    private ImageView aliIcon,yinlianIcon;

    /**
     * Amount and order id are passed through unchanged to the next screen.
     */
    private String money;

    private String order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_break_money);
        bindBackButton();
        setTitleById(R.string.get_break_money);

        aliIcon= (ImageView) findViewById(R.id.i_ali);
        yinlianIcon= (ImageView) findViewById(R.id.i_yinlian);
        findViewById(R.id.view_ali).setOnClickListener(clickListener);
        findViewById(R.id.view_yinlian).setOnClickListener(clickListener);
        findViewById(R.id.t_recharge).setOnClickListener(clickListener);
        money = getIntent().getStringExtra("money");
        order = getIntent().getStringExtra("order");
        ((TextView)findViewById(R.id.t_money)).setText("￥"+money);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.view_ali:
                    payType =1;
                    yinlianIcon.setImageResource(R.drawable.pay_not_select);
                    aliIcon.setImageResource(R.drawable.pay_select);
                    break;
                case R.id.view_yinlian:
                    payType =2;
                    aliIcon.setImageResource(R.drawable.pay_not_select);
                    yinlianIcon.setImageResource(R.drawable.pay_select);
                    break;
                case R.id.t_recharge:
                    Intent next = new Intent();
                    // Any payType other than 1 goes to the bank screen.
                    if (payType ==1){
                        next.setClass(context, AliGetActivity.class);
                    }else {
                        next.setClass(context, BankGetActivity.class);
                    }
                    next.putExtra("money",money);
                    next.putExtra("order",order);
                    // Request code 2 is not checked on return; onActivityResult only looks at the
                    // result code.
                    startActivityForResult(next,2);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 44 closes this screen; any other result, including back, leaves it
        // open.
        if (resultCode == 44) {
            finish();
        }
    }
}
