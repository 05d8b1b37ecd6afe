/*
 * Adds a freshly fetched photo list to ResponseCache.photoItems, but only for type "3"; lists of
 * other types, or lists already read from the cache, are not stored.
 */
package app.content;

import app.crypto.ResponseCache;
import util.log.Logger;
import io.reactivex.functions.Consumer;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBaseResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;

import java.util.List;

public final class PhotoListCacheAction implements Consumer<List<EmtgPhotoResponse>> {

  public final String type;

  public PhotoListCacheAction(String type) {
    this.type = type;
  }

  @Override public void accept(List<EmtgPhotoResponse> value) {

    Logger.info("fetchPhotoList doOnNext()");

    // The first photo speaks for the whole list; an empty list throws from get(0).
    if (value.get(0) == null || (value.get(0) != null && value.get(0).isMyCached())) {
      return;
    }

    final ResponseCache cache = ResponseCache.getInstance();
    // Only photo lists of type "3" are cached
    if (this.type.equals("3")) {
      // Marking and adding run under the photoItems lock; null entries are added too, just not
      // marked.
      synchronized (cache.photoItems) {
        for (EmtgBaseResponse response : value) {
          if (response != null) {
            response.setMyCached(true);
          }
        }
        cache.photoItems.addAll(value);
      }
    }
  }
}
