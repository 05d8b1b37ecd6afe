package app.ui.navigation;

import c.d.a.b.d.g_2;

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public class BottomBarHolder implements g_2.b_2 {

    /**
     * Set once in the constructor; the final field never changes.
     */
    public final CustomBottomNavigationViewBar bar;

    public BottomBarHolder(final CustomBottomNavigationViewBar bar) {
        this.bar = bar;
    }
}
