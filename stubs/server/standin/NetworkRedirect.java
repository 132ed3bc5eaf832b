// Stand-in for the phone's network (the one setting): every http/https URL of a host that is not loopback is
// answered by the StandInServer instead, so the literal hosts in the code (api.example, the affiliate API hosts,
// the LanZou template, image CDNs) stay as written. Nothing leaves the machine.
// - URL handlers (HttpURLConnection users: Fuel, jsoup, Glide, Aria): the same path and query are requested from
//   the server, with the original host in X-Original-Host and the scheme in X-Original-Scheme.
// - ProxySelector (clients that bypass URL handlers, e.g. OkHttp under Coil): the server is the HTTP proxy for
//   non-loopback http and https URIs (absolute-form requests; https CONNECT tunnels are refused, so those fail locally).
// Needs no JVM flags: the JDK's own handlers are kept from two URLs made before the factory is set.
package standin;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.Locale;

public final class NetworkRedirect {
    /** System property holding the server's base URL; JVM-wide, so a later install (another class loader) moves it. */
    public static final String TARGET = "standin.server";
    private static final String INSTALLED = "standin.redirect.installed";
    private static final URL HTTP, HTTPS;   // made before any factory: they carry the JDK's http/https handlers

    static {
        try {
            HTTP = new URL("http://127.0.0.1/");
            HTTPS = new URL("https://127.0.0.1/");
        } catch (MalformedURLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private NetworkRedirect() {
    }

    public static void install(StandInServer server) {
        install(server.baseUrl());
    }

    /** Points every non-loopback http/https URL at baseUrl (e.g. http://127.0.0.1:PORT); may be called again. */
    public static synchronized void install(String baseUrl) {
        System.setProperty(TARGET, baseUrl);
        if (System.getProperty(INSTALLED) == null) {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("http") ? new Handler(HTTP, 80)
                    : protocol.equals("https") ? new Handler(HTTPS, 443) : null);
            System.setProperty(INSTALLED, "true");
        }
        ProxySelector.setDefault(new Selector());
    }

    static boolean isLoopback(String host) {
        if (host == null) return false;
        String h = host.toLowerCase(Locale.ROOT);
        if (h.startsWith("[") && h.endsWith("]")) h = h.substring(1, h.length() - 1);
        return h.isEmpty() || h.equals("localhost") || h.equals("::1") || h.equals("0:0:0:0:0:0:0:1")
                || h.matches("127(\\.\\d{1,3}){3}");
    }

    private static final class Handler extends URLStreamHandler {
        private final URL jdk;
        private final int port;

        Handler(URL jdk, int port) {
            this.jdk = jdk;
            this.port = port;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return openConnection(u, null);
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            String target = System.getProperty(TARGET);
            if (target == null || isLoopback(u.getHost())) {
                URL direct = new URL(jdk, u.toExternalForm());   // same protocol: keeps the JDK's handler
                return phone(proxy == null ? direct.openConnection() : direct.openConnection(proxy));
            }
            String file = u.getFile().isEmpty() ? "/" : u.getFile();
            URLConnection c = new URL(HTTP, target + file).openConnection(Proxy.NO_PROXY);
            c.setRequestProperty("X-Original-Host", u.getPort() < 0 ? u.getHost() : u.getHost() + ":" + u.getPort());
            c.setRequestProperty("X-Original-Scheme", u.getProtocol());
            return phone(c);
        }

        private static URLConnection phone(URLConnection c) {
            return c instanceof HttpURLConnection && !(c instanceof javax.net.ssl.HttpsURLConnection)
                    ? new PhoneConnection((HttpURLConnection) c) : c;
        }

        @Override
        protected int getDefaultPort() {
            return port;
        }
    }

    private static final class Selector extends ProxySelector {
        @Override
        public List<Proxy> select(URI uri) {
            String target = System.getProperty(TARGET);
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
            if (target == null || !(scheme.equals("http") || scheme.equals("https")) || isLoopback(uri.getHost())) {
                return List.of(Proxy.NO_PROXY);
            }
            URI t = URI.create(target);
            return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(t.getHost(), t.getPort())));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException e) {
        }
    }
}
