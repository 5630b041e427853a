/*
 * Base screen for the app's activities. onCreate stores the activity itself in context, so
 * subclasses must call super.onCreate before using that field. It adds short and long toast
 * helpers that take either text or a string resource id. It also adds helpers that set the title
 * text and make the back view finish the activity. Those helpers look up R.id.text_title and
 * R.id.back and do nothing when the layout lacks them, so they must run after setContentView.
 */
package com.galmera.modicustomer.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galmera.modicustomer.R;

/**
 * 视图父类
 * 
 */
public class BaseActivity extends FragmentActivity {

	protected Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	protected void showToast(String text) {
		Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show();
	}

	protected void showToastById(int id) {
		Toast.makeText(BaseActivity.this, getString(id), Toast.LENGTH_SHORT).show();
	}

	protected void showLongToastById(int id) {
		Toast.makeText(BaseActivity.this, getString(id), Toast.LENGTH_LONG).show();
	}

	protected void showLongToast(String text) {
		Toast.makeText(BaseActivity.this, text, Toast.LENGTH_LONG).show();
	}

	protected final void setTitleById(int id) {
		TextView view = (TextView) findViewById(R.id.text_title);
		if (view != null) {
			view.setText(id);
		}
	}

	protected final void setTitleText(String s) {
		TextView view = (TextView) findViewById(R.id.text_title);
		if (view != null) {
			view.setText(s);
		}
	}

	protected final void bindBackButton() {
		View view = findViewById(R.id.back);
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
}
