/*
 * Error callback for the white list request: logs the throwable and, when a view is attached,
 * hands a default error to the splash screen's loadWhiteList.
 */
package app.content;

import app.api.ErrorFactory;
import app.ui.callback.Previewable;
import e.app.ui.splash.SplashFragment;
import io.reactivex.functions.Consumer;
import util.log.Logger;
import app.util.StringBuilders;

public final class WhiteListErrorConsumer implements Consumer<Throwable> {
    public final WhiteListPresenter presenter;

    public WhiteListErrorConsumer(WhiteListPresenter whiteListPresenter) {
        this.presenter = whiteListPresenter;
    }

    @Override
    public final void accept(Throwable th) {
        WhiteListPresenter whiteListPresenter = this.presenter;
        Logger.error(WhiteListPresenter.TAG, StringBuilders.appendToString(th, StringBuilders.create("fetchWhiteList onError,, err=")));
        Previewable previewable = whiteListPresenter.view;
        // The view must be a SplashFragment for this cast. Unlike the success path, this path does
        // not touch SignatureConfig, so its verified flag keeps whatever value it had.
        if (previewable != null) {
            ((SplashFragment) previewable).loadWhiteList(ErrorFactory.createDefaultError());
        }
    }
}
