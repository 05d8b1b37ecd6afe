/*
 * Shows one photo album as a three-column grid under its title and formatted date. newInstance
 * packs the title, date and photo list into the arguments. onCreateView reads them back, inflates
 * or reuses the binding, and rebuilds items, the adapter's cells, positionMap and sharedImages
 * together from the photo list. bindView opens PhotoDetailFragment with sharedImages and the
 * tapped index, and onActivityResult keeps the index the detail screen returns. After the next
 * layout, LayoutChangeListener scrolls the grid to the cell holding that photo; onDestroyView
 * drops only the adapter, while the binding lives on across views.
 */
package app.ui.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PhotoDetailBaseBinding;
import app.ui.callback.ItemBinder;
import app.ui.callback.LoadingIndicator;
import app.ui.feed.NavigableFragment;
import app.ui.feed.Placeholder;

import com.sxixm.sp.R;

import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Photo grid with title and date. Tapping a photo opens PhotoDetailFragment with a shared element
 * and gets back the photo index last shown there.
 */
public class PhotoAlbumFragment extends NavigableFragment implements LoadingIndicator {
    /**
     * Kept after onDestroyView, so a rebuilt view reuses this layout; the title, the date text and
     * the close listener are set only when it is first inflated.
     */
    public PhotoDetailBaseBinding binding;

    /**
     * Replaced by a new GridLayoutManager on every onCreateView.
     */
    public RecyclerView.LayoutManager layoutManager = null;
    /**
     * Null between onDestroyView and the next onCreateView, which then creates a new one.
     */
    public PhotoDetailAdapter adapter = null;

    /**
     * Grid cells in adapter order, refilled from contents at the end of each build.
     */
    public ArrayList<Placeholder> items = new ArrayList<>();
    /**
     * Album photos from the arguments; every other list and map here is derived from it.
     */
    public ArrayList<PhotoItem> images = new ArrayList<>();
    /**
     * Every photo once, in album order, whatever cell shows it; the detail screen gets this list,
     * so its index i is photo number i + 1.
     */
    public ArrayList<PhotoItem> sharedImages = new ArrayList<>();
    /**
     * Maps a photo number (1-based, boxed Integer) to the adapter index of the cell showing it;
     * parsePosition reads the values back through toString.
     */
    public HashMap positionMap = new HashMap();

    /**
     * Counts photos already shown by the pair cell before them; it is part of the position sum so
     * that the sum keeps matching the photo number.
     */
    public int offset = 0;
    public String title;
    public String date;

    /**
     * 0-based photo index, set in bindView and by the detail screen's result; LayoutChangeListener
     * scrolls to the cell holding it.
     */
    public int selectedPosition = 0;

    /**
     * The argument keys written here are the ones onCreateView reads back.
     */
    public static PhotoAlbumFragment newInstance(String title, String date, ArrayList<PhotoItem> items) {
        PhotoAlbumFragment fragment = new PhotoAlbumFragment();
        Bundle args = new Bundle();
        args.putString("photo_detail_title", title);
        args.putString("photo_detail_date", date);
        // Stored as Serializable, so PhotoItem elements must be serializable for the arguments to
        // be saved.
        args.putSerializable("photo_detail_images", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("savedInstanceState=" + savedInstanceState);

        // Read on every onCreateView, so images is reset to the full argument list before each
        // build.
        if (getArguments() != null) {
            Bundle args = getArguments();
            title = args.getString("photo_detail_title");
            date = args.getString("photo_detail_date");
            // A missing key leaves images null, and the grid build below is then skipped.
            images = ((ArrayList) args.getSerializable("photo_detail_images"));
        }

        // The binding outlives the view. On reuse its root is detached from its old parent first,
        // because a view that still has a parent cannot be added to another.
        if (binding == null) {
            // attachToParent is false because the fragment framework adds the returned root to the
            // container itself.
            binding = DataBindingUtil.inflate(inflater, R.layout.photo_content_detail_layout, container, false);

            binding.title.setText(title);
            TextView startTime = binding.startTime;
            //set start_date
            String startDate = date;
            // An empty or null date is shown as given, without formatting.
            if (TextUtils.isEmpty(startDate)) {
                startTime.setText(startDate);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // One formatter serves both steps: it parses with this pattern, then applyPattern
                // switches it to the output pattern.
                SimpleDateFormat flipFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.ENGLISH);
                try {
                    // Dashes are turned into slashes so that both separators parse. The output
                    // pattern uses English day names and is uppercased.
                    Date d = flipFormat.parse(startDate.replace("-", "/"));
                    flipFormat.applyPattern("yyyy.MM.dd EEE");
                    String dateString = flipFormat.format(d).toUpperCase();
                    builder.append(dateString);
                } catch (ParseException e) {
                    // Unparseable dates fall back to the raw string.
                    builder.clear();
                    builder.append(startDate);
                }
                startTime.setText(builder);
            }
            // The binding keeps this listener, so it is not set again when the binding is reused.
            binding.closeIcon.setOnClickListener(new AlbumCloseListener(this));
        } else {
            ViewGroup parent = (ViewGroup)binding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }
        }

        if (savedInstanceState == null) {
            Timber.d("fragment start!");
        } else {
            Timber.d("fragment resume!");
        }

        // show content thumbnail
        RecyclerView recyclerView = binding.recyclerView;

        // The grid has three columns. SpanSizeLookup decides how many columns each cell takes.
        layoutManager = new GridLayoutManager(getContext(), 3);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new SpanSizeLookup(this));

        recyclerView.setLayoutManager(layoutManager);
        // Built once per view. onDestroyView nulls the adapter so the next view gets a new one.
        if (adapter == null) {
            adapter = new PhotoDetailAdapter(getContext(), inflater, this);
            // Must match the grid's three columns.
            adapter.spanCount = 3;
            adapter.setItems(items);
            // The adapter's listener is clickListener, which onDestroyView clears again.
            adapter.listener = clickListener;
            binding.recyclerView.setAdapter(adapter);
        }
        // A null list leaves the cells unchanged.
        if (images != null) {
            // Rebuilds all derived state from images every time.
            offset = 0;
            items.clear();
            positionMap.clear();
            adapter.clearItems();
            sharedImages.clear();
            PhotoDetailAdapter.ContentType contentType = PhotoDetailAdapter.ContentType.PHOTO_DETAIL_NORMAL_CONTENT;
            PhotoDetailAdapter.ContentType largeContentType = PhotoDetailAdapter.ContentType.PHOTO_DETAIL_LARGE_CONTENT;
            // New cells are gathered here and added to items only after the loop, so items stays
            // empty while the loop computes its position sum.
            ArrayList<FeedItem> contents = new ArrayList<>();
            // Example with 5 photos: photo 1 is large at index 0, and photos 2 and 3 share the
            // pair cell at index 1, with photo 3 only raising offset. Photos 4 and 5 are singles
            // at 2 and 3, giving positionMap {1:0, 2:1, 3:1, 4:2, 5:3}.
            for (int i = 0; i < images.size(); i++) {
                // items was just cleared, and each pass adds exactly one cell or one offset. So
                // position always equals i + 1, the 1-based photo number.
                int position = contents.size() + items.size() + offset + 1;
                // layout repeats every 12 positions
                switch (position % 12) {
                    // The layout cycle over 12 positions is: 12k+1 and 12k are large 2×2 cells,
                    // 2–3 and 10–11 are vertical pairs, and 4–9 are single cells. With 11 photos
                    // this gives 1 large, 2+3 pair, 4–9 singles, 10 alone in its pair cell, and 11
                    // large.
                    case 0:
                    case 1: {
                        contents.add(new FeedItem(images.get(i).imageUrl, position, 2, 2, largeContentType));
                        sharedImages.add(images.get(i));
                        break;
                    }
                    // The pair cell also takes photo i + 1. The next pass, in case 3, therefore
                    // adds no cell and only advances offset.
                    case 2:{
                        // 2枚縦
                        ArrayList<FeedItem> items = new ArrayList<>();
                        items.add(new FeedItem(images.get(i).imageUrl, position, 1, 1, contentType));
                        sharedImages.add(images.get(i));
                        if (!(images.size() == 11 && position == 10)){
                            // When the pair's first photo is the last one, as with 2 photos, the
                            // cell holds only that photo and items.size() is 1.
                            if (i + 1 < images.size()) {
                                items.add(new FeedItem(images.get(i + 1).imageUrl, position + 1, 1, 1, contentType));
                                sharedImages.add(images.get(i + 1));
                            }
                        }
                        // The pair cell keeps its own list of inner items, and items.size() tells
                        // a full pair from a single.
                        contents.add(new FeedItem(images.get(i).imageUrl, position, 1, items.size(), PhotoDetailAdapter.ContentType.PHOTO_DETAIL_VERTICAL_CONTENT, items));
                        break;
                    }
                    // This photo is already shown in the pair cell from case 2.
                    case 3: {
                        if (images.size() == 11 && position == 11) {
                            contents.add(new FeedItem(images.get(i).imageUrl, position, 2, 2, largeContentType));
                            sharedImages.add(images.get(i));
                        } else {
                            offset ++;
                        }
                        break;
                    }
                    case 10: {
                        // 2枚縦
                        ArrayList<FeedItem> items = new ArrayList<>();
                        items.add(new FeedItem(images.get(i).imageUrl, position, 1, 1, contentType));
                        sharedImages.add(images.get(i));
                        // Only in an 11-photo album: photo 10 stays unpaired, so photo 11 is left
                        // for the large cell in case 11.
                        if (!(images.size() == 11 && position == 10)){
                            if (i + 1 < images.size()) {
                                items.add(new FeedItem(images.get(i + 1).imageUrl, position + 1, 1, 1, contentType));
                                sharedImages.add(images.get(i + 1));
                            }
                        }
                        contents.add(new FeedItem(images.get(i).imageUrl, position, 1, items.size(), PhotoDetailAdapter.ContentType.PHOTO_DETAIL_VERTICAL_CONTENT, items));
                        break;
                    }
                    // This photo is already shown in the pair cell from case 10, except for 11
                    // photos, where it becomes a large cell.
                    case 11: {
                        if (images.size() == 11 && position == 11) {
                            contents.add(new FeedItem(images.get(i).imageUrl, position, 2, 2, largeContentType));
                            sharedImages.add(images.get(i));
                        } else {
                            // No cell is added, so in positionMap this photo keeps the pair cell's
                            // index.
                            offset ++;
                        }
                        break;
                    }
                    default: {
                        contents.add(new FeedItem(images.get(i).imageUrl, position, 1, 1,contentType));
                        sharedImages.add(images.get(i));
                        break;
                    }
                }
                // Maps the photo number to the adapter index of the cell showing it. Both photos
                // of a pair map to the same cell. sharedImages gets every photo once, in the same
                // order.
                positionMap.put(position, contents.size() - 1);
            }

            // An empty album leaves the adapter cleared, with nothing added.
            if (!contents.isEmpty()) {
                items.addAll(contents);
                adapter.addItems(contents);
                // Requests a redraw of the grid after the new cells are added.
                binding.recyclerView.invalidate();
            }
        }
        // A default exit transition is inflated only when none has been set.
        Transition exitTransition = (Transition)this.getExitTransition();
        if (exitTransition == null) {
            this.setExitTransition(TransitionInflater.from(this.getContext()).inflateTransition(R.transition.photo_exit_transition));
        }

        // Set on every onCreateView, with a new callback built for this fragment.
        this.setExitSharedElementCallback(new PhotoSharedElementCallback(this));
        // The enter transition stays postponed until startPostponedEnterTransition is called.
        this.postponeEnterTransition();

        return binding.getRoot();
    }

    /**
     * Request 10001 is the one set in bindView, and its result carries the 0-based photo index
     * last shown. Other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10001:
                // A missing extra gives 0, the first photo.
                selectedPosition = data.getIntExtra("photo_hullscreen_item_position", 0);
                break;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("onStart");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");
        // Clears the listener and drops the adapter, so the next onCreateView builds both again.
        if (adapter != null) {
            adapter.listener = null;
            adapter = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removing before adding keeps a single registration when onViewCreated runs again.
        binding.recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
        // scroll to position
        binding.recyclerView.addOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * One instance per fragment, so the remove and the add in onViewCreated act on the same
     * listener.
     */
    public LayoutChangeListener layoutChangeListener = new LayoutChangeListener();

    public class LayoutChangeListener implements View.OnLayoutChangeListener {
        public PhotoAlbumFragment getOwner() {
            return PhotoAlbumFragment.this;
        }

        @Override
        public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
            // One-shot listener: it removes itself on the first layout after the view is created.
            binding.recyclerView.removeOnLayoutChangeListener(this);
            RecyclerView.LayoutManager manager = binding.recyclerView.getLayoutManager();
            // selectedPosition is 0-based and positionMap keys are 1-based, hence the +1. The
            // result is the adapter index of the cell holding that photo.
            int position = parsePosition(PhotoAlbumFragment.this, selectedPosition + 1);
            // Null when that cell is not laid out; the code then goes straight to scrolling.
            View item = manager.findViewByPosition(position);
            if (item != null) {
                // With completelyVisible false and end points accepted, this is true if any part
                // of the cell is on screen. A laid-out cell that is wholly off screen returns
                // without scrolling, and a visible one is scrolled to.
                if (!manager.isViewPartiallyVisible(item, false, true)) {
                    return;
                }
            }
            // Posted so the scroll runs after the current layout pass.
            binding.recyclerView.post(new ScrollToPositionRunnable(this, position));
        }
    }

    public static int parsePosition(PhotoAlbumFragment fragment, int position) {
        // Keys are Integer boxed from the int position, and each value is the adapter index stored
        // while building the grid. An album with no photos has no key.
        Object value = fragment.positionMap.get(position);
        if (value == null || TextUtils.isEmpty(value.toString())) {
            // Example with the 5-photo map: selectedPosition 2 looks up key 3 and returns 1, the
            // pair cell; a missing key gives 0, the first cell.
            return 0;
        } else {
            return Integer.parseInt(value.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Both LoadingIndicator callbacks do nothing in this fragment.
     */
    @Override
    public void setLoading(boolean refreshing) {

    }

    @Override
    public void onLoadStart() {

    }


    /**
     * Set as the adapter's listener: selectIndex does nothing, and bindView opens the detail
     * screen for the view and the 1-based position it is given.
     */
    public ItemBinder clickListener = new ItemBinder() {
        @Override
        public void selectIndex(int pos) {
        }

        @Override
        public void bindView(View view, int position) {
            // Incoming positions are 1-based photo numbers, stored 0-based to match the index
            // passed to the detail screen and returned from it.
            selectedPosition = position - 1;
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            PhotoDetailFragment f = new PhotoDetailFragment();
            // Request 10001 routes the detail screen's result back to onActivityResult.
            f.setTargetFragment(PhotoAlbumFragment.this, 10001);
            // Reordering must be allowed for the postponed shared-element transition to run across
            // the fragment swap.
            transaction.setReorderingAllowed(true);
            // Shared elements need a non-null transition name.
            transaction.addSharedElement(view, view.getTransitionName());
            Bundle args = new Bundle();
            // Passes the full ordered photo list and the 0-based index of the tapped photo.
            args.putSerializable("image_list", sharedImages);
            args.putInt("photo_detail_selecte_item_position", selectedPosition);
            f.setArguments(args);

            // The detail screen replaces whatever is in wide_over_layer and goes on the back
            // stack, so back removes it again.
            transaction.replace(R.id.wide_over_layer, f, PhotoDetailFragment.class.getSimpleName());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    };

}
