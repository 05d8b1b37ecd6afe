/*
 * Extends the material bottom navigation bar so that one menu slot switches among MENU, CLOSE and
 * HOME faces, while the other tabs are highlighted by background color. Tab ties each face to a
 * menu item id, an icon and a title; MENU, CLOSE and HOME share one item id, so they are drawn in
 * the same slot. onAttachedToWindow collects the item views' ids, which getItemView and the
 * highlight loop in updateMenuState depend on, so visual updates only take effect after
 * attachment. updateSelection records the chosen tab and then, through the listener's activity,
 * tells the shown fragment whether its tab was reselected or left, and schedules the tab change on
 * the main thread.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.main.MainTabSelectedListener;
import app.main.TabChangeConsumer;
import app.ui.callback.ScreenNavigator;
import app.ui.feed.BackStackFragment;
import app.ui.navigation.BottomBarHolder;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.internal.BaselineLayout;
import com.sxixm.sp.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * 下メニュー設定用View
 */
public class CustomBottomNavigationViewBar extends BottomNavigationView {

    /**
     * Each constant's item id is looked up among the bar's menu items. If no item matches,
     * indexOfItem returns menu.size(), one past the last item.
     */
    public enum Tab {
        MENU(R.id.bottom_navigation_bar_item_menu, R.drawable.global_navi_menu_drawable, R.string.bottom_navigation_tab_menu),
        TICKET(R.id.bottom_navigation_bar_item_ticket, R.drawable.global_navi_ticket_drawable, R.string.bottom_navigation_tab_ticket),
        MY_PAGE(R.id.bottom_navigation_bar_item_my_page, R.drawable.global_navi_my_page_drawable, R.string.bottom_navigation_tab_my_page),
        CLOSE(R.id.bottom_navigation_bar_item_menu, R.drawable.global_navi_close_drawable, R.string.bottom_navigation_tab_close),
        HOME(R.id.bottom_navigation_bar_item_menu, R.drawable.global_navi_home_drawable, R.string.bottom_navigation_tab_home);


        Tab(int id, int icon, int title) {
            this.itemId = id;
            this.iconRes = icon;
            this.titleRes = title;
        }

        public int itemId;
        public int iconRes;
        public int titleRes;
    }

    public static final int INITIAL_ID = 0;

    public TabSelectedListener tabSelectedListener = null;

    /**
     * Starts as MENU; updateSelection and setCurrentItem overwrite it.
     */
    public Tab currentItem = Tab.MENU;

    public Tab getCurrentItem() {
        return currentItem;
    }

    /**
     * Toggle that updateMenuState reads and flips: true means the next MENU, CLOSE or HOME update
     * shows the MENU face, and false means it shows CLOSE.
     */
    public boolean menuOpen = true;

    /**
     * Filled in onAttachedToWindow in the child order of the menu view, so position i is treated
     * as matching menu item i.
     */
    public ArrayList<Integer> navigationItemIds = new ArrayList<>();
    // -3: アイコンの高さが未保存
    public int savedIconHeight = -3;

    /**
     * Listener for handling tab select events.
     */
    public interface TabSelectedListener {
    }

    public CustomBottomNavigationViewBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        //クリックイベントを通知
        setOnNavigationItemSelectedListener(new BottomBarHolder(this));
    }

    public void setCurrentItem(Tab item) {
        // Selecting the tab that is already current changes nothing, not even the MENU/CLOSE
        // toggle.
        if (currentItem.equals(item)) {
            return;
        }

        // The visuals are updated before the new tab is recorded; updateMenuState does not read
        // currentItem.
        updateMenuState(item);
        currentItem = item;
    }

    /**
     * タブ選択
     *
     * @param holderLayout     バー
     * @param item_id          選択されたタブ
     * @param isPreviewOpening trueの場合はリスナーに通知しない
     */
    public static void updateSelection(CustomBottomNavigationViewBar holderLayout, CustomBottomNavigationViewBar.Tab item_id, boolean isPreviewOpening) {
        // Worked example: current MENU and TICKET selected gives true; TICKET selected again is
        // turned to true by the next check; MENU selected again stays false, so the fragment only
        // gets onTabSelected(true).
        boolean needMenuChange = !holderLayout.currentItem.equals(item_id);

        if (!needMenuChange) {
            needMenuChange = item_id.equals(Tab.TICKET) || item_id.equals(Tab.MY_PAGE);       // マイページとチケットは同じタブでも必ずメニューを変更する
        }

        // Recorded even while a preview is opening, so a later selection is compared against this
        // tab.
        holderLayout.currentItem = item_id;

        if (!isPreviewOpening) {
            if (holderLayout.tabSelectedListener != null) {
                // The listener must be a MainTabSelectedListener; any other implementation fails
                // this cast.
                MainActivity activity = ((MainTabSelectedListener) holderLayout.tabSelectedListener).activity;
                // While the activity's menu is still INVALID, no fragment is notified and the bar
                // is not redrawn.
                if (ScreenNavigator.Tab.INVALID.equals(activity.currentMenu)) {
                    new StringBuilder("bottomNavigation OnTabSelectedListener, mCurrentID un initialize = ")
                            .append(activity.currentMenu).toString();
                } else if (needMenuChange) {
                    // The fragment of the tab being left is told false; the reselect branch below
                    // passes true instead.
                    BackStackFragment fragment = activity.getMainFragment(activity.currentMenu);
                    if (fragment != null) {
                        fragment.onTabSelected(false);
                    }
                    holderLayout.updateMenuState(item_id);
                    // subscribeOn trampoline subscribes on the calling thread, and observeOn
                    // queues delivery to the main thread, so TabChangeConsumer runs after this
                    // method returns.
                    Observable.just(item_id).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TabChangeConsumer(activity, item_id));
                } else {
                    BackStackFragment fragment = activity.getMainFragment(activity.currentMenu);
                    if (fragment != null) {
                        fragment.onTabSelected(true);
                    }
                }
            }

        }
    }

    /**
     * 更新
     *
     * @param item タブ
     */
    public final void updateMenuState(CustomBottomNavigationViewBar.Tab item) {
        Tab closeId = Tab.CLOSE;
        Tab homeId = Tab.HOME;
        Tab menuId = Tab.MENU;

        boolean nextMenuState = false;

        // Worked example starting from menuOpen = true: MENU shows the MENU face and sets menuOpen
        // to false; the next MENU, CLOSE or HOME call shows CLOSE and sets it to true; TICKET or
        // MY_PAGE always sets it to true, so the slot shows MENU on its next update.
        switch (item) {
            case MENU:
            case CLOSE:
            case HOME:
                //menuOpenのときはMenuを設定する
                if (menuOpen) {
                    item = menuId;
                    nextMenuState = false;
                } else {
                    //それ以外はCloseを設定する
                    item = closeId;
                    nextMenuState = true;
                }
                break;
            default:
                nextMenuState = true;
                break;
        }

        Menu menu = getMenu();

        // When no item matches, or before attachment when the id list is empty, getItemView
        // returns null for an index past the collected ids, and the update stops here.
        int resItemIndex = indexOfItem(item);
        View menuItemView = getItemView(resItemIndex);
        if (menuItemView == null) {
            return;
        }

        // Close/Menu ♬
        if (item == closeId || item == menuId) {
            // nop
        } else {
            // ホームに戻す ♬
            int resItemIndexHome = indexOfItem(homeId);
            // For TICKET or MY_PAGE, the shared slot is reset to the HOME icon and title,
            // replacing whichever of MENU or CLOSE it showed.
            MenuItem homeItem = menu.getItem(resItemIndexHome);
            homeItem.setIcon(getItemIcon(homeId));

            String title = getItemTitle(homeId);
            homeItem.setTitle(title);
            int visibility = title == null ? View.GONE : View.VISIBLE;
            View homeItemView = getItemView(resItemIndexHome);
            setLabelVisibility(homeItemView, visibility);
        }

        // Every collected item is set to the unselected color before the chosen one is marked, so
        // at most one item stays highlighted.
        int listSize = navigationItemIds.size();
        for (int i = 0; i < listSize; i++) {
            int targetBarId = navigationItemIds.get(i);
            View clearView = findViewById(targetBarId);
            setItemSelected(clearView, false);

        }

        // 設定する
        MenuItem flagItem = menu.getItem(resItemIndex);
        // The slot's MenuItem gets the face's icon and title; a null title hides the label row
        // below.
        flagItem.setIcon(getItemIcon(item));
        String title = getItemTitle(item);
        flagItem.setTitle(title);
        //テキストがnullの場合は非表示とする
        int visibility = title == null ? View.GONE : View.VISIBLE;
        setLabelVisibility(menuItemView, visibility);

        // Menu以外の場合だけ選択状態にする ♬
        if (item != menuId) {
            // The MENU face leaves no item highlighted, since the loop above cleared them all.
            setItemSelected(menuItemView, true);
        }

        // Written last, so the switch above used the value from before this call.
        menuOpen = nextMenuState;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Cleared first so that reattaching does not append the same ids again.
        navigationItemIds.clear();

        //ルートViewからボトムバーのメニューViewを取得
        BottomNavigationMenuView navigationView = null;
        // Searches the whole window tree from the root view and takes the first menu view found.
        navigationView = findNavigationView(getRootView());

        if (navigationView != null) {
            for (int i = 0; i < navigationView.getChildCount(); i++) {
                //ボトムバー内のViewから各メニューバーのViewを取得
                View itemView = navigationView.getChildAt(i);
                if (itemView instanceof BottomNavigationItemView) {
                    BottomNavigationItemView tabItemView = (BottomNavigationItemView) itemView;

                    //ラベルを常に表示する
                    tabItemView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

                    // Letter spacing is in ems; both the small and the large label get it.
                    TextView smallText = tabItemView.findViewById(R.id.smallLabel);
                    smallText.setLetterSpacing(0.1f);

                    TextView largeText = tabItemView.findViewById(R.id.largeLabel);
                    largeText.setLetterSpacing(0.1f);

                    View iconView = tabItemView.findViewById(R.id.icon);
                    if (iconView != null) {
                        // Lets the icon take its drawable's own size; setLabelVisibility may
                        // change the height later.
                        iconView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        iconView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    navigationItemIds.add(tabItemView.getId());
                }
            }
        }
    }

    /**
     * Depth-first, pre-order search: the node itself is checked before its children, and the first
     * match in child order is returned. Returns null when the tree holds none.
     */
    public final BottomNavigationMenuView findNavigationView(View root) {
        if (root instanceof BottomNavigationMenuView) {
            return (BottomNavigationMenuView) root;
        }

        if (root instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root;
            for (int i = 0; i < parent.getChildCount(); i++) {
                final BottomNavigationMenuView foundItem = findNavigationView(parent.getChildAt(i));
                if (foundItem != null) {
                    return foundItem;
                }
            }
        }


        return null;
    }

    public final Drawable getItemIcon(CustomBottomNavigationViewBar.Tab menuId) {
        Drawable drawable = null;
        // A -1 resource means no icon and yields null, which clears the item's icon.
        if (menuId.iconRes != -1) {
            drawable = getContext().getDrawable(menuId.iconRes);
        }
        return drawable;
    }

    public final String getItemTitle(CustomBottomNavigationViewBar.Tab menuId) {
        String title = null;
        // A -1 resource yields a null title, and updateMenuState then hides the label.
        if (menuId.titleRes != -1) {
            title = getContext().getString(menuId.titleRes);

        }
        return title;
    }

    public final int indexOfItem(CustomBottomNavigationViewBar.Tab menuId) {
        Menu menu = getMenu();
        int index = 0;

        // When no item matches, the loop ends with index equal to menu.size().
        for (; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            if (item.getItemId() == menuId.itemId) {
                break;
            }
        }

        return index;
    }

    public final View getItemView(int index) {
        View itemView = null;

        // Indexes past the collected ids give null, and so does every index before
        // onAttachedToWindow has run.
        if (index < navigationItemIds.size()) {
            itemView = findViewById(navigationItemIds.get(index));
        }

        return itemView;
    }

    public final void setLabelVisibility(View itemView, int visibility) {
        View smallLabel = itemView.findViewById(R.id.smallLabel);
        View icon = itemView.findViewById(R.id.icon);
        // Expects the item layout to hold smallLabel inside a BaselineLayout plus an icon view;
        // the whole label row is shown or hidden together.
        BaselineLayout parent = (BaselineLayout) smallLabel.getParent();
        parent.setVisibility(visibility);

        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            if (visibility == View.VISIBLE) {
                // -3 means no height has been saved yet, so the icon keeps its current height.
                if (savedIconHeight != -3) {
                    layoutParams.height = savedIconHeight;
                }
            } else {
                // Saves the current icon height and then stretches the icon to fill the item while
                // the label is gone; a later VISIBLE call restores it.
                savedIconHeight = layoutParams.height;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            icon.setLayoutParams(layoutParams);
        }
        itemView.invalidate();
    }

    public int getNavigationItemIdListSize() {
        return navigationItemIds.size();
    }

    public final void setItemSelected(View itemView, boolean isSelect) {
        // Null views, such as ids not found in this bar, are ignored.
        if (itemView == null) {
            return;
        }

        int bgColor;
        if (isSelect) {
            bgColor = getResources().getColor(R.color.navigation_bar_select_color);
        } else {
            bgColor = getResources().getColor(R.color.navigation_bar_unselect_color);
        }
        itemView.setBackgroundColor(bgColor);
    }

    /**
     * Add a listener that will be notified of tab selection changes.
     *
     * @param listener the listener to add.
     */
    public void setOnTabSelectedListener(CustomBottomNavigationViewBar.TabSelectedListener listener) {
        tabSelectedListener = listener;
    }
}
