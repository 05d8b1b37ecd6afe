/*
 * doOnNext step for news loads. It stores a freshly fetched page in the ResponseCache list for its
 * category, so later loads of that page can be served from the cache. The first element decides:
 * when it is null, or isMyCached() reports it as already cached, nothing is stored. Category ids
 * "1", "5", "12" and "100" select the list; any other id stores nothing.
 */
package app.content;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.crypto.ResponseCache;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import util.log.Logger;

public final class NewsListConsumer implements Consumer {

    public final String category;

    public NewsListConsumer(String str) {
        this.category = str;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        Logger.info("fetchNewsList doOnNext()");
        // Throws IndexOutOfBoundsException on an empty list, before any cache work happens.
        EmtgNewsResponse newsFromApi = (EmtgNewsResponse) list.get(0);
        if (newsFromApi != null && !newsFromApi.isMyCached()) {
            ResponseCache responseCache = ResponseCache.getInstance();
            // store the freshly fetched page in the cache list of its category
            switch (category) {
                case "1":
                    // Takes the same list monitor that NewsLoader holds while paging, so a page is
                    // never read while it is being added.
                    synchronized (responseCache.newsItems) {
                        responseCache.markAndAddNews(list, responseCache.newsItems);
                    }
                    break;
                case "5":
                    synchronized (responseCache.newsFeatured) {
                        responseCache.markAndAddNews(list, responseCache.newsFeatured);
                    }
                    break;
                case "12":
                    synchronized (responseCache.newsRanking) {
                        responseCache.markAndAddNews(list, responseCache.newsRanking);
                    }
                    break;
                case "100":
                    synchronized (responseCache.newsHeadlines) {
                        responseCache.markAndAddNews(list, responseCache.newsHeadlines);
                    }
                    break;
            }
        }
    }
}
