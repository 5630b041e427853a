/*
 * Shows push messages of one class, chosen by the "id" extra, read from the application's local
 * database. Tapping a message opens its second URL in WebActivity when it has one; long-pressing
 * opens a bottom popup that deletes it from the database and the list and sets result 55 so the
 * caller knows the list changed.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galmera.common.pull.LoadingLayout;
import com.galmera.common.pull.PullToRefreshBase;
import com.galmera.common.pull.PullToRefreshListView;
import com.galmera.modicustomer.R;
import com.galmera.modicustomer.application.MyApplication;
import com.galmera.modicustomer.modle.MessSecondAdapter;
import com.galmera.modicustomer.modle.PushMess;

import java.util.List;

public class MessListActivity extends BaseActivity{

    private PullToRefreshListView listView;

    private MessSecondAdapter adapter;

    /**
     * Message class id for this screen.
     */
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initViews();
    }

    private void initViews(){
        bindBackButton();
        // The "id" extra is the message class: "1" to "4" have their own titles and any other
        // value uses mess_type_5; it must be present, since equals is called on it.
        String type = getIntent().getStringExtra("id");
        if (type.equals("1")){
            setTitleById(R.string.mess_type_1);
        }else if (type.equals("2")){
            setTitleById(R.string.mess_type_2);
        }else if (type.equals("3")){
            setTitleById(R.string.mess_type_3);
        }else if (type.equals("4")){
            setTitleById(R.string.mess_type_4);
        }else {
            setTitleById(R.string.mess_type_5);
        }

        listView = (PullToRefreshListView) findViewById(R.id.listview);
        // Pulling is set to DISABLED at start; the labels and refresh listeners are still
        // installed below.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new MessSecondAdapter(context);
        listView.setAdapter(adapter);
        setupRefreshLabels();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions are shifted by one before indexing the adapter, so position 1 reads
                // the first message.
                PushMess mess = (PushMess) adapter.getItem(position-1);
                // Messages with a null or empty second URL do nothing when tapped.
                if (mess.getMessageSecondUrl()!=null&&!mess.getMessageSecondUrl().equals("")){
                    Intent next = new Intent(context,WebActivity.class);
                    next.putExtra("title",getString(R.string.mess_detail_));
                    next.putExtra("url",mess.getMessageSecondUrl());
                    startActivity(next);
                }

            }
        });

        listView.setOnItemLongClickLister(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final PushMess mess = (PushMess) adapter.getItem(position-1);
                showDeleteDialog(mess);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        // Messages are loaded once here from the local database, filtered on MessageClassID
        // against the type extra; a null list leaves the adapter empty.
        List<PushMess> list = MyApplication.getDb().findAllByWhere(PushMess.class,"MessageClassID like "+type);
        if (list != null) {
            adapter.addFirst(list);
        }
    }

    private void showDeleteDialog(final PushMess mess){
        View delete = LayoutInflater.from(context).inflate(R.layout.popup_mess_delete,null);
        // A focusable popup covering the whole window; v_back dismisses it, and t_delete dismisses
        // it and deletes.
        final PopupWindow popup = new PopupWindow(delete, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        delete.findViewById(R.id.v_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        delete.findViewById(R.id.t_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // The row is removed from both the database and the adapter, so the list and
                // storage stay in step.
                MyApplication.getDb().delete(mess);
                adapter.delete(mess);
                // 55 tells the launching screen that a message was deleted.
                setResult(55);
            }
        });
        // Shown at 0,0 over the window while its content slides in with from_bottom.
        popup.showAtLocation(delete, Gravity.NO_GRAVITY, 0, 0);
        delete.startAnimation(AnimationUtils.loadAnimation(context, R.anim.from_bottom));
    }

    private void setupRefreshLabels(){
        // The (true, false) proxy takes the pull-down texts and the (false, true) proxy the
        // pull-up texts.
        LoadingLayout startLoading = listView.getLoadingLayoutProxy(true, false);
        startLoading.setPullLabel(getString(R.string.pull_down_refresh));
        startLoading.setRefreshingLabel(getString(R.string.pull_down_loading));
        startLoading.setReleaseLabel(getString(R.string.release_refresh));
        LoadingLayout endLoading = listView.getLoadingLayoutProxy(false, true);
        endLoading.setPullLabel(getString(R.string.pull_up_loading));
        endLoading.setRefreshingLabel(getString(R.string.pull_down_loading));
        endLoading.setReleaseLabel(getString(R.string.release_loading));
    }

    private void loadMessages(final boolean isFrist){
    }
}
