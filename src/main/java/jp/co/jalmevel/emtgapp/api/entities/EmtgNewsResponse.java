/*
 * Holds one news entry decoded from JSON by Moshi, where each field's @Json name is the key it is
 * read from. Renaming a Java field is harmless, but changing an annotation string changes which
 * key is read. Every value, including id and the four time fields, is kept as raw text; nothing
 * here parses or checks it. There are no setters, so after construction the fields change only
 * through the JSON adapter. toString prints every field.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

/**
 * News Response
 */
public class EmtgNewsResponse extends EmtgBaseResponse {
    
    /**
     * A key absent from the payload leaves the matching field null, and the getter passes that
     * null straight to the caller.
     */
    @Json(name = "id")
    private String mIndex;
    
    @Json(name = "category_name")
    private String mCategoryName;
    
    @Json(name = "title")
    private String mTitle;
    
    @Json(name = "body")
    private String mBody;
    
    /**
     * start_time/end_time and event_start_time/event_end_time are two separate pairs; nothing here
     * relates them or checks that a start comes before its end.
     */
    @Json(name = "start_time")
    private String mStartTime;
    
    @Json(name = "end_time")
    private String mEndTime;
    
    @Json(name = "event_start_time")
    private String mEventStartTime;
    
    @Json(name = "event_end_time")
    private String mEventEndTime;
    
    @Json(name = "thumbnail")
    private String mThumbnail;
    
    @Json(name = "detail_url")
    private String mDetailUrl;
    
    @Json(name = "place")
    private String mPlace;

    /**
     * Leaves every field null; the JSON adapter can create the object this way and then fill the
     * fields directly.
     */
    public EmtgNewsResponse() {}

    /**
     * Takes the eleven values in the same order as the field declarations, without validation;
     * swapping two adjacent String arguments still compiles.
     */
    public EmtgNewsResponse(String mIndex, String mCategoryName, String mTitle, String mBody, String mStartTime,
            String mEndTime, String mEventStartTime, String mEventEndTime, String mThumbnail, String mDetailUrl,
            String mPlace) {
        this.mIndex = mIndex;
        this.mCategoryName = mCategoryName;
        this.mTitle = mTitle;
        this.mBody = mBody;
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
        this.mEventStartTime = mEventStartTime;
        this.mEventEndTime = mEventEndTime;
        this.mThumbnail = mThumbnail;
        this.mDetailUrl = mDetailUrl;
        this.mPlace = mPlace;
    }

    public String getBody() {
        return mBody;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public String getEventEndTime() {
        return mEventEndTime;
    }

    public String getEventStartTime() {
        return mEventStartTime;
    }

    public String getIndex() {
        return mIndex;
    }

    public String getPlace() {
        return mPlace;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Appends each getter result in declaration order; a null field prints as the text null, so a
     * missing place ends the string with ", mPlace=null)".
     */
    @Override
    public String toString() {
        return new StringBuilder("EmtgNewsResponse(mIndex=").append(getIndex()).append(", mCategoryName=")
                .append(getCategoryName()).append(", mTitle=").append(getTitle()).append(", mBody=").append(getBody())
                .append(", mStartTime=").append(getStartTime()).append(", mEndTime=").append(getEndTime())
                .append(", mEventStartTime=").append(getEventStartTime()).append(", mEventEndTime=")
                .append(getEventEndTime()).append(", mThumbnail=").append(getThumbnail()).append(", mDetailUrl=")
                .append(getDetailUrl()).append(", mPlace=").append(getPlace()).append(")").toString();
    }
    
}
