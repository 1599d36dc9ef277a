/*
 * Sizes a RoundButton through ButtonSizeUtils.setButtonSize according to the text it will show,
 * then sets that text. All three methods make the same three-way choice. Blank or "0" text clears
 * the label and passes 19. Text of three or more characters passes 39, and shorter text passes 32.
 * They differ only in the second number passed (20 or 14) and in whether extra sizes are
 * forwarded.
 */
package unnamed;

import android.content.Context;

import com.mm.framework.widget.RoundButton;

public class ButtonTextUtils {
    /**
     * @param roundButton 需要设置的按钮
     * @param text 需要设置的文本
     */
    public static void setButtonText(Context context, RoundButton roundButton, String text, int left, int top, int right, int bottom){
        // Text equal to "0" goes down the same path as empty text, so "0" gives a blank label
        // sized with 19.
        if (StringUtils.isEmpty(text) || text.equals("0")) {
            roundButton.setText("");
            ButtonSizeUtils.setButtonSize(roundButton, context,  19, 20, left, top, right, bottom);
        } else {
            // Length above 2 picks the larger value: "12" passes 32, while "123" passes 39.
            if (text.length() > 2) {
                ButtonSizeUtils.setButtonSize(roundButton, context,  39, 20, left, top, right, bottom);
            } else {
                ButtonSizeUtils.setButtonSize(roundButton, context,  32, 20, left, top, right, bottom);
            }
            roundButton.setText(text + "");
        }
    }
    /**
     * Makes the same choice as setButtonText, but the varargs sizes are handed on to setButtonSize
     * unchanged.
     */
    public static void setButtonTextWithSizes(Context context, RoundButton roundButton, String text, int left, int top, int right, int bottom,int ... sizes){
        if (StringUtils.isEmpty(text) || text.equals("0")) {
            roundButton.setText("");
            ButtonSizeUtils.setButtonSize(roundButton, context,  19, 20, left, top, right, bottom,sizes);
        } else {
            if (text.length() > 2) {
                ButtonSizeUtils.setButtonSize(roundButton, context,  39, 20, left, top, right, bottom,sizes);
            } else {
                ButtonSizeUtils.setButtonSize(roundButton, context,  32, 20, left, top, right, bottom,sizes);
            }
            roundButton.setText(text + "");
        }
    }

    /**
     * Same as setButtonText, except the second number passed is 14 instead of 20.
     */
    public static void setButtonTextSmall(Context context, RoundButton roundButton, String text, int left, int top, int right, int bottom){
        if (StringUtils.isEmpty(text) || text.equals("0")) {
            roundButton.setText("");
            ButtonSizeUtils.setButtonSize(roundButton, context,  19,14 , left, top, right, bottom);
        } else {
            if (text.length() > 2) {
                ButtonSizeUtils.setButtonSize(roundButton, context,  39, 14, left, top, right, bottom);
            } else {
                ButtonSizeUtils.setButtonSize(roundButton, context,  32, 14, left, top, right, bottom);
            }
            roundButton.setText(text + "");
        }
    }
}
