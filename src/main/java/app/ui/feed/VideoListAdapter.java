/*
 * Adapter for a feed list of Placeholder items that also tracks which row's video plays. itemMap
 * links a key, used as the adapter position, to a VideoItem pairing a PlayerView with its URL.
 * playItem makes one of them currentItem and plays it through sharedPlayer, a static controller
 * shared by every adapter, but only when networkAllowed and pageVisible, which BaseListFragment
 * sets. playState gates the list: INVISIBLE reports no items, and VISIBLE_FIRST_ANIME lets
 * animateItemIn slide the first rows in from below the screen. releasePlayer and onViewRecycled
 * drop map entries.
 */
package app.ui.feed;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.GlideRequestListener;
import app.ui.callback.ItemBinder;
import app.ui.callback.VisibilityState;
import app.ui.navigation.player.VideoPlayerController;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sxixm.sp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

import timber.log.Timber;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemBinder listener = null;
    public VideoItem currentItem = null;
    public Context context = null;
    public LayoutInflater inflater = null;
    /**
     * The lower-bounded wildcard lets lists of any Placeholder subtype be added; getItem casts
     * entries back to Placeholder.
     */
    public ArrayList<? super Placeholder> items = new ArrayList<>();
    public VisibilityState playState = VisibilityState.INVISIBLE;
    public int spanCount = 0;
    public int itemWidth = 0;
    /**
     * playHead, childCount and totalCount are written by the fragment's scroll listener; -1 means
     * no scroll has been seen yet.
     */
    public int playHead = -1;
    public int childCount = -1;
    public int totalCount = -1;
    /**
     * Highest row position whose entrance animation has ended; setItems and clearItems reset it to
     * -1 so rows can animate in again.
     */
    public int maxAnimatedPosition = -1;
    public int animDuration = 0;
    public int screenHeight = 0;
    public View pendingView = null;
    public boolean networkAllowed = true;
    /**
     * Key of the last item passed to playItem, or -1 when there is none; updateAutoPlayState
     * redraws this row.
     */
    public int selectedPosition = -1;
    public boolean pageVisible = false;
    /**
     * Created on first use from the first colorStyleId and then reused, so later calls with a
     * different style keep the first one.
     */
    public TextAppearanceSpan dateSpan = null;
    public Map<Integer, VideoItem> itemMap = new ConcurrentHashMap<>();
    /**
     * Static, so one controller serves all adapter instances; releasing it in one adapter ends
     * playback for the others too.
     */
    public static VideoPlayerController sharedPlayer;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final Spacing spacing;

        public ItemViewHolder(View itemView, Spacing spacing) {
            super(itemView);
            this.spacing = spacing;
        }
    }

    public class VideoItem {
        public PlayerView player;
        public String url;
        public int key;

        public VideoItem(PlayerView player, String url, int key) {
            this.player = player;
            this.url = url;
            this.key = key;
        }
    }

    public class Spacing {
        public final int viewType;
        public final int layoutRes;

        public Spacing(int viewType, int layoutRes) {
            this.viewType = viewType;
            this.layoutRes = layoutRes;
        }
    }

    // Rises like a sine curve and overshoots slightly above 1 before settling
    public class DecelerateSineInterpolator implements android.view.animation.Interpolator {
        @Override
        public float getInterpolation(float f) {
            // Worked values: f = 0 gives 0, f = 0.5 gives (0.25 + 1) × sin 45° ≈ 0.88, and f = 1
            // gives 1.
            double sin = Math.sin(Math.toRadians(90.0f * f));
            float remaining = 1.0f - f;
            return (float) ((remaining * remaining + 1.0f) * sin);
        }
    }

    public VideoListAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
        Resources rs = context.getResources();
        // Duration of the entrance animation in animateItemIn; screenHeight is the distance rows
        // start below their final place.
        this.animDuration = rs.getInteger(R.integer.run_enter_animation_set_duration);
        this.screenHeight = rs.getDisplayMetrics().heightPixels;
    }

    public void bindDayOfWeek(TextView textView, String text, boolean showTime) {
        bindDate(textView, text, showTime, true, R.style.DayOfTheWeekTextAppearance);
    }

    /**
     * Dashes become slashes so dates written either way match the slash pattern. With showTime,
     * the output is the dotted date plus an English three-letter day name in capitals, and forDOW
     * styles those last three characters; without it, only the dotted date is shown. Text that
     * fails to parse is shown unchanged, and empty or null text is set as it is.
     */
    public void bindDate(TextView txtView, String text, boolean showTime, boolean forDOW, int colorStyleId) {
        if (TextUtils.isEmpty(text)) {
            txtView.setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.ENGLISH);
        try {
            String dateText = text.replace("-", "/");
            Date d = f.parse(dateText);

            if (showTime) {
                // Display date with the abbreviated day of the week
                f.applyPattern("yyyy.MM.dd EEE");
                builder.append(f.format(d).toUpperCase());
                if (forDOW) {
                    if (dateSpan == null) {
                        dateSpan = new TextAppearanceSpan(context, colorStyleId);
                    }
                    // Style the trailing three-letter day of the week
                    builder.setSpan(dateSpan, builder.length() - 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else {
                // Display only date
                f.applyPattern("yyyy.MM.dd");
                builder.append(f.format(d).toUpperCase());
            }
        }
        catch(ParseException e) {
            builder.clear();
            builder.append(text);
        }
        txtView.setText(builder);
    }

    public int getMaxVisibleItems() {
        return 3;
    }

    public int getItemTotal() {
        return items.size();
    }

    /**
     * Resets selection and animation state but sends no change notification, so the caller must
     * notify the RecyclerView.
     */
    public void clearItems() {
        selectedPosition = -1;
        maxAnimatedPosition = -1;
        items.clear();
    }

    public void setItems(List<? extends Placeholder> items) {
        maxAnimatedPosition = -1;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<? extends Placeholder> items) {
        // An empty list changes nothing. Otherwise, a list that was empty gets a full refresh,
        // while one with 5 items and 3 added gets notifyItemRangeInserted(5, 3).
        if(items.isEmpty()) return;

        int initSize = this.items.size(), addedSize = items.size();
        this.items.addAll(items);
        if(initSize > 0){
            notifyItemRangeInserted(initSize, addedSize);
        }else{
            notifyDataSetChanged();
        }
    }

    public void notifyListener(final int i) {
        if(this.listener != null){
            listener.selectIndex(i);
        }
    }

    public VideoItem findItem(int key) {
        return itemMap.get(key);
    }

    /**
     * Either branch ends with the item stored under its key, replacing any earlier VideoItem for
     * that key.
     */
    public void putItem(VideoItem item) {
        VideoItem tmp = findItem(item.key);
        if (tmp == null) {
            itemMap.put(item.key, item);
            return;
        }
        removeItem(item.key);
        itemMap.put(item.key, item);
    }

    public void loadImage(ImageView imgView, String imgUrl) {
        // Builds a new request on each call, sets caching to NONE, and attaches the listener
        // before loadInto.
        WrapGlide glide = new WrapGlide(context);
        glide.load(imgUrl, null);
        WrapGlide.Marker marker = new GlideLoadCallback(imgUrl, imgView);
        glide.requestBuilder.listener(new GlideRequestListener(glide, marker));
        glide.setCacheDuration(WrapGlide.CacheDuration.NONE);
        glide.loadInto(imgView);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (itemWidth <= 0) {
            // Set once, from the first measured parent width, and spanCount must be above 0 by
            // then or the division throws. For width 1083 and 4 spans, each item is 270 wide, and
            // the 3 leftover pixels become 1 extra on the left and 2 on the right.
            this.itemWidth = parent.getMeasuredWidth() / this.spanCount;
            int widthDiff = parent.getMeasuredWidth() % this.spanCount;
            if (widthDiff > 0) {
                // Spread the leftover width over both sides of the parent
                int leftPadding = widthDiff / 2;
                parent.setPadding(
                    parent.getPaddingLeft() + leftPadding,
                    parent.getPaddingTop(),
                    parent.getPaddingRight() + leftPadding + widthDiff % 2,
                    parent.getPaddingBottom()
                );
            }
        }
        return null;
    }

    /**
     * Takes the row's view rather than a holder: it hides the row's PlayerView and removes the
     * first VideoItem whose player is that same instance, clearing currentItem if it was that
     * item. The ConcurrentHashMap iterator tolerates the removal.
     */
    public void onViewRecycled(View holder) {
        Timber.d("onViewRecycledMoveContent");
        if (holder == null) return;
        PlayerView playerView = holder.findViewById(R.id.player_view);
        if (playerView == null) return;
        playerView.setVisibility(View.INVISIBLE);
        Iterator it = itemMap.keySet().iterator();
        while (it.hasNext()) {
            VideoItem item = findItem(((Integer) it.next()).intValue());
            if (item.player == playerView) {
                if (!(currentItem == null || !currentItem.equals(item))) {
                    currentItem = null;
                }
                removeItem(item.key);
                return;
            }
        }
    }

    /**
     * The position is used directly as the map key; a missing entry makes playItem do nothing.
     */
    public void playItemAt(int position) {
        playItem(itemMap.get(Integer.valueOf(position)));
    }

    public void playItem(VideoItem item) {
        if (item != null) {
            selectedPosition = item.key;
            // Selecting the item that is already current only updates selectedPosition. When the
            // network or page visibility forbids playing, currentItem still changes, so
            // restartAutoPlay can start it later.
            if ((currentItem == null || !currentItem.equals(item)) && item != null) {
                currentItem = item;
                if (networkAllowed && pageVisible) {
                    if (sharedPlayer != null) {
                        sharedPlayer.play(context, item.player, item.url, true, true);
                    } else {
                        sharedPlayer = new VideoPlayerController();
                        sharedPlayer.play(context, item.player, item.url, true, true);
                    }
                    onItemPlayed(item);
                }
            }
        }
    }

    public void onItemPlayed(VideoItem item) {
    }

    /**
     * Does nothing when the map is empty, and sharedPlayer is then kept; otherwise every entry is
     * removed and the shared controller is released and cleared.
     */
    public void releasePlayer() {
        if (!itemMap.isEmpty()) {
            Iterator it = itemMap.keySet().iterator();
            while (it.hasNext()) {
                removeItem(((Integer) it.next()).intValue());
            }
            if (sharedPlayer != null) {
                sharedPlayer.release();
                sharedPlayer = null;
            }
        }
    }

    public void removeItem(int key) {
        itemMap.remove(Integer.valueOf(key));
    }

    public void animateItemIn(View positionView, int positionIndex, int playHeadValue) {
        // Only the first entrance pass animates, and each position at most once: playHeadValue
        // must exceed maxAnimatedPosition, which onAnimationEnd raises.
        if (playState == VisibilityState.VISIBLE_FIRST_ANIME && playHeadValue > maxAnimatedPosition) {
            // Positions up to getMaxVisibleItems, which is 3, start a screen height below and
            // slide up; a larger position switches playState to VISIBLE_NO_ANIME and ends entrance
            // animations for the list.
            if (getMaxVisibleItems() >= playHeadValue) {
                positionView.setTranslationY(screenHeight);
                ViewPropertyAnimator animator = positionView.animate().translationY(0.0f).setInterpolator(new DecelerateSineInterpolator()).setDuration(animDuration).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(final Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        if (maxAnimatedPosition < playHeadValue) {
                            maxAnimatedPosition = playHeadValue;
                        }
                        positionView.setTranslationY(0);
                    }

                    @Override
                    public void onAnimationCancel(final Animator animation) {
                    }

                    @Override

                    public void onAnimationRepeat(final Animator animation) {
                    }
                });
                // Index 0 starts at once; a later index waits playHeadValue × 100 ms, e.g. 200 ms
                // for position 2, because ViewPropertyAnimator starts on its own.
                if (positionIndex == 0) {
                    animator.start();
                } else if (positionIndex > 0) {
                    animator.setStartDelay(playHeadValue * 100);
                }
                // At the last animated position, 3, pendingView slides in from half the screen
                // width over 2000 ms after a 600 ms delay.
                if (getMaxVisibleItems() == playHeadValue && pendingView != null) {
                    pendingView.setTranslationX(context.getResources().getDisplayMetrics().widthPixels / 2);
                    pendingView.animate().translationX(0.0f).setInterpolator(new DecelerateInterpolator(3.0f)).setDuration(2000).setStartDelay(600);
                }
                getMaxVisibleItems();
                return;
            }
            playState = VisibilityState.VISIBLE_NO_ANIME;
        }
    }

    @Override
    public int getItemCount() {
        // Keeps the list empty on screen while playState is INVISIBLE, even if items are loaded.
        return playState == VisibilityState.INVISIBLE ? 0 : getItemTotal();
    }

    @Override
    public int getItemViewType(int position) {
        getItemTotal();
        return 0;
    }

    public Placeholder getItem(int index) {
        // Returns null for an empty list or for an index at or past the end.
        return !items.isEmpty() && index < items.size() ? (Placeholder) items.get(index) : null;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        context = null;
        inflater = null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
