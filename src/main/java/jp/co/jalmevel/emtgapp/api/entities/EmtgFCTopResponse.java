package jp.co.jalmevel.emtgapp.api.entities;

import c.f.a.k;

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
    /**
     * Flags and times such as logged_in and event_start_time arrive as strings, so callers parse
     * them.
     */
    @k(name="id")
    private String mIndex;
    @k(name="contents_type_id")
    private String mContentTypeId;
    @k(name="icon_kind_id")
    private String mIconKindId;
    @k(name="logged_in")
    private String mLoggedIn;
    @k(name="category_name")
    private String mCategoryName;
    @k(name="title")
    private String mTitle;
    @k(name="place")
    private String mPlace;
    @k(name="start_time")
    private String mStartTime;
    @k(name="event_start_time")
    private String mEventStartTime;
    @k(name="event_end_time")
    private String mEventEndTime;
    @k(name="thumbnail")
    private String mThumbnail;
    @k(name="player_url")
    private String mPlayerUrl;
    @k(name="detail_url")
    private String mDetailUrl;
    @k(name="images")
    private List<Images> mImages;

    /**
     * Static, so entries can exist without an enclosing EmtgFCTopResponse instance.
     */
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @Getter
    public static class Images {
        @k(name = "image")
        private String mImage;
        @k(name = "title")
        private String mTitle;
    }
}
