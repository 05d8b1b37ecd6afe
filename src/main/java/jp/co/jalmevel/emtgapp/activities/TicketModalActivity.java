/*
 * Shows a modal that loads the URL from the "intent_extra_url" extra in a ModalTicketWebFragment.
 * The URL is passed as "initial_url_string", and the fragment replaces base_layout with slide-in
 * and slide-out animations. A released back key finishes the activity.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sxixm.sp.R;

import app.base.BaseActivity;
import app.databinding.FrameLayoutBinding;
import app.ticket.webview.ModalTicketWebFragment;

/**
 *　チケット画面を表示するモーダル画面
 */
public class TicketModalActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public String url = null;

    public final FragmentManager fragmentManager;

    public TicketModalActivity() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }

        FrameLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_modal);

        // No check is made here, so a missing extra reaches the fragment as a null
        // "initial_url_string".
        url = getIntent().getStringExtra("intent_extra_url");

        ModalTicketWebFragment webViewFragment = new ModalTicketWebFragment();
        Bundle args = new Bundle();
        args.putString("initial_url_string", url);
        webViewFragment.setArguments(args);

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Enter and exit slide; the zeros leave pop transitions unanimated.
        ft.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0);
        ft.replace(R.id.base_layout, webViewFragment);
        ft.commit();
    }

    @Override public boolean dispatchKeyEvent(final KeyEvent event) {
        // The press event still goes to super; only the release finishes the activity. Returning
        // true consumes that release, so the default back handling for it does not run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override public void onResume() {
        super.onResume();
    }
}
