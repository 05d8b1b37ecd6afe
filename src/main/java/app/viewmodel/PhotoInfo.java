/*
 * Holds one photo entry's strings, its image list and a logged-in flag, with the thumbnail
 * inherited from ThumbnailInfo. Unlike the list view models, it does no conversion of its own; the
 * constructor stores each argument as given.
 */
package app.viewmodel;

import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;

public class PhotoInfo extends ThumbnailInfo {
	public String index;
	public String categoryName;
	public String title;
	public String subTitle;
	public String body;
	public String startTime;
	public String detailUrl;
	public List<EmtgPhotoResponse.Images> images;
	public boolean loggedIn;

	@Override
	public String toString() {
		return "EmtgPhotoListViewModel.PhotoInfo" + "("
				+ "mIndex=" + index
				+ ", mCategoryName=" + categoryName
				+ ", mTitle=" + title
				+ ", mSubTitle=" + subTitle
				+ ", mBody=" + body
				+ ", mStartTime=" + startTime
				+ ", mDetailUrl=" + detailUrl
				+ ", mImages=" + images
				+ ", mLoggedIn=" + loggedIn
				+ ")";
	}

	public PhotoInfo() {
	}

	/**
	 * The images list is stored as the same reference passed in, so later changes to that list
	 * show through this object.
	 */
	public PhotoInfo(String index, String categoryName, String title, String subTitle, String body, String startTime, String detailUrl, List<EmtgPhotoResponse.Images> images, boolean loggedIn) {
		this.index = index;
		this.categoryName = categoryName;
		this.title = title;
		this.subTitle = subTitle;
		this.body = body;
		this.startTime = startTime;
		this.detailUrl = detailUrl;
		this.images = images;
		this.loggedIn = loggedIn;
	}
}
