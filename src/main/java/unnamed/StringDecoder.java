package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the app's string encryption. It is no decoder: it gives the bytes back as text and leaves the key
 * unused, so the hidden strings stay hidden (empty arrays give "").
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
