/*
 * Holds one photo entry decoded from JSON by Moshi, with its gallery under the images key as a
 * list of the nested Images type. Each field is filled from the key named in its @Json annotation,
 * and every scalar value, including logged_in, stays an unparsed string. The outer toString
 * renders the list through List.toString, which calls Images.toString for each element, so the
 * whole tree prints as one string.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * photo Response
 */
public class EmtgPhotoResponse extends EmtgBaseResponse {
    
    @Json(name = "id")
    private String mIndex;
    
    @Json(name = "category_name")
    private String mCategoryName;
    
    @Json(name = "title")
    private String mTitle;
    
    @Json(name = "sub_title")
    private String mSubTitle;
    
    @Json(name = "body")
    private String mBody;
    
    @Json(name = "start_time")
    private String mStartTime;
    
    @Json(name = "thumbnail")
    private String mThumbnail;
    
    @Json(name = "detail_url")
    private String mDetailUrl;
    
    /**
     * Null when the key is absent and empty when the JSON array is empty, so callers of getImages
     * should handle both cases.
     */
    @Json(name = "images")
    private List<Images> mImages;
     
    /**
     * Kept as the raw string from the payload; this class does not turn it into a boolean.
     */
    @Json(name = "logged_in")
    private String mLoggedIn;

    public EmtgPhotoResponse() {}

    /**
     * Stores the list reference as passed, so later changes to the caller's list show through
     * getImages; the other arguments follow the field declaration order.
     */
    public EmtgPhotoResponse(String mIndex, String mCategoryName, String mTitle, String mSubTitle, String mBody,
            String mStartTime, String mThumbnail, String mDetailUrl, List<Images> mImages, String mLoggedIn) {
        this.mIndex = mIndex;
        this.mCategoryName = mCategoryName;
        this.mTitle = mTitle;
        this.mSubTitle = mSubTitle;
        this.mBody = mBody;
        this.mStartTime = mStartTime;
        this.mThumbnail = mThumbnail;
        this.mDetailUrl = mDetailUrl;
        this.mImages = mImages;
        this.mLoggedIn = mLoggedIn;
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

    public List<Images> getImages() {
        return mImages;
    }

    public String getIndex() {
        return mIndex;
    }

    public String getLoggedIn() {
        return mLoggedIn;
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
     * With two images the list part reads like "mImages=[EmtgPhotoResponse.Images(mImage=a,
     * mTitle=b), EmtgPhotoResponse.Images(...)]", and a null list prints as null.
     */
    @Override
    public String toString() {
        return new StringBuilder("EmtgPhotoResponse(mIndex=").append(getIndex()).append(", mCategoryName=")
                .append(getCategoryName()).append(", mTitle=").append(getTitle()).append(", mSubTitle=")
                .append(getSubTitle()).append(", mBody=").append(getBody()).append(", mStartTime=")
                .append(getStartTime()).append(", mThumbnail=").append(getThumbnail()).append(", mDetailUrl=")
                .append(getDetailUrl()).append(", mImages=").append(getImages()).append(", mLoggedIn=")
                .append(getLoggedIn()).append(")").toString();
    }
    
    /**
     * Element of the images array. It is a separate type from EmtgTopResponse.Images despite
     * having the same two keys, so an instance of one cannot go into a list of the other.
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

        @Override
        public String toString() {
            return new StringBuilder("EmtgPhotoResponse.Images(mImage=").append(getImage()).append(", mTitle=")
                    .append(getTitle()).append(")").toString();
        }
    }
    
}
