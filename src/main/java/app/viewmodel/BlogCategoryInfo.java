/*
 * Holds four string attributes of a blog category as public fields, with toString printing them
 * for logging.
 */
package app.viewmodel;

public class BlogCategoryInfo {
	public String uid;
	public String name;
	public String title;
	public String imageUrl;

	@Override
	public String toString() {
		return "EmtgBlogCategoryListViewModel.BlogCategoryInfo" + "("
				+ "mUid=" + uid
				+ ", mName=" + name
				+ ", mTitle=" + title
				+ ", mImageUrl=" + imageUrl
				+ ")";
	}

	/**
	 * The empty constructor leaves all four fields null, so callers assign them directly
	 * afterwards.
	 */
	public BlogCategoryInfo() {
	}

	public BlogCategoryInfo(String uid, String name, String title, String imageUrl) {
		this.uid = uid;
		this.name = name;
		this.title = title;
		this.imageUrl = imageUrl;
	}
}
