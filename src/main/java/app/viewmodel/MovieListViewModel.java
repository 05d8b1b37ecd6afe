/*
 * Converts movie responses into MovieInfo rows, one per non-null response, in input order. Each
 * string field and the thumbnail pass through Objects.nullToEmpty. loggedIn stays a string here
 * instead of being turned into a flag.
 */
package app.viewmodel;

import app.util.Objects;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;

public class MovieListViewModel {
	/**
	 * Initialized at declaration, so null or empty input leaves an empty list, not null.
	 */
	public List<MovieInfo> movieInfos = new ArrayList<>();

	/**
	 * A plain holder whose fields the constructor fills one to one. The no-argument form leaves
	 * them null for callers that assign fields directly.
	 */
	public static class MovieInfo extends ThumbnailInfo {
		public String index;
		public String categoryName;
		public String loggedIn;
		public String title;
		public String startTime;
		public String playerUrl;
		public String detailUrl;

		@Override
		public String toString() {
			return "EmtgMovieListViewModel.MovieInfo" + "("
					+ "mIndex=" + index
					+ ", mCategoryName=" + categoryName
					+ ", mLoggedIn=" + loggedIn
					+ ", mTitle=" + title
					+ ", mStartTime=" + startTime
					+ ", mPlayerUrl=" + playerUrl
					+ ", mDetailUrl=" + detailUrl
					+ ")";
		}

		public MovieInfo() {
		}

		public MovieInfo(String index, String categoryName, String loggedIn, String title, String startTime, String playerUrl, String detailUrl) {
			this.index = index;
			this.categoryName = categoryName;
			this.loggedIn = loggedIn;
			this.title = title;
			this.startTime = startTime;
			this.playerUrl = playerUrl;
			this.detailUrl = detailUrl;
		}
	}

	@Override
	public String toString() {
		return "EmtgMovieListViewModel" + "("
				+ "mMovieInfoArray=" + movieInfos
				+ ")";
	}

	public MovieListViewModel(List<EmtgMovieResponse> movies) {
		if (movies == null || movies.isEmpty()) return;

		for (EmtgMovieResponse movie : movies) {
			// Null responses are skipped, so the list can be shorter than the input: three
			// responses with one null give two rows.
			if (movie == null) continue;

			MovieInfo movieInfo = new MovieInfo(
					Objects.nullToEmpty(movie.getIndex()),
					Objects.nullToEmpty(movie.getCategoryName()),
					Objects.nullToEmpty(movie.getLoggedIn()),
					Objects.nullToEmpty(movie.getTitle()),
					Objects.nullToEmpty(movie.getStartTime()),
					Objects.nullToEmpty(movie.getPlayerUrl()),
					Objects.nullToEmpty(movie.getDetailUrl())
			);
			// The thumbnail comes from ThumbnailInfo and is assigned after construction;
			// hasThumbnail then reports false when it ends up empty.
			movieInfo.thumbnail = Objects.nullToEmpty(movie.getThumbnail());
			movieInfos.add(movieInfo);
		}
	}
}
