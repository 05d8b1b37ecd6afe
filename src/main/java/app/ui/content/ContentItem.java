/*
 * A media-list entry that holds a news record (null for placeholder rows), its position counted
 * from 1, and the layout type it should use.
 */
package app.ui.content;

import app.viewmodel.NewsListViewModel;
import app.ui.feed.Placeholder;

public class ContentItem extends Placeholder {

    public ContentItem(NewsListViewModel.NewsInfo data, int position, MediaAdapter.MediaContentType type) {
        this.data = data;
        this.position = position;
        this.type = type;
    }


    public NewsListViewModel.NewsInfo data;
    public int position;
    public MediaAdapter.MediaContentType type;
}
