/*
 * Entity for one menu entry, holding its name, thumbnail, URL and the flags and orders that place
 * it on the home screen or in the menu. All are strings, so sorting by home_order or menu_order as
 * text puts "10" before "2" unless the values are parsed first.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * メニューData
 */
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
public class EmtgMenuResponse extends EmtgBaseResponse {
    @Json(name="name")
    private String mName;
    @Json(name="thumbnail")
    private String mThumbnail;
    @Json(name="new_flg")
    private String mNewFlag;
    @Json(name="is_members_only")
    private String mIsMembersOnly;
    @Json(name="home_flg")
    private String mHomeFlag;
    @Json(name="home_order")
    private String mHomeOrder;
    @Json(name="menu_flg")
    private String mMenuFlag;
    @Json(name="menu_order")
    private String mMenuOrder;
    @Json(name="thumbnail_flg")
    private String mThumbnailFlag;
    @Json(name="url")
    private String mUrl;
}
