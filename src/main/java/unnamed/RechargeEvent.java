package unnamed;

/**
 * One recharged.
 */
public class RechargeEvent {
    public String money;
}
