/*
 * Shows a paged list of blog entries, filtered by a category picked from a panel that slides down
 * from the header. onCreateView builds the header title and the hidden category list, creates the
 * presenter and starts the first load, which fetches the first blog page and the category list
 * together. Later loads fetch only the next page for snsUid. A category tap, onLoadUrl or restored
 * state changes snsUid and sortPosition. appendBlogs turns each page of results into BlogItems,
 * which it keeps in both listItems and the adapter. Title index 0 is the all entry, so title i+1
 * matches categories[i].
 */
package app.ui.content;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sxixm.sp.R;

import app.api.SignatureConfig;
import app.content.BlogAndCategoryCacheAction;
import app.content.BlogAndCategoryErrorAction;
import app.content.BlogAndCategoryNextAction;
import app.content.BlogAndCategoryOnSubscribeAction;
import app.content.BlogCompleteAction;
import app.content.NewsListFetcher;
import app.ui.callback.ExpandableItem;
import app.ui.callback.LoadingIndicator;
import app.ui.feed.BaseListFragment;
import app.ui.feed.Placeholder;
import app.ui.feed.SchemeFragment;
import app.ui.feed.VideoListAdapter;
import app.viewmodel.BlogCategoryInfo;
import app.viewmodel.BlogListViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.api.IEmtgApi;

public class BlogFragment extends BaseListFragment implements ExpandableItem, LoadingIndicator {
    public static final String TAG = BlogFragment.class.getSimpleName();

    /**
     * Created by initPresenter; loadBlogs and the paging calls use it without a null check, so it
     * must exist before any load.
     */
    public NewsListFetcher presenter;
    /**
     * Categories in panel order shifted by one against sortCategoryTitles, because title 0 is the
     * all entry; readers in this class check it for null.
     */
    public List<BlogCategoryInfo> categories;
    /**
     * Uid of the selected category; snsuid_all is both the default and the value set when panel
     * row 0 is chosen.
     */
    public String snsUid = "snsuid_all";
    public SortCategoryAdapter sortAdapter = null;
    /**
     * Titles for the panel and header, with the all entry at index 0; tryStartLoad and
     * onCreateView take a size of 1 or less to mean categories are still missing, and then call
     * loadBlogs to fetch them.
     */
    public ArrayList<String> sortCategoryTitles = new ArrayList<>();
    /**
     * Index into sortCategoryTitles of the selected row, saved to and restored from the instance
     * state.
     */
    public int sortPosition = 0;
    public TextView sortTitleView = null;
    public ListView sortListView = null;

    public RecyclerView.LayoutManager layoutManager = null;
    public VideoListAdapter listAdapter = null;
    /**
     * Kept in step with the adapter: every change here is applied to listAdapter in the same
     * method, and onPositionChanged searches this list.
     */
    public ArrayList<Placeholder> listItems = new ArrayList<>();

    /**
     * Finds the BlogItem whose stored position equals position and opens its detailUrl through
     * loadPage. Empty rows and the banner header have null content, so they open nothing. The cast
     * holds because this class adds only BlogItems to listItems.
     */
    @Override
    public void onPositionChanged(int position) {

        //現在位置からアイテムを検索して表示
        BlogItem item = null;
        if (listItems != null && !listItems.isEmpty()) {
            for (int i = 0; i < listItems.size(); ++i) {
                BlogItem blog = (BlogItem)listItems.get(i);
                if (blog.position == position) {
                    item = blog;
                    break;
                }
            }
        }
        if (item != null && item.content != null) {
            loadPage(item.content.detailUrl);
        }
    }

    /**
     * Panel row adapter that draws the row at selectedPosition in bold and every other row in the
     * default face. It is built on the sortCategoryTitles list itself, so titles added to that
     * list appear after notifyDataSetChanged.
     */
    public class SortCategoryAdapter extends ArrayAdapter<String> {
        public LayoutInflater inflater;
        public ArrayList<String> items;
        public int itemLayoutId;
        public int selectedPosition;

        public SortCategoryAdapter(Context context, int resource, ArrayList<String> objects, int sortPosition) {
            super(context, resource, objects);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemLayoutId = resource;
            items = objects;
            selectedPosition = sortPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            if (itemView == null) {
                itemView = inflater.inflate(itemLayoutId, null);
            }
            TextView categoryItemView = itemView.findViewById(R.id.blog_sort_category_list_item);
            categoryItemView.setText(items.get(position));
            categoryItemView.setTypeface(selectedPosition == position
                    ? Typeface.DEFAULT_BOLD
                    : Typeface.DEFAULT);
            return itemView;
        }
    }

    /**
     * Single-column adapter whose items start from listItems; from then on both are changed
     * together.
     */
    @Override
    public VideoListAdapter createAdapter(LayoutInflater inflater) {
        listAdapter = new ContentAdapter(getContext().getApplicationContext(), inflater);
        listAdapter.spanCount = 1;
        listAdapter.setItems(listItems);
        return listAdapter;
    }

    /**
     * One-column grid; the span lookup gives every row, including the header and empty rows, a
     * span of 1, so each row fills the width.
     */
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new GridLayoutManager(getContext(), 1);
        ((GridLayoutManager)layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanIndex(int position, int spanCount) {
                return super.getSpanIndex(position, spanCount);
            }

            @Override
            public int getSpanGroupIndex(int position, int spanCount) {
                return super.getSpanGroupIndex(position, spanCount);
            }

            @Override
            public int getSpanSize(int position) {
                Placeholder p = listAdapter.getItem(position);
                int spanSize = 1;
                if (p instanceof BlogItem) {
                    BlogItem item = (BlogItem)p;
                    spanSize = 1;
                }
                return spanSize;
            }
        });
        return layoutManager;
    }

    @Override
    public View createHeaderView() {
        return null;
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public void setPageVisible(boolean visible) {
        this.pageVisible = visible;
        if (adapter != null) {
            adapter.pageVisible = visible;
        }
    }

    @Override
    public boolean tryStartLoad() {
        if (super.tryStartLoad()) {
            return false;
        }
        if (sortCategoryTitles.size() <= 1) {
            //初回のみカテゴリリストを取得してから表示する
            loadBlogs();
        } else {
            //2回目以降
            presenter.fetchBlogList(
                    snsUid, getPageNumberText(), "10", touchBlocked);
        }
        return true;
    }

    @Override
    public String getLabel() {
        return "Blog";
    }

    @Override
    public void handleScheme(SchemeFragment.SchemeType type, String category, String id) {

    }

    /**
     * Switches to the category with the given uid and ignores a null or empty uid. Before
     * onCreateView has added the all title, it creates the presenter and loads both blogs and
     * categories. Afterwards it syncs the panel selection to the uid, restarts paging and starts a
     * normal load.
     */
    @Override
    public void onLoadUrl(String snsUid) {
        if (TextUtils.isEmpty(snsUid)) {
            return;
        }
        this.snsUid = snsUid;
        if (sortCategoryTitles.isEmpty()) {
            initPresenter();
            loadBlogs();
        } else {
            updateSortSelection();
            resetPageCount();
            tryStartLoad();
        }
    }

    @Override
    public void onLoadStart() {

    }

    /**
     * Created once per fragment instance. Its view is set on every call and cleared again in
     * onDetach.
     */
    public final void initPresenter() {
        if (presenter == null) {
            presenter = new NewsListFetcher(((EMTGApplication) getActivity().getApplication()).getCacheManager());
        }
        presenter.view = this;
    }

    /**
     * Fetches a blog page and the category list in parallel and hands both to the actions at once
     * as a Pair. The uid, page text and touchBlocked are read before the requests are built, so
     * later changes to those fields don't affect this request. presenter must already be set, as
     * initPresenter does.
     */
    public final void loadBlogs() {
        super.tryStartLoad();
        NewsListFetcher fetcher = presenter;
        String uid = snsUid;
        String pageText = getPageNumberText();
        boolean blockKeyboard = touchBlocked;

        IEmtgApi api = fetcher.api.api;
        SignatureConfig signature = SignatureConfig.instance;
        String appHash = signature.appHash;
        String baseHash = signature.baseHash;

        // zip emits a Pair only after both requests have produced a value, and an error in either
        // goes to the error action; the cache action runs on the main thread, just before the next
        // action.
        Observable.zip(
                fetcher.api.fetchBlogs(uid, pageText, "10", blockKeyboard).subscribeOn(Schedulers.io()),
                api.getBlogCategoryList(
                        "3.1.3",
                        appHash,
                        baseHash,
                        "162",
                        "216",
                        "1",
                        "1")
                        .subscribeOn(Schedulers.io()),
                Pair::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new BlogAndCategoryCacheAction(uid))
                .subscribe(
                        new BlogAndCategoryNextAction(fetcher, uid),
                        new BlogAndCategoryErrorAction(fetcher),
                        new BlogCompleteAction(fetcher),
                        new BlogAndCategoryOnSubscribeAction(fetcher)
                );
    }

    /**
     * Sets sortPosition by finding snsUid among the categories; for example, a uid matching
     * categories[2] selects title 3. An unknown uid or empty categories falls back to 0, the all
     * entry. It needs sortAdapter and sortTitleView from onCreateView, and a title at each index
     * it can pick.
     */
    public final void updateSortSelection() {
        if (sortCategoryTitles != null) {
            sortPosition = 0;
            if (categories != null && !categories.isEmpty()) {
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).uid.equals(snsUid)) {
                        // 先頭は「すべて」のため、カテゴリの位置は1つずれる
                        sortPosition = i + 1;
                        break;
                    }
                }
            }

            sortAdapter.selectedPosition = sortPosition;
            sortTitleView.setText(sortCategoryTitles.get(sortPosition));
        }

        sortTitleView.invalidate();
        sortAdapter.notifyDataSetChanged();
    }

    /**
     * On the first page only, replaces the list with five empty rows of type INVALID at positions
     * 1 to 5. Their null content keeps onPositionChanged from opening anything, and appendBlogs on
     * page 0 clears them again.
     */
    public final void showPlaceholders() {
        if (pageNumber == 0) {
            listItems.clear();
            listAdapter.clearItems();

            ArrayList<Placeholder> items = new ArrayList<>();
            for (int i = 0; i < 5; ++i) {
                int position = i + 1;
                items.add(new BlogItem(
                        null,
                        null,
                        position,
                        ContentAdapter.ContentType.INVALID,
                        snsUid)
                );
            }

            listItems.addAll(items);
            listAdapter.addItems(items);
            binding.recyclerView.invalidate();
        }
    }

    /**
     * Adds one page of entries. On page 0 it clears the list first, which drops the empty rows. If
     * the selected category has an image, a banner header goes ahead of the first entry. Positions
     * continue from the list's current size: with a header, the header gets 0 and the entries get
     * 2, 3, and so on. A next page added to a list of 11 rows starts at 12.
     */
    public void appendBlogs(BlogListViewModel viewModel) {
        if (pageNumber == 0) {
            listItems.clear();
            listAdapter.clearItems();
        }

        ArrayList<Placeholder> items = new ArrayList<>();
        for (int i = 0; i < viewModel.blogInfos.size(); ++i) {
            if (listItems.isEmpty() && items.isEmpty()) {
                //初回のみヘッダーアイテムを追加
                BlogItem header = null;
                if (categories != null) {
                    for (int j = 0; j < categories.size(); ++j) {
                        BlogCategoryInfo c = categories.get(j);
                        if (snsUid.equals(c.uid) && !TextUtils.isEmpty(c.imageUrl)) {
                            //バナー画像を含むヘッダー追加
                            header = new BlogItem(null, c, 0, ContentAdapter.ContentType.BLOG_HEADER_CONTENT, snsUid);
                            break;
                        }
                    }
                }
                if (header != null) {
                    items.add(header);
                }
            }

            BlogItem item = new BlogItem(
                    viewModel.blogInfos.get(i),
                    null,
                    items.size() + listItems.size() + 1,
                    ContentAdapter.ContentType.BLOG_CONTENT,
                    snsUid);
            items.add(item);
        }

        // An empty page leaves the list and the page number unchanged; finishRefresh runs either
        // way.
        if (!items.isEmpty()) {
            listItems.addAll(items);
            listAdapter.addItems(items);
            binding.recyclerView.invalidate();
            incrementPage();
        }

        finishRefresh();
    }

    /**
     * Restores the selection, builds the header title and the category panel, and starts a load. A
     * header tap opens the panel, a row tap selects a category and the close icon hides the panel.
     * Views from the first call are kept in fields, and the header and panel are attached only
     * while sortListView is still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View base = super.onCreateView(inflater, container, savedInstanceState);

        if (savedInstanceState != null) {
            snsUid = savedInstanceState.getString("sns_uid", "snsuid_all");
            sortPosition = savedInstanceState.getInt("spinner_current_position", 0);
        }

        FrameLayout header = base.findViewById(R.id.header_layout);
        FrameLayout overLayer = base.findViewById(R.id.list_over_layer);
        View headerView = View.inflate(getContext(), R.layout.blog_header_layout, null);

        // The title view comes from the first inflated header only and is kept across later calls.
        if (sortTitleView == null) {
            sortTitleView = headerView.findViewById(R.id.blog_sort_category_title);
        }

        LinearLayout sortBase = headerView.findViewById(R.id.blog_sort_base);

        View sortView = View.inflate(getContext(), R.layout.blog_header_sort_category_list_layout, null);
        // アニメーション用の位置に移動する処理があるので、初期状態では見えないように作る
        // GONEにするとgetMeasuredHeightが0を返すため、INVISIBLEにしている
        sortView.setVisibility(View.INVISIBLE);
        FrameLayout sortListBase = sortView.findViewById(R.id.sort_category_List_base);
        ImageView sortCloseIc = sortView.findViewById(R.id.sort_category_close_ic);

        if (header != null) {
            if (sortTitleView != null) {
                // On the first call the all title goes to index 0, the slot that every sort offset
                // counts from; later calls show the title at the saved sortPosition again.
                if (sortCategoryTitles.isEmpty()) {
                    sortCategoryTitles.add(getResources().getString(R.string.emtg_blog_sort_item_member_all));
                    sortTitleView.setText(sortCategoryTitles.get(0));
                } else {
                    sortTitleView.setText(sortCategoryTitles.get(sortPosition));
                }
            }

            // 選択リストの表示
            if (sortListView == null) {
                // 単純ヘッダーの押下時
                sortBase.setOnClickListener(new SortPanelToggleListener(this, sortView));
                header.addView(headerView);
            }
        }

        if (overLayer != null && sortListView == null) {
            sortListView = new ListView(getContext());
            // ListViewの区切り線を透明にする
            sortListView.setDivider(new ColorDrawable(Color.TRANSPARENT));

            if (sortAdapter == null) {
                sortAdapter = new SortCategoryAdapter(
                        getContext(),
                        R.layout.blog_header_sort_category_list_item,
                        sortCategoryTitles,
                        sortPosition);
            }

            sortListView.setAdapter(sortAdapter);
            sortListView.setOnItemClickListener(new SortCategoryItemClickListener(this, sortView));

            sortListBase.addView(sortListView);
            sortCloseIc.setOnClickListener(new SortPanelCloseListener(this, sortView));
            overLayer.addView(sortView);
        }

        initPresenter();
        // While only the all title exists, loadBlogs is called directly so the categories come
        // with the page.
        if (sortCategoryTitles.size() <= 1) {
            loadBlogs();
        } else {
            tryStartLoad();
        }

        return base;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setLoading(boolean showUi) {

    }

    @Override
    public void setExpanded(boolean expanded) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.view = null;
        }
    }

    /**
     * Keys match those read back in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sns_uid", snsUid);
        outState.putInt("spinner_current_position", sortPosition);
    }
}
