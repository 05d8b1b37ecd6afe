/*
 * One row of the blog list: either a blog entry in content or a category banner header in
 * category, along with its list position, its view type and the uid it was built under. Empty rows
 * have both content and category null.
 */
package app.ui.content;

import app.ui.feed.Placeholder;
import app.viewmodel.BlogCategoryInfo;
import app.viewmodel.BlogListViewModel;

public class BlogItem extends Placeholder {
    public BlogListViewModel.BlogInfo content;
    public BlogCategoryInfo category;
    public int position;
    public ContentAdapter.ContentType viewType;
    public String uid;

    public BlogItem(BlogListViewModel.BlogInfo content,
                    BlogCategoryInfo category,
                    int position,
                    ContentAdapter.ContentType viewType,
                    String uid) {
        this.content = content;
        this.category = category;
        this.position = position;
        this.viewType = viewType;
        this.uid = uid;
    }
}
