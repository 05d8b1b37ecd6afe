/*
 * Runs the splash screen: it makes sure the app identifiers in SignatureConfig are set up, starts
 * the version, white-list and menu requests, and plays a bundled splash video meanwhile. onAttach
 * links three presenters to the fragment, and onStart calls checkPermissionsAndLoad.
 * setItemSelected stores a menu item in the shared SignatureConfig singleton. checkForceUpdate
 * then either offers a retry dialog or, once per start, schedules DismissSplashRunnable, which
 * releases the player, publishes needVersionInfo on a shared subject and sends the FragmentHost
 * activity back. onStop cancels pending dismissals and resets the player; onDetach unhooks the
 * presenters.
 */
package e.app.ui.splash;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sxixm.sp.R;

import app.databinding.PlayerBaseBinding;
import app.holder.BooleanFlag;
import app.holder.SharedHolder;
import app.holder.SubjectHolder;
import app.ui.callback.FragmentHost;
import app.ui.callback.Previewable;
import app.ui.callback.SelectableExpandable;
import app.ui.callback.Tagged;
import app.ui.callback.Visible;
import app.ui.navigation.player.VideoPlayerController;
import app.viewmodel.MenuListViewModel;
import app.viewmodel.VersionViewModel;
import app.content.ApiPresenter;
import app.content.MenuListPresenter;
import app.content.WhiteListPresenter;
import app.content.VersionErrorFunction;
import app.content.VersionNextAction;
import app.content.WhiteListCompleteAction;
import app.content.WhiteListDoOnNext;
import app.content.WhiteListErrorConsumer;
import app.content.WhiteListNextConsumer;
import app.content.WhiteListSubscribeConsumer;
import app.crypto.BlogRepository;
import app.ui.feed.BaseDialogFragment;
import app.api.ErrorFactory;
import app.api.IntentRouter;
import app.api.SignatureConfig;

import app.util.Objects;

import util.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.api.IEmtgApi;

public class SplashFragment extends BaseDialogFragment implements Tagged, SelectableExpandable, Visible, Previewable {
    public static final String TAG = SplashFragment.class.getSimpleName();
    public PlayerBaseBinding binding;

    /**
     * Created in onAttach, where each gets this fragment as its view; onDetach sets those views
     * back to null.
     */
    public ApiPresenter versionPresenter;
    public MenuListPresenter menuListPresenter;
    public WhiteListPresenter whiteListPresenter;
    public VersionViewModel versionViewModel;

    /**
     * Guards checkForceUpdate so that dismissal is scheduled at most once; onStart clears it, so
     * each start can schedule again.
     */
    public boolean isFetching = false;
    /**
     * Set in onCreateView: it stays false when the fragment has no arguments, but is true when
     * arguments exist without the "need_version_info" key. It gates the version request and is
     * published on dismissal.
     */
    public boolean needVersionInfo;
    /**
     * Set by RetryFetchClickListener; setItemSelected consumes it to re-run checkForceUpdate once
     * after a retried menu fetch.
     */
    public boolean retryRequested = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; both
     * dismissal runnables are posted here.
     */
    public Handler handler = new Handler();
    public DismissSplashRunnable dismissSplashRunnable = new DismissSplashRunnable();
    /**
     * Two-step delay: checkForceUpdate posts this with no delay, and when it runs it posts
     * dismissSplashRunnable 300 ms later. onStop removes both, since either may be pending.
     */
    public Runnable delayedDismissPoster = () -> handler.postDelayed(dismissSplashRunnable, 300);

    /**
     * Null until checkPermissionsAndLoad creates it, and set back to null by DismissSplashRunnable
     * after release; its position decides whether a fresh controller is built.
     */
    public VideoPlayerController playerController;
    public PlayerView playerView;

    /**
     * Stores the item and flag on the SignatureConfig singleton, which checkForceUpdate reads.
     * Only after a retry request does it clear the flag and re-run the check; otherwise the value
     * is just stored.
     */
    @Override
    public void setItemSelected(MenuListViewModel item, boolean needUpdate) {
        SignatureConfig config = SignatureConfig.instance;
        config.menuListViewModel = item;
        config.needUpdate = needUpdate;
        if (retryRequested) {
            retryRequested = false;
            checkForceUpdate();
        }
    }

    @Override
    public boolean isShown() {
        return true;
    }

    @Override
    public void setExpanded(boolean expanded) {

    }

    /**
     * The version presenter is built from the application's version API holder, and the menu and
     * white-list presenters share one cache-manager repository; the casts need the host activity's
     * application to be the app's own Application subclass.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        versionPresenter = new ApiPresenter(((EMTGApplication)getActivity().getApplication()).versionApiHolder);
        versionPresenter.view = this;
        BlogRepository repository = ((EMTGApplication)getActivity().getApplication()).getCacheManager();
        menuListPresenter = new MenuListPresenter(repository);
        menuListPresenter.view = this;
        whiteListPresenter = new WhiteListPresenter(repository);
        whiteListPresenter.view = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only inflation and the flag read happen here; loading waits for onStart.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PlayerBaseBinding.inflate(inflater, container, false, null);
        if (getArguments() != null) {
            needVersionInfo = getArguments().getBoolean("need_version_info", true);
        }
        return binding.getRoot();
    }

    /**
     * The player renders into binding.player, so it is released with the view; a controller
     * already released and cleared by DismissSplashRunnable is null and skipped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (playerController != null) {
            playerController.release();
        }
    }

    /**
     * Drops each presenter's reference to this fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (versionPresenter != null) {
            versionPresenter.view = null;
        }
        if (menuListPresenter != null) {
            menuListPresenter.view = null;
        }
        if (whiteListPresenter != null) {
            whiteListPresenter.view = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clearing isFetching lets this start schedule its own dismissal, since onStop cancelled any
     * earlier one.
     */
    @Override
    public void onStart() {
        super.onStart();
        isFetching = false;
        checkPermissionsAndLoad();
    }

    /**
     * Cancels both stages of a pending dismissal so it cannot run while stopped, and resets the
     * player; the next onStart loads and prepares again.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(delayedDismissPoster);
        handler.removeCallbacks(dismissSplashRunnable);
        if (playerController != null) {
            playerController.reset();
        }
    }

    /**
     * Synchronized so two callers cannot both see isFetching false and schedule two dismissals.
     * With no menu item stored yet, it shows the network error dialog, whose retry button
     * refetches the menu, instead of dismissing.
     */
    public final synchronized void checkForceUpdate() {
        if (SignatureConfig.instance.menuListViewModel == null) {
            Logger.debug("needs force update");
            showConfirmDialog(R.string.dialog_network_error_msg,
                    R.string.dialog_network_error_retry, new RetryFetchClickListener(this));
            return;
        }

        if (!isFetching) {
            isFetching = true;
            handler.postDelayed(delayedDismissPoster, 0);
        }
    }

    /**
     * requestPermissions starts true only when SignatureConfig is not initialized, and stays true
     * only while READ_PHONE_STATE is still missing; then nothing loads on this call. Example:
     * identifiers already initialized gives false, so the call goes straight to loading.
     */
    public final void checkPermissionsAndLoad() {
        boolean requestPermissions = !SignatureConfig.isInitialized();
        if (requestPermissions) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 2 identifies this request in the permission result.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
            } else {
                // Empty when no "APP-UID" value is stored.
                String cachedBaseHash = getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString("APP-UID", "");
                // Create a new ID when none is stored or the stored one is the known invalid value
                if (cachedBaseHash.equals("") || cachedBaseHash.equals("37e215c3e6421b00edd81cfc39ddce5f")) {

                    // -1 means the random fallback below must run; 0 skips it.
                    int createBaseHash = -1;
                    try {
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE)
                                == PackageManager.PERMISSION_GRANTED) {
                            // A null or empty device ID leaves createBaseHash at -1, as does any
                            // exception caught below, so either way the random fallback supplies
                            // the ID.
                            String number = ((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                            if (number != null && !number.equals("")) {
                                // The device ID seeds SignatureConfig, and the two derived hashes
                                // are saved through Objects.
                                SignatureConfig.initialize(number);
                                Objects.saveBaseHash(getContext(), SignatureConfig.instance.baseHash);
                                Objects.saveAppHash(getContext(), SignatureConfig.instance.appHash);
                                createBaseHash = 0;
                            }
                        } else {
                            createBaseHash = 0;
                        }
                    } catch (Exception e) {
                        createBaseHash = -1;
                    }
                    // Fall back to a random ID when the device ID is unavailable
                    if (createBaseHash == -1) {
                        // The seed joins UUID text, a random double and the current time in
                        // yyyyMMdd-HHmmss form into one string before initialize.
                        String uuid = UUID.randomUUID().toString();
                        Random rnd = new Random();
                        long unixTime = System.currentTimeMillis();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
                        java.util.Date date = new java.util.Date(unixTime);
                        SignatureConfig.initialize(uuid + rnd.nextDouble() + sdf.format(date));
                        Objects.saveBaseHash(getContext(), SignatureConfig.instance.baseHash);
                        Objects.saveAppHash(getContext(), SignatureConfig.instance.appHash);
                    }
                } else {
                    // A usable stored ID skips initialize: both hashes are copied from
                    // preferences, the app hash from "APP-AID", which is empty when absent.
                    String cachedAppHash = getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString("APP-AID", "");
                    SignatureConfig config = SignatureConfig.instance;
                    config.baseHash = cachedBaseHash;
                    config.appHash = cachedAppHash;
                }
                // Marks the identifiers ready so loading goes ahead on this same call.
                requestPermissions = false;
            }
        }
        if (!requestPermissions) {
            int type = IntentRouter.schemeType;
            // Scheme type 3 makes no network requests: the white list comes from resources and a
            // default menu item is stored with needUpdate true.
            if (type == 3) {
                loadWhiteList(null);
                setItemSelected(MenuListViewModel.createDefault(), true);
            } else {
                if (needVersionInfo) {
                    // Uses fixed version strings; onErrorReturn maps a failure to a value through
                    // VersionErrorFunction, so the subscriber gets a result either way.
                    versionPresenter.apiHolder.versionApi.getVersion("3.1.3", "162", "3.1.3".replace(".", "_"), "json")
                            .subscribeOn(Schedulers.io())
                            .onErrorReturn(VersionErrorFunction.INSTANCE)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new VersionNextAction(versionPresenter));
                }
                WhiteListPresenter listPresenter = whiteListPresenter;
                IEmtgApi api = listPresenter.repository.api;
                SignatureConfig config = SignatureConfig.instance;
                // Sends both hashes, so it must run after the identifiers are set above; results
                // and errors reach the presenter's consumers on the main thread.
                api.getWhiteListResponse("3.1.3", config.appHash, config.baseHash, "162", "216", "json")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(WhiteListDoOnNext.INSTANCE)
                        .subscribe(new WhiteListNextConsumer(listPresenter), new WhiteListErrorConsumer(listPresenter),
                                WhiteListCompleteAction.INSTANCE, WhiteListSubscribeConsumer.INSTANCE);
                menuListPresenter.fetchMenuList();
            }
            // A new controller and view setup happen when none exists or playback sits at position
            // 0; otherwise the existing controller is prepared again with its current view. Either
            // way the bundled splash clip is prepared.
            if (playerController == null || playerController.position == 0L) {
                playerView = binding.player;
                playerView.setUseController(false);
                playerView.hideController();
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                playerView.setSoundEffectsEnabled(false);
                playerController = new VideoPlayerController();
                playerController.listener = new SplashPlaybackListener(this);
            }
            playerController.prepare(getContext(), playerView, null, R.raw.splash, false, false, 1);
        }
    }

    /**
     * Copies every string of the resource white-list array into SignatureConfig.tags and marks it
     * unverified.
     */
    public void loadWhiteList(ErrorFactory.ErrorInfo throwable) {
        ArrayList<String> list = new ArrayList<>();
        TypedArray array = getContext().getResources().obtainTypedArray(R.array.entries_browse_white_list);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        // A TypedArray must be recycled once read.
        array.recycle();
        SignatureConfig config = SignatureConfig.instance;
        config.tags = list;
        config.verified = false;
    }

    /**
     * When granted, or when a rationale may still be shown, it runs checkPermissionsAndLoad again,
     * which asks again if the permission is still missing; any other denial shows an alert whose
     * button finishes the activity.
     */
    @Override
    public void onAudioPermissionResult(boolean isGranted) {
        if (isGranted) {
            checkPermissionsAndLoad();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)){
            checkPermissionsAndLoad();
        } else {
            showAlertDialog(R.string.dialog_permission_error_title,
                    R.string.dialog_read_phone_permission_error_msg,
                    R.string.dialog_permission_error_btn, new FinishActivityClickListener(this));
        }
    }

    /**
     * Last splash step, posted through delayedDismissPoster; it does nothing unless the host
     * activity implements FragmentHost, so the splash otherwise stays up.
     */
    public class DismissSplashRunnable implements Runnable {

        @Override
        public void run() {
            if (getActivity() instanceof FragmentHost ) {
                Logger.debug("DismissSplashRunnable");
                // Released and cleared before leaving so onDestroyView skips it.
                if (playerController != null) {
                    playerController.release();
                    playerController = null;
                }
                SubjectHolder holder = SharedHolder.subjectHolder;
                // Publishes needVersionInfo on the shared subject before navigating back, so
                // subscribers get it as the splash leaves.
                BooleanFlag flag = new BooleanFlag(needVersionInfo);
                holder.subject.onNext(flag);
                ((FragmentHost) getActivity()).goBack();
            }
        }
    }
}
