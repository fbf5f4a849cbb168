package com.selvovel.rokcatalog.stubserver;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiServerTest {

    private static String base;

    @BeforeClass
    public static void start() throws IOException {
        base = "http://127.0.0.1:" + ApiServer.start(0);
    }

    @AfterClass
    public static void stop() {
        ApiServer.stop();
    }

    /** Status and body of a request; body is sent as a POST when given, with header x-pstloc loc. */
    private static Object[] call(String path, String loc, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (loc != null) connection.setRequestProperty("x-pstloc", loc);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), UTF_8);
        return new Object[]{status, status == 303 ? connection.getHeaderField("Location") : text};
    }

    private static String get(String path) throws IOException {
        Object[] response = call(path, null, null);
        assertEquals(path, 200, response[0]);
        return (String) response[1];
    }

    @Test
    public void countsEachLocalesDistributorsAndAnswers404WhereThereAreNone() throws IOException {
        String xml = get("/api/doc/defaultcfg.xml");
        assertTrue(xml.contains("locid=\"USA\" salesorg=\"S100\">\n    <Currency CurrSymbol=\"$\" DecimalSep=\".\" CurrLabel=\"USD\"/>\n"
                + "    <PrimaryProductMapping primaryProductsEnabled=\"true\" PrimaryProducts_UniqueDistributors=\"2\"/>"));
        assertTrue(xml.contains("primaryProductsEnabled=\"false\" PrimaryProducts_UniqueDistributors=\"0\""));

        JsonArray distributors = JsonParser.parseString(get("/api/distributor?loc=USA")).getAsJsonArray();
        assertEquals(2, distributors.size());
        assertEquals("Columbus", distributors.get(0).getAsJsonObject().get("city").getAsString());
        assertEquals(404, call("/api/distributor?loc=CAN", null, null)[0]);

        JsonObject product = JsonParser.parseString(get("/api/distributor/1001/primaryproducts?loc=USA"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Drives...Low voltage drives...Compact drive", product.get("Hierarchy").getAsString());
        assertEquals(404, call("/api/distributor/1001/primaryproducts?loc=CAN", null, null)[0]);

        // The map's list keeps its coordinates and leaves out the server's own fields.
        JsonObject located = JsonParser.parseString(get("/api/doc/All_distributors_with_coordinates.json"))
                .getAsJsonArray().get(2).getAsJsonObject();
        assertEquals(43.65, located.getAsJsonObject("address").get("lat").getAsDouble(), 0);
        assertTrue(!located.has("products"));
    }

    @Test
    public void productDetailsTakeTheDistributorsPriceAndCommaIdsGiveAList() throws IOException {
        JsonObject summary = JsonParser.parseString(get("/api/product/XD-100-A?loc=USA&did=1001"))
                .getAsJsonObject().getAsJsonObject("summary");
        assertEquals(399.0, summary.get("ListPrice").getAsDouble(), 0);
        assertEquals("x", summary.get("PrimaryProduct").getAsString());
        assertEquals(base + "/api/doc/user-manual.pdf",
                summary.getAsJsonArray("Documents").get(0).getAsJsonObject().get("Document").getAsString());

        JsonArray list = JsonParser.parseString(get("/api/product/XD-100-A,XS-200-08?loc=DEU")).getAsJsonArray();
        assertEquals(2, list.size());
        assertEquals("€59,34", list.get(1).getAsJsonObject().getAsJsonObject("summary").get("ListPriceFormatted").getAsString());
    }

    @Test
    public void catalogFilterAnswersTheFamiliesWhoseCatalogNumbersMatch() throws IOException {
        assertEquals(2, JsonParser.parseString(get("/api/Catalog")).getAsJsonObject().getAsJsonArray("contents").size());
        assertEquals("[\"T200\"]", JsonParser.parseString(get("/api/catalog?req=filter&pid=xs-2"))
                .getAsJsonObject().get("matching").toString());
        assertEquals("[]", JsonParser.parseString(get("/api/catalog?req=filter&pid=QQ"))
                .getAsJsonObject().get("matching").toString());
    }

    @Test
    public void acceptedConfigurationIsAnsweredUnderItsCidAndCanBeRehydrated() throws IOException {
        assertTrue(get("/form/configure/template/T100/true?locale=USA&device=ANDROID").contains("name=\"qty.XA-11\""));
        Object[] accepted = call("/configurator/accept", null, "cid=&pid=T100&locale=USA&product=XD-100-B&qty.XA-10=0&qty.XA-11=2");
        assertEquals(303, accepted[0]);
        String summaryUrl = (String) accepted[1];
        assertTrue(summaryUrl, summaryUrl.matches("/configurator/\\w+/summary\\?locale=USA"));
        String cid = summaryUrl.split("/")[2];

        JsonObject config = JsonParser.parseString((String) call("/api/Product/" + cid + "?req=refresh", "CAN", null)[1]).getAsJsonObject();
        JsonObject summary = config.getAsJsonObject("summary");
        assertEquals("XD-100-B", summary.get("Product").getAsString());
        assertEquals(627.75, summary.get("ListPrice").getAsDouble(), 0);
        JsonObject accessory = summary.getAsJsonArray("Accessories").get(0).getAsJsonObject();
        assertEquals("XA-11", accessory.get("Product").getAsString());
        assertEquals(2, accessory.get("Qty").getAsInt());
        assertEquals(404, call("/api/Product/NOSUCH?req=refresh", "USA", null)[0]);

        String raw = get("/api/Product/" + cid + "/dehydrated");
        assertEquals("XD-100-B;XA-11*2", JsonParser.parseString(raw).getAsJsonObject().get("config").getAsString());
        String copy = JsonParser.parseString((String) call("/api/Product?req=rehydrate", "USA", raw)[1])
                .getAsJsonObject().get("cid").getAsString();
        assertTrue(!copy.equals(cid));
        assertTrue(get("/form/configurator/" + copy + "/true?locale=USA").contains("value=\"XD-100-B\" checked"));
    }

    @Test
    public void pricesAnswerOneSummaryForOneIdAndAListForSeveral() throws IOException {
        JsonObject one = JsonParser.parseString((String) call("/api/Product", "CAN", "{\"pids\":[\"XA-10\"]}")[1]).getAsJsonObject();
        assertEquals(24.3, one.getAsJsonObject("summary").get("ListPrice").getAsDouble(), 0);
        JsonArray several = JsonParser.parseString((String) call("/api/Product", "USA", "{\"pids\":[\"XA-10\",\"nope\",\"XA-11\"]}")[1]).getAsJsonArray();
        assertEquals(2, several.size());
    }

    @Test
    public void geocodeAnswersTheBoundsOfANamedPlace() throws IOException {
        JsonObject bounds = JsonParser.parseString(get("/maps/api/geocode/json?address=ohio")).getAsJsonObject()
                .getAsJsonArray("results").get(0).getAsJsonObject().getAsJsonObject("geometry").getAsJsonObject("bounds");
        assertEquals(38.4, bounds.getAsJsonObject("southwest").get("lat").getAsDouble(), 0);
        assertEquals(-80.5, bounds.getAsJsonObject("northeast").get("lng").getAsDouble(), 0);
        assertEquals(0, JsonParser.parseString(get("/maps/api/geocode/json?address=Atlantis")).getAsJsonObject()
                .getAsJsonArray("results").size());
    }
}
