package jp.co.jalmevel.emtgapp.api.entities;

import c.f.a.k;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * ブログData
 */
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
public class EmtgBlogResponse extends EmtgBaseResponse {
    /**
     * Ids, times and URLs all stay strings, and the id key fills mIndex.
     */
    @k(name="id")
    private String mIndex;
    @k(name="title")
    private String mTitle;
    @k(name="start_time")
    private String mStartTime;
    @k(name="thumbnail")
    private String mThumbnail;
    @k(name="detail_url")
    private String mDetailUrl;
    @k(name="nickname")
    private String mNickname;
}
