/*
 * Binds one chat photo message into a list row: the timestamp, avatar, charge amount, click
 * handlers and, for messages the user sent, a sending, sent or failed state with a resend button.
 * The message description is then parsed as JSON. When it holds a "json" entry, that entry fills a
 * profile card whose button opens a dialog and can request a text message reminder through a
 * remote call, updating the parsed bean on success. All of bindMessage runs inside one try block,
 * so a failure at any step skips the steps after it and only prints the stack trace. Helpers below
 * decode a sampled, EXIF-rotated bitmap, size an image view from a file's bounds, and load an
 * image with Glide while reporting download progress to a progress view.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.progress.CircleProgressView;
import com.mm.michat.chat.ui.widget.BubbleImageView;
import com.mm.michat.chat.ui.widget.CircleImageView;
import com.mm.michat.collect.bean.BlindSquareMsgBean;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.zego.dialog.CenterTipsDialog;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Generic over the message type so any ChatMessage2 subtype can be bound; views are looked up once
 * in the constructor and refilled on every bind.
 */
public class ChatPhotoViewHolder<MESSAGE extends  ChatMessage2> extends BaseMessageHolder<MESSAGE> implements MessageAdapter.ContextAware{
    Context context;
    /**
     * Starts as the constructor flag and is overwritten from the message's send flag on each bind;
     * attachContext reads whichever value was set last.
     */
    public boolean isSelf;
    String TAG = ChatPhotoViewHolder.class.getSimpleName();

    public TextView timeView;
    public CircleImageView avatarView;
    protected TextView chargeText;
    public ProgressBar sendingProgress;
    public ImageButton resendButton;
    private CardView rootView;
    protected AlxUrlTextView failedErrorText;
    private ImageView iv_head;
    private TextView tv_age;
    private TextView tv_info;
    private RoundButton sendMsgButton;

    /**
     * The item arrives untyped and is cast unchecked to MESSAGE, so a wrong type throws a
     * ClassCastException here, before bindMessage's try block.
     */
    @Override
    public void bindData(Object data) {
        bindMessage((MESSAGE) data);
    }

    private int mMaxHeight, mMaxWidth;

    CircleProgressView glideProgress;

    /**
     * Refreshed from the message's block flag on every bind; visible to subclasses.
     */
    protected boolean isMessageBlocked = false;

    /**
     * isSelfChat decides which optional views are looked up: the download progress circle only for
     * received rows, the error text only for sent rows; every other view is looked up in both
     * cases.
     */
    public ChatPhotoViewHolder(View itemView, boolean isSelfChat) {
        super(itemView);
        this.isSelf = isSelfChat;
        iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
        tv_age = (TextView) itemView.findViewById(R.id.tv_age);
        tv_info = (TextView) itemView.findViewById(R.id.tv_info);
        timeView = (TextView) itemView.findViewById(R.id.michat_tv_msgitem_date);
        avatarView = (CircleImageView) itemView.findViewById(R.id.michat_iv_msgitem_avatar);
        sendingProgress = (ProgressBar) itemView.findViewById(R.id.michat_pb_msgitem_sending);
        resendButton = (ImageButton) itemView.findViewById(R.id.michat_ib_msgitem_resend);
        chargeText = (TextView) itemView.findViewById(R.id.txt_charge);
        sendMsgButton = (RoundButton) itemView.findViewById(R.id.rb_send_msg);
        rootView = (CardView) itemView.findViewById(R.id.root_view);
        if(!isSelf)
        {
            glideProgress = (CircleProgressView)itemView.findViewById(R.id.glide_progress);

        }else
        {
            failedErrorText = (AlxUrlTextView)itemView.findViewById(R.id.tv_sendfailederrormessage);
        }
    }

    /**
     * Steps run in a fixed order: header, avatar, charge, click handlers, send state, then the
     * profile card. An exception in a later step leaves the earlier views already updated.
     */
    public void bindMessage(final MESSAGE message) {
        try {
            Log.i(TAG, "onBind " + message.getMsgId());
            // isSelf comes from the message here, not from the constructor; the sent-state branch
            // below uses failedErrorText, which is only looked up for holders built with
            // isSelfChat true, so the two flags must agree.
            isSelf = message.getIsSend() > 0;
            isMessageBlocked = message.getBlockFlag() > 0;
            if (timeView != null) {
                timeView.setVisibility(message.isShowTime() ? View.VISIBLE : View.GONE);
                timeView.setText(TextFormatter.formatTime(message.getTime()));
                TextStyler.getInstance().apply(timeView, message);
            }

            // Own messages load the avatar from the stored session photo URL; others load it by
            // the sender's user id.
            if (isSelf) {
                AvatarLoader.loadAvatarByUrl(UserSessionStore.getHeadpho(), avatarView);
            } else {
                AvatarLoader.loadAvatarByUserId(message.getUser_id(), avatarView);
            }

            // 显示聊币
            if (message.getChargeAmount() != 0) {
                // Amounts above 0.0001 get a leading plus, zero hides the label, and everything
                // else, including negatives, prints as is. Example: 5.0 shows "+5.0" and -3.0
                // shows "-3.0".
                if (message.getChargeAmount() > 0.0001)
                    chargeText.setText("+" + message.getChargeAmount());
                else
                    chargeText.setText("" + message.getChargeAmount());

                chargeText.setVisibility(View.VISIBLE);
            } else {
                chargeText.setVisibility(View.GONE);
            }

            // Each listener closes over this call's message, so it is replaced on every bind and
            // reports the message currently shown.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAction(message);
                    }
                }
            });


            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(message);
                    }
                }
            });


            // Received photos only log their paths here; this method loads no photo image.
            if (!isSelf) {

                Log.i(TAG, "thumb_path() = " + message.getThumbPath());
                Log.i(TAG, "large_path() = " + message.getLargePath());

            } else {
                // send message
                switch (message.getStatus()) {
                    case 2:
                        sendingProgress.setVisibility(View.GONE);
                        resendButton.setVisibility(View.GONE);
                        failedErrorText.setVisibility(View.GONE);
                        Logger.w("PhotoViewHolder", "send image succeed");
                        break;
                    case 1:
                        // A message still marked as sending whose time fails the timeout check
                        // gets a resend button instead of the spinner.
                        if (TextFormatter.isSendTimeout(message.getTime())) {
                            sendingProgress.setVisibility(View.GONE);
                            resendButton.setVisibility(View.VISIBLE);
                            resendButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (resendListener != null) {
                                        resendListener.onResend(message);
                                    }
                                }
                            });
                        } else {
                            sendingProgress.setVisibility(View.VISIBLE);
                            resendButton.setVisibility(View.GONE);
                        }

                        failedErrorText.setVisibility(View.GONE);
                        break;

                    case 3:

                        resendButton.setVisibility(View.VISIBLE);
                        sendingProgress.setVisibility(View.GONE);
                        // A tap on resend is reported through resendListener with this message.
                        resendButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                if (resendListener != null) {
                                    resendListener.onResend(message);
                                }
                            }
                        });

                        Logger.w("PhotoViewHolder", "send image failed");

                        // Zero means no error text. Codes from 120001 up to 120099, except 120004
                        // and 120005, show the message's own error text if it has any; all other
                        // codes hide it. Example: 120010 with text shows it, while 120004 hides
                        // it.
                        int errorCode  = message.getErrorCode();

                        if(errorCode == 0)
                        {
                            failedErrorText.setVisibility(View.GONE);
                        }
                        else if (errorCode >= 120001 && errorCode < 120100 && errorCode !=120004 && errorCode !=120005){

                            if(!StringUtils.isEmpty(message.getErrorMessage())) {
                                failedErrorText.setVisibility(View.VISIBLE);
                                failedErrorText.setText(message.getErrorMessage());
                            }
                            else
                            {
                                failedErrorText.setVisibility(View.GONE);
                            }

                        } else {

                            failedErrorText.setVisibility(View.GONE);
                        }

                        break;
                }
            }


            /**
             * 下面是给盲盒信息流用的
             */
            String json = message.getDesrc();
            // A null or non-JSON description throws here, ending the bind, so the profile card
            // keeps whatever a previous bind put in it.
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("json")) { //则包含盲盒广场消息
                String result = jsonObject.getString("json");
                // bean is final because the click handler and the HTTP callback below read and
                // update it after this bind returns.
                final BlindSquareMsgBean bean = JsonParser2.parse(result, BlindSquareMsgBean.class);
                tv_age.setText(bean.getTitle());
                tv_info.setText(bean.getDesc());
                LiveUtils.loadImageWithPlaceholder(bean.getHead(), iv_head, bean.getSex());
                String tortoise ;
                // Sex "2" picks the female pronoun; any other value, including null, picks the
                // male one.
                if ("2".equals(bean.getSex())){//2女
                    tortoise = "她";
                }else {
                    tortoise = "他";
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("期待"+tortoise+"的快速回复？发送短息提醒"+tortoise);
                // Colors characters 9 through 15, the last seven of the 16-character text: index 9
                // is 发, and the span ends with the closing pronoun at index 15.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2c55")), 9, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sendMsgButton.setText(spannableStringBuilder);
                sendMsgButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on the same view id that follow the previous one too quickly are
                        // dropped.
                        if(ClickFilter.isFastClick(v.getId())){
                            return;
                        }
                        String dialogContent = bean.getNotice_msg();
                        String dialogTxtCancel = "确认发送";
                        String dialogTxtSure = "取消";
                        // Once the reminder has been sent (is_send 1) and the bean has notice
                        // text, the dialog text is replaced with a fixed notice, the second label
                        // is cleared and the first becomes an acknowledgement.
                        if (!TextUtils.isEmpty(dialogContent) && bean.getIs_send() == 1){
                            dialogTxtSure = "";
                            dialogTxtCancel = "我知道了";
                            dialogContent = "系统已发送短信提醒用户，请稍候再试";
                        }
                        // The dialog is shown on the top activity of the stack, which must be an
                        // AppCompatActivity for the cast to succeed; this runs at click time,
                        // outside bindMessage's try block.
                        LiveUtils.showCenterTipsDialog(((AppCompatActivity)ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager(), dialogContent, dialogTxtCancel, dialogTxtSure, new CenterTipsDialog.CenterTipsDialogListener() {
                            @Override
                            public void onConfirm() { // 发送短信
                                // Only an unsent reminder triggers the request, so confirming
                                // after a successful send does nothing.
                                if (bean.getIs_send() == 0){
                                    // The reminder targets the user id of the message shown in
                                    // this row.
                                    BlindDateHttpApi.getInstance().sendSmsReminder(message.getUser_id(), new HttpCallback() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            handleResponse((BaseResponse)o);
                                        }
                                        public void handleResponse(BaseResponse response) {
                                            // Success needs a non-null response with errno 0;
                                            // marking the bean as sent sends the next tap down the
                                            // acknowledgement path when notice text exists.
                                            if (response != null && response.getErrno() == 0){
                                                ToastUtil.showToast("发送成功");
                                                bean.setIs_send(1);
                                            }
                                        }
                                        @Override
                                        public void onFail(int code, String message) {
                                            // A failure shows the returned message only when it is
                                            // non-empty; otherwise nothing is shown.
                                            if (!TextUtils.isEmpty(message)){
                                                ToastUtil.showToast(message);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a file scaled so its longer side is near the album image size, then applies the EXIF
     * rotation. Returns null if the file can't be decoded or the EXIF data can't be read.
     */
    private Bitmap decodeSampledBitmap(String aim_path) {
        // The first pass reads only the dimensions; the real decode below reuses the same options
        // object.
        BitmapFactory.Options option_for_width_height = new BitmapFactory.Options();
        option_for_width_height.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(aim_path, option_for_width_height);
        int raw_width = option_for_width_height.outWidth;
        int raw_height = option_for_width_height.outHeight;

        int request_width, request_height;
        // The longer side is set to the album image size and the other side is scaled by integer
        // division to keep the ratio. Example: a 4000x3000 file with a 200 px album size gives a
        // 200x150 request.
        if (raw_width > raw_height) {
            request_width = mContext.getResources().getDimensionPixelSize(R.dimen.michat_size_album_image);
            request_height = request_width * raw_height / raw_width;
        } else {
            request_height = mContext.getResources().getDimensionPixelSize(R.dimen.michat_size_album_image);
            request_width = raw_width * request_height / raw_height;
        }


        int inSampleSize = 1;
        // Doubles the sample size while both halved sides, divided by it, still exceed the
        // request, giving the largest power of two that keeps both decoded sides at least the
        // requested size. In the example, halves of 2000 and 1500 step through 2, 4, 8 and 16,
        // then stop, decoding about 250x187.
        if (raw_height > request_height || raw_width > request_width) {
            final int halfHeight = raw_height / 2;
            final int halfWidth = raw_width / 2;

            while ((halfHeight / inSampleSize) > request_height
                    && (halfWidth / inSampleSize) > request_width) {
                inSampleSize *= 2;
            }
        }
        try {
            option_for_width_height.inSampleSize = inSampleSize;
            option_for_width_height.inJustDecodeBounds = false;

            Matrix mMatrix = new Matrix();
            Bitmap bm = BitmapFactory.decodeFile(aim_path, option_for_width_height);
            if (bm == null) {
                return null;
            }
            // A missing orientation tag reads as normal, which leaves the matrix as the identity.
            ExifInterface mExif = new ExifInterface(aim_path);
            int angle = mExif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Rotated and transposed orientations are applied; all others decode unrotated.
            switch (angle) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    mMatrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    mMatrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    mMatrix.postRotate(270);
                    break;
                // Transpose is a 90-degree rotation followed by a horizontal mirror; transverse
                // uses -90 degrees with the same mirror.
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    mMatrix.setRotate(90);
                    mMatrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    mMatrix.setRotate(-90);
                    mMatrix.postScale(-1, 1);
                    break;
            }
            // Builds a new bitmap through the matrix with filtering on, covering the whole decoded
            // image.
            return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mMatrix, true);
        } catch (IOException e) {

        }
        return null;
    }

    @Override
    public void attachContext(MessageStyle style) {
        timeView.setTextSize(style.getDateTextSize());
        timeView.setTextColor(style.getDateTextColor());
        if (isSelf) {
            if (style.getProgressDrawable() != null) {
                sendingProgress.setProgressDrawable(style.getProgressDrawable());
            }
            if (style.getIndeterminateDrawable() != null) {
                sendingProgress.setIndeterminateDrawable(style.getIndeterminateDrawable());
            }
        }

        // The avatar size from the style replaces the size given in the layout.
        ViewGroup.LayoutParams params = avatarView.getLayoutParams();
        params.width = style.getAvatarWidth();
        params.height = style.getAvatarHeight();
        avatarView.setLayoutParams(params);
    }

    /**
     * Sizes the view from the file's pixel bounds without decoding pixels; images at least 100dp
     * wide keep their raw pixel size. Example: at density 2, an 80x120 image is stretched to
     * 200x300.
     */
    private void resizeImageView(String largePath, ImageView imageView) {
        BitmapFactory.Options BitmapOptions = new BitmapFactory.Options();
        BitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(largePath, BitmapOptions);
        double px_width = BitmapOptions.outWidth;
        double px_height = BitmapOptions.outHeight;

        // widen images narrower than 100dp, keeping the aspect ratio
        if (px_width < density * 100.0F) {
            px_height *= density * 100.0F / px_width;
            px_width = density * 100.0F;
        }

        ViewGroup.LayoutParams mLiParams = imageView.getLayoutParams();
        mLiParams.width = (int) px_width;
        mLiParams.height = (int) px_height;
        imageView.setLayoutParams(mLiParams);
    }

    /**
     * Skips the memory cache, keeps the source data on disk, and scales within 600x400 with
     * fitCenter, showing the default placeholder until ready. progressView may be null; each use
     * of it is guarded.
     */
    public void loadImage(String largePath, BubbleImageView imageView, final CircleProgressView progressView) {

        // The URL is held in a final local so the anonymous target can key ProgressManager with it
        // in each callback.
        final String url = largePath;

        // Listeners are keyed by url. This one is added once the load starts, after a previous
        // load of the view is cleared, and removed once the load ends, fails or is cleared.

        Glide.with(mContext)
                .load(largePath)
                .priority(Priority.HIGH)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(600, 400)
                .fitCenter()
                .placeholder(R.drawable.chat_pic_default)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        ProgressManager.addListener(url, new ProgressListener() {
                            @Override
                            public void onProgress(int progress) {
                                if (progressView != null)
                                    progressView.setProgress(progress);
                                Log.i(TAG, "progress = " + progress);
                            }
                        });
                        // The progress circle is shown when loading starts and hidden in
                        // onResourceReady.
                        if (progressView != null)
                            progressView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // super runs first so the drawable is set on the view before the progress
                        // circle is hidden.
                        super.onResourceReady(resource, glideAnimation);
                        if (progressView != null)
                            progressView.setVisibility(View.GONE);
                        //最好移除这个回调
                        ProgressManager.removeListener(url);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        ProgressManager.removeListener(url);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        ProgressManager.removeListener(url);
                    }
                });
    }
}
