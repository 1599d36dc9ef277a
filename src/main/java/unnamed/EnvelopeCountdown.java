package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * The countdown of the room's red envelope: the bar that shows the envelope stays for keepTime
 * milliseconds, and its button shows the time left until the envelope can be opened (inherentTime
 * before the end) and then "抢". keepTime and inherentTime are those of the envelope last loaded.
 */
public class EnvelopeCountdown {
    // How long the envelope stays, in milliseconds
    public static long keepTime;
    // How long before its end the envelope can be opened, in milliseconds
    public static long inherentTime;

    private final long totalMs;
    private View bar;
    private TextView button;
    private CountDownTimer timer;
    private boolean running;

    private EnvelopeCountdown(long totalMs) {
        this.totalMs = totalMs;
    }

    public static EnvelopeCountdown newInstance(long totalMs) {
        return new EnvelopeCountdown(totalMs);
    }

    public void bind(View bar, TextView button) {
        this.bar = bar;
        this.button = button;
    }

    public void setRunning(boolean running) {
        if (running == this.running) {
            return;
        }
        this.running = running;
        if (!running) {
            cancel();
            return;
        }
        timer = new CountDownTimer(totalMs, 1000L) {
            @Override
            public void onTick(long left) {
                if (button == null) {
                    return;
                }
                long untilOpen = left - inherentTime;
                if (untilOpen > 0) {
                    long seconds = (untilOpen + 999) / 1000;
                    button.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                } else {
                    button.setText("\u62a2");
                }
            }

            @Override
            public void onFinish() {
                EnvelopeCountdown.this.running = false;
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }
            }
        };
        timer.start();
    }

    public boolean isRunning() {
        return running;
    }

    public void cancel() {
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void stop() {
        cancel();
    }

    public void release() {
        cancel();
        bar = null;
        button = null;
    }
}
