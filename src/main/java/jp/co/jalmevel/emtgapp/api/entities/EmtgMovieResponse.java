package jp.co.jalmevel.emtgapp.api.entities;

import c.f.a.k;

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
    /**
     * Holds the same keys as the FC top entry, minus type, icon, place, event times and images.
     */
    @k(name="id")
    private String mIndex;
    @k(name="category_name")
    private String mCategoryName;
    @k(name="logged_in")
    private String mLoggedIn;
    @k(name="title")
    private String mTitle;
    @k(name="start_time")
    private String mStartTime;
    @k(name="thumbnail")
    private String mThumbnail;
    @k(name="player_url")
    private String mPlayerUrl;
    @k(name="detail_url")
    private String mDetailUrl;
}
