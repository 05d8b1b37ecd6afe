/*
 * Cordova asks each plugin about every URL the web view meets. This one claims myapp: URLs for the
 * helper tagged on the web view's parent and allows http(s) loads and navigation, leaving every
 * other URL to Cordova's other rules.
 */
package jp.quatedor.emtghelperlib;

import android.view.View;

import org.apache.cordova.CordovaPlugin;

/**
 * Cordova plugin (res/xml/config.xml) of the helper library's web view. A page reports a result by
 * navigating to a ticket-SDK URL (myapp:///ticketsdk/smsFinish, .../loginFinish): the URL is handed
 * to the EmtgHelper that opened the page. Pages may load and navigate to web URLs.
 */
public class EmtgPlugin extends CordovaPlugin {
    @Override
    public boolean onOverrideUrlLoading(String url) {
        if (!url.startsWith("myapp:")) {
            // false lets Cordova and the other plugins handle the URL as usual.
            return false;
        }
        Object container = webView.getView().getParent();
        Object helper = container instanceof View ? ((View) container).getTag() : null;
        if (helper instanceof EmtgHelper) {
            ((EmtgHelper) helper).onPluginResult(url);
        }
        // true tells Cordova the URL is handled, so it is never loaded, even when no helper tag
        // was found.
        return true;
    }

    @Override
    public Boolean shouldAllowNavigation(String url) {
        // null means no opinion, so Cordova decides through its other plugins and rules; the
        // "http" prefix also matches https.
        return url.startsWith("http") ? Boolean.TRUE : null;
    }

    @Override
    public Boolean shouldAllowRequest(String url) {
        return shouldAllowNavigation(url);
    }
}
