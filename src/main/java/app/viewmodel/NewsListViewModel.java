/*
 * Converts news responses into NewsInfo rows for a list, one row per non-null response, in input
 * order. Each of the ten string fields and the thumbnail is copied through Objects.nullToEmpty. No
 * parsing happens here, so the time fields keep whatever strings the response held.
 */
package app.viewmodel;

import app.util.Objects;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;

public class NewsListViewModel {
	/**
	 * Declared with an empty list, so the early return on null or empty input still leaves a
	 * usable, empty list.
	 */
	public List<NewsInfo> newsInfos = new ArrayList<>();

	/**
	 * The ten-string constructor assigns its arguments in field declaration order. Any new field
	 * has to keep the argument order and the field order matched, because every parameter has the
	 * same type and a mismatch would not fail to compile.
	 */
	public static class NewsInfo extends ThumbnailInfo {
		public String index;
		public String categoryName;
		public String title;
		public String body;
		public String startTime;
		public String endTime;
		public String eventStartTime;
		public String eventEndTime;
		public String place;
		public String detailUrl;

		@Override
		public String toString() {
			return "EmtgNewsListViewModel.NewsInfo" + "("
					+ "mIndex=" + index
					+ ", mCategoryName=" + categoryName
					+ ", mTitle=" + title
					+ ", mBody=" + body
					+ ", mStartTime=" + startTime
					+ ", mEndTime=" + endTime
					+ ", mEventStartTime=" + eventStartTime
					+ ", mEventEndTime=" + eventEndTime
					+ ", mPlace=" + place
					+ ", mDetailUrl=" + detailUrl
					+ ")";
		}

		public NewsInfo() {
		}

		public NewsInfo(String index, String categoryName, String title, String body,
		         String startTime, String endTime, String eventStartTime, String eventEndTime, String place, String detailUrl) {
			this.index = index;
			this.categoryName = categoryName;
			this.title = title;
			this.body = body;
			this.startTime = startTime;
			this.endTime = endTime;
			this.eventStartTime = eventStartTime;
			this.eventEndTime = eventEndTime;
			this.place = place;
			this.detailUrl = detailUrl;
		}
	}

	@Override
	public String toString() {
		return "EmtgNewsListViewModel" + "("
				+ "mNewsInfoArray=" + newsInfos
				+ ")";
	}

	public NewsListViewModel(List<EmtgNewsResponse> news) {
		if (news == null || news.isEmpty()) return;

		for (EmtgNewsResponse response : news) {
			// Null responses are skipped, so the list can be shorter than the input: three
			// responses with one null give two rows.
			if (response == null) continue;

			NewsInfo newsInfo = new NewsInfo(
					Objects.nullToEmpty(response.getIndex()),
					Objects.nullToEmpty(response.getCategoryName()),
					Objects.nullToEmpty(response.getTitle()),
					Objects.nullToEmpty(response.getBody()),
					Objects.nullToEmpty(response.getStartTime()),
					Objects.nullToEmpty(response.getEndTime()),
					Objects.nullToEmpty(response.getEventStartTime()),
					Objects.nullToEmpty(response.getEventEndTime()),
					Objects.nullToEmpty(response.getPlace()),
					Objects.nullToEmpty(response.getDetailUrl())
			);
			// Set after construction because the thumbnail is inherited from ThumbnailInfo rather
			// than passed in.
			newsInfo.thumbnail = Objects.nullToEmpty(response.getThumbnail());
			newsInfos.add(newsInfo);
		}
	}
}
