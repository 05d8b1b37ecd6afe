/*
 * Caches a freshly loaded blog list in ResponseCache under this action's category, unless the list
 * was read from the cache.
 */
package app.content;

import app.crypto.ResponseCache;
import util.log.Logger;
import io.reactivex.functions.Consumer;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;

import java.util.List;

/**
 * Consumer used to handle caching upon loading from fetchBlogList().
 */
public final class BlogListCacheAction implements Consumer<List<EmtgBlogResponse>> {

  public final String category;

  public BlogListCacheAction(String category) {
    this.category = category;
  }

  @Override public void accept(List<EmtgBlogResponse> value) {
    Logger.info("fetchBlogList doOnNext()");

    // Only the first post is checked: null or already cached skips the store, and an empty list
    // throws from get(0).
    if(value.get(0) == null ||
        (value.get(0) != null && value.get(0).isMyCached())) {
      return;
    }

    // Cache it
    ResponseCache.getInstance().cacheBlogs(value, this.category);
  }
}
