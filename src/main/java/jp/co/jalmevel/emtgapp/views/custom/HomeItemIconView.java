/*
 * A View that shows one of five home-item icons as its background. The icon is chosen by an
 * integer type, either from the iconType XML attribute at construction or later through
 * setIconType.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.sxixm.sp.R;

public class HomeItemIconView extends View {

    public HomeItemIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeItemIconView, 0, 0);
        // Defaults to 0 when the attribute is absent, which leaves the view with no background.
        final int iconType = a.getInt(R.styleable.HomeItemIconView_iconType, 0);
        a.recycle();

        setIcon(iconType);
    }

    /**
     * Can be called at any time to swap the icon; the new background replaces the old one.
     */
    public void setIconType(int iconType) {
        setIcon(iconType);
    }

    private void setFCHomeIcon(int iconType) {
        int resId;
        switch (iconType) {
            case 1:
                resId = R.drawable.fc_home_item_icon_news;
                break;
            case 2:
                resId = R.drawable.fc_home_item_icon_media;
                break;
            case 3:
                resId = R.drawable.fc_home_item_icon_live;
                break;
            case 4:
                resId = R.drawable.fc_home_item_icon_blog;
                break;
            case 5:
                resId = R.drawable.fc_home_item_icon_photo;
                break;
            case 6:
                resId = R.drawable.fc_home_item_icon_qa;
                break;
            case 7:
                resId = R.drawable.fc_home_item_icon_yontube;
                break;
            case 8:
                resId = R.drawable.fc_home_item_icon_radio;
                break;
            default:
                resId = 0;
                break;

        }

        setBackgroundResource(resId);
    }

    private void setIcon(int iconType) {
        int resId;
        // Types 1 to 5 map to the news, media, live, blog and photo drawables in that order. Any
        // other value, including the default 0, gives resource 0, and setBackgroundResource(0)
        // removes the background.
        switch (iconType) {
            case 1:
                resId = R.drawable.home_item_icon_news;
                break;
            case 2:
                resId = R.drawable.home_item_icon_media;
                break;
            case 3:
                resId = R.drawable.home_item_icon_live;
                break;
            case 4:
                resId = R.drawable.home_item_icon_blog;
                break;
            case 5:
                resId = R.drawable.home_item_icon_photo;
                break;
            default:
                resId = 0;
                break;

        }

        setBackgroundResource(resId);
    }
}
