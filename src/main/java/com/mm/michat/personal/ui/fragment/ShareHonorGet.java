/*
 * Dialog for sharing a just-earned honor with a line the user writes. newInstance packs the head,
 * nickname, picture and text into arguments. onCreateView binds the views, fills them from those
 * arguments and wires the emoticon panel to edit the line at the cursor. onViewClicked handles the
 * panel toggle, OK and cancel; OK passes the line to the listener set by setOnShareListener.
 * onDestroyView releases the binding kept from onCreateView.
 */
package com.mm.michat.personal.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.widget.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.EmojiItem;
import unnamed.EmoticonClickListener;
import unnamed.EmoticonItem;
import unnamed.EmoticonType;
import unnamed.TextSpanUtil;

/**
 * Shares an honor that the user has just got: the user's head and name, the honor's picture and
 * text, and a line of the user's own with emoticons. "OK" hands the line to the listener and
 * closes; "cancel" closes.
 */
public class ShareHonorGet extends DialogFragment {
    public CircleImageView iv_share_head;
    public TextView tv_share_name;
    public ImageView iv_share_giftpic;
    public TextView tv_share_content;
    public EditText edit_content;
    public RelativeLayout layout_emoji;
    public TextView edit_emoji;
    public EmoticonsFuncView mEmoticonsFuncView;
    public MagicIndicator magic_indicator;

    private Unbinder unbinder;
    /**
     * A plain field, not in the arguments; when it is null, OK only closes the dialog.
     */
    private OnShareListener listener;

    /** Told the user's line when the share is confirmed. */
    public interface OnShareListener {
        void onShare(String content);
    }

    /**
     * Build the dialog through this method rather than the constructor, so that the four values
     * travel in the arguments Bundle.
     */
    public static ShareHonorGet newInstance(String headpho, String nickname, String honorImage, String content) {
        Bundle args = new Bundle();
        args.putString("headpho", headpho);
        args.putString("nickname", nickname);
        args.putString("image", honorImage);
        args.putString("content", content);
        ShareHonorGet dialog = new ShareHonorGet();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_honor_get, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Placeholders stay while the head and honor pictures load.
        Glide.with(this).load(args.getString("headpho")).placeholder(R.drawable.head_default).into(iv_share_head);
        tv_share_name.setText(args.getString("nickname"));
        Glide.with(this).load(args.getString("image")).placeholder(R.drawable.default_img).into(iv_share_giftpic);
        tv_share_content.setText(args.getString("content"));
        mEmoticonsFuncView.setAdapter(TextSpanUtil.createEmoticonsAdapter(getContext(), new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDel) {
                // The delete key removes an emoticon from edit_content and inserts nothing.
                if (isDel) {
                    TextSpanUtil.deleteEmoticon(edit_content);
                    return;
                }
                String text = null;
                // An EmojiItem gives its text; an EmoticonItem gives its content only when the
                // action is not EMOJI; anything else inserts nothing.
                if (o instanceof EmojiItem) {
                    text = ((EmojiItem) o).text;
                } else if (o instanceof EmoticonItem && actionType != EmoticonType.EMOJI) {
                    text = ((EmoticonItem) o).getContent();
                }
                if (!TextUtils.isEmpty(text)) {
                    Editable editable = edit_content.getText();
                    // getSelectionStart is -1 when the field has no cursor, so the clamp turns -1
                    // into 0 and inserts at the start.
                    editable.insert(Math.max(0, edit_content.getSelectionStart()), text);
                }
            }
        }));
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_emoji:
                // Toggles between shown and gone; INVISIBLE also counts as not shown and turns to
                // visible.
                layout_emoji.setVisibility(layout_emoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.click_ok:
                if (listener != null) {
                    // The text goes as typed, possibly empty.
                    listener.onShare(edit_content.getText().toString());
                }
                dismissAllowingStateLoss();
                break;
            case R.id.click_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against onDestroyView when no bind was done; nulling it stops a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
