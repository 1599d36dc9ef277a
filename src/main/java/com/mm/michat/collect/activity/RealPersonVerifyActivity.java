/*
 * initData fires two independent requests, one for the personal info (head photo) and one for the
 * auth info (status), with no order between their replies. The gallery result is split by request
 * code. A head pick is uploaded and set at once through uploadImage and then updateHead. A
 * verification pick is only previewed and kept in verifyPath until commit uploads it and switches
 * the status view to under review locally.
 */
package com.mm.michat.collect.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.home.ui.widget.C2RoundAngleImageView;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.personal.model.AuthinfoBean;
import com.mm.michat.personal.model.PersonalInfo;

import java.io.File;
import java.util.List;

import unnamed.AccessModel;
import unnamed.HttpCallback;
import unnamed.ImagePicker;
import unnamed.ImageUploadRequest;
import unnamed.PageNavigator;
import unnamed.PhotoResult;
import unnamed.PictureResultParser;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.UploadResult2;

/**
 * Real-person verification: my head photo and my verification photo with the verification status
 * from the server (AccessModel.fetchAuthInfo). Tapping the head picks and uploads a new head;
 * tapping the verification photo picks one, which commit uploads; the face check (auth) goes to
 * face verification.
 */
public class RealPersonVerifyActivity extends MichatBaseActivity {

    /**
     * Two request codes so onActivityResult can tell a head pick from a verification pick.
     */
    static final int REQUEST_HEAD = 201;
    static final int REQUEST_VERIFY = 202;

    public LinearLayout content;
    public C2RoundAngleImageView ivHeadpho;
    public TextView tvChangeheadpho;
    public ImageView ivVerifypho;
    public C2RoundAngleImageView iv_auth;
    public ImageView iv_auth_play;
    public RoundButton round_auth;
    public ImageView ivVerifyphowatermark;
    public TextView tvChangeverifypho;
    public ObservableScrollView osvContent;
    public LinearLayout llBottom;
    public TextView rbCommitverify;
    public RelativeLayout addStatuslayout;
    public ImageView ivVerifystatus;
    public ImageView ivAnchorwarnimg;
    public TextView tvVerifystatus;
    public AlxUrlTextView tvVerifystatushint;
    public RoundButton rbAffirm;
    public RoundButton rbLianxikefu;

    /** The verification photo picked and not yet committed. */
    private String verifyPath;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_real_person_verify;
    }

    @Override
    protected void initTopTitleBar() {
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setCenterText("真人认证", R.color.TitleBarTextColorPrimary);
    }

    @Override
    protected void initView() {
        // rbAffirm only closes the screen; showStatus makes it visible only for verified or
        // under-review states.
        rbAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The head photo is shown as soon as the personal info arrives, whatever the auth request
        // does.
        new AccessModel().requestPersonalInfo(new PersonalInfo(), new HttpCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                showImage(info.headpho, ivHeadpho);
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.show(code == -1 ? "网络连接失败，请检查网络重试" : message);
            }
        });
        new AccessModel().fetchAuthInfo(new HttpCallback<AuthinfoBean>() {
            @Override
            public void onSuccess(AuthinfoBean auth) {
                // A null auth reply is passed as an empty string, which showStatus treats as not
                // verified.
                showStatus(auth == null ? "" : auth.verify);
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.show(code == -1 ? "网络连接失败，请检查网络重试" : message);
            }
        });
    }

    private void showImage(String url, ImageView view) {
        // Replies can arrive after the user has left, so the load is skipped once the activity is
        // finishing; an empty url leaves the current image.
        if (!StringUtils.isEmpty(url) && !isFinishing()) {
            Glide.with(this).load(url).error(R.drawable.head_default).into(view);
        }
    }

    /** "1" verified, "2" under review, anything else not verified. */
    private void showStatus(String verify) {
        // The status block stays hidden until the first auth reply or commit.
        addStatuslayout.setVisibility(View.VISIBLE);
        // Verified ("1") and under review ("2") both hide the commit bar and show the close
        // button; any other value does the reverse.
        if ("1".equals(verify)) {
            tvVerifystatus.setText("已认证");
            tvVerifystatushint.setText("你已通过真人认证");
            llBottom.setVisibility(View.GONE);
            rbAffirm.setVisibility(View.VISIBLE);
        } else if ("2".equals(verify)) {
            tvVerifystatus.setText("审核中");
            tvVerifystatushint.setText("认证照片审核中，请耐心等待");
            llBottom.setVisibility(View.GONE);
            rbAffirm.setVisibility(View.VISIBLE);
        } else {
            tvVerifystatus.setText("未认证");
            tvVerifystatushint.setText("上传一张与头像一致的本人照片完成认证");
            llBottom.setVisibility(View.VISIBLE);
            rbAffirm.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_headpho:
                ImagePicker.openGallery(this, REQUEST_HEAD);
                break;
            case R.id.iv_verifypho:
                ImagePicker.openGallery(this, REQUEST_VERIFY);
                break;
            // Both the face image and its button open face verification.
            case R.id.iv_auth:
            case R.id.round_auth:
                PageNavigator.openFaceVerify(this, true);
                break;
            case R.id.rb_commit:
                commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks for one of the two request codes go on.
        if (resultCode != Activity.RESULT_OK || (requestCode != REQUEST_HEAD && requestCode != REQUEST_VERIFY)) {
            return;
        }
        List<LocalMedia> picked = PictureResultParser.parse(data);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        LocalMedia media = picked.get(0);
        final String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        if (StringUtils.isEmpty(path)) {
            ToastUtil.show("图片文件损坏，请重新选择");
            return;
        }
        // A verification pick is previewed from the local file and kept for commit; a later pick
        // replaces it, and nothing is uploaded yet.
        if (requestCode == REQUEST_VERIFY) {
            verifyPath = path;
            Glide.with(this).load(new File(path)).into(ivVerifypho);
            return;
        }
        showLoading("上传头像中");
        // Same upload-then-set chain as the onboarding head step; here, only ivHeadpho is
        // refreshed on success.
        new AccessModel().uploadImage("Y", new File(path), new HttpCallback<PhotoResult>() {
            @Override
            public void onSuccess(final PhotoResult result) {
                new AccessModel().updateHead(result.url, result.url, result.url, new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        showImage(result.url, ivHeadpho);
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

    /** Uploads the picked verification photo as a verification upload, which puts it under review. */
    private void commit() {
        // Commit needs a picked verification photo first.
        if (StringUtils.isEmpty(verifyPath)) {
            ToastUtil.show("请先上传认证照片");
            return;
        }
        showLoading("提交中");
        new ImageUploadRequest().upload("verify", new File(verifyPath), "N", new HttpCallback<UploadResult2>() {
            @Override
            public void onSuccess(UploadResult2 result) {
                dismissLoading();
                // Clearing the path means a second commit needs a new pick. showStatus("2") moves
                // the screen to under review without asking the server again.
                verifyPath = null;
                ToastUtil.show("提交成功，请等待审核");
                showStatus("2");
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoading();
                ToastUtil.show(code == -1 ? "提交失败，请检查网络重试" : message);
            }
        });
    }
}
