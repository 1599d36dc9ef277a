/*
 * Timer task that carries on a fling on a WheelView with decaying velocity. The first run caps the
 * velocity at plus or minus 2000. Each run scrolls by a hundredth of the current velocity,
 * opposite to its sign, moves the velocity 20 closer to zero and posts 1000 to redraw. Once the
 * velocity is within 20 of zero, it cancels the scheduled future and posts 2000, which
 * WheelHandler turns into a FLING smooth scroll.
 */
package unnamed;

import com.mm.michat.collect.widget.wheelview.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    private final WheelView wheelView;
    private final float velocity;
    private float currentVelocity;

    public SmoothScrollTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocity = velocityY;
        // Integer.MAX_VALUE as a float marks that the fling velocity has not yet been read in.
        this.currentVelocity = (float) Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (this.currentVelocity == (float) Integer.MAX_VALUE) {
            if (Math.abs(this.velocity) > 2000.0F) {
                this.currentVelocity = this.velocity > 0.0F ? 2000.0F : -2000.0F;
            } else {
                this.currentVelocity = this.velocity;
            }
        }

        if (Math.abs(this.currentVelocity) >= 0.0F && Math.abs(this.currentVelocity) <= 20.0F) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(2000);
        } else {
            // For example, a velocity of 2000 moves 20 units, then 1980 moves 19; velocities under
            // 100 in size move 0.
            int i = (int) (this.currentVelocity / 100.0F);
            WheelView wheelView = this.wheelView;
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() - (float) i);
            if (!this.wheelView.isLoop()) {
                float itemHeight = this.wheelView.getItemHeight();
                float top = (float) (-this.wheelView.getInitPosition()) * itemHeight;
                float bottom = (float) (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
                // Within a quarter item of either end, the limit becomes the position before this
                // step. Any step further outward is then undone, and the wheel stays where it was.
                if ((double) this.wheelView.getTotalScrollY() - (double) itemHeight * 0.25D < (double) top) {
                    top = this.wheelView.getTotalScrollY() + (float) i;
                } else if ((double) this.wheelView.getTotalScrollY() + (double) itemHeight * 0.25D > (double) bottom) {
                    bottom = this.wheelView.getTotalScrollY() + (float) i;
                }

                if (this.wheelView.getTotalScrollY() <= top) {
                    // After a pin the velocity is 40 or -40, and this run's decay brings it to 20
                    // or -20. So the next run stops.
                    this.currentVelocity = 40.0F;
                    this.wheelView.setTotalScrollY((int) top);
                } else if (this.wheelView.getTotalScrollY() >= bottom) {
                    this.wheelView.setTotalScrollY((int) bottom);
                    this.currentVelocity = -40.0F;
                }
            }

            if (this.currentVelocity < 0.0F) {
                this.currentVelocity += 20.0F;
            } else {
                this.currentVelocity -= 20.0F;
            }

            this.wheelView.getHandler().sendEmptyMessage(1000);
        }

    }
}
