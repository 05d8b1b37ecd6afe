/*
 * Handles a tap on a row of the blog sort panel. If the row differs from the current one, it bolds
 * the row, shows its title, resets paging, switches snsUid and fetches the first page for that
 * category. In every case it then slides the panel back up.
 */
package app.ui.content;

import android.view.View;
import android.widget.AdapterView;

public class SortCategoryItemClickListener implements AdapterView.OnItemClickListener {

    public final BlogFragment fragment;
    public final View panel;

    public SortCategoryItemClickListener(BlogFragment fragment, View panel) {
        this.fragment = fragment;
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != fragment.sortPosition) {
            fragment.sortAdapter.selectedPosition = position;
            fragment.sortTitleView.setText(
                    fragment.sortCategoryTitles.get(position));
            fragment.sortPosition = position;
            fragment.resetPageCount();
            // Row 0 is the all entry, and row p maps to categories[p-1]; for example, row 3 picks
            // categories.get(2).uid.
            if (position > 0) {
                fragment.snsUid = fragment.categories.get(position - 1).uid;
            } else {
                fragment.snsUid = "snsuid_all";
            }
            fragment.presenter.fetchBlogList(
                    fragment.snsUid,
                    fragment.getPageNumberText(),
                    "10",
                    fragment.touchBlocked
            );

            fragment.sortTitleView.invalidate();
            fragment.sortAdapter.notifyDataSetChanged();
        }
        // Moves the panel up by its own measured height over 400 ms, the reverse of the slide-in
        // done by SortPanelToggleListener.
        panel.animate()
                .translationY(-panel.getMeasuredHeight())
                .setDuration(400L)
                .start();
    }
}
