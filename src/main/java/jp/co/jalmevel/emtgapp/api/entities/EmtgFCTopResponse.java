/*
 * Entity for one fan club top item that mixes event, movie and article fields in one shape. Every
 * scalar stays a string, including flags and times. The images key fills a list of the nested
 * Images class, each holding an image URL and its title.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * FCトップData
 */
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
public class EmtgFCTopResponse extends EmtgBaseResponse {
    @Json(name="id")
    private String mIndex;
    @Json(name="contents_type_id")
    private String mContentTypeId;
    @Json(name="icon_kind_id")
    private String mIconKindId;
    /**
     * Kept as the raw string the server sends; nothing here converts it to a boolean.
     */
    @Json(name="logged_in")
    private String mLoggedIn;
    @Json(name="category_name")
    private String mCategoryName;
    @Json(name="title")
    private String mTitle;
    @Json(name="place")
    private String mPlace;
    @Json(name="start_time")
    private String mStartTime;
    @Json(name="event_start_time")
    private String mEventStartTime;
    @Json(name="event_end_time")
    private String mEventEndTime;
    @Json(name="thumbnail")
    private String mThumbnail;
    @Json(name="player_url")
    private String mPlayerUrl;
    @Json(name="detail_url")
    private String mDetailUrl;
    /**
     * Stays null when the images key is absent, since fields not present in the JSON keep their
     * default value.
     */
    @Json(name="images")
    private List<Images> mImages;

    /**
     * One image entry of a fan club top item, pairing the image key with its title.
     */
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Getter
    public static class Images {
        @Json(name = "image")
        private String mImage;
        @Json(name = "title")
        private String mTitle;
    }
}
