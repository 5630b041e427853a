/*
 * Collects a phone number and an agreement toggle, and asks the server for a verification code
 * only while the toggle is on. The shared agreed flag gates the next button: clickListener flips
 * it and recolors the button, and onNextClicked runs only while it is true. A successful code
 * request opens VerifyActivity with the number. When that screen returns result code 88, this one
 * reports 666 to its own caller and closes.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.common.util.DateUtil;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.Md5Util;

import net.tsz.afinal.http.AjaxParams;

public class RegisterActivity extends BaseActivity {

    private EditText phoneInput;
    private ImageView chooseImage;
    private TextView codeButton, nextButton;
    /**
     * Starts false, so the next button does nothing until the agreement image has been tapped
     * once.
     */
    private boolean agreed = false;

    /**
     * One listener, dispatched by view id, serves the agreement link, the agreement image and the
     * next button.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.t_law:
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", getString(R.string.law_secret));
                    intent.putExtra("url", "http://www.rideapp.example/wap/html/custom/index.html?name=" + getString(R.string.law_secret));
                    startActivity(intent);
                    break;
                case R.id.i_choose:
                    // Each tap flips the flag; grey #999999 shows next as disabled and dark
                    // #151515 as enabled. The color only mirrors the flag, and the check on agreed
                    // under t_next is what actually blocks the request.
                    if (agreed) {
                        agreed = false;
                        chooseImage.setImageResource(R.drawable.appo_not_agr);
                        nextButton.setBackgroundColor(Color.parseColor("#999999"));
                    } else {
                        agreed = true;
                        chooseImage.setImageResource(R.drawable.appo_agr);
                        nextButton.setBackgroundColor(Color.parseColor("#151515"));
                    }
                    break;
                case R.id.t_next:
                    if (agreed) {
                        onNextClicked();
                    }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
    }

    private void initViews() {
        bindBackButton();
        findViewById(R.id.t_law).setOnClickListener(clickListener);
        phoneInput = (EditText) findViewById(R.id.e_phone);
        chooseImage = (ImageView) findViewById(R.id.i_choose);
        codeButton = (TextView) findViewById(R.id.t_code);
        nextButton = (TextView) findViewById(R.id.t_next);
        nextButton.setOnClickListener(clickListener);
        codeButton.setOnClickListener(clickListener);
        chooseImage.setOnClickListener(clickListener);
    }

    private void onNextClicked() {
        final String phone = phoneInput.getText().toString();
        // Only an empty field is rejected here; the number's format is not checked on this screen.
        if (phone.equals("")) {
            showToastById(R.string.input_phone_number);
            return;
        }
        requestVerifyCode(phone);
    }


    private void requestVerifyCode(final String phone) {
        HttpUtil httpUtil = new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("MobilePhone", phone);
        // The signature joins the device's current date as yyyyMMdd, the phone number and a fixed
        // suffix, then MD5-hashes the result, so its value changes with each calendar day.
        String code = DateUtil.format(System.currentTimeMillis(), "yyyyMMdd") + phone + "REQUEST_SIGN_KEY_PLACEHOLDER";
        params.put("ReqCode", Md5Util.md5(code));
        httpUtil.postApi(true, R.string.loading, "api/ocrd/validcode", params, new HttpCallback() {
            @Override
            public void onSuccess(Object res) {
                Intent intent = new Intent(context, VerifyActivity.class);
                intent.putExtra("phone", phone);
                // Request code 234 is not checked on return; onActivityResult looks only at the
                // result code.
                startActivityForResult(intent, 234);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the user backing out of VerifyActivity, leaves this screen
        // open.
        if (resultCode == 88) {
            setResult(666);
            finish();
        }
    }
}
