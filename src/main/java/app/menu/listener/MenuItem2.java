package app.menu.listener;

import app.ui.feed.Placeholder;
import app.viewmodel.MenuListViewModel;

public class MenuItem2 extends Placeholder {

    public MenuListViewModel.MenuInfo data;
    public MenuAdapter.MenuItemType layoutType;
    public MenuLabel label;
    public int viewType;
    public int spanSize;
    public float heightRatio;

    public MenuItem2(MenuListViewModel.MenuInfo data,
                     MenuLabel label,
                     int viewType,
                     MenuAdapter.MenuItemType layout,
                     int spanSize,
                     float heightRatio) {
        this.data = data;
        this.label = label;
        this.viewType = viewType;
        this.layoutType = layout;
        this.spanSize = spanSize;
        this.heightRatio = heightRatio;
    }

    public static class MenuLabel {
        public final String text;

        public MenuLabel(String text) {
            this.text = text;
        }
    }
}
