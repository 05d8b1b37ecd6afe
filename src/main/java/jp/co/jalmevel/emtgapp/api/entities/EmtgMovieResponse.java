/*
 * Entity for one movie list item; id maps to mIndex, and all values, times and URLs included, stay
 * strings. Lombok's all-args constructor takes only these eight fields, leaving the inherited
 * cache flag false.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 動画Data
 */
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
public class EmtgMovieResponse extends EmtgBaseResponse {
    @Json(name="id")
    private String mIndex;
    @Json(name="category_name")
    private String mCategoryName;
    @Json(name="logged_in")
    private String mLoggedIn;
    @Json(name="title")
    private String mTitle;
    @Json(name="start_time")
    private String mStartTime;
    @Json(name="thumbnail")
    private String mThumbnail;
    @Json(name="player_url")
    private String mPlayerUrl;
    @Json(name="detail_url")
    private String mDetailUrl;
}
