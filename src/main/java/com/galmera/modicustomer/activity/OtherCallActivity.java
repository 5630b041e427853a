/*
 * Sets up the screen for calling a car for someone else: it loads the layout, then wires the back
 * button and sets the title.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;

import com.galmera.modicustomer.R;

/**
 * @Description: 他人叫车
 */
public class OtherCallActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_call);

        setupTitle();
    }

    /**
     * 设置标题
     */
    private void setupTitle() {
        bindBackButton();
        setTitleById(R.string.orther_call);
    }
}
