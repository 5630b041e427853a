/*
 * Builds the ride-booking screen inside two containers supplied by the caller, and swaps whole
 * panels in and out of them as an order moves from choosing a car to waiting, travelling and
 * arriving. The current choice lives in fields: car type 1–4, the booking type held as a localized
 * string, the airport mode "1"/"2", the chosen time, and the start and end coordinates. The shared
 * click handler writes these fields, and the getters read them back when the caller builds an
 * order. User intents go out through OrderActionListener, which must be set before resetAll or any
 * car-type click, because those calls use it without a null check. Later stages are handed to
 * separate panel classes that share the same containers and the current EsDriver.
 */
package com.galmera.modicustomer.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.galmera.common.view.NoScrollGridView;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.activity.ChatActivity;
import com.galmera.modicustomer.activity.MainActivity;
import com.galmera.modicustomer.activity.OtherCallActivity;
import com.galmera.modicustomer.activity.RegisterActivity;
import com.galmera.modicustomer.adapter.CompShowAdapter;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.Airport;
import com.galmera.modicustomer.modle.AppoHour;
import com.galmera.modicustomer.modle.AppoMinute;
import com.galmera.modicustomer.modle.AppoMonthDay;
import com.galmera.modicustomer.modle.CompGridShow;
import com.galmera.modicustomer.modle.CompSys;
import com.galmera.modicustomer.modle.EsDriver;
import com.galmera.modicustomer.modle.FeeEstimate;
import com.galmera.modicustomer.util.AppoTimeUtil;
import com.galmera.modicustomer.util.DialogUtil;
import com.galmera.modicustomer.util.MessageUtil;
import com.galmera.modicustomer.util.SocketMessages;
import com.galmera.modicustomer.wheelview.WheelAdapter;
import com.galmera.modicustomer.wheelview.WheelChangedListener;
import com.galmera.modicustomer.wheelview.WheelView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.UnsupportedEncodingException;

public class AppointmentView {
	private Context context;
	private LinearLayout topContainer;
	private LinearLayout bottomContainer;
	private OrderActionListener actionListener;
	private WaitMasterView.WaitMasterListener orderPanelListener;
	private WaitMasterView orderPanel;
	private CountDownView.CountDownListener driverPickerListener;
	private CountDownView driverPicker;
	private View statusView;
	private View carTypeView;
	private View bottomView;
	private View sendPanelView;
	private View useTypeView;
	private View messageListView;
	private View appointView;
	private View feeView;
	private View compareFeeView;
	private View appointChooseView;
	private View moreTypeView;
	private View planeChooseView;
	private View useCarView;
	private View newEnergyPicView;
	private View toLocationView;
	private View placeBackView;
	private View recommendView;
	/**
	 * Built lazily by getAirports with two entries. Entry 0 is the default start in pickup mode
	 * and entry 1 is the default end in drop-off mode.
	 */
	Airport[] airports;
	private MovingView movingView;
	private MasterArriveView arrivePanel;
	private CompPanelView compPanel;

	private TextView carType1Text;
	private TextView carType2Text;
	private TextView carType3Text;
	private TextView carType4Text;
	private TextView appointNowText;
	private TextView appointLaterText;
	private TextView appointType3Text;
	private TextView startPointText;
	private TextView endPointText;
	private TextView didiFeeText;
	private TextView ourFeeText;
	private TextView callWhoText;
	private TextView startTimeText;
	private TextView recommFeeText;
	private TextView getPlaneText;
	private TextView sendPlaneText;
	private TextView moreTypeText;

	private EditText chatMessageEdit;
	private EditText confirmFeeEdit;
	private EditText planeNumberEdit;

	/**
	 * Values 1–3 are the regular types and 4 is the new-energy type. isNewEnergy, getCarTypeName
	 * and refreshCarType all branch on this number.
	 */
	private int carType = 1;
	/**
	 * Wheel positions for the time picker. The wheel listeners write them, and showTimePicker
	 * resets all three to 0 each time it opens, because every wheel starts at item 0.
	 */
	private int hourIndex;
	private int minuteIndex;
	private int dayIndex;
	/**
	 * Set to 0 by resetToDefault and passed to CompGridShow.init when the fee detail popup opens.
	 */
	private int feeMode = 0;

	/**
	 * Holds the localized text of R.string.appoin_now, appoin_type_2 or appoin_type_3. Every
	 * branch on booking type compares against those resources, so they must stay distinct strings.
	 */
	private String appointType = "";
	private String useType = "";
	/**
	 * "1" makes an airport the start point (selectPickup). "2" makes an airport the end point
	 * (selectDropoff). Only the airport booking type reads it.
	 */
	private String pickupMode = "1";
	/**
	 * Empty until the time picker is confirmed. After that it is the picked date, a space, then
	 * hour:minute:00.
	 */
	private String appointTime = "";

	/**
	 * A null value means no usable coordinate yet. The use-car check refuses to call a car while
	 * either end is null, and setStartAddress and setEndAddress clear them.
	 */
	private LatLng startLatLng;
	private LatLng endLatLng;
	/**
	 * Set by setDriver, showMatchedDriver and showUnmatchedDriver, and bound into every later
	 * panel. Several click handlers dereference it, so it must be set before those panels are
	 * clicked.
	 */
	private EsDriver driver;
	private FeeEstimate feeEstimate;

	/**
	 * The views are inflated and attached immediately, so the containers must already be part of a
	 * live layout.
	 */
	public AppointmentView(Context context, LinearLayout topContainer, LinearLayout bottomContainer) {
		this.context = context;
		this.topContainer = topContainer;
		this.bottomContainer = bottomContainer;
		initViews();
	}

	public void setActionListener(OrderActionListener actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * The first call only constructs the CountDownView with the listener current at that moment;
	 * later calls reuse it and call show(). Because of this, a listener set after the first call
	 * never reaches the picker.
	 */
	public void showDriverPicker() {
		if (driverPicker == null) {
			driverPicker = new CountDownView(context, topContainer, bottomContainer);
			driverPicker.setListener(driverPickerListener);
		} else {
			driverPicker.show();
		}
	}

	public void setOrderPanelListener(WaitMasterView.WaitMasterListener orderPanelListener) {
		this.orderPanelListener = orderPanelListener;
	}

	/**
	 * Clears both containers, inflates the car-type and bottom layouts only once (they are cached
	 * in fields), looks up their children and routes their clicks to onClickListener. Booking type
	 * and use type go back to their first values, but coordinates and fees are left as they are.
	 */
	public void initViews() {

		// Clearing first matters because the cached views are added again below. Adding a view
		// that still has a parent throws IllegalStateException.
		topContainer.removeAllViews();
		bottomContainer.removeAllViews();

		if (carTypeView == null) {
			carTypeView = LayoutInflater.from(context).inflate(R.layout.view_car_type, null);
		}
		appointType = context.getString(R.string.appoin_now);
		appointView = carTypeView.findViewById(R.id.v_appo);
		newEnergyPicView = carTypeView.findViewById(R.id.v_type_pic);
		messageListView = carTypeView.findViewById(R.id.v_top_mess_list);

		// The avatar loads only for a logged-in user. The click is always wired, and the handler
		// sends a logged-out user to registration.
		ImageView iv = (ImageView) carTypeView.findViewById(R.id.i_chat_image);
		if (MyApplication.getCurrentUser() != null) {
			ImageLoader.getInstance().displayImage(MyApplication.getCurrentUser().getPhoto(), iv);
		}
		iv.setOnClickListener(onClickListener);

		carType1Text = (TextView) carTypeView.findViewById(R.id.t_car_type_1);
		carType2Text = (TextView) carTypeView.findViewById(R.id.t_car_type_2);
		carType3Text = (TextView) carTypeView.findViewById(R.id.t_car_type_3);
		carType4Text = (TextView) carTypeView.findViewById(R.id.t_car_type_4);

		carType1Text.setOnClickListener(onClickListener);
		carType2Text.setOnClickListener(onClickListener);
		carType3Text.setOnClickListener(onClickListener);
		carType4Text.setOnClickListener(onClickListener);
		topContainer.addView(carTypeView);
		if (bottomView == null) {
			bottomView = LayoutInflater.from(context).inflate(R.layout.view_appointment_bottom, null);
		}
		useType = context.getString(R.string.use_type_1);

		appointNowText = (TextView) bottomView.findViewById(R.id.t_appo_type_1);
		appointLaterText = (TextView) bottomView.findViewById(R.id.t_appo_type_2);
		appointType3Text = (TextView) bottomView.findViewById(R.id.t_appo_type_3);
		sendPanelView = bottomView.findViewById(R.id.v_send_tan);
		recommendView = bottomView.findViewById(R.id.v_recomm);
		recommFeeText = (TextView) bottomView.findViewById(R.id.t_recomm_fee);
		confirmFeeEdit = (EditText) bottomView.findViewById(R.id.e_confirm_fee);

		bottomView.findViewById(R.id.t_tan).setOnClickListener(onClickListener);
		bottomView.findViewById(R.id.t_back_tan).setOnClickListener(onClickListener);
		bottomView.findViewById(R.id.t_send_mess).setOnClickListener(onClickListener);

		getPlaneText = (TextView) bottomView.findViewById(R.id.t_getplane);
		sendPlaneText = (TextView) bottomView.findViewById(R.id.t_send_plane);
		moreTypeText = (TextView) bottomView.findViewById(R.id.t_more_typechoose);

		getPlaneText.setOnClickListener(onClickListener);
		sendPlaneText.setOnClickListener(onClickListener);

		planeNumberEdit = (EditText) bottomView.findViewById(R.id.e_plane_number);
		chatMessageEdit = (EditText) bottomView.findViewById(R.id.e_chat_mess);

		startPointText = (TextView) bottomView.findViewById(R.id.t_start_point);
		endPointText = (TextView) bottomView.findViewById(R.id.t_end_point);

		appointNowText.setOnClickListener(onClickListener);
		appointLaterText.setOnClickListener(onClickListener);
		appointType3Text.setOnClickListener(onClickListener);
		startPointText.setOnClickListener(onClickListener);
		endPointText.setOnClickListener(onClickListener);

		toLocationView = bottomView.findViewById(R.id.t_to_location);
		useTypeView = bottomView.findViewById(R.id.v_use_type);
		placeBackView = bottomView.findViewById(R.id.v_place_bac);
		appointChooseView = bottomView.findViewById(R.id.view_appo_choose);
		toLocationView.setOnClickListener(onClickListener);
		feeView = bottomView.findViewById(R.id.v_fee);
		planeChooseView = bottomView.findViewById(R.id.view_appo_plane_choose);
		compareFeeView = bottomView.findViewById(R.id.v_compare_fee);
		useCarView = bottomView.findViewById(R.id.t_use_car);
		useCarView.setOnClickListener(onClickListener);
		bottomView.findViewById(R.id.v_show_fee).setOnClickListener(onClickListener);
		
		didiFeeText = (TextView) bottomView.findViewById(R.id.t_didi_fee);
		ourFeeText = (TextView) bottomView.findViewById(R.id.t_our_fee);
		moreTypeView = bottomView.findViewById(R.id.v_more_type_choose);

		startTimeText = (TextView) bottomView.findViewById(R.id.t_appo_start_time);
		callWhoText = (TextView) bottomView.findViewById(R.id.t_call_car_to_who);

		startTimeText.setOnClickListener(onClickListener);
		callWhoText.setOnClickListener(onClickListener);

		bottomContainer.addView(bottomView);
	}

	/**
	 * Reverses the chat-opening branch of the click handler: the send panel and message list hide
	 * and the use-type row returns.
	 */
	public void hideSendPanel() {
		sendPanelView.setVisibility(View.GONE);
		useTypeView.setVisibility(View.VISIBLE);
		messageListView.setVisibility(View.GONE);
	}

	public boolean isMessageListShowing() {
		return messageListView.getVisibility() == View.VISIBLE;
	}

	public void onPause() {

	}

	/**
	 * Compares against the localized "now" text, so it follows whatever the resource holds.
	 */
	public boolean isAppointNow() {
		return appointType.equals(context.getString(R.string.appoin_now));
	}

	public void setDriverPickerListener(CountDownView.CountDownListener driverPickerListener) {
		this.driverPickerListener = driverPickerListener;
	}

	/**
	 * Returns the screen to the booking state. It clears the time, destination and fee estimate,
	 * stops the driver-picker timer, and puts the two cached views back in place of any order
	 * panel. startLatLng is kept, so the next fee request can still use the current start.
	 */
	public void resetAll() {
		appointTime = "";
		startTimeText.setText(R.string.when_go);
		endLatLng = null;
		feeEstimate = null;
		highlightCarType(carType1Text);
		dismissDriverPicker();
		topContainer.removeAllViews();
		bottomContainer.removeAllViews();
		topContainer.addView(carTypeView);
		bottomContainer.addView(bottomView);
		resetToDefault();
	}

	/**
	 * Sends the start as string latitude and longitude plus the localized car type name. Nothing
	 * is sent while no start is known, and no reply is read here; setFeeEstimate is where an
	 * estimate enters this class.
	 */
	private void requestFee() {
		if (startLatLng != null) {
			SocketMessages.sendEstimateTime(startLatLng.latitude + "", startLatLng.longitude + "", getCarTypeName());
		}
	}

	/**
	 * Reuses one WaitMasterView and sets the listener on every call. resumeOrderPanel, by
	 * contrast, sets it only when it creates the panel.
	 */
	public void showOrderPanel() {
		if (orderPanel == null) {
			orderPanel = new WaitMasterView(context, topContainer, bottomContainer);
		}
		orderPanel.setListener(orderPanelListener);
		orderPanel.show();
		orderPanel.bind(driver);

	}

	public void setDriver(EsDriver driver) {
		this.driver = driver;
	}

	public String getConfirmFee() {
		return confirmFeeEdit.getText().toString();
	}

	/**
	 * Wraps the text and the user's photo URL in a JSON body and encodes it as UTF-8. It then
	 * sends it as a RongIM TextMessage into chat room "1", the room joined when the chat panel
	 * opens. A logged-in user is needed because getPhoto is read without a check.
	 */
	public void sendChatMessage(final String text) {
		// the content is quoted so that quotes or backslashes typed by the user keep the JSON valid
		String content = "{ \"content\":" + JSONObject.quote(text) + ", \"extra\":\"" + MyApplication.getCurrentUser().getPhoto() + "\"}";
		// Java always supports the "UTF8" charset alias, so in practice the catch does not run and
		// bs is filled.
		byte[] bs = null;
		try {
			bs = content.getBytes("UTF8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		TextMessage textMessage = new TextMessage(bs);
		Message rongMessage = Message.obtain("1", Conversation.ConversationType.CHATROOM, textMessage);
		// On success the input box is cleared and the text is shown through
		// MainActivity.addRightDanmu. The context must therefore be a MainActivity.
		RongIM.getInstance().sendMessage(rongMessage, null, null, new IRongCallback.ISendMessageCallback() {
			@Override
			public void onSuccess(Message rongMessage) {
				Log.e("monkey", "消息发送成功");
				chatMessageEdit.setText("");
				((MainActivity) context).addRightDanmu(text);
			}

			@Override
			public void onError(Message rongMessage, RongIMClient.ErrorCode erroEnum) {
				Log.e("monkey", "消息发送失败");
			}

			@Override
			public void onAttached(Message rongMessage) {

			}
		});
	}

	/**
	 * Clears all four backgrounds, then highlights the chosen type. Types 1–3 call
	 * resetCarTypeBackground to undo the green new-energy styling, while type 4 applies it. Every
	 * car-type click ends with a new fee request for the new type.
	 */
	private void refreshCarType() {
		carType1Text.setBackgroundResource(R.drawable.rec_trans);
		carType2Text.setBackgroundResource(R.drawable.rec_trans);
		carType3Text.setBackgroundResource(R.drawable.rec_trans);
		carType4Text.setBackgroundResource(R.drawable.rec_trans);
		if (carType == 1) {
			carType1Text.setBackgroundResource(R.drawable.rec_cartype_bac);
			resetCarTypeBackground();
		}
		if (carType == 2) {
			carType2Text.setBackgroundResource(R.drawable.rec_cartype_bac);
			resetCarTypeBackground();
		}
		if (carType == 3) {
			carType3Text.setBackgroundResource(R.drawable.rec_cartype_bac);
			resetCarTypeBackground();
		}
		if (carType == 4) {
			carType4Text.setBackgroundResource(R.drawable.rec_newenergy_bac);
			newEnergyPicView.setVisibility(View.VISIBLE);
			placeBackView.setBackgroundResource(R.drawable.rec_green_5dp_line);
			appointNowText.setBackgroundResource(R.drawable.rec_green_15dp);
		}
		requestFee();
	}

	private void resetCarTypeBackground() {
		appointNowText.setBackgroundResource(R.drawable.rec_yellow_15dp);
		newEnergyPicView.setVisibility(View.GONE);
		placeBackView.setBackgroundResource(R.drawable.rec_white_5dp);
		carType4Text.setBackgroundResource(R.drawable.rec_trans);
	}

	/**
	 * One dispatcher, keyed by view id, for every clickable view on the booking panels. It writes
	 * the selection fields and forwards user intents to actionListener.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.t_appo_type_1:
				appointType = context.getString(R.string.appoin_now);
				hideAppointChoose();
				break;
			// The listener codes are "1" for this booking type and "2" for the airport type; the
			// immediate type sends no code.
			case R.id.t_appo_type_2:
				appointType = context.getString(R.string.appoin_type_2);
				showAppointChoose();
				confirmFeeEdit.setText("");
				actionListener.setAppointType("1");
				newEnergyPicView.setVisibility(View.GONE);
				break;
			case R.id.t_appo_type_3:
				appointType = context.getString(R.string.appoin_type_3);
				actionListener.setAppointType("2");
				showPlaneFields();
				// Entering airport mode always starts in pickup mode: airport 0 becomes the start
				// and the destination is cleared.
				selectPickup();
				newEnergyPicView.setVisibility(View.GONE);
				break;
			// A logged-out user is sent to RegisterActivity with request code 345 through
			// MainActivity, and the chat panel stays closed.
			case R.id.t_tan:
				if (MyApplication.getCurrentUser() == null) {
					Intent intent = new Intent(context, RegisterActivity.class);
					((MainActivity) context).startActivityForResult(intent, 345);
					return;
				}
				sendPanelView.setVisibility(View.VISIBLE);
				useTypeView.setVisibility(View.GONE);
				messageListView.setVisibility(View.VISIBLE);
				// Joining room "1" is what lets sendChatMessage's messages show up in this list.
				RongIM.getInstance().joinChatRoom("1", 0, null);
				break;
			case R.id.t_back_tan:
				hideSendPanel();
				break;
			case R.id.t_send_mess:
				// An empty box is ignored, but text made only of spaces is still sent.
				String text = chatMessageEdit.getText().toString();
				if (!text.equals("")) {
					sendChatMessage(text);
				}
				break;
			case R.id.t_getplane:
				selectPickup();
				break;
			case R.id.t_send_plane:
				selectDropoff();
				break;
			case R.id.t_cancle_order:
				showDriverDetail();
				break;
			case R.id.t_check:
				actionListener.updateOrderStatus(driver.getDocnum(), "1");
				break;
			case R.id.t_appo_start_time:
				showTimePicker();
				break;
			case R.id.t_start_point:
				// In airport pickup mode the start field opens the airport wheel; otherwise the
				// map picker is asked for code 100. The end field below mirrors this with drop-off
				// mode and code 101.
				if (appointType.equals(context.getString(R.string.appoin_type_3)) && pickupMode.equals("1")) {
					showAirportPicker();
				} else {
					if (actionListener != null) {
						actionListener.pickPoint(100);
					}
				}
				break;
			case R.id.t_end_point:
				if (appointType.equals(context.getString(R.string.appoin_type_3)) && pickupMode.equals("2")) {
					showAirportPicker();
				} else {
					if (actionListener != null) {
						actionListener.pickPoint(101);
					}
				}
				break;
			case R.id.v_show_fee:
				showFeeDetail();
				break;
			// Checks run in this order: a time is set, then a flight number is given in airport
			// pickup mode, then a start coordinate exists, then an end coordinate exists. Only
			// after all four is callCar invoked. A time counts as set only when the booking is
			// immediate or the time text contains "-", so the placeholder text must not contain
			// one. Example: booking for later without opening the picker shows set_start_time.
			case R.id.t_use_car:
				if (appointType.equals(context.getString(R.string.appoin_now)) || startTimeText.getText().toString().contains("-")) {
					if (appointType.equals(context.getString(R.string.appoin_type_3)) && pickupMode.equals("1") && planeNumberEdit.getText().toString().equals("")) {
						Toast.makeText(context, R.string.input_plane_number_please, Toast.LENGTH_SHORT).show();
					} else {
						if (startLatLng == null) {
							Toast.makeText(context, R.string.set_start_point, Toast.LENGTH_SHORT).show();
						} else {
							if (endLatLng == null) {
								Toast.makeText(context, R.string.set_end_point, Toast.LENGTH_SHORT).show();
							} else {
								if (actionListener != null) {
									actionListener.callCar();
								}
							}
						}
					}
				} else {
					Toast.makeText(context, R.string.set_start_time, Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.t_car_type_1:
				actionListener.setNewEnergy(false);
				carType = 1;
				refreshCarType();
				break;
			case R.id.t_car_type_2:
				actionListener.setNewEnergy(false);
				carType = 2;
				refreshCarType();
				break;
			case R.id.t_car_type_3:
				actionListener.setNewEnergy(false);
				carType = 3;
				refreshCarType();
				break;
			// The first tap sends setNewEnergy(true). A repeated tap while already on type 4 sends
			// false, yet carType stays 4 and the green styling is reapplied.
			case R.id.t_car_type_4:
				if (carType != 4) {
					actionListener.setNewEnergy(true);
				} else {
					actionListener.setNewEnergy(false);
				}
				carType = 4;
				refreshCarType();
				break;
			case R.id.t_to_location:
				if (actionListener != null) {
					actionListener.locate();
				}
				break;
			case R.id.t_call_car_to_who:
				context.startActivity(new Intent(context, OtherCallActivity.class));
				break;
			case R.id.i_chat_image:
				if (MyApplication.getCurrentUser() == null) {
					Intent intent = new Intent(context, RegisterActivity.class);
					((MainActivity) context).startActivityForResult(intent, 345);
					return;
				}
				RongIM.getInstance().startSubConversationList(context, Conversation.ConversationType.PRIVATE);
				break;
			}
		}
	};

	/**
	 * Handles the buttons of the driver status views built in showDriverDetail, showMatchedDriver
	 * and showUnmatchedDriver. The status codes sent are "1" for check, "2" for cancelling an
	 * unmatched order and "3" for cancelling a booked one. All of these except the phone button
	 * read driver without a null check.
	 */
	private View.OnClickListener driverOrderClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.t_cancle_order:
				actionListener.updateOrderStatus(driver.getDocnum(), "2");
				break;
			case R.id.t_check:
				actionListener.updateOrderStatus(driver.getDocnum(), "1");
				break;
			case R.id.i_phone:
				if (driver != null && driver.getHackcode() != null && !driver.getHackcode().equals("")) {
					DialogUtil.dialPhone(context, driver.getHackcode());
				}
				break;
			case R.id.t_appo_cancle_order:
				actionListener.updateOrderStatus(driver.getDocnum(), "3");
				break;
			case R.id.i_mess:
				context.startActivity(new Intent(context, ChatActivity.class).putExtra("order", driver.getDocnum()));
				break;
			}
		}
	};

	/**
	 * Airport pickup: shows the flight-number box and puts airport 0 in the start field. The end
	 * is cleared so a previous destination is not reused.
	 */
	private void selectPickup() {
		pickupMode = "1";
		getPlaneText.setBackgroundResource(R.drawable.rec_yellow_right_10dp);
		getPlaneText.setTextColor(context.getResources().getColor(R.color.text_black_color));
		sendPlaneText.setTextColor(context.getResources().getColor(R.color.middle_black));
		sendPlaneText.setBackgroundResource(R.drawable.rec_trans);
		planeNumberEdit.setVisibility(View.VISIBLE);
		startPointText.setText(getAirports()[0].getName());
		startLatLng = getAirports()[0].getPoint();
		endPointText.setText(R.string.end_point);
		endLatLng = null;
	}

	/**
	 * Airport drop-off: hides the flight number, puts airport 1 in the end field and clears the
	 * start, which the user then chooses on the map.
	 */
	private void selectDropoff() {
		pickupMode = "2";
		getPlaneText.setBackgroundResource(R.drawable.rec_trans);
		sendPlaneText.setBackgroundResource(R.drawable.rec_yellow_left_10dp);
		sendPlaneText.setTextColor(context.getResources().getColor(R.color.text_black_color));
		getPlaneText.setTextColor(context.getResources().getColor(R.color.middle_black));
		planeNumberEdit.setVisibility(View.GONE);
		endPointText.setText(getAirports()[1].getName());
		endLatLng = getAirports()[1].getPoint();
		startPointText.setText(R.string.start_point);
		startLatLng = null;
	}

	/**
	 * With no estimate the previous texts stay as they are.
	 */
	private void refreshFeeTexts() {
		if (feeEstimate != null) {
			ourFeeText.setText(feeEstimate.getModi());
			recommFeeText.setText(feeEstimate.getModi());
			didiFeeText.setText(context.getString(R.string.rmb) + feeEstimate.getDidi());
		}
	}

	/**
	 * Styles only the given text; the other car-type texts keep their current backgrounds.
	 */
	private void highlightCarType(TextView highlightText) {
		newEnergyPicView.setVisibility(View.GONE);
		highlightText.setTextColor(context.getResources().getColor(R.color.text_black_color));
		highlightText.setBackgroundResource(R.drawable.rec_cartype_bac);
		placeBackView.setBackgroundResource(R.drawable.rec_trans);
	}

	private void showNewEnergy() {
		newEnergyPicView.setVisibility(View.VISIBLE);
		placeBackView.setBackgroundResource(R.drawable.rec_green_5dp_line);
		carType3Text.setBackgroundResource(R.drawable.rec_newenergy_bac);
		appointNowText.setBackgroundResource(R.drawable.rec_green_15dp);
		actionListener.resetPanel();
	}

	/**
	 * Clears the stored estimate and sets the comparison fee text to "0" before highlighting, so a
	 * fee shown for one booking type is not kept for another.
	 */
	private void highlightAppointType(TextView highlightText) {
		feeEstimate = null;
		didiFeeText.setText("0");
		int color = context.getResources().getColor(R.color.text_light_black);
		appointNowText.setTextColor(color);
		appointLaterText.setTextColor(color);
		appointType3Text.setTextColor(color);
		appointNowText.setBackgroundResource(R.drawable.rec_trans);
		appointLaterText.setBackgroundResource(R.drawable.rec_trans);
		appointType3Text.setBackgroundResource(R.drawable.rec_trans);
		highlightText.setTextColor(context.getResources().getColor(R.color.text_black_color));
		highlightText.setBackgroundResource(R.drawable.rec_yellow_15dp);
	}

	/**
	 * Replaces the start text and drops its coordinate. To keep a coordinate, call this before
	 * setStartLocation; the reverse order leaves startLatLng null. setStartAddressText, below,
	 * changes only the text.
	 */
	public void setStartAddress(String address) {
		startPointText.setText(address);
		startLatLng = null;
	}

	public void setEndAddress(String address) {
		endPointText.setText(address);
		endLatLng = null;
	}

	public void setStartLocation(double lat, double lon) {
		startLatLng = new LatLng(lat, lon);
	}

	public void setStartAddressText(String address) {
		startPointText.setText(address);
	}

	/**
	 * Sets text and coordinate together, so the end counts as chosen for the use-car check.
	 */
	public void setEndLocation(String address, double lat, double lon) {
		endPointText.setText(address);
		endLatLng = new LatLng(lat, lon);
	}

	/**
	 * Creates the panel and sets its listener only on first use. Later calls show it again and
	 * bind the current driver.
	 */
	public void resumeOrderPanel() {
		if (orderPanel == null) {
			orderPanel = new WaitMasterView(context, topContainer, bottomContainer);
			orderPanel.setListener(orderPanelListener);
		}
		orderPanel.show();
		orderPanel.bind(driver);
	}

	/************************************* Get Values ***************************************/

	public String getPlaneNumber() {
		// Airport pickup returns the typed flight number, airport drop-off returns a fixed value,
		// and any other booking type returns "".
		return appointType.equals(context.getString(R.string.appoin_type_3)) && pickupMode.equals("1")
				? planeNumberEdit.getText().toString() : (appointType.equals(context.getString(R.string.appoin_type_3)) && pickupMode.equals("2")) ? "11"
						: "";
	}

	public String getAppointTime() {
		return appointTime;
	}

	/**
	 * Replaces both containers with a freshly inflated status layout filled from driver, which
	 * must be non-null. The local start and end TextViews have the same names as the fields but
	 * belong to this layout, so the booking panel's fields are left untouched.
	 */
	public void showDriverDetail() {
		topContainer.removeAllViews();
		bottomContainer.removeAllViews();
		statusView = LayoutInflater.from(context).inflate(R.layout.view_appo_rec_show, null);

		TextView driverNameText = (TextView) statusView.findViewById(R.id.t_name);
		TextView driverStarText = (TextView) statusView.findViewById(R.id.t_star);
		TextView orderNumText = (TextView) statusView.findViewById(R.id.t_order_num);
		TextView carNumText = (TextView) statusView.findViewById(R.id.t_car_num);
		TextView appoTimeText = (TextView) statusView.findViewById(R.id.t_appo_time);
		TextView startPointText = (TextView) statusView.findViewById(R.id.t_start_point);
		TextView endPointText = (TextView) statusView.findViewById(R.id.t_end_point);

		startPointText.setText(driver.getStartaddress());
		endPointText.setText(driver.getEndaddress());

		ImageView avatarImage = (ImageView) statusView.findViewById(R.id.i_head);
		driverNameText.setText(driver.getHackname());
		orderNumText.setText(driver.getOrdernum() + context.getString(R.string.order_));
		carNumText.setText(driver.getCarno());
		driverStarText.setText(driver.getStar());
		appoTimeText.setText(driver.getAppointdatetime());
		if (driver.getHeadimage() != null && !driver.getHeadimage().equals("")) {
			ImageLoader.getInstance().displayImage(driver.getHeadimage(), avatarImage);
		}
		statusView.findViewById(R.id.i_mess).setOnClickListener(driverOrderClickListener);
		statusView.findViewById(R.id.i_phone).setOnClickListener(driverOrderClickListener);
		statusView.findViewById(R.id.t_appo_cancle_order).setOnClickListener(driverOrderClickListener);
		bottomContainer.addView(statusView);
	}

	/**
	 * When fromLocation is true the top container keeps its content and only the old status view
	 * is swapped. The removeView call stops status views from piling up when this is called more
	 * than once.
	 */
	public void showMatchedDriver(EsDriver driver, boolean fromLocation) {
		if (!fromLocation) {
			topContainer.removeAllViews();
		}
		this.driver = driver;
		if (statusView != null) {
			topContainer.removeView(statusView);
		}

		statusView = LayoutInflater.from(context).inflate(R.layout.view_appo_rec, null);
		statusView.findViewById(R.id.t_check).setOnClickListener(driverOrderClickListener);
		topContainer.addView(statusView);
	}

	public void showUnmatchedDriver(EsDriver driver, boolean fromLocation) {
		if (!fromLocation) {
			topContainer.removeAllViews();
		}
		this.driver = driver;
		if (statusView != null) {
			topContainer.removeView(statusView);
		}
		statusView = LayoutInflater.from(context).inflate(R.layout.view_appo_not_rec, null);
		statusView.findViewById(R.id.t_cancle_order).setOnClickListener(driverOrderClickListener);
		topContainer.addView(statusView);
	}

	public void removeStatusView() {
		if (statusView != null) {
			topContainer.removeView(statusView);
		}

	}

	/**
	 * The time row shows while the flight-number box and airport mode selector hide.
	 * hideAppointChoose hides all three, and showPlaneFields shows all three.
	 */
	public void showAppointChoose() {
		appointChooseView.setVisibility(View.VISIBLE);
		planeNumberEdit.setVisibility(View.GONE);
		planeChooseView.setVisibility(View.GONE);
	}

	public void hideAppointChoose() {
		appointChooseView.setVisibility(View.GONE);
		planeNumberEdit.setVisibility(View.GONE);
		planeChooseView.setVisibility(View.GONE);
	}

	private void showPlaneFields() {
		appointChooseView.setVisibility(View.VISIBLE);
		planeNumberEdit.setVisibility(View.VISIBLE);
		planeChooseView.setVisibility(View.VISIBLE);
	}

	public String getOrderType() {
		return driver != null ? driver.getOrdertype() : "";
	}

	/**
	 * Any booking type other than immediate, including the airport type, returns the appoin_type_2
	 * text.
	 */
	public String getOrderTypeText() {
		return appointType.equals(context.getString(R.string.appoin_now)) ? context.getString(R.string.appoin_now) : context.getString(R.string.appoin_type_2);
	}

	public String getUseType() {
		return useType;
	}

	/**
	 * Maps carType to its localized name; type 4 uses car_type_new_3. A value outside 1–4 yields
	 * "".
	 */
	public String getCarTypeName() {
		String carTypeName = "";
		if (carType == 1) {
			carTypeName = context.getString(R.string.car_type_1);
		}
		if (carType == 2) {
			carTypeName = context.getString(R.string.car_type_2);
		}
		if (carType == 3) {
			carTypeName = context.getString(R.string.car_type_3);
		}
		if (carType == 4) {
			carTypeName = context.getString(R.string.car_type_new_3);
		}
		return carTypeName;
	}

	public String getStartText() {
		return startPointText.getText().toString();
	}

	public String getEndText() {
		return endPointText.getText().toString();
	}

	/**
	 * Immediate and scheduled bookings both give the "normal" text. The airport type gives the
	 * pickup or drop-off text depending on pickupMode.
	 */
	public String getPickupModeText() {
		return appointType.equals(context.getString(R.string.appoin_now)) ? context.getString(R.string.normal) : (appointType.equals(context.getString(R.string.appoin_type_2)) ? context
				.getString(R.string.normal) : pickupMode.equals("1") ? context.getString(R.string.get_plane) : context.getString(R.string.send_plane));
	}

	public String getFeeText() {
		return feeEstimate != null ? feeEstimate.getModi() : "";
	}

	/**
	 * Blanks only the stored fee, so getFeeText returns "" until a new estimate arrives. The texts
	 * already on screen keep the old value.
	 */
	public void clearFee() {
		if (feeEstimate != null) {
			feeEstimate.setModi("");
		}
	}

	/**
	 * Stores the estimate and writes it to the three fee texts. The estimate must be non-null
	 * here, unlike in refreshFeeTexts.
	 */
	public void setFeeEstimate(FeeEstimate feeEstimate) {
		this.feeEstimate = feeEstimate;
		if (feeMode == 0) {

			ourFeeText.setText(feeEstimate.getModi());
			recommFeeText.setText(feeEstimate.getModi());
			didiFeeText.setText(context.getString(R.string.rmb) + feeEstimate.getDidi());
		} else {
			ourFeeText.setText(feeEstimate.getModi());
			recommFeeText.setText(feeEstimate.getModi());
			didiFeeText.setText(context.getString(R.string.rmb) + feeEstimate.getDidi());
		}
	}

	public String getCarTypeLabel() {
		return getCarTypeName();
	}

	/**
	 * Does nothing until showMovingPanel has created the moving panel.
	 */
	public void forwardToMovingPanel(String fee) {
		if (movingView != null) {
			movingView.setFee(fee);
		}
	}

	/**
	 * Switches the bottom panel from choosing a trip to confirming it. The scheduled type shows
	 * the recommended, editable fee; the other types show the fee and the comparison block. Then
	 * the last estimate is written into the texts.
	 */
	public void showAppointView() {
		appointView.setVisibility(View.GONE);
		toLocationView.setVisibility(View.GONE);
		useTypeView.setVisibility(View.GONE);
		if (appointType.equals(context.getString(R.string.appoin_type_2))) { // 预定
			feeView.setVisibility(View.GONE);
			recommendView.setVisibility(View.VISIBLE);
			compareFeeView.setVisibility(View.GONE);
		} else {
			feeView.setVisibility(View.VISIBLE);
			recommendView.setVisibility(View.GONE);
			compareFeeView.setVisibility(View.VISIBLE);
		}
		useCarView.setVisibility(View.VISIBLE);
		refreshFeeTexts();
	}

	/**
	 * Puts every choice back to its default: car type 1, the immediate booking type, the first use
	 * type, no destination, and the airport fields hidden. It also tells the listener that
	 * new-energy is off.
	 */
	private void resetToDefault() {
		useType = context.getString(R.string.use_type_1); // 用车类型
		feeMode = 0;
		resetCarTypeBackground();
		carType1Text.setBackgroundResource(R.drawable.rec_yellow_15dp); // 车型重置
		carType2Text.setBackgroundResource(R.drawable.rec_trans);
		carType3Text.setBackgroundResource(R.drawable.rec_trans);
		carType4Text.setBackgroundResource(R.drawable.rec_trans);
		carType = 1;
		highlightCarType(carType1Text);

		appointChooseView.setVisibility(View.GONE);

		appointView.setVisibility(View.VISIBLE);
		toLocationView.setVisibility(View.VISIBLE);
		useTypeView.setVisibility(View.VISIBLE);
		feeView.setVisibility(View.GONE);
		recommendView.setVisibility(View.GONE);
		compareFeeView.setVisibility(View.GONE);
		useCarView.setVisibility(View.GONE);

		appointChooseView.setVisibility(View.GONE);
		planeNumberEdit.setVisibility(View.GONE);
		planeChooseView.setVisibility(View.GONE);

		actionListener.setNewEnergy(false);

		if (endPointText != null) {
			endPointText.setText(R.string.end_point);
			endLatLng = null;
		}
		this.appointType = context.getString(R.string.appoin_now); // 返回预约类型初始化
		appointChooseView.setVisibility(View.GONE);
	}

	public LatLng getStartLatLng() {
		return startLatLng;
	}

	public LatLng getEndLatLng() {
		return endLatLng;
	}

	/**
	 * Used to stop address changes while an order is under way. enableAddressClick puts back the
	 * same shared handler.
	 */
	public void disableAddressClick() {
		startPointText.setOnClickListener(null);
		endPointText.setOnClickListener(null);
	}

	public void enableAddressClick() {
		startPointText.setOnClickListener(onClickListener);
		endPointText.setOnClickListener(onClickListener);
	}

	/**
	 * Only stops the countdown timer; the picker's views are not removed here.
	 */
	public void dismissDriverPicker() {
		if (driverPicker != null) {
			driverPicker.cancelTimer();
		}
	}

	/**
	 * Builds a new panel on every call, unlike the moving and trip-finished panels, which are
	 * reused.
	 */
	public void showArrivePanel() {
		// A new panel each time, so the listener and driver set here apply only to this instance.
		arrivePanel = new MasterArriveView(context, topContainer, bottomContainer);
		arrivePanel.show();
		arrivePanel.setListener(arriveListener);
		arrivePanel.bind(driver);
	}

	/**
	 * Only messaging the driver and cancelling the order have behaviour here; the other callbacks
	 * are empty.
	 */
	private MasterArriveView.MasterArriveListener arriveListener = new MasterArriveView.MasterArriveListener() {

		@Override
		public void onRouteShare() {

		}

		@Override
		public void onMessageDriver(String orderNum) {
			context.startActivity(new Intent(context, ChatActivity.class).putExtra("order", driver.getDocnum()));
		}

		@Override
		public void onEmergencyHelp() {

		}

		@Override
		public void onContactService() {

		}

		@Override
		public void onCancelOrder(String orderNum) {
			MessageUtil.showCancelOrderDialog(orderNum, context);
		}

		@Override
		public void onCallDriver(String text) {

		}
	};

	/**
	 * Callbacks from the booking panel to its host. pickPoint receives 100 for the start and 101
	 * for the end. setAppointType receives "1" for scheduled and "2" for airport.
	 * updateOrderStatus receives the order number and "1", "2" or "3".
	 */
	public interface OrderActionListener {
		void callCar();

		void updateOrderStatus(String order, String statusCode);

		void setNewEnergy(boolean isNewEnergy);

		void setAppointType(String appoinType);

		void locate();

		void resetPanel();

		void pickPoint(int type);

		void cancelOrder();
	}

	/**
	 * The moving panel is created once and reused. Both branches show it and bind the current
	 * driver.
	 */
	public void showMovingPanel() {
		if (movingView == null) {
			movingView = new MovingView(context, topContainer, bottomContainer);
			movingView.show();
			movingView.bind(driver);
		} else {
			movingView.show();
			movingView.bind(driver);
		}
	}

	public void showCompPanel() {
		if (compPanel == null) {
			compPanel = new CompPanelView(context, topContainer, bottomContainer);
		}
		compPanel.show();
		compPanel.bind(driver);
	}

	public EsDriver getDriver() {
		return driver;
	}

	public String getAppointType() {
		return appointType;
	}

	/**
	 * Ignored until showCompPanel has created the panel.
	 */
	public void forwardToCompPanel(String text) {
		if (compPanel != null) {
			compPanel.forward(text);
		}
	}

	/**
	 * Opens a full-screen popup with day, hour and minute wheels. Day 0 offers the hours from
	 * getAppoHours and later days offer getAllHours, and the confirm button builds appointTime
	 * from the three indices. Example: day 1, hour 3, minute 2 gives days[1].getDate() + " " +
	 * hours2[3].getHour() + ":" + minutes[2].getMinute() + ":00". Cancelling leaves appointTime
	 * and the start-time text unchanged.
	 */
	private void showTimePicker() {
		dayIndex = 0;
		hourIndex = 0;
		minuteIndex = 0;
		View view = LayoutInflater.from(context).inflate(R.layout.popup_appo_choose_time, null);
		final PopupWindow pw = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		WheelView wheelView1 = (WheelView) view.findViewById(R.id.v_wheel_1);

		final AppoMonthDay[] days = AppoTimeUtil.getAppoMonthDays();
		final AppoHour[] hours1 = AppoTimeUtil.getAppoHours();
		final AppoHour[] hours2 = AppoTimeUtil.getAllHours();

		WheelAdapter<AppoMonthDay> adapter1 = new WheelAdapter<AppoMonthDay>(days, days.length);
		wheelView1.setAdapter(adapter1);
		wheelView1.setVisibleItems(5);
		wheelView1.setCyclic(false);
		wheelView1.setCurrentItem(0);

		final WheelView wheelView2 = (WheelView) view.findViewById(R.id.v_wheel_2);
		wheelView1.addChangedListener(new WheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				dayIndex = newValue;
				// Changing the day swaps the hour array and returns the hour wheel and index to 0.
				// Without this, an index taken from one array could fall outside the other when
				// their lengths differ.
				hourIndex = 0;
				wheelView2.setCurrentItem(0);
				if (dayIndex == 0) {
					WheelAdapter<AppoHour> adapter2 = new WheelAdapter<AppoHour>(hours1, hours1.length);
					wheelView2.setAdapter(adapter2);
				} else {
					WheelAdapter<AppoHour> adapter2 = new WheelAdapter<AppoHour>(hours2, hours2.length);
					wheelView2.setAdapter(adapter2);
				}
			}
		});
		WheelAdapter<AppoHour> adapter2 = new WheelAdapter<AppoHour>(hours1, hours1.length);
		wheelView2.setAdapter(adapter2);
		wheelView2.setVisibleItems(5);
		wheelView2.setCyclic(false);
		wheelView2.setCurrentItem(0);
		wheelView2.addChangedListener(new WheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				hourIndex = newValue;
			}
		});

		final AppoMinute[] minutes = AppoTimeUtil.getAppoMinutes();
		WheelView wheelView3 = (WheelView) view.findViewById(R.id.v_wheel_3);
		WheelAdapter<AppoMinute> adapter3 = new WheelAdapter<AppoMinute>(minutes, minutes.length);
		wheelView3.setAdapter(adapter3);
		wheelView3.setVisibleItems(5);
		wheelView3.setCyclic(false);
		wheelView3.setCurrentItem(0);
		wheelView3.addChangedListener(new WheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				minuteIndex = newValue;
			}
		});
		view.findViewById(R.id.t_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pw.dismiss();
			}
		});
		view.findViewById(R.id.t_confirm).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pw.dismiss();
				String sDate = days[dayIndex].getDate();
				String sTime = "";
				// The same day test as the wheel listener picks the matching hour array, so
				// hourIndex is read from the array it was chosen in.
				if (dayIndex == 0) {
					sTime += hours1[hourIndex].getHour();
				} else {
					sTime += hours2[hourIndex].getHour();
				}
				sTime += ":";
				sTime += minutes[minuteIndex].getMinute() + ":00";
				appointTime = sDate + " " + sTime;
				startTimeText.setText(appointTime);
			}
		});
		pw.showAtLocation(bottomContainer, Gravity.NO_GRAVITY, 0, 0);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.from_bottom);
		view.startAnimation(animation);
	}

	/**
	 * 2 shows the time row and any other value hides it. Any driver status view is also removed
	 * from the top container.
	 */
	public void setPlaneChooseVisible(int i) {
		if (i == 1) {
			appointChooseView.setVisibility(View.GONE);
		} else if (i == 2) {
			appointChooseView.setVisibility(View.VISIBLE);
		} else {
			appointChooseView.setVisibility(View.GONE);
		}
		if (statusView != null) {
			topContainer.removeView(statusView);
		}
	}

	/**
	 * Shows a single wheel of the two airports in a full-screen popup; tapping the background or
	 * cancel closes it. On confirm, the chosen airport goes to the start in pickup mode and to the
	 * end otherwise, with its coordinates, so the use-car check then passes for that end.
	 */
	private void showAirportPicker() {
		View view = LayoutInflater.from(context).inflate(R.layout.popup_temp_choose, null);
		final PopupWindow pw = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		view.findViewById(R.id.t_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pw.dismiss();
			}
		});
		view.findViewById(R.id.view_bac).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pw.dismiss();
			}
		});
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.vie_temp);
		WheelView wheelView = new WheelView(context);
		wheelView.setVisibleItems(5);
		wheelView.setCyclic(false);

		final Airport[] airportList = getAirports();

		WheelAdapter<Airport> adapter = new WheelAdapter<Airport>(airportList, airportList.length);
		wheelView.setAdapter(adapter);
		wheelView.setCurrentItem(0);
		// Reset because the wheel always opens on item 0; without this a choice from an earlier
		// popup would be applied.
		airportIndex = 0;
		wheelView.addChangedListener(new WheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				airportIndex = newValue;
			}
		});

		view.findViewById(R.id.t_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pw.dismiss();
				if (pickupMode.equals("1")) {
					startPointText.setText(airportList[airportIndex].getName());
					startLatLng = airportList[airportIndex].getPoint();
				} else {
					endPointText.setText(airportList[airportIndex].getName());
					endLatLng = airportList[airportIndex].getPoint();
				}
			}
		});
		layout.addView(wheelView);
		pw.showAtLocation(bottomContainer, Gravity.NO_GRAVITY, 0, 0);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.from_bottom);
		view.startAnimation(animation);
	}

	/**
	 * Written by the airport wheel's listener and read by its confirm button; only the airport
	 * picker uses it.
	 */
	private int airportIndex = 0;

	/**
	 * Built on first use and then reused, so both calls in selectPickup and selectDropoff return
	 * the same two entries. Names come from string resources.
	 */
	private Airport[] getAirports() {
		if (airports == null) {
			airports = new Airport[2];
			airports[0] = new Airport(context.getString(R.string.cd_airport_1), "30.577824", "103.961451");
			airports[1] = new Airport(context.getString(R.string.cd_airport_2), "30.569012", "103.956129");
		}
		return airports;
	}

	/**
	 * Does nothing until an estimate exists. The grid (CompGridShow, built from the estimate and
	 * feeMode) and the list (CompShowAdapter, seeded with the grid's current choice) are kept in
	 * step. Tapping an unchosen grid item passes it to the list through itemClick, and removing an
	 * item from the list deletes it from the grid by id.
	 */
	private void showFeeDetail() {
		if (feeEstimate != null) {
			View view = LayoutInflater.from(context).inflate(R.layout.popup_es_fee, null);
			final PopupWindow pw = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			view.findViewById(R.id.t_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pw.dismiss();
				}
			});

			NoScrollGridView gridView = (NoScrollGridView) view.findViewById(R.id.gridview_comp);

			final CompGridShow compGridShow = new CompGridShow(context);
			final CompShowAdapter compShowAdapter = new CompShowAdapter(context);
			gridView.setAdapter(compGridShow);
			compGridShow.init(feeEstimate, feeMode);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					CompSys compSys = (CompSys) compGridShow.getItem(position);
					if (!compSys.isChoose()) {
						compGridShow.itemClick(compSys, compShowAdapter);
					}
				}
			});
			ListView listView = (ListView) view.findViewById(R.id.list_comp);
			listView.setAdapter(compShowAdapter);
			compShowAdapter.addFirst(compGridShow.getComp());
			compShowAdapter.setListener(new CompShowAdapter.CompShowListener() {
				@Override
				public void onItemRemoved(String id) {
					compGridShow.delete(id);
				}
			});
			pw.showAtLocation(bottomContainer, Gravity.NO_GRAVITY, 0, 0);
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.from_bottom);
			view.startAnimation(animation);
		}
	}

	/**
	 * True only for type 4, matching the green styling applied in refreshCarType.
	 */
	public boolean isNewEnergy() {
		return carType == 4;
	}
}
