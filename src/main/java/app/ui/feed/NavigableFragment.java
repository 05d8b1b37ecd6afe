/*
 * Base for fragments in nested navigation. Adding children, popping back and finding the fragment
 * manager all walk up through parent NavigableFragments to the outermost one. attached is true
 * from onCreate to onDestroy and gates findSubFragment, and navHelper is created in onCreate.
 * showFragment hands screens to the hosting activity when it implements ScreenNavigator.
 */
package app.ui.feed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sxixm.sp.R;

import app.api.FragmentTransitionAnimator;
import app.ui.callback.ScreenNavigator;

/**
 * Navigation support for screen transitions.
 */
public abstract class NavigableFragment extends BaseDialogFragment {
    /** transition animation. */
    public FragmentTransitionAnimator navHelper;
    public final String className = this.getClass().getSimpleName();
    /**
     * True from onCreate until onDestroy; findSubFragment returns null outside that span.
     */
    public boolean attached;

    public NavigableFragment() {
    }

    /**
     * Looks in the root manager's sub_contents container and falls back to this fragment when the
     * container is empty.
     */
    @Nullable
    public Fragment findSubFragment() {
        if (!this.attached) {
            return null;
        } else {
            Fragment f = this.getRootFragmentManager().findFragmentById(R.id.sub_contents);
            if (f == null) {
                f = this;
            }
            return f;
        }
    }

    /**
     * Delegates upward, so the child lands in the outermost NavigableFragment's child manager,
     * tagged with its full class name.
     */
    public void addChildFragment(Fragment child) {
        Fragment parent = this.getParentFragment();
        if (parent != null && parent instanceof NavigableFragment) {
            ((NavigableFragment)parent).addChildFragment(child);
        } else {
            child.getClass().getName();
            FragmentManager fm = this.getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            String tag = child.getClass().getName();
            transaction.add(R.id.sub_contents, child, tag);
            // commit only schedules the add; the child is not in the manager until the transaction
            // executes.
            transaction.commit();
        }
    }

    public enum ScreenTransition {
        NONE,
        SLIDE_RIGHT,
        SLIDE_BOTTOM
    }

    /**
     * backStackQuit chooses hideScreen over showScreen; nothing happens when the activity is not a
     * ScreenNavigator.
     */
    public void showFragment(Fragment fragment, ScreenTransition tt, boolean backStackQuit) {
        if (this.getActivity() instanceof ScreenNavigator) {
            if (backStackQuit) {
                ((ScreenNavigator)this.getActivity()).hideScreen(fragment, this.toTransition(tt));
            } else {
                ((ScreenNavigator)this.getActivity()).showScreen(fragment, this.toTransition(tt));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.attached = true;
        // Created in onCreate because it needs a context; it is null before then.
        this.navHelper = new FragmentTransitionAnimator(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getClass().getSimpleName();
        this.attached = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        String str = this.getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        String str = this.getClass().getSimpleName();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.getClass().getSimpleName();
    }

    @Override
    public void onStop() {
        super.onStop();
        String str = this.getClass().getSimpleName();
    }

    /**
     * At the top, a BackStackFragment pops its own stack through isShown, while other fragments
     * forward to the activity's onBackPressed; a parent that is not a NavigableFragment stops the
     * walk with no action.
     */
    public void popBack() {
        Fragment parent = this.getParentFragment();
        if (parent != null && parent instanceof NavigableFragment) {
            ((NavigableFragment) parent).popBack();
        } else if (parent == null) {
            if (this instanceof BackStackFragment) {
                BackStackFragment backStackFragment = (BackStackFragment) this;
                backStackFragment.isShown();
            } else {
                this.getActivity().onBackPressed();
            }
        }
    }

    /**
     * NONE and anything unmatched map to NONE; a null argument throws NullPointerException at the
     * switch.
     */
    public final ScreenNavigator.TransitionType toTransition(ScreenTransition tt) {
        switch (tt) {
            case SLIDE_RIGHT:
                return ScreenNavigator.TransitionType.SLIDE_RIGHT;
            case SLIDE_BOTTOM:
                return ScreenNavigator.TransitionType.SLIDE_BOTTOM;
            default:
                return ScreenNavigator.TransitionType.NONE;
        }
    }


    // Returns the child fragment manager of the outermost NavigableFragment.
    public FragmentManager getRootFragmentManager() {
        // Example: a fragment inside B inside outermost C gets C's child fragment manager.
        Fragment parent = this.getParentFragment();
        if (parent != null && parent instanceof NavigableFragment) {
            return ((NavigableFragment) parent).getRootFragmentManager();
        } else {
            String msg = "getRootFragmentManager :" + this.getClass();
            return this.getChildFragmentManager();
        }
    }
}
