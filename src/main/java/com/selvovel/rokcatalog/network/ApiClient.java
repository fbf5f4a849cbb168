/*
 * Builds one shared Retrofit instance on the first getClient call and returns that same instance
 * afterwards. Its OkHttp client sends each request through a host-rewriting interceptor and then a
 * logging interceptor. Responses are parsed by XmlOrJsonCoverterFactory, and calls come back as
 * RxJava 2 types.
 */
package com.selvovel.rokcatalog.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The class for communicating with the specific API server.
 *
 * <p>Returns an instance of {@link Retrofit} instance used for communicating with the server</p>
 */

public class ApiClient {

    private static Retrofit retrofit = null;

    private ApiClient() {

    }

    public static Retrofit getClient() {
        if (retrofit == null) {
            // The read timeout of two minutes allows slow responses, but a connection still fails
            // after ten seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(2, TimeUnit.MINUTES)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(provideHostInterceptor())
                    .addInterceptor(provideLoggingInterceptor())
                    .build();

            // The base URL comes from RockwellApi's default host, and the host interceptor can
            // still replace it for each request.
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(new RockwellApi().getBaseHostUrl())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(new XmlOrJsonCoverterFactory())
                    .build();
        }
        return retrofit;
    }

    /**
     * Sends each request, absolute URLs included, to the host that RockwellApi.host gives for it.
     */
    private static Interceptor provideHostInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                HttpUrl url = chain.request().url();
                // The full request URL is passed as the fallback, so when rok.host is unset the
                // scheme, host and port are rewritten to their own values and the URL stays
                // unchanged.
                HttpUrl host = HttpUrl.get(RockwellApi.host(url.toString()));
                return chain.proceed(chain.request().newBuilder()
                        .url(url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build())
                        .build());
            }
        };
    }

    private static Interceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs no request or response data.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }
}
