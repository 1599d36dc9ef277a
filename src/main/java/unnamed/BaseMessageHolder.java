package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * A message row of the chat list. The adapter hands each row, on every bind, its position, the
 * context and screen metrics, the selection state, the voice player and the listeners.
 * The plain bindData shows the message's text and wires the avatar (avatarListener), the row
 * (itemClickListener, longClickListener) and the resend button (resendListener); the message
 * kinds with their own views override it.
 */
public abstract class BaseMessageHolder<MESSAGE extends ChatMessage2> extends MessageViewHolder<MESSAGE> {

    private static final String TAG_CONTENT = "message_content";

    public int mPosition;
    public Context mContext;
    public float density;
    public int mScreenWidth;
    public boolean selected;
    public VoicePlayHelper voiceHelper;
    public MessageAdapter.LongClickListener<MESSAGE> longClickListener;
    public MessageAdapter.ItemClickListener<MESSAGE> itemClickListener;
    public MessageAdapter.ContentClickListener<MESSAGE> contentClickListener;
    public MessageAdapter.ItemActionListener<MESSAGE> actionListener;
    public MessageAdapter.SendCallback<MESSAGE> sendCallback;
    public MessageAdapter.AvatarListener<MESSAGE> avatarListener;
    public MessageAdapter.ReplyListener<MESSAGE> replyListener;
    public MessageAdapter.DeleteListener<MESSAGE> deleteListener;
    public MessageAdapter.ResendListener<MESSAGE> resendListener;

    /** Whether this row is one that the user sent. */
    protected boolean isSend;

    public BaseMessageHolder(View itemView) {
        super(itemView);
    }

    public BaseMessageHolder(View itemView, boolean isSend) {
        super(itemView);
        this.isSend = isSend;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindData(Object data) {
        final MESSAGE message = (MESSAGE) data;
        View avatar = itemView.findViewById(R.id.michat_iv_msgitem_avatar);
        if (avatar != null) {
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (avatarListener != null) avatarListener.onAvatarClick(message);
                }
            });
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemSelected(message);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener == null) return false;
                longClickListener.onLongClick(message);
                return true;
            }
        });
        View resend = itemView.findViewById(R.id.michat_ib_msgitem_resend);
        if (resend != null) {
            resend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resendListener != null) resendListener.onResend(message);
                }
            });
        }
        showState(message, resend);
        if (itemView instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) itemView;
            TextView content = root.findViewWithTag(TAG_CONTENT);
            if (content == null) {
                content = new TextView(root.getContext());
                content.setTag(TAG_CONTENT);
                root.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            content.setText(message.getDesrc() == null ? "" : message.getDesrc());
        }
    }

    /**
     * The row's time, and on a sent row its send state (ChatMessage2.getStatus(): 1 sending,
     * 2 sent, 3 failed, as ChatPhotoViewHolder reads it): the progress while sending, the resend
     * button and the error text once failed.
     */
    private void showState(MESSAGE message, View resend) {
        TextView time = itemView.findViewById(R.id.michat_tv_msgitem_date);
        if (time != null) {
            time.setVisibility(message.isShowTime() ? View.VISIBLE : View.GONE);
            time.setText(TextFormatter.formatTime(message.getTime()));
        }
        int status = message.getStatus();
        View sending = itemView.findViewById(R.id.michat_pb_msgitem_sending);
        if (sending != null) {
            sending.setVisibility(isSend && status == 1 ? View.VISIBLE : View.GONE);
        }
        if (resend != null) {
            resend.setVisibility(isSend && status == 3 ? View.VISIBLE : View.GONE);
        }
        View failed = itemView.findViewById(R.id.tv_sendfailederrormessage);
        if (failed instanceof TextView) {
            boolean show = isSend && status == 3 && !StringUtils.isEmpty(message.getErrorMessage());
            failed.setVisibility(show ? View.VISIBLE : View.GONE);
            ((TextView) failed).setText(show ? message.getErrorMessage() : "");
        }
    }
}
