/*
 * Both methods pass their three arguments unchanged to AesCrypto and return its result as it is.
 */
package unnamed;

/** Another name for {@link AesCrypto}. */
public class CryptoUtil {

    public static String encrypt(String plain, String key, String iv) {
        return AesCrypto.encrypt(plain, key, iv);
    }

    public static String decrypt(String encoded, String key, String iv) {
        return AesCrypto.decrypt(encoded, key, iv);
    }
}
