/*
 * Entity for one blog list entry. The id key maps to mIndex, and every field, start_time included,
 * stays an unparsed string, so callers must convert times or numbers themselves before comparing
 * them.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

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
    @Json(name="id")
    private String mIndex;
    @Json(name="title")
    private String mTitle;
    @Json(name="start_time")
    private String mStartTime;
    @Json(name="thumbnail")
    private String mThumbnail;
    @Json(name="detail_url")
    private String mDetailUrl;
    @Json(name="nickname")
    private String mNickname;
}
