/*
 * Checks that the Retrofit client from ApiClient chooses its body converter by each method's @Xml
 * or @Json mark: XML is read into a Configuration, a JSON array is read into a list of
 * DistributorItem, and a PriceRequest body is written as JSON. setUp nulls ApiClient's static
 * retrofit field before calling getClient, so that every test works on the client getClient
 * returns then. read takes the annotations and the Observable type argument from a method of the
 * local Service interface and feeds a fixed answer string through the converter Retrofit picks for
 * them.
 */
package com.selvovel.rokcatalog.network;

import static org.junit.Assert.assertEquals;

import com.selvovel.rokcatalog.model.Configuration;
import com.selvovel.rokcatalog.model.PriceRequest;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class XmlOrJsonCoverterFactoryTest {

    /** Marked as ROKApiService marks its calls. */
    interface Service {
        @Xml
        @GET("cfg.xml")
        Observable<Configuration> configuration();

        @Json
        @GET("offices.json")
        Observable<List<DistributorItem>> offices();

        @Json
        @POST("price")
        Observable<Object> price(@Body PriceRequest request);
    }

    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        // Reflection is needed because the field is private and static; setting it to null before
        // getClient keeps a client cached by an earlier test out of this one.
        Field shared = ApiClient.class.getDeclaredField("retrofit");
        shared.setAccessible(true);
        shared.set(null, null);
        retrofit = ApiClient.getClient();
    }

    private Object read(String method, String answer) throws Exception {
        Method m = Service.class.getDeclaredMethod(method);
        // For configuration() the return type is Observable<Configuration>, so argument 0 is
        // Configuration; for offices() it is List<DistributorItem>, which is why the JSON test
        // gets a typed list back.
        Type type = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
        // Retrofit passes the method's annotations to each converter factory, so the @Xml or @Json
        // mark on the Service method decides which converter is returned; the body is created with
        // no media type.
        return retrofit.responseBodyConverter(type, m.getAnnotations())
                .convert(ResponseBody.create(null, answer));
    }

    @Test
    public void xmlAnswerIsReadWithSimpleXml() throws Exception {
        Configuration configuration = (Configuration) read("configuration",
                "<Configuration><Version>3</Version><Region name=\"Europe\"/><Region name=\"Asia\"/></Configuration>");
        // The answer holds two Region elements, Europe then Asia, so the list has size 2 and index
        // 1 is Asia.
        assertEquals(2, configuration.Region.size());
        assertEquals("Asia", configuration.Region.get(1).name);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jsonAnswerIsReadWithGson() throws Exception {
        List<DistributorItem> offices = (List<DistributorItem>) read("offices",
                "[{\"id\":\"7\",\"name\":\"Acme\",\"companyEmail\":\"a@acme.example\","
                        + "\"address\":{\"street1\":\"1 Main St\",\"city\":\"Milwaukee\",\"country\":\"USA\",\"lat\":43.5,\"lng\":-87.9},"
                        + "\"phoneNumbers\":[{\"name\":\"Phone\",\"number\":\"555 0100\"}]}]");
        DistributorItem office = offices.get(0);
        assertEquals("Acme", office.getName());
        // The address object's toString joins street1, city and country with ", ", giving "1 Main
        // St, Milwaukee, USA".
        assertEquals("1 Main St, Milwaukee, USA", office.getAddress().toString());
        assertEquals(43.5, office.getAddress().getLat(), 0);
        assertEquals("555 0100", office.getPhoneNumbers().get(0).getNumber());
    }

    @Test
    public void requestBodyIsWrittenAsJson() throws Exception {
        Method m = Service.class.getDeclaredMethod("price", PriceRequest.class);
        PriceRequest request = new PriceRequest();
        request.pids = Arrays.asList("A1", "B2");
        // Parameter annotations of index 0 carry the @Body mark, and the method annotations carry
        // @Json, matching what Retrofit sees when it builds a real call.
        RequestBody body = retrofit.<PriceRequest>requestBodyConverter(
                PriceRequest.class, m.getParameterAnnotations()[0], m.getAnnotations()).convert(request);
        Buffer sink = new Buffer();
        body.writeTo(sink);
        assertEquals("json", body.contentType().subtype());
        // Only pids is written, so the other fields of PriceRequest are expected to be absent from
        // the JSON.
        assertEquals("{\"pids\":[\"A1\",\"B2\"]}", sink.readUtf8());
    }
}
