/*
 * MainActivity hosts a bottom-tab screen whose four tab containers are created lazily in
 * main_contents, while overlay screens (splash, walkthrough, modal web pages, pushed screens) go
 * into wide_over_layer and onto the fragment back stack. At a fresh start, onCreate reads any URL
 * from the intent into customScheme and adds a splash overlay. When the splash calls goBack,
 * showInitialScreen pops it and shows either the walkthrough or the home view; after the
 * walkthrough, navigateTo records first_launch and shows home. showHomeView selects HOME, adds the
 * coach overlay, checks Play services and registers the FCM token, then consumeCustomScheme routes
 * a pending URL once the main view is visible and the activity is started. backStackListener keeps
 * currentFragment and backStackCount in step with the back stack and drives the bottom bar,
 * scroll, refresh and loading states. Back presses that arrive while the activity is stopped are
 * counted in preferences and replayed in onStart.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.sxixm.sp.R;

import app.base.BaseActivity;
import app.base.ErrorDialogListeners;
import app.api.DialogManager;
import app.api.FragmentTransitionAnimator;
import app.api.IntentRouter;
import app.api.SignatureConfig;
import app.content.AddPointErrorAction;
import app.content.AddPointNextAction;
import app.content.AddPointPresenter;
import app.crypto.SecurePrefs;
import app.databinding.MainActivityBinding;
import app.fcm.FcmTokenRegistrar;
import app.menu.listener.MenuListFragment;
import app.ticket.webview.BaseWebFragment;
import app.ticket.webview.MyTicketWebFragment;
import app.ticket.webview.RedirectWebFragment;
import app.ticket.webview.SimpleWebFragment;
import app.ticket.webview.WebViewFragment;
import app.ui.callback.Checkable;
import app.ui.callback.FragmentHost;
import app.ui.callback.LoadingIndicator;
import app.ui.callback.RefreshControl;
import app.ui.callback.ScreenNavigator;
import app.ui.callback.ScrollControl;
import app.ui.callback.Visible;
import app.ui.feed.BackStackFragment;
import app.ui.feed.BaseListFragment;
import app.ui.feed.ContainerFragment;
import app.ui.feed.HomeTabsFragment;
import app.ui.feed.NavigableFragment;
import e.app.ui.mypage.MyPageFragment;
import e.app.ui.splash.SplashFragment;
import app.main.MainTabSelectedListener;
import app.viewmodel.AddPointViewModel;

import icepick.Icepick;
import icepick.State;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;
import jp.quatedor.emtghelperlib.EmtgHelper;

public class MainActivity
        extends BaseActivity
        implements ScreenNavigator, FragmentHost {
    /**
     * Used as the key for the back-request counter that onBackPressed increments and onCreate and
     * onStart reset.
     */
    public static final String TAG = MainActivity.class.getSimpleName();

    /** Scheme to open on the tab change after a notification. */
    public static String pendingScheme = null;

    /** Helper that receives activity results. */
    public EmtgHelper emtgHelper;

    /** URL from a notification or a custom scheme, waiting to be opened. */
    public String customScheme;

    /**
     * Top fragment as last seen by backStackListener, or as restored in onCreate. onCreate treats
     * null as "nothing on screen yet" and adds the splash.
     */
    public Fragment currentFragment;

    /** ViewBinding for MainActivity. */
    public MainActivityBinding binding;
    /** Used when showing or hiding splash. */
    @State
    public boolean mIsShowingNoBackStackFragment;
    /**
     * Both flags are saved and restored by Icepick. This one records whether the previous listener
     * call had the splash on top; the next call passes it to setLoading of the new top fragment.
     */
    @State
    public boolean mOnBackStackChangedCauseHideSplash;
    /** Splash screen's fragment. */
    public SplashFragment mSplashFragment;
    /** Container of the home tab. */
    public ContainerFragment homeFragment;
    /** Container of the my page tab. */
    public ContainerFragment myPageFragment;
    /** Container of the menu tab. */
    public ContainerFragment menuListFragment;
    /** Container of the ticket tab. */
    public ContainerFragment ticketFragment;

    /** Preference */
    public SecurePrefs preferences;
    /** Presenter for the add-point API call. */
    public AddPointPresenter presenter;

    /**
     * Created in onCreate. showFragment registers an exit animation per fragment, and
     * applyAnimation plays it before the popBackStack calls in onBackPressed and changeMainView.
     */
    public FragmentTransitionAnimator fragmentTransition;

    /** True between onStart and onStop. */
    public boolean started = false;
    /** Used when Splash animation hiding / showing. */
    public boolean mainViewHidden;
    /** walkthroughが動作しているか？ */
    public boolean showingWalkthrough;
    /** Fragment manager */
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /** Main tab currently displayed */
    public ScreenNavigator.Tab currentMenu = ScreenNavigator.Tab.INVALID;
    /** Whether the splash should request version information. */
    public boolean needVersionInfo = true;

    /**
     * Back-stack size at the last listener call. Comparing it with the new size tells the listener
     * whether an entry was pushed or popped. onCreate resyncs it after recreation.
     */
    public int backStackCount = 0;

    /** モーダルViewでのwebViewFragment */
    public RedirectWebFragment modalFragment = null;


    /**
     * Determine wide_over_layer animation, and then show the fragment.
     *
     * @param fragment   fragment to show
     * @param transition animation method
     * @param isClosing  true when the screen is being hidden
     * @param name       Name of the FragmentTransaction back stack state
     */
    public final void showFragment(Fragment fragment, ScreenNavigator.TransitionType transition,
                                   boolean isClosing, String name) {
        // Arguments are (enter, exit, popEnter, popExit). Only the entering animation and the
        // pop-exit animation are set; NONE and any other value match no case, so the fragment
        // appears and leaves without animation.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (transition) {
            case SLIDE_RIGHT_LEFT:
                fragmentTransition.setExitAnimation(fragment, R.anim.slide_out_left);
                transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_left);
                break;
            case SLIDE_RIGHT:
                fragmentTransition.setExitAnimation(fragment, R.anim.slide_out_right);
                transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                break;
            case SLIDE_BOTTOM:
                fragmentTransition.setExitAnimation(fragment, R.anim.slide_out_bottom);
                transaction.setCustomAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom);
                break;
            case FADE_IN_OUT:
                fragmentTransition.setExitAnimation(fragment, R.anim.menu_fade_in);
                transaction.setCustomAnimations(R.anim.menu_fade_in, 0, 0, R.anim.menu_fade_in);
                break;
        }
        // Replace removes whatever is in wide_over_layer before adding; add stacks the fragment
        // over it. Both are put on the back stack, so one back press undoes the transaction and
        // restores the previous overlay.
        if (isClosing) {
            //wide over layer
            transaction.replace(R.id.wide_over_layer, fragment);
        } else {
            transaction.add(R.id.wide_over_layer, fragment, null);
        }


        transaction.addToBackStack(name);
        transaction.commit();
    }



    /**
     * Clicks the bottom-bar item so that the bar's own click handling switches tabs. Only when
     * callOnClick returns true (a listener was attached) is the home pager moved to position. This
     * happens whichever menuId was tapped.
     */
    public void clickMenuAndSelect(CustomBottomNavigationViewBar.Tab menuId, int position) {
        CustomBottomNavigationViewBar nav = binding.bottomNavigation;
        boolean clicked = false;
        View view = nav.getItemView(nav.indexOfItem(menuId));
        if (view != null) {
            clicked = view.callOnClick();
        }
        if (clicked) {
            //タブ選択
            selectTabById(position);
        }
    }

    /**
     * Select the tab of the home content whose position matches.
     *
     * @param position Position of the tab to be selected
     */
    public final void selectTabById(int position) {
        // Returns quietly when home content or its tab list is missing. Matching uses
        // Tab.position, not list index: with positions [0, 3, 5], position 3 selects pager page 1.
        // With no match, the pager does not move.
        HomeTabsFragment homeTabsFragment = getHomeContent();
        if (homeTabsFragment == null) {
            return;
        }
        ArrayList<HomeTabsFragment.Tab> tabList = homeTabsFragment.tabs;
        if (tabList == null || tabList.isEmpty()) {
            return;
        }

        for (int i = 0; i < homeTabsFragment.tabs.size(); i++) {
            HomeTabsFragment.Tab tab = homeTabsFragment.tabs.get(i);
            if (tab.position == position) {
                homeTabsFragment.binding.pager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Show the home view on first display, otherwise show the main view of the current tab.
     */
    public final void showHomeView(boolean isOpenSplash) {
        // Cleared so that a splash added after a later recreation no longer requests version info;
        // the flag is saved in onSaveInstanceState. INVALID means no tab has been shown in this
        // activity yet, which is the first display after the splash or walkthrough.
        needVersionInfo = false;
        if (ScreenNavigator.Tab.INVALID.equals(currentMenu)) {
            //メニュー表示(起動時)

            //コーチ表示の判断
            if (preferences.appPrefs.getBoolean("coach_view_shown", true)) {
                // The flag defaults to true, so the coach is shown until one of the two click
                // handlers below stores false.
                ViewGroup coachOverLayer = findViewById(R.id.coach_over_layer);
                if (coachOverLayer != null) {
                    ViewGroup coachView = (ViewGroup) getLayoutInflater().inflate(R.layout.home_coach_layout, null);
                    final View coachBaseLayout = coachView.findViewById(R.id.coach_base_layout);

                    // Starts fully transparent, then fades in over 1.5 s after a 2 s delay. Until
                    // the end callback hides coach_no_operation_area, that area covers the coach.
                    coachBaseLayout.setAlpha(0);

                    //アニメーションが終わったら、タッチ不可能領域を解除
                    coachBaseLayout.animate()
                            .alpha(1)
                            .setInterpolator(new AccelerateInterpolator(3)) //開始が緩やか
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    View no_operation_area = coachView.findViewById(R.id.coach_no_operation_area);
                                    if (no_operation_area != null) {
                                        no_operation_area.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            })
                            .setDuration(1500) //アニメーション時間1500ms
                            .setStartDelay(2000); //2秒後に開始

                    //吹き出しの位置: レイヤーの横幅 / タブ数 / 2 - 吹き出しの尖部座標
                    int items = binding.bottomNavigation.getNavigationItemIdListSize();
                    // Centres the balloon over the first tab. For example, a width of 1080 with 4
                    // items gives 1080/4/2 = 135, minus the icon offset in pixels. Integer
                    // division needs items to be non-zero, and a layer that has not been measured
                    // yet gives a width of 0.
                    int currentX = coachOverLayer.getMeasuredWidth() / items / 2
                            - Math.round(getResources().getDimension(R.dimen.coach_menu_icon_diff_x));
                    View coachMenuLayout = coachView.findViewById(R.id.coach_menu_layout);
                    final View coachMenuIcon = coachView.findViewById(R.id.coach_menu_icon);
                    coachMenuLayout.setTranslationX(currentX);

                    //Viewを追加して表示
                    coachOverLayer.addView(coachView);

                    //画面のどこかを押下時の処理：クリックイベントを解除、フラグを保存して除去
                    coachBaseLayout.setOnClickListener(new View.OnClickListener() {
                        // Detaches both listeners before removing the views, so a second tap
                        // cannot run this twice. commit writes the flag synchronously, so the
                        // coach is not shown on the next launch.
                        @Override
                        public void onClick(View v) {
                            //タッチリスナ解除
                            coachBaseLayout.setOnClickListener(null);
                            coachMenuIcon.setOnClickListener(null);
                            //表示中のViewを全て除去
                            coachOverLayer.removeAllViews();
                            //表示済みに設定
                            SharedPreferences.Editor editor = preferences.appPrefs.edit();
                            editor.putBoolean("coach_view_shown", false);
                            editor.commit();
                        }
                    });

                    //メニューのアイコンを押下時の処理：メニューを選択状態、フラグを保存して除去
                    coachMenuIcon.setOnClickListener(new View.OnClickListener() {
                        // Does the same cleanup as a tap elsewhere, then clicks the MENU item so
                        // the bottom bar's own listener switches to the menu tab.
                        @Override
                        public void onClick(View v) {
                            //タッチリスナ解除
                            coachBaseLayout.setOnClickListener(null);
                            coachMenuIcon.setOnClickListener(null);
                            //表示中のViewを全て除去
                            coachOverLayer.removeAllViews();
                            //表示済みに設定
                            SharedPreferences.Editor editor = preferences.appPrefs.edit();
                            editor.putBoolean("coach_view_shown", false);
                            editor.commit();
                            //メニューを選択状態に
                            CustomBottomNavigationViewBar nav = binding.bottomNavigation;
                            View menuTab = nav.getItemView(
                                    nav.indexOfItem(CustomBottomNavigationViewBar.Tab.MENU)
                            );
                            if (menuTab != null)
                                menuTab.callOnClick();
                        }
                    });
                }
            }

            // Show main view.
            changeMainView(ScreenNavigator.Tab.HOME, false);

            // Google Play確認
            final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
            // A user-resolvable failure shows the Play services dialog with request code 9000.
            // Other failures show nothing, and FCM registration is attempted either way.
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(this,
                    GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            if (result != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(this, result,
                            PLAY_SERVICES_RESOLUTION_REQUEST, ErrorDialogListeners.cancelListener).show();
                }
            }
            // Runs only on this first-display path, once per activity instance unless currentMenu
            // is reset.
            registerFcmToken();
        } else {
            // Show MainFragment.
            BackStackFragment mainFragment = getMainFragment(currentMenu);
            // A tab is already chosen, for example after restore. Its container was hidden by
            // onCreate while the splash was up, so it is shown again here.
            if (mainFragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(mainFragment);
                transaction.commit();
            }
        }
        // mainViewHidden was cleared by showInitialScreen, so a URL held back during the splash
        // can be routed now.
        consumeCustomScheme();
    }

    @Override
    public void goBack() {
        // Does nothing unless a splash is tracked and the activity is started. showInitialScreen
        // nulls mSplashFragment, so a second call is ignored.
        if (mSplashFragment == null) {
            return;
        }
        if (!started) {
            return;
        }

        showInitialScreen();
    }

    @Override
    public void navigateTo(String url) {
        // While the walkthrough is up, url is ignored: first_launch is stored as false, the
        // walkthrough entry is popped and the home view is shown.
        if (showingWalkthrough) {
            showingWalkthrough = false;
            //チュートリアル表示済みにする
            SharedPreferences.Editor editor = preferences.appPrefs.edit();
            editor.putBoolean("first_launch", false);
            editor.commit();

            //チュートリアルを閉じる
            popFragmentIfNeeded();

            //通常の画面を表示
            showHomeView(true);
        } else {
            // A non-empty url first switches home to the BLOG tab. onLoadUrl is still called with
            // an empty url, and the top overlay is popped in either case.
            if (!TextUtils.isEmpty(url)) {
                HomeTabsFragment.Tab tab = HomeTabsFragment.Tab.BLOG;
                selectTabById(tab.position); //タブ選択

            }

            HomeTabsFragment home = getHomeContent();
            if (home != null) {
                BaseListFragment contentFragment = home.getCurrentFragment();
                if (contentFragment != null) {
                    contentFragment.onLoadUrl(url);
                }
            }

            // pop up BackStackFragment
            popFragmentIfNeeded();
        }

    }

    @Override
    public void addScreen(Fragment fragment, String loadURL){
        // Each call replaces modalFragment with a new modal RedirectWebFragment for loadURL that
        // remembers the calling fragment. NONE means the fragment is added to wide_over_layer with
        // no animation.
        if(modalFragment != null){
            modalFragment = null;
        }
        RedirectWebFragment webFragment = new RedirectWebFragment();
        Bundle args = new Bundle();
        args.putString("load_url", loadURL);
        args.putBoolean("is_modal", true);
        webFragment.setArguments(args);

        modalFragment = webFragment;
        webFragment.activeFragment = fragment;

        showFragment(webFragment, ScreenNavigator.TransitionType.NONE, false, null);
    }

    @Override
    public void showScreen(Fragment fragment, ScreenNavigator.TransitionType transition) {
        // Stacks the fragment over the current overlay.
        showFragment(fragment, transition, false, null);
    }

    @Override
    public void hideScreen(Fragment fragment, ScreenNavigator.TransitionType transition) {
        // Replaces the current overlay.
        showFragment(fragment, transition, true, null);
    }

    @Override
    public void onBackPressed() {
        // pop Fragment, if any
        int backStackCount = fragmentManager.getBackStackEntryCount();
        // Uses the overlay fragment, or the current tab's sub fragment when the overlay container
        // is empty.
        if (backStackCount > 0) {
            Fragment fragment = getWideOverLayerFragment();
            if (fragment == null) {
                fragment = getCurrentFragment();
            }

            // A Visible fragment that reports isShown swallows the press: nothing is popped.
            if (fragment instanceof Visible && ((Visible) fragment).isShown()) {
                String message = "INeedBackKeyView.onBackPressed() return true. fragment="
                        + fragment;
            } else if (!started) {
                preferences.incrementBackReqCount(TAG);
            } else {
                //BackStackを戻す処理
                fragmentTransition.applyAnimation(this, fragment);

                fragmentManager.popBackStack();
            }
        } else {
            // pop up MainFragment, if any
            BackStackFragment mainFragment = getMainFragment(currentMenu);
            // With an empty back stack, the press is swallowed while the tab container reports
            // isShown; otherwise the activity finishes.
            if (mainFragment != null && mainFragment.isShown()) {
                String handledMessage = "INeedBackKeyView.onBackPressed() return true."
                        + " getMainFragment=" + mainFragment;
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // requestFeature must run before setContentView below, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);

        // An IllegalStateException from locking the orientation is swallowed, so startup continues
        // unlocked.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        //設定の本体をロード
        preferences = new SecurePrefs( this );

        //動画の自動再生設定を一度だけ移行する
        SharedPreferences appPrefs = preferences.appPrefs;
        // One-time migration keyed by "updated_movie_auto_play". The flag is written first, so the
        // body runs once. A stored AUTO_PLAY label is rewritten to the WIFI_ONLY label; a missing
        // value defaults to the WIFI_ONLY label and is left unchanged. The values are localized
        // string labels, not enum names.
        if(!appPrefs.getBoolean("updated_" + "movie_auto_play", false)){
            SharedPreferences.Editor editor = preferences.appPrefs.edit();
            editor.putBoolean("updated_" + "movie_auto_play", true);
            editor.commit();


            //AUTO_PLAYのみ変更
            Context applicationContext = getApplicationContext();
            SecurePrefs.AutoPlayMode status = SecurePrefs.AutoPlayMode.WIFI_ONLY;
            int resourceId = SecurePrefs.AutoPlayMode.labelResOf(status);
            String label = applicationContext.getResources().getString(resourceId);
            SecurePrefs.AutoPlayMode val = SecurePrefs.AutoPlayMode.fromLabel( getApplicationContext(), preferences.appPrefs.getString( "movie_auto_play", label ) );
            if(val.equals(SecurePrefs.AutoPlayMode.AUTO_PLAY)){
                String newLabel = SecurePrefs.AutoPlayMode.labelOf( getApplicationContext(), status);
                SharedPreferences.Editor settingsEditor = preferences.appPrefs.edit();
                settingsEditor.putString("movie_auto_play", newLabel);
                settingsEditor.commit();
            }
        }



        // Must exist before any showFragment, onBackPressed or changeMainView call uses it.
        fragmentTransition = new FragmentTransitionAnimator(this);
        // Initiate Presenter
        presenter = new AddPointPresenter(((EMTGApplication) getApplication()).getCacheManager() );
        // The presenter's view back-reference is cleared again in onDestroy.
        presenter.view = this;

        // setting menu
        binding.bottomNavigation.setOnTabSelectedListener(new MainTabSelectedListener(this));


        // Restore the screen state.
        if (saveInstanceState != null) {
            // Icepick restores the @State flags. The saved tabId is matched against each Tab; -1
            // or an unknown id leaves INVALID.
            Icepick.restoreInstanceState(this, saveInstanceState);
            needVersionInfo = saveInstanceState.getBoolean("save_instance_need_version_info_id", true);
            ScreenNavigator.Tab currentTab = ScreenNavigator.Tab.INVALID;
            int saveInstanceCurrentId = saveInstanceState.getInt("save_instance_current_id", -1);

            for (ScreenNavigator.Tab candidateTab : ScreenNavigator.Tab.values()) {
                if (candidateTab.tabId == saveInstanceCurrentId) {
                    currentTab = candidateTab;
                    break;
                }
            }

            currentMenu = currentTab;
            binding.bottomNavigation.setCurrentItem(currentTab.navItem);

            // Check SplashFragment.
            String splashFragmentName = SplashFragment.class.getName();
            // After recreation the manager restores the fragments but these fields start null, so
            // each is found by the class-name tag that addFragment and the splash code used.
            mSplashFragment = (SplashFragment) fragmentManager.findFragmentByTag(splashFragmentName);

            // Check MainFragment.
            homeFragment = (ContainerFragment) fragmentManager.findFragmentByTag(HomeTabsFragment.class.getName());
            ticketFragment = (ContainerFragment) fragmentManager.findFragmentByTag(MyTicketWebFragment.class.getName());
            myPageFragment = (ContainerFragment) fragmentManager.findFragmentByTag(MyPageFragment.class.getName());

            menuListFragment = (ContainerFragment) fragmentManager.findFragmentByTag(MenuListFragment.class.getName());

            // Resyncing here keeps the listener's push/pop comparison correct for the restored
            // back stack.
            backStackCount = fragmentManager.getBackStackEntryCount();
            currentFragment = getCurrentFragment();
        } else {
            // A fresh start discards any back presses counted by an earlier instance.
            preferences.resetBackReqCount(TAG);
        }

        // データがPending待ちなら開く
        handleIntentUrl();


        // The splash is shown on a fresh start (no current fragment) or when the restored top
        // fragment is the splash. mainViewHidden holds back consumeCustomScheme until
        // showInitialScreen.
        if (currentFragment == null || (mSplashFragment != null && currentFragment == mSplashFragment)) {
            /*
             * スプラッシュ開始したら、メイン画面を非表示に
             */
            mainViewHidden = true;

            // On a fresh start currentMenu is INVALID, so this is null and nothing is hidden.
            // After restore, it hides the restored tab's container behind the splash.
            BackStackFragment mainFragment = getMainFragment(currentMenu);
            if (mainFragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(mainFragment);
                transaction.commit();
            }

            // Popup SplashFragment.
            if (getWideOverLayerFragment() instanceof SplashFragment) {
                String reuseMessage = "SplashFragment re use : " + mSplashFragment;
            } else {
                // If the overlay still holds a splash, it is reused. Otherwise a stale tracked
                // splash is removed and a new one is added. Version info is requested per the
                // restored flag, top-view info only for HOME. The splash is tagged by class name
                // and put on the back stack, so showInitialScreen's pop removes it.
                if (mSplashFragment != null) {
                    SplashFragment oldSplash = mSplashFragment;
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(oldSplash);
                    transaction.commit();
                }

                //Splash表示
                boolean needVersion = needVersionInfo;
                boolean needTopViewInfo = ScreenNavigator.Tab.HOME.equals(currentMenu);
                SplashFragment splashFragment = new SplashFragment();
                Bundle splashArgs = new Bundle();
                splashArgs.putBoolean("need_version_info", needVersion);
                splashArgs.putBoolean("need_top_view_info", needTopViewInfo);
                splashFragment.setArguments(splashArgs);
                mSplashFragment = splashFragment;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.wide_over_layer, splashFragment, SplashFragment.class.getName());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the two-way link with the presenter, whose add-point actions from onResume may
        // still deliver results.
        presenter.view = null;
        presenter = null;

        // Remove the listener for back stack state changes.
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        //EMTG ID設定有効化
        String application_hash = getApplicationContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString("APP-UID" , "");
        String application_id = getApplicationContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString("APP-AID" , "");
        if(application_hash != null && !application_hash.equals("")){
            SignatureConfig cfg = SignatureConfig.instance;
            cfg.baseHash = application_hash;
            cfg.appHash = application_id;
        }


        //パラメータは決め打ち
        // The add-point request is skipped when schemeType is 3 or the signature config is not
        // initialized. Results go to the presenter's actions.
        if(IntentRouter.schemeType != 3 && SignatureConfig.isInitialized()){
            // Sends the add-point request with fixed arguments on every qualifying resume. It runs
            // on the io scheduler, and the presenter's next and error actions receive the result
            // on the main thread.
            AddPointPresenter currentPresenter = presenter;
            IEmtgApi api = currentPresenter.cacheManager.api;
            SignatureConfig cfg = SignatureConfig.instance;
            //ポイント加算
            api.getAddPointResponse(
                            "3.1.3",
                            cfg.appHash,
                            cfg.baseHash,
                            "162",
                            "216",
                            "1",
                            "1"
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddPointNextAction(currentPresenter), new AddPointErrorAction(currentPresenter));
        }

        // A new local helper is made each resume. The project code is set on it before
        // stampTicketsDelay is called with the endpoint built from that same code.
        EmtgHelper emtgHelper = new EmtgHelper(getApplicationContext());

        //EMTG支払い保留処理
        String PROJECT_CODE = "sim";
        final String STAMP_TICKET_DELAY_URL = "https://ticket-api.example" +"/api/stamp_ticket_delay_for_app/"+PROJECT_CODE;
        emtgHelper.setValueProjectCode(PROJECT_CODE);
        emtgHelper.stampTicketsDelay(STAMP_TICKET_DELAY_URL);


        // A pending scheme is retried on every resume until changeMainView clears it.
        if (pendingScheme != null) {
            handleIntentUrl();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match those read in onCreate. INVALID's tabId is saved too and maps back to
        // INVALID.
        super.onSaveInstanceState( outState );
        Icepick.saveInstanceState( this, outState );
        outState.putBoolean( "save_instance_need_version_info_id", needVersionInfo );
        outState.putInt( "save_instance_current_id", currentMenu.tabId );

    }

    /**
     * The tag is the content class name, which onCreate uses to find the container after
     * recreation. INVALID sets no animation; MENU sets the fade.
     */
    public final void addFragment(Fragment fragment,
                                  Class fragmentClazz,
                                  ScreenNavigator.Tab menuId) {
        //Transactionに新しいFragmentを追加
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setTransitionForMenu(transaction, menuId);

        String name = fragmentClazz.getName();
        transaction.add(R.id.main_contents, fragment, name);

        transaction.commit();
    }

    public MainActivity() {
        new Handler();
    }

    /**
     * Switch the main tab contents.
     */
    public final void changeMainView(ScreenNavigator.Tab menuId, boolean forceUpdate) {
        // The same tab without forceUpdate is a no-op. handleIntentUrl forces a switch to re-run
        // the pending-scheme path.
        if (!forceUpdate && currentMenu.equals(menuId)) {
            return;
        }

        //1.すべてのSubViewを除去
        int backStackCount = fragmentManager.getBackStackEntryCount();
        // Plays the top overlay's exit animation, then queues one pop per entry; for example,
        // count 2 runs the loop twice and empties the stack, splash and walkthrough included.
        if (backStackCount > 0) {
            Fragment fragment = getWideOverLayerFragment();
            fragmentTransition.applyAnimation(this, fragment);

            while (0 < backStackCount--) {
                fragmentManager.popBackStack();
            }
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // MENU fades in over the current container, which is not hidden.
        if (menuId == ScreenNavigator.Tab.MENU) {
            setTransitionForMenu(transaction, menuId);
        } else {
            // Leaving MENU for a tab other than HOME also hides the HOME container and uses the
            // target's transition. Returning to HOME uses MENU's transition, so the menu fades
            // out.
            if (currentMenu == ScreenNavigator.Tab.MENU) {
                if (menuId != ScreenNavigator.Tab.HOME) {
                    BackStackFragment homeFragment = getMainFragment(ScreenNavigator.Tab.HOME);
                    if (homeFragment != null) {
                        transaction.hide(homeFragment);
                    }
                    setTransitionForMenu(transaction, menuId);
                } else {
                    setTransitionForMenu(transaction, this.currentMenu);
                }
            }

            // With a pending scheme, refresh is disabled on the old tab's child before it is
            // hidden.
            if (pendingScheme != null && getMainFragment(currentMenu) != null) {
                NavigableFragment child = ((ContainerFragment) getMainFragment(currentMenu)).child;
                if (child != null) {
                    notifyFragmentVisibility(child, false);
                }
            }

            //2.現在のMainFragmentを隠す
            BackStackFragment mainFragment = getMainFragment(currentMenu);
            if (mainFragment != null) {
                transaction.hide(mainFragment);
            }
        }

        // currentMenu is updated before getMainFragment, which may create the new container in its
        // own committed transaction before this one shows it.
        currentMenu = menuId;
        binding.bottomNavigation.setCurrentItem(menuId.navItem);

        // Pending-scheme path: the new sub fragment's loading indicator is stopped and its child's
        // refresh enabled. pendingScheme is cleared only when the child exists; otherwise it stays
        // for a later retry.
        if (pendingScheme != null) {
            transaction.show(getMainFragment(currentMenu));
            transaction.commit();
            updateCoachVisibility(currentMenu);

            BackStackFragment mainFrag = getMainFragment(currentMenu);
            if (mainFrag != null) {
                Fragment mainSubFrag = mainFrag.findSubFragment();
                if (mainSubFrag instanceof LoadingIndicator) {
                    LoadingIndicator loadingFrag = (LoadingIndicator) mainSubFrag;
                    loadingFrag.setLoading(false);
                }

                NavigableFragment child = ((ContainerFragment) mainFrag).child;
                if (child != null) {
                    notifyFragmentVisibility(child, true);
                    pendingScheme = null;
                }
            }
        } else {
            transaction.show(getMainFragment(currentMenu));

            transaction.commit();

            updateCoachVisibility(currentMenu);

        }
    }

    /**
     * If pending url exists, to load it.
     */
    public final synchronized boolean consumeCustomScheme() {
        // Returns true only when the URL is routed. While the splash hides the main view, the
        // activity is stopped, or first_launch is still true, customScheme is kept and false is
        // returned, so later calls from showHomeView and handleIntentUrl retry. Routing also
        // blanks the stored custom_scheme value.
        if (customScheme == null) {
            return false;
        }
        //スプラッシュ画面表示中や停止中でない場合のみ遷移が可能
        if (!mainViewHidden && started) {
            if (preferences.appPrefs.getBoolean("first_launch", true)) {
                return false;
            }

            String scheme = customScheme;
            if (scheme != null) {
                IntentRouter.handleScheme(this, scheme);
                customScheme = null;
                SharedPreferences.Editor editor = preferences.appPrefs.edit();
                editor.putString("custom_scheme", "");
                editor.commit();
            }

            return true;
        }
        return false;
    }

    /**
     * Hide the SplashFragment and Show the MainFragment.
     */
    public final void showInitialScreen() {
        // Cleared before the started check, so a later showHomeView can route URLs even if this
        // call returns early.
        mainViewHidden = false;
        if (!started) {
            return;
        }

        // Restore the MainFragment
        popFragmentIfNeeded();
        // The pop above removes the splash entry. mSplashFragment is then nulled, which also makes
        // any later goBack a no-op.
        mSplashFragment = null;
        // first_launch defaults to true, so the walkthrough page is shown until navigateTo stores
        // false.
        if (preferences.appPrefs.getBoolean("first_launch", true)) {
            //チュートリアルを表示すべき
            Fragment webFragment = new SimpleWebFragment();
            webFragment.setArguments(BaseWebFragment.createArguments(
                    "https://sp.fanclub.example/feature/walkthrough", null, false, false
                    , BaseWebFragment.LinkTransitionMode.HTTP2BROWSER, null));

            showFragment(webFragment, ScreenNavigator.TransitionType.NONE, false, null);
            showingWalkthrough = true;
        } else {
            showHomeView(false);
        }
    }

    @Override
    public void setTab(AddPointViewModel viewModel) {
    }

    /**
     * Declines every Uri.
     */
    @Override
    public boolean canHandle(Uri data) {
        return false;
    }

    /**
     * Get the home content fragment, or null if it is not exists.
     */
    public HomeTabsFragment getHomeContent() {
        // Null when the home container has not been created yet or its child is not a
        // HomeTabsFragment.
        ContainerFragment container = this.homeFragment;
        if (container != null) {
            NavigableFragment child = container.child;
            if (child instanceof HomeTabsFragment) {
                return (HomeTabsFragment) child;
            }
        }
        return null;
    }

    /**
     * Get the container of the given tab, adding it when it does not exist yet.
     */
    public final BackStackFragment getMainFragment(ScreenNavigator.Tab tab) {
        // Has a side effect: a missing container is created and committed through addFragment.
        // MENU passes its own tab for the fade animation; the others pass INVALID, which means no
        // animation. INVALID returns null.
        ScreenNavigator.Tab invalid = ScreenNavigator.Tab.INVALID;
        ContainerFragment container;
        switch (tab) {
            case HOME:
                if (homeFragment == null) {
                    homeFragment = ContainerFragment.newInstance(HomeTabsFragment.class);
                    addFragment(homeFragment, HomeTabsFragment.class, invalid);
                }
                container = homeFragment;
                break;
            case TICKET:
                if (ticketFragment == null) {
                    ticketFragment = ContainerFragment.newInstance(MyTicketWebFragment.class);
                    addFragment(ticketFragment, MyTicketWebFragment.class, invalid);
                }
                container = ticketFragment;
                break;
            case MY_PAGE:
                if (myPageFragment == null) {
                    myPageFragment = ContainerFragment.newInstance(MyPageFragment.class);
                    addFragment(myPageFragment, MyPageFragment.class, invalid);
                }
                container = myPageFragment;
                break;
            case MENU:
                if (menuListFragment == null) {
                    menuListFragment = ContainerFragment.newInstance(MenuListFragment.class);
                    addFragment(menuListFragment, MenuListFragment.class, tab);
                }
                container = menuListFragment;
                break;
            default:
                container = null;
                break;
        }
        return container;
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when the emtgHelper field is non-null.
        EmtgHelper helper = emtgHelper;
        if (helper != null) {
            helper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls in handleIntentUrl see it; nothing
        // is routed here.
        setIntent( intent );
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is attached only while started.
        fragmentManager.addOnBackStackChangedListener(backStackListener);
        started = true;
        // 停止中に受けたBack要求の分だけ戻す
        int count = Math.min(preferences.resetBackReqCount(TAG), fragmentManager.getBackStackEntryCount());
        for (int i = 0; i < count; i++) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With started false, back presses are counted rather than popped, and goBack and
        // showInitialScreen stop early.
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        started = false;
        DialogManager.instance.dismissCurrent();
    }

    /**
     * Worked example: when the splash is pushed at startup, the count goes 0 to 1 with the splash
     * on top, so the tab container gets dispatchStateChange(true, true) and the flag becomes true.
     * When the splash is popped, the count goes 1 to 0 and the tab's sub fragment gets
     * setRefreshing(false) and then setLoading(true).
     */
    public final FragmentManager.OnBackStackChangedListener backStackListener =
            new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    Fragment fragment = getCurrentFragment();

                    int nextBackStackCount = fragmentManager.getBackStackEntryCount();
                    boolean refreshing = false;
                    // One-shot flag: if the stack shrank while it was set, only the count is
                    // synced and everything else is skipped.
                    if (mIsShowingNoBackStackFragment) {
                        mIsShowingNoBackStackFragment = false;
                        if (backStackCount > nextBackStackCount) {
                            //バックスタックが戻った場合
                            backStackCount = nextBackStackCount;
                            return;
                        }
                    }

                    // Show the bottom bar or not.
                    if (fragment instanceof Checkable) {
                        boolean isCheckable = ((Checkable) fragment).isChecked();
                        binding.bottomNavigation.setVisibility(
                                isCheckable ? View.VISIBLE : View.GONE);
                    } else {
                        binding.bottomNavigation.setVisibility(View.VISIBLE);
                    }

                    boolean shownSplash = fragment instanceof SplashFragment;
                    if (fragment != null) {
                        // Push: deeper than one entry, the previous top's scrolling is turned off
                        // unless the new top is the splash. At one entry, the tab container is
                        // notified, and a web overlay sets the tab child's refreshing flag to
                        // true.
                        if (backStackCount < nextBackStackCount) {
                            refreshing = true;
                            if (1 < nextBackStackCount) {
                                if (currentFragment instanceof ScrollControl) {
                                    ((ScrollControl) currentFragment)
                                            .setScrollEnabled(shownSplash);
                                }
                            } else {
                                BackStackFragment mainFragment = getMainFragment(currentMenu);
                                if (mainFragment != null) {
                                    mainFragment.dispatchStateChange(true, shownSplash);
                                }

                                if (fragment instanceof WebViewFragment) {
                                    BackStackFragment currentFragment = getMainFragment(currentMenu);
                                    if (currentFragment != null) {
                                        NavigableFragment mainSubFrag = ((ContainerFragment) currentFragment).child;
                                        if (mainSubFrag != null && mainSubFrag instanceof RefreshControl) {
                                            ((RefreshControl) mainSubFrag).setRefreshing(refreshing);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Pop to an empty stack: a NavigableFragment top that is a
                            // RefreshControl has refreshing set to false.
                            if (nextBackStackCount == 0) {
                                if (fragment instanceof NavigableFragment) {
                                    Fragment mainSubFrag = fragment;
                                    if (mainSubFrag != null && mainSubFrag instanceof RefreshControl) {
                                        ((RefreshControl) mainSubFrag).setRefreshing(refreshing);
                                    }
                                }
                            }
                        }
                        backStackCount = nextBackStackCount;
                        currentFragment = fragment;
                    } else if (backStackCount > nextBackStackCount) {
                        backStackCount = nextBackStackCount;
                        currentFragment = null;
                    }

                    // Show the loading indicator or not.
                    boolean isLoading = mOnBackStackChangedCauseHideSplash;
                    if (fragment instanceof LoadingIndicator) {
                        ((LoadingIndicator) fragment).setLoading(isLoading);
                    }

                    mOnBackStackChangedCauseHideSplash = shownSplash;
                }
            };

    /**
     * CLEAR_TOP drops activities above an existing MainActivity, and NEW_TASK allows starting from
     * a non-activity context.
     */
    public static Intent createRestartIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The return URL travels under the extra that handleIntentUrl reads first. NEW_TASK is added
     * only on API level 23 and below.
     */
    public static Intent createLaunchIntent(Context context, String returnUrl){
        Intent intent = new Intent( context , MainActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("simapp_niotif_url", returnUrl);

        return intent;
    }

    /*
     *  Get current fragment.
     */
    public final Fragment getCurrentFragment() {
        Fragment fragment = null;
        int backStackCount = fragmentManager.getBackStackEntryCount();
        // With a non-empty back stack only the overlay counts; an empty overlay container returns
        // null instead of falling back to the tab.
        if (backStackCount > 0) {
            fragment = getWideOverLayerFragment();
            if (fragment == null) {
                return null;
            }
        }
        if (fragment == null) {
            ContainerFragment mainFragment = null;
            // Unlike getMainFragment, this never creates containers; INVALID or a missing
            // container gives null.
            switch (currentMenu) {
                case HOME:
                    mainFragment = homeFragment;
                    break;
                case TICKET:
                    mainFragment = ticketFragment;
                    break;
                case MY_PAGE:
                    mainFragment = myPageFragment;
                    break;
                case MENU:
                    mainFragment = menuListFragment;
                    break;
            }
            if (mainFragment != null) {
                fragment = mainFragment.findSubFragment();
            }
        }
        return fragment;
    }

    /*
     * Return the fragment displayed in wide_over_layer.
     */
    public final Fragment getWideOverLayerFragment() {
        return fragmentManager.findFragmentById(R.id.wide_over_layer);
    }

    /**
     * FCMトークンの登録を実行する
     */
    public final void registerFcmToken() {
        // Runs with the application's cache manager.
        FcmTokenRegistrar fcmTokenRegistrar = new FcmTokenRegistrar();
        fcmTokenRegistrar.registerFcmToken(this, ((EMTGApplication) getApplication()).getCacheManager() );
    }

    /**
     * Pop the top of the back stack, if any.
     */
    public final void popFragmentIfNeeded() {
        // popBackStack is asynchronous; the entry goes when the manager next executes its pending
        // operations.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Setting the transition effect of fragment.
     *
     * @param transaction fragment transaction to process
     * @param to          the menu to nav to
     */
    public final FragmentTransaction setTransitionForMenu(FragmentTransaction transaction,
                                        ScreenNavigator.Tab to) {
        // INVALID matches no case, so the transaction keeps whatever animations it had.
        switch (to) {
            case HOME:
            case TICKET:
            case MY_PAGE:
                transaction.setCustomAnimations(0, 0, 0, 0);
                break;
            case MENU:
                transaction.setCustomAnimations(R.anim.menu_fade_in, R.anim.menu_fade_out, 0, 0);
                break;
        }
        return transaction;
    }

    /**
     * Notify fragment's visibility.
     *
     * @param fragment    fragment to be notified to
     * @param isForeground true if the fragment is visible
     */
    public final void notifyFragmentVisibility(Fragment fragment, boolean isForeground) {
        // Only RefreshControl fragments react; pull-to-refresh is enabled when the fragment is in
        // front.
        if (fragment instanceof RefreshControl) {
            ((RefreshControl) fragment).setRefreshEnabled(isForeground);
        }
    }

    public final void updateCoachVisibility(ScreenNavigator.Tab tab) {
        ViewGroup coachOverLayer = findViewById(R.id.coach_over_layer);
        // Only acts while the coach is still attached, that is, not yet dismissed.
        if (coachOverLayer != null && coachOverLayer.getChildCount() > 0) {
            //HOMEでのみ吹き出しを表示するようにする
            coachOverLayer.setVisibility(
                    (tab == ScreenNavigator.Tab.HOME) ? View.VISIBLE : View.GONE
            );
        }
    }


    /**
     * Back key on the ticket tab closes the activity.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On the TICKET tab, releasing the back key finishes the activity directly, without
        // popping any overlays through onBackPressed.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && currentMenu == ScreenNavigator.Tab.TICKET){
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public final ScreenNavigator.Tab convertMenuId(CustomBottomNavigationViewBar.Tab tab) {
        // Any bar tab without a mapping becomes INVALID.
        switch (tab) {
            case MENU:
                return ScreenNavigator.Tab.MENU;
            case TICKET:
                return ScreenNavigator.Tab.TICKET;
            case MY_PAGE:
                return ScreenNavigator.Tab.MY_PAGE;
            case HOME:
                return ScreenNavigator.Tab.HOME;
            default:
                return ScreenNavigator.Tab.INVALID;
        }
    }

    public final void handleIntentUrl() {
        if (getIntent() == null) {
            return;
        }
        Intent intent = getIntent();

        // The notification URL takes precedence over the custom-scheme extra. With neither extra,
        // a pending scheme forces a TICKET switch so changeMainView's pending path runs; otherwise
        // the method returns without calling consumeCustomScheme.
        if (intent.getStringExtra("simapp_niotif_url") != null) {
            //Pushからの遷移
            customScheme = getIntent().getStringExtra("simapp_niotif_url");
        } else if (getIntent().getStringExtra("simapp_custom_scheme") != null) {
            customScheme = getIntent().getStringExtra("simapp_custom_scheme");
        } else {
            if (pendingScheme == null) {
                return;
            }
            changeMainView(ScreenNavigator.Tab.TICKET, true);
        }

        consumeCustomScheme();
    }
}
