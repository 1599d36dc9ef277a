/*
 * Builds a screen in code: a header text, an action button shown only when actionText gives text,
 * and a list that fills the rest. onCreate builds the views and then calls load, which subclasses
 * use to post a request. post sends the key-value pairs, and a successful reply goes to onAnswer,
 * which turns it into rows and hands rowData along so onRowClick can get the data behind each row.
 * A failed reply or a network error is added to the header by showMessage.
 */
package com.mm.michat.zego.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.zego.dialog.ListPanelDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import unnamed.BaseApi;
import unnamed.BaseResponse;
import unnamed.HttpRequestFactory;
import unnamed.ResponseCallback;

/**
 * The live screens that show one header, an optional action button and a list loaded from the
 * server (mounts shop, buying a mount, an anchor not live, recommended anchors, level rules).
 */
public abstract class PanelActivity extends AppCompatActivity {

    protected TextView headerView;
    protected Button actionButton;
    private ArrayAdapter<String> adapter;
    /**
     * Handed to ListPanelDialog.rowsOf with each reply; a tap on a row past its end passes null
     * data to onRowClick.
     */
    protected final List<JsonObject> rowData = new ArrayList<>();

    protected abstract String header();

    /** The action button's text, or null for none. */
    protected String actionText() {
        return null;
    }

    protected void onAction() {
    }

    protected void load() {
    }

    protected void onRowClick(int position, JsonObject data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        headerView = new TextView(this);
        headerView.setTextSize(16);
        headerView.setText(header());
        root.addView(headerView);
        actionButton = new Button(this);
        // actionText is called only once, here, so a later change in what it returns does not
        // update the button.
        String action = actionText();
        actionButton.setText(action);
        actionButton.setVisibility(action == null ? View.GONE : View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction();
            }
        });
        root.addView(actionButton);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position, position < rowData.size() ? rowData.get(position) : null);
            }
        });
        // A height of 0 with weight 1 lets the list take the space left under the header and the
        // button.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // load runs last, once the adapter and header exist, so any reply finds the views already
        // built.
        load();
    }

    protected void showRows(List<String> rows) {
        adapter.clear();
        adapter.addAll(rows);
    }

    protected void showBean(Object bean) {
        showRows(ListPanelDialog.rowsOf(new Gson().toJsonTree(bean), rowData));
    }

    protected void showMessage(String message) {
        // Rebuilds the text from header() each time, so only the latest message shows.
        headerView.setText(header() + "\n" + message);
    }

    protected void onAnswer(JsonObject answer) {
        showRows(ListPanelDialog.rowsOf(answer, rowData));
    }

    protected void post(String url, String... keyValues) {
        HttpRequestFactory.RequestBuilder request = new BaseApi().createRequest(HttpRequestFactory.postMethod(), url);
        // Reads the arguments as pairs: with an odd count the last key is dropped, and with none
        // the post has no params.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            request.addParam(keyValues[i], keyValues[i + 1]);
        }
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                // A reply that arrives after the screen began finishing is ignored, so the views
                // of a closing screen are never touched.
                if (isFinishing()) {
                    return;
                }
                // The reply string is parsed twice: once for the success flag and content, and
                // once as the JSON object handed to onAnswer.
                BaseResponse envelope = BaseApi.parseResponse((String) response);
                if (envelope.isSuccess()) {
                    onAnswer(BaseApi.parseJsonObject((String) response));
                } else {
                    showMessage(envelope.getContent());
                }
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                if (!isFinishing()) {
                    showMessage("网络连接失败，请检查您的网络");
                }
            }
        });
    }

    protected static String host() {
        return MiChatApplication.HOST;
    }

    protected String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
