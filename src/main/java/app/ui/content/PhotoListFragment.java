/*
 * Shows photos in a single-column grid and opens an album when a loaded item is chosen.
 * tryStartLoad and refresh call loadPhotos, which makes a new PhotoListPresenter, serves the
 * requested page from ResponseCache when enough responses are stored or requests it from the API
 * otherwise, and sends the result to the presenter's actions on the main thread. onPositionChanged
 * looks up the PhotoAlbumItem whose number matches the position and either opens a
 * PhotoAlbumFragment for a logged-in photo or passes its detail URL to loadPage. onDestroyView
 * tears down the WebView, and onDetach unhooks the current presenter.
 */
package app.ui.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SignatureConfig;
import app.content.PhotoListCacheAction;
import app.content.PhotoListCompleteAction;
import app.content.PhotoListErrorAction;
import app.content.PhotoListNextAction;
import app.content.PhotoListOnSubscribeAction;
import app.content.PhotoListPresenter;
import app.crypto.BlogRepository;
import app.crypto.ResponseCache;
import app.ui.callback.Collapsible;
import app.ui.callback.LoadingIndicator;
import app.ui.callback.Refreshable;
import app.ui.feed.BaseListFragment;
import app.ui.feed.NavigableFragment;
import app.ui.feed.Placeholder;
import app.ui.feed.SchemeFragment;
import app.ui.feed.VideoListAdapter;
import app.viewmodel.PhotoInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;

import util.log.Logger;

/**
 * Single-column photo list. Tapping a loaded item opens PhotoAlbumFragment, and other items load
 * their page first.
 */
public class PhotoListFragment extends BaseListFragment implements Collapsible, LoadingIndicator, Refreshable {
    public static final String TAG = PhotoListFragment.class.getSimpleName();

    /**
     * Set by createLayoutManager and returned from it.
     */
    public RecyclerView.LayoutManager layoutManager = null;
    /**
     * Set by createAdapter; getSpanSize reads items through it.
     */
    public VideoListAdapter photoAdapter = null;

    /**
     * onPositionChanged casts every element to PhotoAlbumItem, so only PhotoAlbumItem may be stored here.
     */
    public ArrayList<Placeholder> photoItems = new ArrayList<>();

    // observer
    public PhotoListPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The WebView is set up before the first load starts.
        initWebView();

        tryStartLoad();

        return view;
    }

    @Override
    public void refresh() {
        // The page count is reset first, so the load starts from the reset page; it runs only when
        // super.tryStartLoad returns false and passes true, which clears the cached photo pages.
        resetPageCount();
        if (!super.tryStartLoad()) {
            loadPhotos(true);
        }
    }

    @Override
    public boolean tryStartLoad() {
        // The result is the reverse of the superclass's: when super returns true nothing is loaded
        // and this returns false; otherwise it loads with touchBlocked as the refresh flag.
        if (super.tryStartLoad()) {
            return false;
        }
        // loadに入ればtrue
        loadPhotos(touchBlocked);
        return true;
    }

    @Override
    public void setPageVisible(boolean visible) {
        // The adapter is updated only once it exists; the fragment's own flag is set either way.
        pageVisible = visible;
        if (adapter != null) {
            adapter.pageVisible = visible;
        }
    }

    @Override
    public void setExpanded(boolean expanded) {

    }

    @Override
    public VideoListAdapter createAdapter(LayoutInflater inflater) {
        Context context = getContext().getApplicationContext();
        photoAdapter = new PhotoAdapter(context, inflater);
        // One span per row, matching the GridLayoutManager built with a span count of 1.
        photoAdapter.spanCount = 1;
        photoAdapter.setItems(photoItems);

        return photoAdapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Assigns the field and the local in one expression so the span lookup can be attached
        // before the manager is returned.
        GridLayoutManager lm = (GridLayoutManager) (layoutManager = new GridLayoutManager(getContext(), 1));
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Both overrides only delegate to the superclass.
            @Override
            public int getSpanIndex(int fromPosition, int toPosition) {
                return super.getSpanIndex(fromPosition, toPosition);
            }

            @Override
            public int getSpanGroupIndex(int fromPosition, int toPosition) {
                return super.getSpanGroupIndex(fromPosition, toPosition);
            }

            @Override
            public int getSpanSize(int position) {
                // Every position takes the single span; the item fetched on the next line does not
                // change the result.
                int spanSize = 1;
                photoAdapter.getItem(position);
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
    public String getLabel() {
        return "Photo";
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void setLoading(boolean flag) {

    }

    // put new data
    public final void loadPhotos(boolean isRefresh) {
        // Each call replaces the presenter and unhooks the one before, so onDetach has only the
        // most recent one to unhook.
        if (presenter != null) {
            presenter.view = null;
        }
        presenter = new PhotoListPresenter(((EMTGApplication) getActivity().getApplication()).getCacheManager());
        presenter.view = this;
        // The same page text drives both the cache check and the API request.
        String page = getPageNumberText();
        BlogRepository repository = presenter.apiHolder;
        ResponseCache cache = ResponseCache.getInstance();
        // Clearing before the check leaves the cache check below working on an empty list.
        if (isRefresh) {
            cache.photoItems.clear();
        }
        boolean cached = false;
        List<EmtgPhotoResponse> responses = cache.photoItems;
        try {
            // 要求ページがキャッシュ済みか
            int pageIndex = Integer.valueOf(page);
            int pageSize = Integer.valueOf("10");
            // Cached when the whole page is stored, e.g. page 3 with size 10 needs (3 - 1) * 10 +
            // 10 = 30 responses; page 1 with 7 stored gives 10 > 7, so it is fetched.
            if (responses != null && (pageIndex - 1) * pageSize + pageSize <= responses.size()) {
                cached = true;
            }
        } catch (NumberFormatException e) {
            Logger.error(e.toString());
        }
        Observable observable;
        if (cached) {
            List<EmtgPhotoResponse> list;
            // Paging locks the same shared list object, keeping it from being changed by other
            // code that locks it while pages are cut.
            synchronized (cache.photoItems) {
                list = cache.pagePhotos(cache.photoItems, page, "10");
            }
            observable = Observable.just(list);
        } else {
            IEmtgApi api = repository.api;
            SignatureConfig config = SignatureConfig.instance;
            // Only page varies between calls; the page size "10" matches the size used in the
            // cache check.
            observable = api.getPhotoContentList("3.1.3", config.appHash, config.baseHash, "162", "216", "1", "1", "3", page, "10");
        }
        // Work is subscribed on the io scheduler and observed on the main thread, and
        // PhotoListCacheAction sees each result before the presenter's next action does.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new PhotoListCacheAction("3"))
                .subscribe(new PhotoListNextAction(presenter), new PhotoListErrorAction(presenter), new PhotoListCompleteAction(presenter), new PhotoListOnSubscribeAction(presenter));
    }

    /**
     * Acts only while pageNumber is 0, replacing both the field list and the adapter's items with
     * placeholder entries.
     */
    public final void resetPhotoList() {
        if (pageNumber != 0) {
            return;
        }
        photoItems.clear();
        photoAdapter.clearItems();

        ArrayList<Placeholder> items = new ArrayList<>();
        // add dummy items
        for (int i = 0; i < 4+1; i++) {
            items.add(new PhotoAlbumItem(null, i + 1, PhotoAdapter.PhotoContentType.INVALID));
        }
        photoItems.addAll(items);
        photoAdapter.addItems(items);
        binding.recyclerView.invalidate();
    }

    @Override
    public void onPositionChanged(int position) {
        // Items are matched by their number field, not their list index; the first match wins.
        PhotoAlbumItem item = null;

        if (photoItems != null && !photoItems.isEmpty()) {
            // 指定ポジションのcontent取得
            for (int i = 0; i < photoItems.size(); ++i) {
                PhotoAlbumItem found = (PhotoAlbumItem) photoItems.get(i);
                if (found.number == position) {
                    item = found;
                    break;
                }
            }
        }
        // Placeholders with a null photo open nothing.
        if (item != null && item.photo != null) {
            PhotoInfo photo = item.photo;

            final String url = photo.detailUrl;
            // A logged-in photo loads its detail URL into the WebView and opens the album; any
            // other photo's URL goes to loadPage.
            if (photo.loggedIn) {
                // WebViewの内容を差し替え
                if (webView != null) {
                    webView.loadUrl(url);
                }
                // PhotoDetailFragmentを表示
                String title = photo.title;
                String date = photo.startTime;
                List<EmtgPhotoResponse.Images> images = photo.images;
                // This local list shadows the field and holds one PhotoItem per image, in the same
                // order as images.
                ArrayList<PhotoItem> photoItems = new ArrayList<>();
                if (!images.isEmpty()) {
                    for (int i = 0; i < images.size(); ++i) {
                        String image = images.get(i).getImage();
                        String imageTitle = images.get(i).getTitle();
                        photoItems.add((new PhotoItem(image, imageTitle)));
                    }
                }
                PhotoAlbumFragment photoDetailFragment = PhotoAlbumFragment.newInstance(title, date, photoItems);
                showFragment(photoDetailFragment, NavigableFragment.ScreenTransition.SLIDE_BOTTOM, true);
            } else {
                loadPage(url);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // WebView / WebViewClient のクリア
        if (webView != null) {
            // Loading stops, the client is detached, the WebView is destroyed, and the field is
            // nulled so later null checks skip it.
            webView.stopLoading();
            // WebViewClent.onPageFinished を呼ばせなくする
            webView.setWebViewClient(null);
            // アクティビティ破棄時の WebView 後始末の処理
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenterからのコールバックを外す
        if (presenter != null) {
            presenter.view = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
    public void handleScheme(SchemeFragment.SchemeType type, String y, String x) {

    }
}
