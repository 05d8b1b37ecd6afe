/*
 * Shows a two-column menu grid built from the menu model held in SignatureConfig.instance: a
 * header, main tiles, link entries and fixed entries such as the QR reader and settings. When the
 * fragment attaches without a model, or the config asks for an update, fetchMenu starts a
 * presenter that holds this fragment as its view. setItemSelected then stores the new model and
 * rebuilds the list if it was already built. Every item carries an id, and selectIndex routes
 * clicks by range: above 200 to the fixed features, 101 to 200 to link urls, and 1 to 100 to main
 * tiles that either switch a home tab or open a url. The header's notice state follows a stored
 * preference on resume and a push listener that is registered only between onResume and onPause.
 */
package app.menu.listener;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sxixm.sp.R;

import app.api.SignatureConfig;
import app.databinding.ViewRecyclerBaseBinding;
import app.databinding.ViewTextBaseBinding;
import app.ui.callback.ItemBinder;
import app.ui.callback.LoadingIndicator;
import app.ui.callback.RefreshControl;
import app.ui.callback.SelectableExpandable;
import app.ui.callback.Visible;
import app.viewmodel.MenuListViewModel;
import app.viewmodel.MenuOrderComparator;
import app.crypto.SecurePrefs;
import app.content.MenuListPresenter;
import app.ui.feed.HomeTabsFragment;
import app.ui.feed.NavigableFragment;
import app.ui.feed.Placeholder;
import app.ui.feed.SchemeFragment;
import app.ui.feed.UrlHandlingFragment;
import app.ui.feed.VideoListAdapter;

import app.util.StringBuilders;

import util.log.Logger;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class MenuListFragment extends UrlHandlingFragment implements SelectableExpandable, LoadingIndicator, Visible, RefreshControl {

    public static final String TAG = MenuListFragment.class.getSimpleName();
    /*Adapter*/
    private static final int MAIN_ITEM_COL = 2;
    private static final int LINK_ITEM_COL = 2;
    private static final int OTHER_ITEM_COL = 2;

    /**
     * Item id of the QR reader entry. Fixed entries use ids above 200, which selectIndex handles
     * before any list lookup.
     */
    private static final int QR_CODE_MODE = 201;
    /**
     * These ratios are passed as the last MenuListItem argument for the header, divider and
     * padding rows built below.
     */
    private static final float HEADER_HEIGHT_RATIO = 0.45f;
    private static final float DIVIDER_HEIGHT_RATIO = 0.0036f;
    private static final float PADDING_HEIGHT_RATIO = 0.2f;
    private static final float EACH_PADDING_HEIGHT_RATIO = 0.0666f;

    public ViewRecyclerBaseBinding binding;
    public ViewTextBaseBinding headerBinding;

    /**
     * Given to MenuAdapter in onCreateView; ItemClickListener calls selectIndex with the clicked
     * item's id. Ids of 0 and below, used by the header and padding rows, match no branch and do
     * nothing.
     */
    public ItemBinder itemClickListener = new ItemBinder() {
        @Override
        public void bindView(View view, int index) {

        }

        @Override
        public void selectIndex(int index) {
            // If index > 200, switch feature.
            if (200 < index) {
                // Every fixed feature screen opens with the same slide-from-bottom transition.
                NavigableFragment.ScreenTransition transition = NavigableFragment.ScreenTransition.SLIDE_BOTTOM;
                switch (index) {
                    case QR_CODE_MODE: { //Start the QR code fragment
                        Fragment fragment = null;
                        // Without camera permission this only asks for it; fragment stays null, so
                        // no scanner opens on this tap.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                            requestPermissions(new String[] { Manifest.permission.CAMERA }, 4);
                        else fragment = new QrScannerFragment();
                        if (fragment != null)
                            showFragment(fragment, transition, true);
                        break;
                    }
                    case 202: //Privacy policy
                        // Fixed pages open through handleUrl, the same way link entries do.
                        handleUrl("https://www.app.example/feature/privacy", null);
                        break;
                    case 203: //Help
                        handleUrl("https://www.app.example/faq", null);
                        break;
                    case 204: //Membership contract
                        handleUrl("https://www.app.example/feature/terms", null);
                        break;
                    case 205: //Law
                        handleUrl("https://www.app.example/feature/deals", null);
                        break;
                    case 206: //Setting view
                        SettingsFragment settings = new SettingsFragment();
                        settings.setArguments(new Bundle());
                        showFragment(settings, transition, true);
                        break;
                }
                // Returning here keeps ids above 200 out of the link and main lookups below.
                return ;
            }
            if (100 < index) {
                MenuListViewModel.MenuInfo menuInfo = null;
                // Only linkItems is searched, and every entry there is a MenuListItem. Padding
                // rows have id 0, so they never match an index above 100.
                for (int i = 0; i < linkItems.size(); i++) {
                    MenuListItem item = (MenuListItem) linkItems.get(i);
                    if (item.id == index) {
                        menuInfo = item.data;
                        break;
                    }
                }
                if(menuInfo != null) {
                    handleUrl(menuInfo.url, null);
                } else {
                    // An unmatched id is only logged and otherwise ignored.
                    Logger.log(StringBuilders.concat("MenuInfo is nothing itemid =", index));
                }
                return;
            }
            if (index > 0) {
                CustomBottomNavigationViewBar.Tab targetTab = CustomBottomNavigationViewBar.Tab.HOME;
                MenuListViewModel.MenuInfo menuInfo = null;
                // allItems holds every section, but in this range only main tiles can match:
                // header and padding ids are 0, link ids start at 101 and fixed ids at 201.
                for (int i = 0; i < allItems.size(); i++) {
                    MenuListItem item = (MenuListItem) allItems.get(i);
                    if (item.id == index) {
                        menuInfo = item.data;
                        break;
                    }
                }
                if(menuInfo != null) {
                    // A home tab menu switches to that tab. Any other menu opens its url.
                    if( menuInfo.homeFlag ) {
                        // Map the menu name to a home tab; -1 when there is none.
                        int tabId;
                        try {
                            // Spaces become underscores before the enum lookup, so a name "A B"
                            // must match a tab constant named A_B exactly. An unknown name throws
                            // IllegalArgumentException, and a null name is caught by the Throwable
                            // branch; both give -1.
                            HomeTabsFragment.Tab tab = HomeTabsFragment.Tab.valueOf(menuInfo.name.replaceAll(" ", "_"));
                            tabId = tab.position;
                        } catch (IllegalArgumentException e) {
                            Logger.log("Unknown name: " + menuInfo.name);
                            tabId = -1;
                        } catch (Throwable e) {
                            tabId = -1;
                        }
                        // A known tab is selected inside the home screen. Otherwise the home item
                        // of the bottom navigation is clicked as if the user had tapped it.
                        if( tabId != -1 ) {
                            ((MainActivity) getActivity()).clickMenuAndSelect( targetTab, tabId );
                        } else {
                            CustomBottomNavigationViewBar bar = ((MainActivity) getActivity()).binding.bottomNavigation;
                            View menu = bar.getItemView(bar.indexOfItem(targetTab));
                            // Nothing happens when the bar has no view for the home tab.
                            if (menu == null) return;
                            menu.callOnClick();
                        }
                    } else {
                        // A menu that is not a home tab opens its url.
                        handleUrl(menuInfo.url, null);
                    }
                } else {
                    Logger.log(StringBuilders.concat("MenuInfo is nothing itemid =", index));
                }
            }
        }
    };

    public RecyclerView.LayoutManager layoutManager = null;
    public VideoListAdapter listAdapter = null;
    /**
     * Set by setItemSelected; setRefreshEnabled(true) refetches the menu while it is set.
     */
    public boolean pendingReload = false;

    public MenuListPresenter presenter;
    public EMTGApplication app;
    public SecurePrefs prefs;

    /**
     * The header row spans both columns and stays the first item of allItems on every build.
     */
    public ArrayList<Placeholder> topItems = new ArrayList<Placeholder>() {{
        add(new MenuListItem(null, null, 0, MenuAdapter.MenuItemType.MENU_HEADER_LAYOUT, MAIN_ITEM_COL, HEADER_HEIGHT_RATIO));
    }};
    public ArrayList<Placeholder> mainItems = new ArrayList<Placeholder>();
    public ArrayList<Placeholder> linkItems = new ArrayList<Placeholder>();
    public ArrayList<Placeholder> otherItems = new ArrayList<Placeholder>();
    public ArrayList<Placeholder> allItems = new ArrayList<Placeholder>();
    /**
     * Source of link ids; buildMenuItems resets it to 100 before numbering links.
     */
    public int itemIdCounter = 100;
    /**
     * Builds only when allItems is empty, so a rebuild needs allItems cleared first, as
     * setItemSelected does. With no model in SignatureConfig, only the header and any section
     * lists left from an earlier build are added.
     */
    public final void buildMenuItems() {
        if (!allItems.isEmpty()) return;
        MenuListViewModel session = SignatureConfig.instance.menuListViewModel;
        if (session != null) {
            /* Make main data */
            mainItems.clear();
            List<MenuListViewModel.MenuInfo> menus;
            // A model without menus gives an empty main section.
            if (session.menuInfos == null) {
                menus = new ArrayList<>();
            } else {
                ArrayList<MenuListViewModel.MenuInfo> mainMenus = new ArrayList<>();
                for (MenuListViewModel.MenuInfo info : session.menuInfos) {
                    // Main tiles need both flags; the copies are sorted by MenuOrderComparator
                    // before layout.
                    if (info.thumbnailFlag && info.menuFlag) {
                        mainMenus.add(session.copy(info));
                    }
                }
                Collections.sort(mainMenus, new MenuOrderComparator(session));
                menus = mainMenus;
            }
            for (int i = 0; i < menus.size(); i++) {
                MenuListViewModel.MenuInfo info = menus.get(i);
                // Tiles alternate left and right by index (0 left, 1 right, 2 left), so two fill
                // each row.
                MenuAdapter.MenuItemType type = i % MAIN_ITEM_COL == 0
                        ? MenuAdapter.MenuItemType.MENU_MAIN_ITEM_LEFT
                        : MenuAdapter.MenuItemType.MENU_MAIN_ITEM_RIGHT;
                int id = StringBuilders.nextId(mainItems, 0, 1);
                mainItems.add(new MenuListItem(info, null, id, type, 1, 0.8333f));
            }

            /*Make link data*/
            MenuListViewModel linkSession = SignatureConfig.instance.menuListViewModel;
            // Reset so that a rebuild numbers links from 101 again.
            itemIdCounter = 100;
            linkItems.clear();
            // A padding row spanning both columns opens the link section.
            linkItems.add(new MenuListItem(null, null, 0, MenuAdapter.MenuItemType.MENU_PADDING_LAYOUT, LINK_ITEM_COL, 0.1666f));
            ArrayList<MenuListViewModel.MenuInfo> dataItems = new ArrayList<>();
            if (linkSession.menuInfos != null) {
                for (MenuListViewModel.MenuInfo info : linkSession.menuInfos) {
                    // The link section takes menus that are neither home tabs nor main tiles.
                    if (!info.homeFlag && !info.thumbnailFlag) {
                        dataItems.add(linkSession.copy(info));
                    }
                }
            }
            int i = 1;
            for (MenuListViewModel.MenuInfo info : dataItems) {
                // i starts at 1, so the first link sits on the left and the second on the right.
                boolean isRightAlign = i % LINK_ITEM_COL == 0;

                // Links get ids 101, 102, 103 and so on, below the fixed entries from 201.
                itemIdCounter++;
                // A padding row goes before links 3, 5, 7 and so on, each the first of a new row:
                // links 1 and 2 form row one, then padding, then links 3 and 4.
                if ((i - 3) >= 0 && (i - 3) % 2 == 0) {
                    linkItems.add(new MenuListItem(null, null, 0, MenuAdapter.MenuItemType.MENU_PADDING_LAYOUT, LINK_ITEM_COL, EACH_PADDING_HEIGHT_RATIO));
                }
                linkItems.add(new MenuListItem(
                        info, new MenuListItem.MenuLabel(info.name), itemIdCounter,
                        isRightAlign ? MenuAdapter.MenuItemType.MENU_LINK_ITEM_RIGHT : MenuAdapter.MenuItemType.MENU_LINK_ITEM_LEFT, 1, 0.1111f));
                i++;
            }

            /*Make other data*/
            otherItems.clear();
            ArrayList<Placeholder> others = new ArrayList<>();
            // The fixed section is padding, a divider and padding, then left and right label pairs
            // separated by padding, closed by a taller padding row.
            others.add(new MenuListItem(null, null, 0, MenuAdapter.MenuItemType.MENU_PADDING_LAYOUT, OTHER_ITEM_COL, PADDING_HEIGHT_RATIO));
            others.add(new MenuListItem(null, null, 0, MenuAdapter.MenuItemType.MENU_DIVIDER_LAYOUT, 2, DIVIDER_HEIGHT_RATIO)); //Divider
            others.add(new MenuListItem(null, null, 0, MenuAdapter.MenuItemType.MENU_PADDING_LAYOUT, OTHER_ITEM_COL, PADDING_HEIGHT_RATIO));

            // These ids must stay equal to the case labels in selectIndex, which is how each entry
            // finds its action.
            others.add(new MenuListItem(null, new MenuListItem.MenuLabel(getString(R.string.emtg_menu_list_other_item_barcode_reader_title)), QR_CODE_MODE, MenuAdapter.MenuItemType.MENU_OTHER_ITEM_LEFT, 1, 0.1111f)); //QR Reader
            others.add(new MenuListItem(null, new MenuListItem.MenuLabel(getString(R.string.emtg_menu_list_other_item_settings_title)), 206, MenuAdapter.MenuItemType.MENU_OTHER_ITEM_RIGHT, 1, 0.1111f));

            others.add(new MenuListItem(null, null, 0, MenuAdapter.MenuItemType.MENU_PADDING_LAYOUT, OTHER_ITEM_COL, EACH_PADDING_HEIGHT_RATIO));
            others.add(new MenuListItem(null, new MenuListItem.MenuLabel(getString(R.string.emtg_menu_list_other_item_privacy_policy_title)), 202, MenuAdapter.MenuItemType.MENU_OTHER_ITEM_LEFT, 1, 0.1111f));
            others.add(new MenuListItem(null, new MenuListItem.MenuLabel(getString(R.string.emtg_menu_list_other_item_membership_contract_title)), 204, MenuAdapter.MenuItemType.MENU_OTHER_ITEM_RIGHT, 1, 0.1111f));
            others.add(new MenuListItem(null, null, 0, MenuAdapter.MenuItemType.MENU_PADDING_LAYOUT, OTHER_ITEM_COL, EACH_PADDING_HEIGHT_RATIO));
            others.add(new MenuListItem(null, new MenuListItem.MenuLabel(getString(R.string.emtg_menu_list_other_item_help_title)), 203, MenuAdapter.MenuItemType.MENU_OTHER_ITEM_LEFT, 1, 0.1111f));
            others.add(new MenuListItem(null, new MenuListItem.MenuLabel(getString(R.string.emtg_menu_list_other_item_specified_commercial_transaction_law_title)), 205, MenuAdapter.MenuItemType.MENU_OTHER_ITEM_RIGHT, 1, 0.1111f));

            others.add(new MenuListItem(null, null, 0, MenuAdapter.MenuItemType.MENU_PADDING_LAYOUT, OTHER_ITEM_COL, 0.4183f));
            otherItems.addAll(others);
        }

        if (!allItems.isEmpty()) { //Avoid extra items.
            allItems.clear();
        }
        // This order is the display order.
        allItems.addAll(topItems);
        allItems.addAll(mainItems);
        allItems.addAll(linkItems);
        allItems.addAll(otherItems);
    }

    public final void fetchMenu() {
        // A fresh presenter is made on each call from the application's cache manager, so
        // getActivity must be non-null here.
        MenuListPresenter menuPresenter = new MenuListPresenter(((EMTGApplication) getActivity().getApplication()).getCacheManager());
        presenter = menuPresenter;
        // The view is set before the fetch, so the presenter holds this fragment while fetching;
        // onDetach clears it.
        menuPresenter.view = MenuListFragment.this;
        /*Fetch menu data*/
        menuPresenter.fetchMenuList();
    }

    @Override
    public void setItemSelected(MenuListViewModel session, boolean selected) {
        // true only marks a reload as pending; false installs session as the shared model and
        // clears the config's update flag.
        pendingReload = selected;
        if (!selected) {
            SignatureConfig config = SignatureConfig.instance;
            config.menuListViewModel = session;
            config.needUpdate = selected;
            // Rebuilds only when the list was already built; otherwise onCreateView builds from
            // the new model later. The clear is required because buildMenuItems returns early on a
            // non-empty list.
            if (!allItems.isEmpty()) {
                allItems.clear();
                buildMenuItems();
                listAdapter.setItems(allItems);
            }
        }
    }

    //region Life cycle

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        SignatureConfig config = SignatureConfig.instance;
        // Fetches when no model has been loaded yet or the config flags it for an update.
        if (config.menuListViewModel == null || config.needUpdate) {
            fetchMenu();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String message = "onCreateView, savedInstanceState=" + savedInstanceState;
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_recycler_menu_list,
                container,
                false
        );
        // Items are built before the adapter is created, so the adapter starts with the full list.
        buildMenuItems();
        RecyclerView recyclerView = binding.recyclerView;
        // The grid and the adapter both use 2 columns, matching the two-per-row items built above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager = gridLayoutManager;
        gridLayoutManager.setSpanSizeLookup(new MenuSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        // Set the adapter
        VideoListAdapter adapter = new MenuAdapter(getContext().getApplicationContext(), inflater);
        listAdapter = adapter;
        adapter.spanCount = 2;
        // Clicks reach selectIndex through this listener.
        adapter.listener = itemClickListener;
        adapter.setItems(allItems);
        binding.recyclerView.setAdapter(listAdapter);
        binding.headerView.findViewById(R.id.logo).setOnClickListener(new HomeClickListener(this));
        ViewGroup viewGroup = (ViewGroup) binding.headerView.findViewById(R.id.menu_header_item_base_layout);
        if (viewGroup != null) {
            // headerBinding is created only when the header base layout exists.
            headerBinding = DataBindingUtil.inflate(inflater, R.layout.menu_header_item_view, viewGroup, true);
            headerBinding.titleView.setText("NOTICE");
            headerBinding.getRoot().setOnClickListener(new NoticeClickListener(this));
        }
        return binding.getRoot();
    }
    //endregion

    //region Life cycle
    @Override
    public void onDetach() {
        super.onDetach();

        MenuListPresenter menuPresenter = presenter;
        // The presenter stops holding this fragment once it is detached.
        if (menuPresenter != null) menuPresenter.view = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Registered on the application in onResume and removed in onPause, so push changes update the
     * header only while the fragment is resumed.
     */
    public EMTGApplication.PushListener appListener = new EMTGApplication.PushListener() {
        @Override
        public void sendMenuChangedEvent(boolean hasUnread) {
            setPushNotificationState(hasUnread);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // app and prefs are set here, before onResume and onPause use them.
        app = (EMTGApplication) getActivity().getApplication();
        prefs = new SecurePrefs(getContext().getApplicationContext());
    }

    @Override
    public void handleScheme(SchemeFragment.SchemeType type, String scheme, String url) {
        //Do nothing
    }

    public void setPushNotificationState(boolean pushState) {
        // The header view's selected state mirrors the push flag.
        headerBinding.view.setSelected(pushState);
    }

    @Override
    public void onPause() {
        super.onPause();
        app.pushListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored flag, false when absent, sets the state first; the listener registered next
        // keeps it current.
        setPushNotificationState(prefs.prefs.getBoolean("push_notification_incoming", false));
        app.pushListener = appListener;
    }
    //endregion

    //region Interface implementations

    @Override
    public void setLoading(boolean active) {
    }

    @Override
    public boolean isShown() {
        // Always reports the fragment as not shown.
        return false;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Refetches only when enabling while a reload is pending from setItemSelected with true.
        if (enabled && pendingReload) fetchMenu();
    }

    @Override
    public void setExpanded(boolean expanded) {
    }
    //endregion
}
