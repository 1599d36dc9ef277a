package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks a mainland identity card number: 18 characters (17 digits and a check character,
 * digit or X, by the ISO 7064 weights) or the older 15 digits, with a real birth date.
 * validate gives the number itself when it is valid, else a message that says what is wrong.
 */
public class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public String validate(String id) {
        if (id == null) {
            return "证件号为空";
        }
        if (id.matches("\\d{15}")) {
            return validDate("19" + id.substring(6, 12)) ? id : "出生日期错误";
        }
        if (!id.matches("\\d{17}[0-9X]")) {
            return "证件号长度或格式错误";
        }
        if (!validDate(id.substring(6, 14))) {
            return "出生日期错误";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK[sum % 11] == id.charAt(17) ? id : "校验码错误";
    }

    private static boolean validDate(String yyyyMMdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setLenient(false);
        try {
            return f.parse(yyyyMMdd).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
