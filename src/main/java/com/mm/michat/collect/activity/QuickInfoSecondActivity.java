/*
 * Second onboarding step. It reads and writes the shared QuickInfoFirstActivity.info, which every
 * step fills. initView fills the fields in from info, and the activity stays in
 * QuickInfoFirstActivity.steps from initView until onDestroy. Tapping "change" fetches the
 * server's nicknames once, caches them, and draws a random one. Next checks the trimmed nickname,
 * stores it and hands off to QuickInfoFirstActivity.saveThen. A picked photo goes through two
 * requests, uploadImage and then updateHead, before info.headpho changes.
 */
package com.mm.michat.collect.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.ui.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AccessModel;
import unnamed.HttpCallback;
import unnamed.ImagePicker;
import unnamed.PhotoResult;
import unnamed.PictureResultParser;
import unnamed.StringUtils;
import unnamed.ToastUtil;

import static com.mm.michat.collect.activity.QuickInfoFirstActivity.info;

/**
 * The onboarding step for my nickname (typed, or another one from the server's list) and my head
 * photo (picked, uploaded and set on the server). Next needs a nickname; skip goes on unsaved.
 */
public class QuickInfoSecondActivity extends MichatBaseActivity {

    /**
     * Request code checked in onActivityResult, so only the gallery pick started here leads to the
     * head upload.
     */
    static final int REQUEST_HEAD = 103;

    public LinearLayout ll_base;
    public EditText et_nickname;
    public RelativeLayout rl_head;
    public RoundImageView iv_headpho;
    public ImageView iv_empty_head;
    public RoundButton rb_changeheadpho;

    /**
     * Nickname cache, filled by the first fetch that returns a non-empty list and never cleared.
     * Later taps draw from it with no request, so the server is asked again only while the cache
     * is still empty, for example after a failed or empty reply.
     */
    private final List<String> nicknames = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quick_info_second;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Stays registered in the shared step list until onDestroy removes it.
        QuickInfoFirstActivity.steps.add(this);
        // Filling in from the shared info means that coming back to this step shows the nickname
        // and head an earlier pass stored.
        if (!StringUtils.isEmpty(info.nickname)) {
            et_nickname.setText(info.nickname);
        }
        showHead(info.headpho);
    }

    /**
     * An empty url keeps the empty-head placeholder. Otherwise the placeholder is hidden, the
     * photo view shown, and the default head used if the load fails.
     */
    private void showHead(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        iv_empty_head.setVisibility(View.GONE);
        iv_headpho.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).error(R.drawable.head_default).into(iv_headpho);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_changeheadpho:
                // The picked image comes back through onActivityResult under REQUEST_HEAD.
                ImagePicker.openGallery(this, REQUEST_HEAD);
                break;
            case R.id.tv_change:
                // Picks uniformly from the cache. With 5 names, nextInt(5) gives an index from 0
                // to 4, so the same name can come up twice in a row.
                if (!nicknames.isEmpty()) {
                    et_nickname.setText(nicknames.get(new Random().nextInt(nicknames.size())));
                    return;
                }
                new AccessModel().getNicknames(new HttpCallback<ArrayList<String>>() {
                    @Override
                    public void onSuccess(ArrayList<String> result) {
                        if (result != null && !result.isEmpty()) {
                            nicknames.addAll(result);
                            et_nickname.setText(nicknames.get(new Random().nextInt(nicknames.size())));
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Code -1 gets the fixed network message; any other code shows the
                        // server's message.
                        ToastUtil.show(code == -1 ? "网络连接失败，请检查网络重试" : message);
                    }
                });
                break;
            case R.id.rb_next:
                String nickname = et_nickname.getText().toString().trim();
                // PublishMarriageFirstActivity.missing judges the trimmed text; when it returns
                // true, this step stops here and info stays unchanged.
                if (PublishMarriageFirstActivity.missing(nickname, "请输入昵称")) {
                    return;
                }
                // info.nickname changes only here, on Next; skipping leaves the value from before.
                info.nickname = nickname;
                QuickInfoFirstActivity.saveThen(this, QuickInfoThirdActivity.class);
                break;
            case R.id.tv_skip:
                // Skip opens the third step directly, without writing info or calling saveThen.
                startActivity(new Intent(this, QuickInfoThirdActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through to the base class only.
        if (requestCode != REQUEST_HEAD || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<LocalMedia> picked = PictureResultParser.parse(data);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        LocalMedia media = picked.get(0);
        // The compressed file is used when the picker made one; otherwise the original path is
        // used.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        if (StringUtils.isEmpty(path)) {
            ToastUtil.show("图片文件损坏，请重新选择");
            return;
        }
        showLoading("上传头像中");
        // The upload and the head update run one after the other, with the uploaded url given as
        // all three updateHead arguments. The loading dialog stays up until the second request
        // ends or either request fails, and info.headpho and the view change only after both
        // succeed.
        new AccessModel().uploadImage("Y", new File(path), new HttpCallback<PhotoResult>() {
            @Override
            public void onSuccess(final PhotoResult result) {
                new AccessModel().updateHead(result.url, result.url, result.url, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        info.headpho = result.url;
                        showHead(result.url);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        dismissLoading();
                        ToastUtil.show(message);
                    }
                });
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoading();
                ToastUtil.show(code == -1 ? "上传失败，请检查网络重试" : message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaves the shared step list before the base class tears the screen down.
        QuickInfoFirstActivity.steps.remove(this);
        super.onDestroy();
    }
}
