/*
 * Plays a custom animation on a fragment's view. setExitAnimation stores an animation resource id
 * in the fragment's arguments bundle, and applyAnimation later reads it back and starts it with
 * the system short animation duration, which the constructor reads once. The bundle key is the
 * only link between the two calls, so setExitAnimation must run first and the fragment must
 * already have arguments.
 */
package app.api;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

public class FragmentTransitionAnimator {
    public final long duration;

    public void applyAnimation(Context context, Fragment f) {
        long value = this.duration;
        // Does nothing unless there is a context, a view, and the view is VISIBLE, so hidden or
        // detached fragments are never animated.
        if (context != null && f != null && f.getView() != null && f.getView().getVisibility() == View.VISIBLE) {
            Bundle arguments = f.getArguments();
            if (arguments != null && arguments.containsKey("custom_fragment_transition_anime_id")) {
                Context applicationContext = context.getApplicationContext();
                int n = arguments.getInt("custom_fragment_transition_anime_id");
                Animation animation = AnimationUtils.loadAnimation(applicationContext, n);
                // The resource's own duration is overridden by the shared config_shortAnimTime
                // value.
                animation.setDuration(value);
                f.getView().startAnimation(animation);
            }
        }
    }

    public FragmentTransitionAnimator(Context context) {
        Resources resources = context.getResources();
        int shortAnimTime = android.R.integer.config_shortAnimTime;
        this.duration = (long) resources.getInteger(shortAnimTime);
    }

    // Sets animation ID and returns it
    public int setExitAnimation(Fragment f, int animationId) {
        // A zero id is not stored, so any id stored earlier stays in place. The argument is
        // returned unchanged either way.
        if (animationId != 0) {
            Bundle arguments = f.getArguments();
            if (arguments != null) {
                arguments.putInt("custom_fragment_transition_anime_id", animationId);
            }
        }
        return animationId;
    }
}
