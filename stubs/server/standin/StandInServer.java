// Stand-in for the app's backend and the outside web services it calls: the config JSON (api.example/data), the
// LanZou-style file host (folder pages, filemoreajax.php, search/s.php, share pages, downloads), the parse API, the
// affiliate goods API (jd_hot_rank, sales_list, supersearch, curated lists), images and article pages.
// One HTTP server on 127.0.0.1 that answers from the data files in stubs/server/data (or -Dstandin.data=<dir>):
// config.json (the config; {base} becomes this server's base URL), lanzou.tsv (folders and their files, each file
// in files/), goods.tsv (the goods of the affiliate API), img/ (placeholder images), pages/ (article HTML, Markdown).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StandInServer {
    /** Files a folder listing (filemoreajax.php) returns per page. */
    public static final int FOLDER_PAGE = 3;
    /** Goods per page when the request names no "back". */
    public static final int GOODS_PAGE = 20;

    private final Path data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile UnaryOperator<String> configEdit = UnaryOperator.identity();
    private HttpServer http;
    private ExecutorService pool;
    private List<Map<String, String>> catalogue;
    private List<Map<String, String>> goods;

    public StandInServer() {
        this(Paths.get(System.getProperty("standin.data", "stubs/server/data")));
    }

    public StandInServer(Path dataDir) {
        this.data = dataDir.toAbsolutePath();
    }

    public StandInServer start() throws IOException {
        catalogue = readTsv("lanzou.tsv");
        goods = readTsv("goods.tsv");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, without a trailing slash; the data files' {base} is replaced by it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Each request seen, as "METHOD scheme://host/path?query" with the scheme and host the code asked for. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Lets a test serve a variant of the config (e.g. visible.fix true); applied to config.json when served. */
    public void editConfig(UnaryOperator<String> edit) {
        configEdit = edit;
    }

    // ---- routing ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            Map<String, String> params = params(ex);
            requests.add(ex.getRequestMethod() + " " + original(ex) + path
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            String[] seg = path.substring(1).split("/", -1);
            switch (seg[0]) {
                case "data": text(ex, 200, "application/json", config()); break;
                case "img": file(ex, data.resolve("img"), at(seg, 1), false); break;
                case "image": file(ex, data.resolve("img"), last(seg), false); break;            // image/ico/<name>
                case "assets": file(ex, data.resolve("img"), "type.png", false); break;           // assets/images/type/<t>_max.gif
                case "files": file(ex, data.resolve("files"), at(seg, 1), true); break;
                case "pages": page(ex, at(seg, 1)); break;
                case "filemoreajax.php": folderList(ex, params); break;
                case "search": search(ex, params); break;                                       // search/s.php
                case "parse": parse(ex, params); break;
                case "jd_hot_rank": goodsList(ex, params, "jd", false); break;
                case "sales_list": goodsList(ex, params, "tb", false); break;
                case "supersearch": goodsList(ex, params, "tb", true); break;
                case "diyshop": curated(ex, at(seg, 1)); break;
                case "item": itemPage(ex, params.getOrDefault("id", "")); break;
                default: lanzouPage(ex, seg[0]);
            }
        } catch (RuntimeException | IOException e) {
            text(ex, 500, "text/plain", "error: " + e);
        } finally {
            ex.close();
        }
    }

    /** scheme://host the code asked for: from the redirect's headers, an absolute-form (proxy) request, or Host. */
    private static String original(HttpExchange ex) {
        var h = ex.getRequestHeaders();
        if (h.getFirst("X-Original-Host") != null) return h.getFirst("X-Original-Scheme") + "://" + h.getFirst("X-Original-Host");
        if (ex.getRequestURI().getHost() != null) return ex.getRequestURI().getScheme() + "://" + ex.getRequestURI().getAuthority();
        return "http://" + h.getFirst("Host");
    }

    // ---- config, pages, files --------------------------------------------------------------------------------

    private String config() throws IOException {
        return configEdit.apply(withBase(Files.readString(data.resolve("config.json"))));
    }

    private String withBase(String s) {
        return s.replace("{base}", baseUrl());
    }

    private void page(HttpExchange ex, String name) throws IOException {
        Path p = safe(data.resolve("pages"), name);
        if (p == null) { notFound(ex); return; }
        text(ex, 200, contentType(name), withBase(Files.readString(p)));
    }

    /** Serves a file with HEAD, Range (206 + Content-Range) and, for downloads, Content-Disposition. */
    private void file(HttpExchange ex, Path dir, String name, boolean download) throws IOException {
        Path p = safe(dir, name);
        if (p == null) { notFound(ex); return; }
        long len = Files.size(p), from = 0, to = len - 1;
        int code = 200;
        var h = ex.getResponseHeaders();
        h.set("Content-Type", contentType(name));
        h.set("Accept-Ranges", "bytes");
        // Every file is sent with this one fixed Last-Modified, whatever the file's own time on
        // disk, so dates cannot tell two versions of a file apart.
        h.set("Last-Modified", "Wed, 01 May 2024 00:00:00 GMT");
        if (download) h.set("Content-Disposition", "attachment; filename=\"" + p.getFileName() + "\"");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {                       // bytes=-N: the last N bytes
                from = Math.max(0, len - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from >= len || from > to) {
                h.set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        long count = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            h.set("Content-Length", Long.toString(count));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, count == 0 ? -1 : count);
        try (RandomAccessFile f = new RandomAccessFile(p.toFile(), "r"); OutputStream out = ex.getResponseBody()) {
            f.seek(from);
            byte[] buf = new byte[8192];
            while (count > 0) {
                int n = f.read(buf, 0, (int) Math.min(buf.length, count));
                if (n < 0) break;
                out.write(buf, 0, n);
                count -= n;
            }
        }
    }

    // ---- LanZou-style file host ------------------------------------------------------------------------------

    private Map<String, String> entry(String id) {
        return catalogue.stream().filter(r -> r.get("id").equals(id)).findFirst().orElse(null);
    }

    private List<Map<String, String>> filesOf(String folder) {
        return catalogue.stream().filter(r -> !r.get("file").isEmpty() && (folder == null || r.get("folder").equals(folder)))
                .collect(Collectors.toList());
    }

    private static String token(String seed, int salt) {
        return Integer.toHexString((seed + "#" + salt).hashCode());
    }

    /** /<folder id>: the folder page with its listing form; /<file id>: the file's share page. */
    private void lanzouPage(HttpExchange ex, String id) throws IOException {
        Map<String, String> e = entry(id);
        if (e == null) { notFound(ex); return; }
        String name = esc(e.get("name"));
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(name).append("</title></head>\n<body>\n");
        if (e.get("file").isEmpty()) {
            List<Map<String, String>> files = filesOf(id);
            b.append("<div class=\"folder\">").append(name).append("</div>\n<div class=\"desc\">").append(esc(e.get("desc")))
                    .append("</div>\n<div class=\"count\">").append(files.size()).append(" files</div>\n<div id=\"list\"></div>\n")
                    .append("<script type=\"text/javascript\">\nvar pgs = 1;\nvar tk1 = '").append(token(id, 1))
                    .append("';\nvar tk2 = '").append(token(id, 2)).append("';\nfunction more() {\n")
                    .append("  post('/filemoreajax.php', { 'lx':2, 'fid':'").append(id).append("', 'uid':'1', 'pg':pgs, 'rep':'0', ")
                    .append("'t':tk1, 'k':tk2, 'up':1 });\n  pgs++;\n}\n</script>\n");
        } else {
            String file = "/files/" + e.get("file");
            b.append("<div class=\"file\">").append(name).append("</div>\n<div class=\"size\">")
                    .append(size(data.resolve("files").resolve(e.get("file")))).append("</div>\n<div class=\"time\">")
                    .append(e.get("time")).append("</div>\n<div class=\"desc\">").append(esc(e.get("desc"))).append("</div>\n")
                    .append("<script type=\"text/javascript\">\nvar vhost = '").append(baseUrl()).append("';\nvar vfile = '")
                    .append(file).append("';\nvar link = vhost + vfile;\n</script>\n<a class=\"down\" href=\"")
                    .append(baseUrl()).append(file).append("\">Download</a>\n");
        }
        text(ex, 200, "text/html", b.append("</body></html>\n").toString());
    }

    private Map<String, Object> appModel(Map<String, String> r, boolean search) {
        Map<String, Object> m = new LinkedHashMap<>();
        String name = r.get("name");
        m.put("icon", name.substring(name.lastIndexOf('.') + 1));
        m.put("t", 0);
        m.put("id", r.get("id"));
        m.put("name_all", name);
        m.put("size", size(data.resolve("files").resolve(r.get("file"))));
        m.put("time", r.get("time"));
        m.put("duan", r.get("id"));
        m.put("p_ico", 0);
        m.put("ico", search ? r.get("time") : "");   // the search screen reads the file's time from "ico"
        return m;
    }

    /** POST/GET filemoreajax.php: fid = folder, pg = page (from 1); zt 1 with a page, zt 2 past the end. */
    private void folderList(HttpExchange ex, Map<String, String> p) throws IOException {
        String fid = p.get("fid");
        Map<String, String> folder = fid == null ? null : entry(fid);
        Map<String, Object> out = new LinkedHashMap<>();
        if (folder == null || !folder.get("file").isEmpty()) {
            out.put("zt", 0);
            out.put("info", "folder not found");
            out.put("text", List.of());
        } else {
            int pg = Math.max(1, intOr(p.get("pg"), 1));
            List<Map<String, String>> files = filesOf(fid);
            int from = (pg - 1) * FOLDER_PAGE;
            if (from >= files.size()) {
                out.put("zt", 2);
                out.put("info", "no more files");
                out.put("text", List.of());
            } else {
                out.put("zt", 1);
                out.put("info", "ok");
                out.put("text", files.subList(from, Math.min(files.size(), from + FOLDER_PAGE)).stream()
                        .map(r -> appModel(r, false)).collect(Collectors.toList()));
            }
        }
        text(ex, 200, "application/json", json(out));
    }

    /** POST search/s.php: keyword in "wd" (or in the one unnamed field the code sends), optional fid. */
    private void search(HttpExchange ex, Map<String, String> p) throws IOException {
        String wd = p.getOrDefault("wd", p.getOrDefault("", "")).trim().toLowerCase(Locale.ROOT);
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, Object>> items = wd.isEmpty() ? List.of() : filesOf(p.get("fid")).stream()
                .filter(r -> r.get("name").toLowerCase(Locale.ROOT).contains(wd))
                .map(r -> appModel(r, true)).collect(Collectors.toList());
        out.put("zt", items.isEmpty() ? 0 : 1);
        out.put("item", items);
        out.put("msg", wd.isEmpty() ? "no keyword" : items.isEmpty() ? "no match" : "ok");
        out.put("total", items.size());
        text(ex, 200, "application/json", json(out));
    }

    /** GET parse?url=<share url>: the share URL's file, with a direct download URL on this server. */
    private void parse(HttpExchange ex, Map<String, String> p) throws IOException {
        String url = p.getOrDefault("url", "");
        String id = url.replaceAll("[?#].*$", "").replaceAll("/+$", "");
        Map<String, String> e = entry(id.substring(id.lastIndexOf('/') + 1));
        Map<String, Object> out = new LinkedHashMap<>();
        if (e == null || e.get("file").isEmpty()) {
            out.put("code", 404);
            out.put("msg", "file not found");
            out.put("data", List.of());
        } else {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("fileName", e.get("name"));
            f.put("fileSize", size(data.resolve("files").resolve(e.get("file"))));
            f.put("fileTime", e.get("time"));
            f.put("fileUrl", baseUrl() + "/files/" + e.get("file"));
            out.put("code", 200);
            out.put("msg", "ok");
            out.put("data", List.of(f));
        }
        text(ex, 200, "application/json", json(out));
    }

    // ---- affiliate goods API ---------------------------------------------------------------------------------

    private Map<String, Object> product(Map<String, String> g, boolean search) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Every product gets the same placeholder picture, and its coupon and click links lead to
        // this server's own item page rather than to a store.
        String pic = baseUrl() + "/img/goods.png", link = baseUrl() + "/item?id=" + g.get("id");
        if (g.get("platform").equals("jd")) {
            m.put("skuid", g.get("id"));
            m.put("goodsname", g.get("title"));
            m.put("itemprice", g.get("price"));
            m.put("itemendprice", g.get("endprice"));
            m.put("itemsale", g.get("sale"));
            m.put("itempic", pic);
            m.put("couponurl", link);
            m.put("couponmoney", g.get("coupon"));
            m.put("shopname", g.get("shop"));
        } else {
            m.put("itemid", g.get("id"));
            m.put("itemtitle", g.get("title"));
            m.put("itempic", pic);
            m.put("itemendprice", g.get("endprice"));
            m.put("couponmoney", g.get("coupon"));
            m.put("couponurl", link);
            if (search) m.put("clickurl", link);
        }
        return m;
    }

    private String apikey() throws IOException {
        Matcher m = Pattern.compile("\"apikey\"\\s*:\\s*\"([^\"]*)\"").matcher(config());
        return m.find() ? m.group(1) : "";
    }

    /** jd_hot_rank / sales_list (by sales) and supersearch (keyword in title); paged by min_id (1-based position)
     *  and back (page size); the answer's min_id (and tb_p) name the next page. */
    private void goodsList(HttpExchange ex, Map<String, String> p, String platform, boolean search) throws IOException {
        int minId = Math.max(1, intOr(p.get("min_id"), 1)), back = Math.max(1, intOr(p.get("back"), GOODS_PAGE));
        String kw = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, String>> list = goods.stream().filter(g -> g.get("platform").equals(platform))
                .filter(g -> !search || g.get("title").toLowerCase(Locale.ROOT).contains(kw))
                .collect(Collectors.toList());
        if (!search) list.sort(Comparator.comparingLong((Map<String, String> g) -> Long.parseLong(g.get("sale"))).reversed());
        List<Object> page = new ArrayList<>();
        if (!p.getOrDefault("apikey", "").equals(apikey())) {
            out.put("code", 0);
            out.put("msg", "apikey error");
        } else {
            for (int i = minId - 1; i < list.size() && page.size() < back; i++) page.add(product(list.get(i), search));
            out.put("code", page.isEmpty() ? 0 : 1);
            out.put("msg", page.isEmpty() ? "no more data" : "ok");
        }
        out.put("data", page);
        out.put("min_id", minId + page.size());
        if (search) out.put("tb_p", (minId - 1) / back + (page.isEmpty() ? 1 : 2));
        text(ex, 200, "application/json", json(out));
    }

    /** diyshop/jd, diyshop/tb: the curated goods, as a JSON array. */
    private void curated(HttpExchange ex, String platform) throws IOException {
        text(ex, 200, "application/json", json(goods.stream()
                .filter(g -> g.get("platform").equals(platform) && g.get("curated").equals("1"))
                .map(g -> product(g, false)).collect(Collectors.toList())));
    }

    private void itemPage(HttpExchange ex, String id) throws IOException {
        Map<String, String> g = goods.stream().filter(x -> x.get("id").equals(id)).findFirst().orElse(null);
        if (g == null) { notFound(ex); return; }
        text(ex, 200, "text/html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(g.get("title"))
                + "</title></head>\n<body><h1>" + esc(g.get("title")) + "</h1><p>" + esc(g.get("shop")) + "</p><p>Price "
                + g.get("price") + ", with coupon " + g.get("endprice") + " (coupon " + g.get("coupon") + ")</p></body></html>\n");
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    private List<Map<String, String>> readTsv(String name) throws IOException {
        List<String> lines = Files.readAllLines(data.resolve(name));
        String[] head = lines.get(0).split("\t", -1);
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) row.put(head[i], i < cells.length ? cells[i] : "");
            rows.add(row);
        }
        return rows;
    }

    /** Query parameters plus, for POST, the url-encoded form body; a field without a name is kept under "". */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        addForm(p, ex.getRequestURI().getRawQuery());
        if (ex.getRequestMethod().equals("POST")) {
            addForm(p, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void addForm(Map<String, String> p, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static int intOr(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String at(String[] seg, int i) {
        return i < seg.length ? seg[i] : "";
    }

    private static String last(String[] seg) {
        return seg[seg.length - 1];
    }

    /** The named file inside dir, or null (no such file, or a name that leaves dir). */
    private static Path safe(Path dir, String name) {
        if (name == null || name.isEmpty() || name.contains("..") || name.contains("/") || name.contains("\\")) return null;
        Path p = dir.resolve(name);
        return Files.isRegularFile(p) ? p : null;
    }

    private static String size(Path file) {
        try {
            long n = Files.size(file);
            return n < 1024 ? n + " B" : n < 1 << 20 ? String.format(Locale.ROOT, "%.1f K", n / 1024.0)
                    : String.format(Locale.ROOT, "%.1f M", n / 1048576.0);
        } catch (IOException e) {
            return "0 B";
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "apk": return "application/vnd.android.package-archive";
            case "mp4": return "video/mp4";
            case "html": return "text/html";
            case "md": return "text/markdown";
            case "json": return "application/json";
            default: return "application/octet-stream";
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void notFound(HttpExchange ex) throws IOException {
        text(ex, 404, "text/plain", "not found");
    }

    private static void text(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", Integer.toString(b.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** Writes maps, collections, strings, numbers, booleans and null as JSON. */
    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    private static void write(StringBuilder b, Object o) {
        if (o == null || o instanceof Number || o instanceof Boolean) {
            b.append(o);
        } else if (o instanceof Map<?, ?> m) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                b.append(sep);
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (o instanceof Collection<?> c) {
            b.append('[');
            String sep = "";
            for (Object x : c) {
                b.append(sep);
                write(b, x);
                sep = ",";
            }
            b.append(']');
        } else {
            b.append('"');
            for (char ch : o.toString().toCharArray()) {
                if (ch == '"' || ch == '\\') b.append('\\').append(ch);
                else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
                else b.append(ch);
            }
            b.append('"');
        }
    }
}
