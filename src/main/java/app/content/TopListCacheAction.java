package app.content;

import android.text.TextUtils;
import app.crypto.ResponseCache;
import common.log.Logger;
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

    // A null or empty category stores into topList, and any other into categoryTopList. Each
    // target list is locked during its store.
    if (TextUtils.isEmpty(this.category)) {
      final ResponseCache cache = ResponseCache.getInstance();
      synchronized (cache.topList) {
        cache.storeResponses(value, cache.topList);
      }
    } else {
      final ResponseCache cache = ResponseCache.getInstance();
      synchronized (cache.categoryTopList) {
        cache.storeResponses(value, cache.categoryTopList);
      }
    }
  }
}
