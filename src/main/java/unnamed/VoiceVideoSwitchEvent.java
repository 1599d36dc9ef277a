/*
 * Carries a chat switch change as two string codes, type and switchValue; the no-argument
 * constructor leaves both null for the setters to fill.
 */
package unnamed;

/**
 * A chat switch changed: type "1" voice, "0" video; value "1" on, "0" off.
 */
public class VoiceVideoSwitchEvent {
    private String type;
    private String switchValue;

    public VoiceVideoSwitchEvent() {
    }

    public VoiceVideoSwitchEvent(String type, String switchValue) {
        this.type = type;
        this.switchValue = switchValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSwitchValue() {
        return switchValue;
    }

    public void setSwitchValue(String switchValue) {
        this.switchValue = switchValue;
    }
}
