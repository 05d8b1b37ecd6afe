/*
 * Plays a video from the load_url argument in a full-screen player, with a close toolbar when
 * opened as a modal. With an empty URL the fragment leaves at once, by back press when modal or by
 * popBack otherwise, and isShown reports false. In onResume it builds a VideoPlayerController,
 * plays, and seeks to the saved position; onPause stores that position and discards the
 * controller. Icepick keeps the position, modal flag and URL across recreation, and the resize
 * mode zooms in landscape and fits in portrait.
 */
package jp.co.jalmevel.emtgapp.fragments.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import com.sxixm.sp.R;

import app.databinding.ImageLinearBaseBinding;
import app.databinding.MoviePlayerBinding;
import app.ui.feed.NavigableFragment;
import e.app.ui.movie.MovieCloseClickListener;
import app.ui.navigation.player.VideoPlayerController;

import util.log.Logger;

import icepick.Icepick;
import icepick.State;

import jp.co.jalmevel.emtgapp.views.custom.MovieToolBar;

/**
 * 動画プレイヤーのフラグメント
 *
 */
public class MovieFragment extends NavigableFragment implements app.ui.callback.Visible {

    // Log Tag.
    public final String TAG = MovieFragment.class.getSimpleName();

    // Data binder.
    public MoviePlayerBinding binding;

    // Player.
    public VideoPlayerController player = null;

    /* Save instance State */
    @State
    public long mPlayPosition = 0;

    /**
     * Decides both the toolbar's visibility and how a fragment with an empty URL closes itself.
     */
    @State
    public boolean mIsModal = true;

    @State
    public String mUrl = null;

    /* URLが空だった場合true */
    public boolean urlMissing = false;

    /**
     * onCreateView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie_full_screen, container, false);
        final MovieToolBar imageToolBar = binding.toolBar;

        ImageLinearBaseBinding titleBar = imageToolBar.getViewMovieToolBar();

        /* 各URL引数取得 */
        if (getArguments() != null) {
            final Bundle args = getArguments();
            // A missing load_url becomes "", which TextUtils.isEmpty treats like null, so it takes
            // the leave path below.
            mUrl = args.getString("load_url", "");
            mIsModal = args.getBoolean("is_modal", true);
        }
        imageToolBar.setVisibility(!mIsModal ? View.GONE : View.VISIBLE);
        // URL接続が無い場合にはfalseを返却.
        if (TextUtils.isEmpty(mUrl)) {

            urlMissing = true;
            if (mIsModal) {
                getActivity().onBackPressed();
            } else {
                popBack();
            }
        } else {
            // Restore instance state.
            if (savedInstanceState != null) {
                Icepick.restoreInstanceState(this, savedInstanceState);
            }

            // Resize the player view when device orientation is landscape.
            boolean landscape = getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE;
            if (landscape) {
                // Landscape zooms and portrait fits, the same as in onConfigurationChanged.
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
        }

        //set Event
        titleBar.closeButton.setOnClickListener(new MovieCloseClickListener(this));

        // Restore instance state.
        if (savedInstanceState != null) {
            // This restore runs in both branches after the arguments are read. Saved values of
            // mUrl and mIsModal therefore replace the arguments for the rest of the lifecycle, and
            // mPlayPosition is ready for onResume.
            Icepick.restoreInstanceState(this, savedInstanceState);
        }

        return binding.getRoot();
    }

    /**
     * 動画一時停止
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.d("onPause");
        if (player != null) {
            player.reset();

            // The position is kept before the controller is dropped, because onResume always
            // creates a new one.
            mPlayPosition = player.position;

            Logger.d("position:" + mPlayPosition + " MovieFragment:" + this);

            player = null;
        }
    }

    /**
     * 動画再生
     */
    @Override
    public void onResume() {
        Logger.d("onResume");
        super.onResume();
        if (player == null) {
            player = new VideoPlayerController();
        }

        // Each resume starts playback through play(), and the seek below then returns to the
        // stored position.
        player.play(getContext(), binding.playerView, mUrl, false, false);

        // 保存していた再生位置へ移動
        SimpleExoPlayer exoPlayer = player.player;
        // The seek is skipped when the controller exposes no ExoPlayer.
        if (exoPlayer != null) {
            exoPlayer.seekTo(mPlayPosition);
        }
    }

    /**
     * isShown
     * isShownメソッド
     */
    @Override
    public boolean isShown() {
        // False whenever the URL is empty.
        return !urlMissing;
    }

    /**
     * 初期化
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 向き変更(横画面 だけ 対応)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.d("onConfigurationChanged");

        super.onConfigurationChanged(newConfig);

        // Landscape fills the screen and crops with ZOOM; portrait shows the whole frame with FIT.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy");
        super.onDestroy();
    }

    /**
     * onDetach
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Save instance state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.d("onSaveInstanceState");
        // Saves the @State fields mPlayPosition, mIsModal and mUrl, where the position is the one
        // onPause last stored.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d("onStart");
        // urlMissing is not saved by Icepick, so it is rebuilt here from the possibly restored
        // mUrl on every start.
        urlMissing = TextUtils.isEmpty(mUrl);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("onStop");
    }
}
