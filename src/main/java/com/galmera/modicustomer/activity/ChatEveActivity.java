/*
 * A chat-list screen that only sets its layout, a back button and the chat_list title.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;

import com.galmera.modicustomer.R;

public class ChatEveActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_eve);
		
		initView();
	}
	
	private void initView(){
		bindBackButton();
		setTitleById(R.string.chat_list);
	}
	
}
