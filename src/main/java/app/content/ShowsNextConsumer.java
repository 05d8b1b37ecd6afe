/*
 * Next-item callback for a NewsLoader stream that shows one emitted list on the loader's
 * ExpandableList. A null first element means no data, and showEmpty() is called. Otherwise the
 * whole list is wrapped in a NewsListViewModel and passed to showItem(). An empty list throws at
 * get(0), and with no view attached nothing is shown.
 */
package app.content;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.ui.callback.ExpandableList;
import app.viewmodel.NewsListViewModel;
import util.log.Logger;

public final class ShowsNextConsumer implements Consumer {

    public final NewsLoader presenter;

    public ShowsNextConsumer(NewsLoader newsLoader) {
        this.presenter = newsLoader;
    }

    @Override
    public final void accept(Object obj) {
        NewsLoader newsLoader = this.presenter;
        List list = (List) obj;
        Logger.info(NewsLoader.TAG, "fetchShowsList onNext()");
        if (list.get(0) == null) {
            ExpandableList expandableList = newsLoader.view;
            if (expandableList != null) {
                expandableList.showEmpty();
            }
        } else {
            NewsListViewModel newsListViewModel = new NewsListViewModel(list);
            ExpandableList expandableList = newsLoader.view;
            if (expandableList != null) {
                expandableList.showItem(newsListViewModel);
            }
        }
    }
}
