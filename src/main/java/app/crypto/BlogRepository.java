/*
 * Serves pages of blog responses for an SNS user id. When the shared ResponseCache already holds a
 * whole page, that page is answered from the cache; otherwise the request goes to
 * IEmtgApi.getBlogContentList. A refresh first drops the user's cache entry, so the check that
 * follows misses and the request goes to the API. Pages are 1-based and passed as strings, and
 * they are parsed only for the cache check.
 */
package app.crypto;

import android.content.Context;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import app.api.SignatureConfig;
import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import util.log.Logger;

public class BlogRepository {

    public final IEmtgApi api;

    public BlogRepository(Context ctx, IEmtgApi api) {
        this.api = api;
    }

    public Observable<List<EmtgBlogResponse>> fetchBlogs(
            String snsUid,
            String page,
            String pageSize,
            boolean refresh
    ) {
        ResponseCache cache = ResponseCache.getInstance();
        // The list is cleared and the key nulled before the entry is removed. This empties the
        // same list for anyone still holding it, and a null key no longer matches in findEntry.
        if (refresh) {
            ResponseCache.CacheEntry cacheEntry = cache.findEntry(snsUid);
            if (null != cacheEntry) {
                cacheEntry.blogs.clear();
                cacheEntry.key = null;
                cache.cacheEntries.remove(cacheEntry);
            }
        }

        if (hasCachedPage(snsUid, page, pageSize)) {
            // This is the same lock cacheBlogs holds while appending, so the page is copied while
            // no blogs are being added.
            synchronized (cache.cacheEntries) {
                return Observable.just(cache.pageBlogs(snsUid, page, pageSize));
            }

        } else {
            final HashMap<String, String> option = new HashMap<>();
            // For "snsuid_all" no sns_uid option is added, so the option map is sent empty.
            if (!"snsuid_all".equals(snsUid)) {
                option.put("sns_uid", snsUid);
            }

            SignatureConfig config = SignatureConfig.instance;
            return api.getBlogContentList(
                    "3.1.3",
                    config.appHash,
                    config.baseHash,
                    "162",
                    "216",
                    "1",
                    "1",
                    page,
                    pageSize,
                    option
            );
        }
    }

    /**
     * True only when the entry for key holds the entire page: page "2" with pageSize "10" needs at
     * least 20 blogs. Unparsable numbers are logged and give false.
     */
    private boolean hasCachedPage(String key, String page, String pageSize) {
        boolean hasNext = false;
        try {
            int pageInt = Integer.valueOf(page);
            int countInt = Integer.valueOf(pageSize);
            ResponseCache cache = ResponseCache.getInstance();
            int offset = (pageInt - 1) * countInt;
            if (null != cache.cacheEntries) {
                ResponseCache.CacheEntry cacheEntry = cache.findEntry(key);
                if (null != cacheEntry && (offset + countInt) <= cacheEntry.blogs.size()) {
                    hasNext = true;
                }
            }
        } catch (NumberFormatException e) {
            Logger.error(e.toString());
        } catch (Throwable ignored) {
        }
        return hasNext;
    }
}
