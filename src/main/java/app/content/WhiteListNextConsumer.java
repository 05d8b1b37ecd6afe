/*
 * Converts a white list response into WhiteListInfo entries. It then publishes the URLs of the
 * accepted types into the shared SignatureConfig singleton and marks that singleton verified.
 */
package app.content;

import app.api.SignatureConfig;
import app.ui.callback.Previewable;
import app.viewmodel.WhiteListInfo;
import io.reactivex.functions.Consumer;
import util.log.Logger;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;

public final class WhiteListNextConsumer implements Consumer<EmtgWhiteListResponse> {
    public final WhiteListPresenter presenter;

    public WhiteListNextConsumer(WhiteListPresenter whiteListPresenter) {
        this.presenter = whiteListPresenter;
    }

    @Override
    public final void accept(EmtgWhiteListResponse emtgWhiteListResponse) {
        WhiteListPresenter whiteListPresenter = this.presenter;
        Logger.debug(WhiteListPresenter.TAG, "fetchWhiteList onNext()");
        List list = null;
        // Null url and type values become empty strings, so the equals checks below need no null
        // handling.
        if (emtgWhiteListResponse != null) {
            list = new ArrayList();
            for (EmtgWhiteListResponse.App.WhiteList.Item item : emtgWhiteListResponse.getApp().getWhiteList().getItems()) {
                list.add(new WhiteListInfo(app.util.Objects.nullToEmpty(item.getUrl()),
                        app.util.Objects.nullToEmpty(item.getType())));
            }
        }
        Previewable previewable = whiteListPresenter.view;
        // The config is updated only when a view is attached; otherwise the parsed list is
        // dropped.
        if (previewable != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                WhiteListInfo whiteListInfo = (WhiteListInfo) list.get(i);
                // Only entries of type "1" or "7" are kept, in response order; for example,
                // entries typed 1, 3 and 7 keep the first and third URLs.
                if (whiteListInfo.type.equals("1") || whiteListInfo.type.equals("7")) {
                    arrayList.add(whiteListInfo.url);
                }
            }
            SignatureConfig signatureConfig = SignatureConfig.instance;
            // The new list replaces any earlier tags instead of merging with them, and verified is
            // set only after the list is in place.
            signatureConfig.tags = arrayList;
            signatureConfig.verified = true;
        }
    }
}
