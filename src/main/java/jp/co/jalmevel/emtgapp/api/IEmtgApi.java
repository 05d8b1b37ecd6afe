/*
 * Declares the Retrofit endpoints for the app's content API. Each method issues a GET whose JSON
 * body Moshi-style entities receive, delivered as an RxJava Observable, so no request is sent
 * until a caller subscribes. Every method sends the X-VERSION header and both smartphone
 * identifier headers. Most scope the request by app, service, site and artist query values. Paged
 * lists take page and limit as strings, and several accept an extra QueryMap for filters not named
 * in the signature. The push registration and whitelist calls use common/ paths and a format query
 * instead of site and artist.
 */
package jp.co.jalmevel.emtgapp.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.api.entities.EmtgAddPointResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogCategoryResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgFCTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;
import jp.co.jalmevel.emtgapp.api.entities.RegistrationResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * emtg App API Interface
 */

public interface IEmtgApi {

    /**
     * Returns every blog category as a list, with no page or limit parameters, unlike the blog
     * list call below.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/blog/category")
    Observable<List<EmtgBlogCategoryResponse>> getBlogCategoryList(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("site_id") String site_id,
            @Query("artist_id") String artist_id);

    /**
     * Pages blog entries by page and limit; Retrofit appends each map entry as its own key=value
     * query pair, and it throws if the map, a key or a value is null.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/blog/list")
    Observable<List<EmtgBlogResponse>> getBlogContentList(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("site_id") String site_id,
            @Query("artist_id") String artist_id,
            @Query("page") String page,
            @Query("limit") String limit,
            @QueryMap Map<String, String> map);

    /**
     * Fan club top items come back unpaged; any filtering goes through the map, which must be
     * non-null with non-null keys and values.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/fc-top/list")
    Observable<List<EmtgFCTopResponse>> getFCTopContentList(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("site_id") String site_id,
            @Query("artist_id") String artist_id,
            @QueryMap Map<String, String> map);

    /**
     * Parses into EmtgNewsResponse, the same entity the news list uses, so live and news items
     * share one shape; Retrofit omits a query value passed as null.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/live/list")
    Observable<List<EmtgNewsResponse>> getLiveContentList(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("site_id") String site_id,
            @Query("artist_id") String artist_id,
            @Query("category_id") String category_id,
            @Query("page") String page,
            @Query("limit") String limit);

    /**
     * Movie list paged by page and limit and narrowed by category_id, with the same scoping values
     * as the other list calls.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/movie/list")
    Observable<List<EmtgMovieResponse>> getMovieContentList(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("site_id") String site_id,
            @Query("artist_id") String artist_id,
            @Query("category_id") String category_id,
            @Query("page") String page,
            @Query("limit") String limit);

    /**
     * Uses the v2 path, while the other content lists here use v1; it returns the whole menu with
     * no paging or category filter.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v2/menu/index")
    Observable<List<EmtgMenuResponse>> getMenuList(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("site_id") String site_id,
            @Query("artist_id") String artist_id);

    /**
     * News list; category_id, page and limit are strings, so a caller passes for example "1" and
     * "20" rather than numbers.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/news/list")
    Observable<List<EmtgNewsResponse>> getNewsContentList(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("site_id") String site_id,
            @Query("artist_id") String artist_id,
            @Query("category_id") String category_id,
            @Query("page") String page,
            @Query("limit") String limit);

    /**
     * Photo list with the same scoping, category and paging parameters as the news and movie
     * lists.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/photo/list")
    Observable<List<EmtgPhotoResponse>> getPhotoContentList(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("site_id") String site_id,
            @Query("artist_id") String artist_id,
            @Query("category_id") String category_id,
            @Query("page") String page,
            @Query("limit") String limit);

    /**
     * Top screen items, unpaged, with extra filters passed through the map as for the fan club top
     * call.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/top/list")
    Observable<List<EmtgTopResponse>> getTopContentList(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("site_id") String site_id,
            @Query("artist_id") String artist_id,
            @QueryMap Map<String, String> map);

    /**
     * Adds points through a GET and returns one object rather than a list; its retcode carries the
     * result.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/point/add")
    Observable<EmtgAddPointResponse> getAddPointResponse(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("site_id") String site_id,
            @Query("artist_id") String artist_id);

    /**
     * Registers a push registration_id with a type and format, scoped only by app and service,
     * with no site or artist.
     */
    @Headers({"Accept: application/json"})
    @GET("common/v1/push/regist")
    Observable<RegistrationResponse> getRegistrationResponse(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("type") String type,
            @Query("registration_id") String registration_id,
            @Query("format") String format);

    /**
     * Fetches the whitelist as a single object, scoped only by app and service and asking for a
     * given format.
     */
    @Headers({"Accept: application/json"})
    @GET("common/v1/whitelist/list")
    Observable<EmtgWhiteListResponse> getWhiteListResponse(
            @Header("X-VERSION") String version,
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID,
            @Query("app_id") String app_id,
            @Query("service_id") String service_id,
            @Query("format") String format);
}
