// Stand-in for the app's content server: serves the catalog in stubs/catalog.json
// (plus generated PNG images and sticker zips) for tests and the local start.
package contentserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ContentServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ExecutorService pool;
    private static volatile JsonObject catalog;

    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs", "catalog.json")), UTF_8);
            HttpServer s = HttpServer.create(new InetSocketAddress(port), 0);
            String base = "http://localhost:" + s.getAddress().getPort() + "/";
            catalog = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            s.createContext("/", ContentServer::handle);
            pool.submit(s::start).get(); // from a daemon thread, so the dispatcher thread is a daemon too
            server = s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Content server on http://localhost:" + port + "/");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stop();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "text/plain; charset=utf-8";
        byte[] body;
        try {
            Object r = route(path.substring(1).split("/", -1));
            if (r instanceof JsonObject) {
                body = GSON.toJson((JsonObject) r).getBytes(UTF_8);
                type = "application/json; charset=utf-8";
            } else if (r != null) {
                body = (byte[]) r;
                type = path.endsWith(".png") ? "image/png" : "application/zip";
            } else {
                status = 404;
                body = ("Not found: " + path).getBytes(UTF_8);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(UTF_8);
        }
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length);
            out.write(body);
        } finally {
            ex.close();
        }
    }

    /** The JSON envelope or file bytes for a path's segments, or null for an unknown path. */
    private static Object route(String[] p) throws IOException {
        JsonObject c = catalog;
        switch (String.join("/", p)) {
            case "home": return ok("layout_list", c.get("home"));
            case "themes/layouts": return ok("layout_list", c.get("themeLayouts"));
            case "designers": return ok("layout_list", designerLayouts(c));
            case "stickers": return ok("stickerList", c.get("stickers"));
            case "banners": return ok("broadcast", c.get("banners"));
            case "emojis": return ok("emoji_list", c.get("emojis"));
            case "sounds": return ok("sound_list", c.get("sounds"));
            default: break;
        }
        String a = p[0];
        if (p.length == 2) {
            String k = p[1];
            if (a.equals("themes")) {
                JsonObject t = find(c, "themes", "key", k);
                return t == null ? err("Unknown theme: " + k) : envelope(0, "", withDesigner(c, t));
            }
            if (a.equals("designers")) {
                JsonObject d = find(c, "designers", "key", k);
                return d == null ? err("Unknown designer: " + k) : envelope(0, "", d);
            }
            if (a.equals("stickers")) {
                JsonArray list = new JsonArray();
                list.add(find(c, "stickers", "sticker_key", k));
                return list.get(0).isJsonNull() ? err("Unknown sticker: " + k) : ok("stickerList", list);
            }
        }
        if (p.length != 3) {
            return null;
        }
        String k = p[2];
        if (a.equals("files") && p[1].equals("img") && k.endsWith(".png")) {
            return png(k);
        }
        if (a.equals("files") && p[1].equals("zip") && k.endsWith(".zip")) {
            return zip(k.substring(0, k.length() - 4));
        }
        if (a.equals("themes") && p[1].equals("category")) {
            JsonArray list = themesWhere(c, "category", k);
            boolean known = list.size() > 0 || c.getAsJsonArray("categories").contains(new JsonPrimitive(k));
            return known ? ok("theme_list", list) : err("Unknown category: " + k);
        }
        if (a.equals("designers") && k.equals("themes")) {
            return find(c, "designers", "key", p[1]) == null
                    ? err("Unknown designer: " + p[1]) : ok("theme_list", themesWhere(c, "designerKey", p[1]));
        }
        return null;
    }

    private static JsonArray designerLayouts(JsonObject c) {
        JsonArray layouts = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("designers")) {
            JsonObject d = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement t : themesWhere(c, "designerKey", str(d, "key"))) {
                JsonObject theme = t.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("title", str(theme, "name"));
                item.addProperty("imageUrl", str(theme, "previewUrl"));
                item.addProperty("icon", str(theme, "previewUrl"));
                for (String f : Arrays.asList("key", "packageName", "downloadUrl", "name")) {
                    item.addProperty(f, str(theme, f));
                }
                items.add(item);
            }
            JsonObject layout = new JsonObject();
            layout.addProperty("type", 4);
            layout.addProperty("title", str(d, "name"));
            layout.addProperty("key", str(d, "key"));
            layout.addProperty("count", 0);
            layout.add("items", items);
            layouts.add(layout);
        }
        return layouts;
    }

    private static JsonArray themesWhere(JsonObject c, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("themes")) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                out.add(withDesigner(c, e.getAsJsonObject()));
            }
        }
        return out;
    }

    private static JsonObject withDesigner(JsonObject c, JsonObject theme) {
        JsonObject t = theme.deepCopy();
        t.add("designer", find(c, "designers", "key", str(theme, "designerKey")));
        return t;
    }

    private static JsonObject find(JsonObject c, String list, String field, String value) {
        for (JsonElement e : c.getAsJsonArray(list)) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static JsonObject ok(String field, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(field, value);
        return envelope(0, "", data);
    }

    private static JsonObject err(String msg) {
        return envelope(1, msg, JsonNull.INSTANCE);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMsg", msg);
        o.add("data", data);
        return o;
    }

    /** A 64x64 PNG in one colour derived from the name. */
    private static byte[] png(String name) throws IOException {
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, name.hashCode() | 0x303030);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A zip with the sticker's previews and its icon as icon.png, or null for an unknown sticker. */
    private static byte[] zip(String stickerKey) throws IOException {
        JsonObject s = find(catalog, "stickers", "sticker_key", stickerKey);
        if (s == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            Set<String> names = new HashSet<>();
            for (JsonElement e : s.getAsJsonArray("previews")) {
                String url = e.getAsString();
                String name = url.substring(url.lastIndexOf('/') + 1);
                if (names.add(name) && !name.equals("icon.png")) {
                    zip.putNextEntry(new ZipEntry(name));
                    zip.write(png(name));
                }
            }
            String icon = str(s, "icon");
            zip.putNextEntry(new ZipEntry("icon.png"));
            zip.write(png(icon == null ? stickerKey : icon.substring(icon.lastIndexOf('/') + 1)));
        }
        return bytes.toByteArray();
    }
}
