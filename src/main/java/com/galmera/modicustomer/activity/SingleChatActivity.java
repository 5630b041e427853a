/*
 * Shows the single chat screen by inflating its layout, setting the title from a string resource
 * and wiring the back button.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;

import com.galmera.modicustomer.R;

/**
 * 单聊
 *
 *
 */
public class SingleChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signle_chat);
        setTitleById(R.string.chat_p);
        bindBackButton();
    }
}
