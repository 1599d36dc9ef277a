/*
 * Carries a phone number, zone and udid as one value, set together by the constructor or one at a
 * time through the setters. The fields are package-private, so code in the same package can also
 * change them directly, bypassing the setters.
 */
package unnamed;

public class PhoneLoginInfo {
    String phone;
    String zone;
    String udid;

    public PhoneLoginInfo(String phone, String zone, String udid) {
        this.phone = phone;
        this.zone = zone;
        this.udid = udid;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZone() {
        return this.zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getUdid() {
        return this.udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
