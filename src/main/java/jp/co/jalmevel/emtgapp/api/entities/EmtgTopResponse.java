/*
 * Holds one item of the top listing decoded from JSON by Moshi. Its fields are the union of the
 * news and photo fields, plus content type, icon kind, player URL and next-live flag. Each field
 * is read from the key in its @Json annotation; a key missing from an item leaves its field null,
 * so callers must not assume any field is present. All scalars stay strings, and images uses this
 * class's own nested Images type. toString prints every field and expands the images list element
 * by element.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * top Response
 */
public class EmtgTopResponse extends EmtgBaseResponse {
    
    @Json(name = "id")
    private String mIndex;
    
    /**
     * The field is mContentTypeId while the key is contents_type_id; the annotation, not the field
     * name, decides the key, so keep it as is when renaming.
     */
    @Json(name = "contents_type_id")
    private String mContentTypeId;
    
    @Json(name = "icon_kind_id")
    private String mIconKindId;
    
    /**
     * logged_in and next_live_exists are flags kept as the payload's strings; no boolean
     * conversion happens here, so any comparison must use the exact text sent.
     */
    @Json(name = "logged_in")
    private String mLoggedIn;
        
    @Json(name = "category_name")
    private String mCategoryName;
    
    @Json(name = "title")
    private String mTitle;
    
    @Json(name = "sub_title")
    private String mSubTitle;
    
    @Json(name = "body")
    private String mBody;
    
    @Json(name = "place")
    private String mPlace;
    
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
        
    /**
     * player_url and detail_url are independent keys, and either can be null when the item lacks
     * it.
     */
    @Json(name = "player_url")
    private String mPlayerUrl;

    @Json(name = "detail_url")
    private String mDetailUrl;

    @Json(name = "next_live_exists")
    private String mNextLiveExists;
    
    /**
     * Null if the key is absent; getImages returns this same list reference, not a copy.
     */
    @Json(name = "images")
    private List<Images> mImages;

    /**
     * Leaves all eighteen fields null; Moshi's reflective adapter can create the object this way
     * before setting the fields by reflection.
     */
    public EmtgTopResponse() {}

    /**
     * Takes eighteen positional arguments in declaration order, seventeen of them String; a
     * misordered call still compiles, so match the order of the field list above.
     */
    public EmtgTopResponse(String mIndex, String mContentTypeId, String mIconKindId, String mLoggedIn,
            String mCategoryName, String mTitle, String mSubTitle, String mBody, String mPlace, String mStartTime,
            String mEndTime, String mEventStartTime, String mEventEndTime, String mThumbnail, String mPlayerUrl,
            String mDetailUrl, String mNextLiveExists, List<Images> mImages) {
        this.mIndex = mIndex;
        this.mContentTypeId = mContentTypeId;
        this.mIconKindId = mIconKindId;
        this.mLoggedIn = mLoggedIn;
        this.mCategoryName = mCategoryName;
        this.mTitle = mTitle;
        this.mSubTitle = mSubTitle;
        this.mBody = mBody;
        this.mPlace = mPlace;
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
        this.mEventStartTime = mEventStartTime;
        this.mEventEndTime = mEventEndTime;
        this.mThumbnail = mThumbnail;
        this.mPlayerUrl = mPlayerUrl;
        this.mDetailUrl = mDetailUrl;
        this.mNextLiveExists = mNextLiveExists;
        this.mImages = mImages;
    }

    public String getBody() {
        return mBody;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getContentTypeId() {
        return mContentTypeId;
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

    public String getIconKindId() {
        return mIconKindId;
    }

    public List<Images> getImages() {
        return mImages;
    }

    public String getIndex() {
        return mIndex;
    }

    public String getLoggedIn() {
        return mLoggedIn;
    }

    public String getNextLiveExists() {
        return mNextLiveExists;
    }

    public String getPlace() {
        return mPlace;
    }

    public String getPlayerUrl() {
        return mPlayerUrl;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Builds the text in declaration order. Null fields print as null, and the images list prints
     * via List.toString, which calls EmtgTopResponse.Images.toString for each element, e.g.
     * "mImages=[EmtgTopResponse.Images(mImage=x, mTitle=null)]".
     */
    @Override
    public String toString() {
        return new StringBuilder("EmtgTopResponse(mIndex=").append(getIndex()).append(", mContentTypeId=")
                .append(getContentTypeId()).append(", mIconKindId=").append(getIconKindId()).append(", mLoggedIn=")
                .append(getLoggedIn()).append(", mCategoryName=").append(getCategoryName()).append(", mTitle=")
                .append(getTitle()).append(", mSubTitle=").append(getSubTitle()).append(", mBody=").append(getBody())
                .append(", mPlace=").append(getPlace()).append(", mStartTime=").append(getStartTime())
                .append(", mEndTime=").append(getEndTime()).append(", mEventStartTime=").append(getEventStartTime())
                .append(", mEventEndTime=").append(getEventEndTime()).append(", mThumbnail=").append(getThumbnail())
                .append(", mPlayerUrl=").append(getPlayerUrl()).append(", mDetailUrl=").append(getDetailUrl())
                .append(", mNextLiveExists=").append(getNextLiveExists()).append(", mImages=").append(getImages())
                .append(")").toString();
    }
    
    /**
     * Element type of the images array. It has the same shape as EmtgPhotoResponse.Images but is a
     * distinct class, so lists of the two cannot be mixed.
     */
    public static class Images {
        @Json(name = "image")
        private String mImage;
        
        @Json(name = "title")
        private String mTitle;

        public Images() {}

        public Images(String mImage, String mTitle) {
            this.mImage = mImage;
            this.mTitle = mTitle;
        }

        public String getImage() {
            return mImage;
        }

        public String getTitle() {
            return mTitle;
        }

        /**
         * The prefix names the enclosing class, so log output tells this Images apart from the
         * photo one.
         */
        @Override
        public String toString() {
            return new StringBuilder("EmtgTopResponse.Images(mImage=").append(getImage()).append(", mTitle=")
                    .append(getTitle()).append(")").toString();
        }
    }
    
}
