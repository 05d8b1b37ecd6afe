/*
 * Row model for the news list: nullable news data, the position number matched on tap in the
 * fragment, and the item type chosen when the row is built.
 */
package app.ui.content;

import app.ui.feed.Placeholder;
import app.viewmodel.NewsListViewModel;

public class NewsItem extends Placeholder {
    public NewsListViewModel.NewsInfo content;
    public int position;
    public NewsAdapter.ItemType contentType;
    public NewsItem(NewsListViewModel.NewsInfo content, int position, NewsAdapter.ItemType contentType) {
        this.content = content;
        this.position = position;
        this.contentType = contentType;
    }
}
