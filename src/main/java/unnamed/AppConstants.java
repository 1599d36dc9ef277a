package unnamed;

/**
 * App-wide constants. The protocol's cipher settings live here, in one place, and the backend
 * stand-in (stubs/server, Codec) uses the same settings: every encrypted field is
 * AES/CBC/PKCS5Padding with {@link #PROTOCOL_KEY} and {@link #PROTOCOL_IV} (system properties
 * michat.crypto.key / michat.crypto.iv, with the defaults below), sent as standard Base64. The names that
 * the callers use for the IV (CRYPTO_KEY, CRYPTO_IV, ENCRYPT_IV, DECRYPT_IV, AES_KEY, aesIv) all
 * hold that IV; the keys are the MiChatApplication fields that name PROTOCOL_KEY.
 */
public class AppConstants {
    /** The protocol's AES key (UTF-8, cut or zero-padded to 16 bytes). */
    public static final String PROTOCOL_KEY = System.getProperty("michat.crypto.key", "michat-crypto-k1");
    /** The protocol's AES IV (UTF-8, cut or zero-padded to 16 bytes). */
    public static final String PROTOCOL_IV = System.getProperty("michat.crypto.iv", "michat-crypto-iv");

    public static final String CRYPTO_KEY = PROTOCOL_IV;
    public static final String CRYPTO_IV = PROTOCOL_IV;
    public static final String ENCRYPT_IV = PROTOCOL_IV;
    public static final String DECRYPT_IV = PROTOCOL_IV;
    public static final String AES_KEY = PROTOCOL_IV;
    public static final String aesIv = PROTOCOL_IV;

    /** WeChat app ids used when the server names none (billing answers unpaid here). */
    public static final String DEFAULT_WX_APP_ID = "wx0000000000000000";
    public static final String DEFAULT_WX_WITHDRAW_APP_ID = "wx0000000000000000";
}
