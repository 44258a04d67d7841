/*
 * start must run before any request. It loads shop.json once and binds to the host and port of
 * baseUrl. handle logs each request, then routes by path to the image, home, score or sign-in
 * answer, and any other path gets a bodiless 404. JSON answers are wrapped by answer with code,
 * msg and list. Sign-ins are held in memory per user for the server's lifetime, and signIn is
 * synchronized.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's server, which can't be had here: HTTP on loopback, answering the app's
 * requests from shop.json beside this file ("~/" there stands for this server's address).
 * Home pages slice the products into "page" sections, score lists page the token's user's records
 * of one type, a sign-in records today for the token's user, and "img/NAME" is a solid square in
 * a colour taken from NAME.
 */
public class ShopServer {
    static final int HOME_PAGE_SIZE = 4;
    static final int SCORE_PAGE_SIZE = 5;

    /** The path and query of every request, in order of arrival. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Set<LocalDate>> signIns = new HashMap<>();
    private JSONObject data;
    private HttpServer server;

    public void start(String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/test/shopserver/shop.json")), StandardCharsets.UTF_8);
        data = JSON.parseObject(text.replace("~/", baseUrl));
        URI base = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        requests.add(uri.toString());
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String path = uri.getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            body = image(path);
            type = "image/png";
        } else if (path.equals("/apps/index/index")) {
            body = home(Integer.parseInt(query.get("page")));
        } else if (path.equals("/apps/member/myScore")) {
            body = myScore(data.getJSONObject("users").getString(query.get("token")),
                    Integer.parseInt(query.get("page")), query.get("type"));
        } else if (path.equals("/apps/member/signIn")) {
            body = signIn(data.getJSONObject("users").getString(query.get("token")));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] answer(String code, String msg, Object list) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("list", list);
        return answer.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** Page 1 holds every section; later pages only the "page" sections. Each "page" section holds that page's products. */
    private byte[] home(int page) {
        JSONArray sections = JSON.parseArray(data.getJSONArray("sections").toJSONString());
        if (page > 1) {
            sections.removeIf(section -> !"page".equals(((JSONObject) section).getString("section_type")));
        }
        for (Object section : sections) {
            if ("page".equals(((JSONObject) section).getString("section_type"))) {
                ((JSONObject) section).put("section_datas", slice(data.getJSONArray("products"), page, HOME_PAGE_SIZE));
            }
        }
        JSONObject list = new JSONObject();
        list.put("navigation", data.get("navigation"));
        list.put("section", sections);
        return answer("40000", "", list);
    }

    private byte[] myScore(String user, int page, String type) {
        if (user == null) {
            return answer("40001", "请先登录", null);
        }
        List<Object> records = new ArrayList<>();
        for (Object record : data.getJSONArray("scores")) {
            JSONObject r = (JSONObject) record;
            if (user.equals(r.getString("user")) && type.equals(r.getString("type"))) {
                records.add(r);
            }
        }
        JSONObject list = new JSONObject();
        list.put("recordList", slice(records, page, SCORE_PAGE_SIZE));
        return answer("40000", "", list);
    }

    /** Records today's sign-in and answers this week, Monday first, with each day's flag and score. */
    private synchronized byte[] signIn(String user) {
        if (user == null) {
            return answer("40001", "请先登录", null);
        }
        LocalDate today = LocalDate.now();
        Set<LocalDate> days = signIns.computeIfAbsent(user, u -> new HashSet<>());
        days.add(today);
        JSONArray week = new JSONArray();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            JSONObject day = new JSONObject();
            day.put("signInFlag", days.contains(monday.plusDays(i)) ? "1" : "0");
            day.put("score", data.getJSONArray("sign_scores").getString(i));
            day.put("date", monday.plusDays(i).format(DateTimeFormatter.ofPattern("MM.dd")));
            week.add(day);
        }
        JSONObject signIn = new JSONObject();
        signIn.put("ruleList", week);
        JSONObject list = new JSONObject();
        list.put("signIn", signIn);
        return answer("40000", "签到成功", list);
    }

    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
