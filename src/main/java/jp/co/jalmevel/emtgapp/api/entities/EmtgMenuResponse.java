package jp.co.jalmevel.emtgapp.api.entities;

import c.f.a.k;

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
    /**
     * The flag fields are strings too.
     */
    @k(name="name")
    private String mName;
    @k(name="thumbnail")
    private String mThumbnail;
    @k(name="new_flg")
    private String mNewFlag;
    @k(name="is_members_only")
    private String mIsMembersOnly;
    @k(name="home_flg")
    private String mHomeFlag;
    /**
     * Orders are strings, so sorting them as text puts "10" before "2". Parse them before
     * ordering.
     */
    @k(name="home_order")
    private String mHomeOrder;
    @k(name="menu_flg")
    private String mMenuFlag;
    @k(name="menu_order")
    private String mMenuOrder;
    @k(name="thumbnail_flg")
    private String mThumbnailFlag;
    @k(name="url")
    private String mUrl;
}
