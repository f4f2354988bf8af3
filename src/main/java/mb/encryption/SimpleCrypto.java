package mb.encryption;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a key derived from the seed, the result as hex text. The same text always gives the
 * same cipher text (ECB), since the registration notes are looked up by it.
 */
public class SimpleCrypto {
	public static String encrypt(String seed, String text) throws Exception {
		byte[] b = cipher(seed, Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte x : b)
			hex.append(String.format("%02X", x & 0xff));
		return hex.toString();
	}

	public static String decrypt(String seed, String text) throws Exception {
		byte[] b = new byte[text.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
		return new String(cipher(seed, Cipher.DECRYPT_MODE).doFinal(b), "UTF-8");
	}

	private static Cipher cipher(String seed, int mode) throws Exception {
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8")), 16);
		Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(key, "AES"));
		return c;
	}
}
