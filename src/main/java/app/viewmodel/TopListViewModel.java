/*
 * Converts top-page responses into TopInfo rows, one per element, in input order. Unlike the other
 * list view models, it does not drop null elements. Each one is replaced by a placeholder response
 * and converted like the rest, so a non-null input gives exactly as many rows as elements.
 * toTopInfo does the per-item work: strings go through Objects.nullToEmpty, flags through
 * Objects.isFlagSet, and it builds a carousel image list whose relative paths are resolved against
 * the thumbnail.
 */
package app.viewmodel;

import android.net.Uri;
import android.text.TextUtils;

import app.util.Objects;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;

public class TopListViewModel {
	/**
	 * Starts empty, so null or empty input yields no rows rather than a null list.
	 */
	public List<TopInfo> topInfos = new ArrayList<>();

	public static class TopInfo extends ThumbnailInfo {
		public String index;
		public String contentTypeId;
		public String iconKindId;
		public boolean loggedIn;
		public String categoryName;
		public String title;
		public String subTitle;
		public String body;
		public String place;
		public String startTime;
		public String endTime;
		public String eventStartTime;
		public String eventEndTime;
		public String playerUrl;
		public String detailUrl;
		public boolean nextLiveExists;
		public List<EmtgTopResponse.Images> images;

		@Override
		public String toString() {
			return "EmtgTopListViewModel.TopInfo" + "("
					+ "mIndex=" + index
					+ ", mContentTypeId=" + contentTypeId
					+ ", mIconKindId=" + iconKindId
					+ ", mLoggedIn=" + loggedIn
					+ ", mCategoryName=" + categoryName
					+ ", mTitle=" + title
					+ ", mSubTitle=" + subTitle
					+ ", mBody=" + body
					+ ", mPlace=" + place
					+ ", mStartTime=" + startTime
					+ ", mEndTime=" + endTime
					+ ", mEventStartTime=" + eventStartTime
					+ ", mEventEndTime=" + eventEndTime
					+ ", mPlayerUrl=" + playerUrl
					+ ", mDetailUrl=" + detailUrl
					+ ", mNextLiveExists=" + nextLiveExists
					+ ", mImages=" + images
					+ ")";
		}

		public TopInfo(String index, String contentTypeId, String iconKindId, boolean loggedIn, String categoryName,
		        String title, String subTitle, String body, String place,
		        String startTime, String endTime,
		        String eventStartTime, String eventEndTime, String playerUrl, String detailUrl,
		        boolean nextLiveExists,
		        List<EmtgTopResponse.Images> images
		) {
			this.index = index;
			this.contentTypeId = contentTypeId;
			this.iconKindId = iconKindId;
			this.loggedIn = loggedIn;
			this.categoryName = categoryName;
			this.title = title;
			this.subTitle = subTitle;
			this.body = body;
			this.place = place;
			this.startTime = startTime;
			this.endTime = endTime;
			this.eventStartTime = eventStartTime;
			this.eventEndTime = eventEndTime;
			this.playerUrl = playerUrl;
			this.detailUrl = detailUrl;
			this.nextLiveExists = nextLiveExists;
			this.images = images;
		}

		public TopInfo() {
		}
	}

	@Override
	public String toString() {
		return "EmtgTopListViewModel" + "("
				+ "mTopInfoArray=" + topInfos
				+ ")";
	}

	public TopListViewModel(List<EmtgTopResponse> tops) {
		if (tops == null || tops.isEmpty()) return;

		for (EmtgTopResponse top : tops) {
			TopInfo topInfo;

			if (top != null) {
				topInfo = toTopInfo(top);
			}
			else {
				// Converting a placeholder instead of skipping keeps rows aligned with the input,
				// so row i always comes from response i.
				topInfo = toTopInfo(
						new EmtgTopResponse("", "", "0", "0", "",
								"", "", "",
								"", "", "", "",
								"", "", "", "", "", null)
				);
			}

			topInfos.add(topInfo);
		}
	}

	/**
	 * Converts one response into a TopInfo. It reads no state of this view model, and a null
	 * argument fails on the first getter call.
	 */
	public final TopInfo toTopInfo(EmtgTopResponse top) {
		String thumbnail = top.getThumbnail();
		// Stays an empty list unless the thumbnail is non-null and parses to a URI with both a
		// scheme and a host. Without such a thumbnail, any carousel on the response is dropped.
		List<EmtgTopResponse.Images> images = new ArrayList<>();

		if (thumbnail != null) {
			Uri uri = Uri.parse(thumbnail);
			if (!TextUtils.isEmpty(uri.getHost()) && !TextUtils.isEmpty(uri.getScheme())) {
				List<EmtgTopResponse.Images> carousel = top.getImages();
				// Only the scheme and host are kept; the thumbnail's port, path and query do not
				// carry over into the base.
				String baseUrl = uri.getScheme() + "://" + uri.getHost();

				images = new ArrayList<>();
				if (carousel != null) {
					for (EmtgTopResponse.Images imageInfo : carousel) {
						Uri carouselImageUri = Uri.parse(imageInfo.getImage());
						// Relative image paths are resolved against the thumbnail's host
						if (TextUtils.isEmpty(carouselImageUri.getHost())) {
							images.add(
									new EmtgTopResponse.Images(baseUrl + imageInfo.getImage(), imageInfo.getTitle())
							);
						} else {
							// An image that already names a host is reused as the same object, not
							// copied.
							images.add(imageInfo);
						}
					}
				}
			}
		}

		TopInfo topInfo = new TopInfo(
				Objects.nullToEmpty(top.getIndex()),
				Objects.nullToEmpty(top.getContentTypeId()),
				Objects.nullToEmpty(top.getIconKindId()),
				Objects.isFlagSet(top.getLoggedIn()),
				Objects.nullToEmpty(top.getCategoryName()),
				Objects.nullToEmpty(top.getTitle()),
				Objects.nullToEmpty(top.getSubTitle()),
				Objects.nullToEmpty(top.getBody()),
				Objects.nullToEmpty(top.getPlace()),
				Objects.nullToEmpty(top.getStartTime()),
				Objects.nullToEmpty(top.getEndTime()),
				Objects.nullToEmpty(top.getEventStartTime()),
				Objects.nullToEmpty(top.getEventEndTime()),
				Objects.nullToEmpty(top.getPlayerUrl()),
				Objects.nullToEmpty(top.getDetailUrl()),
				Objects.isFlagSet(top.getNextLiveExists()),
				images
		);
		// The thumbnail is read again and stored through Objects.nullToEmpty, whether or not it
		// could serve as a base for the images.
		topInfo.thumbnail = Objects.nullToEmpty(top.getThumbnail());
		return topInfo;
	}
}
