/*
 * Converts a list of blog responses into BlogInfo rows for display, and keeps the target uid
 * alongside them. The constructor does all of the conversion. It walks the responses in order,
 * drops null entries, and copies each string field, thumbnail included, through
 * Objects.nullToEmpty.
 */
package app.viewmodel;

import app.util.Objects;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;

public class BlogListViewModel {
	/**
	 * Created in the constructor before the input is checked, so it starts as an empty list when
	 * no blogs are given.
	 */
	public List<BlogInfo> blogInfos;
	public String targetUid;

	public static class BlogInfo extends ThumbnailInfo {
		public String index;
		public String title;
		public String startTime;
		public String detailUrl;
		public String nickname;

		@Override
		public String toString() {
			return "EmtgBlogListViewModel.BlogInfo" + "("
					+ "mIndex=" + index
					+ ", mTitle=" + title
					+ ", mStartTime=" + startTime
					+ ", mDetailUrl=" + detailUrl
					+ ", mNickname=" + nickname
					+ ")";
		}

		public BlogInfo() {
		}

		public BlogInfo(String index, String title, String startTime, String detailUrl, String nickname) {
			this.index = index;
			this.title = title;
			this.startTime = startTime;
			this.detailUrl = detailUrl;
			this.nickname = nickname;
		}
	}

	@Override
	public String toString() {
		return "EmtgBlogListViewModel" + "("
				+ "mBlogInfoArray=" + blogInfos
				+ ", mTargetUid=" + targetUid
				+ ")";
	}

	/**
	 * targetUid is stored exactly as passed; only the blog fields go through Objects.nullToEmpty.
	 */
	public BlogListViewModel(List<EmtgBlogResponse> blogs, String targetUid) {
		this.targetUid = targetUid;
		blogInfos = new ArrayList<>();

		if (blogs != null && !blogs.isEmpty()) {
			for (EmtgBlogResponse blog : blogs) {
				if (blog == null) continue;

				BlogInfo blogInfo = new BlogInfo(
						Objects.nullToEmpty(blog.getIndex()),
						Objects.nullToEmpty(blog.getTitle()),
						Objects.nullToEmpty(blog.getStartTime()),
						Objects.nullToEmpty(blog.getDetailUrl()),
						Objects.nullToEmpty(blog.getNickname())
				);
				// The thumbnail belongs to ThumbnailInfo and is not a constructor parameter, so it
				// is set after construction.
				blogInfo.thumbnail = Objects.nullToEmpty(blog.getThumbnail());
				blogInfos.add(blogInfo);
			}
		}
	}
}
