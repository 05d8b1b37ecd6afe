/*
 * Turns each top list emission into home screen grid items and pushes them into the HomeFragment
 * behind the presenter's view. Each entry is placed by a position number: positions up to
 * PhotoGridItem.CYCLE_START follow a fixed header layout, and later ones repeat a pattern of
 * CYCLE_LENGTH slots. Some slots build a vertical item pairing an entry with the next one, some
 * only advance the fragment's pageIndex, and the rest build a single item of one content type. New
 * items go into the fragment's item list and adapter together, and the refresh is finished
 * whenever a view exists.
 */
package app.content;

import app.ui.callback.ExpandableView;
import app.ui.content.HomeAdapter.HomeContentType;
import app.ui.content.HomeFragment;
import app.ui.content.PhotoGridItem;
import app.viewmodel.TopListViewModel;
import io.reactivex.functions.Consumer;
import util.log.Logger;
import app.util.StringBuilders;

import java.util.ArrayList;
import java.util.List;

public final class TopListNextConsumer implements Consumer<List> {
    public final TopListPresenter presenter;

    public TopListNextConsumer(TopListPresenter topListPresenter) {
        this.presenter = topListPresenter;
    }

    @Override
    public final void accept(List list) {
        TopListPresenter topListPresenter = this.presenter;
        Logger.debug(TopListPresenter.TAG, "fetchTopList onNext()");
        // A null first element means no data: placeholders are shown and the refresh is ended,
        // while the current items stay as they are.
        if (list.get(0) == null) {
            ExpandableView view = topListPresenter.view;
            if (view != null) {
                // The view must be a HomeFragment; any other ExpandableView implementation fails
                // this cast with a ClassCastException.
                HomeFragment homeFragment = (HomeFragment) view;
                homeFragment.showPlaceholders();
                homeFragment.finishRefresh();
            }
            return;
        }
        TopListViewModel topListViewModel = new TopListViewModel(list);
        ExpandableView view2 = topListPresenter.view;
        if (view2 != null) {
            HomeFragment homeFragment2 = (HomeFragment) view2;
            // A pageNumber of -1 clears pageIndex, contentList, items and the adapter first, so
            // this batch replaces what was shown instead of being appended to it.
            if (homeFragment2.pageNumber == -1) {
                homeFragment2.pageIndex = 0;
                homeFragment2.contentList.clear();
                homeFragment2.items.clear();
                homeFragment2.homeAdapter.clearItems();
            }
            HomeContentType verticalType = HomeContentType.HOME_VERTICAL_CONTENT;
            HomeContentType movieType = HomeContentType.HOME_MOVIE_CONTENT;
            HomeContentType showIconType = HomeContentType.HOME_SHOW_ICON_CONTENT;
            // Collects this batch's new grid items so they can be added to items and to the
            // adapter in one step after the loop.
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < topListViewModel.topInfos.size(); i++) {
                // Every entry is recorded in contentList, including entries whose slot adds no
                // grid item.
                homeFragment2.contentList.add(topListViewModel.topInfos.get(i));
                // The position is derived from the pending batch, items.size() and pageIndex, so
                // adding an item or incrementing pageIndex changes the position given to the
                // following entries.
                int position = StringBuilders.sizePlus(arrayList, homeFragment2.items.size() + homeFragment2.pageIndex, 1);
                int headerSize = PhotoGridItem.CYCLE_START;
                PhotoGridItem photoGridItem;
                // Positions up to CYCLE_START use the fixed header layout below; anything beyond
                // falls into the repeating cycle.
                if (position <= headerSize) {
                    switch (position) {
                        case 1:
                            photoGridItem = new PhotoGridItem(topListViewModel.topInfos.get(i), position, HomeContentType.HOME_LARGE_BANNER_CONTENT);
                            break;
                        case 2:
                        case 4:
                        case 9:
                        case 10:
                        case 11:
                        case 13:
                            photoGridItem = new PhotoGridItem(topListViewModel.topInfos.get(i), position, showIconType);
                            break;
                        case 3:
                            photoGridItem = new PhotoGridItem(topListViewModel.topInfos.get(i), position, HomeContentType.HOME_NEXT_LIVE_BANNER_CONTENT);
                            break;
                        case 5:
                        case 12:
                            photoGridItem = new PhotoGridItem(topListViewModel.topInfos.get(i), position, HomeContentType.HOME_MEDIUM_BANNER_CONTENT);
                            break;
                        case 6:
                            photoGridItem = new PhotoGridItem(topListViewModel.topInfos.get(i), position, movieType);
                            break;
                        // Slot 7 builds a vertical item holding the current and next entries as
                        // two icon children, at position and position + 1; with no next entry, the
                        // child list stays empty. The item is added directly, so continue skips
                        // the shared add at the end of the loop.
                        case 7: {
                            ArrayList arrayList2 = new ArrayList();
                            int i2 = i + 1;
                            if (i2 < topListViewModel.topInfos.size()) {
                                arrayList2.add(new PhotoGridItem(topListViewModel.topInfos.get(i), position, showIconType));
                                arrayList2.add(new PhotoGridItem(topListViewModel.topInfos.get(i2), position + 1, showIconType));
                            }
                            PhotoGridItem verticalItem = new PhotoGridItem(topListViewModel.topInfos.get(i), position, verticalType, arrayList2);
                            arrayList.add(verticalItem);
                            continue;
                        }
                        case 8:
                            // This position adds no item; raising pageIndex moves each later entry
                            // along by one position.
                            homeFragment2.pageIndex++;
                            continue;
                        // Any header position not listed above adds nothing.
                        default:
                            continue;
                    }
                } else {
                    // Past the header pattern, slots repeat in cycles of CYCLE_LENGTH.
                    int slot = PhotoGridItem.CYCLE_LENGTH;
                    // Worked example, if headerSize were 13 and CYCLE_LENGTH 18: position 31
                    // gives remainder 0, so slot 18. Position 32 gives slot 1.
                    int remainder = (position - headerSize) % slot;
                    if (remainder != 0) {
                        slot = remainder;
                    }
                    // For example, assuming CYCLE_LENGTH is larger than 6, position CYCLE_START +
                    // 4 gives slot 4, a vertical pair, and CYCLE_START + 6 gives slot 6, a movie
                    // item.
                    switch (slot) {
                        case 1:
                        case 2:
                        case 3:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 16:
                        case 17:
                        case 18:
                            photoGridItem = new PhotoGridItem(topListViewModel.topInfos.get(i), position, showIconType);
                            break;
                        case 4:
                        // Same vertical pairing as header slot 7, here built at cycle slots 4 and
                        // 14.
                        case 14: {
                            ArrayList arrayList2 = new ArrayList();
                            int i3 = i + 1;
                            if (i3 < topListViewModel.topInfos.size()) {
                                arrayList2.add(new PhotoGridItem(topListViewModel.topInfos.get(i), position, showIconType));
                                arrayList2.add(new PhotoGridItem(topListViewModel.topInfos.get(i3), position + 1, showIconType));
                            }
                            PhotoGridItem verticalItem = new PhotoGridItem(topListViewModel.topInfos.get(i), position, verticalType, arrayList2);
                            arrayList.add(verticalItem);
                            continue;
                        }
                        case 5:
                        case 15:
                            // As in the header, these slots add no item and only shift the
                            // positions of later entries.
                            homeFragment2.pageIndex++;
                            continue;
                        case 6:
                        case 13:
                            photoGridItem = new PhotoGridItem(topListViewModel.topInfos.get(i), position, movieType);
                            break;
                        // Slots outside the listed values add nothing.
                        default:
                            continue;
                    }
                }
                // Only the single-item cases reach this line; vertical and skipped slots have
                // already continued.
                arrayList.add(photoGridItem);
            }
            // When nothing was built, the page counter is not advanced and the adapter is left
            // unchanged.
            if (!arrayList.isEmpty()) {
                // Items go into the fragment's list and into the adapter in the same order, so the
                // two stay aligned.
                homeFragment2.items.addAll(arrayList);
                homeFragment2.homeAdapter.addItems(arrayList);
                homeFragment2.binding.recyclerView.invalidate();
                homeFragment2.incrementPage();
            }
            // This runs whether or not anything was added, so the refresh always ends once an
            // emission with data has been handled.
            homeFragment2.finishRefresh();
        }
    }
}
