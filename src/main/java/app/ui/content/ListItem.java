/*
 * Row entry for the shows list: one NewsInfo, which is null for placeholder rows, together with
 * its 1-based running index and its ShowsAdapter content type.
 */
package app.ui.content;

import app.ui.feed.Placeholder;
import app.viewmodel.NewsListViewModel;

public class ListItem extends Placeholder {
    public ShowsAdapter.ContentType viewType;
    public NewsListViewModel.NewsInfo content;
    public int index;

    public ListItem(NewsListViewModel.NewsInfo content, int index, ShowsAdapter.ContentType viewType) {
        this.content = content;
        this.index = index;
        this.viewType = viewType;
    }
}
