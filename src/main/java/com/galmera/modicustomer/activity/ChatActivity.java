/*
 * Shows the chat for one order, passed in the intent extra "order". Opening the screen loads up to
 * 200 earlier messages over HTTP into a ChatAdapter. Each message the user sends, typed or picked
 * from a list of four preset phrases, is added to the list and also sent through SocketMessages.
 * Messages from the other side arrive through addIncomingMessage on the static current instance,
 * which exists only while the screen is alive. An icon switches between the preset-phrase list and
 * the soft keyboard.
 */
package com.galmera.modicustomer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.ChatAdapter;
import com.galmera.modicustomer.adapter.ChatDefaultAdapter;
import com.galmera.modicustomer.modle.ChatDefalutData;
import com.galmera.modicustomer.modle.ChatInfo;
import com.galmera.modicustomer.modle.ChatMess;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.SocketMessages;
import com.galmera.modicustomer.util.JsonUtil;
import com.galmera.modicustomer.util.DialogUtil;
import com.galmera.modicustomer.util.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;

public class ChatActivity extends BaseActivity {
	/**
	 * Set in onCreate and cleared in onDestroy, so code outside this screen can push incoming
	 * messages to the live chat; it is null whenever no chat screen exists.
	 */
	public static ChatActivity current;
	
	private TextView sendButton;
	private ImageView changeImage;
	private EditText contentInput;
	private ListView messageList, defaultList;
	
	private ChatAdapter chatAdapter;
	private ChatDefaultAdapter defaultAdapter;
	
	/**
	 * Order number from the "order" extra; it keys both the history request and every socket send,
	 * and stays null if the extra is missing.
	 */
	private String orderNum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		
		current = this;
		
		initView();
	}
	
	private void initView(){
		bindBackButton();
		
		String title = getIntent().getStringExtra("title");
		orderNum = getIntent().getStringExtra("order");
		if(title!= null){
			setTitleText(title);
		}else{
			setTitleById(R.string.chat);
		}
		
		sendButton = (TextView) findViewById(R.id.t_send);
		changeImage = (ImageView)findViewById(R.id.i_change);
		contentInput = (EditText)findViewById(R.id.e_content);
		messageList = (ListView)findViewById(R.id.listview);
		
		chatAdapter = new ChatAdapter(context);
		messageList.setAdapter(chatAdapter);
		
		findViewById(R.id.i_change).setOnClickListener(clickListener);
		findViewById(R.id.t_send).setOnClickListener(clickListener);
		
		
		defaultList = (ListView)findViewById(R.id.listview_default);
		defaultAdapter = new ChatDefaultAdapter(context);
		defaultList.setAdapter(defaultAdapter);
		
		defaultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// A preset phrase is handled like typed text: it is shown locally and then sent
				// over the socket for this order.
				ChatDefalutData chatData = (ChatDefalutData) defaultAdapter.getItem(position);
				sendText(chatData.getContent());
				SocketMessages.sendChart(orderNum, chatData.getContent());
			}
		});
		
		// Fills the preset list with the four phrases from buildDefaultMessages.
		defaultAdapter.addFirst(buildDefaultMessages());
		
		// Focusing the input hides the preset list so it does not sit beside the keyboard.
		contentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View arg0, boolean isFocused) {
				if (isFocused) {
					hideDefaultList();
				}
			}
		});
		
		// Also handles clicks, because tapping a field that already has focus fires no focus
		// change, so the list would otherwise stay open.
		contentInput.setOnClickListener(clickListener);
		
		loadHistory();
	}
	
	private void scrollToBottom(){
		// Selects the last row; with an empty adapter this passes -1.
		messageList.setSelection(chatAdapter.getCount()-1);
	}
	
	/**
	 * The argument must be a String or the cast throws; the timestamp is the time of arrival on
	 * this device, formatted with the chat_date_sample pattern, and the message is tagged "1".
	 */
	public void addIncomingMessage(Object mess){
		String content = (String)mess;
		String date = DialogUtil.formatMillis(""+System.currentTimeMillis(), getString(R.string.chat_date_sample));
		
		ChatInfo info = new ChatInfo("1", date, content);
		chatAdapter.addMessage(info);
	}
	
	/**
	 * Adds the user's own message tagged "2" and clears the input. It does not send anything
	 * itself, so each caller follows it with SocketMessages.sendChart.
	 */
	private void sendText(String content){
		String date = DialogUtil.formatMillis(""+System.currentTimeMillis(), getString(R.string.chat_date_sample)) ;
		
		ChatInfo info = new ChatInfo("2", date,content);
		chatAdapter.addMessage(info);
		contentInput.setText("");
	}
	
	private void showDefaultList(){
		// The keyboard is hidden first so the list takes its place instead of appearing under it.
		DialogUtil.hideKeyboard(this, contentInput);
	    defaultList.setVisibility(View.VISIBLE);
	    changeImage.setImageResource(R.drawable.chat_mess);
	}
	
	private void hideDefaultList(){
	    defaultList.setVisibility(View.GONE);
	    changeImage.setImageResource(R.drawable.chat_keyborad);
	}
	
	private List<ChatDefalutData> buildDefaultMessages(){
		List<ChatDefalutData> list = new ArrayList<ChatDefalutData>();
		list.add(new ChatDefalutData(getString(R.string.chat_default_1)));
		list.add(new ChatDefalutData(getString(R.string.chat_default_2)));
		list.add(new ChatDefalutData(getString(R.string.chat_default_3)));
		list.add(new ChatDefalutData(getString(R.string.chat_default_4)));
		
		return list;
	}
	
	private void loadHistory(){
		HttpUtil httpUtil = new HttpUtil(context);
		AjaxParams params = new AjaxParams();
		params.put("OrderNum",orderNum);
		// Only the first page of 200 rows is requested, so older messages are not shown.
		params.put("Page", "1");
		params.put("Rows", "200");
		
		httpUtil.postApiWithAuth(false,R.string.loading,"api/ocrd/MsgDetaile",params,new HttpCallback() {
			
			@Override
			public void onSuccess(Object okMessage) {
				// The callback is expected to deliver a JSONArray; the parsed list is used only
				// when it is non-empty.
				JSONArray jsonArray = (JSONArray)okMessage;
				List<ChatMess> chatList = JsonUtil.parseList(jsonArray, ChatMess.class);
				if(chatList != null && chatList.size()>0){
					List<ChatInfo> chatInfoList = new ArrayList<ChatInfo>();
					for(int i=0;i<chatList.size();i++){
						String type;
						// Server entries with ToType "1" get tag "2", the tag used for locally
						// sent messages; every other value gets "1", the incoming tag. ToType must
						// be non-null here.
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
	
	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy so later pushes find null instead of a destroyed screen.
		current = null;
		super.onDestroy();
	}
	
	/**
	 * This field is initialized when the object is constructed, before onCreate runs, so it
	 * already exists when initView registers it.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.i_change:
				// If the list is hidden, show it. Otherwise hide it and toggle the keyboard back.
				if(defaultList.getVisibility() == View.GONE){
					showDefaultList();
				}else{
					hideDefaultList();
					DialogUtil.toggleKeyboard(ChatActivity.this);
				}
				
				break;
				
			case R.id.t_send:
				String content = contentInput.getText().toString();
				// Only a fully empty string is skipped; text made only of spaces is still sent.
				if(!content.equals("")){
					sendText(content);
					SocketMessages.sendChart(orderNum, content);
				}
				
				break;
				
			case R.id.e_content:
				if(defaultList.getVisibility() == View.VISIBLE){
					hideDefaultList();
				}
				
				break;

			default:
				break;
			}
			
		}
	};
}
