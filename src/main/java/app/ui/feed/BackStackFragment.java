/*
 * Base for tab root fragments that manage a child fragment back stack. Back presses, tab
 * reselection and lifecycle starts pop entries from the child FragmentManager. A pop requested
 * while stopped is deferred: isShown counts it in SecurePrefs under the content fragment's name,
 * and onTabSelected sets needClearBackStack. onStart then replays whichever was recorded. A
 * listener registered on the root fragment manager tracks the stack size and current sub fragment,
 * and it scrolls content to the top when the stack grows. Three flags survive recreation through
 * the saved instance state.
 */
package app.ui.feed;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sxixm.sp.R;

import app.crypto.SecurePrefs;
import app.ui.callback.ContextAttachable;
import app.ui.callback.LoadingIndicator;
import app.ui.callback.Refreshable;
import app.ui.callback.ScrollControl;
import app.ui.callback.Visible;

/**
 * バックキー管理クラス。
 *
 */
public abstract class BackStackFragment extends SchemeFragment implements Visible {

    public interface BackStackListener {

    }

    public final String logTag = this.getClass().getSimpleName();

    public SecurePrefs prefs;

    /**
     * True between onStart and onStop; decides whether pops happen at once or are deferred to the
     * next start.
     */
    public boolean started;

    /**
     * Set by onTabSelected while stopped; onStart consumes it and resets it to false.
     */
    public boolean needClearBackStack;

    /**
     * With needClearBackStack set, tells onStart to refresh a Refreshable content fragment after
     * clearing.
     */
    public boolean bottomBarDuplicateTap;

    public BackStackListener listener;

    public Fragment currentFragment;

    /**
     * Restored from saved state; the listener consumes it on its first event and then ignores one
     * shrink of the stack.
     */
    public boolean showingNoBackStack;

    /**
     * Last child stack size seen by the listener; a larger current size counts as growth.
     */
    public int backStackCount = 0;

    /**
     * Set by clearBackStack; while true the listener ignores changes until the sub fragment is a
     * ContextAttachable.
     */
    public boolean popped = false;

    /**
     * getCurrentName calls getClass on this result, so it must be non-null whenever isShown,
     * clearBackStack, onActivityCreated or onStart runs.
     */
    public abstract NavigableFragment getContentFragment();

    /** name of current fragment.  */
    public final String getCurrentName() {
        return this.getContentFragment().getClass().getSimpleName();
    }

    /**
     * Applies the animation once, then pops once per counted entry. popped records whether
     * anything was removed.
     */
    public boolean clearBackStack() {
        this.getCurrentName();
        FragmentManager fm = this.getChildFragmentManager();
        int count = fm.getBackStackEntryCount();
        boolean changed;
        // Example: 3 entries apply the animation once and call popBackStack 3 times; popBackStack
        // only queues each pop, and the manager runs them later.
        if (count > 0) {
            this.navHelper.applyAnimation(this.getContext(), this.findSubFragment());
            do {
                --count;
                fm.popBackStack();
            } while (count > 0);
            changed = true;
        } else {
            changed = false;
        }
        if (changed) {
            this.popped = true;
            return true;
        }
        this.popped = false;
        return false;
    }

    /**
     * バックキーを処理したかを返します。
     * The active sub fragment handles the back key first, then this fragment's back stack.
     * @return true, バックキーが処理された。false, バックキーが処理されなかった。
     */
    @Override
    public boolean isShown() {
        // A Visible fragment in the root manager's sub_contents container gets the back key first;
        // if it consumes it, nothing is popped here.
        Fragment subFragment = this.getRootFragmentManager().findFragmentById(R.id.sub_contents);
        if (subFragment != null && subFragment instanceof Visible) {
            Visible backKeyFragment = (Visible) subFragment;
            if (backKeyFragment.isShown()) {
                String logMsg = "INeedBackKeyView.onBackPressed() return true. fragment=" + subFragment;
                return true;
            }
        }
        boolean popped;
        final String fm = this.getCurrentName();
        FragmentManager f = this.getChildFragmentManager();
        int count = f.getBackStackEntryCount();
        // Returns true whenever the child stack is non-empty, even when the pop is only counted
        // for later.
        if (this.getChildFragmentManager().getBackStackEntryCount() > 0) {
            if (!this.started) {
                // Not started yet: count the request, the next start pops it.
                this.prefs.incrementBackReqCount(this.getCurrentName());
                this.getCurrentName();
            } else {
                // One back press removes exactly one entry, animated against the sub fragment
                // found above.
                this.navHelper.applyAnimation(this.getContext(), subFragment);
                this.getChildFragmentManager().popBackStack();
            }
            popped = true;

        } else {
            popped = false;
        }
        return popped;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefs = new SecurePrefs(this.getContext());
        // The flags come from the bundle, while the stack size and current fragment are re-read
        // from the restored child manager, so the listener compares against the real size.
        if (savedInstanceState != null) {
            this.needClearBackStack = savedInstanceState.getBoolean("key_need_clear_back_stack", false);
            this.bottomBarDuplicateTap = savedInstanceState.getBoolean("key_bottom_bar_duplicate_tap", false);
            // These key strings must stay identical to the ones written in onSaveInstanceState, or
            // restored flags read as false.
            this.showingNoBackStack = savedInstanceState.getBoolean("keu_is_showing_no_back_stack_fragment", false);
            int stackCount = this.getChildFragmentManager().getBackStackEntryCount();
            this.backStackCount = stackCount;
            Fragment subFragment = this.findSubFragment();
            this.currentFragment = subFragment;
        }

        // Paired with the removal in onDestroy on the same final listener object, so both calls see
        // one instance.
        getRootFragmentManager().addOnBackStackChangedListener(this.backStackListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
        getRootFragmentManager().removeOnBackStackChangedListener(this.backStackListener);
    }

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            // Resotring状態で復帰するときはprefsをクリアしないようにする。
            this.prefs.resetBackReqCount(this.getCurrentName());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the three flags are saved; backStackCount and currentFragment are rebuilt in
        // onCreate instead.
        outState.putBoolean("key_need_clear_back_stack", this.needClearBackStack);
        outState.putBoolean("key_bottom_bar_duplicate_tap", this.bottomBarDuplicateTap);
        outState.putBoolean("keu_is_showing_no_back_stack_fragment", this.showingNoBackStack);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        this.started = true;
        // A pending tab reselect clears the whole stack, and any back requests counted meanwhile
        // are dropped rather than replayed.
        if (this.needClearBackStack) {
            this.clearBackStack();
            if (this.bottomBarDuplicateTap && this.getContentFragment() instanceof Refreshable) {
                Refreshable refreshable = (Refreshable) this.getContentFragment();
                refreshable.refresh();
            }
            // Back Stackをクリアしたらbackreq countもresetする。
            this.prefs.resetBackReqCount(this.getCurrentName());
        } else {
            // Replays back requests counted while stopped, never more than the stack holds.
            // Example: 3 requests and 2 entries pop twice.
            int count = this.prefs.resetBackReqCount(this.getCurrentName());
            int max = Math.min(count, this.getChildFragmentManager().getBackStackEntryCount());
            for (int i = 0; i < max; ++i) {
                this.getChildFragmentManager().popBackStack();
            }
        }

        // Both flags are reset after either branch, so a later start does nothing unless another
        // request arrives first.
        this.needClearBackStack = false;
        this.bottomBarDuplicateTap = false;

    }

    @Override
    public void onStop() {
        super.onStop();
        // From here on, isShown and onTabSelected defer their pops until the next onStart.
        this.started = false;
    }


    /**
     * With changeEnabled true it passes enabled to setScrollEnabled; with false it calls
     * scrollToTop and ignores enabled. It fills currentFragment from the content fragment if
     * unset, and does nothing unless the fragment is a ScrollControl.
     */
    public final void dispatchStateChange(final boolean changeEnabled, final boolean enabled) {
        if (this.currentFragment == null) {
            Fragment content = this.getContentFragment();
            this.currentFragment = content;
        }
        final Fragment fragment = this.currentFragment;
        if (fragment instanceof ScrollControl) {
            ScrollControl scrollControl = (ScrollControl) fragment;
            if (changeEnabled) {
                scrollControl.setScrollEnabled(enabled);
            } else {
                scrollControl.scrollToTop();
            }
        }
    }

    /**
     * Clears the back stack now when started, otherwise on the next start.
     * @param duplicateTap whether duplicate tapped.
     */
    public void onTabSelected(boolean duplicateTap) {
        if (this.started) {
            this.clearBackStack();

            if (duplicateTap && this.getContentFragment() instanceof Refreshable) {
                ((Refreshable) this.getContentFragment()).refresh();
            }

            // Handled at once, so the stored tap flag ends false. When stopped, the tap flag is
            // kept: duplicateTap true then gives a clear and a refresh in onStart.
            duplicateTap = false;
            this.needClearBackStack = false;
        } else {
            this.needClearBackStack = true;
        }
        this.bottomBarDuplicateTap = duplicateTap;
    }

    /**
     * Fires on changes in the root manager but measures this fragment's child back stack.
     */
    public final FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            Fragment fragment = findSubFragment();
            int stackCount = getChildFragmentManager().getBackStackEntryCount();
            // The first event after restoring with this flag set only records a shrink, without
            // updating currentFragment or scrolling.
            if (showingNoBackStack) {
                showingNoBackStack = false;
                if (backStackCount > stackCount) {
                    backStackCount = stackCount;
                    return;
                }
            }
            // After clearBackStack, events where the sub fragment is not a ContextAttachable
            // return early; the first one that is resets popped and continues.
            if (popped) {
                if (fragment instanceof ContextAttachable) {
                    fragment.getClass().getSimpleName();
                    popped = false;
                } else {
                    if (fragment != null) {
                        fragment.getClass().getSimpleName();
                    }
                    return;
                }
            }
            // On growth, dispatchStateChange scrolls the previous currentFragment to the top,
            // because currentFragment is only replaced two lines below.
            if (backStackCount < stackCount) {
                dispatchStateChange(false, false);
            }


            backStackCount = stackCount;
            currentFragment = fragment;
            // The cast requires listener to be a BackStackListenerImpl, which ContainerFragment
            // sets; any other implementation would throw ClassCastException here.
            if (listener != null) {
                BackStackListenerImpl listenerImpl = (BackStackListenerImpl) listener;
                final String tag = ContainerFragment.TAG;
                if (fragment instanceof LoadingIndicator) {
                    LoadingIndicator loadingIndicator = (LoadingIndicator) fragment;
                    loadingIndicator.onLoadStart();
                }
            }
        }
    };

}
