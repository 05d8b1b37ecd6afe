/*
 * Writes a fetched news list into the shared ResponseCache singleton, under one of two lists
 * chosen by the show type string.
 */
package app.content;

import app.crypto.ResponseCache;
import io.reactivex.functions.Consumer;
import util.log.Logger;

import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;

public final class ShowsListDoOnNext implements Consumer<List<EmtgNewsResponse>> {
    public final String showType;

    public ShowsListDoOnNext(String str) {
        this.showType = str;
    }

    @Override
    public final void accept(List<EmtgNewsResponse> list) {
        Logger.debug("fetchShowsList doOnNext()");
        // Lists whose first element is null, or whose first element reports isMyCached, are not
        // stored again.
        if (list.get(0) != null && !list.get(0).isMyCached()) {
            ResponseCache responseCache = ResponseCache.getInstance();
            String str = this.showType;
            // Type "1" selects newsExtra and "100" selects newsCached; other types leave the cache
            // untouched. Each write holds the target list's monitor during markAndAddNews.
            if (str.equals("1")) {
                synchronized (responseCache.newsExtra) {
                    responseCache.markAndAddNews(list, responseCache.newsExtra);
                }
            } else if (str.equals("100")) {
                synchronized (responseCache.newsCached) {
                    responseCache.markAndAddNews(list, responseCache.newsCached);
                }
            }
        }
    }
}
