/*
 * Timer task that scrolls a WheelView by a given offset in shrinking steps, one step per run. Each
 * run moves a tenth of what remains, at least one unit, and posts MSG_INVALIDATE. It stops when at
 * most one unit remains, or when a non-looping wheel would reach its first or last item. On
 * stopping it cancels the wheel's scheduled future and posts MSG_SCROLL_STOP.
 */
package unnamed;

import com.mm.michat.collect.widget.wheelview.view.WheelView;

import java.util.TimerTask;

public final class ScrollToPositionTask extends TimerTask {
    private final WheelView wheelView;
    private int offset;
    private int remainingScroll;
    private int scrollStep;

    public ScrollToPositionTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.offset = offset;
        // Integer.MAX_VALUE marks the first run, when the offset is copied in.
        this.remainingScroll = Integer.MAX_VALUE;
        this.scrollStep = 0;
    }

    @Override
    public final void run() {
        if (this.remainingScroll == Integer.MAX_VALUE) {
            this.remainingScroll = this.offset;
        }

        // Truncates toward zero. For example 95 remaining gives a step of 9, leaving 86, while 7
        // or -5 remaining give 0, raised to 1 or -1.
        this.scrollStep = (int) ((float) this.remainingScroll * 0.1F);
        if (this.scrollStep == 0) {
            if (this.remainingScroll < 0) {
                this.scrollStep = -1;
            } else {
                this.scrollStep = 1;
            }
        }

        // A remainder of 1 or -1 stops without applying its last step.
        if (Math.abs(this.remainingScroll) <= 1) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_SCROLL_STOP);
        } else {
            this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() + (float) this.scrollStep);
            if (!this.wheelView.isLoop()) {
                float itemHeight = this.wheelView.getItemHeight();
                // Scroll positions of the first and last item, relative to the initial item. For
                // example, initial item 2, 10 items and height 40 give -80 and 280.
                float top = (float) (-this.wheelView.getInitPosition()) * itemHeight;
                float bottom = (float) (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
                if (this.wheelView.getTotalScrollY() <= top || this.wheelView.getTotalScrollY() >= bottom) {
                    // The step that reached the limit is undone before stopping, so the wheel
                    // stays inside the range.
                    this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - (float) this.scrollStep);
                    this.wheelView.cancelFuture();
                    this.wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_SCROLL_STOP);
                    return;
                }
            }

            this.wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
            this.remainingScroll -= this.scrollStep;
        }

    }
}
