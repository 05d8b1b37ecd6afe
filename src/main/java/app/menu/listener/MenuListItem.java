/*
 * Row model for the menu list. It pairs a MenuInfo with a label, an id, the MenuAdapter item type,
 * a span size and a height ratio. The constructor only stores these values and every field stays
 * public and mutable, while MenuLabel keeps its text in a final field.
 */
package app.menu.listener;

import app.ui.feed.Placeholder;
import app.viewmodel.MenuListViewModel;

public class MenuListItem extends Placeholder {

    public MenuListViewModel.MenuInfo data;
    public MenuAdapter.MenuItemType layoutType;
    public MenuLabel label;
    public int id;
    public int spanSize;
    public float heightRatio;

    public MenuListItem(MenuListViewModel.MenuInfo data,
                        MenuLabel label,
                        int id,
                        MenuAdapter.MenuItemType layout,
                        int spanSize,
                        float heightRatio) {
        this.data = data;
        this.label = label;
        this.id = id;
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
