/*
 * Base for feed screens that show a paged RecyclerView of videos, where rows play through a player
 * shared by all VideoListAdapter instances. The binding, adapter and listeners are built once in
 * onCreateView and kept. Reaching the end of the list or pulling to refresh marks a load as
 * started through tryStartLoad, and finishRefresh clears it again. updateAutoPlayState checks a
 * stored mode and the network type to decide on auto-play, and restartAutoPlay starts it. When a
 * visible page is paused, the shared player is paused five seconds later unless the fragment
 * resumes first.
 */
package app.ui.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.crypto.SecurePrefs;
import app.databinding.RecyclerBaseBinding;
import app.ticket.webview.BaseWebFragment;
import app.ui.callback.ItemBinder;
import app.ui.callback.LoadingIndicator;
import app.ui.callback.VisibilityState;
import app.ui.navigation.player.VideoPlayerController;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sxixm.sp.R;

public class BaseListFragment extends UrlHandlingFragment implements LoadingIndicator {
	/**
	 * Kept across view recreation: when it is already set, onCreateView returns the same root
	 * instead of inflating again.
	 */
	public RecyclerBaseBinding binding;
	public static final String TAG = BaseListFragment.class.getSimpleName();
	public SecurePrefs preferences;
	/**
	 * Created once by createAdapter; most methods check it for null, but setAdapterVisible and
	 * updateAutoPlayState do not.
	 */
	public VideoListAdapter adapter = null;

	public WebView webView;

	/**
	 * Any message pauses playback; onPause posts what 1 with a five-second delay, and onResume and
	 * onPause remove pending ones while the page is visible.
	 */
	public Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			stopPlayback();
			return true;
		}
	});

	/**
	 * Whether this page is the shown one; saved under current_page_status and copied into the
	 * adapter by setPageVisible.
	 */
	public boolean pageVisible = false;
	public boolean loading = false; // true while a page load is in progress
	/**
	 * While true, FragmentTouchBlocker consumes every touch on the list; onRefresh sets it and
	 * finishRefresh clears it.
	 */
	public boolean touchBlocked = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = new SecurePrefs(getContext());

		if(savedInstanceState != null){
			this.pageVisible = savedInstanceState.getBoolean("current_page_status", false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String message = "onCreateView, savedInstanceState=" + savedInstanceState;
		if(this.binding == null){
			// Inflate the layout for this fragment
			binding = RecyclerBaseBinding.inflate(inflater, container, false);
			binding.recyclerView.setLayoutManager(createLayoutManager());

			if(this.adapter == null){
				this.adapter = createAdapter(inflater);
				// The adapter reports selected positions through itemListener, which forwards them
				// to onPositionChanged.
				adapter.listener = itemListener;
				adapter.pageVisible = pageVisible;
				binding.recyclerView.setAdapter(adapter);
			}

			binding.recyclerView.addOnScrollListener(scrollListener);
			binding.recyclerView.setOnTouchListener(new FragmentTouchBlocker(this));

			View headerItem = createHeaderView();
			if(headerItem != null){
				binding.headerLayout.addView(headerItem);
			}

			View footerItem = createFooterView();
			if(footerItem != null){
				binding.footerLayout.addView(footerItem);
			}
			binding.swipeRefresh.setOnRefreshListener(refreshListener);
		}

		// Restores the play state saved by onSaveInstanceState; a state of INVISIBLE makes the
		// adapter report zero items.
		if(savedInstanceState != null){
			VisibilityState state = (VisibilityState) savedInstanceState.getSerializable("view_visible_status");
			if(state != null){
				adapter.playState = state;
			}
		}
		// Every view creation starts paging again from getInitialPage.
		resetPageCount();

		return binding.getRoot();
	}

	/**
	 * Subclasses may return a grid; the scroll listener handles linear and grid managers but
	 * returns early for staggered grids, so those never start a load at the end of the list.
	 */
	public RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(getContext());
	}

	public int getInitialPage() {
		return 0;
	}

	public View createHeaderView() {
		return null;
	}

	public View createFooterView() {
		return null;
	}

	public VideoListAdapter createAdapter(LayoutInflater inflater) {
		return new VideoListAdapter(getContext().getApplicationContext(), inflater);
	}

	/**
	 * One-based for display: a pageNumber of 0 yields "1".
	 */
	public String getPageNumberText() {
		return String.valueOf(pageNumber + 1);
	}

	public String getLabel() {
		return "ベース";
	}

	/**
	 * Creates a new WebView on each call, replacing any earlier one in webView, and applies the
	 * user agent from BaseWebFragment; the client callbacks only call the defaults.
	 */
	public void initWebView() {
		webView = new WebView(getContext());
		BaseWebFragment.setUserAgent(webView);
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
			}
		});
	}

	@Override
	public void handleScheme(SchemeFragment.SchemeType type, String host, String query) {
	}

	public void onLoadUrl(String url) {}

	public void onReady() {}

	// Returns true when a load is already running, otherwise marks one as started
	public boolean tryStartLoad() {
		if (loading) {
			return true;
		}
		// Only finishRefresh resets this flag, so every started load must end with it, or later
		// end-of-list scrolls do nothing.
		loading = true;
		return false;
	}

	@Override
	public void onLoadStart() {}

	public void onVisibilityChanged(boolean visible) {}

	@Override
	public void setLoading(boolean isLoading) {
	}

	public void onScrollStateChange(RecyclerView recyclerView, int newState) {
	}

	public void onPositionChanged(int position) {
	}
	public ItemBinder itemListener = new ItemBinder() {
		@Override
		public void bindView(View holder, int position) {

		}

		@Override
		public void selectIndex(int position) {
			onPositionChanged(position);
		}
	};


	/**
	 * Set by calling getInitialPage during construction, before a subclass's own field
	 * initializers have run, so an override must not rely on its fields.
	 */
	public int pageNumber = getInitialPage();

	public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			int childCount = recyclerView.getChildCount();
			int totalCount = 0;
			RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
			int firstVisibleItem;

			if (layoutManager instanceof StaggeredGridLayoutManager) {
				return;
			}
			if(layoutManager instanceof GridLayoutManager){
				totalCount = layoutManager.getItemCount();
				firstVisibleItem = ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
			}else if(layoutManager instanceof LinearLayoutManager){
				totalCount = layoutManager.getItemCount();
				firstVisibleItem = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
			}else{
				return;
			}

			// Copies the scroll position into the adapter: playHead is the first visible row,
			// childCount the attached row views and totalCount the item count.
			if (adapter.playHead != firstVisibleItem) {
				adapter.playHead = firstVisibleItem;
			}

			if (adapter.childCount != childCount) {
				adapter.childCount = childCount;
			}

			if (adapter.totalCount != totalCount) {
				adapter.totalCount = totalCount;
			}

			// The last item is on screen: with first visible 7, 3 children and 10 items, 7 + 3 =
			// 10, so a load starts unless one is already running.
			if (firstVisibleItem + childCount == totalCount) {
				tryStartLoad();
			}

		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			onScrollStateChange(recyclerView, newState);
		}
	};

	public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// With touches blocked, the spinner stops at once. Otherwise the first page is loaded
			// again as a refresh, with touches blocked until finishRefresh.
			if(touchBlocked) binding.swipeRefresh.setRefreshing(false);
			// Even when a load is already running and tryStartLoad does nothing, touches stay
			// blocked until finishRefresh.
			resetPageCount();
			touchBlocked = true;
			tryStartLoad();
		}
	};

	public void resetPageCount(){ pageNumber = getInitialPage(); }

	public void loadPage(String url) {
		handleUrl(url, getLabel());
	}

	/**
	 * Undoes what onRefresh and tryStartLoad set: clears the load flag, hides the spinner,
	 * re-enables the swipe gesture and lets touches through.
	 */
	public void finishRefresh(){
		loading = false;
		binding.swipeRefresh.setRefreshing(false);
		binding.swipeRefresh.setEnabled(true);
		touchBlocked = false;
	}

	public void incrementPage(){ pageNumber++; }

	/**
	 * Pauses the shared player without releasing it, and only when the adapter has a current item.
	 */
	public synchronized void stopPlayback() {
		if (this.adapter != null && this.adapter.currentItem != null) {
			VideoPlayerController playerController = VideoListAdapter.sharedPlayer;
			if (playerController != null) {
				SimpleExoPlayer player = playerController.player;
				if (player != null) {
					player.setPlayWhenReady(false);
				}
			}
		}
	}

	public SecurePrefs.AutoPlayMode autoPlayMode;

	/**
	 * Reads the stored mode, falling back to the label of WIFI_ONLY, then recomputes
	 * networkAllowed. If playing is allowed and the page is visible, the current item plays
	 * through the shared player, which is created here if none exists. Needs an attached activity,
	 * since getActivity is used directly.
	 */
	public void restartAutoPlay() {
		if (this.adapter != null) {
			Context context = getActivity().getApplicationContext();
			String defaultLabel = SecurePrefs.AutoPlayMode.labelOf(context, SecurePrefs.AutoPlayMode.WIFI_ONLY);
			autoPlayMode = SecurePrefs.AutoPlayMode.fromLabel(context,
				preferences.appPrefs.getString("movie_auto_play", defaultLabel));
			updateAutoPlayState();
			if (this.adapter.networkAllowed && this.adapter.pageVisible) {
				VideoListAdapter.VideoItem item = this.adapter.currentItem;
				if (item != null) {
					VideoPlayerController playerController = VideoListAdapter.sharedPlayer;
					if (playerController != null) {
						playerController.play(this.adapter.context, item.player, item.url, true, true);
					} else {
						VideoListAdapter.sharedPlayer = new VideoPlayerController();
						VideoListAdapter.sharedPlayer.play(this.adapter.context, item.player, item.url, true, true);
					}
					this.adapter.onItemPlayed(this.adapter.currentItem);
				}
			}
		}
	}

	public void setPageVisible(boolean isVisible) {
		this.pageVisible = isVisible;
		if (this.adapter != null) {
			this.adapter.pageVisible = isVisible;
		}
	}

	/**
	 * autoPlayMode must be set first, as restartAutoPlay does. When playing is allowed, the
	 * selected row is redrawn only if its position is in range; for example, selectedPosition 4
	 * with 3 items redraws nothing. When it is not allowed, the shared player is released and the
	 * current item's row is redrawn by its key.
	 */
	public void updateAutoPlayState() {
		boolean canPlay = false;
		// Mode 0 always plays, mode 1 plays only on Wi-Fi, any other mode never plays
		switch (autoPlayMode.ordinal()) {
			case 0:
				canPlay = true;
				break;
			case 1:
				Context context = getActivity().getApplicationContext();
				NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				canPlay = activeNetwork != null && activeNetwork.isConnectedOrConnecting() && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
				break;
			default:
				canPlay = false;
				break;
		}
		this.adapter.networkAllowed = canPlay;
		if (canPlay) {
			int selectedPosition = this.adapter.selectedPosition;
			if (selectedPosition != -1 && selectedPosition < this.adapter.getItemTotal()) {
				this.adapter.notifyItemChanged(this.adapter.selectedPosition);
				return;
			}
			return;
		}
		if (this.adapter.currentItem != null) {
			if (VideoListAdapter.sharedPlayer != null) {
				VideoListAdapter.sharedPlayer.release();
				VideoListAdapter.sharedPlayer = null;
			}
			this.adapter.notifyItemChanged(this.adapter.currentItem.key);
		}
	}

	/**
	 * Unlike setPageVisible, this leaves the fragment's pageVisible unchanged and needs a non-null
	 * adapter.
	 */
	public void setAdapterVisible(boolean isVisible) {
		this.adapter.pageVisible = isVisible;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (pageVisible) {
			if (handler != null) {
				handler.removeMessages(1);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (pageVisible) {
			if (handler != null) {
				handler.removeMessages(1);
				// A visible page that stays paused for 5000 ms gets its playback paused by the
				// handler; resuming earlier cancels that.
				handler.sendEmptyMessageDelayed(1, 5000);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("current_page_status", pageVisible);
		if(adapter != null) {
			outState.putSerializable("view_visible_status", adapter.playState);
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.adapter != null) {
			// This also releases the static shared player when the adapter still holds items,
			// which ends playback for every adapter using it.
			this.adapter.releasePlayer();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
}
