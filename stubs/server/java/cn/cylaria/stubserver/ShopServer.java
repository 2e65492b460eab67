/*
 * Runs a loopback HTTP server whose single handler routes each request by path: "/img/" returns a
 * picture stored in Shop, or otherwise one drawn by png(name), "/files/" returns a stored install
 * file, and "/index.php" or "/" is parsed into a Req and passed to Shop.handle. A null result from
 * any route becomes a 404, and a RuntimeException becomes a 500 with a small JSON body. Requests
 * run on four daemon threads, so every access to the Shop, including publishClient and ship, is
 * synchronized on the shop object to serialize them. Req reads query fields first and then the
 * POST body (urlencoded or multipart), using putIfAbsent, so a name that appears in the query
 * keeps its query value. png builds raw RGB rows, or RGBA rows for effect overlays, each row
 * starting with a zero filter byte, deflates them into one IDAT chunk, and frames that with IHDR
 * and IEND chunks, each chunk carrying a length and a CRC32 over its type and data.
 */
package cn.cylaria.stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the shop's server, which can't be had here: a plain HTTP server on the loopback
 * address that answers the app's "index.php?m=module&a=action&..." requests from {@link Shop},
 * serves the pictures its data names under /img/ and the client's install file under /files/, and
 * keeps everything in memory while it runs.
 * The app reaches it by setting AppConfig.BASE_URL (system property "cylaria.server") to
 * {@link #baseUrl()}.
 */
public final class ShopServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop;
    private final String root;

    private ShopServer(HttpServer http, ExecutorService pool) throws IOException {
        this.http = http;
        this.pool = pool;
        this.root = "http://127.0.0.1:" + http.getAddress().getPort();
        this.shop = new Shop(root, root + "/index.php?");
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        ShopServer server = new ShopServer(http, pool);
        http.createContext("/", server::serve);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    /** The value AppConfig.BASE_URL must take: the app appends "m=...&a=...&" and its fields. */
    public String baseUrl() {
        return root + "/index.php?";
    }

    /** Puts out a new release of the client, which the app's update check then offers. */
    public void publishClient(int versionCode, String versionName) {
        synchronized (shop) {
            shop.publishClient(versionCode, versionName);
        }
    }

    /** The back office ships an order: paid, handed to the carrier under trackingNo. */
    public void ship(String orderNo, String trackingNo) {
        synchronized (shop) {
            shop.ship(orderNo, trackingNo);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Shop.Out out;
            if (path.startsWith("/img/")) {
                String name = path.substring(5);
                byte[] file;
                synchronized (shop) {
                    file = shop.file(name);
                }
                out = file != null ? new Shop.Out(name.endsWith(".jpg") ? "image/jpeg" : "image/png", file)
                        : new Shop.Out("image/png", png(name));
            } else if (path.startsWith("/files/")) {
                synchronized (shop) {
                    byte[] file = shop.apk(path.substring(7));
                    out = file == null ? null : new Shop.Out("application/vnd.android.package-archive", file);
                }
            } else if (path.equals("/index.php") || path.equals("/")) {
                Req req = new Req(ex);
                synchronized (shop) {
                    out = shop.handle(req);
                }
            } else {
                out = null;
            }
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", out.type);
            ex.getResponseHeaders().set("Cache-Control", "no-cache");
            ex.sendResponseHeaders(200, out.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out.body);
            }
        } catch (RuntimeException e) {
            byte[] body = ("{\"status\":0,\"msg\":\"Server error\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** One request: its query and form fields, uploaded files and headers. */
    static final class Req {
        final String module;
        final String action;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        private final Headers headers;

        Req(HttpExchange ex) throws IOException {
            headers = ex.getRequestHeaders();
            parseForm(ex.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                byte[] body = readAll(ex.getRequestBody());
                String type = headers.getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(body, type);
                } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(new String(body, StandardCharsets.UTF_8));
                }
            }
            module = params.getOrDefault("m", "");
            action = params.getOrDefault("a", "");
        }

        /** The field's value, or null when it is missing or blank. */
        String p(String name) {
            String v = params.get(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (RuntimeException e) {
                return def;
            }
        }

        String need(String name) {
            String v = p(name);
            if (v == null) {
                throw new Shop.Fail("Missing " + name);
            }
            return v;
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null || v.isEmpty() ? null : v;
        }

        private void parseForm(String form) {
            if (form == null) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                try {
                    params.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                    params.putIfAbsent(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }

        private void parseMultipart(byte[] body, String type) {
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    int dataEnd = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4;
                    byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
                    String name = attr(head, "name");
                    String file = attr(head, "filename");
                    if (name != null && file != null) {
                        files.put(name, data);
                        fileNames.put(name, file);
                    } else if (name != null) {
                        params.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int k = head.indexOf("; " + key + "=\"");
            if (k < 0) {
                return null;
            }
            int s = k + key.length() + 4;
            int e = head.indexOf('"', s);
            return e < 0 ? null : head.substring(s, e);
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = from; i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A small picture for a name such as "goods-1001_300x360.png": the size comes from the
     * "_WxH" suffix (64x64 without one), the colour from the name, with a lighter diagonal band.
     * A case's effect picture ("-fx_") lies over the design: a frame in that colour around a
     * transparent inside.
     */
    static byte[] png(String name) {
        int w = 64, h = 64;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(\\d{1,4})x(\\d{1,4})").matcher(name);
        if (m.find()) {
            w = Math.max(1, Math.min(2000, Integer.parseInt(m.group(1))));
            h = Math.max(1, Math.min(2000, Integer.parseInt(m.group(2))));
        }
        int hash = name.hashCode();
        int r = 80 + (hash & 0x7f), g = 80 + ((hash >> 8) & 0x7f), bl = 80 + ((hash >> 16) & 0x7f);
        boolean overlay = name.contains("-fx_");
        int frame = Math.max(2, Math.min(w, h) / 16);
        byte[] raw = new byte[h * (w * (overlay ? 4 : 3) + 1)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                boolean band = !overlay && Math.abs(x * h / w - y) < Math.max(2, h / 10);
                raw[p++] = (byte) (band ? 255 : r);
                raw[p++] = (byte) (band ? 255 : g);
                raw[p++] = (byte) (band ? 255 : bl);
                if (overlay) {
                    boolean edge = x < frame || y < frame || x >= w - frame || y >= h - frame;
                    raw[p++] = (byte) (edge ? 255 : 0);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, (byte) (overlay ? 6 : 2), 0, 0, 0};
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
