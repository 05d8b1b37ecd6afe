/*
 * Opens the blog sort panel when the header is tapped. While there are no titles it does nothing.
 * Otherwise it places the panel one measured height above its resting spot, makes it visible and
 * slides it down over 400 ms.
 */
package app.ui.content;

import android.view.View;

public class SortPanelToggleListener implements View.OnClickListener {

    public final BlogFragment fragment;
    public final View panel;

    public SortPanelToggleListener(BlogFragment fragment, View panel) {
        this.fragment = fragment;
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (fragment.sortCategoryTitles.isEmpty()) {
            return;
        }

        panel.setTranslationY(-panel.getMeasuredHeight());
        panel.setVisibility(View.VISIBLE);
        panel.animate()
                .translationY(0.0F)
                .setDuration(400L)
                .start();
    }
}
