/*
 * Resolves image link destinations against a base URL, given either as a string or as a URL. The
 * string constructor parses the base once. process then resolves each link relative to that base.
 * A link comes back unchanged when the base failed to parse or when the combined URL is malformed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.image.destination.ImageDestinationProcessor;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * URL resolver.
 */
public class UrlResolver extends ImageDestinationProcessor {

    public final URL url;


    /**
     * @param url
     *         A String representing a URL
     */
    public UrlResolver(@NonNull final String url) {
        this.url = parseUrl(url);
    }

    /**
     * Create a URL resolver from the url.
     */
    @NonNull
    public static UrlResolver fromString(@NonNull final String url) {
        return new UrlResolver(url);
    }

    /**
     * Create a URL resolver from the URL.
     */
    public static UrlResolver fromUrl(@NonNull final URL url) {
        return new UrlResolver(url);
    }

    /**
     * On a malformed string, for example one with no scheme, this prints the stack trace and
     * returns null instead of throwing.
     */
    @Nullable
    public static URL parseUrl(final String url) {
        URL formedURL = null;
        try {
            formedURL = new URL(url);
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        }
        return formedURL;
    }

    @NonNull
    @Override
    public String process(@NonNull String link) {
        if (url != null) {
            try {
                // Standard relative resolution applies: a link img.png against a base ending in
                // /docs/a.md yields the same base ending in /docs/img.png, and an absolute link
                // replaces the base entirely.
                link = new URL(url, link).toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return link;
    }

    public UrlResolver(@NonNull final URL url) {
        this.url = url;
    }
}
