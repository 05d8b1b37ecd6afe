/*
 * Retrofit call that fetches a player string as JSON, sending the two smartphone identifier
 * headers and returning an RxJava Observable of the parsed response.
 */
package jp.co.jalmevel.emtgapp.api;

import io.reactivex.Observable;

import jp.co.jalmevel.emtgapp.api.entities.DummyMovieResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface IDummyMovieApi {

    @Headers({"Accept: application/json"})
    @GET("new-app/v0/movie-player/player-string")
    Observable<DummyMovieResponse> getDummyMovie(
            @Header("X_SMARTPHONE_AID") String X_SMARTPHONE_AID,
            @Header("X_SMARTPHONE_UID") String X_SMARTPHONE_UID);
}
