/*
 * Returning the fragment's touchBlocked flag consumes list touches while a refresh runs and passes
 * them on otherwise.
 */
package app.ui.feed;

import android.view.MotionEvent;
import android.view.View;

public class FragmentTouchBlocker implements View.OnTouchListener {
	public final BaseListFragment fragment;

	public FragmentTouchBlocker(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return fragment.touchBlocked;
	}
}
