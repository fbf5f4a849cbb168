/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable. The @Xml or
 * @Json mark on each method states which format its response is parsed as, and only the country
 * configuration is XML. Relative paths resolve against the base URL that ApiClient configures. The
 * two configurator posts give absolute URLs, and the geocoding call takes its URL at call time;
 * the host interceptor may rewrite the host of any of them. Several endpoints are declared twice,
 * once for a single object and once for a list, so the caller picks the response shape it expects.
 */
package com.selvovel.rokcatalog.network;

import com.selvovel.rokcatalog.model.CategoryItem;
import com.selvovel.rokcatalog.model.ConfigSummery;
import com.selvovel.rokcatalog.model.Configuration;
import com.selvovel.rokcatalog.model.PPDistributorItem;
import com.selvovel.rokcatalog.model.PriceRequest;
import com.selvovel.rokcatalog.model.ProductResponse;
import com.selvovel.rokcatalog.model.ReHydrateResponse;
import com.selvovel.rokcatalog.model.ResultItem;
import com.selvovel.rokcatalog.model.SearchResponse;
import com.selvovel.rokcatalog.model.distributorlocations.DistributorItem;
import com.selvovel.rokcatalog.model.distributorlocations.ReHydrateRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/***
 * ROK API service request.
 *
 * <p>Responsible for all API service requests</p>
 */

public interface ROKApiService {

    /**
     * The default configuration holds the regions and locales that the primary-products screen
     * reads its distributor count from.
     */
    @Xml
    @GET("/api/doc/defaultcfg.xml")
    Observable<Configuration> getCountryList();

    @Json
    @GET
    Observable<ResultItem> getLatLngFromStateName(@Url String url);

    @Json
    @GET("/api/doc/All_distributors_with_coordinates.json")
    Observable<List<DistributorItem>> getDistributorsList();

    @Json
    @GET("/api/doc/All_sales_office_with_coordinates.json")
    Observable<List<DistributorItem>> getSalesOfficeList();

    /**
     * Headers come from a map on each call, so every caller supplies its own.
     */
    @Json
    @GET("/api/distributor")
    Observable<List<PPDistributorItem>> getPPDistributorsList(@Query("loc") String loc,
                                       @HeaderMap Map<String, String> headers);

    /**
     * did fills the path segment and loc is appended as a query parameter.
     */
    @Json
    @GET("/api/distributor/{did}/primaryproducts")
    Observable<List<CategoryItem>> getPrimaryProductsList(@Path("did") String did,
                                                          @Query("loc") String loc,
                                                          @HeaderMap Map<String, String> headers);

    /**
     * getPrice and getPricing post the same body to the same absolute URL and differ only in
     * whether one summary or a list is parsed from the response.
     */
    @Json
    @POST("https://configurator.vendor.example/api/Product")
    Observable<ConfigSummery> getPrice(@Body PriceRequest request,
                                                      @HeaderMap Map<String, String> headers);

    @Json
    @POST("https://configurator.vendor.example/api/Product")
    Observable<List<ConfigSummery>> getPricing(@Body PriceRequest request,
                                                              @HeaderMap Map<String, String> headers);

    /**
     * The request is sent as a JSON body, and req goes as a query parameter.
     */
    @Json
    @POST("/api/Product")
    Observable<ReHydrateResponse> reHydrateConfiguration(@Body ReHydrateRequest request,
                                                         @Query("req") String req,
                                                         @HeaderMap Map<String, String> headers);

    /**
     * Same path and query as reHydrateConfiguration, but the body is a JSON array of requests.
     */
    @Json
    @POST("/api/Product")
    Observable<ReHydrateResponse> reHydrateConfigurationList(@Body List<ReHydrateRequest> requestList,
                                                         @Query("req") String req,
                                                         @HeaderMap Map<String, String> headers);

    /**
     * cid fills the path, and req and the header map go with it.
     */
    @Json
    @GET("/api/Product/{cid}")
    Observable<ConfigSummery> getConfigSummery(@Path("cid") String cid,
                                              @Query("req") String req,
                                              @HeaderMap Map<String, String> headers);

    /**
     * Returns a ReHydrateRequest, the same type reHydrateConfiguration takes as its body.
     */
    @Json
    @GET("/api/Product/{cid}/dehydrated")
    Observable<ReHydrateRequest> getJsonToRefreshConfiguration(@Path("cid") String cid,
                                              @HeaderMap Map<String, String> headers);

    @Json
    @GET("/api/Catalog")
    Observable<ProductResponse> getProductList();

    /**
     * Retrofit omits a query parameter whose argument is null, so either req or pid may be left
     * out.
     */
    @Json
    @GET("/api/catalog")
    Observable<SearchResponse> getCatalogNumberSearchResults(@Query("req") String req,
                                                          @Query("pid") String pid);

    @Json
    @GET("/api/product/{pid}")
    Observable<ConfigSummery> getPrimaryProductDetail(@Path("pid") String pid,
                                          @Query("loc") String locale,
                                          @Query("did") String did);

    /**
     * Same request as getPrimaryProductDetail, with the response parsed as a list.
     */
    @Json
    @GET("/api/product/{pid}")
    Observable<List<ConfigSummery>> getPrimaryProductDetailList(@Path("pid") String pid,
                                                      @Query("loc") String locale,
                                                      @Query("did") String did);

    /**
     * The NoDist variants leave out the did parameter altogether.
     */
    @Json
    @GET("/api/product/{pid}")
    Observable<ConfigSummery> getPrimaryProductDetailNoDist(@Path("pid") String pid,
                                                      @Query("loc") String locale);

    @Json
    @GET("/api/product/{pid}")
    Observable<List<ConfigSummery>> getPrimaryProductDetailListNoDist(@Path("pid") String pid,
                                                                @Query("loc") String locale);

}
