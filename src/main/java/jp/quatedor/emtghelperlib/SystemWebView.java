/*
 * Extends Cordova's system web view so that a ticket received from the page is attached to the
 * next reload. refreshTickets stores the ticket, reload appends it once as a query parameter and
 * then clears it, and Engine makes Cordova build its engine around this class.
 */
package jp.quatedor.emtghelperlib;

import android.content.Context;
import android.net.Uri;

import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * The helper library's web view: Cordova's SystemWebView plus the two calls EmtgFragment makes on
 * it. The "webview" preference in res/xml/config.xml names {@link Engine}, so Cordova builds
 * EmtgFragment's web view from this class.
 */
public class SystemWebView extends org.apache.cordova.engine.SystemWebView {
    /** The ticket to attach on the next reload, or null. */
    public String ticket;

    public SystemWebView(Context context) {
        super(context);
    }

    /** Loads the given URL into this view. */
    public void reloadContentView(String url) {
        loadUrl(url);
    }

    /** Keeps the received ticket for the next reload. */
    public void refreshTickets(String ticket) {
        this.ticket = ticket;
    }

    /** Reloads the page, with the kept ticket attached as the "ticket" parameter if there is one. */
    @Override
    public void reload() {
        // With no ticket, or with no page loaded yet, this is a plain reload.
        if (ticket == null || getUrl() == null) {
            super.reload();
            return;
        }
        String url = Uri.parse(getUrl()).buildUpon().appendQueryParameter("ticket", ticket).build().toString();
        // The ticket is cleared before loading, so only one reload carries it.
        ticket = null;
        loadUrl(url);
    }

    /** Cordova's system engine, built on this web view. */
    public static class Engine extends SystemWebViewEngine {
        public Engine(Context context, CordovaPreferences preferences) {
            // Cordova's engine wraps this subclass, so the engine's view has reloadContentView and
            // refreshTickets.
            super(new SystemWebView(context), preferences);
        }
    }
}
