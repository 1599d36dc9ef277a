/*
 * Event that carries the result entity of a lucky-wheel draw, set through the constructor or
 * straight on the public field.
 */
package unnamed;

import com.mm.michat.common.entity.luckwheel.LuckWheelLotteryEntity;

/**
 * The lucky wheel gave something.
 */
public class LuckWheelLotteryEvent {
    public LuckWheelLotteryEntity lotteryEntity;

    public LuckWheelLotteryEvent() {
    }

    public LuckWheelLotteryEvent(LuckWheelLotteryEntity lotteryEntity) {
        this.lotteryEntity = lotteryEntity;
    }
}
