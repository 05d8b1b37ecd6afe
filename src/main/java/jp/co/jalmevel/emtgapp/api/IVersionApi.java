/*
 * Retrofit call that asks the server for the status of a client version name. Unlike the content
 * API, it sends only X-VERSION and no smartphone identifier headers, and the result arrives as an
 * Observable.
 */
package jp.co.jalmevel.emtgapp.api;

import io.reactivex.Observable;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Version API
 */

public interface IVersionApi {

    @Headers({"Accept: application/json"})
    @GET("common/v1/client/version-status")
    Observable<VersionResponse> getVersion(
            @Header("X-VERSION") String version,
            @Query("app_id") String app_id,
            @Query("client_version_name") String client_version_name,
            @Query("format") String format);
}
