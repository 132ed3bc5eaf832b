// Stand-in for the phone's HttpURLConnection in the one way the JVM's differs for the code here: on the phone the
// response header map is case-insensitive, on the JVM it is keyed as the server spelled the names (and the stand-in
// server's JDK HttpServer spells "Content-length"), so a library reading headers.get("Content-Length") (Aria) finds
// nothing. Everything else is the JVM connection's own.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class PhoneConnection extends HttpURLConnection {
    private final HttpURLConnection c;

    PhoneConnection(HttpURLConnection c) {
        super(c.getURL());
        this.c = c;
    }

    @Override public Map<String, List<String>> getHeaderFields() {
        // Android's and the JDK's header maps are read-only, but this one is a fresh mutable copy
        // on each call, so a put succeeds here and is lost on the next call.
        Map<String, List<String>> m = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
        m.putAll(c.getHeaderFields());
        return m;
    }

    @Override public void connect() throws IOException { c.connect(); }
    @Override public void disconnect() { c.disconnect(); }
    @Override public boolean usingProxy() { return c.usingProxy(); }
    @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
    @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
    @Override public InputStream getErrorStream() { return c.getErrorStream(); }
    @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
    @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
    @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
    @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
    @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
    @Override public void setRequestMethod(String method) throws java.net.ProtocolException { c.setRequestMethod(method); }
    @Override public String getRequestMethod() { return c.getRequestMethod(); }
    @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
    @Override public void addRequestProperty(String key, String value) { c.addRequestProperty(key, value); }
    @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
    @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
    @Override public void setConnectTimeout(int ms) { c.setConnectTimeout(ms); }
    @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
    @Override public void setReadTimeout(int ms) { c.setReadTimeout(ms); }
    @Override public int getReadTimeout() { return c.getReadTimeout(); }
    @Override public void setDoInput(boolean b) { c.setDoInput(b); }
    @Override public boolean getDoInput() { return c.getDoInput(); }
    @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
    @Override public boolean getDoOutput() { return c.getDoOutput(); }
    @Override public void setUseCaches(boolean b) { c.setUseCaches(b); }
    @Override public boolean getUseCaches() { return c.getUseCaches(); }
    @Override public void setIfModifiedSince(long t) { c.setIfModifiedSince(t); }
    @Override public void setInstanceFollowRedirects(boolean b) { c.setInstanceFollowRedirects(b); }
    @Override public boolean getInstanceFollowRedirects() { return c.getInstanceFollowRedirects(); }
    @Override public void setChunkedStreamingMode(int n) { c.setChunkedStreamingMode(n); }
    @Override public void setFixedLengthStreamingMode(int n) { c.setFixedLengthStreamingMode(n); }
    @Override public void setFixedLengthStreamingMode(long n) { c.setFixedLengthStreamingMode(n); }
}
