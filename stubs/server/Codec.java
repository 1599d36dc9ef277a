/*
 * Part of the backend stand-in (see BackendServer): the protocol's encoding of encrypted
 * fields, AES/CBC/PKCS5Padding over Base64, with the key and IV as settings that both sides
 * share (system properties michat.crypto.key / michat.crypto.iv, defaulting to the app's).
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Codec {
    public static String key = System.getProperty("michat.crypto.key", "michat-crypto-k1");
    public static String iv = System.getProperty("michat.crypto.iv", "michat-crypto-iv");

    private Codec() {
    }

    private static byte[] sixteen(String s) {
        return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 16);
    }

    public static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sixteen(key), "AES"), new IvParameterSpec(sixteen(iv)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    /** The plain text of an encrypted field; a field that is not so encoded is taken as it is. */
    public static String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sixteen(key), "AES"), new IvParameterSpec(sixteen(iv)));
            byte[] sealed = Base64.getMimeDecoder().decode(text);
            // Text with no Base64 in it (a plain name) decodes to nothing: it is taken as it is.
            return sealed.length == 0 ? text : new String(c.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }
}
