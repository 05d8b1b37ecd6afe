/*
 * Subscribe callback for the news list request: logs and expands the loader's view as soon as the
 * subscription starts.
 */
package app.content;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import util.log.Logger;

public final class NewsListSubscribeConsumer implements Consumer<Disposable> {
    public final NewsLoader presenter;

    public NewsListSubscribeConsumer(NewsLoader newsLoader) {
        this.presenter = newsLoader;
    }

    @Override
    public final void accept(Disposable disposable) {
        NewsLoader newsLoader = this.presenter;
        Logger.debug(NewsLoader.TAG, "fetchNewsList onSubscribe()");
        // The view expanded here is collapsed again by whichever of the complete or error
        // callbacks ends the stream.
        newsLoader.view.setExpanded(true);
    }
}
