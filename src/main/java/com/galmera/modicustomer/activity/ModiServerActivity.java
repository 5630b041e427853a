/*
 * Service page listing four common problems. One shared click listener maps each row's view ID to
 * its own string resource. openProblemPage then opens WebActivity with a fixed title and a web
 * page URL whose name query parameter is that string.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galmera.modicustomer.R;

/**
 * 服务页面
 */
public class ModiServerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modi_server);

		initViews();
	}

	private void initViews() {
		bindBackButton();
		setTitleById(R.string.main_menu_3);

		findViewById(R.id.view_problem_1).setOnClickListener(problemClickListener);
		findViewById(R.id.view_problem_2).setOnClickListener(problemClickListener);
		findViewById(R.id.view_problem_3).setOnClickListener(problemClickListener);
		findViewById(R.id.view_problem_4).setOnClickListener(problemClickListener);
	}

	private View.OnClickListener problemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A view ID matching none of the four rows does nothing. Each case differs only in the
			// string resource passed on.
			switch (v.getId()) {
			case R.id.view_problem_1: {
				openProblemPage(getString(R.string.server_problem_1));
			}
			break;

			case R.id.view_problem_2: {
				openProblemPage(getString(R.string.server_problem_2));
			}
			break;

			case R.id.view_problem_3: {
				openProblemPage(getString(R.string.server_problem_3));
			}
			break;

			case R.id.view_problem_4: {
				openProblemPage(getString(R.string.server_problem_4));
			}
			break;
			}
		}
	};

	/**
	 * WebActivity reads the "title" and "url" extras. The problem name is appended to the query
	 * string exactly as the resource holds it.
	 */
	private void openProblemPage(String name) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("title", getString(R.string.problem_solve));
		intent.putExtra("url", "http://service.example/wap/html/custom/index.html?name=" + name);
		startActivity(intent);
	}
}
