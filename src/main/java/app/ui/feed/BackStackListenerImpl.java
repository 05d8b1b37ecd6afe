/*
 * Stateless singleton implementation of BackStackListener; ContainerFragment assigns it to enable
 * the listener's LoadingIndicator step.
 */
package app.ui.feed;

public final class BackStackListenerImpl implements BackStackFragment.BackStackListener {
    public static final BackStackListenerImpl instance = new BackStackListenerImpl();
}
