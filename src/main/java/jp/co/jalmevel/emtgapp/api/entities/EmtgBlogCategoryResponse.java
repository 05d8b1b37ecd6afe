/*
 * Entity for one blog category, holding uid, title and image URL. The JSON nickname key lands in
 * mName, not in a field named after it, and Lombok generates the getters and constructors.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * ブログカテゴリーData
 */
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
public class EmtgBlogCategoryResponse extends EmtgBaseResponse{
    @Json(name="uid")
    private String mUid;
    @Json(name="nickname")
    private String mName;
    @Json(name="title")
    private String mTitle;
    @Json(name="image_url")
    private String mImageUrl;
}
