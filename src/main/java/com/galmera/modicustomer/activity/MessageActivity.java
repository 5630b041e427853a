/*
 * Shows push messages stored in the local database, with one entry per message class in a fixed
 * order. loadMessages reads every stored PushMess, puts classes "1" to "4" into slots 0 to 3 and
 * every other class into slot 4, then drops the slots that stayed empty and hands the rest to the
 * adapter. Tapping an entry opens MessListActivity for that class ID. When that screen returns
 * result code 55, the list is rebuilt from the database.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galmera.common.util.DateUtil;
import com.galmera.common.pull.ILoadingLayout;
import com.galmera.common.pull.PullToRefreshBase;
import com.galmera.common.pull.PullToRefreshListView;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.PushMessFirstAdapter;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.PushMess;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class MessageActivity extends BaseActivity {
	
	private PullToRefreshListView listView;
	private PushMessFirstAdapter adapter;
	
	private int currentPage = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		
		initViews();
	}
	
	private void initViews() {
		bindBackButton();
		setTitleById(R.string.message);
		
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		// Both pull directions are switched off here, so the list is filled by the direct
		// loadMessages calls rather than by gestures.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		
		adapter = new PushMessFirstAdapter(context);
		listView.setAdapter(adapter);
		
		initRefreshLabels();
		
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				currentPage = 1;
				listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_refresh));
				loadMessages(false);
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadMessages(false);
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracting one turns the list position into the adapter index, so the list's
				// first row is taken as not belonging to the adapter.
				PushMess mess = (PushMess) adapter.getItem(position - 1);
				Intent intent = new Intent(context, MessListActivity.class);
				intent.putExtra("id", mess.getMessageClassID());
				// onActivityResult ignores this request code 44 and checks only the result code.
				startActivityForResult(intent, 44);
			}
		});
		
		loadMessages(true);
	}
	
	private void initRefreshLabels() {
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(getString(R.string.pull_down_refresh));
		startLabels.setRefreshingLabel(getString(R.string.pull_down_loading));
		startLabels.setReleaseLabel(getString(R.string.release_refresh));
		
		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(getString(R.string.pull_up_loading));
		endLabels.setRefreshingLabel(getString(R.string.pull_down_loading));
		endLabels.setReleaseLabel(getString(R.string.release_loading));
	}
	
	/**
	 * Saves one sample PushMess of class "2" with a timestamp to the minute; loadMessages would
	 * place it in slot 1.
	 */
	private void addTestMessage() {
		PushMess mess = new PushMess();
		mess.setMessageClassID("2");
		mess.setMessageName("xxxx");
		mess.setMessageSecondDescription("vvvvv");
		mess.setMessageSecondName("cxzc");
		mess.setTime(DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd:HH-mm"));
		MyApplication.getDb().save(mess);
	}
	
	private void loadMessages(boolean isFirst) {
		// A null or empty result goes to the else branch, which clears the adapter so the last
		// deleted message also disappears from the list.
		List<PushMess> listAll = MyApplication.getDb().findAll(PushMess.class);
		if (listAll != null && listAll.size() > 0) {
			// 每个消息类别占一个固定位置，其他类别放在最后
			List<PushMess> listFirst = createPlaceholderList();
			for (int i = 0; i < listAll.size(); i++) {
				PushMess mess = listAll.get(i);
			    // Every stored row needs a non-null class ID, since equals is called on it. Later
			    // rows of a class overwrite earlier ones: rows with classes 3, 7, 1, 9 fill slot 0
			    // with 1, slot 2 with 3 and slot 4 with 9, since 9 replaces 7, giving the final
			    // list 1, 3, 9.
			    if (mess.getMessageClassID().equals("1")) {
			    	listFirst.set(0, mess);
			    } else if (mess.getMessageClassID().equals("2")) {
			    	listFirst.set(1, mess);
			    } else if (mess.getMessageClassID().equals("3")) {
			    	listFirst.set(2, mess);
			    } else if (mess.getMessageClassID().equals("4")) {
			    	listFirst.set(3, mess);
			    } else {
			    	listFirst.set(4, mess);
			   }
			}
			List<PushMess> listFinal = new ArrayList<PushMess>();
			for (int i = 0; i < listFirst.size(); i++) {
				if (listFirst.get(i).getMessageClassID() != null &&
				   !listFirst.get(i).getMessageClassID().equals("")) {
				  listFinal.add(listFirst.get(i));
				}
			}
			adapter.addFirst(listFinal);
		} else {    // 最后一条消息删除后清空列表
			adapter.clear();
		}
	}
	
	private List<PushMess> createPlaceholderList() {
		List<PushMess> list = new ArrayList<PushMess>();
		list.add(new PushMess());
		list.add(new PushMess());
		list.add(new PushMess());
		list.add(new PushMess());
		list.add(new PushMess());
		return list;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code returning 55 triggers a reload.
		if (resultCode == 55) {
			loadMessages(false);
		}
	}
}
