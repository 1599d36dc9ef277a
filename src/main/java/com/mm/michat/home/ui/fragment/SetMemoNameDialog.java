/*
 * Asks for a memo name in a plain alert dialog and posts it to the server. The arguments bundle
 * carries userid and nickname from the constructor into onCreateDialog. The save button trims the
 * typed text and hands it, with userid, to save, which reports the server's answer or a network
 * failure as a toast.
 */
package com.mm.michat.home.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.mm.michat.app.MiChatApplication;

import okhttp3.Call;

import unnamed.BaseApi;
import unnamed.BaseResponse;
import unnamed.FriendUrls;
import unnamed.HttpRequestFactory;
import unnamed.ResponseCallback;
import unnamed.ToastUtil;

/** Sets the memo name under which the user sees another ("userid", shown by "nickname"); saved on the server. */
public class SetMemoNameDialog extends DialogFragment {

    /**
     * The empty constructor lets the framework recreate the dialog after a configuration change,
     * with the arguments restored from the saved bundle.
     */
    public SetMemoNameDialog() {
    }

    public SetMemoNameDialog(String userId, String headpho, String nickname, Activity activity) {
        Bundle args = new Bundle();
        args.putString("userid", userId);
        args.putString("headpho", headpho);
        args.putString("nickname", nickname);
        setArguments(args);
    }

    public void show(FragmentManager manager) {
        show(manager, "set_memo_name");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An empty bundle is used when none was set, so the nickname in the hint and the userid
        // both fall back to empty strings.
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final EditText input = new EditText(getActivity());
        input.setHint("给 " + args.getString("nickname", "") + " 设置备注");
        return new AlertDialog.Builder(getActivity())
                .setTitle("修改备注")
                .setView(input)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed first, and blank input is sent as an empty memoname.
                        save(args.getString("userid", ""), input.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    private void save(String userId, String memoName) {
        new BaseApi().createRequest(HttpRequestFactory.postMethod(), FriendUrls.getInstance().setUserMemoName(MiChatApplication.HOST))
                .addParam("userid", userId)
                .addParam("memoname", memoName)
                .build().enqueue(new ResponseCallback() {
            @Override
            public void onResponse(Object response, long id) {
                // response is cast to String, so the callback expects the raw body text; on
                // failure the envelope's content is shown as the message.
                BaseResponse envelope = BaseApi.parseResponse((String) response);
                ToastUtil.show(envelope.isSuccess() ? "备注已保存" : envelope.getContent());
            }

            @Override
            public void onError(Call call, Exception e, long id) {
                ToastUtil.show("网络连接失败，请检查您的网络");
            }
        });
    }
}
