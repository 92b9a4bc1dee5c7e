/*
 * Stand-in for the app's list server (the address in R.string.s_url_login), which can't be had:
 * a loopback HTTP server that answers the app's form POSTs from the catalogue in
 * stubs/catalogue.json by the request's own fields, and serves a plain placeholder image for
 * each image address of the catalogue. The start (host/AppStart) and the tests run it. It does
 * not serve audio: the host's MediaPlayer stand-in plays any address.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class ListServer {
    /** Rows of one page of a list: the app asks for the next page at offset initcount. */
    private static final int PAGE_SIZE = 10;
    private static final String[] ROW_KEYS = {"firstfenlei", "secondfenlei", "threefenlei", "content",
            "dianzhan", "shijian", "yinpin", "miaoshu", "renshu", "threeshijian", "tupian", "xiangqing",
            "guanjianzi"};

    private static HttpServer server;
    private static JsonObject catalogue;
    private static String base;

    /**
     * Serves at the host, port and path of url (the app's s_url_login); a running server is kept.
     */
    public static synchronized void start(String url) throws IOException {
        if (server != null) {
            return;
        }
        try (Reader in = Files.newBufferedReader(Paths.get("stubs", "catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = new Gson().fromJson(in, JsonObject.class);
        }
        URI uri = URI.create(url);
        base = uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort() + "/";
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), ListServer::answerForm);
        server.createContext("/img/", ListServer::answerImage);
        server.start();
    }

    /** Stops serving, as when the server can't be reached. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answerForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonArray reply = form.containsKey("zhuangtai") ? tingshu(form) : zuowen(form);
        send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The listening lists (KLLTingshuLab): zhuangtai picks the kind of list. */
    private static JsonArray tingshu(Map<String, String> form) {
        String first = form.getOrDefault("firstfenlei", "");
        String second = form.getOrDefault("secondfenlei", "");
        String third = form.getOrDefault("threefenlei", "");
        int from = Integer.parseInt(form.getOrDefault("initcount", "0"));
        JsonArray rows = new JsonArray();
        switch (form.get("zhuangtai")) {
            case "1": // the sections of a whole page, e.g. 首页 or 分类
                JsonArray page = catalogue.getAsJsonObject("pages").getAsJsonArray(first);
                for (JsonElement element : page == null ? new JsonArray() : page) {
                    JsonObject entry = element.getAsJsonObject();
                    String section = entry.get("section").getAsString();
                    rows.add(entry.has("album") ? albumRow(album(entry.get("album").getAsString()), section, 0)
                            : categoryRow(entry.get("category").getAsString(), section));
                }
                return rows;
            case "2": // the albums of a category
                return albums(album -> album.get("category").getAsString().equals(second), from);
            case "3": // the episodes of an album
                JsonObject album = album(third);
                JsonArray episodes = album == null ? new JsonArray() : album.getAsJsonArray("episodes");
                for (int i = from; i < episodes.size() && i < from + PAGE_SIZE; i++) {
                    JsonObject episode = episodes.get(i).getAsJsonObject();
                    JsonObject row = albumRow(album, "", from);
                    row.addProperty("content", episode.get("content").getAsString());
                    row.addProperty("threeshijian", episode.get("shijian").getAsString());
                    row.addProperty("yinpin", base + album.get("tupian").getAsString()
                            .replaceAll("img/(.*)\\.png", "audio/$1-" + (i + 1) + ".mp3"));
                    row.addProperty("xiangqing", episode.get("xiangqing").getAsString());
                    row.addProperty("guanjianzi", episode.get("guanjianzi").getAsString());
                    rows.add(row);
                }
                return rows;
            case "4": // search: albums whose title or description holds the word
                return albums(candidate -> !third.isEmpty() && (candidate.get("title").getAsString().contains(third)
                        || candidate.get("miaoshu").getAsString().contains(third)), from);
            default:
                return rows;
        }
    }

    private static JsonArray albums(Predicate<JsonObject> wanted, int from) {
        JsonArray rows = new JsonArray();
        int matched = 0;
        for (JsonElement element : catalogue.getAsJsonArray("albums")) {
            JsonObject album = element.getAsJsonObject();
            if (wanted.test(album) && matched++ >= from && rows.size() < PAGE_SIZE) {
                rows.add(albumRow(album, "", from));
            }
        }
        return rows;
    }

    private static JsonObject album(String title) {
        for (JsonElement element : catalogue.getAsJsonArray("albums")) {
            if (element.getAsJsonObject().get("title").getAsString().equals(title)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject albumRow(JsonObject album, String firstfenlei, int from) {
        JsonObject row = row(firstfenlei, album.get("category").getAsString(), from / PAGE_SIZE + 1);
        row.addProperty("threefenlei", album.get("title").getAsString());
        row.addProperty("tupian", base + album.get("tupian").getAsString());
        for (String key : new String[]{"miaoshu", "renshu", "shijian", "dianzhan"}) {
            row.addProperty(key, album.get(key).getAsString());
        }
        return row;
    }

    private static JsonObject categoryRow(String category, String firstfenlei) {
        JsonObject row = row(firstfenlei, category, 1);
        for (JsonElement element : catalogue.getAsJsonArray("categories")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(category)) {
                row.addProperty("tupian", base + element.getAsJsonObject().get("tupian").getAsString());
            }
        }
        return row;
    }

    /** A reply row with every key the app reads, empty but for its two categories and page. */
    private static JsonObject row(String firstfenlei, String secondfenlei, int fenye) {
        JsonObject row = new JsonObject();
        for (String key : ROW_KEYS) {
            row.addProperty(key, "");
        }
        row.addProperty("firstfenlei", firstfenlei);
        row.addProperty("secondfenlei", secondfenlei);
        row.addProperty("fenye", fenye);
        return row;
    }

    /**
     * The essay lists (KLLZuowenLab): ISCONTENT "true" asks for the essay of a grade with a title,
     * otherwise a page of a grade's essays, narrowed by kind and by a search word unless it is
     * "0" (none).
     */
    private static JsonArray zuowen(Map<String, String> form) {
        boolean one = "true".equals(form.get("ISCONTENT"));
        String grade = form.getOrDefault("NIANJI", "");
        String kind = form.getOrDefault("FENLEI", "");
        String word = form.getOrDefault("SEARCH", "0");
        int from = one ? 0 : Integer.parseInt(form.getOrDefault("INITCOUNT", "0"));
        JsonArray rows = new JsonArray();
        int matched = 0;
        for (JsonElement element : catalogue.getAsJsonArray("essays")) {
            JsonObject essay = element.getAsJsonObject();
            String title = essay.get("biaoti").getAsString();
            String text = essay.get("content").getAsString();
            boolean wanted = one ? title.equals(form.get("BIAOTI")) && essay.get("nianji").getAsString().equals(grade)
                    : (grade.isEmpty() || essay.get("nianji").getAsString().equals(grade))
                    && (kind.isEmpty() || essay.get("fenlei").getAsString().equals(kind))
                    && (word.isEmpty() || "0".equals(word) || title.contains(word) || text.contains(word));
            if (wanted && matched++ >= from && rows.size() < PAGE_SIZE) {
                JsonObject row = essay.deepCopy();
                row.addProperty("KLLZuowen", text);
                rows.add(row);
            }
        }
        return rows;
    }

    /** A square of one colour, picked from the image's name, so that images tell apart. */
    private static void answerImage(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int colour = java.awt.Color.HSBtoRGB((exchange.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
