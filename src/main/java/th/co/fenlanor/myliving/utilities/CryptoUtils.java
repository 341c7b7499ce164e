/*
 * Static, synchronized helpers for hex hashing and AES encryption. encryptMemberId builds its key
 * and IV by hashing two fixed strings with getHashSha256 and taking the first 32 and 16 hex
 * characters. It encrypts "BUTLER_" plus the id with AES/CBC/PKCS5Padding, then Base64-encodes the
 * ciphertext and Base64-encodes that text again. encrypt takes a key from the caller and reuses
 * that key's first 16 characters as the IV. Caught failures return an empty string instead of
 * throwing.
 */
package th.co.fenlanor.myliving.utilities;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    private static final String IV = "IV_PLACEHOLDER";

    public static synchronized String encryptMemberId(int id) {

        String seed = "BUTLER_" + id;

        String result = "";
        try {
            String keyUTF8 = getHashSha256("KEY_PLACEHOLDER");
            String iv = getHashSha256(IV);

            // A SHA-256 hex digest has 64 ASCII characters. The first 32 give exactly 32 bytes for
            // a 256-bit AES key, and the first 16 give a 16-byte IV.
            keyUTF8 = (keyUTF8).substring(0, 32);
            iv = (iv).substring(0, 16);

            // 256-bit key
            byte[] key = new byte[32];

            byte[] message = seed.getBytes("utf-8");


            System.arraycopy(keyUTF8.getBytes("UTF-8"), 0, key, 0, 32);

            SecretKeySpec skey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skey, new IvParameterSpec(iv.getBytes()));
            // The buffer is sized by getOutputSize to hold the padded length. update writes the
            // first part, and doFinal appends the last padded block at offset ctLength. For
            // example, "BUTLER_42" is 9 bytes and pads to one 16-byte block.
            byte[] encrypted = new byte[cipher.getOutputSize(message.length)];
            int ctLength = cipher.update(message, 0, message.length, encrypted, 0);
            cipher.doFinal(encrypted, ctLength);

            String result1stEncode = Base64.encodeToString(encrypted, Base64.NO_WRAP);

            // The second pass encodes the first Base64 text, so a 16-byte ciphertext becomes 24
            // characters and then 32.
            result = Base64.encodeToString(result1stEncode.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();

            L.e(e.toString());
        }
        return result;
    }

    /**
     * Returns the digest as 64 lowercase hex characters, padding single-digit bytes with a leading
     * 0, so byte 0x0a gives "0a". token.getBytes() uses the platform default charset.
     */
    public static synchronized String getHashSha256(String token) {
        //hash token
        MessageDigest messageDigest;
        StringBuffer sb = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(token.getBytes());
            byte[] digest = messageDigest.digest();
            sb = new StringBuffer();
            for (int i = 0; i < digest.length; ++i) {
                final String hex = Integer.toHexString(0xff & digest[i]);
                if (hex.length() == 1)
                    sb.append('0');
                sb.append(hex);
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    /**
     * secretKey must encode to at least 32 UTF-8 bytes; otherwise arraycopy throws, the exception
     * is caught and the result is "". Its first 32 bytes form the key and its first 16 characters
     * the IV, so it is expected to be ASCII.
     */
    public static synchronized String encrypt(String token, String secretKey) {
        String result = "";
        try {
            String key = secretKey;
            String iv = (key).substring(0, 16);

            // 256-bit key
            byte[] k = new byte[32];

            byte[] message = token.getBytes("utf-8");

            System.arraycopy(key.getBytes("UTF-8"), 0, k, 0, 32);

            SecretKeySpec skey = new SecretKeySpec(k, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skey, new IvParameterSpec(iv.getBytes()));
            byte[] encrypted = new byte[cipher.getOutputSize(message.length)];
            int ctLength = cipher.update(message, 0, message.length, encrypted, 0);
            cipher.doFinal(encrypted, ctLength);

            result = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same hex layout as getHashSha256, but gives 32 characters from the 16-byte MD5 digest. The
     * loop pads each byte to two digits.
     */
    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder builder = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                builder.append(h);
            }
            return builder.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }
}
