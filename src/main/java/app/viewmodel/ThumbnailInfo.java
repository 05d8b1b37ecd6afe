/*
 * Base class giving each row a thumbnail string; hasThumbnail is false for null or empty.
 */
package app.viewmodel;

import android.text.TextUtils;

public class ThumbnailInfo {
	public String thumbnail;

	public boolean hasThumbnail() {
		return !TextUtils.isEmpty(thumbnail);
	}
}
