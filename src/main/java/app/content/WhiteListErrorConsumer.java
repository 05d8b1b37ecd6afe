package app.content;

import app.api.ErrorFactory;
import app.ui.callback.Previewable;
import e.app.ui.splash.SplashFragment;
import io.reactivex.functions.Consumer;
import util.log.Logger;
import app.util.StringBuilders;

public final class WhiteListErrorConsumer implements Consumer<Throwable> {
    public final ShowsListPresenter presenter;

    public WhiteListErrorConsumer(ShowsListPresenter showsListPresenter) {
        this.presenter = showsListPresenter;
    }

    @Override
    public final void accept(Throwable th) {
        ShowsListPresenter showsListPresenter = this.presenter;
        Logger.error(ShowsListPresenter.TAG, StringBuilders.appendToString(th, StringBuilders.create("fetchWhiteList onError,, err=")));
        Previewable previewable = showsListPresenter.view;
        if (previewable != null) {
            ((SplashFragment) previewable).loadWhiteList(ErrorFactory.createDefaultError());
        }
    }
}
