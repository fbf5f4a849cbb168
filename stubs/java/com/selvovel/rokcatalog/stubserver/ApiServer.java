/*
 * Stand-in for the app's server, which can't be had here: the catalog and configuration API of
 * network/ROKApiService, the web configurator that rokUtil/Utils opens and followus/WebViewClient
 * watches, and the geocoding service of rLocations/LocationPresenter. It answers from its own
 * made-up data in stubs/server/data (read from the working directory, the project root) and keeps
 * the configurations that its configurator page saves in memory. The app reaches it through the
 * system property rok.host (network/RockwellApi.host), e.g. -Drok.host=http://127.0.0.1:8080.
 */
package com.selvovel.rokcatalog.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String HTML = "text/html; charset=utf-8";
    /** The configurator host's page: its route is in the hash, which only the page can read. */
    private static final String INDEX = "<!DOCTYPE html><html><head><title>Configurator</title></head><body>"
            + "<script>location.replace('/form/' + location.hash.replace(/^#\\/?/, ''));</script></body></html>";

    private static HttpServer server;

    private final Path data;
    private final String base;
    private final JsonArray regions, catalog, products, distributors, offices;
    /** Region, country or state name: [south, west, north, east]. */
    private final JsonObject places;
    /** Saved configurations: cid to {template id, config}. A config is "product;accessory*qty;...". */
    private final Map<String, String[]> configs = new ConcurrentHashMap<>();

    private ApiServer(Path data, String base) throws IOException {
        this.data = data;
        this.base = base;
        regions = read("regions.json").getAsJsonArray();
        catalog = read("catalog.json").getAsJsonArray();
        products = read("products.json").getAsJsonArray();
        distributors = read("distributors.json").getAsJsonArray();
        offices = read("offices.json").getAsJsonArray();
        places = read("places.json").getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at http://127.0.0.1:" + port + " (app setting -Drok.host=http://127.0.0.1:" + port + ")");
    }

    /** Starts the server on this machine's loopback port (0 picks a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = server.getAddress().getPort();
        ApiServer api = new ApiServer(Paths.get("stubs", "server", "data"), "http://127.0.0.1:" + bound);
        server.createContext("/", api::handle);
        server.start();
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (NoSuchElementException e) {
            send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + e.getMessage()).getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain; charset=utf-8", ("Bad request: " + e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] part = path.split("/");
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        String loc = ex.getRequestHeaders().getFirst("x-pstloc");
        if (ex.getRequestMethod().equals("POST")) {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (path.equals("/api/Product") && "rehydrate".equals(query.get("req"))) {
                json(ex, rehydrate(JsonParser.parseString(body).getAsJsonObject()));
            } else if (path.equals("/api/Product")) {
                json(ex, prices(JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("pids"), loc));
            } else if (path.equals("/configurator/accept")) {
                accept(ex, params(body));
            } else {
                throw new NoSuchElementException(path);
            }
        } else if (path.equals("/api/doc/defaultcfg.xml")) {
            send(ex, 200, "application/xml; charset=utf-8", configXml().getBytes(UTF_8));
        } else if (path.equals("/api/doc/All_distributors_with_coordinates.json")) {
            json(ex, locations(distributors));
        } else if (path.equals("/api/doc/All_sales_office_with_coordinates.json")) {
            json(ex, locations(offices));
        } else if (path.matches("/api/doc/[^/]+")) {
            Path file = data.resolve("doc").resolve(part[3]);
            if (!Files.isRegularFile(file)) throw new NoSuchElementException(path);
            send(ex, 200, Files.probeContentType(file), Files.readAllBytes(file));
        } else if (path.equals("/api/distributor")) {
            json(ex, found(ppDistributors(query.get("loc")), "distributors of " + query.get("loc")));
        } else if (path.matches("/api/distributor/[^/]+/primaryproducts")) {
            json(ex, primaryProducts(part[3], query.get("loc")));
        } else if (path.matches("/api/product/[^/]+")) {
            json(ex, productDetails(part[3], query.get("loc"), query.get("did")));
        } else if (path.equals("/api/Catalog")) {
            JsonObject response = new JsonObject();
            response.add("contents", catalog);
            json(ex, response);
        } else if (path.equals("/api/catalog") && "filter".equals(query.get("req"))) {
            json(ex, filter(query.get("pid")));
        } else if (path.matches("/api/Product/[^/]+/dehydrated")) {
            String[] config = config(part[3]);
            json(ex, rawConfig(part[3], config));
        } else if (path.matches("/api/Product/[^/]+")) {
            json(ex, configured(part[3], loc));
        } else if (path.equals("/maps/api/geocode/json")) {
            // Only the address parameter is read. The key and the other parameters that the Google
            // Geocoding API takes are ignored here. A missing address gives ZERO_RESULTS, where
            // Google answers INVALID_REQUEST.
            json(ex, geocode(query.get("address")));
        } else if (path.equals("/")) {
            send(ex, 200, HTML, INDEX.getBytes(UTF_8));
        } else if (path.startsWith("/form/")) {
            send(ex, 200, HTML, form(part, query.get("locale")).getBytes(UTF_8));
        } else if (path.matches("/configurator/[^/]+/summary")) {
            send(ex, 200, HTML, summaryPage(part[2], query.get("locale")).getBytes(UTF_8));
        } else {
            throw new NoSuchElementException(path);
        }
    }

    // ---- country configuration and distributors

    private String configXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Configuration>\n");
        for (JsonElement region : regions) {
            xml.append(" <Region name=\"").append(esc(str(region, "name"))).append("\">\n  <Locales>\n");
            for (JsonElement locale : region.getAsJsonObject().getAsJsonArray("locales")) {
                JsonObject currency = locale.getAsJsonObject().getAsJsonObject("currency");
                xml.append(String.format("   <Locale name=\"%s\" locid=\"%s\" salesorg=\"%s\">\n",
                        esc(str(locale, "name")), esc(str(locale, "locid")), esc(str(locale, "salesorg"))));
                xml.append(String.format("    <Currency CurrSymbol=\"%s\" DecimalSep=\"%s\" CurrLabel=\"%s\"/>\n",
                        esc(str(currency, "CurrSymbol")), esc(str(currency, "DecimalSep")), esc(str(currency, "CurrLabel"))));
                xml.append(String.format("    <PrimaryProductMapping primaryProductsEnabled=\"%s\" PrimaryProducts_UniqueDistributors=\"%d\"/>\n",
                        str(locale, "primaryProductsEnabled"), ppDistributors(str(locale, "locid")).size()));
                xml.append("   </Locale>\n");
            }
            xml.append("  </Locales>\n </Region>\n");
        }
        return xml.append("</Configuration>\n").toString();
    }

    /** The distributors of a locale that carry primary products. */
    private JsonArray ppDistributors(String loc) {
        JsonArray list = new JsonArray();
        for (JsonElement e : distributors) {
            JsonObject distributor = e.getAsJsonObject();
            if (str(distributor, "locid").equals(loc) && distributor.getAsJsonArray("products").size() > 0) {
                JsonObject address = distributor.getAsJsonObject("address");
                JsonObject item = new JsonObject();
                item.add("id", distributor.get("id"));
                item.add("name", distributor.get("name"));
                item.add("city", address.get("city"));
                item.add("regionStateProvince", address.get("regionStateProvince"));
                item.add("country", address.get("country"));
                list.add(item);
            }
        }
        return list;
    }

    /** Offices or distributors as the map reads them, without the server's own fields. */
    private static JsonArray locations(JsonArray list) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove("locid");
            item.remove("products");
            result.add(item);
        }
        return result;
    }

    /** A distributor's stock; did may be a locid instead, for a country without distributors. */
    private JsonArray primaryProducts(String did, String loc) {
        JsonArray list = new JsonArray();
        if (isLocale(did)) {
            // The country's own products marked primary, with no stock count.
            for (JsonElement product : did.equals(loc) ? products : new JsonArray()) {
                if (product.getAsJsonObject().has("primary")) list.add(primaryProduct(product.getAsJsonObject(), null));
            }
        } else {
            JsonObject distributor = find(distributors, "id", did);
            if (str(distributor, "locid").equals(loc)) {
                for (JsonElement stock : distributor.getAsJsonArray("products")) {
                    list.add(primaryProduct(product(str(stock, "pid")), stock.getAsJsonObject().get("qty")));
                }
            }
        }
        return found(list, "primary products of " + did + " in " + loc);
    }

    private JsonObject primaryProduct(JsonObject product, JsonElement quantity) {
        JsonObject[] family = family(str(product, "family"));
        JsonObject item = new JsonObject();
        item.add("PID", product.get("Product"));
        item.add("ProductName", product.get("ProductName"));
        item.add("Description", product.get("Description"));
        item.addProperty("Hierarchy", str(family[0], "text") + "..." + str(family[1], "text") + "..." + str(family[2], "text"));
        item.addProperty("Keywords", String.join(", ", GSON.fromJson(family[2].get("kw"), String[].class)));
        item.add("Quantity", quantity);
        return item;
    }

    /** One summary, or a list when pids holds several comma-separated ids; did gives its prices. */
    private JsonElement productDetails(String pids, String loc, String did) {
        JsonObject distributor = did == null ? null : find(distributors, "id", did);
        JsonArray list = new JsonArray();
        for (String pid : pids.split(",")) {
            JsonObject product = product(pid);
            if (product == null) continue;
            Double price = null;
            for (JsonElement stock : distributor == null ? new JsonArray() : distributor.getAsJsonArray("products")) {
                if (str(stock, "pid").equals(str(product, "Product"))) price = stock.getAsJsonObject().get("price").getAsDouble();
            }
            list.add(configSummery(null, true, summary(product, 1, loc, price)));
        }
        return pids.contains(",") ? list : found(list, pids).get(0);
    }

    // ---- catalog and configurations

    private JsonObject filter(String text) {
        JsonArray matching = new JsonArray();
        for (JsonElement product : products) {
            JsonElement family = product.getAsJsonObject().get("family");
            if (family != null && !matching.contains(family)
                    && str(product, "Product").toLowerCase(Locale.US).contains(text.toLowerCase(Locale.US))) {
                matching.add(family);
            }
        }
        JsonObject response = new JsonObject();
        response.add("matching", matching);
        return response;
    }

    /** The configuration saved under this id; a catalog number is a configuration of its own. */
    private String[] config(String id) {
        String[] saved = configs.get(id);
        if (saved != null) return saved;
        JsonObject product = product(id);
        if (product == null || !product.has("family")) throw new NoSuchElementException(id);
        return new String[]{str(product, "family"), str(product, "Product")};
    }

    /** The products of a config with their quantities; the first is the configured product. */
    private List<Object[]> lines(String config) {
        List<Object[]> lines = new ArrayList<>();
        for (String line : config.split(";")) {
            String[] item = line.split("\\*");
            JsonObject product = product(item[0]);
            if (product == null) throw new NoSuchElementException(item[0]);
            lines.add(new Object[]{product, item.length > 1 ? Integer.parseInt(item[1]) : 1});
        }
        return lines;
    }

    private JsonObject configured(String cid, String loc) {
        List<Object[]> lines = lines(config(cid)[1]);
        JsonObject summary = summary((JsonObject) lines.get(0)[0], 1, loc, null);
        JsonArray accessories = summary.getAsJsonArray("Accessories");
        for (Object[] line : lines.subList(1, lines.size())) {
            accessories.add(summary((JsonObject) line[0], (Integer) line[1], loc, null));
        }
        summary.addProperty("GroupMarker", accessories.size() > 0);
        return configSummery(cid, false, summary);
    }

    /** Saves a copy of the given configuration, or of the one the cid names, under a new cid. */
    private JsonObject rehydrate(JsonObject request) {
        String pid = str(request, "pid"), config = str(request, "config");
        String[] saved = pid != null && config != null ? new String[]{pid, config} : config(str(request, "cid"));
        lines(saved[1]);
        JsonObject response = new JsonObject();
        response.addProperty("cid", save(null, saved));
        return response;
    }

    /** Current prices: one summary for one id, else a list of the ids that are known. */
    private JsonElement prices(JsonArray pids, String loc) {
        JsonArray list = new JsonArray();
        for (JsonElement pid : pids) {
            JsonObject product = pid.isJsonNull() ? null : product(pid.getAsString());
            if (product != null) list.add(configSummery(null, false, summary(product, 1, loc, null)));
        }
        return pids.size() == 1 ? found(list, pids.toString()).get(0) : list;
    }

    private String save(String cid, String[] config) {
        String id = cid != null ? cid : UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase(Locale.US);
        configs.put(id, config);
        return id;
    }

    private static JsonObject rawConfig(String cid, String[] config) {
        JsonObject raw = new JsonObject();
        raw.addProperty("cid", cid);
        raw.addProperty("pid", config[0]);
        raw.addProperty("config", config[1]);
        return raw;
    }

    private static JsonObject configSummery(String cid, boolean isPrimaryProduct, JsonObject summary) {
        JsonObject item = new JsonObject();
        item.addProperty("cid", cid);
        item.addProperty("isPrimaryProduct", isPrimaryProduct);
        item.add("summary", summary);
        return item;
    }

    /** A product as a summary row, priced in the currency of locid loc unless a price is given. */
    private JsonObject summary(JsonObject product, int qty, String loc, Double price) {
        JsonObject summary = product.deepCopy();
        summary.remove("family");
        summary.remove("accessoryOf");
        summary.remove("primary");
        JsonObject currency = locale(loc).getAsJsonObject("currency");
        double value = price != null ? price
                : Math.round(product.get("ListPrice").getAsDouble() * currency.get("rate").getAsDouble() * 100) / 100.0;
        summary.addProperty("ListPrice", value);
        summary.addProperty("ListPriceFormatted", str(currency, "CurrSymbol")
                + String.format(Locale.US, "%.2f", value).replace(".", str(currency, "DecimalSep")));
        summary.addProperty("Qty", qty);
        summary.addProperty("IsPreferred", "Preferred".equals(str(product, "ConfigPreferredFlag")));
        summary.addProperty("PrimaryProduct", product.has("primary") ? "x" : "");
        summary.addProperty("GroupMarker", false);
        for (JsonElement document : summary.getAsJsonArray("Documents")) {
            document.getAsJsonObject().addProperty("Document", base + "/api/doc/" + str(document, "Document"));
        }
        summary.add("Accessories", new JsonArray());
        return summary;
    }

    // ---- the configurator pages

    /** /form/configure/template/{tid}/... picks a new configuration, /form/configurator/{cid}/... changes one. */
    private String form(String[] part, String locale) {
        String cid = part[2].equals("configurator") ? part[3] : "";
        String tid = cid.isEmpty() ? part[4] : config(cid)[0];
        List<Object[]> chosen = cid.isEmpty() ? new ArrayList<>() : lines(config(cid)[1]);
        JsonObject[] family = family(tid);
        if (family == null) throw new NoSuchElementException(tid);
        StringBuilder html = new StringBuilder(page(str(family[2], "text")))
                .append("<form method=\"post\" action=\"/configurator/accept\">")
                .append(hidden("cid", cid)).append(hidden("pid", tid)).append(hidden("locale", locale == null ? "" : locale))
                .append("<h3>Product</h3>");
        boolean first = true;
        for (JsonElement e : products) {
            JsonObject product = e.getAsJsonObject();
            if (!tid.equals(str(product, "family"))) continue;
            boolean checked = chosen.isEmpty() ? first : chosen.get(0)[0] == product;
            first = false;
            html.append("<p><label><input type=\"radio\" name=\"product\" value=\"").append(esc(str(product, "Product")))
                    .append(checked ? "\" checked>" : "\">").append(row(product, locale)).append("</label></p>");
        }
        html.append("<h3>Accessories</h3>");
        for (JsonElement e : products) {
            JsonObject product = e.getAsJsonObject();
            if (!product.has("accessoryOf") || !product.getAsJsonArray("accessoryOf").contains(family[2].get("id"))) continue;
            int qty = 0;
            for (Object[] line : chosen.subList(Math.min(1, chosen.size()), chosen.size())) {
                if (line[0] == product) qty = (Integer) line[1];
            }
            html.append("<p><label><input type=\"number\" min=\"0\" max=\"99\" name=\"qty.").append(esc(str(product, "Product")))
                    .append("\" value=\"").append(qty).append("\"> ").append(row(product, locale)).append("</label></p>");
        }
        return html.append("<button type=\"submit\">Accept</button></form></body></html>").toString();
    }

    /** Saves the picked configuration (a new cid, or the one being changed) and goes to its summary. */
    private void accept(HttpExchange ex, Map<String, String> form) throws IOException {
        StringBuilder config = new StringBuilder(form.get("product"));
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (field.getKey().startsWith("qty.") && Integer.parseInt(field.getValue()) > 0) {
                config.append(';').append(field.getKey().substring(4)).append('*').append(Integer.parseInt(field.getValue()));
            }
        }
        lines(config.toString());
        String cid = save(form.get("cid").isEmpty() ? null : form.get("cid"), new String[]{form.get("pid"), config.toString()});
        ex.getResponseHeaders().set("Location", "/configurator/" + cid + "/summary?locale="
                + URLEncoder.encode(form.get("locale"), UTF_8));
        send(ex, 303, HTML, new byte[0]);
    }

    private String summaryPage(String cid, String locale) {
        JsonObject summary = configured(cid, locale).getAsJsonObject("summary");
        StringBuilder html = new StringBuilder(page("Configuration " + cid))
                .append("<p>").append(esc(str(summary, "Product") + " " + str(summary, "ProductName") + " " + str(summary, "ListPriceFormatted"))).append("</p>");
        for (JsonElement accessory : summary.getAsJsonArray("Accessories")) {
            html.append("<p>").append(esc(str(accessory, "Qty") + " x " + str(accessory, "Product") + " " + str(accessory, "ProductName"))).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private String row(JsonObject product, String locale) {
        return esc(str(product, "Product") + " - " + str(product, "ProductName") + " - "
                + str(summary(product, 1, locale, null), "ListPriceFormatted"));
    }

    private static String page(String title) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>";
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(value) + "\">";
    }

    // ---- geocoding

    private JsonObject geocode(String address) {
        JsonArray results = new JsonArray();
        for (Map.Entry<String, JsonElement> place : places.entrySet()) {
            // A result comes only from a key of places.json that equals the address, ignoring
            // case. The Google Geocoding API also resolves free-form and partial addresses, so an
            // address that Google would find can give ZERO_RESULTS here.
            if (place.getKey().equalsIgnoreCase(address)) {
                JsonArray box = place.getValue().getAsJsonArray();
                JsonObject bounds = new JsonObject();
                bounds.add("southwest", latLng(box.get(0), box.get(1)));
                bounds.add("northeast", latLng(box.get(2), box.get(3)));
                JsonObject geometry = new JsonObject();
                geometry.add("bounds", bounds);
                // The viewport is the same box as the bounds. Google's viewport can differ from
                // the bounds, and Google may leave out bounds.
                geometry.add("viewport", bounds);
                // Each result holds only geometry.bounds and geometry.viewport. Google's results
                // also carry geometry.location, formatted_address and place_id, and none of these
                // are ever set here.
                JsonObject result = new JsonObject();
                result.add("geometry", geometry);
                results.add(result);
            }
        }
        JsonObject response = new JsonObject();
        response.add("results", results);
        // The status is only ever OK or ZERO_RESULTS. Google can also answer REQUEST_DENIED,
        // INVALID_REQUEST, OVER_QUERY_LIMIT or UNKNOWN_ERROR.
        response.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return response;
    }

    private static JsonObject latLng(JsonElement lat, JsonElement lng) {
        JsonObject point = new JsonObject();
        point.add("lat", lat);
        point.add("lng", lng);
        return point;
    }

    // ---- data look-ups and HTTP

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data.resolve(name)), UTF_8));
    }

    private boolean isLocale(String locid) {
        return str(locale(locid), "locid").equals(locid);
    }

    /** The locale with this locid; any other gets the first locale of the data. */
    private JsonObject locale(String locid) {
        for (JsonElement region : regions) {
            for (JsonElement locale : region.getAsJsonObject().getAsJsonArray("locales")) {
                if (str(locale, "locid").equals(locid)) return locale.getAsJsonObject();
            }
        }
        return regions.get(0).getAsJsonObject().getAsJsonArray("locales").get(0).getAsJsonObject();
    }

    /** The product with this catalog number, in any case, or null. */
    private JsonObject product(String catalogNumber) {
        for (JsonElement product : products) {
            if (str(product, "Product").equalsIgnoreCase(catalogNumber)) return product.getAsJsonObject();
        }
        return null;
    }

    /** The catalog items from the category down to the family with this id, or null. */
    private JsonObject[] family(String id) {
        for (JsonElement tab : catalog) {
            for (JsonElement category : tab.getAsJsonObject().getAsJsonArray("contents")) {
                for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("contents")) {
                    for (JsonElement family : sub.getAsJsonObject().getAsJsonArray("contents")) {
                        if (str(family, "id").equals(id)) {
                            return new JsonObject[]{category.getAsJsonObject(), sub.getAsJsonObject(), family.getAsJsonObject()};
                        }
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement item : list) {
            if (str(item, key).equals(value)) return item.getAsJsonObject();
        }
        throw new NoSuchElementException(value);
    }

    private static JsonArray found(JsonArray list, String what) {
        if (list.size() == 0) throw new NoSuchElementException(what);
        return list;
    }

    private static String str(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String esc(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return params;
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
