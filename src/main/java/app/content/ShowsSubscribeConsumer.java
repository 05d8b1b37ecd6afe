/*
 * Subscribe callback for a NewsLoader stream. It logs, then calls setExpanded(true) on the
 * loader's view without a null check, so the view must already be attached.
 */
package app.content;

import io.reactivex.functions.Consumer;

import util.log.Logger;

public final class ShowsSubscribeConsumer implements Consumer {

    public final NewsLoader presenter;

    public ShowsSubscribeConsumer(NewsLoader newsLoader) {
        this.presenter = newsLoader;
    }

    @Override
    public final void accept(Object obj) {
        NewsLoader newsLoader = this.presenter;
        Logger.info(NewsLoader.TAG, "fetchShowsList onSubscribe()");
        newsLoader.view.setExpanded(true);
    }
}
