/*
 * Shows the read-only message history of one order. It uses the same history request and sender
 * mapping as the chat screen, but it has no input, preset phrases or socket connection.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.ChatAdapter;
import com.galmera.modicustomer.modle.ChatInfo;
import com.galmera.modicustomer.modle.ChatMess;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.JsonUtil;
import com.galmera.modicustomer.util.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;

public class ChatMessActivity extends BaseActivity {
	
	private ListView messageList;
	
	private ChatAdapter chatAdapter;
	
	private String orderNum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_mess);
		
		initView();
	}
	
	private void initView(){
		bindBackButton();
		setTitleById(R.string.chat_mess);
		// Order number from the "order" extra; it is null if the extra is absent and is sent as
		// the OrderNum parameter.
		orderNum = getIntent().getStringExtra("order");
		
		messageList = (ListView)findViewById(R.id.listview);
		
		chatAdapter = new ChatAdapter(context);
		messageList.setAdapter(chatAdapter);
	
		loadHistory();
	}
	
	/**
	 * Requests page 1 with 200 rows once at startup. An empty or unparsable result leaves the list
	 * empty, and a failure shows the server message.
	 */
	private void loadHistory(){
		HttpUtil httpUtil = new HttpUtil(context);
		AjaxParams params = new AjaxParams();
		params.put("OrderNum",orderNum);
		params.put("Page", "1");
		params.put("Rows", "200");
		
		httpUtil.postApiWithAuth(false,R.string.loading,"api/ocrd/MsgDetaile",params,new HttpCallback() {
			
			@Override
			public void onSuccess(Object okMessage) {
				JSONArray jsonArray = (JSONArray)okMessage;
				List<ChatMess> chatList = JsonUtil.parseList(jsonArray, ChatMess.class);
				if(chatList != null && chatList.size()>0){
					List<ChatInfo> chatInfoList = new ArrayList<ChatInfo>();
					for(int i=0;i<chatList.size();i++){
						String type;
						// A ToType of "1" becomes display tag "2", and any other value becomes
						// "1", so the two sides of the conversation render differently.
						if(chatList.get(i).getToType().equals("1")){
							type = "2";
						}else{
							type = "1";
						}
						chatInfoList.add(new ChatInfo(type,chatList.get(i).getChatDate(),chatList.get(i).getChatContent()));
					}
					
					chatAdapter.addFirst(chatInfoList);
				}
			}
			
			@Override
			public void onFailure(String failMessage) {
				showToast(failMessage);
}
		});
	}

	/**
	 * Only calls super; this screen keeps no static reference to clear.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
