/*
 * Carries the name of one granted permission as a plain event object; the no-argument constructor
 * leaves it null until setPermission is called.
 */
package unnamed;

/**
 * A permission was granted.
 */
public class PermissionGrantedEvent {
    private String permission;

    public PermissionGrantedEvent() {
    }

    public PermissionGrantedEvent(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
