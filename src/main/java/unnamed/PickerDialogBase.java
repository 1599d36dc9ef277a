/*
 * Builds its layout in code each time show() runs: a top bar with cancel and submit buttons, then
 * a row where the subclass's addWheels places wheels from wheel() and unit labels from label().
 * The setters only store values in fields. show() and wheel() read those fields, so a change takes
 * effect at the next show(). Submit dismisses the dialog and then calls the subclass's onSubmit,
 * which reads the selection from its wheels.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel pickers (options, numbers, dates, height, work, area): a bar with cancel and submit and
 * a row of wheels that the subclass builds when the dialog is shown. The style setters are kept and
 * applied then; submit hands the selection to the subclass's listener.
 */
public abstract class PickerDialogBase extends Dialog {

    protected final Activity activity;
    /**
     * Copied into each wheel that wheel() makes; true stops a wheel from wrapping from its last
     * item back to its first.
     */
    protected boolean cycleDisable = true;
    protected int offset = 2;
    /**
     * Stays null until a divider setter runs; while it is null, wheels keep WheelView's own
     * divider.
     */
    private WheelView.DividerConfig dividerConfig;
    private int textColor = Color.parseColor("#666666");
    private int submitTextColor = Color.parseColor("#FF5C8A");
    private int cancelTextColor = Color.parseColor("#999999");
    private int topLineColor = Color.parseColor("#EEEEEE");
    private int gravity = Gravity.BOTTOM;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int padding;
    private int animationStyle;
    /**
     * Holds the wheels built in the current show(); it is cleared before addWheels, so a second
     * show() does not keep the earlier wheels.
     */
    private final List<WheelView> wheels = new ArrayList<>();

    public PickerDialogBase(Activity activity) {
        super(activity);
        this.activity = activity;
        // The title feature must be dropped before any content is set, and content is set later,
        // in show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Adds the wheels to the row. */
    protected abstract void addWheels(LinearLayout row);

    /** Hands the current selection to the listener. */
    protected abstract void onSubmit();

    /** A wheel of items with the dialog's style, added to row. */
    protected WheelView wheel(LinearLayout row, List<?> items, int selected) {
        WheelView wheel = new WheelView(getContext());
        wheel.setCycleDisable(cycleDisable);
        wheel.setItems(items, selected);
        if (dividerConfig != null) {
            wheel.setDividerConfig(dividerConfig);
        }
        // Zero width with weight 1 makes the wheels share the row's width equally, whatever their
        // items; labels take only their own width.
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.add(wheel);
        return wheel;
    }

    /** A fixed label (a unit) beside the wheels. */
    protected void label(LinearLayout row, String text) {
        // Null or empty text adds nothing to the row.
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(textColor);
        label.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, 0, padding, padding);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(topLineColor);
        TextView cancel = barButton(bar, "取消", cancelTextColor);
        // The bar's order is cancel, a weighted empty view, then submit, so the space pushes the
        // two buttons to opposite ends.
        View space = new View(getContext());
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        TextView submit = barButton(bar, "确定", submitTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when onSubmit runs, so a listener that opens
                // another dialog or screen does so over a closed picker.
                dismiss();
                onSubmit();
            }
        });
        root.addView(bar);
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        wheels.clear();
        addWheels(row);
        root.addView(row);
        // The whole layout is rebuilt and replaced on every show(), so style changes made between
        // two shows appear at the next one.
        setContentView(root);
        Window window = getWindow();
        // With the defaults, the attributes give a full-width dialog fitted to its content at the
        // bottom of the screen; an animation style of 0 keeps the window's own.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = gravity;
            if (animationStyle != 0) {
                params.windowAnimations = animationStyle;
            }
            window.setAttributes(params);
        }
        super.show();
    }

    private TextView barButton(LinearLayout bar, String text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setPadding(32, 24, 32, 24);
        bar.addView(button);
        return button;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setAnimationStyle(int style) {
        this.animationStyle = style;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        this.dividerConfig = config;
    }

    /**
     * Creates a DividerConfig on first use, so only its colour differs from the library defaults;
     * a config passed earlier to setDividerConfig is changed in place.
     */
    public void setDividerColor(int color) {
        if (dividerConfig == null) {
            dividerConfig = new WheelView.DividerConfig();
        }
        dividerConfig.setColor(color);
    }

    public void setSelectedDividerColor(int color) {
        // Only one divider colour is kept for all wheels, so this call and setDividerColor have
        // the same effect.
        setDividerColor(color);
    }

    public void setLineColor(int color) {
        setDividerColor(color);
    }

    public void setTextColor(int color) {
        // Colours only the unit labels that label() makes after this call; it leaves wheel text
        // unchanged.
        textColor = color;
    }

    public void setSelectedTextColor(int color) {
        submitTextColor = color;
    }

    public void setCurrentTextColor(int color) {
        setSelectedTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopDividerColor(int color) {
        // Sets the same field as setTopLineColor, which is the bar's background colour.
        setTopLineColor(color);
    }

    public void setBottomLineColor(int color) {
        setDividerColor(color);
    }

    public void setCurtainColor(int color) {
        setTopLineColor(color);
    }
}
