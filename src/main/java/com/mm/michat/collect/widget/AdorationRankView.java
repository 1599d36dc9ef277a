/*
 * Shows up to three avatars of a ranking, each in its own circle image inside an inflated layout.
 * showRank loads the first three entries of the list into the first, second and third slots. It
 * stores each loaded URL as a view tag, so a repeated call reloads only the slots whose entry
 * changed. clearData hides the slots and empties the tags, so the next showRank treats every slot
 * as new again. Slot visibility is set only on that first load of a slot.
 */
package com.mm.michat.collect.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;

import java.util.List;

import unnamed.LiveUtils;

public class AdorationRankView extends RelativeLayout {
    private RelativeLayout rlFirst;
    private CircleImageView cirFirst,cirSecond,cirThird;


    public AdorationRankView(Context context) {
        this(context,null);

    }

    public AdorationRankView(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    public AdorationRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Inflating with this as the root attaches the layout to this view, so every findViewById
        // below searches inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_adoration_rank, this);
         rlFirst = (RelativeLayout) view.findViewById(R.id.rl_first);
       cirFirst = (CircleImageView) view.findViewById(R.id.cir_first);
        cirSecond = (CircleImageView) view.findViewById(R.id.cir_second);
        cirThird = (CircleImageView) view.findViewById(R.id.cir_third);
        ivFirstBg = (ImageView) view.findViewById(R.id.iv_first_bg);
    }

    private ImageView ivFirstBg;

    public void showRank(List<String> topAvatar) {
        // A null or empty list returns without touching the views, so the avatars shown before
        // stay as they are.
        if(topAvatar==null||topAvatar.size()==0){
            return;
        }
        // Entries past index 2 are visited but match no branch, so they are ignored.
        for (int i = 0; i <topAvatar.size() ; i++) {
            String avatar = topAvatar.get(i);
            if(i==0){
                String first = (String) cirFirst.getTag(R.id.cir_first);
                // An empty tag means this slot has not been loaded since construction or the last
                // clearData. With one avatar the second and third circles are GONE; with two, the
                // third is INVISIBLE; with three, all are visible.
                if(TextUtils.isEmpty(first)){
                    rlFirst.setVisibility(VISIBLE);
                    cirSecond.setVisibility(GONE);
                    cirThird.setVisibility(GONE);
                    String s = topAvatar.get(0);
                    String genderTyupe= getGenderType(s);
                    LiveUtils.loadImageWithPlaceholder(s,cirFirst,genderTyupe);
                    cirFirst.setTag(R.id.cir_first,s);

                }else{
                    // An unchanged avatar skips the reload; a changed one is loaded and becomes
                    // the new tag.
                    if(!first.equals(avatar)){
                        String genderTyupe= getGenderType(avatar);
                        LiveUtils.loadImageWithPlaceholder(avatar,cirFirst,genderTyupe);
                        cirFirst.setTag(R.id.cir_first,avatar);
                    }
                }

            }else if(i==1){
                String first = (String) cirSecond.getTag(R.id.cir_second);
                if(TextUtils.isEmpty(first)){
                    rlFirst.setVisibility(VISIBLE);
                    cirSecond.setVisibility(VISIBLE);
                    // INVISIBLE rather than GONE keeps the third circle's space in the layout
                    // while it is empty.
                    cirThird.setVisibility(INVISIBLE);
                    String s = topAvatar.get(1);
                    String genderTyupe=getGenderType(s);
                    LiveUtils.loadImageWithPlaceholder(s,cirSecond,genderTyupe);
                    cirSecond.setTag(R.id.cir_second,s);
                }else{
                    if(!first.equals(avatar)){
                        String genderTyupe=getGenderType(avatar);
                        LiveUtils.loadImageWithPlaceholder(avatar,cirSecond,genderTyupe);
                        cirSecond.setTag(R.id.cir_second,avatar);
                    }
                }


            }else if(i==2){
                String first = (String) cirThird.getTag(R.id.cir_third);
                if(TextUtils.isEmpty(first)){
                    rlFirst.setVisibility(VISIBLE);
                    cirSecond.setVisibility(VISIBLE);
                    cirThird.setVisibility(VISIBLE);
                    String s = topAvatar.get(2);
                    String genderTyupe=getGenderType(s);
                    LiveUtils.loadImageWithPlaceholder(s,cirThird,genderTyupe);
                    cirThird.setTag(R.id.cir_third,s);
                }else{
                    if(!first.equals(avatar)){
                        String genderTyupe=getGenderType(avatar);
                        LiveUtils.loadImageWithPlaceholder(avatar,cirThird,genderTyupe);
                        cirThird.setTag(R.id.cir_third,avatar);
                    }
                }
            }

        }

    }

    /**
     * Takes the avatar string itself and returns "2" only when it equals "girl", otherwise "1".
     * The result is passed to loadImageWithPlaceholder.
     */
    private String getGenderType(String s){
        return "girl".equals(s)?"2":"1";
    }
    /**
     * Must be called before reusing the view for a new ranking. Resetting the tags sends every
     * slot back through the first-load branch, which sets visibility again.
     */
    public void clearData() {
        rlFirst.setVisibility(GONE);
        cirSecond.setVisibility(GONE);
        cirThird.setVisibility(GONE);
        cirFirst.setTag(R.id.cir_first,"");
        cirSecond.setTag(R.id.cir_second,"");
        cirThird.setTag(R.id.cir_third,"");
    }
}
