/*
 * Error callback for the news list request: logs the throwable with the loader's tag, passes a
 * default error to the view's showItems, and collapses the view.
 */
package app.content;

import app.api.ErrorFactory;
import app.ui.callback.ExpandableList;
import io.reactivex.functions.Consumer;
import util.log.Logger;
import app.util.StringBuilders;

public final class NewsListErrorConsumer implements Consumer<Throwable> {
    public final NewsLoader presenter;

    public NewsListErrorConsumer(NewsLoader newsLoader) {
        this.presenter = newsLoader;
    }

    @Override
    public final void accept(Throwable th) {
        NewsLoader newsLoader = this.presenter;
        Logger.error(NewsLoader.TAG, StringBuilders.appendToString(th, StringBuilders.create("fetchNewsList onError,, err=")));
        ExpandableList expandableList = newsLoader.view;
        // The collapse has to happen here because an RxJava error ends the stream without calling
        // the completion action.
        if (expandableList != null) {
            expandableList.showItems(ErrorFactory.createDefaultError());
            newsLoader.view.setExpanded(false);
        }
    }
}
