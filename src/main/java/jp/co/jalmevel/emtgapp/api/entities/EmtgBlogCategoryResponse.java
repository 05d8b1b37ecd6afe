package jp.co.jalmevel.emtgapp.api.entities;

import c.f.a.k;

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
    @k(name="uid")
    private String mUid;
    /**
     * The nickname key fills mName, not a field named after it.
     */
    @k(name="nickname")
    private String mName;
    @k(name="title")
    private String mTitle;
    @k(name="image_url")
    private String mImageUrl;
}
