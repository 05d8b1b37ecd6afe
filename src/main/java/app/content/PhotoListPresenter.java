/*
 * Pairs a BlogRepository with a Collapsible view and a constant TAG; no method here reads either
 * field, so callers own all use of them.
 */
package app.content;

import app.crypto.BlogRepository;
import app.ui.callback.Collapsible;

public class PhotoListPresenter {

    public static final String TAG = "c1";

    public final BlogRepository apiHolder;

    public Collapsible view;

    /**
     * apiHolder is fixed at construction; view is assigned from outside.
     */
    public PhotoListPresenter(BlogRepository apiHolder) {
        this.apiHolder = apiHolder;
    }
}
