/*
 * Receives plugin callback URLs from the EmtgHelper web view of a RedirectWebFragment. When the
 * path contains "loginFinish", it acts on that fragment's activeFragment. A BottomSheetControl is
 * made non-draggable and collapsed. A Clickable one sets the fragment's loginFinished flag.
 */
package app.ticket.webview;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.ui.callback.BottomSheetControl;
import app.ui.callback.Clickable;

import jp.quatedor.emtghelperlib.EmtgHelperInterface;

public class RedirectPluginListener implements EmtgHelperInterface.PluginInterface {
    public final RedirectWebFragment fragment;

    @Override // jp.quatedor.emtghelperlib.EmtgHelperInterface$PluginInterface
    public void onPluginResult(String url) {
        String path = Uri.parse(url).getPath();
        // Expects a hierarchical URL with a path. The match is a substring test, so any path that
        // contains loginFinish, such as /app/loginFinish/ok, counts.
        if (path.contains("loginFinish")) {
            Fragment activeFragment = this.fragment.activeFragment;
            if (!(activeFragment == null || !(activeFragment instanceof BottomSheetControl))) {
                ((BottomSheetControl) activeFragment).setDraggable(false);
                ((BottomSheetControl) this.fragment.activeFragment).collapse();
            }
            RedirectWebFragment redirectWebFragment = this.fragment;
            Fragment currentFragment = redirectWebFragment.activeFragment;
            // The two checks are independent, so a fragment that is both a BottomSheetControl and
            // a Clickable gets both effects.
            if (!(currentFragment == null || !(currentFragment instanceof Clickable))) {
                redirectWebFragment.loginFinished = true;
            }
        }
    }

    public RedirectPluginListener(RedirectWebFragment redirectWebFragment) {
        this.fragment = redirectWebFragment;
    }
}
