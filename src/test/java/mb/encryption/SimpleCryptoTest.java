/*
 * Encrypts a text with seed "mb", checks that the result differs from it and decrypts back, and
 * that decrypting with another seed throws or gives a different text.
 */
package mb.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SimpleCryptoTest {
	@Test
	public void theSeedThatEncryptedTheTextAloneGivesItBack() throws Exception {
		String text = "ffffffff-c4b6-1dfa-0000-00000000";
		String secret = SimpleCrypto.encrypt("mb", text);
		assertEquals(text, SimpleCrypto.decrypt("mb", secret));
		assertNotEquals(text, secret);
		String other;
		try {
			other = SimpleCrypto.decrypt("another", secret);
		} catch (Exception e) {
			other = null;
		}
		assertNotEquals(text, other);
	}
}
