// Stand-in for the product's service (BuildConfig.URL), which does not exist here. It answers the paths of the app's
// AppConfig with {"code":200,"message":...,"data":...} computed from two data files (/areas.json: provinces, cities
// and districts with outlines; /stubserver.json: accounts, brands and the map data of each city) and from state kept
// in memory (tokens, changed passwords and phones, default views, recent cities, uploads, feedback). Every call but
// sign-in needs the token that sign-in handed out, in the request header "token".
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    private static final Gson GSON = new Gson();
    /** Switches of a default view (AttemptInfo): 1 off, 2 on. */
    private static final String[] SWITCHES = {"pv", "ownPro", "coverRange", "cmpePro", "recommendSite",
            "carBusinessCircle", "carManageOffice", "usedCarMarket", "businessCircle"};
    private static final int[] PALETTE = {0x0151AA, 0xE0452B, 0x2E9E4F, 0xF2A516, 0x7B3FB5, 0x1FA3A8, 0x8C5A2B, 0xD6337A};

    private final HttpServer http;
    private final JsonArray provinces;
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();

    /** An answer with a code other than 200 and the message the app shows. */
    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: its JSON body (empty for none), the raw body, and the base URL it came in on. */
    private static class Req {
        JsonObject json = new JsonObject();
        byte[] raw;
        String contentType;
        String base;
        JsonObject account;
    }

    private StubServer(int port) throws IOException {
        provinces = read("/areas.json").getAsJsonArray("provinces");
        data = read("/stubserver.json");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the given port (0 = any free one) of 127.0.0.1. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The feedback saved so far, in order (read-only copy for tests). */
    public List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + server.port() + "/");
    }

    private static JsonObject read(String resource) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("missing resource " + resource);
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req();
            req.base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            req.raw = readAll(ex.getRequestBody());
            req.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (files.containsKey(path) || path.startsWith("logo/")) {
                byte[] file = path.startsWith("logo/") ? logo(path) : files.get(path);
                send(ex, file == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg",
                        file == null ? new byte[0] : file);
                return;
            }
            JsonObject answer;
            try {
                if (!req.contentType.startsWith("multipart/") && req.raw.length > 0) {
                    JsonElement body = new JsonParser().parse(new String(req.raw, StandardCharsets.UTF_8));
                    if (body.isJsonObject()) {
                        req.json = body.getAsJsonObject();
                    }
                }
                if (!path.equals("app/login")) {
                    req.account = tokens.get(ex.getRequestHeaders().getFirst("token"));
                    if (req.account == null) {
                        throw new ApiError(401, "登录已失效，请重新登录");
                    }
                }
                answer = call(path, req, ex.getRequestHeaders().getFirst("token"));
            } catch (ApiError e) {
                answer = obj("code", e.code, "message", e.getMessage());
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    GSON.toJson(obj("code", 500, "message", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject ok(String message, Object data) {
        return obj("code", 200, "message", message, "data", data);
    }

    private JsonObject call(String path, Req req, String token) {
        JsonObject in = req.json;
        switch (path) {
            case "app/login":
                return login(in);
            case "app/logout":
                tokens.remove(token);
                return ok("退出成功", null);
            case "app/account/info/modify":
                return modifyAccount(req.account, in);
            case "app/account/view/detail":
                return ok("成功", viewDetail(req.account, req.base));
            case "app/account/view/modify":
                return saveView(req.account, in);
            case "app/picture/savePicMore":
                return savePictures(req);
            case "app/account/feedback":
                return feedback(req.account, in);
            case "app/area/provinces":
                return ok("成功", provinceList());
            case "app/area/cities":
                return ok("成功", cityList(i(in, "provinceId")));
            case "app/area/districts":
                return ok("成功", districtList(i(in, "cityId")));
            case "app/area/search":
                return ok("成功", search(s(in, "keyword").trim()));
            case "app/area/history":
                return ok("成功", req.account.getAsJsonArray("recent"));
            case "app/area/frequent":
                return saveRecent(req.account, in);
            case "app/map/default":
                return ok("成功", mapDefault(req.account, s(in, "cityName"), b(in, "centralArea"), req.base));
            case "app/map/central":
                return ok("成功", centralNames(s(in, "cityName")));
            case "app/map/layer":
                return ok("成功", mapLayer(s(in, "cityName"), b(in, "centralArea"), req.base));
            case "app/area/pv":
                return ok("成功", pvLevels(s(in, "cityName")));
            case "app/map/pv":
                return ok("成功", pvPoints(in));
            case "app/map/area/products":
                return ok("成功", circleOutlets(i(in, "carAreaId"), req.base));
            case "app/map/getAllNearByPoint":
                return ok("成功", nearby(in, req.base));
            case "app/map/area/userDefined":
                return ok("成功", score(s(in, "cityName"), i(in, "brandId"), d(in, "latitude"), d(in, "longitude"), req.base));
            default:
                throw new ApiError(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject login(JsonObject in) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject acc = e.getAsJsonObject();
            if (s(acc, "userName").equals(s(in, "username"))) {
                if (!s(acc, "password").equals(s(in, "password"))) {
                    break;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, acc);
                JsonObject account = obj("id", acc.get("id"), "userName", acc.get("userName"), "name", acc.get("name"),
                        "dept", acc.get("dept"), "cell", acc.get("cell"), "password", acc.get("password"));
                return ok("登录成功", obj("token", token, "account", account));
            }
        }
        throw new ApiError(400, "账号或密码错误");
    }

    /** modifyType 1 changes the phone, 2 the password (the old one must match). */
    private JsonObject modifyAccount(JsonObject acc, JsonObject in) {
        if (i(in, "modifyType") == 1) {
            acc.addProperty("cell", s(in, "phone"));
            return ok("手机号修改成功", null);
        }
        if (!s(acc, "password").equals(s(in, "oldPassword"))) {
            throw new ApiError(400, "原密码错误");
        }
        acc.addProperty("password", s(in, "newPassword"));
        return ok("密码修改成功", null);
    }

    private JsonObject viewDetail(JsonObject acc, String base) {
        JsonObject view = acc.getAsJsonObject("view");
        JsonObject out = new JsonObject();
        for (String key : SWITCHES) {
            out.add(key, view.get(key));
        }
        JsonArray own = new JsonArray();
        JsonArray recommend = new JsonArray();
        JsonObject comp = obj("1", new JsonArray(), "2", new JsonArray(), "3", new JsonArray());
        for (JsonElement e : data.getAsJsonArray("brands")) {
            JsonObject brand = e.getAsJsonObject();
            int id = i(brand, "id");
            if (isOwn(id)) {
                own.add(brandItem(brand, state(view, "brandStates", id), base));
                recommend.add(brandItem(brand, state(view, "recommendStates", id), base));
            } else {
                comp.getAsJsonArray(s(brand, "type")).add(brandItem(brand, state(view, "brandStates", id), base));
            }
        }
        out.add("ownBrands", own);
        out.add("compBrands", comp);
        out.add("recommendBrands", recommend);
        return out;
    }

    private static int state(JsonObject view, String group, int brandId) {
        JsonElement e = view.getAsJsonObject(group).get(String.valueOf(brandId));
        return e == null ? 1 : e.getAsInt();
    }

    private static JsonObject brandItem(JsonObject brand, int state, String base) {
        return obj("brandId", brand.get("id"), "brandName", brand.get("name"),
                "logoUrl", logoUrl(base, i(brand, "id")), "brandState", state);
    }

    /** Keeps the sent switches and the state of every brand the lists name, by brand id. */
    private JsonObject saveView(JsonObject acc, JsonObject in) {
        JsonObject view = acc.getAsJsonObject("view");
        for (String key : SWITCHES) {
            if (in.has(key)) {
                view.addProperty(key, i(in, key));
            }
        }
        List<JsonElement> brands = new ArrayList<>();
        list(in, "ownBrands").forEach(brands::add);
        if (in.has("compBrands")) {
            for (String type : new String[]{"1", "2", "3"}) {
                list(in.getAsJsonObject("compBrands"), type).forEach(brands::add);
            }
        }
        for (JsonElement e : brands) {
            view.getAsJsonObject("brandStates").addProperty(s(e.getAsJsonObject(), "brandId"), i(e.getAsJsonObject(), "brandState"));
        }
        for (JsonElement e : list(in, "recommendBrands")) {
            view.getAsJsonObject("recommendStates").addProperty(s(e.getAsJsonObject(), "brandId"), i(e.getAsJsonObject(), "brandState"));
        }
        return ok("保存成功", null);
    }

    /** Keeps each uploaded file part in memory and answers where it is served. */
    private JsonObject savePictures(Req req) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(req.contentType);
        m.find();
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.raw;
        JsonArray out = new JsonArray();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                String fileName = name.group(1);
                String ext = fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
                String path = "picture/" + (files.size() + 1) + ext;
                files.put(path, Arrays.copyOfRange(body, headEnd + 4, next - 2));
                out.add(obj("name", fileName, "url", req.base + path));
            }
            pos = next;
        }
        return ok("上传成功", out);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private JsonObject feedback(JsonObject acc, JsonObject in) {
        if (s(in, "remark").isEmpty() && list(in, "images").size() == 0) {
            throw new ApiError(400, "请填写反馈内容");
        }
        JsonObject saved = in.deepCopy();
        saved.add("accountId", acc.get("id"));
        saved.addProperty("time", LocalDate.now().toString());
        feedbacks.add(saved);
        return ok("反馈提交成功", null);
    }

    // ---------------------------------------------------------------- areas

    private JsonArray provinceList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : provinces) {
            out.add(obj("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name")));
        }
        return out;
    }

    private JsonArray cityList(int provinceId) {
        JsonArray out = new JsonArray();
        for (JsonElement p : provinces) {
            if (i(p.getAsJsonObject(), "id") == provinceId) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    out.add(cityItem(c.getAsJsonObject()));
                }
            }
        }
        return out;
    }

    private JsonObject cityItem(JsonObject city) {
        JsonElement tier = data.getAsJsonObject("tiers").get(s(city, "name"));
        return obj("id", city.get("id"), "name", city.get("name"), "tierDesc", tier == null ? "" : tier.getAsString());
    }

    private JsonArray districtList(int cityId) {
        JsonArray out = new JsonArray();
        for (JsonObject city : allCities()) {
            if (i(city, "id") == cityId) {
                for (JsonElement e : city.getAsJsonArray("districts")) {
                    JsonObject d = e.getAsJsonObject();
                    out.add(obj("id", d.get("id"), "name", d.get("name"), "labelDesc", d.get("central").getAsBoolean() ? "市区" : "郊县"));
                }
            }
        }
        return out;
    }

    /** Cities whose own or province name holds the keyword. */
    private JsonArray search(String keyword) {
        JsonArray out = new JsonArray();
        if (keyword.isEmpty()) {
            return out;
        }
        for (JsonElement p : provinces) {
            boolean provinceHit = s(p.getAsJsonObject(), "name").contains(keyword);
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                if (provinceHit || s(c.getAsJsonObject(), "name").contains(keyword)) {
                    out.add(cityItem(c.getAsJsonObject()));
                }
            }
        }
        return out;
    }

    /** Puts the chosen city (and district) first in the account's recent visits, at most six. */
    private JsonObject saveRecent(JsonObject acc, JsonObject in) {
        JsonObject entry = obj("cityName", s(in, "cityName"), "districtName", s(in, "districtName"));
        JsonArray recent = new JsonArray();
        recent.add(entry);
        for (JsonElement e : acc.getAsJsonArray("recent")) {
            if (!e.equals(entry) && recent.size() < 6) {
                recent.add(e);
            }
        }
        acc.add("recent", recent);
        return ok("保存成功", null);
    }

    private List<JsonObject> allCities() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : provinces) {
            p.getAsJsonObject().getAsJsonArray("cities").forEach(c -> out.add(c.getAsJsonObject()));
        }
        return out;
    }

    /** The city of areas.json with this name, or null. */
    private JsonObject area(String cityName) {
        for (JsonObject city : allCities()) {
            if (s(city, "name").equals(cityName)) {
                return city;
            }
        }
        return null;
    }

    private JsonArray centralNames(String cityName) {
        JsonArray out = new JsonArray();
        JsonObject city = area(cityName);
        if (city != null) {
            for (JsonElement d : city.getAsJsonArray("districts")) {
                if (d.getAsJsonObject().get("central").getAsBoolean()) {
                    out.add(d.getAsJsonObject().get("name"));
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- map data

    /** The map data of a city (empty groups for a city without data). */
    private JsonObject city(String cityName) {
        JsonObject city = data.getAsJsonObject("cities").getAsJsonObject(cityName);
        return city == null ? new JsonObject() : city;
    }

    /** A point is kept unless only the central districts are asked for and it lies outside them. */
    private boolean keep(String cityName, boolean central, JsonObject point) {
        if (!central) {
            return true;
        }
        JsonObject city = area(cityName);
        if (city != null) {
            for (JsonElement d : city.getAsJsonArray("districts")) {
                JsonObject district = d.getAsJsonObject();
                if (district.get("central").getAsBoolean() && inside(district.getAsJsonArray("outline"), d(point, "lat"), d(point, "lng"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject mapDefault(JsonObject acc, String cityName, boolean central, String base) {
        JsonObject view = acc.getAsJsonObject("view");
        JsonObject layer = mapLayer(cityName, central, base);
        JsonObject out = new JsonObject();
        out.add("1", chosen(layer.getAsJsonObject("1"), view, "ownPro", "brandStates"));
        out.add("2", chosen(layer.getAsJsonObject("2"), view, "cmpePro", "brandStates"));
        out.add("3", chosen(layer.getAsJsonObject("3"), view, "recommendSite", "recommendStates"));
        out.add("4", view.get("coverRange"));
        String[][] groups = {{"5", "carBusinessCircle"}, {"7", "usedCarMarket"}, {"8", "carManageOffice"}, {"9", "businessCircle"}};
        for (String[] g : groups) {
            out.add(g[0], i(view, g[1]) == 2 ? layer.get(g[0]) : new JsonArray());
        }
        return out;
    }

    /** Flattens the brand groups whose brand is chosen in the view, when the layer's switch is on. */
    private static JsonArray chosen(JsonObject byBrand, JsonObject view, String layerSwitch, String states) {
        JsonArray out = new JsonArray();
        if (i(view, layerSwitch) == 2) {
            for (Map.Entry<String, JsonElement> e : byBrand.entrySet()) {
                if (state(view, states, Integer.parseInt(e.getKey())) == 2) {
                    out.addAll(e.getValue().getAsJsonArray());
                }
            }
        }
        return out;
    }

    /** Everything of a city: "1"/"2"/"3" keyed by brand id, "5", "7", "8", "9" as lists. */
    private JsonObject mapLayer(String cityName, boolean central, String base) {
        JsonObject city = city(cityName);
        JsonObject own = new JsonObject();
        JsonObject comp = new JsonObject();
        JsonObject sites = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("brands")) {
            String id = s(e.getAsJsonObject(), "id");
            (isOwn(Integer.parseInt(id)) ? own : comp).add(id, new JsonArray());
            if (isOwn(Integer.parseInt(id))) {
                sites.add(id, new JsonArray());
            }
        }
        for (JsonElement e : list(city, "outlets")) {
            JsonObject o = e.getAsJsonObject();
            if (keep(cityName, central, o)) {
                (isOwn(i(o, "brand")) ? own : comp).getAsJsonArray(s(o, "brand")).add(outlet(o, base));
            }
        }
        for (JsonElement e : list(city, "sites")) {
            JsonObject site = e.getAsJsonObject();
            if (keep(cityName, central, site)) {
                JsonObject item = score(cityName, i(site, "brand"), d(site, "lat"), d(site, "lng"), base);
                item.add("name", site.get("name"));
                item.add("address", site.get("address"));
                sites.getAsJsonArray(s(site, "brand")).add(item);
            }
        }
        JsonArray circles = new JsonArray();
        for (JsonElement e : list(city, "circles")) {
            if (keep(cityName, central, e.getAsJsonObject())) {
                circles.add(circle(city, e.getAsJsonObject()));
            }
        }
        JsonArray commercial = new JsonArray();
        for (JsonElement e : list(city, "commercialAreas")) {
            JsonObject a = e.getAsJsonObject();
            if (keep(cityName, central, a)) {
                StringBuilder set = new StringBuilder();
                for (JsonElement p : a.getAsJsonArray("outline")) {
                    JsonArray ll = p.getAsJsonArray();
                    set.append(set.length() == 0 ? "" : ";").append(ll.get(1).getAsDouble()).append(',').append(ll.get(0).getAsDouble());
                }
                commercial.add(obj("name", a.get("name"), "type", a.get("type"), "latitude", s(a, "lat"),
                        "longitude", s(a, "lng"), "coordinateSet", set.toString()));
            }
        }
        return obj("1", own, "2", comp, "3", sites, "5", circles, "7", places(cityName, central, "usedCarMarkets"),
                "8", places(cityName, central, "vehicleOffices"), "9", commercial);
    }

    private JsonArray places(String cityName, boolean central, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(city(cityName), kind)) {
            JsonObject p = e.getAsJsonObject();
            if (keep(cityName, central, p)) {
                out.add(obj("name", p.get("name"), "address", p.get("address"), "latitude", s(p, "lat"), "longitude", s(p, "lng")));
            }
        }
        return out;
    }

    private JsonObject outlet(JsonObject o, String base) {
        return obj("name", o.get("name"), "address", o.get("address"), "logo", logoUrl(base, i(o, "brand")),
                "latitude", s(o, "lat"), "longitude", s(o, "lng"), "openingDate", o.get("opened"),
                "openTime", Period.between(LocalDate.parse(s(o, "opened")), LocalDate.now()).getYears() + "年");
    }

    /** A car business circle with figures over its outlets. */
    private JsonObject circle(JsonObject city, JsonObject c) {
        List<JsonObject> members = members(city, i(c, "id"));
        double years = 0;
        double km = 0;
        int luxury = 0;
        int hasGm = 0;
        for (JsonObject o : members) {
            years += ChronoUnit.DAYS.between(LocalDate.parse(s(o, "opened")), LocalDate.now()) / 365.25;
            km += km(d(c, "lat"), d(c, "lng"), d(o, "lat"), d(o, "lng"));
            JsonObject brand = brand(i(o, "brand"));
            luxury += "2".equals(s(brand, "type")) ? 1 : 0;
            hasGm = isOwn(i(o, "brand")) ? 1 : hasGm;
        }
        int n = Math.max(members.size(), 1);
        return obj("id", c.get("id"), "name", c.get("name"), "areaLevel", c.get("level"), "latitude", s(c, "lat"),
                "longitude", s(c, "lng"), "quantity", members.size(), "openYear", round(years / n),
                "distance", round(km / n), "luxuryRatio", String.valueOf(Math.round(100.0 * luxury / n)), "hasGm", hasGm);
    }

    private static List<JsonObject> members(JsonObject city, int circleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(city, "outlets")) {
            if (e.getAsJsonObject().has("circle") && i(e.getAsJsonObject(), "circle") == circleId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonArray circleOutlets(int circleId, String base) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> city : data.getAsJsonObject("cities").entrySet()) {
            for (JsonObject o : members(city.getValue().getAsJsonObject(), circleId)) {
                JsonObject item = outlet(o, base);
                item.addProperty("isgm", isOwn(i(o, "brand")) ? 1 : 0);
                out.add(item);
            }
        }
        return out;
    }

    /** The population levels that occur in the city. */
    private JsonArray pvLevels(String cityName) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> level : data.getAsJsonObject("pvLevels").entrySet()) {
            for (JsonElement p : list(city(cityName), "population")) {
                if (p.getAsJsonArray().get(2).getAsString().equals(level.getKey())) {
                    out.add(obj("key", Integer.parseInt(level.getKey()), "value", level.getValue()));
                    break;
                }
            }
        }
        return out;
    }

    /** Population points of one level, luxury ones only if asked, in the central districts if asked. */
    private JsonArray pvPoints(JsonObject in) {
        String cityName = s(in, "cityName");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(city(cityName), "population")) {
            JsonArray p = e.getAsJsonArray();
            JsonObject point = obj("lat", p.get(0).getAsString(), "lng", p.get(1).getAsString());
            if (p.get(2).getAsInt() == i(in, "pv") && (!b(in, "luxury") || p.get(3).getAsInt() == 1)
                    && keep(cityName, b(in, "centralArea"), point)) {
                out.add(point);
            }
        }
        return out;
    }

    /** Sites around a point: within radius (metres) if given, else the ten nearest, nearest first. */
    private JsonArray nearby(JsonObject in, String base) {
        double lat = d(in, "latitude");
        double lng = d(in, "longitude");
        List<JsonObject> found = new ArrayList<>();
        JsonObject city = city(s(in, "cityName"));
        for (JsonElement e : list(city, "outlets")) {
            JsonObject o = e.getAsJsonObject();
            found.add(near(isOwn(i(o, "brand")) ? 1 : 2, o, logoUrl(base, i(o, "brand")), lat, lng));
        }
        list(city, "vehicleOffices").forEach(e -> found.add(near(3, e.getAsJsonObject(), null, lat, lng)));
        list(city, "usedCarMarkets").forEach(e -> found.add(near(4, e.getAsJsonObject(), null, lat, lng)));
        for (JsonElement e : list(city, "sites")) {
            found.add(near(5, e.getAsJsonObject(), logoUrl(base, i(e.getAsJsonObject(), "brand")), lat, lng));
        }
        found.sort(Comparator.comparingDouble(o -> d(o, "km")));
        int radius = i(in, "radius");
        JsonArray out = new JsonArray();
        for (JsonObject o : found) {
            if (in.has("radius") ? d(o, "km") * 1000 <= radius : out.size() < 10) {
                o.remove("km");
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject near(int type, JsonObject p, String logo, double lat, double lng) {
        double km = km(lat, lng, d(p, "lat"), d(p, "lng"));
        return obj("type", type, "name", p.get("name"), "address", p.get("address"), "logo", logo,
                "latitude", s(p, "lat"), "longitude", s(p, "lng"), "distance", String.format(Locale.ROOT, "%.2f", km), "km", km);
    }

    /**
     * Scores a point for a brand's new outlet from distance sums over the city's data: average
     * distance to customers (population points weighted by level), to the brand's own outlets and to
     * competitors, nearness of car business circles and commercial areas, and population around it.
     */
    private JsonObject score(String cityName, int brandId, double lat, double lng, String base) {
        JsonObject city = city(cityName);
        double ownSum = 0, compSum = 0, nearestOwn = Double.MAX_VALUE;
        int ownN = 0, compN = 0;
        for (JsonElement e : list(city, "outlets")) {
            JsonObject o = e.getAsJsonObject();
            double km = km(lat, lng, d(o, "lat"), d(o, "lng"));
            if (i(o, "brand") == brandId) {
                ownSum += km;
                ownN++;
                nearestOwn = Math.min(nearestOwn, km);
            } else if (!isOwn(i(o, "brand"))) {
                compSum += km;
                compN++;
            }
        }
        double pvSum = 0, weights = 0, around = 0;
        for (JsonElement e : list(city, "population")) {
            JsonArray p = e.getAsJsonArray();
            double km = km(lat, lng, p.get(0).getAsDouble(), p.get(1).getAsDouble());
            pvSum += km * p.get(2).getAsInt();
            weights += p.get(2).getAsInt();
            around += km <= 5 ? p.get(2).getAsInt() : 0;
        }
        double circleKm = nearest(list(city, "circles"), lat, lng);
        double areaKm = nearest(list(city, "commercialAreas"), lat, lng);
        for (JsonElement e : list(city, "commercialAreas")) {
            areaKm = inside(e.getAsJsonObject().getAsJsonArray("outline"), lat, lng) ? 0 : areaKm;
        }
        double convenience = weights == 0 ? 0 : pvSum / weights;
        double toCompetitors = compN == 0 ? 0 : compSum / compN;
        double gmScore = clamp(100 - 4 * convenience);
        double competitorScore = clamp(100 - 4 * toCompetitors);
        double carAreaScore = clamp(100 - 6 * circleKm);
        double businessAreaScore = clamp(100 - 6 * areaKm);
        double pvScore = clamp(8 * around);
        double total = 0.3 * gmScore + 0.2 * competitorScore + 0.2 * carAreaScore + 0.15 * businessAreaScore + 0.15 * pvScore;
        JsonObject brand = brand(brandId);
        return obj("cityName", cityName, "brandId", brandId, "brandName", brand == null ? null : brand.get("name"),
                "logo", logoUrl(base, brandId), "latitude", String.valueOf(lat), "longitude", String.valueOf(lng),
                "gmConvenience", round(convenience), "distancePoint", round(ownN == 0 ? 0 : ownSum / ownN),
                "distanceCompetitor", round(toCompetitors), "totalScore", round(total), "gmScore", round(gmScore),
                "competitorScore", round(competitorScore), "carAreaScore", round(carAreaScore),
                "businessAreaScore", round(businessAreaScore), "pvScore", round(pvScore), "isNear", nearestOwn <= 5 ? 1 : 0);
    }

    private static double nearest(JsonArray places, double lat, double lng) {
        double best = places.size() == 0 ? 0 : Double.MAX_VALUE;
        for (JsonElement e : places) {
            best = Math.min(best, km(lat, lng, d(e.getAsJsonObject(), "lat"), d(e.getAsJsonObject(), "lng")));
        }
        return best;
    }

    // ---------------------------------------------------------------- brands and logos

    private JsonObject brand(int id) {
        for (JsonElement e : data.getAsJsonArray("brands")) {
            if (i(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean isOwn(int brandId) {
        JsonObject brand = brand(brandId);
        return brand != null && "own".equals(s(brand, "kind"));
    }

    private static String logoUrl(String base, int brandId) {
        return base + "logo/" + brandId + ".png";
    }

    /** A round 48 px badge in the brand's colour, as PNG; null for an unknown brand. */
    private byte[] logo(String path) throws IOException {
        Matcher m = Pattern.compile("logo/(\\d+)\\.png").matcher(path);
        if (!m.matches() || brand(Integer.parseInt(m.group(1))) == null) {
            return null;
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillOval(0, 0, 48, 48);
        g.setColor(new Color(PALETTE[Integer.parseInt(m.group(1)) % PALETTE.length]));
        g.fillOval(6, 6, 36, 36);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---------------------------------------------------------------- geometry and JSON helpers

    /** Great-circle distance in km (haversine). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(a));
    }

    /** Ray casting over an outline of [lat, lng] pairs. */
    private static boolean inside(JsonArray outline, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = outline.size() - 1; i < outline.size(); j = i++) {
            double latI = outline.get(i).getAsJsonArray().get(0).getAsDouble();
            double lngI = outline.get(i).getAsJsonArray().get(1).getAsDouble();
            double latJ = outline.get(j).getAsJsonArray().get(0).getAsDouble();
            double lngJ = outline.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((latI > lat) != (latJ > lat) && lng < (lngJ - lngI) * (lat - latI) / (latJ - latI) + lngI) {
                in = !in;
            }
        }
        return in;
    }

    private static double clamp(double v) {
        return Math.max(0, Math.min(100, v));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < keyValues.length; k += 2) {
            Object v = keyValues[k + 1];
            o.add((String) keyValues[k], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonArray list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    private static boolean b(JsonObject o, String key) {
        return Boolean.parseBoolean(s(o, key));
    }
}
