/*
 * Holds the VersionApiHolder given at construction and a public Tagged view that is assigned from
 * outside this class.
 */
package app.content;

import app.crypto.VersionApiHolder;
import app.ui.callback.Tagged;

public class ApiPresenter {

    public static final int DEFAULT_MODE = 0;

    public Tagged view;

    public VersionApiHolder apiHolder;

    public ApiPresenter(VersionApiHolder apiHolder) {
        this.apiHolder = apiHolder;
    }

}
