/*
 * Shows a modal that hosts a MovieFragment in the wide_over_layer container. The URL comes from
 * the "extra_movie_url" extra, and Icepick keeps it across recreation. On recreation the fragment
 * is found again by its tag, the class name. If the container already holds a MovieFragment it is
 * reused; otherwise any stale one is removed and a new one is added with "load_url" and "is_modal"
 * = true. Back finishes the activity, and finishing sets the slide-out exit animation in onPause.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sxixm.sp.R;

import app.base.BaseActivity;
import app.databinding.WideOverLayerBinding;

import util.log.Logger;

import icepick.Icepick;
import icepick.State;

import jp.co.jalmevel.emtgapp.fragments.player.MovieFragment;

/**
 * 動画再生モーダル画面を表示
 */
public class MovieFullScreenActivity extends BaseActivity {
    public final static String TAG = MovieFullScreenActivity.class.getSimpleName();

    @State
    public String mUrl;

    public MovieFragment movieFragment;

    public final FragmentManager fragmentManager;

    public MovieFullScreenActivity() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("onCreate");

        WideOverLayerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_full_screen);

        // A null bundle means a fresh launch, so the URL is read from the intent instead of the
        // saved state.
        if (savedInstanceState == null) {
            // 初回
            Intent intent = getIntent();
            if (intent == null) {
                Logger.error(TAG, "onCreate intent is null error");
                finish();
                return;
            }
            // A missing extra leaves mUrl null, and that null is passed on to the fragment as
            // "load_url".
            mUrl = intent.getStringExtra("extra_movie_url");
        } else {
            Icepick.restoreInstanceState(this, savedInstanceState);
            // The tag looked up here is the class name used as the tag when the fragment is added
            // below.
            movieFragment = (MovieFragment) fragmentManager.findFragmentByTag(MovieFragment.class.getName());
        }

        // IMPORTANT: 画面遷移のアニメーション設定
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.none_fade);

        // A MovieFragment already in the container, such as one the fragment manager restored, is
        // kept, and no second one is added.
        if (fragmentManager.findFragmentById(R.id.wide_over_layer) instanceof MovieFragment) {
            Logger.d("MovieFragment re use : " + movieFragment);
        } else {
            // On a fresh launch movieFragment is still null, so only the add path runs.
            if (movieFragment != null) {
                Logger.e("MovieFragment delete : " + movieFragment);
                FragmentTransaction ft1 = fragmentManager.beginTransaction();
                ft1.remove(movieFragment);
                ft1.commit();
            }
            String url = mUrl;
            MovieFragment fragment = new MovieFragment();
            Bundle args = new Bundle();
            args.putString("load_url", url);
            args.putBoolean("is_modal", true);
            fragment.setArguments(args);
            movieFragment = fragment;
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.wide_over_layer, movieFragment, movieFragment.getClass().getName());
            ft.addToBackStack(null);
            ft.commit();
            Logger.d("MovieFragment start : " + movieFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the whole modal instead of popping the back stack entry added in onCreate.
        finish();
    }

    @Override public void onDestroy() {
        Logger.d("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Logger.d("onPause");
        super.onPause();

        // Only when the activity is actually leaving does it swap in the slide-out exit; a pause
        // for another screen keeps the default transition.
        if (isFinishing()) {
            // IMPORTANT: 画面遷移のアニメーション設定
            overridePendingTransition(R.anim.none_fade, R.anim.slide_out_bottom);
        }
    }

    @Override
    public void onResume() {
        Logger.d("onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        Logger.d("onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Called after super so mUrl is written into the same bundle that onCreate later restores.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStop() {
        Logger.d("onStop");
        super.onStop();
    }
}
