/*
 * Shows a wrap-around pager of content pages picked from the menu list, with a header that shows
 * the current, previous and next tab labels. loadTabs turns the menu items flagged for the home
 * screen into an ordered list of Tab constants. onCreateView then builds one page per entry, or
 * finds saved pages by tag, sets up the pager, and calls refreshPage, which writes the header
 * labels, the members-only highlight and the visibility of each page. The page-change listener
 * animates the header while the user drags and calls refreshPage when a page is selected.
 * fragments, tabs and currentPosition are shared by all of these and are read by matching index,
 * so the two lists must stay the same length and order.
 */
package app.ui.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.api.SignatureConfig;
import app.databinding.HomePagerBaseBinding;
import app.ui.callback.LoadingIndicator;
import app.ui.callback.RefreshControl;
import app.ui.callback.VisibilityState;
import app.ui.content.BlogFragment;
import app.ui.content.HomeFragment;
import app.ui.content.MediaFragment;
import app.ui.content.MovieListFragment;
import app.ui.content.NewsFragment;
import app.ui.content.PhotoListFragment;
import app.ui.content.RadioFragment;
import app.ui.content.ShowsFragment;
import app.viewmodel.HomeOrderComparator;
import app.viewmodel.MenuListViewModel;
import util.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the loading indicator and refresh control for its pages: setLoading and onLoadStart do
 * nothing, while refresh, initialization and connectivity calls go to the current page's
 * BaseListFragment child.
 */
public class HomeTabsFragment
        extends UrlHandlingFragment
        implements LoadingIndicator, RefreshControl {

    public static final String TAG = HomeTabsFragment.class.getSimpleName();

    public HomePagerBaseBinding binding;
    /**
     * Pages in pager order; each is cast to ContainerFragment wherever it is read, and index i is
     * passed to getTabLabel and getTab, so it must line up with tabs.
     */
    public ArrayList<Fragment> fragments  = new ArrayList<>();
    /**
     * Index last shown by refreshPage, which is its only writer; it is saved under
     * current_position.
     */
    public int                 currentPosition = 0;
    /**
     * One-shot header animation listener; it removes itself and sets this field back to null after
     * its first layout pass.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    /**
     * Registered in onResume and unregistered in onPause; the two calls must stay paired, because
     * Android throws IllegalArgumentException when a receiver that is not registered is
     * unregistered.
     */
    public ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    /**
     * Copy of SignatureConfig.instance.needUpdate taken by loadTabs; setRefreshEnabled compares
     * the live value against it to decide whether to rebuild the tabs.
     */
    public boolean configFlag = false;

    /**
     * One entry per page, built in onCreateView; refreshPage moves an entry from
     * VISIBLE_FIRST_ANIME to VISIBLE_NO_ANIME the first time that page is shown.
     */
    public VisibilityState[] visibilityStates = null;

    public HomeTabsFragment() {
    }

    /**
     * The enum order and position fields do not set tab order; loadTabs builds the order in the
     * tabs list. label and membersOnly are written by loadTabs, so every user of a constant sees
     * the last values written.
     */
    public enum Tab {
        HOME(0, HomeFragment.class, ""),
        NEWS(1, NewsFragment.class, ""),
        MEDIA(2, MediaFragment.class, ""),
        SHOWS(3, ShowsFragment.class, ""),
        VIDEOS(4, MovieListFragment.class, ""),
        BLOG(5, BlogFragment.class, ""),
        PHOTO(6, PhotoListFragment.class, ""),
        RADIO(7, RadioFragment.class, ""),
        /**
         * getTab returns this constant for an index at or past the end of tabs, so callers can
         * read membersOnly without a bounds check.
         */
        INVALID(-1, null, "");

        public String label;
        public int position;
        public Class fragmentClass;
        public boolean membersOnly;

        Tab(int position, Class fragmentClass, String label) {
            this.position = position;
            this.fragmentClass = fragmentClass;
            this.label = label;
            this.membersOnly = false;
        }
    }

    /**
     * Rebuilt by every loadTabs call; its order is that of the sorted menu items, and it may hold
     * the same constant more than once.
     */
    public ArrayList<Tab> tabs = new ArrayList<>();

    /**
     * Returns null when the list is empty, currentPosition is past its end, or the container's
     * child is not a BaseListFragment. Every entry must be a ContainerFragment.
     */
    public final BaseListFragment getCurrentFragment() {
        if (fragments!=null && !fragments.isEmpty() && fragments.size() > currentPosition) {
            ContainerFragment containerFragment = (ContainerFragment) fragments.get(currentPosition);
            if (containerFragment.child != null
                    && containerFragment.child instanceof BaseListFragment)
            {
                return (BaseListFragment) (containerFragment.child);
            }
        }
        return null;
    }

    @Override
    public void setLoading(final boolean visible) {}

    @Override
    public void setRefreshing(final boolean visible) {
        // Refresh state is shown through the current page's own loading indicator.
        BaseListFragment currFrag = getCurrentFragment();
        if (currFrag != null) {
            currFrag.setLoading(visible);
        }
    }

    @Override
    public void setRefreshEnabled(final boolean visible) {
        BaseListFragment currFrag = getCurrentFragment();
        if (currFrag != null) {
            // Rebuilds tabs only when the page is being shown and the menu flag changed since the
            // last loadTabs. The view is then made again, so the pages follow the new tabs.
            if (visible && configFlag != SignatureConfig.instance.needUpdate) {
                loadTabs();
                // commitNow runs onDestroyView and onCreateView before returning, so fragments and
                // visibilityStates already match the new tabs when refreshPage reads them on the
                // next line.
                getFragmentManager().beginTransaction().detach(this).attach(this).commitNowAllowingStateLoss();
                // refreshPage clamps currentPosition to the last page if the new list is shorter.
                refreshPage(currentPosition);
            }

            // Passed on whether or not the tabs were rebuilt.
            currFrag.setAdapterVisible(visible);
        }
    }

    @Override
    public void onLoadStart() {}

    @Override
    public void handleScheme(final SchemeFragment.SchemeType type, final String id, final String jsonData) {}

    /**
     * Throws IndexOutOfBoundsException for a bad index; refreshPage calls it with fragment
     * indexes, so tabs must be at least as long as fragments.
     */
    public final String getTabLabel(int pos) {
        return tabs.get(pos).label;
    }

    /**
     * Only indexes past the end are mapped to INVALID; a negative index still throws. For example,
     * with 3 tabs, getTab(3) returns INVALID.
     */
    public final Tab getTab(int pos) {
        Tab result = Tab.INVALID;
        if (pos < tabs.size()) {
            result = tabs.get(pos);
        }
        return result;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Loading the tabs here makes them ready before onCreateView sizes the pages and the
        // indicator from them.
        loadTabs();
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState)
    {
        // Stays 0 when HOME is not among the tabs.
        int restoredPosition = 0;

        if (savedInstanceState == null) {
            // First time creation.
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i) == Tab.HOME) {
                    restoredPosition = i;
                    break;
                }
            }
        } else {
            // getInt returns 0 when the key is absent.
            restoredPosition = savedInstanceState.getInt("current_position");
        }

        binding = HomePagerBaseBinding.inflate(inflater, container, false);
        if (savedInstanceState != null) {
            // The list is a field that survives view recreation on the same instance, so old
            // entries must go before it is refilled.
            fragments.clear();
            ArrayList<String> tagList = savedInstanceState.getStringArrayList("fragment_tags");

            // onSaveInstanceState writes fragment_tags only when pages existed, so this branch
            // covers a state saved with no pages.
            if (tagList == null || tagList.isEmpty()) {
                for (int i = 0; i < tabs.size(); i++) {
                    fragments.add(ContainerFragment.newWithTitle(tabs.get(i).fragmentClass, tabs.get(i).label));
                }
            }
            else {
                // The page count here follows the saved tag list, and the fallback reads
                // tabs.get(i), so it expects tabs to be at least that long.
                for (int i = 0; i < tagList.size(); i++) {
                    String tag = tagList.get(i);
                    boolean isDelayed = true;

                    if (!TextUtils.isEmpty(tag)) {
                        // Looked up in the activity's manager, because the pager adapter adds its
                        // pages there.
                        Fragment frag = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
                        if (frag != null) {
                            isDelayed = false;
                            fragments.add((ContainerFragment) frag);
                        }
                    }
                    if (isDelayed) {
                        // The saved fragment is not restored, so it is better to create a new one...
                        fragments.add(ContainerFragment.newWithTitle(tabs.get(i).fragmentClass, tabs.get(i).label));
                    }
                }
            }
        } else {
            fragments.clear();
            for (int i = 0; i < tabs.size(); i++) {
                fragments.add(ContainerFragment.newWithTitle(tabs.get(i).fragmentClass, tabs.get(i).label));
            }
        }

        // Sized from fragments, so refreshPage can index it by page.
        visibilityStates = new VisibilityState[fragments.size()];
        for (int i = 0; i < visibilityStates.length; i++) {
            if (i == restoredPosition) {
                visibilityStates[i] = VisibilityState.VISIBLE_NO_ANIME;
            }
            else {
                visibilityStates[i] = VisibilityState.VISIBLE_FIRST_ANIME;
            }
        }

        // Runs before the adapter is set; it needs only the inflated header, and it clamps
        // restoredPosition and stores it in currentPosition.
        refreshPage(restoredPosition);

        // Puts the side labels back at rest: only the main left and right labels show.
        resetTabAlphas();

        // FragmentPagerAdapter tags the pages it adds with names built from the pager id and item
        // id; these are the tags that onSaveInstanceState stores.
        final TabPagerAdapter tabPagerAdapter =
                new TabPagerAdapter(getActivity().getSupportFragmentManager());

        // Sized from tabs and not from fragments; the two counts match only when the lists line
        // up.
        binding.homeHeader.indicatorView.setIndicatorSize(tabs.size());
        binding.pager.setAdapter(tabPagerAdapter);
        binding.pager.addOnPageChangeListener(pageChangeListener);
        binding.homeHeader.indicatorView.setSelectedIndex(restoredPosition);
        binding.homeHeader.leftItemLayout.setOnClickListener(new PrevPageClickListener(this));
        binding.homeHeader.rightItemLayout.setOnClickListener(new NextPageClickListener(this));
        binding.homeHeader.centerItem.setOnClickListener(new FragmentClickListener(this));

        // On the first layout the header is moved up by its own height and slides back to 0 over
        // 750 ms. For example, a header 120 px tall starts at -120.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.homeHeader.baseLayout.setTranslationY(-1 * binding.homeHeader.baseLayout.getHeight());

                binding.homeHeader.baseLayout.animate().translationY(0)
                                              .setDuration(750)
                                              .start();

                binding.homeHeader.baseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
        };

        binding.homeHeader.baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The header already shows the labels for this index from the refreshPage call above.
        binding.pager.setCurrentItem(restoredPosition);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pages sit in the activity's manager, where a new pager would find them again by tag:
        // they go with this view, and onCreateView makes new ones.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        for (Fragment page : fragments) {
            // Only pages still added can be removed. commitAllowingStateLoss lets this run even
            // after the state has been saved.
            if (page.isAdded()) transaction.remove(page);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        getActivity().unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        // Each connectivity broadcast makes the current page rerun onInitialized.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        getActivity().registerReceiver(
                connectivityReceiver,
                intentFilter);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Store the tags of the fragments, so they can be restored when the view is recreated.
        if (fragments != null && !fragments.isEmpty()) {
            // The tags are listed in tab order. The loop runs to tabs.size() while reading
            // fragments.get(i), so fragments must be at least as long as tabs.
            final ArrayList<String> tagList = new ArrayList<>();

            for (int i = 0; i < tabs.size(); i++) {
                String fragName = tabs.get(i).fragmentClass.toString();
                ContainerFragment fragment = (ContainerFragment) fragments.get(i);
                tagList.add(fragment.getTag());
                // Each tag is also stored under the class's toString key, for example "class
                // app.ui.content.NewsFragment"; two tabs with the same class overwrite each other,
                // and onCreateView reads only fragment_tags.
                outState.putSerializable(fragName, fragment.getTag());
            }

            if (!tagList.isEmpty()) {
                outState.putStringArrayList("fragment_tags", tagList);
            }
        }

        // Written even when there are no pages, so onCreateView always finds a saved index.
        outState.putInt("current_position", currentPosition);
    }

    public final void loadTabs() {
        // The enum constants keep the label and membersOnly from earlier loads, including
        // constants that are absent this time.
        tabs.clear();

        MenuListViewModel menuListViewModel = SignatureConfig.instance.menuListViewModel;
        List<MenuListViewModel.MenuInfo> menuItems;
        // A null menu list gives no tabs, and so a pager with no pages.
        if (menuListViewModel.menuInfos == null) {
            menuItems = new ArrayList<>();
        } else {
            ArrayList<MenuListViewModel.MenuInfo> activeItems = new ArrayList<>();
            for (MenuListViewModel.MenuInfo menuInfo : menuListViewModel.menuInfos) {
                if (menuInfo.homeFlag) {
                    activeItems.add(menuListViewModel.copy(menuInfo));
                }
            }
            // Only the filtered list is sorted; menuInfos keeps its own order.
            Collections.sort(activeItems, new HomeOrderComparator(menuListViewModel));
            menuItems = activeItems;
        }

        // Taken on every call, so a later setRefreshEnabled rebuilds only after the flag changes
        // again.
        configFlag = SignatureConfig.instance.needUpdate;

        for (int i = 0; i < menuItems.size(); i++) {
            Tab currentTab = null;
            String tabName = "";
            boolean membersOnly = false;

            try {
                tabName = menuItems.get(i).name;
                membersOnly = menuItems.get(i).membersOnly;
                // valueOf needs an exact, case-sensitive constant name once spaces become
                // underscores; any other name throws, is logged and is skipped.
                currentTab = Tab.valueOf(tabName.replaceAll(" ", "_"));
            }
            catch (IllegalArgumentException e) {
                Logger.log("Unknown name: " + tabName);
            }

            if (currentTab != null) {
                // Written on the shared enum constant, so every holder of this constant sees the
                // new label.
                currentTab.label = tabName;
                currentTab.membersOnly = membersOnly;
                // A repeated name adds the same constant twice, and the later item's label and
                // membersOnly win.
                tabs.add(currentTab);
            }
        }
    }

    /**
     * Wraps once below zero. For example, current 0 with count 5 gives -1 + 5 = 4, and with count
     * 1 it gives 0.
     */
    public final int prevIndex(int current, int adapterCount) {
        int idx = current - 1;
        if (idx < 0) {
            idx = idx + adapterCount;
        }
        return idx;
    }

    /**
     * Wraps once at the count. For example, current 4 with count 5 gives 0, and with count 1 it
     * gives 0.
     */
    public final int nextIndex(int current, int adapterCount) {
        int idx = current + 1;
        if (adapterCount <= idx) {
            idx = idx - adapterCount;
        }
        return idx;
    }

    /**
     * The resting state after a drag or a selection: the stacked center copies are hidden, and
     * each side shows only its main label.
     */
    public final void resetTabAlphas() {
        binding.homeHeader.centerTextPrev.setAlpha(0f);
        binding.homeHeader.centerTextNext.setAlpha(0f);

        binding.homeHeader.leftText.setAlpha(1f);
        binding.homeHeader.leftTextPrev.setAlpha(0f);
        binding.homeHeader.leftTextNext.setAlpha(0f);
        binding.homeHeader.rightText.setAlpha(1f);
        binding.homeHeader.rightTextPrev.setAlpha(0f);
        binding.homeHeader.rightTextNext.setAlpha(0f);
    }

    public final void selectTab(int position) {
        // The change goes through the pager, so the header follows through the page-change
        // listener and not through a direct refreshPage call.
        if (tabs == null || tabs.isEmpty() || position < 0 || position >= tabs.size()) {
            return;
        }
        binding.pager.setCurrentItem(position);
    }

    /**
     * Reads fragments live, so its count is always the list's current size.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public final void refreshPage(int position) {
        // Set the title of fragment.
        if (binding.homeHeader == null) {
            // Guards against calls made before a header exists.
            return;
        }

        int adapterCount = fragments.size();
        if (adapterCount <= 0) {
            // No parameter to be set. 
            return;
        }

        // Only the high end is clamped. For example, with 3 pages, position 5 becomes 2.
        if (adapterCount <= position) {
            position = adapterCount - 1;
        }

        // Invalidate the current view.
        final Fragment currentFragment = fragments.get(position);
        if (currentFragment.getView() != null) {
            currentFragment.getView().invalidate();
        }

        // The current index, one step back, one step forward, two steps back and two steps
        // forward, all wrapping. With 5 pages and position 0 this gives {0, 4, 1, 3, 2}; with 2
        // pages it gives {0, 1, 1, 0, 0}.
        final int[] idxArray = { position,
                                 prevIndex(position, adapterCount),
                                 nextIndex(position, adapterCount),
                                 prevIndex(prevIndex(position, adapterCount), adapterCount),
                                 nextIndex(nextIndex(position, adapterCount), adapterCount) };

        final String[] labelList = { getTabLabel(idxArray[0]),
                                     getTabLabel(idxArray[1]),
                                     getTabLabel(idxArray[2]),
                                     getTabLabel(idxArray[3]),
                                     getTabLabel(idxArray[4]) };

        // The center label has copies of the previous and next labels that onPageScrolled slides
        // in from above and below.
        binding.homeHeader.centerText.setText(labelList[0]);
        binding.homeHeader.centerTextPrev.setText(labelList[1]);
        binding.homeHeader.centerTextNext.setText(labelList[2]);

        // leftTextPrev holds the label two steps back, which becomes the left label after a
        // backward move.
        binding.homeHeader.leftText.setText(labelList[1]);
        binding.homeHeader.leftTextPrev.setText(labelList[3]);

        // After a forward move the left slot shows the current label, so leftTextNext holds it for
        // the cross-fade. rightText holds the next label.
        binding.homeHeader.leftTextNext.setText(labelList[0]);
        binding.homeHeader.rightText.setText(labelList[2]);

        // rightTextPrev holds the current label, which becomes the right label after a backward
        // move; rightTextNext holds the label two steps forward.
        binding.homeHeader.rightTextPrev.setText(labelList[0]);
        binding.homeHeader.rightTextNext.setText(labelList[4]);

        // The highlight shows only when the current tab's menu item is for members only.
        binding.homeHeader.memberOnlyBackground.setAlpha(getTab(position).membersOnly ? 1f : 0f);

        // Set after clamping, so the saved and reused index is always a valid page.
        currentPosition = position;

        final VisibilityState VISIBLE_FIRST_ANIME = VisibilityState.VISIBLE_FIRST_ANIME;
        final VisibilityState VISIBLE_NO_ANIME = VisibilityState.VISIBLE_NO_ANIME;

        // Pages whose child is not a BaseListFragment are skipped. The current page's child is
        // kept aside and shown after the loop, so every other page is hidden first.
        if (fragments != null && !fragments.isEmpty()) {
            BaseListFragment visibleFragment = null;
            for (int i = 0; i < fragments.size(); i++) {
                ContainerFragment containerFragment = (ContainerFragment) fragments.get(i);
                if (containerFragment.child != null
                        && containerFragment.child instanceof BaseListFragment)
                {
                    final int idx = i;
                    final boolean visible = idx == position;
                    final BaseListFragment mlf = (BaseListFragment) (containerFragment.child);

                    if (visible) {
                        visibleFragment = mlf;
                        continue;
                    }
                    else {
                        mlf.setPageVisible(visible);
                        if (visible) {
                            final VisibilityState pageVisibility = visibilityStates[i];
                            if (pageVisibility == VISIBLE_FIRST_ANIME) {
                                visibilityStates[i] = VISIBLE_NO_ANIME;
                            }

                            final VideoListAdapter vla = mlf.adapter;
                            if (vla.playState != VISIBLE_NO_ANIME) {
                                vla.notifyDataSetChanged();
                            }

                            vla.playState = pageVisibility;
                        }
                    }
                }
            }

            // visibilityStates is set to VISIBLE_NO_ANIME, but the adapter gets the earlier value.
            // On the first showing, FIRST_ANIME goes to the adapter with a notify. On the second,
            // NO_ANIME goes to it, and since the adapter still holds FIRST it is notified again.
            // From the third showing on, there is no notify.
            if (visibleFragment != null) {
                visibleFragment.setPageVisible(true);
                final VisibilityState pageVisibility = visibilityStates[position];
                if (pageVisibility == VISIBLE_FIRST_ANIME) {
                    visibilityStates[position] = VISIBLE_NO_ANIME;
                }
                final VideoListAdapter vla = visibleFragment.adapter;
                if (vla.playState != VISIBLE_NO_ANIME) {
                    vla.notifyDataSetChanged();
                }
                vla.playState = pageVisibility;
            }
        }
    }

    public ViewPager.OnPageChangeListener pageChangeListener= new ViewPager.OnPageChangeListener() {

        // True from SCROLL_STATE_DRAGGING until SCROLL_STATE_IDLE, so settling after release still
        // animates, while scrolls started by code, which never enter DRAGGING, leave the header
        // still.
        private boolean dragging = false;

        // Slides the titles and cross-fades the side labels while the user drags the pager.
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            if (!dragging) {
                return;
            }

            final int height = binding.homeHeader.centerText.getMeasuredHeight();

            final float leftY;

            final float currentAlpha;
            final float peripheralAlpha;

            final boolean forward;
            final int otherIdx;

            // A position equal to currentPosition means a move toward the next page. With height
            // 40 and offset 0.25, centerText goes to Y -10, the main side labels to alpha 0.75 and
            // the next copies to 0.25. Otherwise the pager reports the page to the left, and
            // offset 0.75 gives Y 10, alpha 0.75 and 0.25.
            if (currentPosition == position) {
                leftY = (height * positionOffset) * -1;

                currentAlpha = 1f - positionOffset;
                peripheralAlpha = positionOffset;

                forward = true;
                // Wraps against tabs.size() in the same way as nextIndex.
                if (currentPosition + 1 <= tabs.size() - 1) {
                    otherIdx = currentPosition + 1;
                } else {
                    otherIdx = 0;
                }
            } else {
                peripheralAlpha = 1f - positionOffset;
                leftY = height * peripheralAlpha;

                currentAlpha = positionOffset;

                forward = false;
                if (currentPosition - 1 < 0) {
                    otherIdx = tabs.size() - 1;
                } else {
                    otherIdx = currentPosition - 1;
                }
            }

            // The previous and next copies move with the center label, one height above and below
            // it, so the incoming label slides into place.
            binding.homeHeader.centerText.setY(leftY);
            binding.homeHeader.centerTextPrev.setY(leftY - height);
            binding.homeHeader.centerTextNext.setY(leftY + height);

            if (forward) {
                binding.homeHeader.leftText.setAlpha(currentAlpha);
                binding.homeHeader.rightText.setAlpha(currentAlpha);
                binding.homeHeader.leftTextNext.setAlpha(peripheralAlpha);
                binding.homeHeader.rightTextNext.setAlpha(peripheralAlpha);
            } else {
                binding.homeHeader.leftText.setAlpha(currentAlpha);
                binding.homeHeader.rightText.setAlpha(currentAlpha);
                binding.homeHeader.leftTextPrev.setAlpha(peripheralAlpha);
                binding.homeHeader.rightTextPrev.setAlpha(peripheralAlpha);
            }

            Tab currentTab = getTab(currentPosition);
            Tab otherTab = getTab(otherIdx);
            // The highlight cross-fades only when exactly one of the two tabs is for members only.
            // When both match, it stays at the value refreshPage set.
            if (currentTab.membersOnly != otherTab.membersOnly) {
                if (getTab(currentPosition).membersOnly) {
                    // For example, if the current tab is members-only and the other is not, the
                    // highlight fades from 1 to 0 as the drag moves toward the other tab.
                    binding.homeHeader.memberOnlyBackground.setAlpha(currentAlpha);
                } else {
                    binding.homeHeader.memberOnlyBackground.setAlpha(peripheralAlpha);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                dragging = false;
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                dragging = true;
                // These copies must be visible for the slide; resetTabAlphas hides them again when
                // a page is selected.
                binding.homeHeader.centerTextPrev.setAlpha(1f);
                binding.homeHeader.centerTextNext.setAlpha(1f);
            }
        }

        @Override
        public void onPageSelected(final int newPosition) {
            // refreshPage writes the labels for the new center before resetTabAlphas puts the side
            // labels back at rest.
            refreshPage(newPosition);

            resetTabAlphas();

            binding.homeHeader.indicatorView.setSelectedIndex(newPosition);
        }
    };

    @Override
    public void onInitialized() {
        // Forwarded only when the current page holds a BaseListFragment child.
        BaseListFragment currFrag = getCurrentFragment();
        if (currFrag != null) {
            currFrag.onInitialized();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The action is checked again, even though the receiver is registered only for this
            // action.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                BaseListFragment currFrag = getCurrentFragment();
                if (currFrag != null) {
                    currFrag.onInitialized();
                }
            }
        }
    }
}
