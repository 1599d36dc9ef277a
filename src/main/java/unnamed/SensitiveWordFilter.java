package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the words that may not be shown in the room and puts stars in their place. The words are
 * those set last (setWords), from the server's keyword list.
 */
public class SensitiveWordFilter {
    private static SensitiveWordFilter instance;
    private final List<String> words = new ArrayList<>();

    public static synchronized SensitiveWordFilter getInstance() {
        if (instance == null) {
            instance = new SensitiveWordFilter();
        }
        return instance;
    }

    public synchronized void setWords(List<String> words) {
        this.words.clear();
        if (words != null) {
            for (String word : words) {
                if (!TextUtils.isEmpty(word)) {
                    this.words.add(word);
                }
            }
        }
    }

    public synchronized boolean hasSensitiveWord(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String word : words) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param text     the text to clean
     * @param fallback what is returned when the text is empty
     */
    public synchronized String replaceSensitiveWords(String text, String fallback) {
        if (TextUtils.isEmpty(text)) {
            return fallback;
        }
        String result = text;
        for (String word : words) {
            StringBuilder stars = new StringBuilder();
            for (int i = 0; i < word.length(); i++) {
                stars.append('*');
            }
            result = result.replace(word, stars.toString());
        }
        return result;
    }
}
