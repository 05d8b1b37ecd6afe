/*
 * RxJava consumer: each emitted tab is mapped to a menu id by convertMenuId and passed to
 * changeMainView with false. The tab stored at construction is not used by accept, which works
 * only on the emitted tab.
 */
package app.main;

import io.reactivex.functions.Consumer;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

/**
 * Switches MainActivity's main view to the tab selected on the bottom bar.
 */
public final class TabChangeConsumer implements Consumer<CustomBottomNavigationViewBar.Tab> {

    public final MainActivity activity;
    public final CustomBottomNavigationViewBar.Tab tab;

    public TabChangeConsumer(MainActivity activity, CustomBottomNavigationViewBar.Tab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void accept(CustomBottomNavigationViewBar.Tab selected) {
        activity.changeMainView(activity.convertMenuId(selected), false);
    }
}
