package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's field encryption: AES/CBC/PKCS5Padding, key and IV as UTF-8 text cut or
 * zero-padded to 16 bytes (see {@link AppConstants}), cipher text as Base64 without line breaks.
 * A failure gives "".
 */
public class AesCrypto {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(String plain, String key, String iv) {
        if (plain == null) {
            return "";
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e("AesCrypto", "encrypt failed", e);
            return "";
        }
    }

    public static String decrypt(String encoded, String key, String iv) {
        if (StringUtils.isEmpty(encoded)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(encoded, Base64.DEFAULT);
            return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.e("AesCrypto", "decrypt failed", e);
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher c = Cipher.getInstance(TRANSFORMATION);
        c.init(mode, new SecretKeySpec(sixteen(key), "AES"), new IvParameterSpec(sixteen(iv)));
        return c;
    }

    private static byte[] sixteen(String s) {
        return java.util.Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 16);
    }
}
