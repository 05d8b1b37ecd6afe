package app.content;

import android.text.TextUtils;
import app.crypto.ResponseCache;
import util.log.Logger;
import io.reactivex.functions.Consumer;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;

import java.util.List;

/**
 * Consumer used to handle caching upon loading from fetchTopList().
 */
public final class TopListCacheAction implements Consumer<List<EmtgTopResponse>> {

  public final String category;

  public TopListCacheAction(String category) {
    this.category = category;
  }

  @Override public void accept(List<EmtgTopResponse> value) {
    Logger.info("fetchTopList doOnNext()");

    // The list must be non-empty.
    final EmtgTopResponse base = value.get(0);

    // Skipped when the first element is null or already marked as cached, so cached results are
    // not stored again.
    if (base == null || (base != null && base.isMyCached())) {
      return;
    }

    // A null or empty category stores into topResponses, and any other into cachedTopResponses. Each
    // target list is locked during its store.
    if (TextUtils.isEmpty(this.category)) {
      final ResponseCache cache = ResponseCache.getInstance();
      synchronized (cache.topResponses) {
        cache.markAndAddTop(value, cache.topResponses);
      }
    } else {
      final ResponseCache cache = ResponseCache.getInstance();
      synchronized (cache.cachedTopResponses) {
        cache.markAndAddTop(value, cache.cachedTopResponses);
      }
    }
  }
}
