package unnamed;

/**
 * An emoji of the keyboard: the character and its text name.
 */
public class EmojiItem {
    public String emoji;
    public String text;

    public EmojiItem() {
    }

    public EmojiItem(String emoji, String text) {
        this.emoji = emoji;
        this.text = text;
    }
}
