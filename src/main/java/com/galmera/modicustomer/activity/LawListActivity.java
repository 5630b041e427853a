/*
 * Loads a list of LawData entries from the server, asking with the law_secret string as Name, and
 * shows them in a ListView. Tapping an entry opens WebActivity with the entry's title and a page
 * URL that carries that title as its name parameter.
 */
package com.galmera.modicustomer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.LawAdapter;
import com.galmera.modicustomer.modle.LawData;
import com.galmera.modicustomer.util.HttpCallback;
import com.galmera.modicustomer.util.HttpUtil;
import com.galmera.modicustomer.util.JsonUtil;

import java.util.List;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;

public class LawListActivity extends BaseActivity {

    /**
     * Filled once by loadLawList and read by the item click listener by position.
     */
    private LawAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_list);
        initViews();
    }

    private void initViews(){
        bindBackButton();
        setTitleById(R.string.law_secret);
        ListView listView = (ListView) findViewById(R.id.listview);
        adapter = new LawAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        loadLawList();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // A plain ListView adds no header here, so the clicked position indexes the adapter
            // directly.
            LawData data = (LawData) adapter.getItem(position);
            Intent next = new Intent(context,WebActivity.class);
            next.putExtra("title",data.getTitle());
            // The title is URI-encoded before it becomes the name parameter, so spaces and
            // non-ASCII characters survive, e.g. "A B" becomes "A%20B".
            next.putExtra("url","http://server.example/wap/html/custom/index.html?name="+Uri.encode(data.getTitle()));
            startActivity(next);
        }
    };

    private void loadLawList(){
        HttpUtil util =new HttpUtil(context);
        AjaxParams params = new AjaxParams();
        params.put("Name",getString(R.string.law_secret));
        util.postApi(true, R.string.loading, "/api/onew/CusInfoList",params, new HttpCallback() {
            // Failure is ignored, so the list just stays empty.
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onSuccess(Object result) {
                try {
                    // The response text must be a JSON array of LawData; an empty result leaves
                    // the adapter untouched, and a parse error is only printed.
                    List<LawData> list = JsonUtil.parseList(new JSONArray(result.toString()),LawData.class);
                    if (list!=null&&list.size()>0){
                        adapter.addFirst(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
