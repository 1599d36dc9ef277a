package com.mm.michat.zego.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mm.michat.app.MiChatApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import unnamed.BaseApi;
import unnamed.BaseResponse;
import unnamed.HttpRequestFactory;
import unnamed.ResponseCallback;

/**
 * The room's panels (rank lists, wish lists, envelopes, menus, web activities): a titled dialog
 * showing either a web page (webUrl) or a list of rows, which the subclass gives at once (fixedRows)
 * or loads from the server (load, through the request makers) and hands to showRows/showJson.
 */
public abstract class ListPanelDialog extends DialogFragment {

    private static final String[] NAME_KEYS = {"nickname", "nick_name", "nickName", "name", "title", "gift_name", "content", "desc"};
    private static final String[] VALUE_KEYS = {"value", "coins", "money", "num", "count", "score", "charm", "love", "price"};

    private ArrayAdapter<String> adapter;
    private TextView stateView;
    private final List<JsonObject> rowData = new ArrayList<>();

    protected abstract String panelTitle(Bundle args);

    /** A page to show instead of the list, or null. */
    protected String webUrl(Bundle args) {
        return null;
    }

    /** Rows known without asking the server, or null. */
    protected List<String> fixedRows(Bundle args) {
        return null;
    }

    /** Asks the server for the rows; the answer goes to showJson or showMessage. */
    protected void load(Bundle args) {
    }

    /** A tap on row position; data is that row's JSON when it came from the server, else null. */
    protected void onRowClick(int position, JsonObject data) {
    }

    protected Bundle args() {
        return getArguments() != null ? getArguments() : new Bundle();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = args();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(panelTitle(args));
        builder.setView(buildContent());
        builder.setNegativeButton("关闭", null);
        return builder.create();
    }

    /** Added to a container (a page of a pager) the panel is a plain fragment showing the same content. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getShowsDialog() ? super.onCreateView(inflater, container, savedInstanceState) : buildContent();
    }

    private View buildContent() {
        Bundle args = args();
        String url = webUrl(args);
        if (url != null) {
            WebView webView = new WebView(getActivity());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
            return webView;
        }
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        stateView = new TextView(getActivity());
        stateView.setPadding(32, 16, 32, 16);
        content.addView(stateView);
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position, position < rowData.size() ? rowData.get(position) : null);
            }
        });
        content.addView(listView);
        List<String> rows = fixedRows(args);
        if (rows != null) {
            showRows(rows);
        } else {
            stateView.setText("加载中…");
            load(args);
        }
        return content;
    }

    public void showRows(List<String> rows) {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        adapter.addAll(rows);
        stateView.setText(rows.isEmpty() ? "暂无数据" : "");
        stateView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showMessage(String message) {
        if (stateView != null) {
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(message);
        }
    }

    /** Shows the rows of the answer's "data" list (or of the first list inside "data"). */
    public void showJson(JsonElement root) {
        showRows(rowsOf(root, rowData));
    }

    /** The rows of a list answer; the JSON of each row goes to data. */
    public static List<String> rowsOf(JsonElement root, List<JsonObject> data) {
        JsonArray list = findList(root);
        data.clear();
        List<String> rows = new ArrayList<>();
        if (list != null) {
            for (JsonElement element : list) {
                if (element.isJsonObject()) {
                    data.add(element.getAsJsonObject());
                    rows.add((rows.size() + 1) + ". " + rowText(element.getAsJsonObject()));
                } else if (element.isJsonPrimitive()) {
                    data.add(null);
                    rows.add(element.getAsString());
                }
            }
        }
        return rows;
    }

    /** A bean answer of a request maker, shown as its JSON. */
    public void showBean(Object bean) {
        showJson(new Gson().toJsonTree(bean));
    }

    private static JsonArray findList(JsonElement root) {
        if (root == null || root.isJsonNull()) {
            return null;
        }
        if (root.isJsonArray()) {
            return root.getAsJsonArray();
        }
        if (!root.isJsonObject()) {
            return null;
        }
        JsonElement data = root.getAsJsonObject().get("data");
        if (data != null && data.isJsonArray()) {
            return data.getAsJsonArray();
        }
        JsonObject holder = data != null && data.isJsonObject() ? data.getAsJsonObject() : root.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : holder.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                return entry.getValue().getAsJsonArray();
            }
        }
        return null;
    }

    public static String rowText(JsonObject row) {
        String name = first(row, NAME_KEYS);
        String value = first(row, VALUE_KEYS);
        return (name == null ? "" : name) + (value == null ? "" : "  " + value);
    }

    public static String first(JsonObject row, String[] keys) {
        for (String key : keys) {
            JsonElement value = row.get(key);
            if (value != null && value.isJsonPrimitive()) {
                return value.getAsString();
            }
        }
        return null;
    }

    /** Posts the key/value pairs to url (a LiveUrls path on MiChatApplication.HOST) and shows the answer. */
    protected void post(String url, String... keyValues) {
        HttpRequestFactory.RequestBuilder request = new BaseApi().createRequest(HttpRequestFactory.postMethod(), url);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            request.addParam(keyValues[i], keyValues[i + 1]);
        }
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                BaseResponse envelope = BaseApi.parseResponse((String) response);
                if (envelope.isSuccess()) {
                    onAnswer(BaseApi.parseJsonObject((String) response));
                } else {
                    showMessage(envelope.getContent());
                }
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                showMessage("网络连接失败，请检查您的网络");
            }
        });
    }

    /** A successful answer of post(); shows its rows. */
    protected void onAnswer(JsonObject answer) {
        showJson(answer);
    }

    protected static String host() {
        return MiChatApplication.HOST;
    }
}
