/*
 * Stores freshly fetched blog posts in the shared ResponseCache under this action's category,
 * unless they were read from the cache already; only the blog half of the pair is stored, and the
 * category list is ignored.
 */
package app.content;

import androidx.core.util.Pair;
import app.crypto.ResponseCache;
import util.log.Logger;
import io.reactivex.functions.Consumer;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogCategoryResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;

import java.util.List;

/**
 * Consumer used to handle caching upon loading from fetchBlogAndCategory()
 */
public final class BlogAndCategoryCacheAction
    implements Consumer<Pair<List<EmtgBlogResponse>, List<EmtgBlogCategoryResponse>>> {

  public final String category;

  public BlogAndCategoryCacheAction(String category) {
    this.category = category;
  }

  @Override public void accept(Pair<List<EmtgBlogResponse>, List<EmtgBlogCategoryResponse>> value) {
    Logger.info("fetchBlogAndCategory doOnNext()");

    // The first post speaks for the whole list: null or already cached skips the store, and an
    // empty list throws from get(0).
    if(value.first.get(0) == null ||
        (value.first.get(0) != null && value.first.get(0).isMyCached())) {
      return;
    }

    ResponseCache.getInstance().cacheBlogs(value.first, this.category);
  }
}
