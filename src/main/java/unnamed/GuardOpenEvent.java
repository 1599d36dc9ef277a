/*
 * Carries a guard's id and its number of days, both as strings, to whoever listens; the empty
 * constructor leaves both null until their setters run.
 */
package unnamed;

/**
 * One opened a guard for the host: its kind and days.
 */
public class GuardOpenEvent {
    private String guard_id;
    private String guard_days;

    public GuardOpenEvent() {
    }

    public GuardOpenEvent(String guard_id, String guard_days) {
        this.guard_id = guard_id;
        this.guard_days = guard_days;
    }

    public String getGuard_id() {
        return guard_id;
    }

    public void setGuard_id(String guard_id) {
        this.guard_id = guard_id;
    }

    public String getGuard_days() {
        return guard_days;
    }

    public void setGuard_days(String guard_days) {
        this.guard_days = guard_days;
    }
}
