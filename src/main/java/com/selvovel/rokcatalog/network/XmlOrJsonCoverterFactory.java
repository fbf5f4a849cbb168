package com.selvovel.rokcatalog.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Reads an answer with Simple XML when its service method is marked {@link Xml} and with Gson when
 * it is marked {@link Json}. Request bodies are always written as JSON.
 */
public class XmlOrJsonCoverterFactory extends Converter.Factory {

    private final Converter.Factory xml = SimpleXmlConverterFactory.create();
    private final Converter.Factory json = GsonConverterFactory.create();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Xml) {
                return xml.responseBodyConverter(type, annotations, retrofit);
            }
            if (annotation instanceof Json) {
                return json.responseBodyConverter(type, annotations, retrofit);
            }
        }
        // Unmarked methods are left to the converters that Retrofit has built in.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return json.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
