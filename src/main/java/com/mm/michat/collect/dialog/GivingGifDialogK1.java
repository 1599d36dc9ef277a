package com.mm.michat.collect.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.collect.activity.BaseLiveActivityK1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.GiftSender;
import unnamed.StatsSource;

/**
 * The gift panel of the blind-date room: the user's balance, the gifts of the room's lists (and
 * the bag) and a send button that gives the chosen gift to the seat it was opened for (giftWho:
 * the matchmaker, the male or the female guest, or the user named in toGiftUserId).
 *
 * Arguments: balance, gif_list (the gift lists by tab name), anchor_id, room_id, giftWho,
 * git_mode, toGiftUserId / toGiftName, is_add_friend.
 */
public class GivingGifDialogK1 extends DialogFragment {
    private final List<GiftsListsInfo.GiftBean> gifts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView balanceText;
    private String balance = "0";
    private int selected = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        balance = args.getString("balance", "0");
        Object lists = args.getSerializable("gif_list");
        if (lists instanceof Map) {
            for (Object list : ((Map<?, ?>) lists).values()) {
                if (list instanceof List) {
                    for (Object gift : (List<?>) list) {
                        if (gift instanceof GiftsListsInfo.GiftBean && !gifts.contains(gift)) {
                            gifts.add((GiftsListsInfo.GiftBean) gift);
                        }
                    }
                }
            }
        }

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE); // the rows take the theme's dark text
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        balanceText = new TextView(getContext());
        balanceText.setTextColor(Color.BLACK);
        root.addView(balanceText);
        showBalance();

        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names());
        list.setAdapter(adapter);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button send = new Button(getContext());
        send.setText("\u8d60\u9001");
        send.setGravity(Gravity.CENTER);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSelected();
            }
        });
        root.addView(send);
        return root;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (GiftsListsInfo.GiftBean gift : gifts) {
            // a gift of the bag shows how many the user holds
            boolean owned = gift.num != null && !gift.num.isEmpty() && !"0".equals(gift.num);
            names.add(gift.name + "  " + gift.price + "\u804a\u5e01" + (owned ? "  \u80cc\u5305\u00d7" + gift.num : ""));
        }
        return names;
    }

    private void showBalance() {
        if (balanceText != null) {
            balanceText.setText("\u4f59\u989d\uff1a" + balance + "\u804a\u5e01");
        }
    }

    // Who gets the gift, by the seat the panel was opened for
    private String target(Bundle args) {
        int who = args.getInt("giftWho", BaseLiveActivityK1.TYPE_MATCHMAKER);
        if (who == BaseLiveActivityK1.TYPE_USER && BaseLiveActivityK1.userMicId != null) {
            return BaseLiveActivityK1.userMicId;
        }
        if (who == BaseLiveActivityK1.TYPE_GIRL && BaseLiveActivityK1.girlMicId != null) {
            return BaseLiveActivityK1.girlMicId;
        }
        String other = args.getString("toGiftUserId");
        if (who == BaseLiveActivityK1.OTHER && other != null) {
            return other;
        }
        return args.getString("anchor_id", "");
    }

    private void sendSelected() {
        if (selected < 0 || selected >= gifts.size()) {
            return;
        }
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        GiftSender.getInstance().sendGift(args.getString("git_mode", ""), args.getString("anchor_id", ""), getActivity(),
                gifts.get(selected), target(args), StatsSource.BLIND_DATE_GIFT, args.getString("room_id", ""), 1);
        dismissAllowingStateLoss();
    }

    // The balance after a gift or a recharge
    public void setMoneyData(String money) {
        balance = money == null ? "0" : money;
        showBalance();
    }

    // The gifts of the user's bag, shown with the others
    public void setBagGifts(List<GiftsListsInfo.GiftBean> bagGifts) {
        if (bagGifts == null) {
            return;
        }
        for (GiftsListsInfo.GiftBean gift : bagGifts) {
            if (!gifts.contains(gift)) {
                gifts.add(gift);
            }
        }
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(names());
        }
    }
}
