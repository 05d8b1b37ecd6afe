/*
 * Wraps one IVersionApi, fixed at construction, for handing to presenters such as ApiPresenter.
 */
package app.crypto;

import jp.co.jalmevel.emtgapp.api.IVersionApi;

public class VersionApiHolder {

    public final IVersionApi versionApi;

    public VersionApiHolder(IVersionApi api) {
        this.versionApi = api;
    }
}
