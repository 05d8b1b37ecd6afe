/*
 * Close icon handler of the blog sort panel: slides the panel up by its measured height over 400
 * ms.
 */
package app.ui.content;

import android.view.View;

public class SortPanelCloseListener implements View.OnClickListener {
    public final View panel;

    public SortPanelCloseListener(BlogFragment fragment, View v) {
        this.panel = v;
    }

    @Override
    public void onClick(View v) {
        panel.animate()
                .translationY(-panel.getMeasuredHeight())
                .setDuration(400L)
                .start();
    }
}
