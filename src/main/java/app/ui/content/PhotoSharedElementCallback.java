/*
 * Picks the shared-element view for a photo transition into an album grid. onMapSharedElements
 * converts the owner's selectedPosition into an adapter position and scrolls there. It then looks
 * up that row's holder and, based on the row's view type, chooses a view whose photo_detail_image
 * is mapped to the first transition name. If no holder or matching view is found, sharedElements
 * is left unchanged.
 */
package app.ui.content;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.SharedElementCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.sxixm.sp.R;

import java.util.List;
import java.util.Map;

public class PhotoSharedElementCallback
        extends SharedElementCallback
{
    public final PhotoAlbumFragment owner;

    public PhotoSharedElementCallback(PhotoAlbumFragment owner1)
    {
        owner = owner1;
    }

    @SuppressWarnings("unused")
    @Override
    public void onMapSharedElements(List<String> names,
                                    Map<String, View> sharedElements)
    {
        // albumPosition is one more than selectedPosition. It is passed to parsePosition to get
        // the adapter row and is also matched against child ids below.
        int albumPosition = owner.selectedPosition + 1;

        int adapterPosition = PhotoAlbumFragment.parsePosition(owner, albumPosition);

        // If no holder is bound at that position after the scroll request, the method returns
        // without mapping anything.
        owner.layoutManager.scrollToPosition(adapterPosition);

        RecyclerView.ViewHolder holder =
                owner.binding.recyclerView.findViewHolderForAdapterPosition(adapterPosition);

            if (holder == null || holder.itemView == null)
            {
                return;
            }

            int viewType = owner.adapter.getItemViewType(adapterPosition);

            // Maps the view type back to a ContentType. An unknown type stays INVALID and reaches
            // the default case, which maps nothing.
            PhotoDetailAdapter.ContentType type = PhotoDetailAdapter.ContentType.INVALID;
            for (PhotoDetailAdapter.ContentType item : PhotoDetailAdapter.ContentType.values())
            {
                if (item.viewType == viewType)
                {
                    type = item;
                    break;
                }
            }

            View transitionView = null;

            switch (type)
            {
                case PHOTO_DETAIL_LARGE_CONTENT:
                {
                    transitionView = holder.itemView;
                    break;
                }
                // These rows hold several photos. The child whose id equals albumPosition picks
                // the view at the same index in base_layout, so the children order must match the
                // layout's. No match, or no base_layout, leaves transitionView null.
                case PHOTO_DETAIL_VERTICAL_CONTENT:
                case PHOTO_DETAIL_INVALID_VERTICAL_CONTENT:
                {
                    FeedItem feedItem = (FeedItem) owner.adapter.getItem(adapterPosition);

                    for (int i = 0; i < feedItem.children.size(); i++)
                    {
                        FeedItem item = (FeedItem) feedItem.children.get(i);
                        if (item.id != albumPosition)
                        {
                            continue;
                        }
                        ViewGroup baseLayout = holder.itemView.findViewById(R.id.base_layout);
                        if (baseLayout == null)
                        {
                            break;
                        }
                        transitionView = baseLayout.getChildAt(i);
                        break;
                    }
                    break;
                }
                case PHOTO_DETAIL_NORMAL_CONTENT:
                {
                    transitionView = holder.itemView;
                    break;
                }
                default:
                {
                    break;
                }
            }

            if (transitionView == null)
            {
                return;
            }

            View imageView = transitionView.findViewById(R.id.photo_detail_image);
            // Only names.get(0) is mapped, so names must hold at least one entry.
            sharedElements.put(names.get(0), imageView);
    }
}
