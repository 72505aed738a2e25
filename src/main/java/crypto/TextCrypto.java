package crypto;

/**
 * Decrypts values that were stored encrypted. The tree holds neither the cipher nor its key, and
 * no caller asks for decryption (PrefsStore passes decrypt=false everywhere), so this refuses
 * rather than guess.
 */
public final class TextCrypto {
    private TextCrypto() {
    }

    public static String decrypt(String text) {
        throw new UnsupportedOperationException("TextCrypto: cipher not available");
    }
}
